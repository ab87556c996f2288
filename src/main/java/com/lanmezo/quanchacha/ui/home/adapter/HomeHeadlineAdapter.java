/*
 * Binds home news headlines to rows of item_home_headline, one HomeNewsBean per row, using the
 * base adapter's inflater, context and mList. Each row shows the title, a line of source, read
 * count and publish date, and a media area chosen by the bean's type: nothing, a rounded image, or
 * a video frame holding a rounded thumbnail.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;

public class HomeHeadlineAdapter extends BaseRecyclerAdapter<HomeNewsBean, HomeHeadlineAdapter.ViewHolder> {


    public HomeHeadlineAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_headline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        HomeNewsBean homeNewsBean = mList.get(position);
        holder.title.setText(homeNewsBean.getTitle());
        // The date part is pub_time formatted by TimeUtil with the pattern yyyy-MM-dd, and the
        // three parts are joined with three spaces.
        holder.content.setText(homeNewsBean.getSource() + "   " + homeNewsBean.getCount() + "阅读   " + TimeUtil.getTime(homeNewsBean.getPub_time(), "yyyy-MM-dd"));
        // Each branch sets both media views because a recycled holder keeps whatever visibility
        // the previous bean left. Types 1 and 2 use only the first URL of img_url_list, drawn with
        // corner value 3.
        if (homeNewsBean.getType() == 0) {
            holder.rl_video.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.GONE);
        } else if (homeNewsBean.getType() == 1) {
            GlideUtils.loadImageRound(context, homeNewsBean.getImg_url_list().get(0), holder.iv_image, 3);
            holder.rl_video.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
        } else if (homeNewsBean.getType() == 2) {
            GlideUtils.loadImageRound(context, homeNewsBean.getImg_url_list().get(0), holder.iv_video, 3);
            holder.rl_video.setVisibility(View.VISIBLE);
            holder.iv_image.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the five child views once per inflated row so that binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView content;
        private final ImageView iv_image;
        private final RelativeLayout rl_video;
        private final ImageView iv_video;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            iv_image = itemView.findViewById(R.id.iv_image);
            rl_video = itemView.findViewById(R.id.rl_video);
            iv_video = itemView.findViewById(R.id.iv_video);
        }
    }
}
