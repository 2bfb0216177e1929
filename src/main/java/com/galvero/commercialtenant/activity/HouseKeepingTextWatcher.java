/*
 * Keeps HouseKeepingService's dialog submit button in step with its text field. The button is
 * enabled only while the field has text, and each non-empty edit is copied to service.message.
 * Clearing the field keeps the last non-empty value there.
 */
package com.galvero.commercialtenant.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class HouseKeepingTextWatcher implements TextWatcher{

	final HouseKeepingService service;

	HouseKeepingTextWatcher(HouseKeepingService houseKeepingService) {
		this.service = houseKeepingService;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if(editable.length() > 0)
		{
			service.dialogSubmitButton.setEnabled(true);
			service.message = editable.toString();
			return;
		} else
		{
			service.dialogSubmitButton.setEnabled(false);
			return;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
}
