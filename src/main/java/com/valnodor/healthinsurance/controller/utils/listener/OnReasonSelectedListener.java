/*
 * Callback that receives the position of the chosen reason.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface OnReasonSelectedListener {
    void onReasonSelected(int index);
}
