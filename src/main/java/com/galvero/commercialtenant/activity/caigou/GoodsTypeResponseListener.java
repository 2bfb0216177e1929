/*
 * Handles two DistributionClassify replies, chosen by type: 0 delivers the goods-type list and 1
 * delivers one batch of goods. A type reply rebuilds the type list, selects its first entry,
 * requests that type's goods through loadGoods, and clears the goods on screen. A goods reply
 * appends to goodsItems and either creates GoodsAdapter on the first load or refreshes the
 * existing one. A non-zero result closes the loading dialog and passes the code and message to
 * CommonUtils.handleError.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.adapter.GoodsAdapter;
import com.galvero.commercialtenant.bean.GoodsItemBean;
import com.galvero.commercialtenant.bean.GoodsType;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class GoodsTypeResponseListener implements Response.Listener {
    final DistributionClassify classify;
    private final int type;
    /**
     * extra is passed unchanged to the GoodsAdapter built on the first goods reply.
     */
    private final String extra;

    GoodsTypeResponseListener(DistributionClassify classify1, int i, String s) {
        classify = classify1;
        type = i;
        extra = s;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            // Here info must be a nested JSON object; a string value throws and ends up in the
            // catch.
            JSONObject info = jsonobject.getJSONObject("info");
            int j = info.getInt("result");
            if (j == 0) {
                if (type == 0) {
                    // An empty type list counts as no data.
                    if (jsonobject.has("data") && jsonobject.getJSONArray("data").length() > 0) {
                        String s2 = jsonobject.getString("data");
                        classify.goodsTypes = JSON.parseArray(s2, GoodsType.class);
                        classify.typeListAdapter = new GoodsTypeAdapter(classify, classify, classify.goodsTypes);
                        classify.orderTypeList.setAdapter(classify.typeListAdapter);
                        // The first type becomes the selection and its goods load at once.
                        classify.typeId = ((GoodsType)classify.goodsTypes.get(0)).getId();
                        classify.typeName = ((GoodsType)classify.goodsTypes.get(0)).getName();
                        classify.goodsTypeView.setText(classify.typeName);
                        classify.loadGoods(classify.typeId, classify.serviceId);
                    } else {
                        classify.goodsTypeView.setText("");
                        classify.orderTypeList.setAdapter(null);
                    }
                    // Old goods are dropped only when an adapter already exists. Since the next
                    // type-1 reply appends, this keeps the previous type's goods out of the new
                    // list.
                    if (classify.goodsAdapter != null) {
                        classify.goodsItems.clear();
                        classify.goodsAdapter.notifyDataSetChanged();
                    }
                } else
                if (1 == type) {
                    if (jsonobject.has("data")) {
                        String s4 = jsonobject.getString("data");
                        List list = JSON.parseArray(s4, GoodsItemBean.class);
                        if (list != null) {
                            classify.goodsItems.addAll(list);
                        }
                        // firstLoad stays true until the first goods reply builds the adapter.
                        // ResetSelectionListener sets it true again, so a newly chosen service
                        // gets a new adapter.
                        if (classify.firstLoad) {
                            classify.firstLoad = false;
                            classify.goodsAdapter = new GoodsAdapter(classify, classify.goodsItems, classify.imageLoader, classify.userId, classify.goodsEditor, classify.priceEditor, extra, classify.goodsPrefs, classify.pricePrefs, classify.totalPriceView, classify.expressMoneyView, classify.totalNumView, "h");
                            classify.goodsListView.setAdapter(classify.goodsAdapter);
                        } else {
                            classify.goodsAdapter.notifyDataSetChanged();
                        }
                    }
                    // The refresh ends after any successful goods reply, whether or not it had
                    // data.
                    classify.goodsList.onRefreshComplete();
                }
            } else {
                classify.loadingDialog.dismiss();
                String s5 = info.getString("msg");
                CommonUtils.handleError(classify, j, s5);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        classify.loadingDialog.dismiss();
    }
}
