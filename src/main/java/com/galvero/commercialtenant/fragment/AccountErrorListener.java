/*
 * Error callback for the account fragment's requests: whatever the request type, it closes the
 * shared loading dialog and shows a short toast.
 */
package com.galvero.commercialtenant.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求错误监听
 *
 */
final class AccountErrorListener implements Response.ErrorListener {
	
	final  AccountFragment fragment;
	
	AccountErrorListener(AccountFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void onErrorResponse(VolleyError error) {
    	fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.context, "", Toast.LENGTH_SHORT).show();
    }
}
