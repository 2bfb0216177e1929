// Stand-in for the support library's ViewPager: shows one page of its adapter (w) at a time; a
// horizontal swipe of more than 60px turns to the next or previous page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	private w adapter;
	private int current;
	private float downX;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the adapter's first page. */
	public void setAdapter(w adapter) {
		this.adapter = adapter;
		current = 0;
		if (adapter.a() > 0) {
			adapter.a(this, 0);
		}
	}

	public int getCurrentItem() {
		return current;
	}

	/** Removes the page shown and adds page i in its place. */
	public void setCurrentItem(int i) {
		if (i >= 0 && i < adapter.a() && i != current) {
			adapter.b(this, current);
			current = i;
			adapter.a(this, i);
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
