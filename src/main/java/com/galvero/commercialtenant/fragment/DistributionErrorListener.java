/*
 * Error callback for list page requests: it closes the loading dialog, ends the pull-to-refresh
 * animation and shows a failure message.
 */
package com.galvero.commercialtenant.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvero.commercialtenant.util.CommonUtils;

/**
 * 请求错误监听
 *
 */
final class DistributionErrorListener implements Response.ErrorListener {
	
	final DistributionFragment fragment;
	
	DistributionErrorListener(DistributionFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void onErrorResponse(VolleyError error) {
    	fragment.loadingDialog.dismiss();
    	// 刷新完成，失败的下一页下次再请求
    	fragment.listView.onRefreshComplete();
    	// Undoes the page++ from onRefresh so the same page is requested on the next pull, e.g. a
    	// failed page 3 leaves page at 2; page 1 stays 1.
    	if (fragment.page > 1) {
    		fragment.page--;
    	}
    	CommonUtils.showMessage(fragment.context, "数据加载失败！");
    }
}
