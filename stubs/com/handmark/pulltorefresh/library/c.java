// Stand-in for the pull-to-refresh library's base view: y() tells a pull down at the top (refresh)
// from a pull up at the end (next page).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class c extends LinearLayout {
	boolean pulledFromStart;

	public c(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** True when the current refresh came from a pull down at the top. */
	public boolean y() {
		return pulledFromStart;
	}
}
