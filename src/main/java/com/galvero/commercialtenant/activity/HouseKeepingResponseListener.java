/*
 * Parses replies to HouseKeepingService's requests, with the branch picked by requestType. Type 0
 * loads and shows an order; every other type shows a toast and finishes with result code 20. A
 * nonzero info.result goes to CommonUtils.handleErrorCode with a fixed message. The loading dialog
 * is dismissed at the end of every path, including a JSON failure.
 */
package com.galvero.commercialtenant.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class HouseKeepingResponseListener implements Response.Listener {

	final HouseKeepingService service;
	/**
	 * Selects the branch in onResponse. 0 parses and shows an order; 1 and any other value differ
	 * only in their toast text.
	 */
	private final int requestType;
	
	HouseKeepingResponseListener(HouseKeepingService houseKeepingService, int i) {
		this.service = houseKeepingService;
		this.requestType = i;
	}

	@Override
	public final void onResponse(Object obj) {
		String s1 = (String)obj;
		try
		{
			JSONObject jsonobject = new JSONObject(s1);
			int i = jsonobject.getJSONObject("info").getInt("result");
			if(i == 0)
			{
				service.loadingDialog.dismiss();
				if(requestType == 0)
				{
					Map map = HouseKeepingService.parseOrder(jsonobject.getString("data"));
					// parseOrder can return null for data it cannot read. In that case a message
					// is shown instead of calling showOrder.
					if (map == null) {
						CommonUtils.showMessage(service, "\u6570\u636E\u8FD4\u56DE\u9519\u8BEF\uFF01");
					} else {
						service.showOrder(map);
					}
				} else if(requestType == 1)
				{
					Toast.makeText(service, "\u5DF2\u62D2\u7EDD\u8BE5\u8BA2\u5355\uFF01", Toast.LENGTH_SHORT).show();
					service.setResult(20);
					service.finish();
				} else
				{
					Toast.makeText(service, "\u5DF2\u63A5\u53D7\u8BE5\u8BA2\u5355\uFF01", Toast.LENGTH_SHORT).show();
					service.setResult(20);
					service.finish();
				}
			} else
			{
				CommonUtils.handleErrorCode(service, i, "\u6570\u636E\u8FD4\u56DE\u9519\u8BEF\uFF01");
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
		service.loadingDialog.dismiss();
	}


}
