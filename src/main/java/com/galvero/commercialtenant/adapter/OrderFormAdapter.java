/*
 * Binds MyOrderFormItemBean orders to rows showing shop name, order time, a state label or icon,
 * an amount, a delivery type and a shop image. State text and delivery type come from the two
 * SharedPreferences passed in, keyed by the order's state code and service id. Views are found
 * once per inflated row and kept in an OrderFormHolder tag.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

public final class OrderFormAdapter extends BaseAdapter {

	private List items;

	private Context context;
	
	private com.android.volley.toolbox.ImageLoader imageLoader;

	/**
	 * Maps a state code to the text shown for states other than "2" and "5".
	 */
	private SharedPreferences statePrefs;

	/**
	 * Maps a service id to a comma-separated value whose first field is the delivery type.
	 */
	private SharedPreferences servicePrefs;

	public OrderFormAdapter(List items, Context context, com.android.volley.toolbox.ImageLoader imageLoader,
							SharedPreferences statePrefs, SharedPreferences servicePrefs) {
		this.items = items;
		this.context = context;
		this.imageLoader = imageLoader;
		this.statePrefs = statePrefs;
		this.servicePrefs = servicePrefs;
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
		OrderFormHolder holder = null;

		if (convertView == null) {
			holder = new OrderFormHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_indentlist, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_name);// 商家名称
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_date);// 下单时间
			holder.stateView = (TextView) convertView
					.findViewById(R.id.tv_state);// 状态码
			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.iv_state);// 状态码图标
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tv_money);// 金额
			holder.typeView = (TextView) convertView
					.findViewById(R.id.tv_type);
			holder.activityImage = (NetworkImageView) convertView
					.findViewById(R.id.iv_activity);// 商家图片

			convertView.setTag(holder);
		} else {
			holder = (OrderFormHolder) convertView.getTag();
		}

		// Every element must be a MyOrderFormItemBean, or this cast throws.
		final MyOrderFormItemBean curItem = ((MyOrderFormItemBean) items
				.get(position));
		String imageurl = curItem.getDistribute_image();

		// Both are reset first because a recycled row may still carry the icon or text of another
		// order.
		holder.stateIcon.setVisibility(View.GONE);
		holder.stateView.setText("");
		
		// Code "2" gets fixed text, "5" shows only the icon, and any other code is looked up,
		// giving empty text when the key is missing.
		if ("2".equals(curItem.getState())) {
			holder.stateView.setText("待付款");
		} else if ("5".equals(curItem.getState())) {
			holder.stateIcon.setVisibility(View.VISIBLE);
		} else {
			holder.stateView.setText(this.statePrefs.getString(curItem
					.getState(), ""));
		}

		holder.dateView.setText(CommonUtils.formatTimestamp(curItem
				.getCreate_time(), "yyyy-MM-dd HH:mm"));
		holder.nameView.setText(curItem.getDistribute_name());
		// A reply time of "0" shows money and any other value shows final_money; either must parse
		// as a float or parseFloat throws.
		if ("0".equals(curItem.getReply_time())) {
			holder.moneyView
					.setText("￥"
							+ CommonUtils.formatPrice(Float.valueOf(Float
									.parseFloat(curItem.getMoney())), ""));
		} else {
			holder
					.moneyView
					.setText("￥"
							+ CommonUtils.formatPrice(Float.valueOf(Float
									.parseFloat(curItem.getFinal_money())), ""));
		}

		String peisongType = servicePrefs
				.getString(curItem.getService_id(), "");
		// Only the first comma field is kept, so "a,b" shows "(a)" and an id missing from the
		// preferences shows "()".
		String peisongType1 = peisongType.split(",")[0];

		holder.typeView.setText("(" + peisongType1 + ")");

		// The "null" string counts as no image. The & operator evaluates all three tests; none of
		// them dereferences imageurl. Without one, a reused row drops its earlier image.
		boolean isNotNullFlag = (imageurl != null) & (!"".equals(imageurl))
				& (!"null".equals(imageurl));
		if (isNotNullFlag) {
			imageurl = CommonUtils.buildFileUrl(
							context, imageurl.split(",")[0], "1");

			if (!"".equals(imageurl)) {
				holder.activityImage.setImageUrl(imageurl, imageLoader);

				// Fades the image in from transparent over 700 ms each time the row is bound.
				Animation animation = new AlphaAnimation(0, 1);
				animation.setDuration(700);
				holder.activityImage.startAnimation(animation);
			}
		} else {
			holder.activityImage.setImageUrl(null, imageLoader);
		}
		return convertView;
	}
}
