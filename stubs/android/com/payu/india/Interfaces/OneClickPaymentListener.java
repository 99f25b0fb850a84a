// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.india.Interfaces;

import java.util.HashMap;

/**
 * The merchant's store of one-click card hashes. The stand-in payment screen never calls it (it
 * offers no saved cards).
 */
public interface OneClickPaymentListener {
    void getOneClickHash(String cardToken, String merchantKey, String userCredentials);

    HashMap<String, String> getAllOneClickHash(String userCredentials);

    void saveOneClickHash(String cardToken, String merchantHash);

    void deleteOneClickHash(String cardToken, String merchantHash);
}
