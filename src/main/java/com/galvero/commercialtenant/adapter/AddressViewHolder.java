/*
 * Caches the views of one address row so AddressListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AddressViewHolder
{
	// 用户名；
	TextView nameView;
	// 用户的地址；
	TextView addressView;
	// 用户的手机号码；
	TextView phoneView;
	// 编辑按钮；
	LinearLayout editLayout;
	// 选择的状态；
	ImageView stateView;

	final AddressListAdapter adapter;


	AddressViewHolder(AddressListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
