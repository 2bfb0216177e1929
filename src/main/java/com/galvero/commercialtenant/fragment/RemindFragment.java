package com.galvero.commercialtenant.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class RemindFragment extends Fragment implements AdapterView.OnItemClickListener {
	final List orders = new ArrayList();
	RemindAdapter remindAdapter;
	LoadingDialog loadingDialog;

	/** The server path of this tab's list. */
	String listPath() {
		return "/order/new";
	}

	final void loadOrders() {
		loadingDialog.show();
		String url = CommonUtils.getLocEntry(getActivity()) + listPath() + "?token="
				+ CommonUtils.getToken(getActivity());
		VolleyQueue.getQueue(getActivity()).add(new StringRequest(url, new RemindResponseListener(this),
				new RemindErrorListener(this)));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_remind, null);
		ListView listView = (ListView) contentView.findViewById(R.id.lv_orders);
		remindAdapter = new RemindAdapter(orders, getActivity());
		listView.setAdapter(remindAdapter);
		listView.setOnItemClickListener(this);
		loadingDialog = LoadingDialog.show(getActivity());
		return contentView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		loadOrders();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OrderRecord order = (OrderRecord) orders.get(position);
		String process = order.getService_process();
		Intent intent = new Intent(getActivity(), "D".equals(process) ? RemindDiancai.class
				: "H".equals(process) ? HouseKeepingService.class : YouHui.class);
		intent.putExtra("order_id", order.getId());
		intent.putExtra("order", order);
		startActivity(intent);
	}
}
