/*
 * Volley error callback for LaunchActivity requests. On any network failure it calls
 * LaunchActivity.afterReply with its stored requestType and a result of 1. This is the same entry
 * the response listener uses for nonzero results.
 */
package com.galvero.commercialtenant.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LaunchErrorListener implements Response.ErrorListener {

	final LaunchActivity activity;
	private final int requestType;

	LaunchErrorListener(LaunchActivity launchActivity, int i) {
		activity = launchActivity;
		requestType = i;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror) {
		LaunchActivity.afterReply(activity, requestType, 1);
	}

}
