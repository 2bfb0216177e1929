package com.galvero.commercialtenant.activity;

import com.android.volley.ac;
import com.android.volley.w;

final class HouseKeepingErrorListener implements w{

	final HouseKeepingService service;

	HouseKeepingErrorListener(HouseKeepingService houseKeepingService) {
		this.service = houseKeepingService;
	}

	@Override
	public final void a(ac volleyerror) {
		// Only clears the loading dialog; no message is shown for a network error.
		service.loadingDialog.dismiss();
	}
}
