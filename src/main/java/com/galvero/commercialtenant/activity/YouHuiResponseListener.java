/*
 * Passes the reply string to YouHui.showOrderInfo, then dismisses the loading dialog once the
 * views are filled or an error is shown.
 */
package com.galvero.commercialtenant.activity;

import com.android.volley.Response;

final class YouHuiResponseListener implements Response.Listener {

	final YouHui activity;

	YouHuiResponseListener(YouHui activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Object obj) {
		String s1 = (String)obj;
		activity.showOrderInfo(s1);
		activity.loadingDialog.dismiss();
	}
}
