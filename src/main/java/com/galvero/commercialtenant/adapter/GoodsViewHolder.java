/*
 * Caches the views of one product row; AddGoodsListener and ReduceGoodsListener read and update
 * countView directly through it.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class GoodsViewHolder
{
	LinearLayout countLayout;
	// 商品的数量；
	TextView countView;
	LinearLayout addButton;
	// 商品的名字；
	TextView nameView;
	TextView priceView;
	NetworkImageView imageView;
	LinearLayout reduceButton;

	final GoodsAdapter adapter;


	GoodsViewHolder(GoodsAdapter adapter)
	{
		this.adapter = adapter;
	}
}
