// Stand-in for the obfuscated support PagerAdapter name the app's pager adapters extend.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class w {

	/** Number of pages. */
	public abstract int a();

	/** Adds page i to the container and returns its key. */
	public abstract Object a(ViewGroup container, int i);

	/** Whether the view belongs to the page key. */
	public abstract boolean a(View view, Object key);

	/** Removes page i from the container. */
	public abstract void b(ViewGroup container, int i);
}
