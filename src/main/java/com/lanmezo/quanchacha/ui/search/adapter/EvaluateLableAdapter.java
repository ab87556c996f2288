/*
 * Supplies clickable label chips to a tag layout from a list of CommonType items, each carrying
 * its own selected flag. setData replaces the items, and a click on a chip toggles that item's
 * flag through setChose before telling the listener. getChoseData collects the items currently
 * selected. Type 2 gives a fixed header style in which chips never change look and ignore clicks;
 * any other type draws selected and unselected chips differently.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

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

/**
 * 标签
 */
public class EvaluateLableAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    protected OnAdapterClickListenerImpl iClickListener;
    private final List<CommonType> mDataList;

    /**
     * 2 means header style. The one-argument constructor leaves it at 0 and the listener null, so
     * chips still toggle but no listener is told.
     */
    private int type;

    public EvaluateLableAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public EvaluateLableAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        mContext = context;
        this.type = type;
        this.iClickListener = iClickListener;
        mDataList = new ArrayList<>();
    }

    public List<CommonType> getData() {
        return mDataList;
    }


    /**
     * The same list object is cleared and refilled rather than replaced, so a list returned
     * earlier by getData keeps seeing the current items. Input that fails ToolUtils.isList leaves
     * it empty.
     */
    public void setData(List<CommonType> list) {
        mDataList.clear();
        if (ToolUtils.isList(list)) {
            mDataList.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Flips one item's selection and redraws; a position at or past the end is ignored.
     */
    public void setChose(int pos) {
        if (ToolUtils.isList(mDataList)) {
            if (pos < mDataList.size()) {
                mDataList.get(pos).setSelect(!mDataList.get(pos).isSelect());
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Returns a new list holding the selected item objects themselves, in list order; it is empty
     * when none are selected.
     */
    public List<CommonType> getChoseData() {
        List<CommonType> chosen = new ArrayList<>();
        if (ToolUtils.isList(mDataList)) {
            for (int i = 0; i < mDataList.size(); i++) {
                CommonType bean = mDataList.get(i);
                if (bean.isSelect()) {
                    chosen.add(bean);
                }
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_lable, null);
        TextView tv_label_name = view.findViewById(R.id.tv_tag);

        CommonType bean = mDataList.get(position);
        if (bean != null) {
            tv_label_name.setText(ToolUtils.getString(bean.getName()));

            // 头部样式和列表样式不同
            if (type == 2) {
                tv_label_name.setBackgroundResource(R.drawable.round_hui_3);
                tv_label_name.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
            } else {
                if (bean.isSelect()) {
                    tv_label_name.setBackgroundResource(R.drawable.round_red_3);
                    tv_label_name.setTextColor(ToolUtils.showColor(mContext, R.color.color_ea3f4a));
                } else {
                    tv_label_name.setBackgroundResource(R.drawable.round_hui_3);
                    tv_label_name.setTextColor(ToolUtils.showColor(mContext, R.color.color_333333));
                }
            }
        }

        tv_label_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header chips do nothing on click. Otherwise the toggle happens before the
                // listener runs, so the listener already sees the new isSelect value.
                if (type == 2) return;
                setChose(position);
                if (iClickListener != null)
                    iClickListener.onItemClickListener(v, position);
            }
        });


        return view;
    }

    /**
     * Reports no position as initially selected; selection shows only through each item's isSelect
     * flag.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
