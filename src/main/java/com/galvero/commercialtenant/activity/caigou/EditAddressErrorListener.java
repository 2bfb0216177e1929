/*
 * On a failed edit request, shows the error's text in a short toast and closes EditAddress's
 * loading dialog. The form stays open for another try.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EditAddressErrorListener implements Response.ErrorListener {
    final EditAddress activity;

    EditAddressErrorListener(EditAddress editaddress) {
        activity = editaddress;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String s = String.valueOf(error);
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
