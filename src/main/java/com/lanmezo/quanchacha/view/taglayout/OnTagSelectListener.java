package com.lanmezo.quanchacha.view.taglayout;

import java.util.List;

/**
 * The listener of selected events, separate from click events
 */
public interface OnTagSelectListener {

    /**
     * The callback method when any one item is selected
     *
     * @param parent parent of the item
     * @param selectedList selected position list
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
