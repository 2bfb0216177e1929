/*
 * Volley error callback for every RemindDiancai request type. It closes the loading dialog and
 * shows a message made of a fixed prefix plus the VolleyError's toString.
 */
package com.galvero.commercialtenant.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvero.commercialtenant.util.CommonUtils;

final class RemindDiancaiErrorListener implements Response.ErrorListener {

	final RemindDiancai diancai;

	RemindDiancaiErrorListener(RemindDiancai diancai) {
		this.diancai = diancai;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror)
	{
		// The dialog closes and the error is shown.
		String s1 = "\u9519\u8BEF\u4FE1\u606F\uFF1A" + volleyerror.toString();
		diancai.loadingDialog.dismiss();
		CommonUtils.showMessage(diancai, s1);
	}
}
