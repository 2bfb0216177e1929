/*
 * Edits one delivery address. The screen is filled from the name, phone and address extras; saving
 * trims the three fields, refuses if any is empty, and otherwise sends an edit request that also
 * carries the "id" extra. The reply goes to EditAddressResponseListener and failures to
 * EditAddressErrorListener, both given this screen.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

/**
 * Edits one delivery address (extras id, phone, name, address) and saves it.
 */
public class EditAddress extends Activity implements View.OnClickListener {
	/**
	 * Package field so the response and error listeners can dismiss it.
	 */
	LoadingDialog loadingDialog;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText addressEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);
		loadingDialog = LoadingDialog.show(this);
		nameEdit = (EditText) findViewById(R.id.et_name);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		addressEdit = (EditText) findViewById(R.id.et_address);
		// A missing extra leaves that field empty.
		nameEdit.setText(getIntent().getStringExtra("name"));
		phoneEdit.setText(getIntent().getStringExtra("phone"));
		addressEdit.setText(getIntent().getStringExtra("address"));
		findViewById(R.id.btn_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Values are trimmed before both the check and the request, so a name of only spaces
		// counts as empty.
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String address = addressEdit.getText().toString().trim();
		if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
			Toast.makeText(this, "请填写完整的地址信息", Toast.LENGTH_SHORT).show();
			// Nothing is sent until all three fields have text.
			return;
		}
		loadingDialog.show();
		// Every value, including the id extra, is URI-encoded before it goes into the query.
		VolleyQueue.getQueue(this).add(new StringRequest(CommonUtils.getLocEntry(this) + "/caigou/address/edit?token="
				+ CommonUtils.getToken(this) + "&id=" + Uri.encode(getIntent().getStringExtra("id")) + "&name=" + Uri.encode(name)
				+ "&phone=" + Uri.encode(phone) + "&address=" + Uri.encode(address),
				new EditAddressResponseListener(this), new EditAddressErrorListener(this)));
	}
}
