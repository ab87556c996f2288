/*
 * Supplies the tag labels on the company details screen to a tag layout through the BaseAdapter
 * contract. setData replaces the held list and notifies observers. getView builds one styled label
 * per tag, and a tap on a label is forwarded to the click listener with its position.
 * isSelectedPosition answers the tag layout's question about initial selection.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {


    /**
     * Creates an adapter with no click listener, so taps on labels are ignored.
     */
    public CompanyDetailsLabelAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }


    private final Context mContext;


    /**
     * Owned by the adapter and never replaced; setData changes only its contents, so a list
     * returned by getData reflects later updates.
     */
    private final List<CompanyDetailsBean.TaglistBean> mDataList;
    protected OnAdapterClickListenerImpl iClickListener;


    public CompanyDetailsLabelAdapter(Context mContext, OnAdapterClickListenerImpl iClickListener) {
        this.mContext = mContext;
        this.iClickListener = iClickListener;
        this.mDataList = new ArrayList<>();
    }
    public List<CompanyDetailsBean.TaglistBean> getData() {
        return mDataList;
    }


    /**
     * The list is cleared first, so the old tags are gone even when ToolUtils.isList rejects the
     * new list and nothing is added.
     */
    public void setData(List<CompanyDetailsBean.TaglistBean> list) {
        mDataList.clear();
        if (ToolUtils.isList(list))
            mDataList.addAll(list);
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
        // Position doubles as the item id, so ids do not follow a tag across setData calls.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each label's background and text colour are set in code here on every call rather than
        // taken from the layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_lable,null);
        TextView textView = view.findViewById(R.id.tv_tag);
        CompanyDetailsBean.TaglistBean bean = mDataList.get(position);
        textView.setText(ToolUtils.getString(bean.getTag_name()));
        textView.setBackgroundResource(R.drawable.round_qianlan_3);
        textView.setTextColor(ToolUtils.showColor(mContext, R.color.map_track));

        textView.setOnClickListener(v -> {
            // the single-argument constructor leaves the listener unset
            if (iClickListener != null) {
                // The listener receives the whole inflated label view, not only the tapped
                // TextView, together with the tag's position.
                iClickListener.onItemClickListener(view, position);
            }
        });
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returning false for every position means the tag layout starts with no label selected.
        return false;
    }
}
