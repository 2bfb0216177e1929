/*
 * Holds the two text views of one submit-screen row, cached in the row's tag by
 * HebingOrderSubmitAdapter for reuse.
 */
package com.galvero.commercialtenant.activity.mine;

import android.widget.TextView;

final class HebingOrderSubmitViewHolder {
    final HebingOrderSubmitAdapter adapter;
    TextView nameView;
    TextView moneyView;

    HebingOrderSubmitViewHolder(final HebingOrderSubmitAdapter adapter) {
        this.adapter = adapter;
    }
}
