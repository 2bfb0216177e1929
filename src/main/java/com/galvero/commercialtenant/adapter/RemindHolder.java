/*
 * Caches the delivery type, state, amount and order number views of a row.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.TextView;

final class RemindHolder {
	TextView typeView; // 送达方式
	TextView stateView; // 订单状态
	TextView moneyView; // 实付
	TextView orderNumView; // 订单编号
}
