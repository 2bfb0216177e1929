/*
 * Robolectric tests of startup, login and logout against the test server. They cover a saved
 * account reaching the main screen, a missing account or a refused password leading to the login
 * screen, a forced update ending the app, and an invalid or logged-out login clearing the saved
 * values.
 */
package com.galvero.commercialtenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.galvero.commercialtenant.activity.LaunchActivity;
import com.galvero.commercialtenant.login.UserLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import merchantserver.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private Context app;

	@Before
	public void setUp() throws Exception {
		// Only the server starts and no login is saved, so each test begins at a fresh launch
		// unless it logs in.
		TestSupport.server();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void savedAccountReachesMainScreenWithItsLogin() throws Exception {
		TestSupport.login();
		// A login saves a 32-character token and the service table, with each entry holding name,
		// process and image joined by commas.
		assertEquals(36 - 4, app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("token", "").length());
		assertEquals("点菜,D,service/dish.png", app.getSharedPreferences("service", Context.MODE_PRIVATE).getString("1", ""));
	}

	@Test
	public void noSavedAccountOpensLogin() throws Exception {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// The launch screen shows the version before handing over.
		assertEquals("V1.0.1", ((TextView) launch.findViewById(R.id.tv_version)).getText().toString());
		assertEquals(UserLogin.class.getName(), TestSupport.nextStarted(launch).getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndReturnsToLogin() throws Exception {
		UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
		((EditText) login.findViewById(R.id.et_account)).setText(TestSupport.ACCOUNT);
		((EditText) login.findViewById(R.id.et_password)).setText("wrong");
		// The click saves both fields and starts LaunchActivity, which the test builds from that
		// intent to run the login request.
		login.findViewById(R.id.btn_login).performClick();
		Intent launchIntent = shadowOf(login).getNextStartedActivity();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launchIntent).setup().get();
		assertEquals(UserLogin.class.getName(), TestSupport.nextStarted(launch).getComponent().getClassName());
		assertEquals("账号或密码错误", TestSupport.toast());
		// The refused password is no longer saved.
		assertEquals("", app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("password", ""));
	}

	@Test
	public void emptyFieldIsRefusedAndNothingSent() {
		UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
		((EditText) login.findViewById(R.id.et_account)).setText(TestSupport.ACCOUNT);
		// Only the password is empty, which is enough to refuse the login.
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入账号和密码", TestSupport.toast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(!login.isFinishing());
	}

	@Test
	public void forcedUpdateThatCannotBeFetchedStopsTheApp() throws Exception {
		MerchantServer server = TestSupport.server();
		// A newer server version marked coerce 1 forces the update; with none to fetch, launch
		// finishes without opening any screen.
		server.data.put("version", "9.9.9");
		server.data.put("coerce", "1");
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		TestSupport.waitFor(launch::isFinishing);
		assertEquals("请更新到最新版本后使用", TestSupport.toast());
		assertNull(shadowOf(launch).getNextStartedActivity());
	}

	@Test
	public void logoutClearsTheSavedLogin() throws Exception {
		TestSupport.login();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_account).performClick();
		TestSupport.waitFor(() -> main.findViewById(R.id.tv_logout) != null);
		main.findViewById(R.id.tv_logout).performClick();
		// This is the logout confirm dialog; its submit clears every saved value and finishes the
		// main screen.
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit);
		dialog.performClick();
		assertTrue(app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getAll().isEmpty());
		assertTrue(main.isFinishing());
	}

	@Test
	public void loginNoLongerValidClearsItAndOpensLogin() throws Exception {
		TestSupport.login();
		// Changing the token on the server makes the saved one invalid, so the next request is
		// refused.
		TestSupport.server().find("merchants", "account", TestSupport.ACCOUNT).put("token", "expired");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_account).performClick();
		// The app then acts as CommonUtils.handleErrorCode does for a login that is no longer
		// valid: it shows the message, clears the token and opens the login screen.
		assertEquals(UserLogin.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
		assertEquals("登录已失效，请重新登录", TestSupport.toast());
		assertEquals("", app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("token", ""));
	}
}
