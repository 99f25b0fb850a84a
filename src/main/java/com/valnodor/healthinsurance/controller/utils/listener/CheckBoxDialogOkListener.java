/*
 * Callback for a checkbox dialog that reports the checkbox state on OK, or reports a close.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface CheckBoxDialogOkListener {
    void onOkClicked(boolean isChecked);
    void onCloseClick();
}
