package com.galvero.commercialtenant.activity.caigou;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network errors are ignored here, and the loading dialog is left as it is.
 */
final class ClassifyErrorListener implements Response.ErrorListener {
    final DistributionClassify classify;

    ClassifyErrorListener(DistributionClassify classify1) {
        classify = classify1;
    }

    @Override
    public final void onErrorResponse(VolleyError error) { }
}
