package com.galvero.commercialtenant.fragment;

import android.widget.Toast;

import com.android.volley.ac;
import com.android.volley.w;

/**
 * 请求错误监听
 *
 */
final class AccountErrorListener implements w {
	
	final  AccountFragment fragment;
	
	AccountErrorListener(AccountFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public final void a(ac error) {
    	fragment.loadingDialog.dismiss();
        Toast.makeText(fragment.context, "", Toast.LENGTH_SHORT).show();
    }
}
