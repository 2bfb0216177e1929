package com.galvero.commercialtenant.activity;

import com.android.volley.ac;
import com.android.volley.w;

final class HousesErrorListener implements w {

	final HouseKeepingService houses;

	HousesErrorListener(HouseKeepingService houses) {
		this.houses = houses;
	}

	/**
	 * Ignores the error; the loading dialog is not dismissed here.
	 */
	@Override
	public final void a(ac volleyerror)
	{
	}
}
