/*
 * Holds the gateway's payment result once its JSON is parsed by Gson: a numeric id, the status,
 * the merchant txnid, the bank reference and an error message. Unlike the server replies in this
 * package it does not extend Response. Its setters allow a result to be assembled by hand.
 */
package com.valnodor.healthinsurance.model.helper.app_model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment gateway's result, the JSON of the "payu_response" extra of request 100:
 * status "success" or "failure", the gateway's payment id, the merchant's txnid, the bank reference.
 */
public class PayuPaymentModel {

    /**
     * A primitive long, so a missing id reads as 0, and a value that is not a whole number makes
     * parsing fail.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("txnid")
    @Expose
    private String txnid;
    @SerializedName("bank_ref_no")
    @Expose
    private String bankRefNo;
    /**
     * Read from the mixed-case key error_Message; Gson matches keys exactly, so a key spelled
     * error_message would not fill it.
     */
    @SerializedName("error_Message")
    @Expose
    private String errorMessage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        this.bankRefNo = bankRefNo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
