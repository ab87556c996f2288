/*
 * Backs a tag layout with CommonType items, and each item's own select flag holds the selection
 * state. The type passed at construction sets the mode: 1 toggles each tag on its own, 2 draws
 * every tag grey and ignores clicks, and any other value keeps exactly one tag selected. The
 * one-argument constructor leaves type at 0, which gives single selection. A click goes through
 * setChose, which updates the flags and redraws, and then reaches the optional listener.
 * getChoseData collects whatever is selected.
 */
package com.lanmezo.quanchacha.ui.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    /**
     * This list is owned by the adapter: setData replaces its contents rather than the reference,
     * and getData hands out this same live list.
     */
    private final List<CommonType> mDataList;
    protected OnAdapterClickListenerImpl iClickListener;
    /**
     * Selection mode, fixed after construction; setChose and getView each branch on it.
     */
    private int type;

    /**
     * 默认是单选
     *
     * @param context
     */
    public LabelAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<CommonType>();
    }

    public LabelAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.type = type;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<CommonType>();
    }

    public List<CommonType> getData() {
        return mDataList;
    }

    /**
     * Copies the items into the owned list. A list that ToolUtils.isList rejects leaves the
     * adapter empty.
     */
    public void setData(List<CommonType> list) {
        mDataList.clear();
        if (ToolUtils.isList(list)) mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears every select flag but keeps the items in place.
     */
    public void clearData() {
        if (ToolUtils.isList(mDataList)) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Positions at or beyond the size are ignored. Example with three items and pos 1: single mode
     * gives false, true, false. In mode 1, an item 1 that was already selected turns false and the
     * other two stay as they were.
     */
    public void setChose(int pos) {
        if (ToolUtils.isList(mDataList) && pos < mDataList.size()) {
            if (type == 1) {
                mDataList.get(pos).setSelect(!mDataList.get(pos).isSelect());
            } else {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (i == pos) {
                        mDataList.get(i).setSelect(true);
                    } else {
                        mDataList.get(i).setSelect(false);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Returns a new list of the selected items in display order; it is empty when none are
     * selected.
     */
    public List<CommonType> getChoseData() {
        List<CommonType> choseData = new ArrayList<>();
        if (ToolUtils.isList(mDataList)) {
            for (int i = 0; i < mDataList.size(); i++) {
                CommonType bean = mDataList.get(i);
                if (bean.isSelect()) choseData.add(bean);
            }
        }
        return choseData;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        //创建标签视图
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_lable, null);
        TextView textView = convertView.findViewById(R.id.tv_tag);
        CommonType bean = mDataList.get(position);
        if (bean != null) {
            textView.setText(ToolUtils.getString(bean.getName()));
            // Read-only mode draws every tag as unselected, whatever its flag says.
            if (type == 2) {
                textView.setBackgroundResource(R.drawable.round_hui_3);
                textView.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
            } else {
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
                // In read-only mode the click reaches neither the selection nor the listener.
                if (type == 2) return;
                setChose(position);
                if (iClickListener != null) {
                    iClickListener.onItemClickListener(v, position);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
