package com.valnodor.healthinsurance.enb.view.swipingbutton;

/**
 * Callback from the swiping button when it becomes active.
 */
public interface OnActiveListener {
    /**
     * calls when the button is active
     */
    void onActive();
}
