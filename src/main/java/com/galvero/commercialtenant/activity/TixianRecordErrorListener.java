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
		// Clears the dialog and ends the refresh; a failed next page is asked for again next time.
		record.loadingDialog.dismiss();
		record.refreshListView.o();
		if (record.page > 1) {
			record.page--;
		}
	}
}
