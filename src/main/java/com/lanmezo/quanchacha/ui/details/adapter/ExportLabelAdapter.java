/*
 * Shows export labels that can be turned on and off, and lets the caller read back the chosen
 * ones. Each ExportDataBean carries two flags: isClick marks whether the label is enabled, and
 * isSelect marks whether it is chosen. The isSelect flag lives on the beans in mList, so it
 * survives rebinding and is exactly what getChoseData collects. A tap on an enabled label toggles
 * its flag through setChose, which redraws that one row. clearData and setSelectAll change many
 * flags at once and then redraw every row.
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

public class ExportLabelAdapter extends BaseRecyclerAdapter<ExportDataBean, ExportLabelAdapter.ViewHolder> {

    public ExportLabelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }
    /**
     * Unselects every label, including disabled ones. The loop only runs when ToolUtils.isList
     * accepts mList, but the full refresh runs in every case.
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
     * Flips the selection of one label and rebinds only that row. pos must be a valid index into
     * mList.
     */
    public void setChose(int pos) {
        mList.get(pos).setSelect(!mList.get(pos).isSelect());
        notifyItemChanged(pos);
    }



    /**
     * Only enabled labels change here, so a disabled label keeps whatever selection it already
     * had.
     */
    public void setSelectAll(boolean isSelect) {
        for (ExportDataBean label : mList) {
            if (label.isClick()) {
                label.setSelect(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list, in adapter order, of every label whose select flag is set, whether or
     * not it is enabled. The result is empty when nothing is chosen.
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
        View inflate = inflater.inflate(R.layout.item_export_label, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ExportDataBean label = mList.get(position);

        // 全球参控股企业 uses a smaller text size
        if (label.getName().equals("全球参控股企业")){
            // setTextSize(float) uses scaled-pixel units. Both branches set a size because a
            // recycled holder may still carry the smaller size from a previous label.
            holder.textView.setTextSize(11);
        }else {
            holder.textView.setTextSize(12.5f);
        }

        holder.textView.setText(label.getName());
        // A disabled label is always grey with 999999 text. An enabled label is app-coloured with
        // white text when selected, or grey with 333333 text when not.
        if (!label.isClick()) {
            holder.textView.setClickable(false);
            holder.textView.setBackgroundResource(R.drawable.round_hui_3);
            holder.textView.setTextColor(ToolUtils.showColor(context, R.color.color999999));
        } else {
            holder.textView.setClickable(true);
            if (label.isSelect()) {
                holder.textView.setBackgroundResource(R.drawable.round_appcolor_3);
                holder.textView.setTextColor(ToolUtils.showColor(context, R.color.white));
            } else {
                holder.textView.setBackgroundResource(R.drawable.round_hui_3);
                holder.textView.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            }
        }
        // setOnClickListener makes the view clickable again, so disabled labels are checked here
        holder.textView.setOnClickListener(v -> {
            // setChose calls notifyItemChanged, which rebinds this row so the new colours appear.
            if (label.isClick()) {
                setChose(position);
            }
        });
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
