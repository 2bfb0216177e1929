/*
 * Keeps one row's time TextView so recycled rows skip the lookup.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.TextView;

final class SelectTimeHolder {
	TextView timeView;
}
