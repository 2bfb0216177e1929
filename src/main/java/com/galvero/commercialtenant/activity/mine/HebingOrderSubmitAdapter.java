/*
 * List adapter for the submit screen. It reads straight from the activity's orderItems, so changes
 * to that list appear once the adapter is notified. Each row shows an order's distribute name and
 * an amount with a fixed suffix. Rows are recycled through a view holder kept in the view's tag.
 */
package com.galvero.commercialtenant.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;

// 提交页面的adapter
final class HebingOrderSubmitAdapter extends BaseAdapter {

    final HebingOrderSubmit activity;

    HebingOrderSubmitAdapter(final HebingOrderSubmit activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.orderItems.size();
    }

    @Override
    public final Object getItem(final int position) {
        return activity.orderItems.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
                              final ViewGroup parent) {

        View convertView1 = convertView;
        HebingOrderSubmitViewHolder holder = null;

        // A new row is inflated only when there is no view to recycle; the holder saved in the tag
        // avoids repeating the findViewById lookups on reuse.
        if (convertView == null) {
            holder = new HebingOrderSubmitViewHolder(this);

            convertView1 = LayoutInflater.from(activity)
                    .inflate(R.layout.item_hebing_submit, null);
            holder.nameView = (TextView) convertView1
                    .findViewById(R.id.tv_name);
            holder.moneyView = (TextView) convertView1
                    .findViewById(R.id.tv_money);
            convertView1.setTag(holder);
        } else {
            holder = (HebingOrderSubmitViewHolder) convertView1
                    .getTag();
        }

        final MyOrderFormItemBean order = (MyOrderFormItemBean) activity.orderItems
                .get(position);
        holder.nameView.setText(order.getDistribute_name());
        holder.moneyView.setText(order.getMoney() + "\u5143");
        // money is set first and replaced by final_money unless reply_time is exactly "0". For
        // example, with money 50 and final_money 45, reply_time "0" shows 50, and any other
        // reply_time, null included, shows 45.
        if (!"0".equals(order.getReply_time())) {
            holder.moneyView.setText(order.getFinal_money() + "\u5143");
        }
        return convertView1;
    }
}
