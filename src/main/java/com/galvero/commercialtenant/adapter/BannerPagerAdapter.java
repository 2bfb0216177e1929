package com.galvero.commercialtenant.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class BannerPagerAdapter
		extends PagerAdapter
{

	private List views;


	public BannerPagerAdapter(List _views)
	{
		views = _views;
	}

	@Override
	public final int getCount()
	{
		return views.size();
	}

	/**
	 * Adds the view at this index and returns the view itself as the page key, so the identity
	 * check below matches it. A view can have only one parent at a time.
	 */
	@Override
	public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
	{
		paramViewGroup.addView((View)views.get(paramInt));
		return views.get(paramInt);
	}

	@Override
	public final boolean isViewFromObject(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}

	/**
	 * Removes by index, so the list must keep the same order while its pages are attached.
	 */
	@Override
	public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
	{
		paramViewGroup.removeView((View)views.get(paramInt));
	}
}
