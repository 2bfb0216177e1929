package com.galvero.commercialtenant.activity;

import com.android.volley.ac;
import com.android.volley.w;

final class TixianRecordErrorListener implements w{

	final TixianRecord record;

	TixianRecordErrorListener(TixianRecord tixianRecord) {
		this.record = tixianRecord;
	}

	@Override
	public final void a(ac volleyerror) {
		// Only clears the dialog; the list and the refresh view are untouched.
		record.loadingDialog.dismiss();
	}
}
