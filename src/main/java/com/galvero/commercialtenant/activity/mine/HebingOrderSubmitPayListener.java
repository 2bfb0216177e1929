/*
 * Handles the JSON object reply after the submit screen sends its payment request. Once the
 * loading dialog is closed, an info.result of 0 either starts PayHelper, when paymentType is "1",
 * or returns result code 12 and finishes the activity. Any other result goes to
 * CommonUtils.handleErrorCode with the server's msg.
 */
package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.galvero.commercialtenant.bean.ProductPay;
import com.galvero.commercialtenant.pay.PayHelper;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

// 提交后的支付回掉
final class HebingOrderSubmitPayListener implements Response.Listener {
    final HebingOrderSubmit activity;

    HebingOrderSubmitPayListener(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    // 获取监听返回的数据在办理支付
    @Override
    public final void onResponse(final Object response) {
        final JSONObject jsonObject = (JSONObject) response;
        activity.loadingDialog.dismiss();

        try {
            final JSONObject info = jsonObject.getJSONObject("info");
            final int result = info.getInt("result");
            if (result == 0) {
                // paymentType is compared as a string, so null or any value other than "1" takes
                // the finish path. For "1", data supplies subject (used as both body and subject),
                // money, notify and order_id, and the payment outcome is sent to activity.handler.
                if ("1".equals(activity.paymentType)) {
                    final JSONObject data = jsonObject.getJSONObject("data");
                    final ProductPay pay = new ProductPay();
                    pay.setBody(data.getString("subject"));
                    pay.setPrice(data.getString("money"));
                    pay.setSubject(data.getString("subject"));
                    final PayHelper payHelper = new PayHelper(activity,
                            data.getString("notify"), 0);
                    payHelper.startPay(pay, activity.handler,
                            activity, data.getString("order_id"));
                } else {
                    activity.setResult(12);
                    activity.finish();
                }
            } else {
                CommonUtils.handleErrorCode(activity,
                        result, info.getString("msg"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
