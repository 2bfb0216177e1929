package com.galvero.commercialtenant.activity;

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
public class TixianRecord extends Activity {
	List records = new ArrayList();
	LoadingDialog loadingDialog;
	boolean canLoadMore;
	TixianRecordAdapter recordAdapter;
	ListView listView;
	View noDataLayout;
	View hasDataLayout;
	PullToRefreshListView refreshListView;

	static void access$400(TixianRecord record) {
	}
}
