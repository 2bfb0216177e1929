package com.galvero.commercialtenant.fragment;

import com.android.volley.ac;
import com.android.volley.w;

final class RemindErrorListener implements w {
	final RemindFragment fragment;

	RemindErrorListener(RemindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(ac error) {
		fragment.loadingDialog.dismiss();
	}
}
