/*
 * Handles the reply to an address deletion for MyAddressManager. On result 0 it shows a fixed
 * toast and reloads the list through loadAddresses. The loading dialog is closed on success, on
 * failure and on a JSON parse error.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteAddressResponseListener implements Response.Listener {
    final MyAddressManager manager;

    DeleteAddressResponseListener(MyAddressManager myaddressmanager) {
        manager = myaddressmanager;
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
                manager.loadingDialog.dismiss();
                Toast.makeText(manager, "\u5220\u9664\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
                // Reloading from the server, rather than removing the row locally, lets
                // AddressListResponseListener rebuild the list and adapter.
                manager.loadAddresses();
            }
            manager.loadingDialog.dismiss();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        manager.loadingDialog.dismiss();
    }
}
