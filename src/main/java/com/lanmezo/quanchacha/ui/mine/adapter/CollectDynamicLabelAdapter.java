/*
 * Feeds news tags to a FlowTagLayout as a plain BaseAdapter. setData replaces the backing list,
 * and getView builds each tag view from it. The first tag is styled apart from the rest, and no
 * tag is reported as pre-selected.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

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
 * 收藏-资讯资讯列表的标签列表Adapter
 */
public class CollectDynamicLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    /**
     * One list object for the adapter's whole life; setData refills it and getData returns it
     * directly.
     */
    private final List<String> mDataList;
    /**
     * Left null by the one-argument constructor, and nothing in this class calls it.
     */
    protected OnAdapterClickListenerImpl iClickListener;


    public CollectDynamicLabelAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    public CollectDynamicLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        this.mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    public List<String> getData() {
        return mDataList;
    }

    public void setData(List<String> list) {
        // Cleared before the check, so a list that ToolUtils.isList rejects leaves the adapter
        // with no tags.
        mDataList.clear();
        if (ToolUtils.isList(list)) mDataList.addAll(list);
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
        // The position doubles as the id, since plain strings have no own id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused; a null parent
        // means the layout's own root params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_lable, null);
        TextView textView = view.findViewById(R.id.tv_tag);
        String label = mDataList.get(position);
        textView.setText(label);
        // Position 0 gets one background and text color, every later tag gets the other pair.
        // Example: for three labels, only the first is styled differently.
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.round_qianlv_3);
            textView.setTextColor(ToolUtils.showColor(mContext, R.color.color_00BA71));
        } else {
            textView.setBackgroundResource(R.drawable.round_qianlan_3);
            textView.setTextColor(ToolUtils.showColor(mContext, R.color.map_track));
        }
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // No tag is ever marked selected when the layout first builds.
        return false;
    }
}
