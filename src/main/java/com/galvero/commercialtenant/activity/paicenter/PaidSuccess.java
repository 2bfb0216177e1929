/*
 * Shows a completed top-up. onCreate requests "/prepaid/info" with the URL-encoded "order_id"
 * extra. It hands the answer to PaidInfoListener and failures to PaidErrorListener, each given
 * this activity.
 */
package com.galvero.commercialtenant.activity.paicenter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

/**
 * 支付成功：显示已支付的记录（extra "order_id"）
 */
public class PaidSuccess extends Activity {
	/**
	 * The views are package-visible fields, so the listeners given this activity can fill them.
	 */
	TextView orderIdView;
	TextView paidTimeView;
	TextView paidPhoneView;
	TextView moneyView;
	TextView giftMoneyView;
	TextView remainMoneyView;
	View countInfoLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paid_success);
		orderIdView = (TextView) findViewById(R.id.tv_orderid);
		paidTimeView = (TextView) findViewById(R.id.tv_paidtime);
		paidPhoneView = (TextView) findViewById(R.id.tv_phone);
		moneyView = (TextView) findViewById(R.id.tv_money);
		giftMoneyView = (TextView) findViewById(R.id.tv_giftmoney);
		remainMoneyView = (TextView) findViewById(R.id.tv_remainmoney);
		countInfoLayout = findViewById(R.id.ll_countinfo);
		// No loading dialog is shown while this request runs.
		String url = CommonUtils.getLocEntry(this) + "/prepaid/info?token=" + CommonUtils.getToken(this)
				+ "&id=" + Uri.encode(getIntent().getStringExtra("order_id"));
		VolleyQueue.getQueue(this).add(new StringRequest(url, new PaidInfoListener(this), new PaidErrorListener(this)));
	}
}
