/*
 * Volley error listener tied to the PaidSuccess screen it is constructed with, kept in a final
 * field for the callback.
 */
package com.galvero.commercialtenant.activity.paicenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求信息发生错误的监听器；
 */
final class PaidErrorListener
		implements Response.ErrorListener {

	final PaidSuccess activity;


    PaidErrorListener(PaidSuccess _activity)
   {
      activity = _activity;
    }

   @Override
   public final void onErrorResponse(VolleyError error)
   {

   }
}
