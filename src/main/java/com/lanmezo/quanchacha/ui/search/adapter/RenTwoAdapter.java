/*
 * Shows the horizontal partner cards inside a RenAdapter row: avatar, name, cooperation count and
 * company. Each holder records the end margin its layout was inflated with. Bind then either sets
 * that margin to 0 for the last card or puts the recorded value back for the others, so no gap
 * follows the final card. Clicks go to whatever listener RenAdapter passes in.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;

public class RenTwoAdapter extends BaseRecyclerAdapter<SearchRenBean.SourceBean.PartnerBean, RenTwoAdapter.ViewHolder> {
    public RenTwoAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ren_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The last item has its end margin set to 0. Other positions get back the end margin
        // from the layout, since the holder may have been used for the last item before.
        if (position == mList.size() - 1) {
            // With four partners only position 3 takes this branch. With a single partner,
            // position 0 is also the last one and gets 0.
            ScreenUtil.setMarginEnd(context, holder, 0);
        } else if (holder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            lp.setMarginEnd(holder.marginEnd);
            holder.itemView.setLayoutParams(lp);
        }
        SearchRenBean.SourceBean.PartnerBean data = mList.get(position);
        setPersonImages(data.getAvatar(), data.getHuman_name(), holder.iv_photo);

        holder.name.setText(data.getHuman_name());
        holder.cooperation_num.setText(String.valueOf(data.getCooperation_num()));
        holder.company_name.setText(data.getCompany_name());
    }

    /**
     * This holder is static because it needs nothing from the adapter instance.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView name;
        private final TextView cooperation_num;
        private final TextView company_name;
        /**
         * This is the end margin from the item layout, read once before any bind can change it. It
         * is the value that non-last cards are reset to.
         */
        private final int marginEnd;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // The params come from the inflate call with the parent passed in, so they already
            // hold the margins declared in the layout. Params of any other type give 0.
            marginEnd = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).getMarginEnd() : 0;
            iv_photo = itemView.findViewById(R.id.iv_photo);
            name = itemView.findViewById(R.id.name);
            cooperation_num = itemView.findViewById(R.id.cooperation_num);
            company_name = itemView.findViewById(R.id.company_name);
        }
    }
}
