/*
 * Click listener for the withdraw confirm dialog's cancel button; it only dismisses the dialog
 * passed in and does not read the fragment.
 */
package com.galvero.commercialtenant.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 取消按钮监听，关闭对话框
 */
final class CancelDialogListener implements View.OnClickListener {
	final AccountFragment fragment;
	
	private final Dialog dialog;
	
    CancelDialogListener(AccountFragment fragment, Dialog dialog) {
        this.fragment = fragment;
    	this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
