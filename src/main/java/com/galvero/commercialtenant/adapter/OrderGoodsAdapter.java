/*
 * Lists the goods of an order, each a Map of string values, with name, unit price, quantity with
 * unit, line total and image. While collapsed the adapter reports at most two rows, and
 * setCollapsed switches to the full list. Views are cached per row in an OrderGoodsHolder tag.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;
import java.util.Map;

public final class OrderGoodsAdapter extends BaseAdapter {

	private List items;

	private Context context;
	
	private com.android.volley.toolbox.ImageLoader imageLoader;
	
	// 订单商品是否缩起
	private boolean collapsed = true;
	
	public OrderGoodsAdapter(List items, Context context, com.android.volley.toolbox.ImageLoader imageLoader) {
		this.items = items;
		this.context = context;
		this.imageLoader = imageLoader;
	}
	
	/**
	 * Changes only what getCount returns and does not call notifyDataSetChanged itself.
	 */
	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}
	
	@Override
	public int getCount() {
		// Caps the count at two while collapsed: 5 goods show 2 rows, 1 good shows 1.
		if (this.collapsed) {
			return items.size() > 2 ? 2 : items.size();
		} else {
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Indexes the full list, so positions beyond the collapsed count can still be read here.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderGoodsHolder holder = null;

		if (convertView == null) {
			holder = new OrderGoodsHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_orderform_goodsitem, null);
			holder.goodsNameView = (TextView) convertView
					.findViewById(R.id.tv_goodsname);// 商品名称
			holder.numView = (TextView) convertView
					.findViewById(R.id.tv_num);// 数量
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_singleprice);// 单价
			holder.totalView = (TextView) convertView
					.findViewById(R.id.tv_totleprice);// 总价
			holder.imageView = (NetworkImageView) convertView
					.findViewById(R.id.iv_goods);// 商品图片

			convertView.setTag(holder);
		} else {
			holder = (OrderGoodsHolder) convertView.getTag();
		}

		// Values are read as strings under fixed keys; a price or count that is not numeric makes
		// parsing throw.
		float price = Float.parseFloat((String)((Map)items.get(position)).get("goodprice"));
		int quantity = Integer.parseInt((String)((Map)items.get(position)).get("goodnum"));
		String unit = (String)((Map)items.get(position)).get("goodsku");
		String imagePath = (String)((Map)items.get(position)).get("goodimage");
		
		holder.goodsNameView.setText((CharSequence)((Map)items.get(position)).get("goodname"));
		holder
				.priceView
				.setText("￥"
						+ CommonUtils.formatPrice(Float
								.valueOf(price), ""));
		// The count is followed by the unit text from "goodsku", so 3 with unit "kg" shows "×3kg".
		holder.numView.setText("×" + quantity +unit);
		// The line total is computed in float as price times quantity, so 2.5 × 3 gives 7.5 before
		// formatting.
		holder.totalView
				.setText("￥"
						+ CommonUtils.formatPrice(Float
								.valueOf(price * quantity), ""));
		
		// The "null" string counts as no image, and only the first comma-separated path is loaded.
		// Without one, a reused row drops its earlier image.
		boolean imageFlag = (imagePath != null) & (!"".equals(imagePath))
		& (!"null".equals(imagePath));
if (imageFlag) {
	String url = CommonUtils.buildFileUrl(context, imagePath
			.split(",")[0], "1");
	if (!"".equals(url)) {
		holder.imageView.setImageUrl(url, imageLoader);
		
		// Fades each bound image in from transparent over 700 ms.
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(700);
		holder.imageView.startAnimation(animation);
	}
} else {
	holder.imageView.setImageUrl(null, imageLoader);
}

		return convertView;
	}
}
