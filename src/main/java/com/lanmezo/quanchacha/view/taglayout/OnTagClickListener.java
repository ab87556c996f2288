package com.lanmezo.quanchacha.view.taglayout;

import android.view.View;

/**
 * The listener of {@link FlowTagLayout} click events
 */
public interface OnTagClickListener {

    /**
     * The item click callback method
     *
     * @param parent click parent,usually {@link FlowTagLayout}
     * @param view selected view
     * @param position the specified position
     */
    void onItemClick(FlowTagLayout parent, View view, int position);

}
