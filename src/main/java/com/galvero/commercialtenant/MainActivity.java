/*
 * Hosts a four-tab main screen. Clicking a tab sets the title and shows one fragment in
 * android.R.id.tabcontent while hiding the others, and selectTab marks the current tab by
 * disabling it. At startup it adds the order fragment, registers with ActivityManage, stores the
 * display size into YwId and starts OnlineService with CMD set to RESET. The tab index chosen in
 * onClick and the order of tabLayouts must agree. Pressing Back twice within two seconds finishes
 * every registered activity and kills the process.
 */
package com.galvero.commercialtenant;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvero.commercialtenant.bean.YwId;
import com.galvero.commercialtenant.fragment.AccountFragment;
import com.galvero.commercialtenant.fragment.DistributionFragment;
import com.galvero.commercialtenant.fragment.OrderListFragment;
import com.galvero.commercialtenant.fragment.RemindFragment;
import com.galvero.commercialtenant.helper.ActivityManage;
import com.galvero.commercialtenant.serviceTcp.OnlineService;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
	private LinearLayout tabAccount;
	private LinearLayout tabRecord;
	private LinearLayout tabRemind;
	private LinearLayout tabPurchase;
	/**
	 * Tabs in index order: 0 remind, 1 record, 2 account, 3 purchase. This order must match the
	 * indices onClick chooses.
	 */
	private List tabLayouts;
	/**
	 * Set in onCreate and kept static so other classes can reach the service intent.
	 */
	public static Intent serviceIntent;
	private RemindFragment orderFragment;
	private OrderListFragment recordFragment;
	private AccountFragment accountFragment;
	private DistributionFragment purchaseFragment;
	private FragmentTransaction fragmentTransaction;
	private TextView titleView;
	private TextView redPointView;
	/**
	 * Set to the activity in onCreate so other classes can reach it statically.
	 */
	public static MainActivity instance;
	/**
	 * Starts at 0, so the first Back press is always more than 2000 ms later and shows the toast.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Raw list holding width at index 0 and height at index 1 as boxed Integers.
	 */
	private List screenSize;
	private YwId ywInfo;

	/**
	 * Re-enables every tab and its first two children, then disables the tab at index i and its
	 * children, so the disabled state marks the current tab. Each tab layout needs at least two
	 * children.
	 */
	private void selectTab(int i) {
		for (int index = 0; index < tabLayouts.size(); index++) {
			LinearLayout tab = (LinearLayout) tabLayouts.get(index);
			tab.setEnabled(true);
			for (int child = 0; child < 2; child++) {
				tab.getChildAt(child).setEnabled(true);
			}
		}
		LinearLayout tab = (LinearLayout) tabLayouts.get(i);
		tab.setEnabled(false);
		for (int child = 0; child < 2; child++) {
			tab.getChildAt(child).setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		String title = "订单";
		int i = 0;
		// A new transaction is begun for each click and committed at the end, because a
		// FragmentTransaction can be committed only once.
		fragmentTransaction = getFragmentManager().beginTransaction();
		// Ids not listed keep the defaults, so they open the order tab at index 0.
		switch (v.getId()) {

		case R.id.ll_account:
			i = 2;
			title = "我的";
			break;
		case R.id.ll_indent:
			title = "记录";
			i = 1;
			break;
		case R.id.ll_texttick:
			title = "采购";
			i = 3;
			break;
		case R.id.ll_remind:
			title = "订单";
			break;
		}
		titleView.setText(title);
		// The red point shows only on the order tab.
		if (i == 0) {
			redPointView.setVisibility(View.VISIBLE);
		} else {
			redPointView.setVisibility(View.INVISIBLE);
		}

		// Hide every fragment created so far, then show or add just the chosen one, so after
		// commit only one is visible.
		if (orderFragment != null) {
			fragmentTransaction.hide(orderFragment);
		}
		if (recordFragment != null) {
			fragmentTransaction.hide(recordFragment);
		}
		if (purchaseFragment != null) {
			fragmentTransaction.hide(purchaseFragment);
		}
		if (accountFragment != null) {
			fragmentTransaction.hide(accountFragment);
		}
		// Fragments are created on their first visit and only shown after that, so each one keeps
		// its views between tab switches.
		switch (i) {
		case 0:
			if (orderFragment == null) {
				orderFragment = new RemindFragment();
				fragmentTransaction.add(android.R.id.tabcontent, orderFragment);
			} else {
				fragmentTransaction.show(orderFragment);
			}
			break;
		case 1:
			if (recordFragment == null) {
				recordFragment = new OrderListFragment();
				fragmentTransaction.add(android.R.id.tabcontent, recordFragment);
			} else {
				fragmentTransaction.show(recordFragment);
			}
			break;
		case 2:
			if (accountFragment == null) {
				accountFragment = new AccountFragment();
				fragmentTransaction.add(android.R.id.tabcontent, accountFragment);
			} else {
				fragmentTransaction.show(accountFragment);
			}
			break;
		case 3:
			if (purchaseFragment == null) {
				purchaseFragment = new DistributionFragment();
				fragmentTransaction.add(android.R.id.tabcontent, purchaseFragment);
			} else {
				fragmentTransaction.show(purchaseFragment);
			}
			break;
		}
		fragmentTransaction.commit();
		// Runs after commit with the same index, keeping the tab highlight in step with the
		// fragment shown.
		selectTab(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState2) {

		super.onCreate(savedInstanceState2);
		setContentView(R.layout.activity_main);
		ActivityManage.getInstance().addActivity(this);
		instance = this;

		// The order fragment is added at start, so tab 0 later takes the show branch instead of
		// adding a second copy.
		fragmentTransaction = getFragmentManager().beginTransaction();
		orderFragment = new RemindFragment();
		fragmentTransaction.add(android.R.id.tabcontent, orderFragment);
		fragmentTransaction.commit();

		tabAccount = (LinearLayout) findViewById(R.id.ll_account);
		tabRemind = (LinearLayout) findViewById(R.id.ll_remind);
		tabPurchase = (LinearLayout) findViewById(R.id.ll_texttick);
		tabRecord = (LinearLayout) findViewById(R.id.ll_indent);

		titleView = (TextView) findViewById(R.id.textview_title);
		redPointView = (TextView) findViewById(R.id.textView_redpoint);

		tabAccount.setOnClickListener(this);
		tabRecord.setOnClickListener(this);
		tabRemind.setOnClickListener(this);
		tabPurchase.setOnClickListener(this);
		tabLayouts = new ArrayList();
		tabLayouts.add(tabRemind);
		tabLayouts.add(tabRecord);
		tabLayouts.add(tabAccount);
		tabLayouts.add(tabPurchase);
		ywInfo = YwId.getYwId();
		screenSize = new ArrayList();
		Point point = new Point();
		// Display size in pixels: point.x is the width and point.y is the height.
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getSize(point);
		screenSize.add(point.x);
		screenSize.add(point.y);

		// Stored on YwId; HouseKeepingService reads height and width from YwId.getYwId() to size
		// its dialog.
		ywInfo.setHeight((Integer) screenSize.get(1));
		ywInfo.setWidth((Integer) screenSize.get(0));

		serviceIntent = new Intent(getApplicationContext(),
				OnlineService.class);
		// RESET is the command passed to OnlineService in the CMD extra on each onCreate.
		serviceIntent.putExtra("CMD", "RESET");
		startService(serviceIntent);

		// Mark the order tab current to match the fragment added above.
		selectTab(0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate.
		ActivityManage.getInstance().removeActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a toast shows at 10000 ms. A press at 11500 ms is 1500 ms later and exits.
			// A press at 12500 ms is 2500 ms later, so it shows the toast again and restarts the
			// window.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次返回键退出！", Toast.LENGTH_LONG).show();
			} else {
				ActivityManage.getInstance().finishAll();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		} else {
			// Keys other than Back get the default handling.
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
