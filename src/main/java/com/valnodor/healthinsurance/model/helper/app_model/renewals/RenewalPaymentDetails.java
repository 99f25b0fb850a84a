/*
 * Plain Serializable holder for a payment outcome: display and error messages, transaction and
 * policy numbers, and a success flag, all set and read through its accessors.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals;

import java.io.Serializable;

public class RenewalPaymentDetails implements Serializable{
    private String displayMsg;
    private String errMsg;
    /**
     * Kept as a String, so the number is stored exactly as given, with no formatting or checks.
     */
    private String transactionNum;
    private String policyNum;
    /**
     * A primitive boolean, so it reads false until setPaymentSuccess(true) is called. Unlike a
     * Boolean, it cannot tell an unset flag from a failed payment.
     */
    private boolean paymentSuccess;

    public String getDisplayMsg() {
        return displayMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public String getTransactionNum() {
        return transactionNum;
    }

    public boolean isPaymentSuccess() {
        return paymentSuccess;
    }

    public void setDisplayMsg(String displayMsg) {
        this.displayMsg = displayMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setPaymentSuccess(boolean paymentSuccess) {
        this.paymentSuccess = paymentSuccess;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public void setTransactionNum(String transactionNum) {
        this.transactionNum = transactionNum;
    }
}
