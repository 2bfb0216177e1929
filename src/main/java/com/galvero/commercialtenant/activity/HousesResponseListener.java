/*
 * Handles replies for HouseKeepingService by requestType. On info.result 0, type 0 parses and
 * shows the order, while any other type shows a toast and finishes with result code 20. A nonzero
 * result is passed to CommonUtils.handleErrorCode with a fixed message.
 */
package com.galvero.commercialtenant.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class HousesResponseListener implements Response.Listener {

	final HouseKeepingService houses;
	private final int requestType;

	HousesResponseListener(HouseKeepingService houses, int i) {
		this.houses = houses;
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
				houses.loadingDialog.dismiss();
				if(requestType == 0)
				{
					// The parsed map is passed to showOrder as returned.
					Map map = HouseKeepingService.parseOrder(jsonobject.getString("data"));
					houses.showOrder(map);
				} else if(requestType == 1)
				{
					Toast.makeText(houses, "\u5DF2\u62D2\u7EDD\u8BE5\u8BA2\u5355\uFF01", Toast.LENGTH_SHORT).show();
					houses.setResult(20);
					houses.finish();
				} else
				{
					Toast.makeText(houses, "\u5DF2\u63A5\u53D7\u8BE5\u8BA2\u5355\uFF01", Toast.LENGTH_SHORT).show();
					houses.setResult(20);
					houses.finish();
				}
			} else
			{
				CommonUtils.handleErrorCode(houses, i, "\u6570\u636E\u8FD4\u56DE\u9519\u8BEF\uFF01");
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
		// Runs after the try block, so a JSON error also closes the loading dialog.
		houses.loadingDialog.dismiss();
	}
}
