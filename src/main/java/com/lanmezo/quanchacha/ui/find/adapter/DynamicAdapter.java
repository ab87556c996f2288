/*
 * Drives a single-choice row of labels in which each CommonType's select flag is the only
 * selection state. A tap clears every flag, sets the tapped one to the opposite of its old value,
 * redraws and reports the position through onChoseListener. After any tap, getSelectList therefore
 * holds at most one item. setClear resets all the flags.
 */
package com.lanmezo.quanchacha.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态类型横向选择条：点选一项（其余取消），再点一次取消；选中后回调 onChoseListener
 */
public class DynamicAdapter extends BaseRecyclerAdapter<CommonType, DynamicAdapter.ViewHolder> {

    public DynamicAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_label, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * 选中的项，按列表顺序；没有选中时为空列表
     */
    public List<CommonType> getSelectList() {
        // Returns a new list that callers may keep, but its items are the adapter's own objects.
        List<CommonType> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                list.add(mList.get(i));
            }
        }
        return list;
    }

    /**
     * Redraws after clearing, and does not call the listener.
     */
    public void setClear() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.tv_title.setText(bean.getName());
        // Both branches set both the text color and the background, so a recycled label never
        // keeps the other state's style.
        if (bean.isSelect()) {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.white));
            holder.tv_title.setBackgroundResource(R.drawable.round_appcolor_3);
        } else {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            holder.tv_title.setBackgroundResource(R.drawable.round_f4f4f4);
        }
        holder.tv_title.setOnClickListener(v -> {
            // 先更新选中状态，回调里 getSelectList 取到的是这次点击后的结果
            boolean select = !bean.isSelect();
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
            }
            bean.setSelect(select);
            notifyDataSetChanged();
            if (iClickListener != null) {
                // When the callback runs, getSelectList is empty if this tap deselected the label,
                // and otherwise holds only this label.
                iClickListener.onChoseListener(position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
