/*
 * Binds GoodsItemBean items to product rows showing an image, a name, the price per unit and an
 * in-cart count. It wires each row's add and reduce buttons to listeners that edit the cart. The
 * cart lives in two preference stores. cartPrefs maps a goods id to a comma-joined entry whose
 * field 0 is the count and field 1 the shop id. totalPrefs holds the running total price. The
 * listeners reach the shared editors, total views and shopId through this adapter's
 * package-visible fields.
 */
package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.GoodsItemBean;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

/**
 * 所有商品的适配器
 */
public final class GoodsAdapter
		extends BaseAdapter
{
	private Context context;
	// 所有的商品信息；
	private List goods;
	private String cartName;
	/**
	 * Used by AddGoodsListener and ReduceGoodsListener to write or remove a goods entry.
	 */
	SharedPreferences.Editor cartEditor;

	TextView totalPriceView;
	private TextView summaryView;

	TextView totalCountView;

	/**
	 * Editor for the totleprice float, which both listeners read from totalPrefs and write back
	 * after each click.
	 */
	SharedPreferences.Editor totalEditor;
	private SharedPreferences cartPrefs;
	SharedPreferences totalPrefs;

	private ImageLoader imageLoader;
	/**
	 * Stored in each cart entry and compared on read, so a count saved under another shop shows as
	 * 0 here.
	 */
	String shopId;
	String category;

	public GoodsAdapter(Context _context, List _goods, ImageLoader _imageLoader, String _cartName,
			SharedPreferences.Editor _cartEditor, SharedPreferences.Editor _totalEditor,
			String _shopId, SharedPreferences _cartPrefs, SharedPreferences _total,
			TextView _totalPriceView, TextView _summaryView, TextView _totalCountView,
			String _category)
	{
		context = _context;
		goods = _goods;
		imageLoader = _imageLoader;
		cartName = _cartName;
		cartEditor = _cartEditor;
		totalEditor = _totalEditor;
		shopId = _shopId;
		totalPriceView = _totalPriceView;
		summaryView = _summaryView;
		cartPrefs = _cartPrefs;
		totalPrefs = _total;
		totalCountView = _totalCountView;
		category = _category;
	}

	@Override
	public final int getCount()
	{
		return goods.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return goods.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		GoodsViewHolder holder;
		if (convertView == null)
		{
			holder = new GoodsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods3, null);
			holder.imageView = ((NetworkImageView)convertView.findViewById(R.id.iv_goods));
			holder.nameView = ((TextView)convertView.findViewById(R.id.tv_goodsname));
			holder.countView = ((TextView)convertView.findViewById(R.id.tv_goodsnum));
			holder.priceView = ((TextView)convertView.findViewById(R.id.tv_price));
			holder.addButton = ((LinearLayout)convertView.findViewById(R.id.ll_add));
			holder.reduceButton = ((LinearLayout)convertView.findViewById(R.id.ll_reduce));
			holder.countLayout = ((LinearLayout)convertView.findViewById(R.id.ll_goodsnum));
			convertView.setTag(holder);
		}
		else
		{
			holder = (GoodsViewHolder)convertView.getTag();
		}

		GoodsItemBean goodsItemBean = (GoodsItemBean)goods.get(position);
		// 商品的id；
		String goodsId = goodsItemBean.getId();
		// 商品的数量默认设置为0；
		holder.countView.setText("0");
		// 根据商品的id查询购物车中是否有这个商品；
		String goodsInfo = cartPrefs.getString(goodsId, "");
		// Example: the entry 3,12,Apple,... with shopId 12 shows 3. If it was saved under shop 7,
		// the row stays at the 0 set above, which also clears a count left by a recycled row.
		if ((goodsInfo != null) && (!"".equals(goodsInfo)))
		{
			String[] goodsInfos = goodsInfo.split(",");
			if (goodsInfos[1].equals(shopId))
			{
				// 如果有，显示商品的数量；
				holder.countView.setText(goodsInfos[0]);
			}
		}

		String goodsName = goodsItemBean.getName();
		holder.nameView.setText(goodsName);
		String price = goodsItemBean.getPrice();
		String unit = goodsItemBean.getSku();
		// The price text is built from the raw strings, so price 12.5 and sku kg give ￥12.5/kg.
		holder.priceView.setText("￥" + price + "/" + unit);
		// 多图时只显示第一张图；
		String strImage = goodsItemBean.getImage()[0];

		// getImage() must hold at least one entry; a null or empty first path leaves the image
		// view empty.
		if ((strImage != null) && (!"".equals(strImage)))
		{
			String url = CommonUtils.buildFileUrl(context, strImage, "2");
			holder.imageView.setImageUrl(url, imageLoader);
		}
		else
		{
			// A null URL clears any image the recycled row was showing.
			holder.imageView.setImageUrl(null, imageLoader);
		}

		// 点击增加或者是减少商品，自己添加监听；
		holder.addButton.setOnClickListener(new AddGoodsListener(this, holder, price, goodsId, goodsName, strImage, unit));
		holder.reduceButton.setOnClickListener(new ReduceGoodsListener(this, holder, price, goodsId, goodsName, strImage, unit));
		// 数量布局的点击监听；
		holder.countLayout.setOnClickListener(new CartListener(this));

		return convertView;
	}
}
