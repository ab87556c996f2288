/*
 * Feeds LabelBean objects to a tag layout as labels, displaying each bean's name. setData replaces
 * the held list and tells observers to redraw, and getView builds a label view for each position
 * with a fixed background and text color. No position is reported as selected.
 */
package com.lanmezo.quanchacha.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.LabelBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用标签适配器
 */

public class PublicLabelObjectAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Created once and never reassigned; setData and getData share this instance, so a caller
     * holding the list from getData sees later replacements.
     */
    private final List<LabelBean> mDataList;
    protected OnAdapterClickListenerImpl iClickListener;

    public PublicLabelObjectAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    public PublicLabelObjectAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        this.mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }


    public List<LabelBean> getData() {
        return mDataList;
    }

    public void setData(List<LabelBean> items) {
        // Clearing before the check means an argument that fails ToolUtils.isList leaves the
        // adapter empty instead of showing the previous labels.
        mDataList.clear();
        if (ToolUtils.isList(items)) {
            mDataList.addAll(items);
        }
        // Runs even when nothing was added, so an emptied list also clears the labels on screen.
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
        // The position serves as the id, so ids follow list slots and change meaning after
        // setData.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_lable, null);
        TextView textView = view.findViewById(R.id.tv_tag);
        LabelBean bean = mDataList.get(position);
        // Only getName reaches the screen; no other LabelBean field changes how the label looks.
        textView.setText(bean.getName());

        textView.setBackgroundResource(R.drawable.round_qianlan_3);
        textView.setTextColor(ToolUtils.showColor(mContext, R.color.map_track));
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
