package com.galvero.commercialtenant.activity.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.l;
import com.galvero.commercialtenant.adapter.*;
import com.galvero.commercialtenant.bean.*;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// SKELETON
public class DistributionClassify extends Activity {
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
	l imageLoader;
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

	void loadGoods(String typeId, String serviceId) {
	}

	void clearCart() {
	}

	void loadTypes(String serviceId) {
	}
}
