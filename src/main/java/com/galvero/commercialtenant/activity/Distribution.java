/*
 * Lets the user pick a delivery time from a grid of future times and accept an order either by
 * self delivery or by logistics. onCreate reads order_id and state from the intent extras, fills
 * the slot lists and wires up the grid and the buttons. A grid tap updates selectedTime. A button
 * click builds an accept URL with mode 0 or 1 and the chosen time, then sends it through the
 * shared Volley queue. requestEnabled blocks further sends until enableRequests sets it back to
 * true.
 */
package com.galvero.commercialtenant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.adapter.SelectTimeAdapter;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.ActivityManage;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.util.ArrayList;
import java.util.List;

public class Distribution extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private GridView timeGrid;
	/**
	 * Parallel to timeValues: the label at index i is the value at index i formatted as HH:mm.
	 */
	private List timeLabels;
	private LinearLayout backLayout;
	private SelectTimeAdapter timeAdapter;
	/**
	 * Unix time in seconds. initTimeSlots advances it while filling the slots, so it ends at the
	 * last slot.
	 */
	private long baseTime;
	private List timeValues;
	private long selectedTime;
	private String orderId,state;
	/**
	 * Cleared on a button click before sending, so taps made while a request is pending send
	 * nothing.
	 */
	boolean requestEnabled = true;
	private Button selfDeliveryButton;
	private Button logisticsButton;
	private RequestQueue requestQueue;
	LoadingDialog loadingDialog;

	/**
	 * Must run after baseTime and both lists are set. Example: a baseTime of 1000 gives values
	 * 2800, 4600 and so on up to 29800, so the earliest slot is half an hour from now, and
	 * selectedTime defaults to it.
	 */
	private void initTimeSlots() {
		// sixteen half-hour slots, timestamps in seconds
		for (int i = 0; i < 16; i++) {
			baseTime += 1800;
			timeValues.add(baseTime);
			timeLabels.add(CommonUtils.formatTimestamp(baseTime + "", "HH:mm"));
		}
		timeAdapter = new SelectTimeAdapter(timeLabels, Distribution.this);
		timeGrid.setAdapter(timeAdapter);
		selectedTime = (Long) timeValues.get(0);

	}

	private void sendRequest(String string) {
		loadingDialog.show();
		StringRequest request = new StringRequest(string,
				new AcceptOrderListener(this),
				new AcceptOrderErrorListener(this));
		// Volley retry policy: a 10000 ms timeout, one retry and a backoff multiplier of 1.0.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
		requestQueue.add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			Distribution.this.finish();
			break;
		case R.id.btn_zisong:
			// This button sends mode "0" and the logistics button sends "1". Both send the
			// currently selected slot time.
			if (requestEnabled) {
				requestEnabled = false;
				String urlString = CommonUtils.buildAcceptOrderWithExpressUrl(
						orderId, this, "0", selectedTime, "ssss");
				sendRequest(urlString);
			}
			break;
		case R.id.btn_logistics:
			if (requestEnabled) {
				requestEnabled = false;
				String urlString = CommonUtils.buildAcceptOrderWithExpressUrl(
						orderId, this, "1", selectedTime, "ssss");
				sendRequest(urlString);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distribution);
		ActivityManage.getInstance().addActivity(this);
		requestQueue = VolleyQueue.getQueue(this);
		loadingDialog = LoadingDialog.show(Distribution.this);
		baseTime = System.currentTimeMillis() / 1000;
		timeLabels = new ArrayList();
		timeValues = new ArrayList();
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		timeGrid = (GridView) findViewById(R.id.gv_times);
		backLayout.setOnClickListener(this);
		selfDeliveryButton = (Button) findViewById(R.id.btn_zisong);
		logisticsButton = (Button) findViewById(R.id.btn_logistics);
		logisticsButton.setOnClickListener(this);
		selfDeliveryButton.setOnClickListener(this);
		timeGrid.setOnItemClickListener(this);
		Intent intent = getIntent();
		orderId = intent.getExtras().getString("order_id");
		state = intent.getExtras().getString("state");
		// When state contains this text, the logistics button is hidden and only self delivery
		// remains.
		if(state.contains("物流未")){
			logisticsButton.setVisibility(View.INVISIBLE);
		}
		initTimeSlots();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.cancelAll(this);
		ActivityManage.getInstance().removeActivity(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The same position indexes timeValues and the adapter's labels, because both lists were
		// filled together.
		selectedTime = (Long) timeValues.get(position);
		timeAdapter.setSelectedPosition(position);
		timeAdapter.notifyDataSetChanged();
	}

	/** Called after each accept reply: the buttons send again. */
	static void enableRequests(Distribution distribution) {
		distribution.requestEnabled = true;
	}
}
