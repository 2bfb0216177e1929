/*
 * Handles the server reply to the order-accept request sent from Distribution. The reply's info
 * object carries an integer result. On 0, the order is marked handled in AppConfig, a toast is
 * shown, and both Distribution and the RemindDiancai instance are closed. Any other code goes to
 * CommonUtils.handleErrorCode with the server's msg. Every path, including a JSON parse failure,
 * dismisses the loading dialog and calls Distribution.enableRequests.
 */
package com.galvero.commercialtenant.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class AcceptOrderListener implements Response.Listener {

	final Distribution distribution;

	AcceptOrderListener(Distribution distribution) {
		this.distribution = distribution;
	}

	@Override
	public final void onResponse(Object obj) {
		String s1 = (String)obj;
		try
		{
			JSONObject jsonobject = (new JSONObject(s1)).getJSONObject("info");
			int i = jsonobject.getInt("result");
			distribution.loadingDialog.dismiss();
			if(i == 0)
			{
				AppConfig.orderHandled = true;
				AppConfig.versionCode = 1;
				Toast.makeText(distribution.getApplicationContext(), "\u6210\u529F\u63A5\u53D7\u8BA2\u5355\uFF01", Toast.LENGTH_SHORT).show();
				distribution.finish();
				// RemindDiancai.instance is a static reference and must be non-null when an accept
				// succeeds.
				RemindDiancai.instance.finish();
			} else
			{
				CommonUtils.handleErrorCode(distribution, i, jsonobject.getString("msg"));
			}
			// Runs after either result branch; a JSON error runs it below.
			Distribution.enableRequests(distribution);
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
			distribution.loadingDialog.dismiss();
			Distribution.enableRequests(distribution);
		}
	}

}
