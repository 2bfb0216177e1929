/*
 * Drives LaunchActivity's startup from three kinds of reply, picked by requestType. Type 0
 * compares the server version with AppConfig.version, then either continues through afterReply or
 * hands off to the Umeng update agent. Type 1 stores login, push and service data, then requests
 * merchant info. Any other type saves the merchant name and opens MainActivity. A nonzero result,
 * or a reply with no data key, goes to handleErrorCode and then afterReply. A JSON error only
 * prints its trace and calls neither.
 */
package com.galvero.commercialtenant.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.galvero.commercialtenant.MainActivity;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.util.CommonUtils;
import com.umeng.update.UmengUpdateAgent;

import org.json.JSONException;
import org.json.JSONObject;

final class LaunchResponseListener implements Response.Listener {

	final LaunchActivity activity;
	private final int requestType;

	LaunchResponseListener(LaunchActivity launchActivity, int i) {
		activity = launchActivity;
		requestType = i;
	}

	@Override
	public final void onResponse(Object obj) {
		String s1 = (String)obj;
		try
		{
			JSONObject jsonobject = new JSONObject(s1);
			JSONObject info = jsonobject.getJSONObject("info");
			int i = info.getInt("result");
			// A reply with result 0 but no data key takes the else branch, so afterReply then
			// receives 0.
			if(i == 0 && jsonobject.has("data"))
			{
				JSONObject data = jsonobject.getJSONObject("data");
				if(requestType == 0)
				{
					// coerce is optional. When present, its string must parse as an int, since a
					// NumberFormatException is not caught by the JSONException handler.
					if(data.has("coerce"))
						activity.exitFlag = Integer.parseInt(data.getString("coerce"));
					if(data.getString("version").equals(AppConfig.version))
					{
						LaunchActivity.afterReply(activity, requestType, i);
					} else
					{
						UmengUpdateAgent.update(activity);
						UmengUpdateAgent.setUpdateOnlyWifi(false);
						UmengUpdateAgent.setUpdateCheckConfig(false);
						UmengUpdateAgent.forceUpdate(activity);
						UmengUpdateAgent.setDialogListener(activity);
						UmengUpdateAgent.setUpdateListener(activity);
						UmengUpdateAgent.setDownloadListener(activity);
					}
				} else if(requestType == 1)
				{
					activity.baseUrl = data.getString("loc_entry");
					activity.token = data.getString("token");
					// Reads file_url, cid, zid and mid straight from data. Any missing key throws
					// JSONException and stops the sequence before the merchant-info request.
					activity.saveUserInfo(activity.token, activity.baseUrl, data.getString("file_url"), activity.userName, activity.deviceId, data.getString("cid"), data.getString("zid"), data.getString("mid"));
					activity.saveTcpConfig(data.getString("push_host"), data.getString("push_port"), data.getString("device"));
					LaunchActivity.saveDistributorServices(activity, data.getString("d_service"));
					activity.saveServices(data.getString("service"));
					activity.saveOrderStatus(data.getString("order"));
					LaunchActivity.requestMerchantInfo(activity, activity.buildRequestUrl());
				} else
				{
					AppConfig.merchantName = data.getJSONObject("merchant").getString("name");
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			} else
			{
				CommonUtils.handleErrorCode(activity, i, info.getString("msg"));
				LaunchActivity.afterReply(activity, requestType, i);
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}


}
