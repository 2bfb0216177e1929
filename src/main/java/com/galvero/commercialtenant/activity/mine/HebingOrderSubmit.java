/*
 * Pays several unpaid orders at once. onCreate sums the amounts due of the orders passed in and
 * requests the account balance. onClick then either stops a balance payment that the balance
 * cannot cover, or sends one pay request for all the order ids joined together. Answers and
 * failures go to the HebingOrderSubmit listener classes, and the handler is created here for them.
 */
package com.galvero.commercialtenant.activity.mine;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并付款：在订单列表中勾选的待付款订单（extra "orders"）一起用余额或在线付款。
 */
public class HebingOrderSubmit extends Activity implements View.OnClickListener {
	/**
	 * Replaced in onCreate by the "orders" extra; each entry is cast to MyOrderFormItemBean.
	 */
	List orderItems = new ArrayList();
	LoadingDialog loadingDialog;
	double balance;
	TextView surplusView;
	String paymentType;
	HebingOrderSubmitHandler handler;
	private float total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hebing_order_submit);
		orderItems = (List) getIntent().getSerializableExtra("orders");
		for (Object item : orderItems) {
			MyOrderFormItemBean order = (MyOrderFormItemBean) item;
			// Each order adds money when reply_time is "0", otherwise final_money. For example,
			// 10.5 plus 20 gives a total of 30.5. A value that is not a number throws
			// NumberFormatException.
			total += Float.parseFloat("0".equals(order.getReply_time()) ? order.getMoney() : order.getFinal_money());
		}
		((ListView) findViewById(R.id.lv_orders)).setAdapter(new HebingOrderSubmitAdapter(this));
		((TextView) findViewById(R.id.tv_total)).setText("合计：￥" + CommonUtils.formatPrice(total, ""));
		surplusView = (TextView) findViewById(R.id.tv_surplus);
		handler = new HebingOrderSubmitHandler(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		loadingDialog = LoadingDialog.show(this);
		// The dialog stays up until the balance request is answered.
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new StringRequest(CommonUtils.getLocEntry(this) + "/purchase/balance?token="
				+ CommonUtils.getToken(this), new HebingOrderSubmitPriceListener(this),
				new HebingOrderSubmitToastErrorListener(this)));
	}

	@Override
	public void onClick(View v) {
		paymentType = ((RadioGroup) findViewById(R.id.rg_paytype)).getCheckedRadioButtonId() == R.id.rb_online ? "1" : "0";
		// A balance payment needs balance of at least total; online payment skips this check.
		if (!"1".equals(paymentType) && balance < total) {
			Toast.makeText(this, "余额不足，请选择在线支付", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder ids = new StringBuilder();
		for (Object item : orderItems) {
			// Ids are joined with commas: 12 and 15 give "12,15", which Uri.encode turns into
			// "12%2C15" in the URL.
			ids.append(ids.length() == 0 ? "" : ",").append(((MyOrderFormItemBean) item).getId());
		}
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new JsonObjectRequest(CommonUtils.getLocEntry(this) + "/purchase/pay?token="
				+ CommonUtils.getToken(this) + "&order_id=" + Uri.encode(ids.toString()) + "&type=" + paymentType,
				new HebingOrderSubmitPayListener(this), new HebingOrderSubmitErrorListener(this)));
	}
}
