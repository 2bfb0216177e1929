package com.galvero.commercialtenant.activity;

import com.android.volley.ac;
import com.android.volley.w;

final class LaunchErrorListener implements w{

	final LaunchActivity activity;
	private final int requestType;

	LaunchErrorListener(LaunchActivity launchActivity, int i) {
		activity = launchActivity;
		requestType = i;
	}

	@Override
	public final void a(ac volleyerror) {
		// A network error takes the same path as a failed result, with code 1.
		LaunchActivity.access$200(activity, requestType, 1);
	}

}
