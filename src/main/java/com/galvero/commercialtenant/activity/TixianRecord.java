/*
 * Lists the merchant's withdrawal records page by page. loadPage shows the loading dialog and
 * requests the current page with PAGE_SIZE rows; TixianRecordResponseListener handles the reply
 * and works on records, recordAdapter and the two layouts. A pull from the start resets to page 1
 * and empties the list first, a pull from the end moves to the next page. needsAdapter stays true
 * until adapterAttached is called.
 */
package com.galvero.commercialtenant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：分页列表，下拉刷新，上拉加载下一页
 */
public class TixianRecord extends Activity implements PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * Sent as "nums", the number of records asked for in each page request.
	 */
	private static final int PAGE_SIZE = 10;
	List records = new ArrayList();
	LoadingDialog loadingDialog;
	// 列表还没有适配器时为true
	boolean needsAdapter = true;
	TixianRecordAdapter recordAdapter;
	ListView listView;
	View noDataLayout;
	View hasDataLayout;
	PullToRefreshListView refreshListView;
	int page = 1;

	/** The adapter is set once; later pages only notify it. */
	static void adapterAttached(TixianRecord record) {
		record.needsAdapter = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian_record);
		noDataLayout = findViewById(R.id.tv_nodata);
		refreshListView = (PullToRefreshListView) findViewById(R.id.prlv_record);
		// The list itself is the layout shown when there is data; noDataLayout is the alternative.
		hasDataLayout = refreshListView;
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		loadingDialog = LoadingDialog.show(this);
		loadPage();
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Page 1 is asked again and the old rows are dropped and the adapter notified, so the list
		// is empty until the reply comes.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			page = 1;
			records.clear();
			if (recordAdapter != null) {
				recordAdapter.notifyDataSetChanged();
			}
		} else {
			// A pull from the end raises page before the request, e.g. from 2 to 3.
			page++;
		}
		loadPage();
	}

	private void loadPage() {
		loadingDialog.show();
		String url = CommonUtils.getLocEntry(this) + "/merchant/withdraws?token=" + CommonUtils.getToken(this)
				+ "&page=" + page + "&nums=" + PAGE_SIZE;
		VolleyQueue.getQueue(this).add(new StringRequest(url, new TixianRecordResponseListener(this), new TixianRecordErrorListener(this)));
	}
}
