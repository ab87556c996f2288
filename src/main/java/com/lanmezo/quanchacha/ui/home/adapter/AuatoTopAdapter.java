/*
 * Shows a list of CommonType names as labels and styles the item at position 0 as a grey,
 * clickable heading with its icon hidden. Each holder records the clickability, text colours and
 * icon visibility its inflated layout starts with. bindHolder restores those values for every
 * other position. Because of this pairing, one holder can move between the heading slot and
 * ordinary slots without carrying styling across. A keyword can be stored through setKeyword.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class AuatoTopAdapter extends BaseRecyclerAdapter<CommonType, AuatoTopAdapter.ViewHolder> {
    /**
     * Starts as an empty string, so it is null only if setKeyword is given null.
     */
    private String keyword = "";

    public AuatoTopAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_label_btom, parent, false);
        return new ViewHolder(inflate);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        CommonType label = mList.get(position);
        // Only position 0 changes clickability, colour and icon visibility. The else branch restores
        // the layout's original styling, so a recycled holder does not keep the heading look.
        if (position == 0) {
            holder.title_label.setText(label.getName());
            holder.title_label.setClickable(true);
            holder.title_label.setTextColor(ToolUtils.showColor(context, R.color.color_999999));
            holder.iv_icon.setVisibility(View.GONE);
        } else {
            holder.title_label.setText(label.getName());
            holder.title_label.setClickable(holder.defaultClickable);
            holder.title_label.setTextColor(holder.defaultTextColors);
            holder.iv_icon.setVisibility(holder.defaultIconVisibility);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title_label;
        private final ImageView iv_icon;
        /**
         * These defaults are captured in the constructor, before any bind has touched the views.
         * They therefore hold the values defined by item_label_btom itself and never the heading
         * styling.
         */
        private final ColorStateList defaultTextColors;
        private final boolean defaultClickable;
        private final int defaultIconVisibility;

        public ViewHolder(View itemView) {
            super(itemView);
            title_label = itemView.findViewById(R.id.title_label);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            defaultTextColors = title_label.getTextColors();
            defaultClickable = title_label.isClickable();
            defaultIconVisibility = iv_icon.getVisibility();

        }
    }
}
