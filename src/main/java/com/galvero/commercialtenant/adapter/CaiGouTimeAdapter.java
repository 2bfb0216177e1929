/*
 * Binds a list of time strings to rows holding a single TextView, and marks the row chosen through
 * setSelectedPosition by disabling its view. Recycled rows reuse a holder stored in the view tag.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvero.commercialtenant.R;

import java.util.List;

public final class CaiGouTimeAdapter extends BaseAdapter {

	private List items;

	private Context context;

	/**
	 * Starts at 0, so the first entry is disabled until another position is set.
	 */
	private int selectedPosition = 0;

	public CaiGouTimeAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * Does not call notifyDataSetChanged, so the new choice appears only when rows are rebound.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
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
		CaiGouTimeHolder holder = null;

		if (convertView == null) {
			holder = new CaiGouTimeHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_caigou_select_time, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (CaiGouTimeHolder) convertView.getTag();
		}

		// Re-enabled first because a recycled row may still be disabled from the position it
		// showed before.
		holder.timeView.setEnabled(true);

		// the selected entry is shown disabled
		if (selectedPosition == position) {
			holder.timeView.setEnabled(false);
		}

		// Each item must be a CharSequence, or this cast throws.
		holder.timeView.setText((CharSequence) items.get(position));

		return convertView;
	}

}
