/*
 * Subclass of StandardGSYVideoPlayer that adds no behavior. Both constructors only delegate, so it
 * can be built in code or inflated from XML with attributes.
 */
package com.lanmezo.quanchacha.utils.videos;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 资讯视频列表的播放器，封面由 GSYVideoOptionBuilder.setThumbImageView 设置
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
