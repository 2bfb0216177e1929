/*
 * Parses the JSON string replies to the order detail screen's requests and applies them to that
 * activity. Each instance is fixed to one requestType, and the reply's info.result decides the
 * path. A value of 0 runs the branch for that type, while any other value goes to
 * CommonUtils.handleErrorCode with a fixed message. The loading dialog is closed before parsing,
 * so it also closes when the reply is malformed.
 */
package com.galvero.commercialtenant.activity.mine;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.bean.CaigouInfo;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各种数据请求的监听器
 */
final class BbOrderFormDetailListener implements Response.Listener {
    final BbOrderFormDetail activity;
    private final int requestType;

    /**
     * 各种数据请求的监听器
     * @param requestType 请求类型：0为获取订单详情，1为获取用户余额，2为操作成功后关闭页面
     */
    BbOrderFormDetailListener(final BbOrderFormDetail activity,
                              final int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    // 通过回掉获取数据
    @Override
    public final void onResponse(final Object object) {
        final String response = (String) object;
        activity.loadingDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            final JSONObject info = jsonObject.getJSONObject("info");
            final int result = info.getInt("result");
            if (result == 0) {
                // For type 0, a reply without a data key does nothing, because the later branches
                // test for requestType 1 and 2.
                if (requestType == 0 && jsonObject.has("data")) {
                    CaigouInfo caigouInfo = JSON.parseObject(
                            jsonObject.getString("data"), CaigouInfo.class);
                    activity.showOrderDetail(caigouInfo);
                } else if (requestType == 1) {
                    final JSONObject data = jsonObject.getJSONObject("data");
                    // The formatted money string is kept in detailUrl and parsed back to a number
                    // below to work out the balance.
                    activity.detailUrl = CommonUtils.formatPrice(
                            (Float) null, data.getString("money"));
                    activity.tvSurplus.setText(
                            "(\uffe5" + activity.detailUrl + ")");
                    // Worked example: money "100.5" and finalMoney "30" give 70.5, which is passed
                    // through formatPrice and parsed back into balance. Both strings must be
                    // numeric, or Float.parseFloat throws NumberFormatException, which the
                    // JSONException handler does not catch.
                    activity.balance = Float.parseFloat(CommonUtils.formatPrice(
                            (Float) null, Float.parseFloat(activity.detailUrl) - Float.parseFloat(activity.finalMoney) + ""));
                } else if (requestType == 2) {
                    activity.setResult(11);
                    activity.finish();
                }
            } else {
                CommonUtils.handleErrorCode(activity,
                        result, "\u6570\u636e\u8fd4\u56de\u9519\u8bef\uff01");
            }
        } catch (final JSONException e) {
            // A malformed reply is only logged; the dialog was already closed above.
            e.printStackTrace();
        }
    }
}
