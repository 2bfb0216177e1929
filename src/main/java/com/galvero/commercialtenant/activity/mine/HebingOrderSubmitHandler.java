package com.galvero.commercialtenant.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.galvero.commercialtenant.pay.PayHelper;

// 订单提交的handler，处理在线支付的结果：支付成功返回12并关闭页面，否则提示支付未完成
final class HebingOrderSubmitHandler extends Handler {
    final HebingOrderSubmit activity;

    HebingOrderSubmitHandler(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // PayHelper's PAY_RESULT, as on the order's detail (result 12 reloads the list); other messages go to super.
        if (!PayHelper.showPurchaseResult(activity, message)) {
            super.handleMessage(message);
        }
    }
}
