/*
 * Drives the left-hand tab column of the business information screen, one CommonType per tab.
 * Selection lives in the beans themselves through their select flag. setSelected rewrites that
 * flag for every item and redraws, and bindHolder styles each row from it. A selected tab gets the
 * app colour, bold text and a white background; every other tab gets dark grey, normal weight and
 * the layout's own background.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 工商信息 左侧 adapter
 */
public class BusinessTabAdapter extends BaseRecyclerAdapter<CommonType, BusinessTabAdapter.ViewHolder> {

    public BusinessTabAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_left_fragment, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.tv_title.setText(bean.getName());
        // Both branches set every style property because holders are recycled; a row that was once
        // selected would otherwise keep its white background and bold text.
        if (bean.isSelect()) {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            // Fake bold is applied on the paint, so it works whatever typeface the layout gives
            // the title.
            holder.tv_title.getPaint().setFakeBoldText(true);
            holder.relativeLayout.setBackground(new ColorDrawable(Color.WHITE));
            holder.view.setVisibility(View.GONE);
        } else {
            holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            holder.tv_title.getPaint().setFakeBoldText(false);
            holder.relativeLayout.setBackground(holder.defaultBackground);
            holder.view.setVisibility(View.GONE);
        }
    }


    /**
     * Exactly one tab ends up selected when pos is in range. For example, with four tabs and pos
     * 2, items 0, 1 and 3 are cleared and item 2 is set. A pos outside 0..size-1 clears all of
     * them. The full refresh is needed because the previously selected row must also redraw.
     */
    public void setSelected(int pos) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(i == pos);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout;
        private TextView tv_title;
        private View view;
        private Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            // The background is read before any binding touches it, so this is the layout's
            // original drawable, which is restored for unselected rows.
            defaultBackground = relativeLayout.getBackground();
            tv_title = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
        }
    }
}
