package com.galvero.commercialtenant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvero.commercialtenant.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the stand-in server, runs the app
 * from LaunchActivity, fills the login screen with the seed account as a user would, and prints
 * each screen reached with the texts it shows. Not a test of its own: surefire runs it only when
 * it is named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void run() throws Exception {
		TestSupport.server();
		Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		while (true) {
			show(screen);
			if (screen instanceof MainActivity) {
				break;
			}
			if (screen.findViewById(R.id.btn_login) != null) {
				((EditText) screen.findViewById(R.id.et_account)).setText(System.getProperty("account", TestSupport.ACCOUNT));
				((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", TestSupport.PASSWORD));
				System.out.println("  (fills the account and password, taps 登录)");
				screen.findViewById(R.id.btn_login).performClick();
			}
			Intent next = TestSupport.nextStarted(screen);
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
		System.out.println("  (taps 我的)");
		screen.findViewById(R.id.ll_account).performClick();
		show(screen);
	}

	private static void show(Activity screen) throws InterruptedException {
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			TestSupport.waitFor(() -> true);
			Thread.sleep(50);
		}
		StringBuilder texts = new StringBuilder();
		collect(screen.getWindow().getDecorView(), texts);
		System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
		if (TestSupport.toast() != null) {
			System.out.println("  toast: " + TestSupport.toast());
		}
	}

	private static void collect(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
