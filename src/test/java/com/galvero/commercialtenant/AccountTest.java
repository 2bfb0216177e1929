/*
 * Robolectric tests of the account tab against the in-process test server. They cover the shown
 * figures and their total, the withdraw confirm and the hundred limit, paged withdraw records
 * shown newest first, and prepaid payment both unpaid and paid. Each test logs in first and reads
 * or changes the first merchant record, and the app then sees those changes.
 */
package com.galvero.commercialtenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galvero.commercialtenant.activity.TixianRecord;
import com.galvero.commercialtenant.activity.paicenter.PaidCenter;
import com.galvero.commercialtenant.activity.paicenter.PaidSuccess;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import merchantserver.MerchantServer;
import onlinepay.OnlinePay;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private MerchantServer server;
	private JSONObject merchant;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		TestSupport.login();
		// This is the same record object the server answers from, so a test can change a figure
		// before opening a screen and read it afterwards.
		merchant = server.list("merchants").getJSONObject(0);
	}

	@After
	public void tearDown() {
		// Resets the payment answer to not paid so a paid answer set in one test cannot carry into
		// the next.
		OnlinePay.answerPaid(false);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Adds decimal strings exactly, so the expected total matches the screen's text: 0.1 and 0.2
	 * give 0.3, not 0.30000000000000004.
	 */
	private static BigDecimal sum(String... amounts) {
		BigDecimal sum = BigDecimal.ZERO;
		for (String amount : amounts) {
			sum = sum.add(new BigDecimal(amount));
		}
		return sum;
	}

	/** The main screen on the account tab, once its figures are shown. */
	private static MainActivity accountTab() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_account).performClick();
		// The total shows 0.00 until the figures arrive, so this waits for any other value.
		TestSupport.waitFor(() -> main.findViewById(R.id.tv_total) != null && !"0.00".equals(text(main, R.id.tv_total)));
		return main;
	}

	private static <T extends Activity> T open(Activity from, int id, Class<T> type) throws Exception {
		from.findViewById(id).performClick();
		Intent next = TestSupport.nextStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		// Builds the next screen from the intent that was started, so its extras reach it as they
		// would in the app.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	@Test
	public void accountShowsFiguresAndSendsWithdrawAndVersionCheckAsBuilt() throws Exception {
		MainActivity main = accountTab();
		String money = merchant.getString("money");
		assertEquals(money, text(main, R.id.tv_surplus));
		assertEquals(merchant.getString("block_money"), text(main, R.id.tv_waitmoney));
		assertEquals(merchant.getString("withdraw_money"), text(main, R.id.tv_withdraw));
		// The total is the sum of available, blocked and withdrawn money.
		assertEquals(sum(money, merchant.getString("block_money"), merchant.getString("withdraw_money")).toPlainString(),
				text(main, R.id.tv_total));

		main.findViewById(R.id.button_submit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(money, ((TextView) confirm.findViewById(R.id.textView_txmoney)).getText().toString());
		// withdrawUrl and newVersionUrl are blank in the code: the requests fail and close the loading dialog
		confirm.findViewById(R.id.button_submit).performClick();
		// This is the loading dialog the withdraw request opened; the version check at the end
		// shows this same dialog again.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		TestSupport.waitFor(() -> !loading.isShowing());
		main.findViewById(R.id.ll_newversion).performClick();
		assertTrue(loading.isShowing());
		TestSupport.waitFor(() -> !loading.isShowing());
	}

	@Test
	public void withdrawUnderHundredIsRefused() throws Exception {
		// Just under the hundred limit.
		merchant.put("money", "99.99");
		MainActivity main = accountTab();
		Dialog loading = ShadowDialog.getLatestDialog();
		main.findViewById(R.id.button_submit).performClick();
		assertEquals("亲，一百元以上可以提现!", TestSupport.toast());
		// No confirm dialog opened: the newest dialog is still the one that existed before the
		// click.
		assertSame(loading, ShadowDialog.getLatestDialog());
	}

	private static String rowMoney(ListView list, int row) {
		View view = list.getAdapter().getView(row, null, list);
		// The amount, with its ￥ sign, is read from the row's tv_time view.
		return ((TextView) view.findViewById(R.id.tv_time)).getText().toString();
	}

	/** The list of the withdraw records screen, once its first page shows. */
	private static ListView withdrawList() throws Exception {
		TixianRecord records = open(accountTab(), R.id.tv_tixianrecord, TixianRecord.class);
		ListView list = ((PullToRefreshListView) records.findViewById(R.id.prlv_record)).getRefreshableView();
		// Row 0 is not a record, so a first page of ten shows as 11 rows.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getCount() == 1 + 10);
		return list;
	}

	@Test
	public void withdrawRecordsComeNewestFirstInPages() throws Exception {
		JSONArray all = server.list("withdraws");
		ListView list = withdrawList();
		// Newest first: row 1 holds the last record in the server's list.
		assertEquals("\uFFE5" + all.getJSONObject(all.size() - 1).getString("money"), rowMoney(list, 1));
		// the newest record is pending; its row reused for a rejected one takes a new row's colour
		TextView reused = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list).findViewById(R.id.tv_money);
		assertEquals("已驳回", reused.getText().toString());
		// A row built fresh for the same record sets the colour that the reused row must match.
		TextView fresh = list.getAdapter().getView(2, null, list).findViewById(R.id.tv_money);
		assertEquals(fresh.getCurrentTextColor(), reused.getCurrentTextColor());

		Dialog loading = ShadowDialog.getLatestDialog();
		TestSupport.pull(list, true);
		assertTrue(loading.isShowing());
		TestSupport.waitFor(() -> !loading.isShowing());
		// Pulling down reloads from the first page, so the count returns to 11 rather than
		// growing.
		assertEquals(1 + 10, list.getCount());

		TestSupport.pull(list, false);
		// Pulling up appends the following pages until every record shows, with the oldest, first
		// in the server list, in the last row.
		TestSupport.waitFor(() -> list.getCount() == 1 + all.size());
		assertEquals("\uFFE5" + all.getJSONObject(0).getString("money"), rowMoney(list, all.size()));
	}

	@Test
	public void failedNextWithdrawPageEndsThePullAndIsAskedAgain() throws Exception {
		JSONArray all = server.list("withdraws");
		ListView list = withdrawList();
		server.data.put("withdraws", 0); // the server now fails the list
		TestSupport.pull(list, false);
		Dialog loading = ShadowDialog.getLatestDialog();
		TestSupport.waitFor(() -> !loading.isShowing());
		server.data.put("withdraws", all);
		// With the list restored, the same pull loads the page that failed, so a failed page is
		// not skipped.
		TestSupport.pull(list, false);
		TestSupport.waitFor(() -> list.getCount() == 1 + all.size());
	}

	@Test
	public void noWithdrawRecordsShowsNoDataView() throws Exception {
		server.list("withdraws").clear();
		TixianRecord records = open(accountTab(), R.id.tv_tixianrecord, TixianRecord.class);
		// An empty list swaps the list for the no-data view.
		TestSupport.waitFor(() -> records.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, records.findViewById(R.id.prlv_record).getVisibility());
	}

	@Test
	public void unpaidPaymentStaysAndPaidOneOpensItsRecord() throws Exception {
		PaidCenter centre = open(accountTab(), R.id.tv_paidcenter, PaidCenter.class);
		GridView grid = (GridView) centre.findViewById(R.id.gv_money);
		JSONArray amounts = server.list("prepaid");
		TestSupport.waitFor(() -> grid.getCount() == amounts.size());
		// The first pay uses the default amount while the service answers not paid: a toast shows,
		// the centre stays open and starts nothing.
		centre.findViewById(R.id.btn_pay).performClick();
		TestSupport.waitFor(() -> "支付未完成".equals(TestSupport.toast()));
		assertFalse(centre.isFinishing());
		assertNull(shadowOf(centre).getNextStartedActivity());

		OnlinePay.answerPaid(true);
		JSONObject chosen = amounts.getJSONObject(1);
		String balance = merchant.getString("money");
		// Picks the second amount, whose figures the success screen must show.
		grid.performItemClick(null, 1, 1);
		centre.findViewById(R.id.btn_pay).performClick();
		Intent next = TestSupport.nextStarted(centre);
		// A paid answer starts the success screen and closes the centre.
		assertTrue(centre.isFinishing());
		PaidSuccess success = Robolectric.buildActivity(PaidSuccess.class, next).setup().get();
		TestSupport.waitFor(() -> !text(success, R.id.tv_orderid).isEmpty());
		assertEquals(next.getStringExtra("order_id"), text(success, R.id.tv_orderid));
		assertEquals(merchant.getString("phone"), text(success, R.id.tv_phone));
		String buy = chosen.getString("money_buy");
		assertEquals(buy + "元", text(success, R.id.tv_money));
		assertEquals(View.VISIBLE, success.findViewById(R.id.ll_countinfo).getVisibility());
		assertEquals(chosen.getString("money_addtion") + "元", text(success, R.id.tv_giftmoney));
		// The remainder shows as a float: buy 100 and addition 20 give 120.0元.
		assertEquals(sum(buy, chosen.getString("money_addtion")).floatValue() + "元", text(success, R.id.tv_remainmoney));
		// The server added both amounts to the merchant's balance.
		assertEquals(sum(balance, buy, chosen.getString("money_addtion")).toPlainString(), merchant.getString("money"));
	}
}
