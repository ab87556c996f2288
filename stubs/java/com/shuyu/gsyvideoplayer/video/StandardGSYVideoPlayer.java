package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a video renderer, not rebuilt): a plain
 * view with the cover image, a top bar (back button, title) and a full-screen button. It decodes
 * nothing: starting play keeps the cover shown, and the video never completes. Full screen only
 * tells the callback and GSYVideoManager, so that Back leaves it first.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final FrameLayout thumb;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleTextView = new TextView(context);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view != null) {
            thumb.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setUp(String url) {
        this.url = url;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /**
     * The player now showing: the stand-in never swaps in a separate full-screen player.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.setFullPlayer(this);
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, titleTextView.getText().toString(), this);
        }
        return this;
    }

    /**
     * Nothing to decode: the cover stays shown.
     */
    public void startPlayLogic() {
    }

    /**
     * Nothing plays, so releasing only forgets the url.
     */
    public void release() {
        url = null;
    }
}
