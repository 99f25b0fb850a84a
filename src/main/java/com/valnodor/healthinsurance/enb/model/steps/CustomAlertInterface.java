/*
 * Callback for a two-choice alert: implementers receive isOkSelected or isNoSelected, neither with
 * arguments.
 */
package com.valnodor.healthinsurance.enb.model.steps;

public interface CustomAlertInterface {

    void isNoSelected();

    void isOkSelected();
}
