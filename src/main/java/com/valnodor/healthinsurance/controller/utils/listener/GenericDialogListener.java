/*
 * Callback that reports a dialog close click.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface GenericDialogListener {
    void onCloseClicked();
}
