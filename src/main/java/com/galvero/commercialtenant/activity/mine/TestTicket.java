/*
 * Checks and redeems a coupon code in two steps. checkDialog opens on start to take the code, and
 * its button sends a "check" request with mode 0. useDialog shows the coupon type and content in
 * typeView and contentView; its button sends a "use" request with mode 1 for the same code. Both
 * requests go through send with the code URL-encoded.
 */
package com.galvero.commercialtenant.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.ActivityManage;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

/**
 * 验券：checkDialog 输入券码并检测（mode 0），useDialog 显示券的类型和内容并使用（mode 1）。
 */
public class TestTicket extends Activity implements View.OnClickListener {
	LoadingDialog loadingDialog;
	TextView typeView;
	TextView contentView;
	Dialog useDialog;
	Dialog checkDialog;
	private EditText codeEdit;
	/**
	 * The code from the last check; the use step reuses it.
	 */
	private String ticketCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_ticket);
		ActivityManage.getInstance().addActivity(this);
		loadingDialog = LoadingDialog.show(this);
		checkDialog = new Dialog(this);
		checkDialog.setTitle("验券");
		checkDialog.setContentView(R.layout.dialog_check_ticket);
		codeEdit = (EditText) checkDialog.findViewById(R.id.et_code);
		useDialog = new Dialog(this);
		useDialog.setTitle("券信息");
		useDialog.setContentView(R.layout.dialog_use_ticket);
		typeView = (TextView) useDialog.findViewById(R.id.tv_type);
		contentView = (TextView) useDialog.findViewById(R.id.tv_content);
		findViewById(R.id.btn_input).setOnClickListener(this);
		checkDialog.findViewById(R.id.btn_check).setOnClickListener(this);
		useDialog.findViewById(R.id.btn_use).setOnClickListener(this);
		// The code-entry dialog opens as soon as the screen does; btn_input opens it again later.
		checkDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_input:
			checkDialog.show();
			break;
		case R.id.btn_check:
			// Surrounding spaces are trimmed before the code is stored and sent.
			ticketCode = codeEdit.getText().toString().trim();
			checkDialog.dismiss();
			send("check", 0);
			break;
		case R.id.btn_use:
			useDialog.dismiss();
			// Sends the code stored by the last check, not what the input box holds now.
			send("use", 1);
			break;
		default:
			break;
		}
	}

	private void send(String action, int mode) {
		loadingDialog.show();
		String url = CommonUtils.getLocEntry(this) + "/coupon/" + action + "?token=" + CommonUtils.getToken(this)
				+ "&code=" + Uri.encode(ticketCode);
		// The listener receives the mode and the code, so it can tell a check answer from a use
		// answer.
		VolleyQueue.getQueue(this).add(new StringRequest(url, new TestTicketUseListener(this, mode, ticketCode),
				new TestTicketErrorListener(this)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
}
