/*
 * Caches the text, image and checkbox views of one IndentList row in the row's tag, so
 * IndentListAdapter can refill a recycled row without looking the views up again.
 */
package com.galvero.commercialtenant.activity.mine;

import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

final class IndentListViewHolder {
    final IndentListAdapter adapter;
    TextView nameView;
    TextView dateView;
    TextView stateView;
    TextView moneyView;
    TextView typeView;
    NetworkImageView imageView;
    CheckBox selectBox;

    IndentListViewHolder(final IndentListAdapter adapter) {
        this.adapter = adapter;
    }
}
