/*
 * Shows purchase orders in two tabs. The first is the whole list, loaded in pages of five with
 * pull to refresh in both directions. The second holds unpaid orders that can be ticked and paid
 * together. reload resets both tabs and requests page 1 of the whole list plus up to 100 unpaid
 * orders. Answers are sorted by a type code in IndentListResponseListener, and a payment result
 * returned from HebingOrderSubmit triggers another reload.
 */
package com.galvero.commercialtenant.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.adapter.OrderFormAdapter;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.BitmapCache;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购订单：全部订单（分页，下拉刷新、上拉加载下一页）和可勾选合并付款的待付款订单。
 */
public class IndentList extends Activity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
	/** Orders per page of the whole list. */
	static final int PAGE_SIZE = 5;
	/**
	 * Unpaid orders shown in payListView; the position of each order is its key in checkedMap.
	 */
	List orderList = new ArrayList();
	/**
	 * Orders of the whole list gathered across pages; emptied whenever page 1 is loaded again.
	 */
	List allOrders = new ArrayList();
	/**
	 * Maps a position to a Boolean tick. onClick and onItemClick unbox the value, so every
	 * position of orderList needs an entry.
	 */
	Map checkedMap = new HashMap();
	SharedPreferences servicePrefs;
	SharedPreferences orderPrefs;
	ImageLoader imageLoader;
	boolean hasMore;
	OrderFormAdapter orderAdapter;
	ListView listView;
	PullToRefreshListView refreshListView;
	View noDataLayout;
	ListView payListView;
	IndentListAdapter listAdapter;
	LoadingDialog loadingDialog;
	private View payLayout;
	/**
	 * The last page requested, starting at 1; pulling up requests page + 1.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indent_list);
		servicePrefs = getSharedPreferences("dservice", Context.MODE_PRIVATE);
		orderPrefs = getSharedPreferences("order_C", Context.MODE_PRIVATE);
		imageLoader = new ImageLoader(VolleyQueue.getQueue(this), new BitmapCache());
		loadingDialog = LoadingDialog.show(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.prlv_order);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		payLayout = findViewById(R.id.ll_pay);
		noDataLayout = findViewById(R.id.tv_nodata);
		payListView = (ListView) findViewById(R.id.lv_pay);
		payListView.setOnItemClickListener(this);
		findViewById(R.id.tv_all).setOnClickListener(this);
		findViewById(R.id.tv_topay).setOnClickListener(this);
		findViewById(R.id.btn_hebing).setOnClickListener(this);
		reload();
	}

	/**
	 * Page 1 is requested before checkedMap and orderList are reset, so the two answers can arrive
	 * in either order.
	 */
	private void reload() {
		allOrders.clear();
		loadOrders(1);
		checkedMap.clear();
		orderList = new ArrayList();
		noDataLayout.setVisibility(View.GONE);
		payListView.setVisibility(View.VISIBLE);
		// Unpaid orders are fetched as a single page of up to 100.
		request("&state=2&page=1&nums=100", 1);
	}

	/** Page 1 builds a new adapter (hasMore), a later page is added to the shown list. */
	private void loadOrders(int page) {
		this.page = page;
		hasMore = page == 1;
		// Page 3 gives "&page=3&nums=5" with type 0.
		request("&page=" + page + "&nums=" + PAGE_SIZE, 0);
	}

	/**
	 * Type 0 is the whole list and type 1 the unpaid orders, both sent to the same
	 * "/purchase/list" path.
	 */
	private void request(String query, int type) {
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new StringRequest(CommonUtils.getLocEntry(this) + "/purchase/list?token="
				+ CommonUtils.getToken(this) + query, new IndentListResponseListener(this, type),
				new IndentListErrorListener(this)));
	}

	void setupListView() {
		listView.setOnItemClickListener(new IndentListItemClickListener(this));
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling down clears the list and starts again from page 1; pulling up loads the next
		// page.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			allOrders.clear();
			if (orderAdapter != null) {
				orderAdapter.notifyDataSetChanged();
			}
			loadOrders(1);
		} else {
			loadOrders(page + 1);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_hebing) {
			ArrayList picked = new ArrayList();
			// Only ticked orders are copied, in list order.
			for (int i = 0; i < orderList.size(); i++) {
				if ((Boolean) checkedMap.get(i)) {
					picked.add(orderList.get(i));
				}
			}
			if (picked.isEmpty()) {
				Toast.makeText(this, "请选择要付款的订单", Toast.LENGTH_SHORT).show();
				return;
			}
			// Request code 10 is the one onActivityResult checks.
			startActivityForResult(new Intent(this, HebingOrderSubmit.class).putExtra("orders", picked), 10);
			return;
		}
		// The two tabs switch the list and the payment layout between visible and gone.
		boolean all = v.getId() == R.id.tv_all;
		refreshListView.setVisibility(all ? View.VISIBLE : View.GONE);
		payLayout.setVisibility(all ? View.GONE : View.VISIBLE);
	}

	/** A tap on an unpaid order picks it or puts it back. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Flips the tick: true becomes false and false becomes true.
		checkedMap.put(position, !(Boolean) checkedMap.get(position));
		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result codes 11 or 12 from the merged payment reload the lists; any other result
		// leaves them as they were.
		if (requestCode == 10 && (resultCode == 11 || resultCode == 12)) {
			reload();
		}
	}
}
