/*
 * Runnable that opens UserLogin with the extra result set to 1, then finishes LaunchActivity so it
 * is removed from the back stack.
 */
package com.galvero.commercialtenant.activity;

import android.content.Intent;

import com.galvero.commercialtenant.login.UserLogin;

final class LoginRedirectRunnable implements Runnable{

	final LaunchActivity activity;

	LoginRedirectRunnable(LaunchActivity launchActivity) {
		activity = launchActivity;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(activity, UserLogin.class);
		intent.putExtra("result", 1);
		activity.startActivity(intent);
		activity.finish();
	}
}
