/*
 * Builds a horizontal row of selectable tags, each naming a category of related companies, with
 * exactly one shown as selected after a tap. Selection lives in each `CommonType` item's select
 * flag. `setChose` rewrites that flag for every item and redraws, and `bindHolder` styles each tag
 * from it. Tapping a tag selects it and then reports the position through the click listener's
 * `onChoseListener`. Each holder records its inflated margins so binding can restore them before
 * adding the extra start and end margins.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 关联公司数量适配器
 */
public class RelationCompanyCountAdapter extends BaseRecyclerAdapter<CommonType, RelationCompanyCountAdapter.ViewHolder> {
    public RelationCompanyCountAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected RelationCompanyCountAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_relation_company_count, parent, false);
        return new RelationCompanyCountAdapter.ViewHolder(inflate);
    }

    /**
     * Sets the select flag to true only at `pos` and false everywhere else. With 4 items and `pos`
     * 2, items 0, 1 and 3 become unselected. A `pos` outside the list leaves nothing selected.
     * `notifyDataSetChanged` rebinds every visible row, which restyles them and refreshes their
     * click positions.
     */
    public void setChose(int pos) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(i == pos);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(RelationCompanyCountAdapter.ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        // Selected tags get the light-blue rounded background and the app colour. The others get
        // the grey background and #333333 text.
        if (bean.isSelect()) {
            holder.tv_tag.setBackgroundResource(R.drawable.round_qianlan_3);
            holder.tv_tag.setTextColor(ToolUtils.showColor(context, R.color.appColor));
        } else {
            holder.tv_tag.setBackgroundResource(R.drawable.round_hui_3);
            holder.tv_tag.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
        }
        holder.tv_tag.setText(bean.getName());
        // Margins are first restored to the holder's recorded defaults, because a recycled holder
        // may carry the extra margin of the first or last position.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        lp.setMarginStart(holder.defaultMarginStart);
        lp.setMarginEnd(holder.defaultMarginEnd);
        holder.itemView.setLayoutParams(lp);
        // The first tag gets a start margin of 15 and the last an end margin of 5. A single-item
        // list takes both, since position 0 is also the last position.
        if (position == 0) {
            ScreenUtil.setMarginStart(context, holder, 15);
        }
        if (position == mList.size() - 1) {
            ScreenUtil.setMarginEnd(context, holder, 5);
        }
        // The selection is updated before the listener is called, so the listener sees the new
        // state. `position` is the one captured at this bind, which stays current because each
        // selection rebinds all rows.
        holder.tv_tag.setOnClickListener(v -> {
            setChose(position);
            if (iClickListener != null) {
                iClickListener.onChoseListener(position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tag;
        private int defaultMarginStart;
        private int defaultMarginEnd;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            // The params can be cast because the row was inflated against its parent list, which
            // gives it margin layout params. Reading them here captures the layout's own margins
            // before any bind changes them.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            defaultMarginStart = lp.getMarginStart();
            defaultMarginEnd = lp.getMarginEnd();
        }
    }
}
