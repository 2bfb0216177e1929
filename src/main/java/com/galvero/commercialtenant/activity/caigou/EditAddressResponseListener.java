/*
 * Handles the save reply for EditAddress. Result 0 shows a toast and finishes the activity, while
 * any other result or a parse error keeps the form open. The loading dialog is closed in every
 * case.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class EditAddressResponseListener implements Response.Listener {
    final EditAddress activity;

    EditAddressResponseListener(EditAddress editaddress) {
        activity = editaddress;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("info");
            JSONObject info = new JSONObject(s1);
            int i = info.getInt("result");
            if (i == 0) {
                Toast.makeText(activity, "修改成功！", Toast.LENGTH_SHORT).show();
                // Finishing returns to the screen that started the edit.
                activity.finish();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        activity.loadingDialog.dismiss();
    }
}
