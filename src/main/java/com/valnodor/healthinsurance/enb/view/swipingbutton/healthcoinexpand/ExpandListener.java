package com.valnodor.healthinsurance.enb.view.swipingbutton.healthcoinexpand;

/**
 * Told when an ExpandableLinearLayout has finished opening or closing.
 */
public interface ExpandListener {

    void onExpandComplete();

    void onCollapseComplete();
}
