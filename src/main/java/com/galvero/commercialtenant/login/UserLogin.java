/*
 * Login screen that checks only that both fields are filled. It saves the trimmed account and the
 * password as typed in the userinfo preferences, then hands over to LaunchActivity and closes. The
 * account field starts with the last saved account.
 */
package com.galvero.commercialtenant.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.activity.LaunchActivity;

/**
 * Login screen: keeps the account and password for LaunchActivity, whose login request checks them.
 */
public class UserLogin extends Activity implements View.OnClickListener {
	private EditText accountInput;
	private EditText passwordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
		accountInput = (EditText) findViewById(R.id.et_account);
		passwordInput = (EditText) findViewById(R.id.et_password);
		accountInput.setText(getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("account", ""));
		findViewById(R.id.btn_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String account = accountInput.getText().toString().trim();
		String password = passwordInput.getText().toString();
		// An empty field stops here with a toast: nothing is saved and no screen opens, as the
		// login test checks.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// commit writes synchronously, so LaunchActivity finds both values when it starts.
		getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("account", account)
				.putString("password", password).commit();
		startActivity(new Intent(this, LaunchActivity.class));
		finish();
	}
}
