/*
 * Handles the JSON string replies for the IndentList screen. With requestType 0, it appends the
 * parsed orders to allOrders, then either builds a new OrderFormAdapter or notifies the existing
 * one, and ends the pull-to-refresh. With any other type, it replaces orderList, resets checkedMap
 * to unchecked and installs a new IndentListAdapter on payListView. A non-zero info.result goes to
 * handleErrorCode. The loading dialog is closed after the try, so it also closes after a
 * JSONException.
 */
package com.galvero.commercialtenant.activity.mine;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.adapter.OrderFormAdapter;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 数据获取的响应监听
final class IndentListResponseListener implements Response.Listener {
    final IndentList activity;
    private final int requestType;

    /**
     * 数据获取成功之后的监听
     * @param requestType 请求的类型：0为加载订单列表，其它为加载可勾选的订单列表
     */
    IndentListResponseListener(final IndentList activity,
                               final int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    // 一个繁杂的因为不同的请求数据处理是不一样的数据处理回掉函数
    @Override
    public final void onResponse(final Object object) {
        final String response = (String) object;
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final JSONObject info = jsonObject.getJSONObject("info");
            final int result = info.getInt("result");
            if (result == 0) {
                if (requestType == 0) {
                    if (jsonObject.has("data")) {
                        final String string = jsonObject
                                .getString("data");
                        final List orderItems = JSON.parseArray(string,
                                        MyOrderFormItemBean.class);
                        // Orders are appended rather than replacing the list, so each page adds to
                        // the rows already held.
                        activity.allOrders.addAll(orderItems);
                    }
                    // When hasMore is true, a fresh OrderFormAdapter is built over all of
                    // allOrders and setupListView runs again. Otherwise orderAdapter must already
                    // exist, because only notifyDataSetChanged is called.
                    if (activity.hasMore) {
                        activity.orderAdapter = new OrderFormAdapter(
                                activity.allOrders, activity,
                                activity.imageLoader,
                                activity.orderPrefs,
                                activity.servicePrefs);
                        activity.listView
                                .setAdapter(activity.orderAdapter);
                        activity.setupListView();
                    } else {
                        activity.orderAdapter.notifyDataSetChanged();
                    }
                    activity.refreshListView.onRefreshComplete();
                } else {
                    if (jsonObject.has("data")) {
                        final String string = jsonObject
                                .getString("data");
                        // orderList is replaced, and checkedMap gets false for each index from 0
                        // to size-1; for example, three orders give keys 0, 1 and 2. Keys left
                        // from a longer earlier list are not removed.
                        activity.orderList = JSON.parseArray(string,
                                        MyOrderFormItemBean.class);
                        for (int i = 0; i < activity.orderList.size(); i++) {
                            activity.checkedMap.put(i, false);
                        }
                    }
                    // Without a data key, orderList keeps its earlier value, which must be
                    // non-null for this size check. An empty list shows the no-data layout and
                    // hides payListView, but the adapter is still set.
                    if (activity.orderList.size() == 0) {
                        activity.noDataLayout
                                .setVisibility(View.VISIBLE);
                        activity.payListView
                                .setVisibility(View.GONE);
                    }
                    activity.listAdapter = new IndentListAdapter(
                            activity);
                    activity.payListView
                            .setAdapter(activity.listAdapter);
                }
            } else {
                CommonUtils.handleErrorCode(activity,
                        result, info.getString("msg"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        activity.loadingDialog.dismiss();
    }
}
