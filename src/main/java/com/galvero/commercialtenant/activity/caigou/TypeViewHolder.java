/*
 * Holds the title and green-bar views of one GoodsTypeAdapter row, kept as the row's tag so
 * recycled rows skip findViewById.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.widget.ImageView;
import android.widget.TextView;

final class TypeViewHolder {
    final GoodsTypeAdapter adapter;
    ImageView greenBar;
    TextView title;

    TypeViewHolder(GoodsTypeAdapter goodstypeadapter) {
        adapter = goodstypeadapter;
    }
}
