/*
 * Callback that reports a cancel click.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

public interface EndorsementListener {
    void onClickCancel();
}
