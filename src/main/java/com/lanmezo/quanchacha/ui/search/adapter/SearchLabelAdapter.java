/*
 * Feeds search-history entries to a tag layout as plain list-adapter views. The adapter keeps its
 * own list and replaces its contents through setData, then tells observers the data changed. Each
 * tag reports a tap to the optional click listener. No tag is ever reported as initially selected.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SearchLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<SearchHistoryBean> mDataList;
    /**
     * This listener stays null when the one-argument constructor is used; taps are then ignored
     * because of the null check in getView.
     */
    protected OnAdapterClickListenerImpl iClickListener;

    public SearchLabelAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public SearchLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    /**
     * This returns the internal list itself, so edits made through it do not call
     * notifyDataSetChanged.
     */
    public List<SearchHistoryBean> getData() {
        return mDataList;
    }

    /**
     * The list is emptied first, so a null or rejected argument leaves the adapter empty instead
     * of keeping old entries.
     */
    public void setData(List<SearchHistoryBean> datas) {
        mDataList.clear();
        if (ToolUtils.isList(datas)) {
            mDataList.addAll(datas);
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
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused, so a fresh view is inflated on every call. With a null
        // root, any layout params declared on the root of the item layout are not applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_lable, null);
        TextView tagTextView = v.findViewById(R.id.tv_tag);
        SearchHistoryBean dataBean = mDataList.get(position);
        // A null entry gets neither text nor styling, so its tag keeps the layout's defaults.
        if (dataBean != null) {
            tagTextView.setText(ToolUtils.getString(dataBean.getContent()));
            tagTextView.setBackgroundResource(R.drawable.round_hui_3);
            tagTextView.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
        }

        tagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SearchLabelAdapter.this.iClickListener != null) {
                    // The position passed on is the one captured when this view was built. It
                    // indexes mDataList as it was at that moment.
                    SearchLabelAdapter.this.iClickListener.onItemClickListener(v, position);
                }
            }
        });
        return v;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
