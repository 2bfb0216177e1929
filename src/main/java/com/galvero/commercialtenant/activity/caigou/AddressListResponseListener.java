/*
 * Handles the address-list reply for MyAddressManager by reading a result code from the info
 * field. On 0 with a data field, it replaces the address list, binds a new AddressListAdapter
 * wired to the manager's handler, and selects the first entry. The loading dialog is closed on
 * every path, including replies that fail to parse.
 */
package com.galvero.commercialtenant.activity.caigou;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.adapter.AddressListAdapter;
import com.galvero.commercialtenant.bean.AddressListItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class AddressListResponseListener implements Response.Listener {
    final MyAddressManager manager;

    AddressListResponseListener(MyAddressManager myaddressmanager) {
        manager = myaddressmanager;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("info");
            // info is read as text and then parsed a second time as its own JSON object.
            JSONObject info = new JSONObject(s1);
            int i = info.getInt("result");
            // A non-zero result or a missing data field leaves the current list and adapter
            // untouched.
            if (i == 0 && jsonobject.has("data")) {
                manager.addresses = JSON.parseArray(jsonobject.getString("data"), AddressListItemInfo.class);
                manager.addressAdapter = new AddressListAdapter(manager, manager.addresses, manager.handler);
                manager.addressList.setAdapter(manager.addressAdapter);
                // The first entry, if there is one, becomes the current address.
                if (!manager.addresses.isEmpty()) {
                    manager.selectAddress((AddressListItemInfo) manager.addresses.get(0));
                }
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        manager.loadingDialog.dismiss();
    }
}
