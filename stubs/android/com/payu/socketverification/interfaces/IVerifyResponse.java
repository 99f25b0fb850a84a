// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.socketverification.interfaces;

/** Receives the final status of a verified transaction. */
public interface IVerifyResponse {
    void getVerifyResponse(boolean isFinal, String response);
}
