/*
 * Volley error callback for the ticket screen's requests: a failure only closes the loading
 * dialog, so the user sees no message and no dialog opens.
 */
package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 对于回掉函数的异常监听
final class TestTicketErrorListener implements Response.ErrorListener {
    final TestTicket activity;

    TestTicketErrorListener(final TestTicket activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        activity.loadingDialog.dismiss();
    }
}
