/*
 * Robolectric tests drive the purchase flow against a MerchantServer: the distributor list on
 * MainActivity's purchase tab, a distributor's goods screen and its cart, address management, and
 * placing an order through to its detail screen. setUp logs in and keeps the app's "cart101"
 * preferences, so tests can check what the goods screen writes there. The distributor and goods
 * lists are PullToRefreshListView, so helpers work on the inner ListView, whose adapter counts one
 * row ahead of the items; hence counts such as 1 + 8, and the first item at position 1. A server
 * failure is provoked by replacing a data entry with 0 and putting the saved value back.
 */
package com.galvero.commercialtenant.activity.caigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.toolbox.NetworkImageView;
import com.galvero.commercialtenant.MainActivity;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.TestSupport;
import com.galvero.commercialtenant.activity.mine.BbOrderFormDetail;
import com.galvero.commercialtenant.util.CommonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import merchantserver.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private MerchantServer server;
	/**
	 * Each entry is keyed by goods id and holds a comma-separated record of count, distributor id,
	 * name, price, image path and unit, as the asserts on 301 and 308 show.
	 */
	private SharedPreferences cart;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		TestSupport.login();
		cart = RuntimeEnvironment.getApplication().getSharedPreferences("cart101", 0);
	}

	private static ListView pullList(Activity activity, int id) {
		// The refreshable view is the ListView inside, which holds the adapter and the rows.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	private static void waitCount(ListView list, int count) throws InterruptedException {
		// The adapter is null until the first load sets it, so it is checked before counting.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		// Searching the decor view finds a view anywhere in the window.
		return text(activity.getWindow().getDecorView(), id);
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row from the adapter's data, not the one on screen; clicks on it still
		// act on that data.
		return list.getAdapter().getView(position, null, list);
	}

	/** The distributor list of the purchase tab, once its first page shows. */
	private static ListView distributors(MainActivity main) throws Exception {
		main.findViewById(R.id.ll_texttick).performClick();
		// The purchase tab's list only exists after the tab is inflated, so the test waits for it.
		TestSupport.waitFor(() -> main.findViewById(R.id.prlv_dis) != null);
		ListView distributors = pullList(main, R.id.prlv_dis);
		// The first page holds eight distributors.
		waitCount(distributors, 1 + 8);
		return distributors;
	}

	/** The distributor list of the purchase tab, its next page, then the first distributor's goods. */
	private DistributionClassify openGoods() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView distributors = distributors(main);
		// Pulling up at the end loads the next page, adding two more: 8 + 2 = 10.
		TestSupport.pull(distributors, false);
		waitCount(distributors, 1 + 10);
		// Position 1 is the first distributor, expected to have did "201"; the view may be null as
		// the listener only uses the position.
		distributors.performItemClick(null, 1, 1);
		Intent intent = TestSupport.nextStarted(main);
		assertEquals("201", intent.getStringExtra("did"));
		DistributionClassify classify = Robolectric.buildActivity(DistributionClassify.class, intent).setup().get();
		// The first goods page holds six goods.
		waitCount(pullList(classify, R.id.prlv_goods), 1 + 6);
		return classify;
	}

	/**
	 * Each tap on ll_add adds one unit of that row's goods.
	 */
	private static void add(View row, int times) {
		for (int i = 0; i < times; i++) {
			row.findViewById(R.id.ll_add).performClick();
		}
	}

	@Test
	public void failedNextPageIsToldAndAskedAgainAndPullDownReloadsTheFirst() throws Exception {
		ListView distributors = distributors(Robolectric.buildActivity(MainActivity.class).setup().get());
		// put returns the previous list, which is restored below so the next pull succeeds.
		Object all = server.data.put("distributors", 0); // the server now fails the list
		TestSupport.pull(distributors, false);
		TestSupport.waitFor(() -> "数据加载失败！".equals(TestSupport.toast()));
		server.data.put("distributors", all);
		TestSupport.pull(distributors, false);
		waitCount(distributors, 1 + 10);
		// Pulling down reloads the first page, and the count drops back to 1 + 8, so the reload
		// replaces the ten shown rather than adding to them.
		TestSupport.pull(distributors, true);
		distributors.scrollListBy(200); // scrolled before the first page comes again
		waitCount(distributors, 1 + 8);
	}

	@Test
	public void distributorRowReusedForOneWithoutAPictureShowsNone() throws Exception {
		// The edit comes before the list loads, so the second distributor arrives with an empty
		// image.
		server.list("distributors").getJSONObject(1).put("image", "");
		ListView distributors = distributors(Robolectric.buildActivity(MainActivity.class).setup().get());
		View row = distributors.getAdapter().getView(1, null, distributors);
		// The row built for position 1, which has a picture, is reused for position 2, and must
		// come back with no image URL left over.
		assertNull(((NetworkImageView) distributors.getAdapter().getView(2, row, distributors).findViewById(R.id.iv_icon)).getImageURL());
	}

	@Test
	public void listPagesAndAddingReducingGoodsUpdatesTotalsAndCart() throws Exception {
		DistributionClassify classify = openGoods();
		ListView goods = pullList(classify, R.id.prlv_goods);
		// The next goods page adds two: 6 + 2 = 8 goods.
		TestSupport.pull(goods, false);
		waitCount(goods, 1 + 8);
		View row = row(goods, 1);
		add(row, 2);
		row.findViewById(R.id.ll_reduce).performClick();
		// After two adds and one reduce the first goods holds 1, and the last goods at position 8
		// holds 1, so the total is 2 and the price is 3.50 + 4.50 = 8.00.
		add(row(goods, 8), 1);
		assertEquals("1", text(row, R.id.tv_goodsnum));
		assertEquals("2", text(classify, R.id.tv_totalnum));
		assertEquals("￥8.00", text(classify, R.id.tv_totalprice));
		assertEquals("1,201,菠菜,3.50,goods/301.png,斤", cart.getString("301", ""));
		assertEquals("1,201,茼蒿,4.50,goods/308.png,斤", cart.getString("308", ""));
		// Choosing the second goods type replaces the list with that type's goods: a count of 2 is
		// the extra row plus one goods.
		classify.orderTypeList.performItemClick(null, 1, 1);
		TestSupport.waitFor(() -> "根茎".equals(text(classify, R.id.tv_goodstype)) && goods.getAdapter().getCount() == 2);
		assertEquals("土豆", text(row(goods, 1), R.id.tv_goodsname));
	}

	@Test
	public void failedGoodsPageClosesTheDialogAndEndsThePull() throws Exception {
		DistributionClassify classify = openGoods();
		ListView goods = pullList(classify, R.id.prlv_goods);
		Object all = server.data.put("goods", 0); // the server now fails the goods
		TestSupport.pull(goods, false);
		// A failed pull must still close the loading dialog.
		TestSupport.waitFor(() -> !classify.loadingDialog.isShowing());
		server.data.put("goods", all);
		TestSupport.pull(goods, true);
		// The dialog is checked right after the pull, without waiting, because it is expected to
		// show as the request goes out.
		assertTrue(classify.loadingDialog.isShowing());
		waitCount(goods, 1 + 6);
	}

	@Test
	public void serviceSwitchAsksAndOnlyConfirmingClearsTheCart() throws Exception {
		DistributionClassify classify = openGoods();
		add(row(pullList(classify, R.id.prlv_goods), 1), 1);
		// The service choices sit in a pager; its first child is the adapter view of services.
		AdapterView services = (AdapterView) ((ViewGroup) classify.findViewById(R.id.vp_services)).getChildAt(0);
		services.performItemClick(null, 1, 1);
		// Cancelling the question keeps the cart, so the total stays 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", text(classify, R.id.tv_totalnum));
		services.performItemClick(null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming empties the totals and the cart preferences, then loads the new service's
		// first goods type.
		assertEquals("0", text(classify, R.id.tv_totalnum));
		assertEquals("￥0.00", text(classify, R.id.tv_totalprice));
		assertTrue(cart.getAll().isEmpty());
		ListView goods = pullList(classify, R.id.prlv_goods);
		TestSupport.waitFor(() -> "猪肉".equals(text(classify, R.id.tv_goodstype)) && goods.getAdapter().getCount() == 2);
		assertEquals("五花肉", text(row(goods, 1), R.id.tv_goodsname));
	}

	@Test
	public void distributorEvaluationsAreShown() throws Exception {
		DistributionClassify classify = openGoods();
		JSONArray all = server.list("comments");
		// Two copies of the first evaluation are appended, one with one photo and one with two, so
		// rows with photo sets of different sizes can be compared.
		for (String photos : new String[] {"[\"p/1.png\"]", "[\"p/1.png\",\"p/2.png\"]"}) {
			all.add(JSONObject.parseObject(all.getJSONObject(0).toJSONString()).fluentPut("image", JSONArray.parseArray(photos)));
		}
		classify.findViewById(R.id.btn_comments).performClick();
		ListView comments = classify.findViewById(R.id.lv_comments);
		// This list has no extra row, so three evaluations give a count of 3.
		waitCount(comments, 3);
		assertEquals("菜很新鲜，送货准时", text(row(comments, 2), R.id.tv_contents));
		// the row of the two-photo evaluation, reused for the one-photo one, keeps no second photo
		View reused = comments.getAdapter().getView(1, row(comments, 0), comments);
		assertNull(((NetworkImageView) ((ViewGroup) reused.findViewById(R.id.ll_photos)).getChildAt(1)).getImageURL());
	}

	@Test
	public void placingOrderOpensOrderSuccessAndServerHoldsIt() throws Exception {
		DistributionClassify classify = openGoods();
		// Clearing earlier starts lets the next check prove that settling an empty cart starts
		// nothing.
		shadowOf(classify).clearNextStartedActivities();
		classify.findViewById(R.id.btn_settle).performClick();
		assertEquals("请先选择商品", TestSupport.toast());
		assertNull(shadowOf(classify).getNextStartedActivity());
		// Two of the first goods at 3.50 make the stored order's money 7.00.
		add(row(pullList(classify, R.id.prlv_goods), 1), 2);
		classify.findViewById(R.id.btn_settle).performClick();
		Intent settle = TestSupport.nextStarted(classify);
		MyAddressManager manager = Robolectric.buildActivity(MyAddressManager.class, settle).setup().get();
		ListView addresses = manager.findViewById(R.id.lv_address);
		waitCount(addresses, 2);
		// The second address is chosen; its text is expected on the stored order and on the
		// success screen.
		addresses.performItemClick(row(addresses, 1), 1, 1);
		AdapterView times = manager.findViewById(R.id.gv_times);
		times.performItemClick(null, 2, 2);
		manager.findViewById(R.id.btn_submit).performClick();
		Intent success = TestSupport.nextStarted(manager);
		JSONArray orders = server.list("purchase_orders");
		JSONObject order = orders.getJSONObject(orders.size() - 1);
		assertEquals("7.00", order.getString("money"));
		assertEquals("和平街16号后厨", order.getString("address"));
		// The stored user_time, formatted as HH:mm, must equal the time slot chosen at position 2.
		assertEquals(times.getAdapter().getItem(2), CommonUtils.formatTimestamp(order.getString("user_time"), "HH:mm"));
		assertEquals("菠菜", order.getJSONArray("goods").getJSONObject(0).getString("goodname"));
		assertEquals("2", order.getJSONArray("goods").getJSONObject(0).getString("goodnum"));
		// Handing the address screen's result back to the goods screen is what clears its cart and
		// totals.
		shadowOf(classify).receiveResult(settle, shadowOf(manager).getResultCode(), null);
		assertEquals("0", text(classify, R.id.tv_totalnum));
		assertTrue(cart.getAll().isEmpty());
		OrderSuccess done = Robolectric.buildActivity(OrderSuccess.class, success).setup().get();
		assertEquals("收货人：李四\n收货地址：和平街16号后厨", text(done.getWindow().getDecorView(), R.id.tv_address));
		View seeOrder = done.findViewById(R.id.btn_seeorder);
		// The button is only enabled some time after the screen opens, so the test waits before
		// tapping it.
		TestSupport.waitFor(seeOrder::isEnabled);
		seeOrder.performClick();
		Intent detailIntent = TestSupport.nextStarted(done);
		assertEquals(order.getString("id"), detailIntent.getStringExtra("oId"));
		BbOrderFormDetail detail = Robolectric.buildActivity(BbOrderFormDetail.class, detailIntent).setup().get();
		TextView info = detail.findViewById(R.id.tv_info);
		TestSupport.waitFor(() -> info.length() > 0);
		// The phone is looked up in the server's distributor record with the order's did, and the
		// detail must show it after the distributor name and two spaces.
		String phone = server.find("distributors", "did", order.getString("did")).getString("phone");
		assertTrue(info.getText().toString().contains(order.getString("distribute_name") + "  " + phone + "\n"));
		assertTrue(info.getText().toString().contains("\n收货地址：和平街16号后厨\n"));
	}

	@Test
	public void addressIsEditedThenDeleted() throws Exception {
		// Opened without an intent, the address manager just lists the addresses; two are
		// expected.
		MyAddressManager manager = Robolectric.buildActivity(MyAddressManager.class).setup().get();
		ListView addresses = manager.findViewById(R.id.lv_address);
		waitCount(addresses, 2);
		row(addresses, 0).findViewById(R.id.ll_editaddress).performClick();
		Intent edit = TestSupport.nextStarted(manager);
		EditAddress editor = Robolectric.buildActivity(EditAddress.class, edit).setup().get();
		EditText name = editor.findViewById(R.id.et_name);
		// A name of only a space is rejected like an empty one, and the editor stays open.
		name.setText(" ");
		editor.findViewById(R.id.btn_save).performClick();
		assertEquals("请填写完整的地址信息", TestSupport.toast());
		name.setText("王五");
		editor.findViewById(R.id.btn_save).performClick();
		TestSupport.waitFor(editor::isFinishing);
		// Even a cancelled result makes the manager reload, after which the edited name shows in
		// the first row.
		shadowOf(manager).receiveResult(edit, Activity.RESULT_CANCELED, null);
		TestSupport.waitFor(() -> "王五".equals(text(row(addresses, 0), R.id.tv_username)));
		assertEquals("幸福路8号鲜味小厨", text(row(addresses, 0), R.id.tv_useraddress));
		// A long press on the first address deletes it without a confirming dialog, leaving the
		// other one first.
		addresses.getOnItemLongClickListener().onItemLongClick(addresses, null, 0, 0);
		waitCount(addresses, 1);
		assertEquals("李四", text(row(addresses, 0), R.id.tv_username));
		addresses.getOnItemLongClickListener().onItemLongClick(addresses, null, 0, 0);
		waitCount(addresses, 0);
	}

	@Test
	public void addressesThatFailToLoadCloseTheDialog() throws Exception {
		server.data.put("addresses", 0); // the server now fails the list
		Robolectric.buildActivity(MyAddressManager.class).setup();
		// The loading dialog is captured straight after setup, while the failing request is still
		// under way.
		Dialog loading = ShadowDialog.getLatestDialog(); // shown as the list is asked for
		TestSupport.waitFor(() -> !loading.isShowing());
	}

	@Test
	public void serviceWithoutGoodsTypesShowsNoTypeAndNoGoods() throws Exception {
		// The goods types of service "12" are removed before the goods screen opens, so the
		// service chosen at position 1 is expected to have none.
		server.list("goods_types").removeIf(type -> "12".equals(((JSONObject) type).getString("service")));
		DistributionClassify classify = openGoods();
		((AdapterView) ((ViewGroup) classify.findViewById(R.id.vp_services)).getChildAt(0)).performItemClick(null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> text(classify, R.id.tv_goodstype).isEmpty());
		// With no types there is no type adapter, and the goods list holds only its extra row.
		assertNull(classify.orderTypeList.getAdapter());
		assertEquals(1, pullList(classify, R.id.prlv_goods).getCount());
	}
}
