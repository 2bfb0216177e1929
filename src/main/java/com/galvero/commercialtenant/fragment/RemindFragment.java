package com.galvero.commercialtenant.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.activity.HouseKeepingService;
import com.galvero.commercialtenant.activity.RemindDiancai;
import com.galvero.commercialtenant.activity.YouHui;
import com.galvero.commercialtenant.adapter.RemindAdapter;
import com.galvero.commercialtenant.bean.OrderRecord;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders tab: the merchant's new orders. A tap opens the screen of the order's kind (its service
 * process: D dishes, H housekeeping, otherwise a discount order). The list loads each time the tab
 * resumes, so it is fresh when the main screen is shown again.
 */
public class RemindFragment extends android.support.v4.a.e implements AdapterView.OnItemClickListener {
	final List orders = new ArrayList();
	RemindAdapter remindAdapter;
	LoadingDialog loadingDialog;

	/** The server path of this tab's list. */
	String listPath() {
		return "/order/new";
	}

	final void loadOrders() {
		loadingDialog.show();
		String url = CommonUtils.getLocEntry(c()) + listPath() + "?token=" + CommonUtils.getToken(c());
		VolleyQueue.getQueue(c()).add(new StringRequest(url, new RemindResponseListener(this),
				new RemindErrorListener(this)));
	}

	@Override
	public final View a(LayoutInflater inflater) {
		View contentView = inflater.inflate(R.layout.fragment_remind, null);
		ListView listView = (ListView) contentView.findViewById(R.id.lv_orders);
		remindAdapter = new RemindAdapter(orders, c());
		listView.setAdapter(remindAdapter);
		listView.setOnItemClickListener(this);
		loadingDialog = LoadingDialog.show(c());
		return contentView;
	}

	@Override
	public final void k() {
		super.k();
		loadOrders();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OrderRecord order = (OrderRecord) orders.get(position);
		String process = order.getService_process();
		Intent intent = new Intent(c(), "D".equals(process) ? RemindDiancai.class
				: "H".equals(process) ? HouseKeepingService.class : YouHui.class);
		intent.putExtra("order_id", order.getId());
		intent.putExtra("order", order);
		a(intent);
	}
}
