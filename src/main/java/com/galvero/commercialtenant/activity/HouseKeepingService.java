/*
 * Shows one order's detail and lets the user accept or deny it. onCreate binds the views, builds a
 * reason dialog with three selectable options and a message box, then requests the detail URL for
 * order_id. submitOperation sends every request through the Volley queue with a type tag of 0, 1
 * or 2 for its listener. parseOrder turns order JSON into a map with the keys showOrder reads, and
 * showOrder puts that map on screen and builds the call dialog from the phone. Deny opens the
 * reason dialog, and its submit builds a deny URL from message plus the chosen option.
 */
package com.galvero.commercialtenant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.YwId;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.ActivityManage;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseKeepingService extends Activity implements View.OnClickListener {
	private LinearLayout backLayout;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView orderNumView;
	private TextView timeView;
	private TextView typeView;
	private TextView moneyView;
	private TextView startTimeView;
	private TextView commentView;
	private ImageView callIcon;
	private RequestQueue requestQueue;
	LoadingDialog loadingDialog;
	/**
	 * Detail URL built in onCreate from order_id.
	 */
	private String orderDetail;
	private Button rejectButton;
	private Button submitButton;
	/**
	 * Disabled until one of the three option rows is tapped.
	 */
	Button dialogSubmitButton;
	private String orderId;
	private Dialog callDialog;
	private Dialog operateDialog;
	private int screenHeight;
	private int screenWidth;

	private LinearLayout option1Layout;
	private LinearLayout option2Layout;
	private LinearLayout option3Layout;

	private ImageView icon1;
	private ImageView icon2;
	private ImageView icon3;

	private TextView option1Text;
	private TextView option2Text;
	private TextView option3Text;
	private EditText messageInput;
	private List checkIcons;
	private View dialogView;
	/**
	 * Set from the tapped option's text. Because the dialog's submit button starts disabled, an
	 * option is normally chosen before a deny is sent.
	 */
	private String selectedOption = "";
	private YwId ywInfo = YwId.getYwId();
	/**
	 * Starts as a single space, which button_submit treats the same as no message.
	 */
	String message = " ";
	private LinearLayout operateLayout;

	/**
	 * Returns null when the text is not valid JSON or a required key is missing. address is split
	 * on commas: the first part is the name and the second is the phone, so "A,123" gives name "A"
	 * and phone "123", and "A" gives name "A" and an empty phone.
	 */
	public static Map parseOrder(String string) {
		Map orderMap = new HashMap();
		try {
			JSONObject jsonObject = new JSONObject(string);
			orderMap.put("order_id", jsonObject.getString("order_id"));
			orderMap.put("merchant_address",
					jsonObject.getString("merchant_address"));
			// create_time is stored already formatted as yyyy-MM-dd HH:mm, not as the raw value.
			orderMap.put(
					"create_time",
					CommonUtils.formatTimestamp(
							jsonObject.getString("create_time"),
							"yyyy-MM-dd HH:mm"));
			// Parts after the second are dropped, so "A,123,X" keeps name "A" and phone "123".
			String strings[] = jsonObject.getString("address").split(",");
			try {
				orderMap.put("name", strings[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			orderMap.put("phone", strings.length > 1 ? strings[1] : "");
		} catch (JSONException e) {
			e.printStackTrace();
			// Any JSON failure throws away the partly filled map.
			orderMap = null;
		}
		return orderMap;
	}

	/**
	 * Hides all check icons, then shows the one at index i. i must be 0 to 2, matching the order
	 * in which onCreate added the icons.
	 */
	private void highlightOption(int i) {

		for (int q = 0; q < checkIcons.size(); q++) {
			((ImageView) checkIcons.get(q)).setVisibility(View.INVISIBLE);
		}
		((ImageView) checkIcons.get(i)).setVisibility(View.VISIBLE);

	}

	/**
	 * requestType is passed to the response listener to tag the request: 0 loads the detail, 1 denies, 2
	 * accepts. The loading dialog is shown for every request.
	 */
	private void submitOperation(int requestType, String url) {
		loadingDialog.show();
		StringRequest request = new StringRequest(url,
				new HouseKeepingResponseListener(this, requestType),
				new HouseKeepingErrorListener(this));
		requestQueue.add(request);
	}

	/**
	 * Reads the keys parseOrder writes. The call dialog is created only here, so until the detail
	 * is shown callDialog stays null and the call icon does nothing.
	 */
	public final void showOrder(Map orderDetails) {
		nameView.setText((CharSequence) orderDetails.get("name"));
		phoneView.setText((CharSequence) orderDetails.get("phone"));
		addressView.setText((CharSequence) orderDetails.get("merchant_address"));
		orderNumView.setText((CharSequence) orderDetails.get("order_id"));
		timeView.setText((CharSequence) orderDetails.get("create_time"));
		callDialog = CommonUtils.createCallDialog(this, phoneView.getText()
				.toString());
	}

	@Override
	public void onClick(View v) {
		// Stays -1 unless an option row was tapped, so only those clicks change the check icons.
		int position = -1;
		switch (v.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		case R.id.btn_submit:
			// Type 2 tags the accept request, and the URL carries order_id.
			String url = CommonUtils.buildAcceptOrderUrl(orderId, this, "qqq");
			submitOperation(2, url);
			break;
		case R.id.iv_callup:
			if (callDialog != null)
				callDialog.show();
			break;
		case R.id.btn_reject:
			operateDialog.show();
			break;
		case R.id.button_submit:
			operateDialog.dismiss();
			// Example: a message of " " with the option "Busy" gives "Busy", while a message of
			// "Late" gives "LateBusy". The string "null" also counts as empty.
			boolean b = message.equals("null") | message.equals(" ");
			if (message == null || b) {
				message = selectedOption;
			} else {
				message += selectedOption;
			}
			String url2 = CommonUtils.buildDenyOrderUrl(orderId, this, message);
			submitOperation(1, url2);
			break;
		case R.id.linearlayout1:
			// Tapping any option enables the dialog's submit button and records that option's text
			// and index.
			dialogSubmitButton.setEnabled(true);
			position = 0;
			selectedOption = option1Text.getText().toString();
			break;
		case R.id.linearlayout2:
			dialogSubmitButton.setEnabled(true);
			position = 1;
			selectedOption = option2Text.getText().toString();
			break;
		case R.id.linearlayout3:
			dialogSubmitButton.setEnabled(true);
			position = 2;
			selectedOption = option3Text.getText().toString();
			break;

		}
		if (position != -1) {
			highlightOption(position);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_keeping_service);
		ActivityManage.getInstance().addActivity(this);
		requestQueue = VolleyQueue.getQueue(this);
		loadingDialog = LoadingDialog.show(this);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		nameView = (TextView) findViewById(R.id.tv_name);
		phoneView = (TextView) findViewById(R.id.tv_phone);
		addressView = (TextView) findViewById(R.id.tv_address);
		orderNumView = (TextView) findViewById(R.id.tv_ordernum);
		timeView = (TextView) findViewById(R.id.tv_time);
		typeView = (TextView) findViewById(R.id.tv_type);
		moneyView = (TextView) findViewById(R.id.tv_money);
		startTimeView = (TextView) findViewById(R.id.tv_starttime);
		commentView = (TextView) findViewById(R.id.tv_comment);
		callIcon = (ImageView) findViewById(R.id.iv_callup);
		rejectButton = (Button) findViewById(R.id.btn_reject);
		submitButton = (Button) findViewById(R.id.btn_submit);
		operateLayout = (LinearLayout) findViewById(R.id.ll_operate);

		rejectButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		callIcon.setOnClickListener(this);
		backLayout.setOnClickListener(this);

		Intent intent = getIntent();
		orderId = intent.getExtras().getString("order_id");
		orderDetail = CommonUtils.buildOrderDetailUrl(orderId, this);
		screenHeight = ywInfo.getHeight();
		screenWidth = ywInfo.getWidth();
		// The reason dialog is built once here and reused for every deny.
		Dialog reasonDialog = new Dialog(this);
		reasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogView = LayoutInflater.from(this).inflate(
				R.layout.layout_mydialog, null);
		dialogSubmitButton = (Button) dialogView
				.findViewById(R.id.button_submit);
		dialogSubmitButton.setEnabled(false);
		reasonDialog.setContentView(dialogView);

		// Width and height come from ywInfo. An 800×480 screen gets a first ratio of 0.65 instead
		// of 0.6.
		if (screenHeight == 800 & screenWidth == 480) {
			CommonUtils.setDialogSize(reasonDialog, 0.65, 0.95);
		} else {
			CommonUtils.setDialogSize(reasonDialog, 0.6, 0.95);
		}
		checkIcons = new ArrayList();
		option1Layout = (LinearLayout) dialogView
				.findViewById(R.id.linearlayout1);
		option2Layout = (LinearLayout) dialogView
				.findViewById(R.id.linearlayout2);
		option3Layout = (LinearLayout) dialogView
				.findViewById(R.id.linearlayout3);

		icon1 = (ImageView) dialogView.findViewById(R.id.imageView1);
		icon2 = (ImageView) dialogView.findViewById(R.id.imageView2);
		icon3 = (ImageView) dialogView.findViewById(R.id.imageView3);

		option1Text = (TextView) dialogView.findViewById(R.id.textView1);
		option2Text = (TextView) dialogView.findViewById(R.id.textView2);
		option3Text = (TextView) dialogView.findViewById(R.id.textView3);
		messageInput = (EditText) dialogView
				.findViewById(R.id.editText_message);

		messageInput.addTextChangedListener(new HouseKeepingTextWatcher(this));

		dialogSubmitButton.setOnClickListener(this);
		option1Layout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);

		// Added in row order, so indices 0 to 2 match the positions set in onClick.
		checkIcons.add(icon1);
		checkIcons.add(icon2);
		checkIcons.add(icon3);
		operateDialog = reasonDialog;
		// An operate extra of 1 hides the operate layout.
		int i = intent.getExtras().getInt("operate");
		if (i == 1) {
			operateLayout.setVisibility(View.GONE);
		}
		// Loaded last, after all views and dialogs exist, with type 0 marking the detail request.
		submitOperation(0, orderDetail);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.cancelAll(this);
		ActivityManage.getInstance().removeActivity(this);
	}
}
