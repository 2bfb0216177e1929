/*
 * Adapter for the selectable order list on the IndentList screen, reading orderList and checkedMap
 * straight from the activity. Each row shows a name, the creation time, a fixed label when state
 * is "2", a price and a service type label from servicePrefs. It also shows an optional image and
 * a checkbox whose state comes from checkedMap. Rows are recycled through IndentListViewHolder
 * stored in the view tag, so every value set below must be reset for each position.
 */
package com.galvero.commercialtenant.activity.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;
import com.galvero.commercialtenant.util.CommonUtils;

// 订单列表的Adapter
final class IndentListAdapter extends BaseAdapter {
    final IndentList activity;

    /**
     * 主要设置listview展示的数据
     */
    IndentListAdapter(final IndentList activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count follows the activity's current orderList, which IndentListResponseListener
        // replaces on each selectable-list load.
        return activity.orderList.size();
    }

    @Override
    public final Object getItem(final int position) {
        return activity.orderList.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position,
                              final View convertView, final ViewGroup parent) {

        View convertView1 = convertView;
        IndentListViewHolder holder = null;
        if (convertView == null) {
            holder = new IndentListViewHolder(this);

            convertView1 = LayoutInflater.from(activity)
                    .inflate(R.layout.item_indentlist, null);
            holder.nameView = (TextView) convertView1
                    .findViewById(R.id.tv_name);
            holder.dateView = (TextView) convertView1
                    .findViewById(R.id.tv_date);
            holder.stateView = (TextView) convertView1
                    .findViewById(R.id.tv_state);
            holder.moneyView = (TextView) convertView1
                    .findViewById(R.id.tv_money);
            holder.typeView = (TextView) convertView1
                    .findViewById(R.id.tv_type);
            holder.imageView = (NetworkImageView) convertView1
                    .findViewById(R.id.iv_activity);
            holder.selectBox = (CheckBox) convertView1
                    .findViewById(R.id.cb_isselect);
            // These settings are applied only when the row is first inflated; recycled rows keep
            // them, so they need no repeat.
            holder.selectBox.setVisibility(View.VISIBLE);
            holder.nameView.setMaxEms(10);
            holder.nameView.setEllipsize(TextUtils.TruncateAt.END);
            convertView1.setTag(holder);
        } else {
            holder = (IndentListViewHolder) convertView1
                    .getTag();
        }

        final MyOrderFormItemBean bean = (MyOrderFormItemBean) activity.orderList
                .get(position);
        final String imaUrl = bean.getDistribute_image();
        // checkedMap must hold an entry for every position; a missing one unboxes null and throws
        // NullPointerException.
        holder.selectBox.setChecked((Boolean) activity.checkedMap
                .get(position));
        // The state text is cleared first so a recycled row never keeps the label from another
        // order.
        holder.stateView.setText("");
        if ("2".equals(bean.getState())) {
            holder.stateView.setText("\u5f85\u4ed8\u6b3e");
        }
        // 设置日期，格式为yyyy-MM-dd HH:mm
        holder.dateView.setText(CommonUtils.formatTimestamp(
                bean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        holder.nameView.setText(bean.getDistribute_name());
        // reply_time "0" shows money and anything else shows final_money; the chosen string must
        // parse as a float, or parseFloat throws. For example, final_money "45" is passed through
        // formatPrice and shown after the fixed prefix.
        if ("0".equals(bean.getReply_time())) {
            holder.moneyView.setText("\uffe5"
                    + CommonUtils.formatPrice(Float.valueOf(Float
                    .parseFloat(bean.getMoney())), ""));
        } else {
            holder.moneyView.setText("\uffe5"
                    + CommonUtils.formatPrice(Float.valueOf(Float
                    .parseFloat(bean.getFinal_money())), ""));
        }
        // 用","隔开的，取第一项
        final String[] s2 = activity.servicePrefs.getString(
                bean.getService_id(), "").split(",");
        // servicePrefs maps a service_id to a comma-separated string. A missing key gives "",
        // which splits into one empty item, so the label shows as "()" instead of failing.
        holder.typeView.setText("(" + s2[0] + ")");

        final boolean hasImage = imaUrl != null;
        final boolean notEmpty = !"".equals(imaUrl) & !"null".equals(imaUrl);
        // An image is loaded only when imaUrl is non-null, not empty and not the text "null". Only
        // the first comma-separated entry is used. Without one, a reused row drops its earlier
        // image.
        if (hasImage & notEmpty) {
            final String url = CommonUtils.buildFileUrl(activity,
                    imaUrl.split(",")[0], "1");
            // If buildFileUrl gives an empty string, setImageUrl is skipped and the view keeps the
            // URL it had before.
            if (!"".equals(url)) {
                holder.imageView.setImageUrl(url,
                        activity.imageLoader);
            }
        } else {
            holder.imageView.setImageUrl(null, activity.imageLoader);
        }
        return convertView1;
    }
}
