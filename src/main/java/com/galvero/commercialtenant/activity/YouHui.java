/*
 * Shows the order number and creation time of one order, whose id arrives as the order_id intent
 * extra. onCreate binds the views, registers with ActivityManage, shows a loading dialog and
 * queues a StringRequest for CommonUtils.buildOrderDetailUrl. YouHuiResponseListener passes the
 * reply to showOrderInfo and then closes the dialog. YouHuiErrorListener only closes it. onDestroy
 * calls cancelAll with the activity as tag and unregisters.
 */
package com.galvero.commercialtenant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.ActivityManage;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示优惠订单的订单号与创建时间
 *
 */
public class YouHui extends Activity implements OnClickListener{
	private LinearLayout backLayout;
	private TextView orderNumView,timeView;
	private String orderId,requestUrl;
	private RequestQueue requestQueue;
	/**
	 * Package-private so both request listeners can dismiss it.
	 */
	LoadingDialog loadingDialog;
	
	/**
	 * Expects a JSON string with info.result. On 0 it fills both views from data, with create_time
	 * formatted to minutes. Otherwise handleErrorCode shows a fixed message. A parse failure only
	 * prints a trace and leaves the views as laid out.
	 */
	public final void showOrderInfo(String response){
		try {
			JSONObject jsonObject = new JSONObject(response);
			int result = jsonObject.getJSONObject("info").getInt("result");
			if(result == 0){
				JSONObject data = jsonObject.getJSONObject("data");
				orderNumView.setText(data.getString("order_id"));
				timeView.setText(CommonUtils.formatTimestamp(data.getString("create_time"), "yyyy-MM-dd HH:mm"));
			}else{
				CommonUtils.handleErrorCode(this, result, "数据返回错误！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;	
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_you_hui);
		ActivityManage.getInstance().addActivity(this);
		orderNumView = (TextView) findViewById(R.id.tv_ordernum);
		timeView = (TextView) findViewById(R.id.tv_time);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(this);
		// The launching intent must carry extras; getExtras() returning null would throw here.
		orderId = this.getIntent().getExtras().getString("order_id");
		requestUrl = CommonUtils.buildOrderDetailUrl(orderId, this);
		requestQueue = VolleyQueue.getQueue(this);
		loadingDialog = LoadingDialog.show(this);
		loadingDialog.show();
		StringRequest request = new StringRequest(requestUrl,
				new YouHuiResponseListener(this),
				new YouHuiErrorListener(this));
		requestQueue.add(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.cancelAll(this);
		ActivityManage.getInstance().removeActivity(this);;
	}
}
