/*
 * Caches the image, name and address views of one distribution row.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class DistributionHolder {
	NetworkImageView imageView; // 分店图片
	TextView nameView; // 分店名称
	TextView addressView; // 地址
}
