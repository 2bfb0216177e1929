/*
 * Supplies the rows of DistributionClassify's goods-type list from a list of GoodsType items. The
 * one selected row gets a visible green bar and a white background, and the other rows get a
 * transparent background. Rows reuse recycled views through a TypeViewHolder stored as the view
 * tag.
 */
package com.galvero.commercialtenant.activity.caigou;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.bean.GoodsType;

import java.util.List;

final class GoodsTypeAdapter extends BaseAdapter {
    final DistributionClassify classify;
    private Context context;
    /**
     * Starts at 0, so the first type appears selected until setSelected is called.
     */
    private int selectedPosition;
    private List items;

    public GoodsTypeAdapter(DistributionClassify classify1, Context context1, List list)
    {
        classify = classify1;
        selectedPosition = 0;
        context = context1;
        items = list;
    }

    public final void setSelected(int i)
    {
        // Only stores the index, so the caller must call notifyDataSetChanged for the rows to
        // repaint.
        selectedPosition = i;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the id, so ids do not stay fixed when the list changes.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        TypeViewHolder typeviewholder;
        String s;
        if (view == null)
        {
            typeviewholder = new TypeViewHolder(this);
            // Inflating with no parent means the layout root's own layout parameters are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_orderdish_new, null);
            typeviewholder.title = (TextView)view.findViewById(R.id.tv_type);
            typeviewholder.greenBar = (ImageView)view.findViewById(R.id.iv_green_bar);
            view.setTag(typeviewholder);
        } else
        {
            typeviewholder = (TypeViewHolder)view.getTag();
        }
        s = ((GoodsType)items.get(i)).getName();
        typeviewholder.title.setText(s);
        if (i == selectedPosition)
        {
            typeviewholder.greenBar.setVisibility(View.VISIBLE);
            typeviewholder.title.setBackgroundColor(classify.getResources().getColor(R.color.white));
        } else
        {
            typeviewholder.greenBar.setVisibility(View.GONE);
            // Unselected rows reset to a transparent background so a recycled view does not keep
            // the white fill from an earlier selected row.
            typeviewholder.title.setBackgroundColor(Color.parseColor("#00000000"));
        }
        return view;
    }
}
