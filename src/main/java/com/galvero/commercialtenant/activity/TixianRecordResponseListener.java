/*
 * Handles each page of records for TixianRecord. The loading dialog is dismissed first. On result
 * 0, the list under data.withdraw is parsed into TixianBean items and appended to records. The
 * adapter is then attached or refreshed, and the no-data or has-data layout is shown. A nonzero
 * result goes to handleErrorCode. The pull-to-refresh view is told the refresh is complete on
 * every path, including a JSON error.
 */
package com.galvero.commercialtenant.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.bean.TixianBean;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class TixianRecordResponseListener implements Response.Listener {

	final TixianRecord record;

	TixianRecordResponseListener(TixianRecord tixianRecord) {
		this.record = tixianRecord;
	}

	@Override
	public final void onResponse(Object obj) {
		String s1 = (String)obj;
		record.loadingDialog.dismiss();
		try
		{
			JSONObject jsonobject = new JSONObject(s1);
			JSONObject info = jsonobject.getJSONObject("info");
			int i = info.getInt("result");
			if(i == 0)
			{
				if(jsonobject.has("data"))
	            {
	                List list = JSON.parseArray(jsonobject.getJSONObject("data").getString("withdraw"), TixianBean.class);
	                // Each page is appended; nothing here clears records.
	                record.records.addAll(list);
	            }
				// While needsAdapter is set, a new adapter is built and attached. Otherwise only
				// the existing adapter is notified, so it must already exist.
				if(record.needsAdapter)
				{
					TixianRecord.adapterAttached(record);
					record.recordAdapter = new TixianRecordAdapter(record);
					record.listView.setAdapter(record.recordAdapter);
				} else
				{
					record.recordAdapter.notifyDataSetChanged();
				}
				// The empty check uses the accumulated list, so an empty later page keeps the
				// has-data layout when earlier rows exist.
				if(record.records.size() == 0)
				{
					record.noDataLayout.setVisibility(View.VISIBLE);
					record.hasDataLayout.setVisibility(View.GONE);
				} else
				{
					record.noDataLayout.setVisibility(View.GONE);
					record.hasDataLayout.setVisibility(View.VISIBLE);
				}
			} else
			{
				CommonUtils.handleErrorCode(record, i, info.getString("msg"));
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
		record.refreshListView.onRefreshComplete();
	}
}
