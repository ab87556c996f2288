/*
 * A scroll view that reports its vertical scroll offset to an optional OnMoveListener after every
 * scroll change.
 */
package com.lanmezo.quanchacha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SizeScrollView extends ScrollView {

    public interface OnMoveListener {
        void onMove(int scrollY);
    }

    OnMoveListener onMoveListener;

    public SizeScrollView(Context context) {
        super(context);
    }

    public SizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setlistener(OnMoveListener listener){
        onMoveListener=listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onMoveListener!=null) {//需要调用onMove处理一些业务逻辑
            // Only the new top offset t is passed on; the horizontal and old values are dropped.
            onMoveListener.onMove(t);
        }

    }

}
