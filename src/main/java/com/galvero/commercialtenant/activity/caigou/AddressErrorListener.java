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
        // Only errors of type com.android.volley.l close the dialog. Other errors leave it
        // showing.
        if (error instanceof com.android.volley.l) {
            manager.loadingDialog.dismiss();
        }
    }
}
