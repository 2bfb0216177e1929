/*
 * Volley error callback for the submit screen. It closes the loading dialog and shows a fixed
 * short toast, so unlike the plain error listener the user sees a message.
 */
package com.galvero.commercialtenant.activity.mine;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 提交页面数据获取失败时的监听
final class HebingOrderSubmitToastErrorListener implements Response.ErrorListener {
    final HebingOrderSubmit activity;

    HebingOrderSubmitToastErrorListener(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity,
                "\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff01",
                Toast.LENGTH_SHORT).show();
    }
}
