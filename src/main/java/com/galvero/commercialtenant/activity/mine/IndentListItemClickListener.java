/*
 * Opens BbOrderFormDetail for a tapped order, passing its id, its service id and the whole item as
 * extras, and waits for a result under request code 10.
 */
package com.galvero.commercialtenant.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvero.commercialtenant.bean.MyOrderFormItemBean;

// 进入某个订单，打开订单详情页面
final class IndentListItemClickListener implements AdapterView.OnItemClickListener {
    final IndentList activity;

    IndentListItemClickListener(final IndentList activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view, final int position, final long id) {
        final Intent intent = new Intent(activity,
                BbOrderFormDetail.class);
        // The position is shifted down by one before indexing allOrders, so position 1 opens the
        // first order, while position 0 would index -1 and throw.
        final MyOrderFormItemBean item = (MyOrderFormItemBean) activity.allOrders
                .get(position - 1);
        final String orderId = item.getId();
        final String service_id = item.getService_id();
        intent.putExtra("oId", orderId);
        intent.putExtra("sId", service_id);
        intent.putExtra("myOrderForm", item);
        activity.startActivityForResult(intent, 10);
    }
}
