/*
 * Handles the reply to the tab's order list request: result 0 in the info object replaces the
 * shown orders with the parsed data array, and any other result goes to
 * CommonUtils.handleErrorCode with the server's message.
 */
package com.galvero.commercialtenant.fragment;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.bean.OrderRecord;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Replaces the tab's orders with the list the server sent. */
final class RemindResponseListener implements Response.Listener {
	final RemindFragment fragment;

	RemindResponseListener(RemindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(Object response) {
		// Dismissed first so the dialog closes whatever the reply holds, a malformed one included.
		fragment.loadingDialog.dismiss();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			JSONObject info = responseObject.getJSONObject("info");
			int result = info.getInt("result");
			if (result == 0) {
				// Cleared before adding so each load replaces the list rather than appending to
				// it.
				fragment.orders.clear();
				fragment.orders.addAll(JSON.parseArray(responseObject.getString("data"), OrderRecord.class));
				fragment.remindAdapter.notifyDataSetChanged();
			} else {
				CommonUtils.handleErrorCode(fragment.getActivity(), result, info.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
