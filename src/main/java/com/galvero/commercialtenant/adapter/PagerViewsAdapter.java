package com.galvero.commercialtenant.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PagerViewsAdapter
		extends android.support.v4.view.w
{

	private List views;

	public PagerViewsAdapter(List _views)
	{
		views = _views;
	}

	@Override
	public final int a()
	{
		return views.size();
	}

	/**
	 * Adds the view at this index and returns the view itself as the page key, so the identity
	 * check below matches it. A view can have only one parent at a time.
	 */
	@Override
	public final Object a(ViewGroup paramViewGroup, int paramInt)
	{
		paramViewGroup.addView((View)views.get(paramInt));
		return views.get(paramInt);
	}

	@Override
	public final boolean a(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}

	/**
	 * Removes by index, so the list must keep the same order while its pages are attached.
	 */
	@Override
	public final void b(ViewGroup paramViewGroup, int paramInt)
	{
		paramViewGroup.removeView((View)views.get(paramInt));
	}
}
