package com.galvero.commercialtenant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.util.VolleyQueue;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start screen: checks the version (type 0), logs in with the saved account (type 1), loads the
 * merchant (type 2) and opens MainActivity; without a saved account or on a failure it opens the
 * login screen.
 */
public class LaunchActivity extends Activity implements UmengDialogButtonListener,
		UmengUpdateListener, UmengDownloadListener {
	static final String SERVER = "http://uc.api.merchant.example:8101";
	// 1: the new version must be installed before the app goes on
	int exitFlag;
	String baseUrl;
	String token;
	String userName;
	String deviceId;
	private String password;
	private SharedPreferences userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		((TextView) findViewById(R.id.tv_version)).setText("V" + AppConfig.version);
		userInfo = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		userName = userInfo.getString("account", "");
		password = userInfo.getString("password", "");
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		if (deviceId == null) {
			deviceId = "";
		}
		send(SERVER + "/merchant/version?type=0", 0);
	}

	private void send(String url, int type) {
		StringRequest request = new StringRequest(url, new LaunchResponseListener(this, type), new LaunchErrorListener(this, type));
		request.setTag(this);
		VolleyQueue.getQueue(this).add(request);
	}

	/**
	 * After a reply: a matching version goes on to the login when an account is saved; anything
	 * else opens the login screen, and a refused login forgets the saved password.
	 */
	static void afterReply(LaunchActivity activity, int requestType, int result) {
		if (result == 0 && requestType == 0 && !"".equals(activity.userName) && !"".equals(activity.password)) {
			activity.send(SERVER + "/merchant/login?account=" + android.net.Uri.encode(activity.userName)
					+ "&password=" + android.net.Uri.encode(activity.password)
					+ "&device=" + android.net.Uri.encode(activity.deviceId), 1);
			return;
		}
		if (result != 0 && requestType == 1) {
			activity.userInfo.edit().remove("password").commit();
		}
		new Handler().post(new LoginRedirectRunnable(activity));
	}

	/** Stores the distributors' services: id to "name,process,image". */
	static void saveDistributorServices(LaunchActivity activity, String services) {
		activity.saveServiceList("dservice", services);
	}

	/** Sends the merchant request, whose reply opens MainActivity. */
	static void requestMerchantInfo(LaunchActivity activity, String url) {
		activity.send(url, 2);
	}

	final String buildRequestUrl() {
		return baseUrl + "/merchant/info?token=" + token;
	}

	final void saveUserInfo(String token, String baseUrl, String fileUrl, String userName, String deviceId,
			String cid, String zid, String mid) {
		userInfo.edit().putString("token", token).putString("loc_entry", baseUrl).putString("file_url", fileUrl)
				.putString("account", userName).putString("device_id", deviceId).putString("cid", cid)
				.putString("zid", zid).putString("mid", mid).commit();
	}

	final void saveTcpConfig(String host, String port, String device) {
		userInfo.edit().putString("push_host", host).putString("push_port", port).putString("device", device).commit();
	}

	/** Stores the customer order services: id to "name,process,image". */
	final void saveServices(String services) {
		saveServiceList("service", services);
	}

	private void saveServiceList(String file, String services) {
		try {
			JSONArray list = new JSONArray(services);
			SharedPreferences.Editor editor = getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear();
			for (int i = 0; i < list.length(); i++) {
				JSONObject service = list.getJSONObject(i);
				editor.putString(service.getString("id"), service.getString("name") + ","
						+ service.getString("process") + "," + service.getString("image"));
			}
			editor.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** Stores the order state texts: per service process, state to text. */
	final void saveOrderStatus(String orders) {
		try {
			JSONArray list = new JSONArray(orders);
			for (int i = 0; i < list.length(); i++) {
				JSONObject order = list.getJSONObject(i);
				getSharedPreferences("order_" + order.getString("process"), Context.MODE_PRIVATE).edit()
						.putString(order.getString("state"), order.getString("text")).commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** The update check's answer; a forced update that could not be fetched stops the app. */
	@Override
	public void onUpdateReturned(int status, UpdateResponse response) {
		if (exitFlag == 1) {
			Toast.makeText(this, "请更新到最新版本后使用", Toast.LENGTH_LONG).show();
			finish();
		} else {
			afterReply(this, 0, 0);
		}
	}

	@Override
	public void onClick(int status) {
	}

	@Override
	public void OnDownloadStart() {
	}

	@Override
	public void OnDownloadUpdate(int progress) {
	}

	@Override
	public void OnDownloadEnd(int result, String file) {
	}
}
