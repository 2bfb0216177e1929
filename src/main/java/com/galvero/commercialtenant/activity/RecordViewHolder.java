/*
 * Caches the three TextViews of one TixianRecordAdapter row, so a recycled row skips findViewById.
 */
package com.galvero.commercialtenant.activity;

import android.widget.TextView;

final class RecordViewHolder
{
	final TixianRecordAdapter adapter;
	TextView timeView, moneyView, payTypeView;
	
	RecordViewHolder(TixianRecordAdapter tixianRecordAdapter) {
		super();
		this.adapter = tixianRecordAdapter;
	}
}
