/*
 * Enables RemindDiancai's dialog submit button only while its text field is non-empty. Each
 * non-empty value is copied into rejectReason; clearing the field keeps the last non-empty value
 * there.
 */
package com.galvero.commercialtenant.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class RemindDiancaiTextWatcher implements TextWatcher{

	final RemindDiancai diancai;

	RemindDiancaiTextWatcher(RemindDiancai diancai) {
		this.diancai = diancai;
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if(editable.length() > 0)
		{
			diancai.dialogSubmitButton.setEnabled(true);
			diancai.rejectReason = editable.toString();
			return;
		} else
		{
			diancai.dialogSubmitButton.setEnabled(false);
			return;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
}
