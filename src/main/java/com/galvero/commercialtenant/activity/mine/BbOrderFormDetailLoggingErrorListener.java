package com.galvero.commercialtenant.activity.mine;

import com.android.volley.ac;
import com.android.volley.w;

// 订单详情数据请求的错误监听
final class BbOrderFormDetailLoggingErrorListener implements w {
    final BbOrderFormDetail activity;

    BbOrderFormDetailLoggingErrorListener(final BbOrderFormDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final ac volleyError) {
        final String error = "error:" + volleyError;
        // A failure only closes the loading dialog, so the page stays as it was.
        activity.loadingDialog.dismiss();
    }
}
