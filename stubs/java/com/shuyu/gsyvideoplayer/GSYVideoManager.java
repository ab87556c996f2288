package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager. The stand-in player decodes nothing, so pause,
 * resume and release have no playback to act on; it only remembers the player that went full
 * screen, so that Back leaves full screen first.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer fullPlayer;

    /**
     * Called by a player entering full screen.
     */
    public static void setFullPlayer(StandardGSYVideoPlayer player) {
        fullPlayer = player;
    }

    /**
     * Leaves full screen; false when no player is full screen.
     */
    public static boolean backFromWindowFull(Context context) {
        if (fullPlayer == null) {
            return false;
        }
        fullPlayer = null;
        return true;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
        fullPlayer = null;
    }
}
