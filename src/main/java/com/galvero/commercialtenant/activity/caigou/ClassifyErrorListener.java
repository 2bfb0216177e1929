package com.galvero.commercialtenant.activity.caigou;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A network error closes the loading dialog and ends the goods list's refresh.
 */
final class ClassifyErrorListener implements Response.ErrorListener {
    final DistributionClassify classify;

    ClassifyErrorListener(DistributionClassify classify1) {
        classify = classify1;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        classify.loadingDialog.dismiss();
        classify.goodsList.onRefreshComplete();
    }
}
