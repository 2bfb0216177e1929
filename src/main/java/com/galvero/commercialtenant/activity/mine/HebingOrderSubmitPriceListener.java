/*
 * Reads the user's balance from the JSON string reply on the submit screen. The value is stored in
 * activity.balance and shown in surplusView in parentheses after a fixed prefix. A non-zero
 * info.result goes to CommonUtils.handleErrorCode with the server's msg.
 */
package com.galvero.commercialtenant.activity.mine;

import com.android.volley.Response;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

// 提交页面的零钱回掉
final class HebingOrderSubmitPriceListener implements Response.Listener {
    final HebingOrderSubmit activity;

    HebingOrderSubmitPriceListener(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    // 获取零钱回掉处理回掉返回的数据处理方法
    @Override
    public final void onResponse(final Object response) {
        final String allResponse = (String) response;
        try {

            activity.loadingDialog.dismiss();
            final JSONObject jsonObject = new JSONObject(allResponse);
            final JSONObject info = jsonObject.getJSONObject("info");
            final int result = info.getInt("result");
            if (result == 0) {
                final JSONObject data = jsonObject.getJSONObject("data");
                // The value is kept as a double with no rounding, so money "12.50" is shown as
                // 12.5.
                activity.balance = Double.parseDouble(data.getString("money"));
                activity.surplusView.setText("(\uffe5" + activity.balance + ")");
            } else {
                CommonUtils.handleErrorCode(activity,
                        result, info.getString("msg"));
            }
        } catch (final JSONException e) {
            // A malformed reply leaves balance and surplusView unchanged and shows no message.
            activity.loadingDialog.dismiss();
        }
    }
}
