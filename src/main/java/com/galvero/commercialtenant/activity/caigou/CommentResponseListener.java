/*
 * Handles the reply to the comment request that DistributionClassify sends when its comment list
 * is shown. It dismisses the screen's loading dialog, passes a non-zero info.result and its msg to
 * CommonUtils.handleError, and otherwise, when "data" is present, parses it into Comment objects
 * and sets a new CommentAdapter on the list with the screen's image loader. A reply that is not
 * valid JSON is only printed.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.adapter.CommentAdapter;
import com.galvero.commercialtenant.bean.Comment;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the evaluations the distributor has received.
 */
final class CommentResponseListener implements Response.Listener {
	final DistributionClassify classify;

	CommentResponseListener(DistributionClassify classify1) {
		classify = classify1;
	}

	@Override
	public final void onResponse(Object obj) {
		classify.loadingDialog.dismiss();
		try {
			JSONObject jsonobject = new JSONObject((String) obj);
			JSONObject info = jsonobject.getJSONObject("info");
			// A result of 0 means success; any other value is handed to the shared error handling.
			if (info.getInt("result") != 0) {
				CommonUtils.handleError(classify, info.getInt("result"), info.getString("msg"));
			} else if (jsonobject.has("data")) {
				// A fresh adapter is set on every reply, replacing the earlier list.
				classify.commentList.setAdapter(new CommentAdapter(JSON.parseArray(jsonobject.getString("data"),
						Comment.class), classify, classify.imageLoader));
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
