/*
 * Lets the merchant buy goods from one distributor. onCreate splits the "service" extra into ids,
 * builds one four-column grid page per four services, clears this merchant's cart and loads the
 * goods types of the first service. GoodsTypeResponseListener handles both the types reply (type
 * 0) and the goods reply (type 1) through this screen's package fields. Tapping a type reloads its
 * goods from page 1; tapping another service first asks through noticeDialog because switching
 * empties the cart. Settling passes the cart lines to MyAddressManager, and a RESULT_OK back
 * clears the cart.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.ImageLoader;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.adapter.FoodTypeAdapter;
import com.galvero.commercialtenant.adapter.GoodsAdapter;
import com.galvero.commercialtenant.adapter.PagerViewsAdapter;
import com.galvero.commercialtenant.bean.GoodsType;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.BitmapCache;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A distributor's goods: its services four to a page, the goods types of the chosen service, the
 * goods of the chosen type in pages, and the cart; also the evaluations the distributor received.
 */
public class DistributionClassify extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	LoadingDialog loadingDialog;
	List goodsTypes = new ArrayList();
	GoodsTypeAdapter typeListAdapter;
	ListView orderTypeList;
	String typeId;
	String typeName;
	TextView goodsTypeView;
	GoodsAdapter goodsAdapter;
	List goodsItems = new ArrayList();
	ListView goodsListView;
	PullToRefreshListView goodsList;
	ImageLoader imageLoader;
	String userId;
	SharedPreferences.Editor goodsEditor;
	SharedPreferences.Editor priceEditor;
	SharedPreferences goodsPrefs;
	SharedPreferences pricePrefs;
	TextView totalPriceView;
	TextView expressMoneyView;
	TextView totalNumView;
	String serviceId;
	boolean firstLoad;
	int selectedIndex;
	int pointIndex;
	List typeAdapters = new ArrayList();
	String[] serviceIds;
	Dialog noticeDialog;
	ListView commentList;
	private String did;
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distribution_classify);
		Intent intent = getIntent();
		did = intent.getStringExtra("did");
		// Comma-separated service ids, e.g. "3,7,9,12,15" gives five ids spread over two pages.
		serviceIds = intent.getStringExtra("service").split(",");
		((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("name"));
		loadingDialog = LoadingDialog.show(this);
		imageLoader = new ImageLoader(VolleyQueue.getQueue(this), new BitmapCache());
		// the cart of this merchant, cleared whenever a distributor's goods are opened
		userId = getSharedPreferences("userinfo", MODE_PRIVATE).getString("mid", "");
		// The cart lives in two preference files named after the merchant id, one for goods and
		// one for prices.
		goodsPrefs = getSharedPreferences("cart" + userId, MODE_PRIVATE);
		pricePrefs = getSharedPreferences("cartprice" + userId, MODE_PRIVATE);
		goodsEditor = goodsPrefs.edit();
		priceEditor = pricePrefs.edit();
		totalNumView = (TextView) findViewById(R.id.tv_totalnum);
		totalPriceView = (TextView) findViewById(R.id.tv_totalprice);
		expressMoneyView = (TextView) findViewById(R.id.tv_express);
		expressMoneyView.setText("配送时间：" + intent.getStringExtra("otime") + "-" + intent.getStringExtra("ctime"));
		goodsTypeView = (TextView) findViewById(R.id.tv_goodstype);
		orderTypeList = (ListView) findViewById(R.id.lv_types);
		orderTypeList.setOnItemClickListener(this);
		commentList = (ListView) findViewById(R.id.lv_comments);
		goodsList = (PullToRefreshListView) findViewById(R.id.prlv_goods);
		goodsList.setMode(PullToRefreshBase.Mode.BOTH);
		goodsList.setOnRefreshListener(this);
		goodsListView = goodsList.getRefreshableView();
		findViewById(R.id.btn_comments).setOnClickListener(this);
		findViewById(R.id.btn_settle).setOnClickListener(this);
		clearCart();
		List pages = new ArrayList();
		SharedPreferences services = getSharedPreferences("dservice", MODE_PRIVATE);
		// Pages of four: with five ids, i=0 takes ids 0 to 3 and i=1 takes id 4 alone; Math.min
		// keeps the last sublist inside the array.
		for (int i = 0; i * 4 < serviceIds.length; i++) {
			FoodTypeAdapter adapter = new FoodTypeAdapter(i, this, getResources().getDisplayMetrics().widthPixels,
					Arrays.asList(serviceIds).subList(i * 4, Math.min(i * 4 + 4, serviceIds.length)), services, imageLoader);
			typeAdapters.add(adapter);
			GridView grid = new GridView(this);
			grid.setNumColumns(4);
			// The page index is kept as the tag so onItemClick can turn a grid position into an
			// index in serviceIds.
			grid.setTag(i);
			grid.setAdapter(adapter);
			grid.setOnItemClickListener(this);
			pages.add(grid);
		}
		((ViewPager) findViewById(R.id.vp_services)).setAdapter(new PagerViewsAdapter(pages));
		noticeDialog = new AlertDialog.Builder(this).setMessage("切换服务将清空购物车，确定切换吗？")
				.setPositiveButton("确定", new ResetSelectionListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this)).create();
		// The first service is chosen at start, and firstLoad marks this first types load.
		serviceId = serviceIds[0];
		firstLoad = true;
		loadTypes(serviceId);
	}

	/** Loads the goods types of the service; the service's page becomes the highlighted one. */
	void loadTypes(String serviceId) {
		// Both AppConfig fields take selectedIndex, the page of the chosen service.
		AppConfig.highlightedPage = AppConfig.highlightedCategory = selectedIndex;
		page = 1;
		// Types reply uses listener type 0; page goes back to 1 so the type's goods start from the
		// first page.
		send("/caigou/types", "&service=" + Uri.encode(serviceId), new GoodsTypeResponseListener(this, 0, did));
	}

	/** Loads the current page of the type's goods. */
	void loadGoods(String typeId, String serviceId) {
		// Goods reply uses listener type 1 and asks six goods per page.
		send("/caigou/goods", "&did=" + Uri.encode(did) + "&service=" + Uri.encode(serviceId) + "&type=" + Uri.encode(typeId)
				+ "&page=" + page + "&nums=6", new GoodsTypeResponseListener(this, 1, did));
	}

	/**
	 * Empties the goods list and notifies the adapter before asking page 1 again, so old goods do
	 * not stay shown.
	 */
	private void reloadGoods() {
		page = 1;
		goodsItems.clear();
		if (goodsAdapter != null) {
			goodsAdapter.notifyDataSetChanged();
		}
		loadGoods(typeId, serviceId);
	}

	/**
	 * Every request is built from the saved entry address, the path, the saved token and the given
	 * query, and shows the loading dialog first.
	 */
	private void send(String path, String query, Response.Listener listener) {
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new StringRequest(CommonUtils.getLocEntry(this) + path + "?token="
				+ CommonUtils.getToken(this) + query, listener, new ClassifyErrorListener(this)));
	}

	/** Empties the saved cart and its totals. */
	void clearCart() {
		// Both cart files are emptied and committed at once, so an emptied cart is already saved
		// before the views are reset.
		goodsEditor.clear().commit();
		priceEditor.clear().commit();
		totalNumView.setText("0");
		totalPriceView.setText("￥0.00");
		if (goodsAdapter != null) {
			goodsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_comments) {
			// The button toggles between the comment list and the goods panel, and its label names
			// the view it switches back to.
			boolean show = commentList.getVisibility() != View.VISIBLE;
			commentList.setVisibility(show ? View.VISIBLE : View.GONE);
			findViewById(R.id.ll_goods).setVisibility(show ? View.GONE : View.VISIBLE);
			((Button) v).setText(show ? "商品" : "评价");
			if (show) {
				// Comments are asked again each time the list is shown.
				send("/distribute/comments", "&did=" + Uri.encode(did), new CommentResponseListener(this));
			}
		} else if (goodsPrefs.getAll().isEmpty()) {
			Toast.makeText(this, "请先选择商品", Toast.LENGTH_SHORT).show();
		} else {
			// the cart lines as "goods id:count,..."
			StringBuilder goods = new StringBuilder();
			for (Map.Entry entry : goodsPrefs.getAll().entrySet()) {
				// Each cart value's first comma-separated field is the count: key "g5" with value
				// "2,…" becomes "g5:2".
				goods.append(goods.length() > 0 ? "," : "").append(entry.getKey()).append(':')
						.append(((String) entry.getValue()).split(",")[0]);
			}
			// Request code 1; the result comes back in onActivityResult.
			startActivityForResult(new Intent(this, MyAddressManager.class).putExtra("did", did)
					.putExtra("service", serviceId).putExtra("goods", goods.toString()), 1);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == orderTypeList) {
			typeListAdapter.setSelected(position);
			typeListAdapter.notifyDataSetChanged();
			typeId = ((GoodsType) goodsTypes.get(position)).getId();
			typeName = ((GoodsType) goodsTypes.get(position)).getName();
			goodsTypeView.setText(typeName);
			reloadGoods();
		} else {
			// a service on a page: switching asks first, as it empties the cart
			int index = (Integer) parent.getTag() * 4 + position;
			// Tapping the service already chosen does nothing.
			if (!serviceIds[index].equals(serviceId)) {
				selectedIndex = index / 4;
				pointIndex = index % 4;
				noticeDialog.show();
			}
		}
	}

	/** A pull down reloads the goods, a pull up loads their next page. */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			reloadGoods();
		} else {
			page++;
			loadGoods(typeId, serviceId);
		}
	}

	/** The order was placed: the cart is emptied. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; any RESULT_OK, as set when an order is placed, empties
		// the cart.
		if (resultCode == RESULT_OK) {
			clearCart();
		}
	}
}
