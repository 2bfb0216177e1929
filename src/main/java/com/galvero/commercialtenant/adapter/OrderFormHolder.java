/*
 * Caches the views of one order row: shop image, name, order time, state text and icon, amount and
 * delivery type.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class OrderFormHolder {
	NetworkImageView activityImage; // 商家图片
	TextView nameView; // 商家名称
	TextView dateView; // 下单时间
	TextView stateView; // 状态码
	TextView moneyView; // 金额
	TextView typeView; // 配送类型
	ImageView stateIcon; // 状态码图标
}
