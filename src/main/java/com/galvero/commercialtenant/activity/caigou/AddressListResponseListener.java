package com.galvero.commercialtenant.activity.caigou;

import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.galvero.commercialtenant.adapter.AddressListAdapter;
import com.galvero.commercialtenant.bean.AddressListItemInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the address list, rebuilds its adapter and makes the first address the current one.
 */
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
            JSONObject jsonobject1 = new JSONObject(s1);
            int i = jsonobject1.getInt("result");
            // Without data, the old list and adapter stay in place.
            if (i == 0 && jsonobject.has("data")) {
                String s2 = jsonobject.getString("data");
                manager.addresses = JSON.parseArray(s2, AddressListItemInfo.class);
                AddressListAdapter addresslistadapter = manager.addressAdapter;
                MyAddressManager myaddressmanager = manager;
                List list = manager.addresses;
                AddressHandler addresshandler = manager.handler;
                // The adapter is rebuilt rather than updated because addresses now points to a new
                // list.
                addresslistadapter = new AddressListAdapter(myaddressmanager, list, addresshandler);
                manager.addressAdapter = addresslistadapter;
                ListView listview = manager.addressList;
                AddressListAdapter addresslistadapter1 = manager.addressAdapter;
                listview.setAdapter(addresslistadapter1);
                List list1 = manager.addresses;
                // The first entry, if there is one, becomes the current address.
                if (!list1.isEmpty()) {
                    String s3 = ((AddressListItemInfo)list1.get(0)).getId();
                    manager.addressId = s3;
                    List list2 = manager.addresses;
                    String s4 = ((AddressListItemInfo)list2.get(0)).getName();
                    manager.addressName = s4;
                    List list3 = manager.addresses;
                    String s5 = ((AddressListItemInfo)list3.get(0)).getAddress();
                    manager.addressDetail = s5;
                }
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        // Runs on every path, including after a JSON failure.
        manager.loadingDialog.dismiss();
    }
}
