/*
 * Tests that OnlineService, started with the RESET command after login, shows a notification for
 * each new order the server pushes to it, and that destroying the service stops the pushes.
 * addOrder places a customer order through the server's /order/add call at the address login saved
 * in the "userinfo" preferences. It returns the data.pushed count from the reply.
 */
package com.galvero.commercialtenant.serviceTcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.galvero.commercialtenant.TestSupport;
import com.galvero.commercialtenant.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class OnlineServiceTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** A customer's new order for the logged-in merchant, added on the stand-in; answers how many devices it reached. */
	private int addOrder() {
		SharedPreferences userInfo = app.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// The service id, amount and address are fixed, and mid is the logged-in merchant's id, so
		// the order goes to this merchant.
		String url = userInfo.getString("loc_entry", "") + "/order/add?service_id=1&money=25.00&address=Li,13600000009,Room1&mid=" + userInfo.getString("mid", "");
		try (InputStream in = new URL(url).openStream()) {
			// The reply is JSON in UTF-8; its "pushed" field is the number of devices the new
			// order reached.
			return JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getIntValue("pushed");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Test
	public void newOrderIsPushedAsNotificationUntilStopped() throws Exception {
		TestSupport.login();
		ServiceController<OnlineService> service = Robolectric.buildService(OnlineService.class,
				new Intent(app, OnlineService.class).putExtra("CMD", "RESET")).create().startCommand(0, 1);
		// Each call adds another order, so orders placed before the service is connected reach no
		// device; the wait ends at the first order that reaches it.
		TestSupport.waitFor(() -> addOrder() == 1);
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		TestSupport.waitFor(() -> notifications.size() == 1);
		Notification shown = notifications.getAllNotifications().get(0);
		assertEquals("您有新的点菜订单", shown.extras.getString(Notification.EXTRA_TITLE));
		// 25.00 is the money sent by addOrder.
		assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("金额：￥25.00"));
		// Tapping the notification opens LaunchActivity.
		assertEquals(LaunchActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		service.destroy();
		// Once the service is destroyed, new orders must reach no device.
		TestSupport.waitFor(() -> addOrder() == 0);
	}
}
