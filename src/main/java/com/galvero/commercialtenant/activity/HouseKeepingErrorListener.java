/*
 * Volley error callback for requests from HouseKeepingService. On failure it only dismisses the
 * service's loading dialog, leaving the screen otherwise unchanged.
 */
package com.galvero.commercialtenant.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HouseKeepingErrorListener implements Response.ErrorListener {

	final HouseKeepingService service;

	HouseKeepingErrorListener(HouseKeepingService houseKeepingService) {
		this.service = houseKeepingService;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror) {
		service.loadingDialog.dismiss();
	}
}
