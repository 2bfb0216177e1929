/*
 * Handles any failed PaidCenter request by closing the loading dialog and showing a load-failure
 * toast.
 */
package com.galvero.commercialtenant.activity.paicenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaidCenterErrorListener implements Response.ErrorListener {
	final PaidCenter activity;

	PaidCenterErrorListener(PaidCenter activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		Toast.makeText(activity, "数据加载失败！", Toast.LENGTH_SHORT).show();
	}
}
