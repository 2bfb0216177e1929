/*
 * Handles a tap on a goods row's add button. It raises the row count and the total count view by
 * one. It adds the unit price to the total price kept in preferences under totleprice and shows
 * the new total. It then rewrites the goods entry in the cart preferences.
 */
package com.galvero.commercialtenant.adapter;

import android.view.View;

import com.galvero.commercialtenant.util.CommonUtils;

final class AddGoodsListener
		implements View.OnClickListener
{

	private final GoodsViewHolder holder;
	private final String price;
	private final String goodsId;
	private final String name;
	private final String image;
	private final String sku;
	final GoodsAdapter adapter;


	AddGoodsListener(GoodsAdapter _adapter, GoodsViewHolder _holder, String _price, String _goodsId,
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
		// 获得当前的数量，加1；
		int count = Integer.parseInt(holder.countView.getText().toString()) + 1;
		// Both counts are parsed from on-screen text, so each TextView must hold a plain integer
		// or parseInt throws.
		String totalCountStr = adapter.totalCountView.getText().toString();
		// 获取到原来的总件数，加1；
		int previousCount = Integer.parseInt(totalCountStr);

		// 设置商品的总件数；
		adapter.totalCountView.setText("" + (previousCount + 1));
		// 设置当前商品的件数；
		holder.countView.setText("" + count);

		// 获取从购物车中保存的总价格；
		float savePrice = adapter.totalPrefs.getFloat("totleprice", 0.0F);
		// 根据保存的总价格和现在商品的价格求和；
		float currentPrice = Float.parseFloat(price);
		float totalPrice = currentPrice + savePrice;
		adapter.totalPriceView.setText("￥" + CommonUtils.formatPrice((Float)null, totalPrice + ""));

		// 保存至购物车；
		adapter.totalEditor.putFloat("totleprice", totalPrice);
		adapter.totalEditor.commit();
		// The entry layout is count,shopId,name,price,image,sku. GoodsAdapter splits on this order
		// when it reads back fields 0 and 1.
		adapter.cartEditor.putString(goodsId, count + "," + adapter.shopId + ","
				+ name + "," + price + "," + image + "," + sku);
		adapter.cartEditor.commit();
	}
}
