package com.galvero.commercialtenant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvero.commercialtenant.activity.HouseKeepingService;
import com.galvero.commercialtenant.bean.OrderRecord;

/** Records tab: the merchant's handled orders, listed like the new ones. */
public final class OrderListFragment extends RemindFragment {

	@Override
	String listPath() {
		return "/order/handled";
	}

	/** A handled housekeeping order opens without its accept and reject buttons (operate 1). */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OrderRecord order = (OrderRecord) orders.get(position);
		if ("H".equals(order.getService_process())) {
			Intent intent = new Intent(getActivity(), HouseKeepingService.class);
			intent.putExtra("order_id", order.getId());
			intent.putExtra("operate", 1);
			startActivity(intent);
		}
	}
}
