/*
 * Shows export labels as toggleable chips whose selected state lives on each ExportDataBean, so a
 * selection survives rebinding and getChoseData can read it back. Tapping a chip flips its flag
 * through setChose and then notifies the click listener. clearData and setSelectAll set every flag
 * at once, and each change redraws the whole list with notifyDataSetChanged.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.ExportDataBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导出标签适配器
 */
public class InfoErrorAdapter extends BaseRecyclerAdapter<ExportDataBean, InfoErrorAdapter.ViewHolder> {

    public InfoErrorAdapter(Context context, OnAdapterClickListenerImpl clickListener) {
        super(context, clickListener);
    }

    /**
     * Deselects all items; the ToolUtils.isList guard skips the loop for a list it rejects, but
     * the redraw still happens.
     */
    public void clearData() {
        if (ToolUtils.isList(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles one item, so false becomes true and true becomes false; position must be a valid
     * index into mList.
     */
    public void setChose(int position) {
        mList.get(position).setSelect(!mList.get(position).isSelect());
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean isSelect) {
        for (ExportDataBean label : mList) {
            label.setSelect(isSelect);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns a new list of the selected items in adapter order, which is empty when none are
     * selected; its elements are the same bean objects held in mList.
     */
    public List<ExportDataBean> getChoseData() {
        List<ExportDataBean> selectedLabels = new ArrayList<>();
        if (ToolUtils.isList(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                ExportDataBean label = mList.get(i);
                if (label.isSelect()) {
                    selectedLabels.add(label);
                }
            }
        }
        return selectedLabels;
    }
    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_export_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ExportDataBean label = mList.get(position);
        // Both sizes are set explicitly because rows are recycled: one label gets 11 and every
        // other label 12.5, in the default sp units of setTextSize(float).
        if(label.getName().equals("全球参控股企业")){
            holder.textView.setTextSize(11);
        }else{
            holder.textView.setTextSize(12.5f);
        }
        holder.textView.setText(label.getName());
        holder.textView.setClickable(true);
        //设置标签的选中状态
        if (label.isSelect()) {
            holder.textView.setBackgroundResource(R.drawable.round_appcolor_3);
            holder.textView.setTextColor(ToolUtils.showColor(context, R.color.white));
        } else {
            holder.textView.setBackgroundResource(R.drawable.round_hui_3);
            holder.textView.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
        }

        // The flag is toggled before the listener runs, so the listener already sees the new state
        // through getChoseData.
        holder.textView.setOnClickListener(v -> {
            setChose(position);
            iClickListener.onChoseListener(position);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }
}
