/*
 * Receives network errors for an OrderSuccess request and does nothing with them, so the screen
 * stays as it was.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class OrderErrorListener implements Response.ErrorListener {
    final OrderSuccess activity;

    OrderErrorListener(OrderSuccess ordersuccess) {
        activity = ordersuccess;
    }

    @Override
    public final void onErrorResponse(VolleyError error) { }
}
