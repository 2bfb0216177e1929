/*
 * Volley error callback for the order detail screen: any failed request only closes the activity's
 * shared loading dialog, and the user sees no message.
 */
package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 订单详情页面的数据请求错误监听器
 */
final class BbOrderFormDetailErrorListener implements Response.ErrorListener {
    final BbOrderFormDetail activity;

    /**
     * 订单详情页面的数据请求错误监听器
     */
    BbOrderFormDetailErrorListener(final BbOrderFormDetail activity) {
        this.activity = activity;
    }

    // 请求出错时关闭加载框
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        activity.loadingDialog.dismiss();
    }
}
