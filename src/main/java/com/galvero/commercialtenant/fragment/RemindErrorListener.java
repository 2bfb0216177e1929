/*
 * Closes the tab's loading dialog when the order list request fails; the orders already shown stay
 * as they were.
 */
package com.galvero.commercialtenant.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RemindErrorListener implements Response.ErrorListener {
	final RemindFragment fragment;

	RemindErrorListener(RemindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		fragment.loadingDialog.dismiss();
	}
}
