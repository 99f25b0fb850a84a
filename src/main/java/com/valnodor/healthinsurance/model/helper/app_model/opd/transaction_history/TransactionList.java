/*
 * Represents one OPD transaction parsed by Gson, with its summary fields as strings and a nested
 * list of TransactionDetail lines. Implementing Serializable lets an instance be written whole
 * with Java serialization. That only succeeds if the list and its TransactionDetail elements are
 * serializable too; otherwise writing throws NotSerializableException.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One OPD transaction: centre, member, service, time (dd-MM-yyyy HH:mm), amount and status.
 */
public class TransactionList implements Serializable {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * Held as raw text, day first, so plain string order does not match time order across months
     * or years. Sorting or filtering by time needs the text parsed first.
     */
    @SerializedName("transaction_time")
    @Expose
    private String transactionTime;
    /**
     * Amount as text, not a number; adding totals needs a parse, which fails on a non-numeric
     * value.
     */
    @SerializedName("transaction_total_amount")
    @Expose
    private String transactionTotalAmount;
    /**
     * Free text from the server; no fixed set of values is enforced here.
     */
    @SerializedName("transaction_status")
    @Expose
    private String transactionStatus;
    /**
     * Per-line breakdown of the transaction; null when transaction_details is absent.
     */
    @SerializedName("transaction_details")
    @Expose
    private List<TransactionDetail> transactionDetails;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionTotalAmount() {
        return transactionTotalAmount;
    }

    public void setTransactionTotalAmount(String transactionTotalAmount) {
        this.transactionTotalAmount = transactionTotalAmount;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public List<TransactionDetail> getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(List<TransactionDetail> transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}
