/*
 * Binds each hot-topic BossBean to a row showing the first linked person, the first linked
 * company, the duties and the topic text. Tapping the topic text forwards the row position to the
 * listener's onChoseListener; clicks on the whole row are not wired in this class.
 */
package com.lanmezo.quanchacha.ui.look.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * Rows are bound by position from mList, the base adapter's list.
 */
public class LookAdapter extends BaseRecyclerAdapter<BossBean, LookAdapter.ViewHolder> {

    public LookAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_look, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        BossBean bean = mList.get(position);
        // Only the first entry of the person list is shown; with an empty or missing list the name
        // is hidden with INVISIBLE, which keeps its space in the row, and "-" is passed as the
        // name to setPersonImages.
        if (ToolUtils.isList(bean.getHuman_list())) {
            holder.tv_human_name.setVisibility(View.VISIBLE);
            holder.tv_human_name.setText(bean.getHuman_list().get(0).getName());
            setPersonImages(bean.getImage(), bean.getHuman_list().get(0).getName(), holder.iv_photo);
        } else {
            holder.tv_human_name.setVisibility(View.INVISIBLE);
            setPersonImages(bean.getImage(), "-", holder.iv_photo);
        }
        // Companies follow the same rule: the first entry is shown, otherwise the view is hidden
        // but still takes its space.
        if (ToolUtils.isList(bean.getCompany_list())) {
            holder.tv_company_name.setVisibility(View.VISIBLE);
            holder.tv_company_name.setText(bean.getCompany_list().get(0).getName());
        } else {
            holder.tv_company_name.setVisibility(View.INVISIBLE);
        }

        holder.tv_duties.setText(bean.getDuties());
        // Topic text is formatted by MyTextUtils.getTopic before it is displayed.
        holder.tv_topic.setText(MyTextUtils.getTopic(bean.getTopic()));
        // The listener is set again on every bind, replacing the one from the holder's previous
        // row, so a recycled holder reports its current position.
        holder.tv_topic.setOnClickListener(v -> {
            iClickListener.onChoseListener(position);
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView tv_human_name;
        private final TextView tv_duties;
        private final TextView tv_company_name;
        private final TextView tv_topic;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_human_name = itemView.findViewById(R.id.tv_human_name);
            tv_duties = itemView.findViewById(R.id.tv_duties);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_topic = itemView.findViewById(R.id.tv_topic);
        }
    }
}
