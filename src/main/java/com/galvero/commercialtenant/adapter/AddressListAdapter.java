/*
 * Binds a list of AddressListItemInfo entries to address rows, marking one row as selected with a
 * different icon. Each row's edit area gets an AddressClickListener that reports the row position
 * through the shared Handler, so the code owning that handler decides what editing does.
 * setSelectedPosition only changes the stored index, and rows show the new mark the next time
 * getView binds them.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.AddressListItemInfo;

import java.util.List;

/**
 * 地址管理的适配器；
 */
public final class AddressListAdapter
		extends BaseAdapter
{

	// 默认选择的条目；
	private int selectedPosition = 0;
	private Context context;
	// 所有的地址信息；
	private List addresses;
	/**
	 * Package-visible so AddressClickListener can post edit messages to it.
	 */
	Handler handler;
	/**
	 * Holds the holder of the most recently bound row; getView reassigns it on every call.
	 */
	private AddressViewHolder holder;


	public AddressListAdapter(Context _context, List _addresses, Handler _handler)
	{
		context = _context;
		handler = _handler;
		addresses = _addresses;
	}

	public final void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	@Override
	public final int getCount()
	{
		return addresses.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// Returns the position itself boxed as an Integer, not the address entry.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			holder = new AddressViewHolder(this);
			// Inflated with a null parent, so layout parameters on the row's root element in the
			// XML are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bj_addressmanage, null, false);
			holder.nameView = ((TextView)convertView.findViewById(R.id.tv_username));
			holder.addressView = ((TextView)convertView.findViewById(R.id.tv_useraddress));
			holder.phoneView = ((TextView)convertView.findViewById(R.id.tv_userphone));
			holder.editLayout = ((LinearLayout)convertView.findViewById(R.id.ll_editaddress));
			holder.stateView = ((ImageView)convertView.findViewById(R.id.iv_state));
			convertView.setTag(holder);
		}
		else
		{
			holder = (AddressViewHolder)convertView.getTag();
		}

		if (selectedPosition == position)
		{
			//设置了选中的地址之后改变选中图标
			holder.stateView.setImageResource(R.drawable.address_select1);
		}
		else
		{
			//设置为未选择默认的图片
			holder.stateView.setImageResource(R.drawable.address_select2);
		}

		// The list must hold AddressListItemInfo objects, or the cast fails.
		holder.nameView.setText(((AddressListItemInfo)addresses.get(position)).getName());
		holder.addressView.setText(((AddressListItemInfo)addresses.get(position)).getAddress());
		holder.phoneView.setText(((AddressListItemInfo)addresses.get(position)).getPhone());

		//设置监听器
		holder.editLayout.setOnClickListener(new AddressClickListener(this, position));

		return convertView;
	}
}
