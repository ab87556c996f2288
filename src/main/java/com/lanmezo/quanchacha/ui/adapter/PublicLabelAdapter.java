/*
 * Feeds a list of plain strings to a tag layout as labels. setData replaces the held list and
 * tells observers to redraw, and getView then builds a label view for each position with a fixed
 * background and text color. No position is reported as selected.
 */
package com.lanmezo.quanchacha.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用标签适配器
 */

public class PublicLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Created once and never reassigned; setData and getData both work on this same instance, so a
     * caller holding the list from getData sees later replacements.
     */
    private final List<String> mDataList;
    protected OnAdapterClickListenerImpl iClickListener;

    public PublicLabelAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    public PublicLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        this.mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }


    public List<String> getData() {
        return mDataList;
    }

    public void setData(List<String> items) {
        // Clearing before the check means an argument that fails ToolUtils.isList leaves the
        // adapter empty rather than keeping the previous tags.
        mDataList.clear();
        if (ToolUtils.isList(items)) {
            mDataList.addAll(items);
        }
        // Called even when nothing was added, so an emptied list also removes the old labels.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular tag, and changes
        // meaning after setData.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_lable, null);
        TextView textView = view.findViewById(R.id.tv_tag);
        String tag = mDataList.get(position);
        textView.setText(tag);

        // Every label gets the same background drawable and text color, whatever its position or
        // content.
        textView.setBackgroundResource(R.drawable.round_qianlan_3);
        textView.setTextColor(ToolUtils.showColor(mContext, R.color.map_track));

        return view;
    }


    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
