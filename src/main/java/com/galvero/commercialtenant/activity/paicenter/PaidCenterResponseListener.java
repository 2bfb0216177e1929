/*
 * Handles both kinds of PaidCenter answer. The answer is parsed, and a non-zero info.result is
 * handed to CommonUtils.handleErrorCode along with info.msg. Otherwise type 0 adds the preset
 * amounts to the grid, and type 1 passes the data object to PaidCenter.pay.
 */
package com.galvero.commercialtenant.activity.paicenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.bean.PrepaidMoney;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付中心的请求监听：0 预设金额，1 支付订单
 */
final class PaidCenterResponseListener implements Response.Listener {
	final PaidCenter activity;
	private final int requestType;

	PaidCenterResponseListener(PaidCenter activity, int requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}

	@Override
	public final void onResponse(Object response) {
		// The dialog is closed before parsing, so a malformed answer does not leave it open.
		activity.loadingDialog.dismiss();
		try {
			JSONObject jsonObject = new JSONObject((String) response);
			JSONObject info = jsonObject.getJSONObject("info");
			int result = info.getInt("result");
			if (result != 0) {
				CommonUtils.handleErrorCode(activity, result, info.getString("msg"));
			} else if (requestType == 0) {
				// The amounts are appended rather than replaced, so a second answer would add the
				// same amounts again.
				activity.amounts.addAll(JSON.parseArray(jsonObject.getString("data"), PrepaidMoney.class));
				activity.amountAdapter.notifyDataSetChanged();
			} else {
				activity.pay(jsonObject.getJSONObject("data"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
