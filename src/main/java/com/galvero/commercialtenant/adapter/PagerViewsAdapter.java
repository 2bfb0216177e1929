/*
 * Serves a fixed list of prebuilt views to a ViewPager. instantiateItem attaches the view at the
 * given position and returns it as the page key, and isViewFromObject matches by identity.
 * destroyItem detaches that same view.
 */
package com.galvero.commercialtenant.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PagerViewsAdapter
		extends PagerAdapter
{

	private List views;

	public PagerViewsAdapter(List _views)
	{
		views = _views;
	}

	@Override
	public final int getCount()
	{
		return views.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		container.addView((View)views.get(position));
		return views.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View)views.get(position));
	}
}
