/*
 * Tops up an account with one of the preset amounts. onCreate requests the amounts (type 0), and a
 * tap on an amount marks it as selected. The pay button requests a payment order for the selected
 * amount (type 1). PaidCenterResponseListener passes that order to pay, which starts PayHelper.
 * The result comes back to payResult through handler: on success PaidSuccess opens with the order
 * id, otherwise a toast is shown.
 */
package com.galvero.commercialtenant.activity.paicenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.adapter.PrepaidMoneyAdapter;
import com.galvero.commercialtenant.bean.PrepaidMoney;
import com.galvero.commercialtenant.bean.ProductPay;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.pay.PayHelper;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付中心：选择预设的充值金额并在线支付
 */
public class PaidCenter extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Filled by PaidCenterResponseListener from the type 0 answer.
	 */
	List amounts = new ArrayList();
	PrepaidMoneyAdapter amountAdapter;
	LoadingDialog loadingDialog;
	/**
	 * Starts at 0, so paying without tapping uses the first amount.
	 */
	private int selected;
	/**
	 * Payment results are delivered to payResult on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), this::payResult);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paid_center);
		amountAdapter = new PrepaidMoneyAdapter(amounts, this);
		GridView grid = (GridView) findViewById(R.id.gv_money);
		grid.setAdapter(amountAdapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		loadingDialog = LoadingDialog.show(this);
		request("/prepaid/list?token=" + CommonUtils.getToken(this), 0);
	}

	/** requestType: 0 预设金额，1 创建支付订单 */
	private void request(String path, int requestType) {
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new StringRequest(CommonUtils.getLocEntry(this) + path,
				new PaidCenterResponseListener(this, requestType), new PaidCenterErrorListener(this)));
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selected = position;
		amountAdapter.setSelectedPosition(position);
		amountAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onClick(View v) {
		// Does nothing until the amounts have loaded.
		if (!amounts.isEmpty()) {
			request("/prepaid/order?token=" + CommonUtils.getToken(this) + "&id="
					+ Uri.encode(((PrepaidMoney) amounts.get(selected)).getId()), 1);
		}
	}

	/** 用服务器创建的订单发起在线支付 */
	final void pay(JSONObject data) throws JSONException {
		ProductPay product = new ProductPay();
		product.setSubject(data.getString("subject"));
		// The subject text is used as both the subject and the body.
		product.setBody(data.getString("subject"));
		product.setPrice(data.getString("money"));
		new PayHelper(this, data.getString("notify"), 0).startPay(product, handler, this, data.getString("order_id"));
	}

	private boolean payResult(Message msg) {
		// Success requires both the PAY_RESULT code and arg1 equal to 1; msg.obj carries the order
		// id to PaidSuccess.
		if (msg.what == PayHelper.PAY_RESULT && msg.arg1 == 1) {
			startActivity(new Intent(this, PaidSuccess.class).putExtra("order_id", (String) msg.obj));
			finish();
		} else {
			Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
		}
		// Returns true for every message, so each one counts as handled.
		return true;
	}
}
