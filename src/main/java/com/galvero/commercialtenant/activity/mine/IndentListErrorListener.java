package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 一些方法的错误回掉监听
final class IndentListErrorListener implements Response.ErrorListener {
    final IndentList activity;

    IndentListErrorListener(final IndentList activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // A failure closes the loading dialog and ends the refresh; the list stays as it was.
        activity.loadingDialog.dismiss();
        activity.refreshListView.onRefreshComplete();
    }
}
