/*
 * Enables HouseKeepingService's dialog submit button only while its text field is non-empty. Each
 * non-empty edit is copied into houses.message; clearing the field leaves the last value there.
 */
package com.galvero.commercialtenant.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class HousesTextWatcher implements TextWatcher{

	final HouseKeepingService houses;

	HousesTextWatcher(HouseKeepingService houses) {
		this.houses = houses;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if(editable.length() > 0)
		{
			houses.dialogSubmitButton.setEnabled(true);
			houses.message = editable.toString();
			return;
		} else
		{
			houses.dialogSubmitButton.setEnabled(false);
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
