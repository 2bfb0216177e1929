package com.galvero.commercialtenant.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TixianRecordErrorListener implements Response.ErrorListener {

	final TixianRecord record;

	TixianRecordErrorListener(TixianRecord tixianRecord) {
		this.record = tixianRecord;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror) {
		// Clears the dialog and ends the refresh; a failed next page is asked for again next time.
		record.loadingDialog.dismiss();
		record.refreshListView.onRefreshComplete();
		if (record.page > 1) {
			record.page--;
		}
	}
}
