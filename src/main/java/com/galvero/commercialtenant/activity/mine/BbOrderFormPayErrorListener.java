/*
 * Volley error callback for the order detail screen's payment request: a failure only closes the
 * loading dialog and leaves the screen open with no message.
 */
package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 订单详情数据请求的错误监听
final class BbOrderFormPayErrorListener implements Response.ErrorListener {
    final BbOrderFormDetail activity;

    BbOrderFormPayErrorListener(final BbOrderFormDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        activity.loadingDialog.dismiss();
    }
}
