/*
 * Click listener for the success dialog's OK button; it dismisses just the dialog it was built
 * with, one per createWithdrawDialog call, without reading the fragment.
 */
package com.galvero.commercialtenant.fragment;

import android.app.Dialog;
import android.view.View;

// 提现成功对话框确定按钮监听
final class ConfirmDialogListener implements View.OnClickListener {
	final AccountFragment fragment;
	//提现成功对话框
    private final Dialog dialog;
    
    ConfirmDialogListener(AccountFragment fragment, Dialog dialog) {
    	this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        //关闭对话框
    	dialog.dismiss();
    }
}
