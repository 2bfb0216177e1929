package com.galvero.commercialtenant.activity.paicenter;

import com.android.volley.ac;

/**
 * 请求信息发生错误的监听器；
 */
final class PaidErrorListener
		implements com.android.volley.w
{

	final PaidSuccess activity;


    PaidErrorListener(PaidSuccess _activity)
   {
      activity = _activity;
    }

   /**
    * Errors are ignored; the views keep whatever text they already had.
    */
   @Override
   public final void a(ac error)
   {

   }
}
