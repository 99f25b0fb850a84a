/*
 * Two callbacks that take an org.json JSONObject; the first also receives an isResend flag.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import org.json.JSONObject;

public interface OpdWalletListener {
    void opdWalletGetOtp(JSONObject jsonObject, boolean isResend);

    void opdWalletVerifyOtp(JSONObject jsonObject);
}
