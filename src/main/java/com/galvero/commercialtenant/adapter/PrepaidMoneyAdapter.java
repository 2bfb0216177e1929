/*
 * Lists prepaid amounts from PrepaidMoney items as text tiles, one of which is drawn as selected
 * with a different border and green text. selectedPosition starts at 0 through the int default, so
 * the first tile is selected until setSelectedPosition changes it.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.PrepaidMoney;

import java.util.List;

public final class PrepaidMoneyAdapter
		extends BaseAdapter
{

	// 默认选择的选项的位置，默认是第一个；
	private int selectedPosition;
	private Context context;
	// 预支付金额信息的集合；
	private List items;


	public PrepaidMoneyAdapter(List _items, Context _context)
	{
		items = _items;
		context = _context;
	}

	/**
	 * Only stores the index; the tiles change once they are bound again.
	 */
	public final void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PrepaidMoneyViewHolder holder;

		if (convertView == null)
		{
			holder = new PrepaidMoneyViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_prepaid_money, null);
			holder.moneyView = ((TextView)convertView.findViewById(R.id.tv_money));
			convertView.setTag(holder);
		}
		else
		{
			holder = (PrepaidMoneyViewHolder)convertView.getTag();
		}

		// 未选中时的背景；
		holder.moneyView.setBackgroundResource(R.drawable.textview_borderthree);
		// 未选中时的文字颜色；
		holder.moneyView.setTextColor(context.getResources().getColor(R.color.color_text_title));

		// Unselected styling is applied first on every bind, so a recycled tile that was selected
		// loses its highlight before this check.
		if (selectedPosition == position)
		{
		    // 选中的方式选中；
			holder.moneyView.setBackgroundResource(R.drawable.textview_bordertwo);
			// 选中时的文字颜色；
			holder.moneyView.setTextColor(context.getResources().getColor(R.color.all_green));
		}
		// The text is the item's getMoney_buy value followed by 元, so 50 shows as 50元.
		holder.moneyView.setText(((PrepaidMoney)items.get(position)).getMoney_buy() + "元");
		return convertView;
	}
}
