/*
 * Handles successful replies for the account screen. Each reply is parsed as JSON, and info.result
 * 0 means success; requestType then picks the action: 0 fills the fragment's amounts and text
 * views, 1 closes the confirm dialog, shows a success dialog and refetches the account, and 2
 * compares the server version with AppConfig.version. Any other result code is passed with
 * info.msg to CommonUtils.handleErrorCode.
 */
package com.galvero.commercialtenant.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.util.CommonUtils;
import com.umeng.update.UmengUpdateAgent;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountResponseListener implements Response.Listener {
    private final int requestType;
    final AccountFragment fragment;

    AccountResponseListener(AccountFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    @Override
    public final void onResponse(Object response) {
        String resopnseString = (String) response;
        try {
        	// Dismissed before parsing, so the dialog closes even when the reply is not valid
        	// JSON; the catch dismisses it again.
        	fragment.loadingDialog.dismiss();
            JSONObject responseObject = new JSONObject(resopnseString);
            // 状态信息, 错误代码 等
            JSONObject jsoninfo = responseObject.getJSONObject("info");
            // 返回结果代码
            int result = jsoninfo.getInt("result");
            if(result == 0) {
                
                // The total is the sum of the three amounts, e.g. money "150.5", block_money "20"
                // and withdraw_money "300" show a total of "470.50".
                if (requestType == 0) {
                	// 账户数据
                	JSONObject data = responseObject.getJSONObject("data");
                    // 余额
                	fragment.balance = Double.parseDouble(data.getString("money"));
                    // 待入账金额
                    fragment.blockMoney = Double.parseDouble(data.getString("block_money"));
                    // 累计提现金额
                    fragment.withdrawMoney = Double.parseDouble(data.getString("withdraw_money"));
                    // 总金额
                    fragment.totalText.setText(AccountFragment.formatMoney(fragment.balance + fragment.blockMoney + fragment.withdrawMoney));
                    // 待入账金额
                    fragment.waitMoneyText.setText(AccountFragment.formatMoney(fragment.blockMoney));
                    // 余额
                    fragment.surplusText.setText(AccountFragment.formatMoney(fragment.balance));
                    // 累计提现金额
                    fragment.withdrawText.setText(AccountFragment.formatMoney(fragment.withdrawMoney));
                }
                // The refetch that follows is a type 0 request, so it updates the balance shown
                // after the withdrawal.
                if (requestType == 1) {
                	fragment.loadingDialog.dismiss();
                	fragment.withdrawConfirmDialog.dismiss();
                    // createWithdrawDialog builds a fresh success dialog each time.
                    fragment.createWithdrawDialog().show();// 成功弹出框
                    // 重新拉取账户信息
                    fragment.requestData(fragment.buildAccountUrl(), 0);
                }
                if (requestType == 2 ) { // 检测版本更新
                    JSONObject responseData = responseObject.getJSONObject("data"); // 更新数据
                    String latesVersion = responseData.getString("version");
                    // 如果服务器的version和当前的版本一致
                    if (latesVersion.equals(AppConfig.version)) {
                        Toast.makeText(fragment.context, "已经是最新版本！", Toast.LENGTH_SHORT).show();
                    }else{
                      //友盟更新
                        UmengUpdateAgent.update(fragment.context);  
                        UmengUpdateAgent.setUpdateOnlyWifi(false);    
                        UmengUpdateAgent.setUpdateCheckConfig(false);    
                    }
                }
                
            }// end if
             else {
                 String err = jsoninfo.getString("msg");
                 CommonUtils.handleErrorCode(fragment.context, result, err);
                 // Error codes other than 0 end handling here, after the loading dialog has
                 // already been dismissed.
                 return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.loadingDialog.dismiss();
        }
    }
}
