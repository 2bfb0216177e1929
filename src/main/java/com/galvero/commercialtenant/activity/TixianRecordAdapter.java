/*
 * List adapter over TixianRecord.records, one TixianBean per row. getView inflates
 * item_prepaid_record only when no recycled view is given, and keeps the row's TextViews in a
 * RecordViewHolder tag. Each call then fills the amount, a state label and the formatted creation
 * time. The list is read from the activity on every call, so appending to records and calling
 * notifyDataSetChanged refreshes the rows.
 */
package com.galvero.commercialtenant.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.TixianBean;
import com.galvero.commercialtenant.util.CommonUtils;

final class TixianRecordAdapter extends BaseAdapter
{

    final TixianRecord record;

    TixianRecordAdapter(TixianRecord record)
    {
        this.record = record;
    }

    @Override
    public final int getCount()
    {
        // Reads the live list size, so records must not be null once the adapter is attached.
        return record.records.size();
    }

	@Override
	public final Object getItem(int i) {
		return record.records.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long)i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		RecordViewHolder recordviewholder;
		if(view == null)
		{
			recordviewholder = new RecordViewHolder(this);
			// Inflated with a null parent, so layout params on the row's XML root are not applied.
			view = LayoutInflater.from(record).inflate(R.layout.item_prepaid_record, null);
			recordviewholder.timeView = (TextView)view.findViewById(R.id.tv_time);
			recordviewholder.moneyView = (TextView)view.findViewById(R.id.tv_money);
			recordviewholder.payTypeView = (TextView)view.findViewById(R.id.tv_paytype);
			view.setTag(recordviewholder);
		} else
		{
			recordviewholder = (RecordViewHolder)view.getTag();
		}
		String state = ((TixianBean) (record.records.get(i))).getState();

		// The view names differ from their content: timeView gets the amount with a fixed prefix,
		// and payTypeView gets the creation time further down.
		recordviewholder.timeView.setText("\uFFE5" + ((TixianBean) (record.records.get(i))).getMoney());
		// States "0" and "1" have fixed labels. Any other value, including null, falls through to
		// the last label. Only a pending record is green.
		recordviewholder.moneyView.setTextColor(record.getResources().getColor(R.color.color_text_title));
		if("0".equals(state)){
			
			recordviewholder.moneyView.setText("待审核");
			recordviewholder.moneyView.setTextColor(record.getResources().getColor(R.color.green));
		}else if("1".equals(state)){
			recordviewholder.moneyView.setText("已完成");
		}else{
			recordviewholder.moneyView.setText("已驳回");
		}
		recordviewholder.payTypeView.setText(CommonUtils.formatTimestamp(((TixianBean) (record.records.get(i))).getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
		return view;
	}
}
