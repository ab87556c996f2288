/*
 * Drives autoplay of video items in a RecyclerView. The host must forward both scroll callbacks:
 * onScroll records the visible position range and stops playback once the current player leaves
 * the screen band, and onScrollStateChanged runs playVideo when scrolling comes to rest. playVideo
 * scans the recorded range for the first item whose playId view lies fully inside the band, starts
 * it and keeps it in playingPlayer.
 */
package com.lanmezo.quanchacha.utils.videos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表滚动时自动播放：停止滚动后，播放第一个完整落在 [rangeTop, rangeBottom]（屏幕坐标）内的播放器；
 * 正在播放的播放器移出该范围时释放
 */
public class ScrollCalculatorHelper {

    /**
     * View id looked up inside each item view to find its player.
     */
    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible;
    private int lastVisible;
    /**
     * The player this helper last started, or null after a release.
     */
    private StandardGSYVideoPlayer playingPlayer;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        if (playingPlayer != null && !inRange(playingPlayer)) {
            // Releases every GSY player, not only the tracked one.
            GSYVideoManager.releaseAllVideos();
            playingPlayer = null;
        }
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // A negative first position, such as RecyclerView.NO_POSITION, leaves nothing to scan.
        if (layoutManager == null || firstVisible < 0) {
            return;
        }
        for (int i = firstVisible; i <= lastVisible; i++) {
            View item = layoutManager.findViewByPosition(i);
            if (item == null) {
                continue;
            }
            View player = item.findViewById(playId);
            if (player instanceof StandardGSYVideoPlayer && inRange(player)) {
                // A player that is already playing is not restarted. Returning after the first
                // match means at most one player starts per idle event.
                if (player != playingPlayer) {
                    playingPlayer = (StandardGSYVideoPlayer) player;
                    playingPlayer.startPlayLogic();
                }
                return;
            }
        }
    }

    private boolean inRange(View player) {
        // A detached view cannot report a current screen position, so it counts as out of range.
        if (!player.isAttachedToWindow()) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        int top = location[1];
        int bottom = top + player.getHeight();
        // Screen coordinates are used. With band 200 to 1600, a player at top 300 and height 400
        // has bottom 700 and is inside. The same player at top 150 is outside.
        return top >= rangeTop && bottom <= rangeBottom;
    }
}
