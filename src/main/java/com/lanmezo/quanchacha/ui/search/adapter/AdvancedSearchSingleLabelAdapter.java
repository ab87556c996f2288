/*
 * Builds tag views for a FlowTagLayout from a list of AdvancedBean items and tracks which are
 * selected through each bean's select flag. A tap runs setChose, which toggles the tapped tag and
 * clears the others, and then reports the position to the optional click listener. The type field
 * switches the display: with type 2 every tag is drawn grey and taps are ignored, while any other
 * value draws selected tags in the app colour. setData and clearData replace or reset the list and
 * redraw, and getChoseData collects the selected beans.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchSingleLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final List<AdvancedBean> mDataList;
    private final Context mContext;
    /**
     * 2 means display-only; any other value, including the default 0, allows selection.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public AdvancedSearchSingleLabelAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    protected OnAdapterClickListenerImpl iClickListener;

    public AdvancedSearchSingleLabelAdapter(Context context,OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.iClickListener=iClickListener;
        mDataList = new ArrayList<>();
    }
    public AdvancedSearchSingleLabelAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.type=type;
        this.iClickListener=iClickListener;
        mDataList = new ArrayList<>();
    }

    public List<AdvancedBean> getData() {
        return mDataList;
    }

    /**
     * Copies the bean references, so flags set here also change the caller's beans; when
     * ToolUtils.isList rejects the list, the adapter ends up empty.
     */
    public void setData(List<AdvancedBean> list) {
        mDataList.clear();
        if (ToolUtils.isList(list)) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        if (ToolUtils.isList(mDataList)) {
            for (int i=0;i<mDataList.size();i++){
                mDataList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Before selecting an unselected tag, refuses with a toast when five beans are already
     * selected; deselecting is never blocked. After the toggle every other bean is cleared, so at
     * most one bean stays selected once a call completes.
     */
    public void setChose(int pos) {
        boolean select = mDataList.get(pos).isSelect();

        if (!select) {
            List<AdvancedBean> data = getChoseData();
            if (data.size() == 5) {
                ToastUtils.show("每项最多选择5个条件");
                return;
            }
        }

        mDataList.get(pos).setSelect(!select);
        for (int i=0;i<mDataList.size();i++){
            if (pos!=i){
                mDataList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list on each call, in data order, and an empty one when nothing is selected.
     */
    public List<AdvancedBean> getChoseData() {
        List<AdvancedBean> chosen = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            AdvancedBean bean = mDataList.get(i);
            if (bean.isSelect()) {
                chosen.add(bean);
            }
        }

        return chosen;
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
        // Inflates a new view on every call instead of reusing convertView, so each redraw
        // rebuilds all tags.
        @SuppressLint("ViewHolder") View view = LayoutInflater.from(mContext).inflate(R.layout.item_advanced_single_lable, null);
        final TextView textView = view.findViewById(R.id.tv_tag);
        AdvancedBean bean = mDataList.get(position);
        if (bean != null) {
            String name = bean.getName();
            // The two names matched here are padded with four spaces on each side, widening their
            // short tags.
            if (name.equals("有") || name.equals("无")) {
                textView.setText("    " + name + "    ");
            } else {
                textView.setText(name);
            }
            if (type==2){
                textView.setBackgroundResource(R.drawable.round_hui_3);
                textView.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
            }else {
                if (bean.isSelect()) {
                    textView.setBackgroundResource(R.drawable.round_appcolor_3);
                    textView.setTextColor(ToolUtils.showColor(mContext, R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.round_hui_3);
                    textView.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
                }
            }
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==2){
                    return;
                }
                 // The listener below fires even when setChose declined at the five-item limit, so
                 // a reported tap does not mean the tag became selected.
                 setChose(position);

                if (iClickListener != null) {
                    iClickListener.onItemClickListener(v, position);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
