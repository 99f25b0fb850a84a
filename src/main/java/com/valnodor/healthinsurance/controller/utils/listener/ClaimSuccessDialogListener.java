/*
 * Callback for a claim-success dialog that reports yes with an action id, no, or close.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface ClaimSuccessDialogListener {
    void onYesClicked(String actionId);
    void onNoClicked();
    void onCloseClick();
}
