/*
 * Handles the reply to placing the cart's order from MyAddressManager. It dismisses the loading
 * dialog; on result 0 it sets RESULT_OK, opens OrderSuccess with the chosen address's name and
 * detail and closes the address screen, otherwise it passes the result and msg to
 * CommonUtils.handleError. A reply that is not valid JSON is only printed.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.galvero.commercialtenant.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers placing the order: on success the cart's screen is told to empty the cart and
 * OrderSuccess opens with the delivery address.
 */
final class PlaceOrderResponseListener implements Response.Listener {
	final MyAddressManager manager;

	PlaceOrderResponseListener(MyAddressManager myaddressmanager) {
		manager = myaddressmanager;
	}

	@Override
	public final void onResponse(Object obj) {
		manager.loadingDialog.dismiss();
		try {
			JSONObject info = new JSONObject((String) obj).getJSONObject("info");
			if (info.getInt("result") == 0) {
				// Set before finish so DistributionClassify's onActivityResult sees RESULT_OK and
				// empties the cart.
				manager.setResult(Activity.RESULT_OK);
				// Name and detail are those of the address last passed to selectAddress.
				manager.startActivity(new Intent(manager, OrderSuccess.class).putExtra("name", manager.addressName)
						.putExtra("address", manager.addressDetail));
				// The address screen closes, so going back from OrderSuccess skips it.
				manager.finish();
			} else {
				CommonUtils.handleError(manager, info.getInt("result"), info.getString("msg"));
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
