/*
 * Shows a paged, pull-to-refresh list of distribution entries and opens a classify screen for a
 * tapped entry. onCreateView reads settings, resets paging and loads page 1; pulling from the
 * start clears the list and reloads page 1, while pulling from the end increments page and loads
 * the next one. Each request is signed with a fresh timestamp in seconds, and
 * DistributionResponseListener appends parsed items to the shared distributions list, creating the
 * adapter on the first reply and notifying it afterwards. A failed page steps page back so the
 * next pull asks for it again.
 */
package com.galvero.commercialtenant.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.activity.caigou.DistributionClassify;
import com.galvero.commercialtenant.adapter.DistributionAdapter;
import com.galvero.commercialtenant.bean.CaiGouList;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.BitmapCache;
import com.galvero.commercialtenant.helper.Md5Util;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.util.ArrayList;
import java.util.List;

public final class DistributionFragment extends Fragment implements
    AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> 
{
	
	/**
	 * Inflated once and reused; onDestroyView detaches it so a later onCreateView can return it.
	 */
	private View contentView;//缓存页面
	
	PullToRefreshListView listView;
	ListView innerListView;
	DistributionAdapter distributionAdapter;
	ImageLoader imageLoader;

	private String baseUrl; 
	private String channel;
	private String userId; 
	private String signSuffix; 
	private RequestQueue requestQueue;
	LoadingDialog loadingDialog;
    Context context;//上下文
	
	/**
	 * Sent as nums in the URL and also part of the sign.
	 */
	private String pageSize = "8"; 
    /**
     * Page to request next, starting at 1; raised by onRefresh and lowered by either listener when
     * a page fails.
     */
    int page = 1;
	/**
	 * Stays true until the first successful reply creates the adapter, which the response listener
	 * checks.
	 */
	boolean firstPage = true;
	
	
	/**
	 * Shared with the adapter, so it is cleared and appended in place rather than replaced.
	 */
	List distributions;
	/**
	 * Holds only the latest page parsed by the response listener.
	 */
	List pageItems;

	private String buildListUrl() {
		// 获取时间戳，精确到秒
		long timestamp = System.currentTimeMillis() / 1000;

		// 拼接列表sign, 后面跟上后缀
		String signString = "";
		// Sign order is version, channel, userId, nums, page, timestamp, then the suffix, e.g.
		// page 2 with size 8 adds "nums=8page=2"; the URL carries the same values in another
		// order.
		signString += AppConfig.version;
		signString += "channel=" + channel;
		
		signString += userId;
		signString += "nums=" + pageSize;
		signString += "page=" + page;
		signString += "timestamp=" + timestamp;
		// 拼接sign后缀
		signString += signSuffix;
		String sign = Md5Util.md5(signString.trim());
		String url = baseUrl
				+ "/distribute/list?"
				+ "channel=" + channel + ""
				+ AppConfig.version + "" 
				+ userId 
				+ "&timestamp="
				+ timestamp + "&page=" + page + "&nums=" + pageSize + "" + sign;
		return url.trim();
	}


	/**
	 * 加载新页请求
	 */
	private void loadPage(String url) {
		String logMessage = "url:" + url;
		// Shown for each page request; both listeners dismiss it.
		loadingDialog.show();
		StringRequest jsonObjectRequest = new StringRequest(url, 
					new DistributionResponseListener(this),
					new DistributionErrorListener(this));
		// This request carries no tag, so onPause-style cancelAll by tag would not reach it.
		requestQueue.add(jsonObjectRequest);
	}
	
	
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates the layout; later calls reuse the cached view.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_distribution, null);
		}
		context = getActivity();
		baseUrl = CommonUtils.getLocEntry(context);
		channel = "";
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		userId = sharedPreferences.getString("", "");
		signSuffix = "";
		
		
		requestQueue = VolleyQueue.getQueue(context);
		
		loadingDialog = LoadingDialog.show(context);
		
		// 初始化图片请求对象
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		
		//实例化数组，新建适配器从第一页起
		distributions = new ArrayList();
		// A new list is created just above and firstPage is set again, so after a view recreation
		// the first reply builds a new adapter for the new list.
		firstPage = true;
		page = 1;
		
		listView = (PullToRefreshListView) contentView
				.findViewById(R.id.prlv_dis);
		// BOTH allows pulls from either end; onRefresh uses getCurrentMode to tell a reload from a
		// next-page load.
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		//设置刷新监听
		listView.setOnRefreshListener(this);
		
		// Item clicks are set on the inner ListView, whose positions include the pull-to-refresh
		// header.
		innerListView = listView.getRefreshableView();
		innerListView.setOnItemClickListener(this);
		
		// Loads page 1 while the view is being created.
		loadPage(buildListUrl());


		return contentView;
	}
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }    
		


	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			// The list is emptied before page 1 is requested; the adapter is still null when no
			// reply has arrived yet.
			distributions.clear();
			if (distributionAdapter != null) {
				distributionAdapter.notifyDataSetChanged();
			}
			page = 1;
			// 第一页时，先把全局变量初始化，开始请求数据
			loadPage(buildListUrl());

		} else {
			// The counter is raised before the URL is built, so the sign and query both carry the
			// new page.
			page++;
			// 如果不为刷新状态，说明是加载下一页，开始请求。
			loadPage(buildListUrl());
		}
	}

	@Override
	public final void onDestroyView() {
		((ViewGroup) contentView.getParent()).removeView(contentView);// 从父布局移除缓存的页面
		super.onDestroyView();
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    // 列表带有头部，位置减一
		    CaiGouList dis = (CaiGouList) distributions.get(position-1);
		    dis.toString();
		    String did = dis.getDid();
		    String service = dis.getService();
		    String name = dis.getName();
		    String logMessage = "did:" + did;
		    // 分类跳转
		    Intent intent = new Intent(getActivity(), DistributionClassify.class);
			// The tapped item's id, service, name, open time and close time go to
			// DistributionClassify under these keys.
			intent.putExtra("did", did);
			intent.putExtra("service", service);
			intent.putExtra("name", name);
			intent.putExtra("otime", dis.getOpen_time());
			intent.putExtra("ctime", dis.getClose_time());
			startActivity(intent);
		
	}

}
