/*
 * Binds category keys to tiles on the shopping screen, each showing a name and an image. Each list
 * item is a String key looked up in the given SharedPreferences. The stored value is a
 * comma-separated record with the name in field 0 and an image path in field 2. Tile widths are
 * set once, when a row is first inflated, so that four tiles share the screen width minus 40dp.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.DensityUtils;

import java.util.List;

/**
 * 购物页面分类信息的适配器；
 */
public final class FoodTypeAdapter
		extends BaseAdapter
{

	// 用户默认选择的条目位置，确定那个条目的背景为绿色；
	private int selectedPosition = 0;
	private Context context;
	// 所有的分类信息；
	private List types;
	// 当前分类的类型；
	private int categoryId;
	// 屏幕的宽度；
	private int screenWidth;
	// 获取SharedPreferences的preferences；
	private SharedPreferences preferences;
	private ImageLoader imageLoader;

	/**
	 * categoryId is compared with AppConfig.highlightedCategory to decide whether the selected
	 * tile is highlighted at all.
	 */
	public FoodTypeAdapter(int _categoryId, Context _context, int _screenWidth, List _types,
			SharedPreferences _preferences,
			ImageLoader _imageLoader)
	{
		context = _context;
		types = _types;
		categoryId = _categoryId;
		screenWidth = _screenWidth;
		preferences = _preferences;
		imageLoader = _imageLoader;
	}

	/**
	 * Only stores the index; rows pick it up the next time they are bound.
	 */
	public final void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	@Override
	public final int getCount()
	{
		return types.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return types.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		FoodTypeViewHolder holder;

		if (convertView == null)
		{
			holder = new FoodTypeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_buyfood_type, null);
			holder.nameView = ((TextView)convertView.findViewById(R.id.tv_type));
			holder.layout = ((LinearLayout)convertView.findViewById(R.id.ll_bg));
			holder.imageView = ((NetworkImageView)convertView.findViewById(R.id.iv_title));
			holder.arrowView = ((ImageView)convertView.findViewById(R.id.iv_greenarraw));
			// If dp2px returns 120 for 40dp, a 1080 px screen gives (1080 - 120) / 4 = 240 px per
			// tile. Integer division drops any remainder.
			int itemWidth = (screenWidth - DensityUtils.dp2px(context, 40.0F)) / 4;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.layout.getLayoutParams();
			params.width = itemWidth;
			holder.layout.setLayoutParams(params);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FoodTypeViewHolder)convertView.getTag();
		}

		// A key missing from preferences yields the empty default, and the tile then keeps
		// whatever name and image the recycled row last showed.
		String value = preferences.getString((String)types.get(position), "");

		if (!"".equals(value))
		{
			// The stored value needs at least three comma-separated fields; field 1 is not read
			// here.
			String[] splits = value.split(",");
			holder.nameView.setText(splits[0]);
			String url = CommonUtils.buildFileUrl(context, splits[2], "1");
			// Loading is skipped when buildFileUrl returns an empty string.
			if (!"".equals(url))
			{
				holder.imageView.setImageUrl(url, imageLoader);
			}
		}

		// 当前选中项目的背景色变为绿色，并显示箭头；
		if ((position == selectedPosition) && (categoryId == AppConfig.highlightedCategory))
		{
			// The highlight needs both the selected position and categoryId equal to
			// AppConfig.highlightedCategory; otherwise every row gets the plain background.
			holder.layout.setBackgroundResource(R.drawable.buyfood_conor_select);
			holder.arrowView.setVisibility(View.VISIBLE);
		}
		else
		{
		    // 显示默认的背景
			holder.layout.setBackgroundResource(R.drawable.buyfood_conor_unselect);
			// INVISIBLE keeps the arrow's space, so selected and plain tiles keep the same layout.
			holder.arrowView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
