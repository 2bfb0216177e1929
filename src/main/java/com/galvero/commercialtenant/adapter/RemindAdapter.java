package com.galvero.commercialtenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.OrderRecord;
import com.galvero.commercialtenant.util.CommonUtils;

import java.util.List;

/**
 * Adapter over OrderRecord rows showing service type, state, amount and order id.
 */
public final class RemindAdapter extends BaseAdapter {

	private List items;

	private Context context;

	public RemindAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		String test = "===================size:" + items.size();
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemindHolder holder = null;

		if (convertView == null) {
			holder = new RemindHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_remind_listview, null);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.tv_state);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tv_money);
			holder.orderNumView = (TextView) convertView
					.findViewById(R.id.tv_ordernum);

			convertView.setTag(holder);
		} else {
			holder = (RemindHolder) convertView.getTag();
		}

		OrderRecord curItem = (OrderRecord) items.get(position);
		String fState = CommonUtils.findOrderItem(context, curItem
				.getService_process(), curItem.getState());
		String fService = CommonUtils.getServiceSetting(context, curItem
				.getService_id());
		// Shows the text before the first comma of the service setting. A null or empty setting
		// leaves the type view empty.
		holder.typeView.setText("");
		if (fService != null) {
			if (!"".equals(fService)) {
				holder.typeView.setText(fService.split(",")[0]);
			}
		}

		// Eid "0" with state "6" gets fixed text. Process "P" blanks the state. Otherwise the
		// second comma field of fState is shown, so "a,b" gives "b", and a value with no comma
		// throws. A null fState leaves the state view empty.
		holder.stateView.setText("");
		if ("0".equals(curItem.getEid()) && "6".equals(curItem.getState())) {
			holder.stateView.setText("(自送)已接单");
		} else {
			if (fState != null) {
				if ("P".equals(curItem.getService_process())) {
					holder.stateView.setText("");
				} else {
					holder.stateView.setText(fState.split(",")[1]);
				}
			}
		}

		// Payment type "9" shows the account money instead of the money.
		if ("9".equals(curItem.getPayment_type())) {
			holder.moneyView.setText("￥" + ((OrderRecord) items.get(position))
					.getAccount_money());
		} else {
			holder.moneyView.setText("￥" + ((OrderRecord) items.get(position))
					.getMoney());
		}

		// Id 123 is shown as "[\t123\t]\t\t".
		holder.orderNumView.setText("[\t"
				+ ((OrderRecord) items.get(position)).getId() + "\t]"
				+ "\t\t");

		return convertView;
	}
}
