/*
 * Caches the views of one category tile. layout is the tile's background container, whose width
 * FoodTypeAdapter sets on inflation.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class FoodTypeViewHolder
{

	// 网络图片；
	NetworkImageView imageView;
	// 绿色的箭头；
	ImageView arrowView;
	// 布局；
	LinearLayout layout;
	// 类型的名称；
	TextView nameView;

	final FoodTypeAdapter adapter;


	FoodTypeViewHolder(FoodTypeAdapter adapter)
	{
		this.adapter = adapter;
	}
}
