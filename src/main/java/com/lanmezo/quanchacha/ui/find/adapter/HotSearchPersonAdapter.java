/*
 * Shows a ranked hot-search list of BossBean items with one person name per row, plus the topic,
 * search index, rank number and a tag for the first two ranks, using the same
 * item_hot_search_company layout as the company adapters. It opens no screen itself. A name tap is
 * reported through onChoseListener, and a tap on ll_all, shown only on the fourth row, through
 * onConfigListener, each with the row position, to the listener passed to the constructor.
 */
package com.lanmezo.quanchacha.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class HotSearchPersonAdapter extends BaseRecyclerAdapter<BossBean, HotSearchPersonAdapter.ViewHolder> {


    public HotSearchPersonAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_hot_search_company, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        BossBean bean = mList.get(position);
        holder.tv_topic.setText(bean.getTopic());
        // Both branches set visibility so a recycled row is reset; only the first entry of
        // human_list is shown.
        if (ToolUtils.isList(bean.getHuman_list())){
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(bean.getHuman_list().get(0).getName());
        }else {
            holder.tv_name.setVisibility(View.GONE);
        }

        // The rank is one-based, so position 2 shows 3.
        holder.tv_num.setText(String.valueOf(position + 1));
        holder.tv_hot.setText(MyTextUtils.getZeroToString(bean.getSearch_index()));
        // Ranks 1 to 3 get their own colours and rank 4 and later get grey, so a recycled row never
        // keeps an earlier rank colour.
        if (position == 0) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_F94E4C));
        }else  if (position == 1) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_FE910F));
        }else  if (position == 2) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_FFBE00));
        }else {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color666666));
        }

        // Only positions 0 and 1 show tv_type; the else branch hides it so a recycled row drops
        // its tag.
        if (position == 0) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("顶");
        }else  if (position == 1) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("热");
        }else {
            holder.tv_type.setVisibility(View.GONE);
        }

        // ll_all appears only on the fourth row, position 3, and is hidden elsewhere for the same
        // recycling reason.
        if (position == 3){
            holder.ll_all.setVisibility(View.VISIBLE);
        }else {
            holder.ll_all.setVisibility(View.GONE);
        }

        // Passes only the bind-time position, not the person's id. A tap can reach here only while
        // tv_name is visible, which needs a non-empty human_list.
        holder.tv_name.setOnClickListener(v -> {
            iClickListener.onChoseListener(position);
        });

        holder.ll_all.setOnClickListener(v -> {
            iClickListener.onConfigListener(position);
         });

    }

    /**
     * An inner class, unlike the static holders of the company adapters; it looks up only the six
     * views this adapter binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num,tv_type;
        private LinearLayout ll_all;
        private final TextView tv_name;
        private final TextView tv_hot;
        private final TextView tv_topic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }


}
