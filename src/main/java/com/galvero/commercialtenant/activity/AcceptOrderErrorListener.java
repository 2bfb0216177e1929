package com.galvero.commercialtenant.activity;

import com.android.volley.ac;
import com.android.volley.w;

final class AcceptOrderErrorListener implements w{

	final Distribution distribution;

	AcceptOrderErrorListener(Distribution distribution) {
		this.distribution = distribution;
	}

	@Override
	public final void a(ac volleyerror) {
		// Mirrors the success path: it dismisses the dialog, then runs the same follow-up step.
		distribution.loadingDialog.dismiss();
		Distribution.access$100(distribution);
	}
}
