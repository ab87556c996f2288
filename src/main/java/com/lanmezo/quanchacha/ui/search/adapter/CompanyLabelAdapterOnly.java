/*
 * Same tag-list adapter as CompanyLabelAdapter but without tap handling: views are built from
 * item_company_lable with the first tag styled green and the rest blue, and none of them gets a
 * click listener. CompanyAdapter gives each row holder one instance and refills it through setData
 * on every bind.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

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

public class CompanyLabelAdapterOnly extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * Stored by the two-argument constructor, but getView attaches no click handler, so taps on
     * tags are not forwarded.
     */
    protected OnAdapterClickListenerImpl iClickListener;
    private final Context mContext;
    private final List<String> mDataList;

    public CompanyLabelAdapterOnly(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public CompanyLabelAdapterOnly(Context context, OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    /**
     * Returns the live internal list; editing it bypasses notifyDataSetChanged.
     */
    public List<String> getData() {
        return mDataList;
    }

    /**
     * Clears before copying, so a list rejected by ToolUtils.isList empties the strip, which is
     * how a recycled company row drops its old tags.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every position, with convertView ignored and no parent
        // layout params applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_lable, null);
        TextView textView = view.findViewById(R.id.tv_tag);
        String label = mDataList.get(position);
        // Null labels keep their position but the text view is hidden.
        if (label != null) {
            textView.setText(label);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Position 0 is drawn green; all others are drawn blue.
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.round_qianlv_3);
            textView.setTextColor(ToolUtils.showColor(mContext, R.color.color_00BA71));
        } else {
            textView.setBackgroundResource(R.drawable.round_qianlan_3);
            textView.setTextColor(ToolUtils.showColor(mContext, R.color.map_track));
        }
        return view;
    }

    /**
     * False for every position, so nothing starts out selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
