/*
 * Shows CaiGouList entries as rows with a name, a labelled address and a network image loaded
 * through the shared Volley ImageLoader. Each row's views are found once and kept in a
 * DistributionHolder set as the view's tag.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.CaiGouList;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

public final class DistributionAdapter extends BaseAdapter {

	private Context context;

	private List items;

	/**
	 * Shared Volley loader that fetches and caches the row images.
	 */
	private com.android.volley.toolbox.ImageLoader imageLoader;

	public DistributionAdapter(Context context, List items, com.android.volley.toolbox.ImageLoader imageLoader) {
		this.context = context;
		this.items = items;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DistributionHolder holder = null;

		// A row is inflated only when no recycled view is given; otherwise its holder comes from
		// the tag.
		if (convertView == null) {
			holder = new DistributionHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_distribution, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_disname);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_disaddress);// 地址
			holder.imageView = (NetworkImageView) convertView
					.findViewById(R.id.iv_icon);// 分店图片

			convertView.setTag(holder);
		} else {
			holder = (DistributionHolder) convertView.getTag();
		}

		// Every element of items must be a CaiGouList, or this cast throws.
		final CaiGouList curItem = (CaiGouList)items.get(position);

		holder.nameView.setText(curItem.getName());
		// The address text is placed after a fixed label.
		holder.addressView.setText("地址："+curItem.getAddress());

		String imagePath = curItem.getImage();
		// The whole image string is passed, not split on commas. An empty URL clears the view, so a
		// reused row drops its earlier image.
		imagePath = CommonUtils.buildFileUrl(context, imagePath, "1");
		// A non-empty built URL is handed to the NetworkImageView, which loads it through
		// imageLoader.
		if (!"".equals(imagePath)) {
			holder.imageView.setImageUrl(imagePath, imageLoader);
		} else {
			holder.imageView.setImageUrl(null, imageLoader);
		}

		return convertView;
	}

}
