/*
 * Binds NewlyIncreaseCompanyBean items to remo_label_item cells that show each item's name and no
 * other field.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.gen.bean.NewlyIncreaseCompanyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

/**
 * 新增企业--一组地区的格子
 */
public class NewlyIncreaseTwoAdapter extends BaseRecyclerAdapter<NewlyIncreaseCompanyBean, NewlyIncreaseTwoAdapter.ViewHolder> {

    public NewlyIncreaseTwoAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.remo_label_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The name is set as is, without ToolUtils.getValueString, so a null name shows as an
        // empty label.
        holder.title_label.setText(mList.get(position).getName());
    }

    /**
     * Keeps the single label view found when the cell is inflated, so binding only sets its text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title_label;

        public ViewHolder(View itemView) {
            super(itemView);
            title_label = itemView.findViewById(R.id.title_label);
        }
    }
}
