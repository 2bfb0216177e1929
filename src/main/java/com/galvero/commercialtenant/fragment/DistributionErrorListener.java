package com.galvero.commercialtenant.fragment;

import com.android.volley.ac;
import com.android.volley.w;

/**
 * 请求错误监听
 *
 */
final class DistributionErrorListener implements w {
	
	final DistributionFragment fragment;
	
	DistributionErrorListener(DistributionFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void a(ac error) {
    	String logMessage = "error:" + error;
    	fragment.loadingDialog.dismiss();
    }
}
