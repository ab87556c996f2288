package com.lanmezo.quanchacha.view.taglayout;

/**
 * The listener to decide whether a position is selected
 */
public interface OnInitSelectedPosition {

    /**
     * Determine whether a position is selected
     *
     * @param position The specified position to decide
     * @return <b>true</b> if the position is selected
     * <b>false</b> if not selected
     */
    boolean isSelectedPosition(int position);

}
