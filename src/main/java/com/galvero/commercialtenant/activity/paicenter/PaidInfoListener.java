/*
 * Fills the PaidSuccess screen's views from a Volley response that carries a JSON string. The
 * reply must have an info object with an integer result. When result is 0, it must also have a
 * data object with id, create_time, user_phone, money and money_addtion strings. Any other result
 * leaves the views unchanged.
 */
package com.galvero.commercialtenant.activity.paicenter;

import android.view.View;

import com.android.volley.Response;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求已支付信息的监听器；
 */
final class PaidInfoListener
		implements Response.Listener {
    final PaidSuccess activity;

	PaidInfoListener(PaidSuccess _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onResponse(Object objResponse)
	{
		// The cast assumes the request delivers its body as a String.
		String strResponse = (String)objResponse;


		try
		{
			JSONObject jsonObject = new JSONObject(strResponse);
			JSONObject jsonInfo = jsonObject.getJSONObject("info");
			if (jsonInfo.getInt("result") == 0)
			{
				JSONObject jsonData = jsonObject.getJSONObject("data");
				activity.orderIdView.setText(jsonData.getString("id"));
				activity.paidTimeView.setText(CommonUtils.formatTimestamp(jsonData.getString("create_time"), "yyyy-MM-dd HH:mm"));
				activity.paidPhoneView.setText(jsonData.getString("user_phone"));
				activity.moneyView.setText(String.valueOf(jsonData.getString("money")) + "元");

				// The bonus block shows only when money_addtion is not exactly the text 0.00. For
				// example, money 100.00 and money_addtion 20.00 show 20.00元 as the gift and 120.0元
				// as the remaining amount.
				if (!"0.00".equals(jsonData.getString("money_addtion")))
				{
				    activity.countInfoLayout.setVisibility(View.VISIBLE);

				    activity.giftMoneyView.setText(String.valueOf(jsonData.getString("money_addtion")) + "元");
				    float pmoney = Float.parseFloat(jsonData.getString("money"));
				    float amoney = Float.parseFloat(jsonData.getString("money_addtion"));
				    activity.remainMoneyView.setText(String.valueOf(pmoney + amoney) + "元");
				}
			}
		}
		catch (JSONException localJSONException)
		{
			// A missing key also throws JSONException, so the views set before that key keep their
			// new text and later ones stay as they were.
			localJSONException.printStackTrace();
		}
	}
}
