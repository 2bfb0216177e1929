/*
 * Tests the merchant's purchase order list (IndentList), the order detail (BbOrderFormDetail) and
 * the merged payment (HebingOrderSubmit) against the server's purchase_orders and merchants
 * records. The tests read and change those records directly and compare them with what the screens
 * show or send. The helpers detail() and merge() open a child screen from a click on the list and
 * keep the Intent that was started. receiveResult can then hand a result code back to the list.
 * OnlinePay's paid answer is static, so tearDown sets it back to unpaid after every test.
 */
package com.galvero.commercialtenant.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.TestSupport;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import merchantserver.MerchantServer;
import onlinepay.OnlinePay;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {
	private MerchantServer server;
	private IndentList list;
	/**
	 * The Intent of the child screen opened last from the list; receiveResult needs it to deliver
	 * that screen's result.
	 */
	private Intent started;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		TestSupport.login();
		list = Robolectric.buildActivity(IndentList.class, new Intent(RuntimeEnvironment.getApplication(), IndentList.class)
				.putExtra("balancemoney", 0d)).setup().get();
		// Tests read rows of both lists, orderAdapter for listView and listAdapter for
		// payListView, so both must have been set before any test starts.
		TestSupport.waitFor(() -> list.orderAdapter != null && list.listAdapter != null);
	}

	@After
	public void tearDown() {
		OnlinePay.answerPaid(false);
	}

	private String money() {
		// The balance is read from the first merchant record, the one these tests expect to be
		// logged in.
		return server.list("merchants").getJSONObject(0).getString("money");
	}

	private JSONObject order(String id) {
		return server.find("purchase_orders", "id", id);
	}

	/** Opens the detail of the newest order in the given state from the list. */
	private BbOrderFormDetail detail(String state) throws Exception {
		int position = 0;
		// allOrders is newest first, so the first match is the newest order in that state; if no
		// loaded order has the state, get() throws once position passes the end.
		while (!state.equals(((MyOrderFormItemBean) list.allOrders.get(position)).getState())) {
			position++;
		}
		// The +1 skips the header row that the pull-to-refresh list puts at position 0.
		list.listView.performItemClick(null, position + 1, 0);
		started = TestSupport.nextStarted(list);
		BbOrderFormDetail detail = Robolectric.buildActivity(BbOrderFormDetail.class, started).setup().get();
		// For an unpaid order (state "2") the detail must also have filled the balance text, which
		// the payment tests read.
		TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_info)).length() > 0
				&& (!"2".equals(state) || detail.tvSurplus.length() > 0));
		return detail;
	}

	@Test
	public void listShowsNewestFirstAndPullUpAddsTheNextPage() throws Exception {
		int all = server.list("purchase_orders").size();
		assertEquals(IndentList.PAGE_SIZE, list.orderAdapter.getCount());
		// The server list is oldest first, so its last order must head the screen's list.
		assertEquals(server.list("purchase_orders").getJSONObject(all - 1).getString("id"),
				((MyOrderFormItemBean) list.allOrders.get(0)).getId());
		TestSupport.pull(list.listView, false);
		// One pull up must bring in every remaining order, so all orders fit on two pages; the
		// oldest then ends the list.
		TestSupport.waitFor(() -> list.orderAdapter.getCount() == all);
		assertEquals(server.list("purchase_orders").getJSONObject(0).getString("id"),
				((MyOrderFormItemBean) list.allOrders.get(all - 1)).getId());
		TestSupport.pull(list.listView, true);
		list.listView.scrollListBy(200); // scrolled before the first page comes again
		// A refresh replaces the list, so the count drops back to one page.
		TestSupport.waitFor(() -> list.orderAdapter.getCount() == IndentList.PAGE_SIZE);
	}

	@Test
	public void failedNextPageEndsThePull() throws Exception {
		// put returns the old value, which is kept so it can be restored at the next step; with 0
		// in place of the list, the server fails the page request.
		Object all = server.data.put("purchase_orders", 0); // the server now fails the list
		TestSupport.pull(list.listView, false);
		// A failed next page must still close the loading dialog.
		TestSupport.waitFor(() -> !list.loadingDialog.isShowing());
		server.data.put("purchase_orders", all);
		TestSupport.pull(list.listView, true);
		// The refresh starts at once, so the failed pull did not leave the list stuck in a
		// refresh.
		assertTrue(list.loadingDialog.isShowing());
		TestSupport.waitFor(() -> !list.loadingDialog.isShowing());
		assertEquals(IndentList.PAGE_SIZE, list.orderAdapter.getCount());
	}

	/** The picture a row asks for once it has shown item 0 (with one) and is reused for item 1. */
	private static String reusedRowPicture(Adapter adapter, ViewGroup parent, int image) {
		// Item 0 is drawn into a new row and must get a picture, so a reused row would carry it
		// over.
		View row = adapter.getView(0, null, parent);
		assertNotNull(((NetworkImageView) row.findViewById(image)).getImageURL());
		// The row from item 0 is passed as convertView for item 1, so this value shows whether the
		// old picture is cleared.
		return ((NetworkImageView) adapter.getView(1, row, parent).findViewById(image)).getImageURL();
	}

	@Test
	public void reusedRowsOfOrdersAndGoodsWithoutAPictureShowNone() throws Exception {
		((MyOrderFormItemBean) list.allOrders.get(1)).setDistribute_image("");
		((MyOrderFormItemBean) list.orderList.get(1)).setDistribute_image("");
		assertNull(reusedRowPicture(list.orderAdapter, list.listView, R.id.iv_activity));
		assertNull(reusedRowPicture(list.listAdapter, list.payListView, R.id.iv_activity));
		// The newest order in state "5" is expected to be 9004; its second goods line loses its
		// picture before the detail loads it.
		order("9004").getJSONArray("goods").getJSONObject(1).put("goodimage", "");
		ListView goods = detail("5").findViewById(R.id.lv_goods);
		assertNull(reusedRowPicture(goods.getAdapter(), goods, R.id.iv_goods));
	}

	@Test
	public void payingOneOrderFromTheBalanceLowersItAndMarksThePaid() throws Exception {
		BigDecimal before = new BigDecimal(money());
		int unpaid = list.orderList.size();
		BbOrderFormDetail detail = detail("2");
		// The detail shows the balance as "(￥" plus the amount plus ")".
		assertEquals("(￥" + money() + ")", detail.tvSurplus.getText().toString());
		detail.findViewById(R.id.btn_pay).performClick();
		TestSupport.waitFor(detail::isFinishing);
		// Result code 12 is what a detail sends back after a payment.
		assertEquals(12, shadowOf(detail).getResultCode());
		assertEquals("3", state(detail));
		// BigDecimal equality also compares scale: with a balance of 100.00 and finalMoney 25.00,
		// the server must store "75.00", not "75.0".
		assertEquals(before.subtract(new BigDecimal(detail.finalMoney)), new BigDecimal(money()));
		// Handing code 12 back to the list makes it reload, so the paid order drops out of the
		// unpaid list.
		shadowOf(list).receiveResult(started, 12, null);
		TestSupport.waitFor(() -> list.orderList.size() == unpaid - 1);
	}

	/** Picks the first two unpaid orders and opens their merged payment. */
	private HebingOrderSubmit merge() throws Exception {
		list.findViewById(R.id.tv_topay).performClick();
		// The pay list has no header row, so positions 0 and 1 are its first two orders.
		list.payListView.performItemClick(null, 0, 0);
		list.payListView.performItemClick(null, 1, 0);
		list.findViewById(R.id.btn_hebing).performClick();
		started = TestSupport.nextStarted(list);
		HebingOrderSubmit submit = Robolectric.buildActivity(HebingOrderSubmit.class, started).setup().get();
		assertEquals(2, submit.orderItems.size());
		// The balance is loaded after the screen opens; paying before this could compare against
		// 0.
		TestSupport.waitFor(() -> submit.balance > 0);
		return submit;
	}

	@Test
	public void payingTwoPickedOrdersTogether() throws Exception {
		BigDecimal before = new BigDecimal(money());
		HebingOrderSubmit submit = merge();
		submit.findViewById(R.id.btn_pay).performClick();
		TestSupport.waitFor(submit::isFinishing);
		assertEquals(12, shadowOf(submit).getResultCode());
		BigDecimal paid = BigDecimal.ZERO;
		for (Object item : submit.orderItems) {
			JSONObject order = order(((MyOrderFormItemBean) item).getId());
			assertEquals("3", order.getString("state"));
			// The expected drop is the sum of the final_money of both picked orders.
			paid = paid.add(new BigDecimal(order.getString("final_money")));
		}
		assertEquals(before.subtract(paid), new BigDecimal(money()));
	}

	@Test
	public void payingTwoPickedOrdersOnlineTellsTheAnswerAndReloadsTheListWhenPaid() throws Exception {
		int unpaid = list.orderList.size();
		HebingOrderSubmit submit = merge();
		((RadioButton) submit.findViewById(R.id.rb_online)).setChecked(true);
		submit.findViewById(R.id.btn_pay).performClick();
		TestSupport.waitFor(() -> "支付未完成".equals(TestSupport.toast()));
		assertFalse(submit.isFinishing());
		// The first press with an unpaid answer leaves the screen open, so the same screen can be
		// paid again once the answer is paid.
		OnlinePay.answerPaid(true);
		submit.findViewById(R.id.btn_pay).performClick();
		TestSupport.waitFor(submit::isFinishing);
		assertEquals("支付成功", TestSupport.toast());
		assertEquals(12, shadowOf(submit).getResultCode());
		shadowOf(list).receiveResult(started, 12, null);
		TestSupport.waitFor(() -> list.orderList.size() == unpaid - 2);
		for (Object item : submit.orderItems) {
			assertEquals("3", order(((MyOrderFormItemBean) item).getId()).getString("state"));
		}
	}

	private BbOrderFormDetail payOnline(boolean paid) throws Exception {
		// The answer is set before the detail opens.
		OnlinePay.answerPaid(paid);
		BbOrderFormDetail detail = detail("2");
		((RadioButton) detail.findViewById(R.id.rb_online)).setChecked(true);
		detail.findViewById(R.id.btn_pay).performClick();
		return detail;
	}

	private String state(BbOrderFormDetail detail) {
		// The detail's "oId" extra is the id of its server order.
		return order(detail.getIntent().getStringExtra("oId")).getString("state");
	}

	@Test
	public void onlinePaymentStaysUnpaidWithTheStandIn() throws Exception {
		BbOrderFormDetail detail = payOnline(false);
		TestSupport.waitFor(() -> "支付未完成".equals(TestSupport.toast()));
		assertFalse(detail.isFinishing());
		assertEquals("2", state(detail));
	}

	@Test
	public void paidOnlinePaymentNotifiesTheServerWhichMarksTheOrderPaid() throws Exception {
		String before = money();
		BbOrderFormDetail detail = payOnline(true);
		TestSupport.waitFor(detail::isFinishing);
		assertEquals(12, shadowOf(detail).getResultCode());
		assertEquals("3", state(detail));
		// The order was paid online, so the merchant's balance is left as it was.
		assertEquals(before, money());
	}

	@Test
	public void balanceTooLowRefusesBalancePayment() throws Exception {
		server.list("merchants").getJSONObject(0).put("money", "1.00");
		BbOrderFormDetail detail = detail("2");
		detail.findViewById(R.id.btn_pay).performClick();
		// No wait before this check: a balance too low is refused without a server call.
		assertEquals("余额不足，请选择在线支付", TestSupport.toast());
		assertEquals("2", state(detail));
	}

	@Test
	public void confirmingReceiptFinishesAPaidOrder() throws Exception {
		BbOrderFormDetail detail = detail("3");
		detail.findViewById(R.id.btn_receive).performClick();
		TestSupport.waitFor(detail::isFinishing);
		// Confirming receipt sends back result code 11 and moves the order from state "3" to "5".
		assertEquals(11, shadowOf(detail).getResultCode());
		assertEquals("5", state(detail));
	}
}
