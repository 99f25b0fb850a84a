/*
 * Callback for a response dialog that reports OK with a finish flag and exposes a listen hook.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface CustomResponseDialogListener {
    void onOkClicked(boolean shouldFinish);
    void listen();
}
