// Stand-in for the pull-to-refresh library's base view: a vertical layout around the view it
// refreshes; getCurrentMode() tells a pull down at the top (refresh) from a pull up at the end
// (next page).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	Mode currentMode = Mode.PULL_FROM_START;

	/** Which pulls the view answers, and which pull started the current refresh. */
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** The view inside. */
	public abstract T getRefreshableView();

	/** PULL_FROM_START when the current refresh came from a pull down at the top. */
	public final Mode getCurrentMode() {
		return currentMode;
	}
}
