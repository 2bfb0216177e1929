// Stand-in for the support library's ViewPager: shows one page of its adapter at a time; a
// horizontal swipe of more than 60px turns to the next or previous page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	private PagerAdapter adapter;
	private int current;
	private float downX;
	private Object currentKey;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the adapter's first page. */
	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		current = 0;
		if (adapter.getCount() > 0) {
			currentKey = adapter.instantiateItem(this, 0);
		}
	}

	public int getCurrentItem() {
		return current;
	}

	/** Removes the page shown and adds page i in its place. */
	public void setCurrentItem(int i) {
		if (i >= 0 && i < adapter.getCount() && i != current) {
			adapter.destroyItem(this, current, currentKey);
			current = i;
			currentKey = adapter.instantiateItem(this, i);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > 60) {
			setCurrentItem(current + (event.getX() < downX ? 1 : -1));
			return true;
		}
		return false;
	}
}
