/*
 * Handles the JSON object reply to the order detail screen's payment request. After closing the
 * loading dialog, it checks info.result. On 0, it either hands the order to PayHelper or returns
 * result code 12 and closes the screen. On any other value, it shows the server's msg as a toast.
 */
package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.galvero.commercialtenant.bean.ProductPay;
import com.galvero.commercialtenant.pay.PayHelper;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页面的支付请求监听器
 */
final class BbOrderFormPayListener implements Response.Listener {
    final BbOrderFormDetail activity;

    /**
     * 订单详情页面的支付请求监听器
     */
    BbOrderFormPayListener(final BbOrderFormDetail activity) {
        this.activity = activity;
    }

    // 获取回掉返回的数据
    @Override
    public final void onResponse(final Object response) {
        final JSONObject jsonObject = (JSONObject) response;
        activity.loadingDialog.dismiss();

        try {
            final JSONObject info = jsonObject.getJSONObject("info");
            final int result1 = info.getInt("result");
            if (result1 == 0) {
                // payType 1 starts PayHelper with values from the reply's data: subject (used as
                // both body and subject), money, notify and order_id. The payment outcome comes
                // back through activity.handler.
                if (activity.payType == 1) {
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
                CommonUtils.showToast(activity,
                        info.getString("msg"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
