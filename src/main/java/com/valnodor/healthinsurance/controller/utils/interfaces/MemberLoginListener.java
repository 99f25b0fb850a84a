/*
 * Callback that reports a selected int position together with a policy-holder flag.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface MemberLoginListener {
    void onPositionSelectionListener(boolean isPolicyHolder, int int_position);
}
