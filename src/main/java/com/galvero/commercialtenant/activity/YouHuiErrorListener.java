/*
 * Volley error callback for YouHui's order request. A failure only dismisses the loading dialog,
 * so the order views stay unfilled.
 */
package com.galvero.commercialtenant.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class YouHuiErrorListener implements Response.ErrorListener {

	final YouHui activity;

	YouHuiErrorListener(YouHui activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror) {
		activity.loadingDialog.dismiss();
	}

}
