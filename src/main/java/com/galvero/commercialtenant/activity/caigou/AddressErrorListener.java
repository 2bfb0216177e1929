/*
 * Handles a failed network request for MyAddressManager by closing its loading dialog. No message
 * is shown, and the address list is left as it was.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AddressErrorListener implements Response.ErrorListener {
    final MyAddressManager manager;

    AddressErrorListener(MyAddressManager myaddressmanager) {
        manager = myaddressmanager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every error closes the dialog.
        manager.loadingDialog.dismiss();
    }
}
