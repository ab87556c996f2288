/*
 * Binds home-feed news items into a RecyclerView list, each row holding a GSY video player with a
 * cover image, source, title, date, play and like counts, up to two preview comments, and collect
 * and like toggles. bindHolder fills the views from the HomeNewsBean at that position and wires
 * click handlers that report back through the adapter's click listener. The inner ViewHolder's
 * onBind configures the player for the row or releases it. Collect and like clicks flip the bean's
 * flags in place and redraw the row at once, so the host reads the updated bean when it handles
 * the callback. setComment and setCollectOrFabulous let the host request partial redraws of one
 * row after it has changed that row's bean.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.user.CommentBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.videos.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come from the inherited mList, and every user action goes out through the inherited
 * iClickListener, with the row position as the key the host uses to find the bean.
 */
public class NewsVideoAdapter extends BaseRecyclerAdapter<HomeNewsBean, NewsVideoAdapter.ViewHolder> {


    public NewsVideoAdapter(Context context, OnAdapterClickListenerImpl IClickListener) {
        super(context, IClickListener);
    }

    @Override
    protected NewsVideoAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself; the parent
        // is passed only so the layout's own size parameters apply.
        View view = inflater.inflate(R.layout.item_video, parent, false);
        return new NewsVideoAdapter.ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        HomeNewsBean homeNewsBean = mList.get(position);
        // The player is set up only when the video URL is non-empty. An empty URL releases and
        // hides the holder's player.
        holder.onBind(position, homeNewsBean.getVideo_url(), ToolUtils.getString(homeNewsBean.getImg_url()));
        GlideUtils.loadPhotoCircle(context, homeNewsBean.getSource_img(), holder.source_img);
        holder.source.setText(homeNewsBean.getSource());
        holder.tv_title.setText(homeNewsBean.getTitle());
        // Only the date part of the publish time is shown, in year-month-day form.
        holder.pub_time.setText(TimeUtil.getTime(homeNewsBean.getPub_time(), "yyyy-MM-dd"));
        // The play count is shown with the 播放 ("plays") suffix appended, while the like count
        // below is the bare number.
        holder.tv_count.setText(homeNewsBean.getCount() + "播放");
        holder.tv_followCount.setText(homeNewsBean.getFabulousCount() + "");
        List<CommentBean> commentBeanList = homeNewsBean.getCommentBeanList();
        // Recycled holders may still show a previous row's comments, so every branch below sets
        // the visibility of both comment rows and of the "view all" link explicitly.
        if (ToolUtils.isList(commentBeanList)) {
            // With five comments, for example, the first two fill the preview rows, the link reads
            // 查看全部 5 条评论, and the count shows 5; with one comment only the first row is visible.
            if (commentBeanList.size() >= 1) {
                holder.ll_comment_one.setVisibility(View.VISIBLE);
                CommentBean commentBean = commentBeanList.get(0);
                holder.tv_comment_name_one.setText(commentBean.getUsername());
                holder.tv_comment_time_one.setText(commentBean.getCreateDate());
                holder.tv_comment_one.setText(commentBean.getComment());
                GlideUtils.loadPhotoCircle(context, commentBean.getPhoto(), holder.iv_comment_photo_one);
            } else {
                holder.ll_comment_one.setVisibility(View.GONE);
            }
            if (commentBeanList.size() >= 2) {
                holder.ll_comment_two.setVisibility(View.VISIBLE);
                CommentBean commentBean = commentBeanList.get(1);
                holder.tv_comment_name_two.setText(commentBean.getUsername());
                holder.tv_comment_time_two.setText(commentBean.getCreateDate());
                holder.tv_comment_two.setText(commentBean.getComment());
                GlideUtils.loadPhotoCircle(context, commentBean.getPhoto(), holder.iv_comment_photo_two);
            } else {
                holder.ll_comment_two.setVisibility(View.GONE);
            }
            // The "view all" link appears only when there are more comments than the two preview
            // rows can show.
            if (commentBeanList.size() >= 3) {
                holder.tv_showComment.setText("查看全部 " + commentBeanList.size() + " 条评论");
                holder.tv_showComment.setVisibility(View.VISIBLE);
            } else {
                holder.tv_showComment.setVisibility(View.GONE);
            }
            holder.tv_comment_count.setText(String.valueOf(commentBeanList.size()));
        } else {
            // A list that fails the ToolUtils.isList check is treated as no comments: both rows
            // and the link are hidden and the count is set to 0.
            holder.ll_comment_one.setVisibility(View.GONE);
            holder.ll_comment_two.setVisibility(View.GONE);
            holder.tv_showComment.setVisibility(View.GONE);
            holder.tv_comment_count.setText("0");
        }

        // The collect and like icons are set from the bean on every bind, and the click handlers
        // below repeat the same mapping after toggling.
        boolean isCollect = homeNewsBean.isCollect();
        if (isCollect) {
            holder.iv_collect.setImageResource(R.mipmap.shoucang);
            holder.tv_collect.setText("已收藏");
        } else {
            holder.iv_collect.setImageResource(R.mipmap.shoucang1);
            holder.tv_collect.setText("收藏");
        }

        boolean isFabulous = homeNewsBean.isFabulous();
        if (isFabulous) {
            holder.iv_fabulous.setImageResource(R.mipmap.zan);
        } else {
            holder.iv_fabulous.setImageResource(R.mipmap.zan1);
        }

        // Writing a comment needs a login token; without one the host is asked to log in and
        // nothing else happens.
        holder.tv_comment.setOnClickListener(view -> {
            if (!isHaveToken()) {
                iClickListener.onLogin();
                return;
            }
            iClickListener.onChoseListener(position);
        });

        // Opening the comment list, from the icon or the "view all" link, needs no token and goes
        // to onConfigListener rather than onChoseListener.
        holder.iv_comment.setOnClickListener(view -> iClickListener.onConfigListener(position));

        holder.tv_showComment.setOnClickListener(view -> iClickListener.onConfigListener(position));

        holder.iv_collect.setOnClickListener(view -> {
            if (!isHaveToken()) {
                iClickListener.onLogin();
                return;
            }
            // The flag is flipped on the bean before the host is told, so the host sees the new
            // state: type 1 means now collected, type 2 means no longer collected.
            homeNewsBean.setCollect(!homeNewsBean.isCollect());
            if (homeNewsBean.isCollect()) {
                iClickListener.onTypeListener(1, position);
            } else {
                iClickListener.onTypeListener(2, position);
            }

            if (homeNewsBean.isCollect()) {
                holder.iv_collect.setImageResource(R.mipmap.shoucang);
                holder.tv_collect.setText("已收藏");
            } else {
                holder.iv_collect.setImageResource(R.mipmap.shoucang1);
                holder.tv_collect.setText("收藏");
            }
        });

        holder.iv_fabulous.setOnClickListener(view -> {
            if (!isHaveToken()) {
                iClickListener.onLogin();
                return;
            }
            // The like count changes locally by one in the direction of the new state; a row with
            // 10 likes that was not liked becomes liked with 11 and sends type 3, and a second
            // click returns it to 10 and sends type 4.
            homeNewsBean.setFabulous(!homeNewsBean.isFabulous());
            if (homeNewsBean.isFabulous()) {
                homeNewsBean.setFabulousCount(homeNewsBean.getFabulousCount() + 1);
                iClickListener.onTypeListener(3, position);
            } else {
                homeNewsBean.setFabulousCount(homeNewsBean.getFabulousCount() - 1);
                iClickListener.onTypeListener(4, position);
            }

            if (homeNewsBean.isFabulous()) {
                holder.iv_fabulous.setImageResource(R.mipmap.zan);
            } else {
                holder.iv_fabulous.setImageResource(R.mipmap.zan1);
            }

            // Only the count text is refreshed here, so the row updates without a rebind.
            holder.tv_followCount.setText(homeNewsBean.getFabulousCount() + "");
        });
    }

    /**
     * Posts one change notification per comment-related view id, passing that id as the payload,
     * so the host calls this after it has updated the bean's comment list.
     */
    public void setComment(int pos) {
        notifyItemChanged(pos, R.id.tv_showComment);
        notifyItemChanged(pos, R.id.ll_comment_one);
        notifyItemChanged(pos, R.id.ll_comment_two);
        notifyItemChanged(pos, R.id.tv_comment_count);
    }

    /**
     * Same as setComment, for the collect and like views after the host changes those flags on the
     * bean.
     */
    public void setCollectOrFabulous(int pos) {
        notifyItemChanged(pos, R.id.iv_collect);
        notifyItemChanged(pos, R.id.tv_collect);
        notifyItemChanged(pos, R.id.iv_fabulous);
    }

    /**
     * Non-static because onBind uses the adapter's context and iClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final SampleCoverVideo video_item_player;
        /**
         * One option builder per holder, created once and reused every time the holder is bound to
         * a new row.
         */
        private final GSYVideoOptionBuilder gsyVideoOptionBuilder;
        private final TextView source;
        private final TextView tv_title;
        private final TextView pub_time;
        private final TextView tv_followCount;
        private final TextView tv_count;
        private final ImageView iv_comment_photo_one;
        private final TextView tv_comment_name_one;
        private final TextView tv_comment_time_one;
        private final TextView tv_comment_one;
        private final ImageView iv_comment_photo_two;
        private final TextView tv_comment_name_two;
        private final TextView tv_comment_time_two;
        private final TextView tv_comment_two;
        private final TextView tv_comment_count;
        private final LinearLayout ll_comment_two;
        private final LinearLayout ll_comment_one;
        private final ImageView iv_comment;
        private final TextView tv_showComment;
        private final ImageView iv_collect;
        private final TextView tv_collect;
        private final TextView tv_comment;
        private final ImageView iv_fabulous;
        private final ImageView source_img;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_fabulous = itemView.findViewById(R.id.iv_fabulous);  //点赞图标
            iv_collect = itemView.findViewById(R.id.iv_collect);//收藏图标
            tv_collect = itemView.findViewById(R.id.tv_collect);//收藏文字
            source_img = itemView.findViewById(R.id.source_img);
            tv_comment = itemView.findViewById(R.id.tv_comment);//评论文字
            tv_showComment = itemView.findViewById(R.id.tv_showComment);//查看全部评论
            ll_comment_one = itemView.findViewById(R.id.ll_comment_one);
            ll_comment_two = itemView.findViewById(R.id.ll_comment_two);
            iv_comment = itemView.findViewById(R.id.iv_comment);//评论图标
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            source = itemView.findViewById(R.id.source);
            tv_title = itemView.findViewById(R.id.tv_title);
            pub_time = itemView.findViewById(R.id.pub_time);
            tv_followCount = itemView.findViewById(R.id.tv_followCount);//点赞数量
            tv_count = itemView.findViewById(R.id.tv_count);//播放量
            iv_comment_photo_one = itemView.findViewById(R.id.iv_comment_photo_one);
            tv_comment_name_one = itemView.findViewById(R.id.tv_comment_name_one);
            tv_comment_time_one = itemView.findViewById(R.id.tv_comment_time_one);
            tv_comment_one = itemView.findViewById(R.id.tv_comment_one);
            iv_comment_photo_two = itemView.findViewById(R.id.iv_comment_photo_two);
            tv_comment_name_two = itemView.findViewById(R.id.tv_comment_name_two);
            tv_comment_time_two = itemView.findViewById(R.id.tv_comment_time_two);
            tv_comment_two = itemView.findViewById(R.id.tv_comment_two);
            video_item_player = itemView.findViewById(R.id.video_item_player);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        }

        /**
         * position is passed to the player and to the auto-complete callback, so the callback
         * reports the row this holder was last bound to.
         */
        public void onBind(final int position, final String url, final String imgUrl) {

            if (TextUtils.isEmpty(url)) {
                video_item_player.release();
                video_item_player.setVisibility(View.GONE);
                return;
            }
            video_item_player.setVisibility(View.VISIBLE);

            // Passed to the player with setMapHeadData as extra headers for the video request.
            Map<String, String> header = new HashMap<>();
            header.put("ee", "33");

            //视频封面
            ImageView imageView = new ImageView(context);
            // A new cover ImageView is made on each bind and handed to the builder as the
            // thumbnail, with the image loaded from imgUrl.
            GlideUtils.loadImage(context, imgUrl, imageView);

            // Touch gestures on the small player are off, caching while playing is off, and full
            // screen is locked to landscape; build applies all of this to the holder's player.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(url)
                    .setCacheWithPlay(false)
                    .setLockLand(true)
                    .setMapHeadData(header)
                    .setNeedLockFull(true)
                    .setNeedShowWifiTip(false)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            // In full screen the title of the player in use is set from the first
                            // extra argument the callback receives.
                            video_item_player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            // The single-argument onTypeListener reports that this row's video
                            // finished playing.
                            iClickListener.onTypeListener(position);
                        }
                    }).build(video_item_player);

            //隐藏title
            video_item_player.getTitleTextView().setVisibility(View.GONE);

            //隐藏返回键
            video_item_player.getBackButton().setVisibility(View.GONE);

            // The full-screen button is rebound on each bind so it always opens the player of the
            // current row.
            video_item_player.getFullscreenButton().setOnClickListener(view -> video_item_player.startWindowFullscreen(context, true, true));

            //开始播放
            if (position == 0) {
                // Only the row at position 0 starts playing by itself; other rows wait for the
                // user.
                video_item_player.startPlayLogic();
            }
        }
    }
}
