/*
 * Shows related news rows with a title, tag, source and publish time. getHolder inflates
 * item_correlation_news, and bindHolder copies the HomeNewsBean at the position in the inherited
 * mList into the four cached text views. No click handlers are set here, so row taps are handled
 * elsewhere if at all.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;

/**
 * @Description 相关动态
 */
public class CorrelationNewsAdapter extends BaseRecyclerAdapter<HomeNewsBean, CorrelationNewsAdapter.ViewHolder> {
    public CorrelationNewsAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_correlation_news, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        HomeNewsBean newsBean = mList.get(position);
        holder.title.setText(newsBean.getTitle());
        // The tag passes through MyTextUtils.getStringToStringSub before display instead of being
        // shown raw.
        holder.tag.setText(MyTextUtils.getStringToStringSub(newsBean.getTag()));
        holder.source.setText(newsBean.getSource());
        // Publish time is formatted as MM-dd only, so the year is not shown.
        holder.pub_time.setText(TimeUtil.getTime(newsBean.getPub_time(), "MM-dd"));
    }

    /**
     * Finds the four text views once per inflated row, so rebinding only calls setText.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView tag;
        private final TextView source;
        private final TextView pub_time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tag = itemView.findViewById(R.id.tag);
            source = itemView.findViewById(R.id.source);
            pub_time = itemView.findViewById(R.id.pub_time);
        }
    }
}
