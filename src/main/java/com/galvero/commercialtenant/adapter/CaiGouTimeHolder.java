/*
 * Holds the time TextView of one row, reused through the row's tag.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.TextView;

final class CaiGouTimeHolder {
	TextView timeView;
}
