/*
 * Backs a tag layout of AdvancedBean labels for an advanced-search filter, and keeps the selection
 * state on the beans themselves. getView inflates a new view for each item, and each tap goes
 * through setChose and then tells the optional listener. With type 1 the labels are multi-select,
 * capped at 10, and a "不限" item at index 0 excludes the others. Type 2 draws every label
 * unselected and ignores taps, and any other type selects exactly one label. getChoseData gathers
 * the selected beans in list order for callers.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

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

/**
 * 高级查询的标签
 */

public class SearchAdvancedLabelAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private Context mContext;
    private List<AdvancedBean> mDataList;
    //0:单选+全部(点击选择不选择) 1:多选  2:啥都没有
    private int type;
    protected OnAdapterClickListenerImpl iClickListener;

    public SearchAdvancedLabelAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchAdvancedLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        this.mContext = context;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    public SearchAdvancedLabelAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        this.mContext = context;
        this.type = type;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    public List<AdvancedBean> getData() {
        return mDataList;
    }

    /**
     * The list is cleared and refilled with the caller's bean references, so setChose and
     * clearData change the caller's objects too. When ToolUtils.isList rejects the argument, the
     * adapter ends up empty.
     */
    public void setData(List<AdvancedBean> list) {
        mDataList.clear();
        if (ToolUtils.isList(list)) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 恢复默认
     */
    public void clearData() {
        // Only the flags are reset; the items stay, so the layout redraws with every label grey.
        if (ToolUtils.isList(mDataList)) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setChose(int pos) {
        // Positions at or beyond the list size are ignored, and nothing is redrawn for them.
        if (ToolUtils.isList(mDataList) && pos < mDataList.size()) {
            // The multi-select branch runs only for type 1 and only when the tapped label is not
            // "不限". Tapping "不限" falls to the single-select loop below, which clears every other
            // label.
            if (type == 1 && !mDataList.get(pos).getName().equals("不限")) {
                if (mDataList.get(0).getName().equals("不限")) {
                    //多选只有在点击"不限"时才能有选中状态,所以点击其他的时候把"不限"的选中状态清除
                    mDataList.get(0).setSelect(false);
                }
                boolean select = mDataList.get(pos).isSelect();
                // Example: with 10 labels already selected, tapping an unselected 11th one shows
                // the toast and returns without redrawing. Tapping one of the 10 still deselects
                // it, because select is true.
                if (!select && getChoseData().size() == 10) {
                    ToastUtils.show("每项最多选择10个条件");
                    return;
                }
                mDataList.get(pos).setSelect(!select);
            } else {
                // Single select: after this loop, exactly the label at pos is selected.
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setSelect(i == pos);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list on each call, so callers can keep it, but its elements are the live beans.
     */
    public List<AdvancedBean> getChoseData() {
        List<AdvancedBean> choseData = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            AdvancedBean data = mDataList.get(i);
            if (data.isSelect()) {
                choseData.add(data);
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
        // Ids are plain positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, and the view is inflated with no parent, so every call
        // creates a fresh view and listener.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_advanced_lable, null);
        TextView textView = itemView.findViewById(R.id.tv_tag);
        AdvancedBean data = mDataList.get(position);
        if (data != null) {
            textView.setText(ToolUtils.getString(data.getName()));
            // Type 2 draws grey for every label, whatever its select flag.
            if (type == 2) {
                textView.setBackgroundResource(R.drawable.round_hui_3);
                textView.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
            } else if (data.isSelect()) {
                textView.setBackgroundResource(R.drawable.round_appcolor_3);
                textView.setTextColor(ToolUtils.showColor(mContext, R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.round_hui_3);
                textView.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
            }
        }
        // The listener is attached even when data is null, so a tap on that slot still reaches
        // setChose with its position.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    return;
                }
                // Selection is updated before the listener runs, so a listener that calls
                // getChoseData already sees the new state.
                setChose(position);
                if (iClickListener != null) {
                    iClickListener.onItemClickListener(v, position);
                }
            }
        });

        return itemView;
    }

    /**
     * 判断position位置是不是被选中
     */
    @Override
    public boolean isSelectedPosition(int position) {
        // Returns false for every position; highlighting comes only from each bean's isSelect, as
        // read in getView.
        return false;
    }

}
