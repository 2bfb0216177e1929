package com.galvero.commercialtenant.activity.mine;

import android.os.Handler;
import android.os.Message;

// 订单提交的handler，目前只是父类的handler，没有实现handler的处理方法
final class HebingOrderSubmitHandler extends Handler {
    final HebingOrderSubmit activity;

    HebingOrderSubmitHandler(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // Handler's default handling does nothing, so messages sent here are ignored.
        super.handleMessage(message);
    }
}
