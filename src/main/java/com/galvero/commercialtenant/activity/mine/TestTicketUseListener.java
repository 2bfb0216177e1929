/*
 * Handles the JSON string replies when a ticket code is checked or used on the TestTicket screen.
 * Each instance is bound to one mode and one code. On an info.result of 0, checking fills typeView
 * and contentView from the reply's data and opens useDialog, while using only shows a fixed toast.
 * A non-zero result goes to handleErrorCode with an empty message and, unless the result is 3,
 * reopens checkDialog.
 */
package com.galvero.commercialtenant.activity.mine;

import android.widget.Toast;

import com.android.volley.Response;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测优惠券和使用优惠券的的监听
 */
final class TestTicketUseListener implements Response.Listener {
    final TestTicket activity;
    private final int mode;
    private final String ticketCode;

    /**
     * TestTicketUseListener
     * @param ticket      testticket的上下文
     * @param mode        0表示检测优惠券，其它表示使用优惠券
     * @param ticketCode  优惠券的code
     */
    TestTicketUseListener(final TestTicket ticket, final int mode, final String ticketCode) {
        activity = ticket;
        this.mode = mode;
        this.ticketCode = ticketCode;
    }

    // 对于回掉获取数据之后的处理
    @Override
    public final void onResponse(final Object object) {
        final String response = (String) object;
        try {
            // The dialog is closed before parsing, so a malformed reply leaves nothing open and is
            // only logged.
            activity.loadingDialog.dismiss();
            // 将请求回掉的String转化
            JSONObject jsonObject = new JSONObject(response);
            final JSONObject info = jsonObject.getJSONObject("info");
            final int result = info.getInt("result");
            if (result == 0) {
                if (mode == 0) {
                    jsonObject = jsonObject.getJSONObject("data");
                    // 以h或H开头的为红包
                    if (ticketCode.charAt(0) == 'h'
                            || ticketCode.charAt(0) == 'H') {
                        activity.typeView.setText("\u7ea2\u5305");
                        activity.contentView.setText("\uffe5"
                                + jsonObject.getString("money"));
                    } else {
                        // type为0时为折扣券
                        if (jsonObject.getString("type").equals("0")) {
                            activity.typeView.setText("\u6298\u6263\u5238");
                            // 折扣值不是整十时显示一位小数，否则显示整数
                            if (Integer.parseInt(jsonObject
                                    .getString("discount")) % 10 > 0) {
                                activity.contentView
                                        .setText(Double.parseDouble(jsonObject.getString("discount")) / 10
                                                + "\u6298\u4f18\u60e0");
                            } else {
                                activity.contentView
                                        .setText(Integer.parseInt(jsonObject.getString("discount")) / 10
                                                + "\u6298\u4f18\u60e0");
                            }
                        } else {
                            // 其它type为代金券
                            activity.typeView.setText("\u4ee3\u91d1\u5238");
                            // For the remaining types, the text joins money_buy and money_use,
                            // each after the fixed prefix, with a fixed word between them.
                            activity.contentView.setText("\uffe5"
                                    + jsonObject.getString("money_buy") + "\u62b5\uffe5"
                                    + jsonObject.getString("money_use"));
                        }
                    }
                    // 显示对话框
                    activity.useDialog.show();
                } else {
                    Toast.makeText(activity,
                            "\u4f7f\u7528\u6210\u529f\uff01",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // 错误稍微处理
                CommonUtils.handleErrorCode(activity, result, "");
                // handleErrorCode runs first for every non-zero result; result 3 is the only value
                // that does not reopen checkDialog.
                if (result != 3) {
                    activity.checkDialog.show();
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
