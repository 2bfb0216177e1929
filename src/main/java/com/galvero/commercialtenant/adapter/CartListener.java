/*
 * Click listener for a goods row's count layout, holding the GoodsAdapter that created it.
 */
package com.galvero.commercialtenant.adapter;

import android.view.View;

final class CartListener
		implements View.OnClickListener
{

	final GoodsAdapter adapter;


	CartListener(GoodsAdapter _adapter)
	{
		adapter = _adapter;
	}

	public final void onClick(View v)
	{
	}
}
