/*
 * Tests the coupon check on TestTicket. check() opens a new screen, which begins with its check
 * dialog showing. It types the code, presses check and waits for the loading dialog to close. A
 * coupon that is valid gets the use dialog with its type and content. Using it marks it used on
 * the server. A second screen that checked the same code earlier is then refused without a toast
 * and asked for a code again, as are used and unknown codes.
 */
package com.galvero.commercialtenant.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.TestSupport;

import merchantserver.MerchantServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestTicketTest {
	private MerchantServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.server();
		TestSupport.login();
	}

	/** Enters the code in the check dialog the screen opens with and waits for the reply. */
	private TestTicket check(String code) throws Exception {
		TestTicket ticket = Robolectric.buildActivity(TestTicket.class).setup().get();
		assertTrue(ticket.checkDialog.isShowing());
		((EditText) ticket.checkDialog.findViewById(R.id.et_code)).setText(code);
		ticket.checkDialog.findViewById(R.id.btn_check).performClick();
		// The reply is in once the loading dialog has closed.
		TestSupport.waitFor(() -> !ticket.loadingDialog.isShowing());
		return ticket;
	}

	@Test
	public void discountCouponIsShownUsedOnceAndASecondUseRefused() throws Exception {
		TestTicket first = check("Z8501");
		// Both screens check the code before either uses it, so both reach the use dialog.
		TestTicket second = check("Z8501");
		assertTrue(first.useDialog.isShowing());
		assertEquals("折扣券", first.typeView.getText().toString());
		assertEquals("8.5折优惠", first.contentView.getText().toString());

		first.useDialog.findViewById(R.id.btn_use).performClick();
		TestSupport.waitFor(() -> "使用成功！".equals(TestSupport.toast()));
		// The server marks the coupon used with "1".
		assertEquals("1", server.find("coupons", "code", "Z8501").getString("used"));

		int toasts = ShadowToast.shownToastCount();
		second.useDialog.findViewById(R.id.btn_use).performClick();
		TestSupport.waitFor(() -> second.checkDialog.isShowing());
		// The refused use shows no toast; only the check dialog coming back tells the merchant.
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void usedOrUnknownCodeIsRefusedAndAskedAgain() throws Exception {
		// D2001 is marked used so that it is refused; X0000 is expected to match no coupon.
		server.find("coupons", "code", "D2001").put("used", "1");
		for (String code : new String[] {"D2001", "X0000"}) {
			TestTicket ticket = check(code);
			assertTrue(ticket.checkDialog.isShowing());
			assertFalse(ticket.useDialog.isShowing());
		}
	}
}
