/*
 * Shows one purchase order and acts on it according to its state. onCreate works out the amount
 * due, always requests the order detail, and for state "2" also shows the payment choice and
 * requests the balance. For state "3" it instead shows the confirm-receipt button. Detail, balance
 * and receipt requests all go through request, which passes a type code to the same listener.
 * Payment is sent separately with its own listeners, and results from PayHelper arrive through
 * handleMessage.
 */
package com.galvero.commercialtenant.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.adapter.OrderGoodsAdapter;
import com.galvero.commercialtenant.bean.CaigouInfo;
import com.galvero.commercialtenant.bean.MyOrderFormItemBean;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.BitmapCache;
import com.galvero.commercialtenant.pay.PayHelper;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

/**
 * 采购订单详情：订单和商品，待付款的订单用余额或在线付款，已付款的订单确认收货。
 */
public class BbOrderFormDetail extends Activity implements View.OnClickListener, Handler.Callback {
	LoadingDialog loadingDialog;
	String detailUrl;
	TextView tvSurplus;
	/**
	 * Not assigned in this class; onClick reads it before allowing a balance payment.
	 */
	float balance;
	String finalMoney;
	int payType;
	Handler handler;
	private String orderId;
	private OrderGoodsAdapter goodsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bb_order_form_detail);
		orderId = getIntent().getStringExtra("oId");
		MyOrderFormItemBean order = (MyOrderFormItemBean) getIntent().getSerializableExtra("myOrderForm");
		// When reply_time is "0", money is the amount due; otherwise final_money is used. The
		// label below appends the first comma-separated part of the "dservice" preference stored
		// under the sId extra, which is an empty string when no preference exists.
		finalMoney = "0".equals(order.getReply_time()) ? order.getMoney() : order.getFinal_money();
		((TextView) findViewById(R.id.tv_money)).setText("应付：￥" + CommonUtils.formatPrice(null, finalMoney) + "（"
				+ getSharedPreferences("dservice", Context.MODE_PRIVATE)
						.getString(getIntent().getStringExtra("sId"), "").split(",")[0] + "）");
		tvSurplus = (TextView) findViewById(R.id.tv_surplus);
		// Messages sent to this handler are handled by handleMessage on the main thread.
		handler = new Handler(Looper.getMainLooper(), this);
		loadingDialog = LoadingDialog.show(this);
		findViewById(R.id.tv_more).setOnClickListener(this);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		findViewById(R.id.btn_receive).setOnClickListener(this);
		request("detail", 0);
		// State "2" shows the payment controls and requests the balance; state "3" shows only the
		// receipt button; any other state shows neither.
		if ("2".equals(order.getState())) {
			findViewById(R.id.rg_paytype).setVisibility(View.VISIBLE);
			request("balance", 1);
		} else if ("3".equals(order.getState())) {
			findViewById(R.id.btn_receive).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * For example, action "pay" builds the base entry + "/purchase/pay?token=…&order_id=…". The
	 * order id is URL-encoded.
	 */
	private String url(String action) {
		return CommonUtils.getLocEntry(this) + "/purchase/" + action + "?token=" + CommonUtils.getToken(this)
				+ "&order_id=" + Uri.encode(orderId);
	}

	/**
	 * The type tells the shared listener which answer it has: 0 for detail, 1 for balance, 2 for
	 * receipt.
	 */
	private void request(String action, int type) {
		loadingDialog.show();
		VolleyQueue.getQueue(this).add(new StringRequest(url(action), new BbOrderFormDetailListener(this, type),
				new BbOrderFormDetailErrorListener(this)));
	}

	void showOrderDetail(CaigouInfo info) {
		((TextView) findViewById(R.id.tv_info)).setText("订单号：" + info.getOrder_id() + "\n配送商："
				+ info.getDistribute_name() + "  " + info.getDistribute_phone() + "\n配送商地址："
				+ info.getDistribute_address() + "\n收货地址：" + info.getAddress() + "\n下单时间："
				+ CommonUtils.formatTimestamp(info.getCreate_time(), "yyyy-MM-dd HH:mm"));
		// The goods list arrives as a JSON array string and is parsed with fastjson before being
		// handed to the adapter.
		goodsAdapter = new OrderGoodsAdapter(JSON.parseArray(info.getDetail()), this,
				new ImageLoader(VolleyQueue.getQueue(this), new BitmapCache()));
		((ListView) findViewById(R.id.lv_goods)).setAdapter(goodsAdapter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_more) {
			// goodsAdapter stays null until the detail answer arrives, so tapping "more" before
			// then does nothing.
			if (goodsAdapter != null) {
				goodsAdapter.setCollapsed(false);
				goodsAdapter.notifyDataSetChanged();
			}
		} else if (v.getId() == R.id.btn_receive) {
			request("receive", 2);
		} else {
			// Online is 1; anything else becomes balance (0). This includes no selection, when
			// getCheckedRadioButtonId returns -1.
			payType = ((RadioGroup) findViewById(R.id.rg_paytype)).getCheckedRadioButtonId() == R.id.rb_online ? 1 : 0;
			if (payType != 1 && balance < 0) {
				Toast.makeText(this, "余额不足，请选择在线支付", Toast.LENGTH_SHORT).show();
				return;
			}
			loadingDialog.show();
			// The chosen type is appended to the pay URL, after the order id.
			VolleyQueue.getQueue(this).add(new JsonObjectRequest(url("pay") + "&type=" + payType,
					new BbOrderFormPayListener(this), new BbOrderFormPayErrorListener(this)));
		}
	}

	/** The online payment's answer from PayHelper. */
	@Override
	public boolean handleMessage(Message msg) {
		return PayHelper.showPurchaseResult(this, msg);
	}
}
