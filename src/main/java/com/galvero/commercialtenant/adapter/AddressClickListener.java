/*
 * Edit-button listener for one address row. It posts a message to the adapter's handler with what
 * set to 2 and arg1 set to the row position, and the handler acts on it.
 */
package com.galvero.commercialtenant.adapter;

import android.os.Message;
import android.view.View;

/**
 * 地址管理页面编辑按钮的监听器；
 */
final class AddressClickListener
		implements View.OnClickListener
{

	private final int position;
	final AddressListAdapter adapter;


	AddressClickListener(AddressListAdapter _adapter, int _position)
	{
		adapter = _adapter;
		position = _position;
	}

	public final void onClick(View v)
	{
		//编辑按钮被点击了
    	Message msg = adapter.handler.obtainMessage();
		msg.what = 2;
		msg.arg1 = position;
		adapter.handler.sendMessage(msg);
	}
}
