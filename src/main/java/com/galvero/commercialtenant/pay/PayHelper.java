package com.galvero.commercialtenant.pay;

import android.app.Activity;
import android.os.Handler;

import com.galvero.commercialtenant.bean.ProductPay;

// SKELETON
public class PayHelper {
	public PayHelper(Activity activity, String notify, int mode) {
	}

	public void startPay(ProductPay product, Handler handler, Activity activity, String orderId) {
	}
}
