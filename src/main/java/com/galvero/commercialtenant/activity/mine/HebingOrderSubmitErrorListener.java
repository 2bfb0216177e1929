/*
 * Volley error callback for the submit screen's data requests; a failure only closes the shared
 * loading dialog, and the user gets no message.
 */
package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 提交页面的数据获取监听
final class HebingOrderSubmitErrorListener implements Response.ErrorListener {
    final HebingOrderSubmit activity;

    HebingOrderSubmitErrorListener(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    // 数据请求返回错误时
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        final String error = "error:" + volleyError;
        activity.loadingDialog.dismiss();
    }
}
