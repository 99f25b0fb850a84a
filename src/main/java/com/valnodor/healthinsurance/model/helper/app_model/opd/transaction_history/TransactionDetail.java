/*
 * Holds one transaction-history entry as read by Gson. Each field is filled from the JSON key
 * named in its @SerializedName, and a key missing from the JSON leaves its field null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionDetail implements Serializable {

    /**
     * The amount is kept as a String, so callers that need arithmetic must parse it themselves and
     * handle null or non-numeric text.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("transaction_detail_id")
    @Expose
    private String transactionDetailId;
    /**
     * Free text read from transaction_direction; no set of allowed values is checked here.
     */
    @SerializedName("transaction_direction")
    @Expose
    private String transactionDirection;

    public String getAmount() {
        return amount;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTransactionDetailId() {
        return transactionDetailId;
    }

    public String getTransactionDirection() {
        return transactionDirection;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTransactionDetailId(String transactionDetailId) {
        this.transactionDetailId = transactionDetailId;
    }

    public void setTransactionDirection(String transactionDirection) {
        this.transactionDirection = transactionDirection;
    }
}
