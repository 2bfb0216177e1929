package com.galvero.commercialtenant.activity;

import com.android.volley.ac;
import com.android.volley.w;

final class YouHuiErrorListener implements w{

	final YouHui activity;

	YouHuiErrorListener(YouHui activity) {
		this.activity = activity;
	}

	@Override
	public final void a(ac volleyerror) {
		// Only clears the dialog; the order views stay as laid out.
		activity.loadingDialog.dismiss();
	}

}
