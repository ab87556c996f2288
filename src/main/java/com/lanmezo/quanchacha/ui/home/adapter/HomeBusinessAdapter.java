/*
 * Renders business news items (HomeNewsBean) as timeline rows of item_home_business: time, title,
 * optional tag, foldable content and a horizontal strip of related subjects. Title taps go back to
 * the owning screen through iClickListener with the row position. The share icon calls ShareUtil
 * directly. Each ViewHolder builds its own LabelAdapter once, and bindHolder only feeds it data.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.third.ShareUtil;
import com.lanmezo.quanchacha.ui.adapter.LabelAdapter;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.view.QFolderTextView;

public class HomeBusinessAdapter extends BaseRecyclerAdapter<HomeNewsBean, HomeBusinessAdapter.ViewHolder> {


    public HomeBusinessAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_home_business, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        HomeNewsBean bean = mList.get(position);
        // pub_time is formatted by TimeUtil.getTime with the pattern MM-dd HH:mm, which shows
        // month, day and time but no year.
        holder.tv_time.setText(TimeUtil.getTime(bean.getPub_time(), "MM-dd HH:mm"));
        holder.tv_title.setText(bean.getTitle());
        // A null or empty tag hides the tag view. Otherwise the view is shown with the text
        // MyTextUtils.getStringToStringSub returns for the tag.
        if (TextUtils.isEmpty(bean.getTag())){
            holder.tag.setVisibility(View.GONE);
        }else {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(MyTextUtils.getStringToStringSub(bean.getTag()));
        }
        // Content is set as SPANNABLE and folds at five lines with empty fold and unfold labels.
        // The only way to toggle it is a tap on the text, which calls setFold.
        holder.tv_content.setText(bean.getContent(), TextView.BufferType.SPANNABLE);
        holder.tv_content.setFoldLine(5);
        holder.tv_content.setUnfoldText("");
        holder.tv_content.setFoldText("");
        holder.tv_content.setOnClickListener(v -> holder.tv_content.setFold());

        // The first row shows view1 and keeps view2's space with INVISIBLE. Every later row
        // removes view1 and shows view2, so the top of the timeline looks different from the rest.
        if (position == 0) {
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.INVISIBLE);
        } else {
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        }
        // related_subject is a single string that MyTextUtils.getStringToList turns into the list
        // shown in the label strip.
        holder.labelAdapter.setData(MyTextUtils.getStringToList(bean.getRelated_subject()));

        holder.tv_title.setOnClickListener(v -> {
            iClickListener.onItemClickListener(v, position);
        });

        holder.iv_share.setOnClickListener(v -> {
            // Casts context to Activity, so the adapter must be created with an Activity context
            // or a share tap throws ClassCastException.
            ShareUtil.shareApp((Activity) context);

        });

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final View view1;
        private final View view2;
        private final TextView tv_time;
        private final TextView tv_title;
        private final TextView tag;
        private final QFolderTextView tv_content;
        private ImageView iv_share;
        private final LabelAdapter labelAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tag = itemView.findViewById(R.id.tag);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_share = itemView.findViewById(R.id.iv_share);
            RecyclerView recycle_label = itemView.findViewById(R.id.recycle_label);
            // A horizontal layout manager lets related subjects scroll sideways. The inner
            // LabelAdapter gets its own new OnAdapterClickListenerImpl, not the outer listener.
            recycle_label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            labelAdapter = new LabelAdapter(context, new OnAdapterClickListenerImpl());
            recycle_label.setAdapter(labelAdapter);
        }
    }
}
