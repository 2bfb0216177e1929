/*
 * Handles the order-list reply for OrderSuccess. On result 0 with a data field, it enables
 * seeOrderView and stores the parsed orders. On any other result, it passes the code and a fixed
 * message to CommonUtils.handleError. No dialog is touched here.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderListResponseListener implements Response.Listener {
    final OrderSuccess activity;

    OrderListResponseListener(OrderSuccess ordersuccess) {
        activity = ordersuccess;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            String s2 = jsonobject.getString("info");
            JSONObject info = new JSONObject(s2);
            int i = info.getInt("result");
            if (i == 0) {
                if (jsonobject.has("data")) {
                    // Without a data field, the view keeps its current enabled state and orders is
                    // not replaced.
                    activity.seeOrderView.setEnabled(true);
                    String s3 = jsonobject.getString("data");
                    activity.orders = JSON.parseArray(s3, MyOrderFormItemBean.class);
                }
            } else {
                CommonUtils.handleError(activity, i, "数据返回错误！");
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
