package com.galvero.commercialtenant.fragment;

import android.view.View;
import android.widget.AdapterView;

/** Records tab: the merchant's handled orders, listed like the new ones. */
public final class OrderListFragment extends RemindFragment {

	@Override
	String listPath() {
		return "/order/handled";
	}

	/** Records are only listed. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
