package com.galvero.commercialtenant.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.galvero.commercialtenant.MainActivity;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.util.CommonUtils;
import com.umeng.update.UmengUpdateAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives launch: type 0 checks the version, type 1 stores login data and starts the next request,
 * and any other type opens MainActivity.
 */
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
			JSONObject jsonobject1 = jsonobject.getJSONObject("info");
			int i = jsonobject1.getInt("result");
			// A success code without a data object is handled like an error.
			if(i == 0 && jsonobject.has("data"))
			{
				JSONObject jsonobject2 = jsonobject.getJSONObject("data");
				if(requestType == 0)
				{
					if(jsonobject2.has("coerce"))
						activity.exitFlag = Integer.parseInt(jsonobject2.getString("coerce"));
					// Only an exact string match with AppConfig.version continues. Any difference
					// starts the forced update flow instead.
					if(jsonobject2.getString("version").equals(AppConfig.version))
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
					// Set first because the saveUserInfo call below passes these fields.
					activity.baseUrl = jsonobject2.getString("loc_entry");
					activity.token = jsonobject2.getString("token");
					activity.saveUserInfo(activity.token, activity.baseUrl, jsonobject2.getString("file_url"), activity.userName, activity.deviceId, jsonobject2.getString("cid"), jsonobject2.getString("zid"), jsonobject2.getString("mid"));
					activity.saveTcpConfig(jsonobject2.getString("push_host"), jsonobject2.getString("push_port"), jsonobject2.getString("device"));
					LaunchActivity.saveDistributorServices(activity, jsonobject2.getString("d_service"));
					activity.saveServices(jsonobject2.getString("service"));
					activity.saveOrderStatus(jsonobject2.getString("order"));
					LaunchActivity.requestMerchantInfo(activity, activity.buildRequestUrl());
				} else
				{
					AppConfig.merchantName = jsonobject2.getJSONObject("merchant").getString("name");
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			} else
			{
				CommonUtils.handleErrorCode(activity, i, jsonobject1.getString("msg"));
				LaunchActivity.afterReply(activity, requestType, i);
			}
		}
		catch(JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}


}
