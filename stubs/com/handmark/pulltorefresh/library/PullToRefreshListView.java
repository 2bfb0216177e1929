// Stand-in for the pull-to-refresh library's list: a ListView with a header row. A pull down while
// the list shows its top asks for a refresh, a pull up while it shows its end (mode BOTH) asks for
// the next page; onRefreshComplete() ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> implements View.OnTouchListener {
	private static final int PULL_DISTANCE = 60;
	private final ListView listView;
	private final TextView header;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<ListView> listener;
	private boolean refreshing;
	private float downY;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		header = new TextView(context);
		header.setText("下拉刷新");
		listView.addHeaderView(header, null, false);
		listView.setOnTouchListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<ListView> listener) {
		this.listener = listener;
	}

	@Override
	public ListView getRefreshableView() {
		return listView;
	}

	/** Ends the refresh. */
	public void onRefreshComplete() {
		refreshing = false;
		header.setText("下拉刷新");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !refreshing) {
			float distance = event.getY() - downY;
			if (distance > PULL_DISTANCE && listView.getFirstVisiblePosition() == 0) {
				startRefresh(true);
			} else if (distance < -PULL_DISTANCE && mode == Mode.BOTH
					&& listView.getLastVisiblePosition() >= listView.getCount() - 1) {
				startRefresh(false);
			}
		}
		return false;
	}

	private void startRefresh(boolean fromStart) {
		refreshing = true;
		currentMode = fromStart ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
		header.setText("正在刷新…");
		listener.onRefresh(this);
	}
}
