package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's player callbacks (the two the app overrides). objects[0] is the
 * title, objects[1] the player.
 */
public interface VideoAllCallBack {

    void onEnterFullscreen(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
