/*
 * Turns list-row messages from MyAddressManager's handler into navigation. A message with what 2
 * opens EditAddress for the address at index arg1, passing its id, phone, name and address as
 * extras. Other codes are ignored.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galvero.commercialtenant.bean.AddressListItemInfo;

final class AddressHandler extends Handler {
    final MyAddressManager manager;

    AddressHandler(MyAddressManager myaddressmanager) {
        manager = myaddressmanager;
    }

    @Override
    public final void handleMessage(Message message) {
        // what selects the action, and arg1 must be a valid index into manager.addresses or the
        // list lookups throw.
        switch (message.what) {
            default: {
                return;
            }
            case 2: {
                Intent intent = new Intent(manager, EditAddress.class);
                String s = ((AddressListItemInfo)manager.addresses.get(message.arg1)).getId();
                intent.putExtra("id", s);
                String s1 = ((AddressListItemInfo)manager.addresses.get(message.arg1)).getPhone();
                intent.putExtra("phone", s1);
                String s2 = ((AddressListItemInfo)manager.addresses.get(message.arg1)).getName();
                intent.putExtra("name", s2);
                String s3 = ((AddressListItemInfo)manager.addresses.get(message.arg1)).getAddress();
                intent.putExtra("address", s3);
                // Starting it for a result with request code 1 sends the edit screen's return back
                // to MyAddressManager.
                manager.startActivityForResult(intent, 1);
                return;
            }
        }
    }
}
