/*
 * Caches the image, name, quantity, unit price and total views of one goods row.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class OrderGoodsHolder {
	NetworkImageView imageView; // 商品图片
	TextView goodsNameView; // 商品名称
	TextView numView; // 数量
	TextView priceView; // 单价
	TextView totalView; // 总价
}
