package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack: empty callbacks to override.
 */
public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
