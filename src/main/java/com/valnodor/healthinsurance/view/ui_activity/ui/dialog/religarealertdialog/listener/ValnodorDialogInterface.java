/*
 * Argument-free callback interfaces that the dialogs invoke on a cancel and on a dismissal.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.listener;

public interface ValnodorDialogInterface {

    interface OnCancelListener {
        void onCancelled();
    }

    interface OnDismissListener {
        void onDismissed();
    }

}
