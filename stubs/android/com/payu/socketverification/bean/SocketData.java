// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.socketverification.bean;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

/** Verification state shared by the SDK's classes. */
public enum SocketData {
    SINGLETON;

    /** Told about verification errors and cancellation; may be null. */
    public PayUSocketEventListener eventListener;
}
