/*
 * Handles replies to RemindDiancai's requests, picked by requestType. On result 0, type 0 binds an
 * OrderInfo parsed with fastjson. Types 1 and 2 set AppConfig.orderHandled, show a toast and
 * finish with result code 20. Any other type fills the express name, ID and phone views and builds
 * a call dialog for that phone. A nonzero result dismisses the dialog and goes to handleErrorCode
 * with the server's msg. JSON errors only print a trace.
 */
package com.galvero.commercialtenant.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.bean.OrderInfo;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class RemindDiancaiResponseListener implements Response.Listener {

	final RemindDiancai diancai;
	private final int requestType;

	RemindDiancaiResponseListener(RemindDiancai diancai, int i) {
		this.diancai = diancai;
		this.requestType = i;
	}

	@Override
	public final void onResponse(Object obj) {
		String s1 = (String)obj;
		try
		{
			JSONObject jsonobject = new JSONObject(s1);
			JSONObject info = jsonobject.getJSONObject("info");
			int i = info.getInt("result");
			if(i == 0)
			{
				diancai.loadingDialog.dismiss();
				if(requestType == 0)
				{
					OrderInfo orderinfo = JSON.parseObject(jsonobject.getString("data"), OrderInfo.class);
					diancai.bindOrderInfo(orderinfo);
				} else if(requestType == 2)
				{
					AppConfig.orderHandled = true;
					Toast.makeText(diancai, "\u5DF2\u63A5\u53D7\u8BE5\u8BA2\u5355\uFF01", Toast.LENGTH_SHORT).show();
					diancai.setResult(20);
					diancai.finish();
				} else if(requestType == 1)
				{
					AppConfig.orderHandled = true;
					Toast.makeText(diancai, "\u5DF2\u62D2\u7EDD\u8BE5\u8BA2\u5355\uFF01", Toast.LENGTH_SHORT).show();
					diancai.setResult(20);
					diancai.finish();
				} else
				{
					JSONObject data = jsonobject.getJSONObject("data");
					diancai.expressNameView.setText(data.getString("name"));
					// The identity value is prefixed, so identity 42 shows as ID:42.
					diancai.expressIdView.setText("ID:" + data.getString("identity"));
					diancai.expressPhoneView.setText(data.getString("phone"));
					// The call dialog is created here and stored on diancai, using the same phone
					// string shown above.
					diancai.expressPhoneDialog = CommonUtils.createCallDialog(diancai, data.getString("phone"));
				}
			} else
			{
				diancai.loadingDialog.dismiss();
				CommonUtils.handleErrorCode(diancai, i, info.getString("msg"));
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}

}
