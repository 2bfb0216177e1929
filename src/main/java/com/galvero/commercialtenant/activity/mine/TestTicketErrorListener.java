package com.galvero.commercialtenant.activity.mine;

import com.android.volley.ac;
import com.android.volley.w;

// 对于回掉函数的异常监听
final class TestTicketErrorListener implements w {
    final TestTicket activity;

    TestTicketErrorListener(final TestTicket activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final ac volleyError) {
        String s = "error" + volleyError;
        // A failure only closes the loading dialog. No message is shown.
        activity.loadingDialog.dismiss();
    }
}
