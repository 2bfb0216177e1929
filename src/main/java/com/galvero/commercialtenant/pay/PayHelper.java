package com.galvero.commercialtenant.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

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

	/**
	 * Shows a purchase order payment's PAY_RESULT: paid says so and closes the activity with result
	 * 12, otherwise "支付未完成" and the activity stays. False for any other message.
	 */
	public static boolean showPurchaseResult(Activity activity, Message msg) {
		if (msg.what != PAY_RESULT) {
			return false;
		}
		if (msg.arg1 == 1) {
			Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			activity.setResult(12);
			activity.finish();
		} else {
			Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
		}
		return true;
	}

	public void startPay(final ProductPay product, final Handler handler, Activity activity, final String orderId) {
		new Thread(() -> {
			boolean paid = OnlinePay.pay(product.getSubject(), product.getBody(), product.getPrice(), notify, orderId);
			handler.sendMessage(Message.obtain(handler, PAY_RESULT, paid ? 1 : 0, 0, orderId));
		}).start();
	}
}
