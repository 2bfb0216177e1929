/*
 * Shows one new dish order and lets the merchant accept or reject it. onCreate reads the order
 * from the "order" extra, decides from its eid whether a courier is already assigned, and sends a
 * detail request (type 0) and, with a courier, a courier request (type 3). The replies go to
 * RemindDiancaiResponseListener, which works on this screen's package fields and can fill the text
 * through bindOrderInfo. Accepting either sends request type 2 at once or hands the order to
 * Distribution. Rejecting opens a dialog where picking a preset reason row sets rejectReason and
 * enables its submit button, which sends request type 1.
 */
package com.galvero.commercialtenant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.OrderInfo;
import com.galvero.commercialtenant.bean.OrderRecord;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

/**
 * A new dish order: its details, accepting and rejecting it. An order that already has a courier
 * (eid set, not "0" for self-delivery) shows the courier and is accepted at once; any other is
 * accepted in Distribution with a delivery slot and mode.
 */
public class RemindDiancai extends Activity implements View.OnClickListener {
	/**
	 * The three preset reason rows of the reject dialog; each is a ViewGroup whose child 0 holds
	 * the reason text and whose child 1 is the mark that onClick shows for the chosen row.
	 */
	private static final int[] REASON_ROWS = {R.id.linearlayout1, R.id.linearlayout2, R.id.linearlayout3};
	/**
	 * Set in onCreate, so it always points at the most recently created screen of this kind.
	 */
	static RemindDiancai instance;
	LoadingDialog loadingDialog;
	TextView expressNameView;
	TextView expressIdView;
	TextView expressPhoneView;
	Dialog expressPhoneDialog;
	Button dialogSubmitButton;
	String rejectReason;
	private OrderRecord order;
	private boolean hasCourier;
	private TextView infoView;
	private Dialog rejectDialog;

	void bindOrderInfo(OrderInfo info) {
		// The address commas become spaces and create_time is formatted as "yyyy-MM-dd HH:mm", one
		// field per line.
		infoView.setText("订单号：" + info.getOrder_id() + "\n下单时间："
				+ CommonUtils.formatTimestamp(info.getCreate_time(), "yyyy-MM-dd HH:mm") + "\n顾客："
				+ info.getAddress().replace(",", " ") + "\n菜品：" + info.getDetail() + "\n优惠：" + info.getCoupon_save());
	}

	/** type: 0 detail, 1 reject, 2 accept, 3 courier (see RemindDiancaiResponseListener). */
	private void send(int type, String url) {
		// Each request shows the one shared loading dialog; detail and courier requests can both
		// be in flight at once.
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new StringRequest(url, new RemindDiancaiResponseListener(this, type),
				new RemindDiancaiErrorListener(this)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind_diancai);
		instance = this;
		order = (OrderRecord) getIntent().getSerializableExtra("order");
		// An eid of "12" counts as a courier; an empty eid or "0" (self-delivery) does not, and
		// that choice decides both the courier panel and how the accept button works.
		hasCourier = !TextUtils.isEmpty(order.getEid()) && !"0".equals(order.getEid());
		loadingDialog = LoadingDialog.show(this);
		infoView = (TextView) findViewById(R.id.tv_info);
		expressNameView = (TextView) findViewById(R.id.tv_express_name);
		expressIdView = (TextView) findViewById(R.id.tv_express_id);
		expressPhoneView = (TextView) findViewById(R.id.tv_express_phone);
		expressPhoneView.setOnClickListener(this);
		findViewById(R.id.btn_reject).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);

		rejectDialog = new Dialog(this);
		rejectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_mydialog, null);
		rejectDialog.setContentView(dialogView);
		dialogSubmitButton = (Button) dialogView.findViewById(R.id.button_submit);
		// Stays disabled until a reason row is tapped; the default branch of onClick enables it.
		dialogSubmitButton.setEnabled(false);
		dialogSubmitButton.setOnClickListener(this);
		for (int row : REASON_ROWS) {
			dialogView.findViewById(row).setOnClickListener(this);
		}
		((EditText) dialogView.findViewById(R.id.editText_message))
				.addTextChangedListener(new RemindDiancaiTextWatcher(this));

		send(0, CommonUtils.buildOrderDetailUrl(order.getId(), this));
		if (hasCourier) {
			findViewById(R.id.ll_express).setVisibility(View.VISIBLE);
			// Only orders with a courier fetch the courier's details, with the order id
			// URI-encoded.
			send(3, CommonUtils.getLocEntry(this) + "/order/courier?token=" + CommonUtils.getToken(this)
					+ "&order_id=" + Uri.encode(order.getId()));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			if (hasCourier) {
				// The courier is already set, so the order is accepted directly with an empty
				// third argument.
				send(2, CommonUtils.buildAcceptOrderUrl(order.getId(), this, ""));
			} else {
				// Distribution closes this screen too once the order is accepted.
				setResult(20);
				Intent intent = new Intent(this, Distribution.class);
				intent.putExtra("order_id", order.getId());
				// Distribution receives the order's item index, looked up from its service process
				// and state, as a string.
				intent.putExtra("state", String.valueOf(
						CommonUtils.findOrderItem(this, order.getService_process(), order.getState())));
				startActivity(intent);
			}
			break;
		case R.id.btn_reject:
			rejectDialog.show();
			break;
		case R.id.button_submit:
			rejectDialog.dismiss();
			// The reason sent is whatever rejectReason holds when the dialog's submit is tapped.
			send(1, CommonUtils.buildDenyOrderUrl(order.getId(), this, rejectReason));
			break;
		case R.id.tv_express_phone:
			if (expressPhoneDialog != null) {
				// expressPhoneDialog is not created in this class; while it is null a tap on the
				// phone does nothing.
				expressPhoneDialog.show();
			}
			break;
		default:
			// a preset reason row: its text is the reason, its mark shows the choice
			for (int row : REASON_ROWS) {
				((ViewGroup) rejectDialog.findViewById(row)).getChildAt(1)
						.setVisibility(row == v.getId() ? View.VISIBLE : View.INVISIBLE);
			}
			// Any other click comes from a reason row, so the view is cast to ViewGroup and its
			// first child's text becomes the reason.
			rejectReason = ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString();
			dialogSubmitButton.setEnabled(true);
		}
	}
}
