/*
 * Confirms an order of the cart lines chosen in DistributionClassify. onCreate builds sixteen
 * delivery time slots and loads the address list through AddressListResponseListener. A tapped row
 * becomes the address through selectAddress, a tapped slot becomes the time, and a long press
 * deletes an address at once. The submit button sends the order with the did, service and goods
 * extras, and PlaceOrderResponseListener handles the reply. Every request shares one send method
 * and one loading dialog.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.adapter.AddressListAdapter;
import com.galvero.commercialtenant.adapter.CaiGouTimeAdapter;
import com.galvero.commercialtenant.bean.AddressListItemInfo;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms the cart's order: the delivery addresses (the first is the current one until a row is
 * tapped; edit a row, or delete it with a long press), the delivery time, and the order is placed.
 */
public class MyAddressManager extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	List addresses = new ArrayList();
	AddressListAdapter addressAdapter;
	AddressHandler handler;
	ListView addressList;
	/**
	 * Id, name and detail of the chosen address, set only by selectAddress; the order uses the id,
	 * OrderSuccess the other two.
	 */
	String addressId;
	String addressName;
	String addressDetail;
	LoadingDialog loadingDialog;
	private CaiGouTimeAdapter timeAdapter;
	private List timeValues = new ArrayList();
	private long selectedTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address_manager);
		loadingDialog = LoadingDialog.show(this);
		handler = new AddressHandler(this);
		addressList = (ListView) findViewById(R.id.lv_address);
		addressList.setOnItemClickListener(this);
		addressList.setOnItemLongClickListener(this);
		// sixteen half-hour delivery slots from now, in seconds; the first is chosen
		List timeLabels = new ArrayList();
		// Slots are in seconds since the epoch, as the order's time parameter needs.
		long time = System.currentTimeMillis() / 1000;
		for (int i = 0; i < 16; i++) {
			// The step comes before the add, so the first slot is half an hour ahead: at 10:05 the
			// slots run 10:35 to 18:05.
			time += 1800;
			timeValues.add(time);
			timeLabels.add(CommonUtils.formatTimestamp(time + "", "HH:mm"));
		}
		// The first slot is chosen until another is tapped.
		selectedTime = (Long) timeValues.get(0);
		timeAdapter = new CaiGouTimeAdapter(timeLabels, this);
		GridView timeGrid = (GridView) findViewById(R.id.gv_times);
		timeGrid.setAdapter(timeAdapter);
		timeGrid.setOnItemClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		loadAddresses();
	}

	void loadAddresses() {
		// The action is relative to the "/caigou/" path built in send.
		send("address/list", "", new AddressListResponseListener(this));
	}

	private void send(String action, String query, Response.Listener listener) {
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new StringRequest(CommonUtils.getLocEntry(this) + "/caigou/" + action + "?token="
				+ CommonUtils.getToken(this) + query, listener, new AddressErrorListener(this)));
	}

	/** Places the order of the cart lines with the current address and the chosen time. */
	@Override
	public void onClick(View v) {
		Intent intent = getIntent();
		// did, service and goods come from DistributionClassify's intent; the address is whichever
		// one was selected last.
		send("order", "&did=" + Uri.encode(intent.getStringExtra("did")) + "&service=" + Uri.encode(intent.getStringExtra("service"))
				+ "&address=" + Uri.encode(addressId) + "&time=" + selectedTime + "&goods=" + Uri.encode(intent.getStringExtra("goods")),
				new PlaceOrderResponseListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both the address list and the time grid use this listener, so the parent tells them
		// apart.
		if (parent == addressList) {
			addressAdapter.setSelectedPosition(position);
			addressAdapter.notifyDataSetChanged();
			selectAddress((AddressListItemInfo) addresses.get(position));
			return;
		}
		timeAdapter.setSelectedPosition(position);
		timeAdapter.notifyDataSetChanged();
		// The slot's value in seconds, not its label, is kept for the order.
		selectedTime = (Long) timeValues.get(position);
	}

	/** The order goes to this address. */
	void selectAddress(AddressListItemInfo address) {
		addressId = address.getId();
		addressName = address.getName();
		addressDetail = address.getAddress();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Deletes without asking first; returning true consumes the long press so no click
		// follows.
		send("address/delete", "&id=" + Uri.encode(((AddressListItemInfo) addresses.get(position)).getId()),
				new DeleteAddressResponseListener(this));
		return true;
	}

	/** Back from EditAddress: the list is loaded again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list is reloaded whatever the result code.
		loadAddresses();
	}
}
