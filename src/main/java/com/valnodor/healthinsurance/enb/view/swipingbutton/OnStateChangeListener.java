package com.valnodor.healthinsurance.enb.view.swipingbutton;

/**
 * Callback fired on every change of the slider state, in either direction.
 */
public interface OnStateChangeListener {

    /**
     * Calls when slider change it state
     * @param active  Returns True if is active and False if is inactive
     */
    void onStateChange(boolean active);
}
