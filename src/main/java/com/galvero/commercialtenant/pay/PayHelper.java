package com.galvero.commercialtenant.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.galvero.commercialtenant.bean.ProductPay;

import onlinepay.OnlinePay;

/**
 * Hands an order to the online payment service and sends its answer to the given handler as a
 * message PAY_RESULT with arg1 1 (paid) or 0 (not paid) and the order id as obj.
 */
public class PayHelper {
	public static final int PAY_RESULT = 1;
	private final String notify;

	public PayHelper(Activity activity, String notify, int mode) {
		this.notify = notify;
	}

	public void startPay(final ProductPay product, final Handler handler, Activity activity, final String orderId) {
		new Thread(() -> {
			boolean paid = OnlinePay.pay(product.getSubject(), product.getBody(), product.getPrice(), notify, orderId);
			handler.sendMessage(Message.obtain(handler, PAY_RESULT, paid ? 1 : 0, 0, orderId));
		}).start();
	}
}
