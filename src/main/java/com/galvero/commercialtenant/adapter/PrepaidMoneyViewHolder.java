/*
 * Caches the single amount TextView of a prepaid tile for PrepaidMoneyAdapter's recycled rows.
 */
package com.galvero.commercialtenant.adapter;

import android.widget.TextView;

final class PrepaidMoneyViewHolder
{

	// 显示预支付金额的文本框；
	TextView moneyView;

	final PrepaidMoneyAdapter adapter;

	PrepaidMoneyViewHolder(PrepaidMoneyAdapter adapter)
	{
		this.adapter = adapter;
	}
}
