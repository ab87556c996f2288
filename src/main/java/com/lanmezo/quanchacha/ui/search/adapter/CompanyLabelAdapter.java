/*
 * Supplies tag strings to a tag layout, building one item_company_lable view per tag, with the
 * first tag styled green and the rest blue. setData replaces the owned list and notifies
 * observers, and getView then builds each tag and forwards taps on it to the listener with the
 * tag's position.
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

public class CompanyLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * Stays null with the single-argument constructor, and getView's click handler calls it on
     * every tap, so use the two-argument constructor wherever tags can be tapped.
     */
    protected OnAdapterClickListenerImpl iClickListener;
    private final Context mContext;
    private final List<String> mDataList;

    public CompanyLabelAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public CompanyLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    /**
     * Returns the live internal list, so changes made through it skip notifyDataSetChanged.
     */
    public List<String> getData() {
        return mDataList;
    }

    /**
     * The list is cleared first, so input that ToolUtils.isList rejects leaves the adapter empty
     * rather than keeping old tags; accepted items are copied into the adapter's own list.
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
        // A new view is inflated on every call and convertView is ignored; the null root means no
        // layout params are taken from the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_lable, null);
        TextView textView = view.findViewById(R.id.tv_tag);
        String label = mDataList.get(position);
        // A null entry still takes a slot, but its text view is hidden.
        if (label != null) {
            textView.setText(label);
        } else {
            textView.setVisibility(View.GONE);
        }
        textView.setOnClickListener(v -> iClickListener.onItemClickListener(v, position));

        // Only position 0 gets the green background and text colour; every later tag uses the blue
        // pair.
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
     * Reports false for every position, so no tag is marked as selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
