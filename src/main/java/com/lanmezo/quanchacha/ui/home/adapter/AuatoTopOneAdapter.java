/*
 * Shows a list of CommonType names using the remo_label layout and styles the first item as a
 * grey, clickable heading. Each holder saves the text view's initial clickability and colours when
 * it is created. Every non-heading bind puts those values back, so a holder that once served
 * position 0 looks ordinary again. Only the text view is restyled, because this layout has no icon
 * to hide.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class AuatoTopOneAdapter extends BaseRecyclerAdapter<CommonType, AuatoTopOneAdapter.ViewHolder> {
    /**
     * Defaults to an empty string; setKeyword replaces it.
     */
    private String keyword = "";

    public AuatoTopOneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.remo_label, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        CommonType label = mList.get(position);
        // Position 0 gets the grey heading styling. Other positions restore the layout's own
        // clickability and colour, so a recycled holder does not keep the heading styling.
        if (position == 0) {
            holder.title_label.setText(label.getName());
            holder.title_label.setClickable(true);
            holder.title_label.setTextColor(ToolUtils.showColor(context, R.color.color_999999));
        } else {
            holder.title_label.setText(label.getName());
            holder.title_label.setClickable(holder.defaultClickable);
            holder.title_label.setTextColor(holder.defaultColors);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title_label;
        /**
         * Read from the freshly inflated view, so they reflect the layout's own defaults rather
         * than any heading styling applied later.
         */
        private final ColorStateList defaultColors;
        private final boolean defaultClickable;

        public ViewHolder(View itemView) {
            super(itemView);
            title_label = itemView.findViewById(R.id.title_label);
            defaultColors = title_label.getTextColors();
            defaultClickable = title_label.isClickable();

        }
    }
}
