/*
 * Handles a tap on a goods row's reduce button, mirroring AddGoodsListener. When the row count is
 * above zero, it lowers the row count and the total count by one. It subtracts the unit price from
 * the stored totleprice and shows the result. It then rewrites or removes the cart entry.
 */
package com.galvero.commercialtenant.adapter;

import android.view.View;

import com.galvero.commercialtenant.util.CommonUtils;

final class ReduceGoodsListener
		implements View.OnClickListener
{
	private final GoodsViewHolder holder;
	private final String price;
	private final String goodsId;
	private final String name;
	private final String image;
	private final String sku;
	final GoodsAdapter adapter;


	ReduceGoodsListener(GoodsAdapter _adapter, GoodsViewHolder _holder, String _price, String _goodsId,
			String _name, String _image, String _sku)
	{
		adapter = _adapter;
		holder = _holder;
		price = _price;
		goodsId = _goodsId;
		name = _name;
		image = _image;
		sku = _sku;
	}

	public final void onClick(View v)
	{
		int count = Integer.parseInt(holder.countView.getText().toString());
		// At zero the tap changes nothing, so the row count never drops below zero.
		if (count > 0)
		{
			count--;
			holder.countView.setText("" + count);

			float savePrice = adapter.totalPrefs.getFloat("totleprice", 0.0F);
			float currentPrice = Float.parseFloat(price);
			// Example: a stored total of 25.0 and a price of 8.5 give 16.5, which is shown and
			// saved as the new total.
			float totalPrice = savePrice - currentPrice;

			if (totalPrice < 30.0F)
			{
				if ("h".equals(adapter.category))
				{
				}
			}
			adapter.totalPriceView.setText("￥" + CommonUtils.formatPrice((Float)null, totalPrice + ""));

			//减少购物车数量;
			String totalCountStr = adapter.totalCountView.getText().toString();
			// 获取到原来的总件数，减1；
			int previousCount = Integer.parseInt(totalCountStr);
			adapter.totalCountView.setText("" + (previousCount - 1));

			//保存当前总金额
			adapter.totalEditor.putFloat("totleprice", totalPrice);
			adapter.totalEditor.commit();

			// When the count reaches 0, the goods id is removed from the cart, so GoodsAdapter
			// finds no entry and shows 0.
			if (count != 0)
			{
				adapter.cartEditor.putString(goodsId, count + "," + adapter.shopId + ","
						+ name + "," + price + "," + image + "," + sku);
				adapter.cartEditor.commit();
			}
			else
			{
				adapter.cartEditor.remove(goodsId);
				adapter.cartEditor.commit();
			}
		}
	}
}
