/*
 * Click listener for the withdraw confirm dialog's OK button; it calls submitWithdraw, which
 * checks the balance again before sending the request.
 */
package com.galvero.commercialtenant.fragment;

import android.view.View;

/**
 * 提现确认框确定按钮监听
 */
final class WithdrawClickListener implements View.OnClickListener {
	final AccountFragment fragment;
	
	WithdrawClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // 提现
    	fragment.submitWithdraw();
    }
}
