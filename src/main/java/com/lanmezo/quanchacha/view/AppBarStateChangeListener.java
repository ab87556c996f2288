/*
 * Turns AppBarLayout vertical offsets into a three-state model. onOffsetChanged is final, so
 * subclasses only implement the two callbacks. The state callback fires once per transition, while
 * the raw offset callback fires on every offset change.
 */
package com.lanmezo.quanchacha.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 展开 / 折叠状态监听：状态变化时回调 onStateChanged，每次偏移都回调 onOffsetChangedListener
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means the first fully expanded or collapsed offset fires onStateChanged,
     * but a first partial offset does not.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        // Runs after any state callback, so subclasses see the new state first.
        onOffsetChangedListener(appBarLayout, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetChangedListener(AppBarLayout appBarLayout, int verticalOffset);
}
