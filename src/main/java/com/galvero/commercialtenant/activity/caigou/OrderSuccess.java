/*
 * Shown after an order is placed, with the receiver's name and address from the intent. onCreate
 * asks for the first page of the purchase list with one entry, handled by
 * OrderListResponseListener or OrderErrorListener. Tapping the see-order control opens
 * BbOrderFormDetail for the first entry in orders, passing its id, service id and the whole bean.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.activity.mine.BbOrderFormDetail;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown after an order is placed; loads the newest order, which the see-order control opens.
 */
public class OrderSuccess extends Activity implements View.OnClickListener {
	View seeOrderView;
	/**
	 * Package field the response listener can work on; onClick reads only its first entry.
	 */
	List orders = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_success);
		((TextView) findViewById(R.id.tv_address)).setText("收货人：" + getIntent().getStringExtra("name")
				+ "\n收货地址：" + getIntent().getStringExtra("address"));
		seeOrderView = findViewById(R.id.btn_seeorder);
		seeOrderView.setOnClickListener(this);
		// Page 1 with nums=1 asks for just one order.
		VolleyQueue.getQueue(this).add(new StringRequest(CommonUtils.getLocEntry(this) + "/purchase/list?token="
				+ CommonUtils.getToken(this) + "&page=1&nums=1", new OrderListResponseListener(this), new OrderErrorListener(this)));
	}

	@Override
	public void onClick(View v) {
		// A tap before orders holds an entry does nothing.
		if (!orders.isEmpty()) {
			MyOrderFormItemBean order = (MyOrderFormItemBean) orders.get(0);
			startActivity(new Intent(this, BbOrderFormDetail.class).putExtra("oId", order.getId())
					.putExtra("sId", order.getService_id()).putExtra("myOrderForm", order));
		}
	}
}
