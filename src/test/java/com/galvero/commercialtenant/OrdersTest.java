/*
 * Robolectric tests drive the two order tabs of MainActivity and the screens opened from them
 * against a MerchantServer, then check both what the app shows and what the server's data holds
 * afterwards. setUp starts the server, logs the seed account in and builds a resumed MainActivity
 * before each test. Helpers find a tab's fragment by its exact class, read the order ids shown in
 * its list, and compare them with ids computed straight from the server's "orders" list. Opening
 * an order taps its row and returns the started intent, which start checks and builds into a real
 * activity. Asynchronous replies are awaited through TestSupport.waitFor, which idles the main
 * looper between checks.
 */
package com.galvero.commercialtenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvero.commercialtenant.activity.Distribution;
import com.galvero.commercialtenant.activity.HouseKeepingService;
import com.galvero.commercialtenant.activity.RemindDiancai;
import com.galvero.commercialtenant.activity.YouHui;
import com.galvero.commercialtenant.bean.OrderRecord;
import com.galvero.commercialtenant.fragment.OrderListFragment;
import com.galvero.commercialtenant.fragment.RemindFragment;
import com.galvero.commercialtenant.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer;

/** The orders and records tabs, and handling a new order from the orders tab. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/**
	 * Tests read and edit this server's data directly; order() returns its stored object, so a put
	 * or remove on it changes what later requests are answered with, as
	 * housekeepingDetailWithoutPhoneOrCustomer relies on.
	 */
	private MerchantServer server;
	/**
	 * Kept so a test can pause and stop the main screen, then restart and resume it to make the
	 * tabs reload.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		// Must come before MainActivity is built, because login saves the account in preferences
		// and passes through LaunchActivity first.
		TestSupport.login();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	/**
	 * Matches the class exactly, so a subclass would not match; with no such fragment it returns
	 * null, and list() would then throw a NullPointerException.
	 */
	private Fragment tab(Class<?> type) {
		for (Fragment fragment : main.getFragmentManager().getFragments()) {
			if (fragment.getClass() == type) {
				return fragment;
			}
		}
		return null;
	}

	/**
	 * Both tab fragments use the same list id, so the fragment passed in decides which list is
	 * returned.
	 */
	private ListView list(Class<?> type) {
		return (ListView) tab(type).getView().findViewById(R.id.lv_orders);
	}

	/** Ids of the seed merchant's orders in the server's data, newest first: new or handled. */
	private List<String> serverIds(boolean fresh) {
		List<String> ids = new ArrayList<>();
		for (Object item : server.list("orders")) {
			JSONObject order = (JSONObject) item;
			// With fresh true only state "1" is kept; with false every other state is kept,
			// including an order with no state at all.
			if ("101".equals(order.getString("mid")) && fresh == "1".equals(order.getString("state"))) {
				// Inserting at 0 reverses the server's order, so server ids 5001 then 5002 give
				// [5002, 5001].
				ids.add(0, order.getString("id"));
			}
		}
		return ids;
	}

	private static List<String> shownIds(ListView list) {
		List<String> ids = new ArrayList<>();
		// Every position is cast to OrderRecord, so any row holding something else would fail the
		// cast.
		for (int i = 0; i < list.getCount(); i++) {
			ids.add(((OrderRecord) list.getItemAtPosition(i)).getId());
		}
		return ids;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the order on the orders tab once it is listed; the intent of the screen it opens. */
	private Intent open(String id) throws InterruptedException {
		ListView list = list(RemindFragment.class);
		// The list fills asynchronously, so the index is only looked up after the id appears.
		TestSupport.waitFor(() -> shownIds(list).contains(id));
		int i = shownIds(list).indexOf(id);
		// getView with a null convert view builds a fresh row for the click, with the position
		// also used as the row id.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		return TestSupport.nextStarted(main);
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		// Checks the target first, so opening the wrong screen fails as an assertion instead of
		// building the wrong activity.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private JSONObject order(String id) {
		return server.find("orders", "id", id);
	}

	@Test
	public void tabsShowTheirFragmentAndTitle() {
		// Each row holds the tab button, the expected title and the fragment that should be
		// visible, where null means neither order fragment shows.
		Object[][] tabs = {{R.id.ll_indent, "记录", OrderListFragment.class}, {R.id.ll_account, "我的", null},
				{R.id.ll_remind, "订单", RemindFragment.class}};
		for (Object[] t : tabs) {
			main.findViewById((Integer) t[0]).performClick();
			// Idling lets the fragment transaction commit before isHidden is read.
			shadowOf(main.getMainLooper()).idle();
			assertEquals(t[1], text(main, R.id.textview_title));
			// The tab just tapped is expected to be disabled while it is current.
			assertFalse(main.findViewById((Integer) t[0]).isEnabled());
			assertEquals(t[2] == RemindFragment.class, !tab(RemindFragment.class).isHidden());
			assertEquals(t[2] == OrderListFragment.class, !tab(OrderListFragment.class).isHidden());
		}
	}

	@Test
	public void ordersTabListsNewOrdersAndOpensTheScreenOfTheirKind() throws Exception {
		ListView list = list(RemindFragment.class);
		TestSupport.waitFor(() -> list.getCount() > 0);
		// Passes only if the list shows exactly the fresh orders, newest first, with nothing
		// extra.
		assertEquals(serverIds(true), shownIds(list));
		String[][] kinds = {{"D", RemindDiancai.class.getName()}, {"H", HouseKeepingService.class.getName()},
				{"Y", YouHui.class.getName()}};
		for (String[] kind : kinds) {
			OrderRecord order = null;
			// The null check lets the first pass run; if no order of the kind is listed,
			// getItemAtPosition runs past the end and the test fails there.
			for (int i = 0; order == null || !kind[0].equals(order.getService_process()); i++) {
				order = (OrderRecord) list.getItemAtPosition(i);
			}
			Intent intent = open(order.getId());
			assertEquals(kind[1], intent.getComponent().getClassName());
			assertEquals(order.getId(), intent.getStringExtra("order_id"));
		}
	}

	@Test
	public void recordsTabListsHandledOrders() throws Exception {
		main.findViewById(R.id.ll_indent).performClick();
		shadowOf(main.getMainLooper()).idle();
		ListView list = list(OrderListFragment.class);
		TestSupport.waitFor(() -> list.getCount() > 0);
		assertEquals(serverIds(false), shownIds(list));
		// Order 4001 is expected to show the self-delivery prefix in its state text.
		int selfDelivered = shownIds(list).indexOf("4001");
		TextView state = list.getAdapter().getView(selfDelivered, null, list).findViewById(R.id.tv_state);
		assertEquals("(自送)已接单", state.getText().toString());
		int housekeeping = shownIds(list).indexOf("4003");
		list.performItemClick(list.getAdapter().getView(housekeeping, null, list), housekeeping, housekeeping);
		HouseKeepingService shown = start(HouseKeepingService.class, TestSupport.nextStarted(main));
		// A handled order opens without the operation area, so it cannot be handled twice from the
		// records tab.
		assertEquals(View.GONE, shown.findViewById(R.id.ll_operate).getVisibility());
	}

	@Test
	public void dishOrderAcceptedWithChosenSlotClosesBothScreens() throws Exception {
		RemindDiancai diancai = start(RemindDiancai.class, open("5001"));
		TestSupport.waitFor(() -> text(diancai, R.id.tv_info).contains(order("5001").getString("detail")));
		diancai.findViewById(R.id.btn_submit).performClick();
		Distribution distribution = start(Distribution.class, TestSupport.nextStarted(diancai));
		GridView slots = distribution.findViewById(R.id.gv_times);
		// Picks the time slot at position 3; the stored express_time, formatted as HH:mm, must
		// equal that slot's text.
		slots.performItemClick(slots.getAdapter().getView(3, null, slots), 3, 3);
		distribution.findViewById(R.id.btn_zisong).performClick();
		TestSupport.waitFor(() -> distribution.isFinishing() && diancai.isFinishing());
		JSONObject order = order("5001");
		assertEquals("6", order.getString("state"));
		// Delivering it oneself is expected to leave the courier id eid at "0".
		assertEquals("0", order.getString("eid"));
		assertEquals(slots.getAdapter().getItem(3), CommonUtils.formatTimestamp(order.getString("express_time"), "HH:mm"));
	}

	@Test
	public void dishOrderRejectedWithTypedReason() throws Exception {
		RemindDiancai diancai = start(RemindDiancai.class, open("5002"));
		TestSupport.waitFor(() -> text(diancai, R.id.tv_express_id).equals("ID:1024"));
		diancai.findViewById(R.id.btn_reject).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The submit button stays disabled until a reason is typed.
		assertFalse(dialog.findViewById(R.id.button_submit).isEnabled());
		((EditText) dialog.findViewById(R.id.editText_message)).setText("顾客电话取消");
		assertTrue(dialog.findViewById(R.id.button_submit).isEnabled());
		dialog.findViewById(R.id.button_submit).performClick();
		TestSupport.waitFor(diancai::isFinishing);
		// The rejecting screen finishes with result code 20.
		assertEquals(20, shadowOf(diancai).getResultCode());
		assertEquals("7", order("5002").getString("state"));
		assertEquals("顾客电话取消", order("5002").getString("reason"));
	}

	@Test
	public void courierOrderIsAcceptedAtOnceAndOnlyOnce() throws Exception {
		// The same intent is reused below to open the already accepted order a second time.
		Intent intent = open("5002");
		RemindDiancai diancai = start(RemindDiancai.class, intent);
		TestSupport.waitFor(() -> !text(diancai, R.id.tv_express_phone).isEmpty());
		diancai.findViewById(R.id.btn_submit).performClick();
		TestSupport.waitFor(diancai::isFinishing);
		assertEquals("6", order("5002").getString("state"));
		// The second screen's accept is refused with a toast, and the screen stays open.
		RemindDiancai again = start(RemindDiancai.class, intent);
		again.findViewById(R.id.btn_submit).performClick();
		TestSupport.waitFor(() -> "该订单已处理".equals(TestSupport.toast()));
		assertFalse(again.isFinishing());
	}

	/** Both tabs reload when the main screen shows again: the handled order moves, a new one is listed. */
	@Test
	public void housekeepingOrderAcceptedMovesToTheRecordsTab() throws Exception {
		main.findViewById(R.id.ll_indent).performClick();
		TestSupport.waitFor(() -> list(OrderListFragment.class).getCount() > 0);
		main.findViewById(R.id.ll_remind).performClick();
		HouseKeepingService service = start(HouseKeepingService.class, open("5003"));
		// Stopping the main screen here means the restart below goes through onRestart and
		// onResume, which reload both tabs.
		controller.pause().stop();
		// The customer name is the part of the address before the first comma.
		String customer = order("5003").getString("address").split(",")[0];
		TestSupport.waitFor(() -> text(service, R.id.tv_name).equals(customer));
		service.findViewById(R.id.btn_submit).performClick();
		TestSupport.waitFor(service::isFinishing);
		assertEquals("6", order("5003").getString("state"));
		// The JSON round trip makes a separate copy of order 5004, so changing the id leaves 5004
		// itself untouched.
		JSONObject added = JSONObject.parseObject(order("5004").toJSONString());
		added.put("id", "5100");
		server.list("orders").add(added);
		controller.restart().resume();
		// Waits on both lists because each reloads on its own request.
		TestSupport.waitFor(() -> shownIds(list(RemindFragment.class)).contains("5100")
				&& shownIds(list(OrderListFragment.class)).contains("5003"));
		assertEquals(serverIds(true), shownIds(list(RemindFragment.class)));
		assertEquals(serverIds(false), shownIds(list(OrderListFragment.class)));
	}

	/** A customer without a phone shows the name alone; a detail without the customer is reported. */
	@Test
	public void housekeepingDetailWithoutPhoneOrCustomer() throws Exception {
		Intent intent = open("5003");
		// An address without a comma is expected to show as the name alone, with an empty phone.
		order("5003").put("address", "张三");
		HouseKeepingService service = start(HouseKeepingService.class, intent);
		TestSupport.waitFor(() -> text(service, R.id.tv_name).equals("张三"));
		assertEquals("", text(service, R.id.tv_phone));
		// With no address the detail screen reports an error and leaves the order number empty.
		order("5003").remove("address");
		HouseKeepingService without = start(HouseKeepingService.class, intent);
		TestSupport.waitFor(() -> "数据返回错误！".equals(TestSupport.toast()));
		assertEquals("", text(without, R.id.tv_ordernum));
	}

	@Test
	public void dishOrderThatFailsToLoadClosesTheDialogAndSaysSo() throws Exception {
		Intent intent = open("5001");
		// The order is opened first, while the list still loads, and only its detail request then
		// meets the failure.
		server.data.put("orders", 0); // the server now fails every order request
		start(RemindDiancai.class, intent);
		TestSupport.waitFor(() -> TestSupport.toast() != null && TestSupport.toast().startsWith("错误信息："));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void youHuiShowsItsOrder() throws Exception {
		YouHui youHui = start(YouHui.class, open("5004"));
		TestSupport.waitFor(() -> text(youHui, R.id.tv_ordernum).equals("5004"));
		// The time text is create_time formatted as year, month, day, hours and minutes.
		assertEquals(CommonUtils.formatTimestamp(order("5004").getString("create_time"), "yyyy-MM-dd HH:mm"),
				text(youHui, R.id.tv_time));
	}
}
