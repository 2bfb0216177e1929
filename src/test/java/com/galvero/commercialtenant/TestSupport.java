package com.galvero.commercialtenant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;


import com.galvero.commercialtenant.activity.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import merchantserver.MerchantServer;

/** Starts the stand-in server and waits for the app's replies on the main looper. */
public final class TestSupport {
	public static final String ACCOUNT = "merchant01";
	public static final String PASSWORD = "123456";

	public static MerchantServer server() throws Exception {
		return MerchantServer.start();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The next activity the given one started, waiting for it. */
	public static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/**
	 * Scrolls the list to its top (or end) and drags down (or up) there: a pull-to-refresh pull. The
	 * drag has a move, as without one the list takes it for a tap on a row.
	 */
	public static void pull(ListView list, boolean down) throws InterruptedException {
		waitFor(() -> {
			list.scrollListBy(down ? -200 : 200);
			return down ? list.getFirstVisiblePosition() == 0 : list.getLastVisiblePosition() == list.getCount() - 1;
		});
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
		for (int action : new int[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, down ? 400 : 0, 0));
		}
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs the seed merchant in through LaunchActivity, as a saved account does at start. */
	public static void login() throws Exception {
		server();
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("account", ACCOUNT)
				.putString("password", PASSWORD).commit();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		Intent next = nextStarted(launch);
		assertTrue(next.getComponent().getClassName().endsWith("MainActivity"));
	}
}
