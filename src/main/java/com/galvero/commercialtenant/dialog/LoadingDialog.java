package com.galvero.commercialtenant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * The "loading" dialog shown while a request runs.
 */
public final class LoadingDialog extends Dialog {

	private LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView text = new TextView(context);
		text.setText("加载中…");
		text.setPadding(40, 40, 40, 40);
		setContentView(text);
		setCancelable(false);
	}

	/** Creates the dialog; it is shown by show(). */
	public static LoadingDialog show(Context context) {
		return new LoadingDialog(context);
	}
}
