/*
 * Feeds tag strings through the framework BaseAdapter contract to a tag layout, rendering each one
 * as an item_company_lable chip. setData replaces the contents and notifies the layout.
 * isSelectedPosition tells the layout that no tag starts selected.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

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

public class FlashLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    /**
     * Final and owned by the adapter, since setData copies into it instead of keeping the caller's
     * list.
     */
    private final List<String> mDataList;
    protected OnAdapterClickListenerImpl iClickListener;

    public FlashLabelAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public FlashLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    /**
     * Returns the live internal list, so changes made through it do not call notifyDataSetChanged.
     */
    public List<String> getData() {
        return mDataList;
    }

    /**
     * Clearing first means a null list, or one that ToolUtils.isList rejects, leaves the adapter
     * empty rather than holding old tags.
     */
    public void setData(List<String> list) {
        mDataList.clear();
        if (ToolUtils.isList(list)) {
            mDataList.addAll(list);
        }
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
        return position;
    }

    /**
     * Returns false for every position, so no tag starts selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused. The null parent
        // means the XML root's layout params are not applied. Background and text colour are the
        // same for every tag.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_lable, null);
        TextView textView = view.findViewById(R.id.tv_tag);
        String tag = mDataList.get(position);
        textView.setText(tag);
        textView.setBackgroundResource(R.drawable.round_qianlan_3);
        textView.setTextColor(ToolUtils.showColor(mContext, R.color.map_track));
        return view;
    }

}
