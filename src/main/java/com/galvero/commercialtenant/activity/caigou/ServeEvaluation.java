/*
 * Sends an evaluation of an order's service in two stages: first the star rating and text, then
 * each picked photo as its own request. Photos are picked with the system content picker and kept
 * in photos until the first request has been answered. submitPhotos receives the evaluation id
 * from that answer. Every request goes through send, which passes a request type and position to
 * EvaluationResponseListener. Any failure ends in onErrorResponse, which closes both dialogs and
 * shows a retry message.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.ActivityManage;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价采购订单的服务（extras "order_id"、"did"）：星级、评价内容和从设备选取的照片；
 * 评价提交后照片逐张上传。
 */
public class ServeEvaluation extends Activity implements View.OnClickListener, Response.ErrorListener {
	/** The photo area of a comment row (item_convenient_info) holds three photos. */
	private static final int MAX_PHOTOS = 3;
	/**
	 * A ProgressDialog built in onCreate. It is shown while photos upload and dismissed when a
	 * photo cannot be read or a request fails.
	 */
	Dialog uploadDialog;
	/** How many photos are picked; the last upload has this position. */
	int selectedIndex;
	LoadingDialog loadingDialog;
	/**
	 * Content URIs in the order they were picked; a photo's index plus one is the position sent
	 * with its upload.
	 */
	private final List<Uri> photos = new ArrayList<>();
	private RatingBar starBar;
	private EditText contentEdit;
	private TextView photosView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serve_evaluation);
		ActivityManage.getInstance().addActivity(this);
		loadingDialog = LoadingDialog.show(this);
		ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("正在上传照片…");
		uploadDialog = progress;
		starBar = (RatingBar) findViewById(R.id.rb_star);
		contentEdit = (EditText) findViewById(R.id.et_content);
		photosView = (TextView) findViewById(R.id.tv_photos);
		findViewById(R.id.btn_photo).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_photo:
			// selectedIndex always equals photos.size(), so once three photos are picked the
			// picker is no longer opened.
			if (selectedIndex >= MAX_PHOTOS) {
				CommonUtils.showMessage(this, "最多上传" + MAX_PHOTOS + "张照片");
			} else {
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0);
			}
			break;
		case R.id.btn_submit:
			JSONObject body = new JSONObject();
			try {
				body.put("order_id", getIntent().getStringExtra("order_id"));
				body.put("did", getIntent().getStringExtra("did"));
				// The rating is truncated to a whole number, so 3.5 stars is sent as "3".
				body.put("star", String.valueOf((int) starBar.getRating()));
				body.put("content", contentEdit.getText().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			loadingDialog.show();
			// Type 0 with position 0 marks the evaluation itself rather than one of its photos.
			send("/distribute/evaluate", body, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			photos.add(data.getData());
			// Set to the list size so the limit check in onClick and the label count the same
			// photos.
			selectedIndex = photos.size();
			photosView.setText("已选择" + selectedIndex + "张照片");
		}
	}

	/** Uploads the picked photos one by one to the evaluation the server answered with. */
	void submitPhotos(String data) {
		uploadDialog.show();
		for (int i = 0; i < photos.size(); i++) {
			// The stream is closed after its bytes are read, and each request is queued without
			// waiting for the answer to the one before.
			try (InputStream in = getContentResolver().openInputStream(photos.get(i))) {
				JSONObject body = new JSONObject();
				body.put("id", data);
				// NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON
				// string.
				body.put("image", Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP));
				// Positions run from 1 to photos.size(), so with three photos they are 1, 2 and 3,
				// and the last upload's position equals selectedIndex.
				send("/distribute/evaluate_photo", body, 1, i + 1);
			} catch (IOException | JSONException e) {
				uploadDialog.dismiss();
				CommonUtils.showMessage(this, "照片读取失败");
				return;
			}
		}
	}

	private void send(String path, JSONObject body, int type, int position) {
		String token = CommonUtils.getToken(this);
		// The token goes both into the URL query and to EvaluationRequest itself.
		VolleyQueue.getQueue(this).add(new EvaluationRequest(this, CommonUtils.getLocEntry(this) + path + "?token=" + token,
				body, new EvaluationResponseListener(this, type, position), this, token));
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		loadingDialog.dismiss();
		uploadDialog.dismiss();
		CommonUtils.showMessage(this, "网络错误，请重试");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
}
