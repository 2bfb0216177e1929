package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 订单详情数据请求的错误监听
final class BbOrderFormDetailLoggingErrorListener implements Response.ErrorListener {
    final BbOrderFormDetail activity;

    BbOrderFormDetailLoggingErrorListener(final BbOrderFormDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final String error = "error:" + volleyError;
        // A failure only closes the loading dialog, so the page stays as it was.
        activity.loadingDialog.dismiss();
    }
}
