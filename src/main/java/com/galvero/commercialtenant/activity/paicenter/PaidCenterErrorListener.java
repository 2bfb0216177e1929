package com.galvero.commercialtenant.activity.paicenter;

import android.widget.Toast;

import com.android.volley.ac;
import com.android.volley.w;

final class PaidCenterErrorListener implements w {
	final PaidCenter activity;

	PaidCenterErrorListener(PaidCenter activity) {
		this.activity = activity;
	}

	@Override
	public final void a(ac error) {
		activity.loadingDialog.dismiss();
		Toast.makeText(activity, "数据加载失败！", Toast.LENGTH_SHORT).show();
	}
}
