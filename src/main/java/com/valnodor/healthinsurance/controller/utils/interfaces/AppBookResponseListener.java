/*
 * Callback contract with two parameterless notifications, neither carrying any data.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface AppBookResponseListener {
    void downloadCouponListen();
    void listen();
}
