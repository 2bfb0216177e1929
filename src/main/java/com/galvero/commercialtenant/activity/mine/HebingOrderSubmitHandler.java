package com.galvero.commercialtenant.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvero.commercialtenant.pay.PayHelper;

// 订单提交的handler，处理在线支付的结果：支付成功返回12并关闭页面，否则提示支付未完成
final class HebingOrderSubmitHandler extends Handler {
    final HebingOrderSubmit activity;

    HebingOrderSubmitHandler(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // PayHelper's PAY_RESULT: arg1 1 is paid, so the list reloads on result 12; other messages go to super.
        if (message.what != PayHelper.PAY_RESULT) {
            super.handleMessage(message);
        } else if (message.arg1 == 1) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            activity.setResult(12);
            activity.finish();
        } else {
            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }
}
