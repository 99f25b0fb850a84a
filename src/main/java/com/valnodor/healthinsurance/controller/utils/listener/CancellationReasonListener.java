/*
 * Callback for a cancellation-reason dialog that receives the chosen reason, close events,
 * progress visibility and toast messages.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface CancellationReasonListener {
    void onReasonSelected(String cancellationReason);

    void onCloseDialog();

    void showProgress(boolean show);

    void showToast(String message);
}
