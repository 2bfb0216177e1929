package com.galvero.commercialtenant.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.galvero.commercialtenant.login.UserLogin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared helpers: saved login values, request addresses, formatting, messages and dialogs.
 */
public final class CommonUtils {
	/** The result code that means the saved login is no longer valid. */
	public static final int RESULT_LOGIN_INVALID = 3;

	private static SharedPreferences userInfo(Context context) {
		return context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
	}

	public static String getToken(Context context) {
		return userInfo(context).getString("token", "");
	}

	public static String getLocEntry(Context context) {
		return userInfo(context).getString("loc_entry", "");
	}

	/** Now, in seconds. */
	public static String getTimestamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** Formats a time in seconds with the given pattern. */
	public static String formatTimestamp(String seconds, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
	}

	/** Two decimals of value, or of amount when value is null. */
	public static String formatPrice(Float value, String amount) {
		float price = value != null ? value : Float.parseFloat(amount);
		return new DecimalFormat("0.00").format(price);
	}

	/**
	 * Shows the server's message. A result that means the login is no longer valid also clears the
	 * saved login and opens the login screen.
	 */
	public static void handleErrorCode(Context context, int result, String msg) {
		showMessage(context, msg);
		if (result == RESULT_LOGIN_INVALID) {
			userInfo(context).edit().clear().commit();
			Intent intent = new Intent(context, UserLogin.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void handleError(Context context, int result, String msg) {
		handleErrorCode(context, result, msg);
	}

	public static void showMessage(Context context, String msg) {
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showToast(Context context, String msg) {
		showMessage(context, msg);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String orderUrl(String action, String orderId, Context context) {
		return getLocEntry(context) + "/order/" + action + "?order_id=" + encode(orderId)
				+ "&token=" + getToken(context);
	}

	public static String buildOrderDetailUrl(String orderId, Context context) {
		return orderUrl("detail", orderId, context);
	}

	public static String buildAcceptOrderUrl(String orderId, Context context, String remark) {
		return orderUrl("accept", orderId, context) + "&remark=" + encode(remark);
	}

	/** Accepts with a delivery time in seconds; mode "0" self-delivery, "1" logistics. */
	public static String buildAcceptOrderWithExpressUrl(String orderId, Context context, String mode,
			long time, String remark) {
		return buildAcceptOrderUrl(orderId, context, remark) + "&mode=" + mode + "&time=" + time;
	}

	public static String buildDenyOrderUrl(String orderId, Context context, String reason) {
		return orderUrl("deny", orderId, context) + "&reason=" + encode(reason);
	}

	/** Address of a stored file, or "" when there is no path. */
	public static String buildFileUrl(Context context, String path, String kind) {
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		return userInfo(context).getString("file_url", "") + "/" + kind + "/" + path;
	}

	/** A dialog that offers to call the phone number. */
	public static Dialog createCallDialog(final Context context, final String phone) {
		return new AlertDialog.Builder(context).setTitle("拨打电话").setMessage(phone)
				.setPositiveButton("拨打", (dialog, which) -> context.startActivity(
						new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
				.setNegativeButton("取消", null).create();
	}

	/** Sizes the dialog to parts of the screen's height and width. */
	public static void setDialogSize(Dialog dialog, double height, double width) {
		DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.height = (int) (metrics.heightPixels * height);
		params.width = (int) (metrics.widthPixels * width);
		dialog.getWindow().setAttributes(params);
	}

	/** "name,process,image" of a customer order service, or null. */
	public static String getServiceSetting(Context context, String serviceId) {
		return context.getSharedPreferences("service", Context.MODE_PRIVATE).getString(serviceId, null);
	}

	/** "state,text" of an order state within its service process, or null. */
	public static String findOrderItem(Context context, String process, String state) {
		String text = context.getSharedPreferences("order_" + process, Context.MODE_PRIVATE)
				.getString(state, null);
		return text == null ? null : state + "," + text;
	}
}
