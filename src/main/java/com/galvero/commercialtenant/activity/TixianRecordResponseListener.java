package com.galvero.commercialtenant.activity;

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
		(new StringBuilder("response:")).append(s1).toString();
		// Dismissed before parsing, so every outcome, including a JSON error, clears it.
		record.loadingDialog.dismiss();
		try
		{
			JSONObject jsonobject = new JSONObject(s1);
			JSONObject jsonobject1 = jsonobject.getJSONObject("info");
			int i = jsonobject1.getInt("result");
			if(i == 0)
			{
				if(jsonobject.has("data"))
	            {
	                // Each page's withdraw list is appended to records; a response without data
	                // adds nothing.
	                List list = JSON.parseArray(jsonobject.getJSONObject("data").getString("withdraw"), TixianBean.class);
	                record.records.addAll(list);
	            }
				// While canLoadMore is set, a new adapter is built and attached. Otherwise only
				// the existing adapter is notified, so it must already exist.
				if(record.canLoadMore)
				{
					TixianRecord.access$400(record);
					record.recordAdapter = new TixianRecordAdapter(record);
					record.listView.setAdapter(record.recordAdapter);
				} else
				{
					record.recordAdapter.notifyDataSetChanged();
				}
				if(record.records.size() == 0)
				{
					// 0 is VISIBLE and 8 is GONE, so exactly one of the two layouts shows.
					record.noDataLayout.setVisibility(0);
					record.hasDataLayout.setVisibility(8);
				} else
				{
					record.noDataLayout.setVisibility(8);
					record.hasDataLayout.setVisibility(0);
				}
			} else
			{
				CommonUtils.handleErrorCode(record, i, jsonobject1.getString("msg"));
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
		record.refreshListView.onRefreshComplete();
	}
}
