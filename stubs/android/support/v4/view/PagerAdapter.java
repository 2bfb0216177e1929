// Stand-in for the support library's PagerAdapter, the base of the app's pager adapters (the
// library is served only as a chain of AARs, and the build unpacks none of them).
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	/** Number of pages. */
	public abstract int getCount();

	/** Adds page i to the container and returns its key. */
	public abstract Object instantiateItem(ViewGroup container, int position);

	/** Whether the view belongs to the page key. */
	public abstract boolean isViewFromObject(View view, Object object);

	/** Removes page i, whose key is object, from the container. */
	public abstract void destroyItem(ViewGroup container, int position, Object object);
}
