/*
 * Volley error callback for the order-accept request sent from Distribution. It closes the loading
 * dialog and calls Distribution.enableRequests, the same call the success path ends with.
 */
package com.galvero.commercialtenant.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AcceptOrderErrorListener implements Response.ErrorListener {

	final Distribution distribution;

	AcceptOrderErrorListener(Distribution distribution) {
		this.distribution = distribution;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror) {
		distribution.loadingDialog.dismiss();
		Distribution.enableRequests(distribution);
	}
}
