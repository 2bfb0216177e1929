/*
 * Volley error callback tied to a HouseKeepingService. Its onErrorResponse is empty, so a failed
 * request changes nothing on screen.
 */
package com.galvero.commercialtenant.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HousesErrorListener implements Response.ErrorListener {

	final HouseKeepingService houses;

	HousesErrorListener(HouseKeepingService houses) {
		this.houses = houses;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyerror)
	{
	}
}
