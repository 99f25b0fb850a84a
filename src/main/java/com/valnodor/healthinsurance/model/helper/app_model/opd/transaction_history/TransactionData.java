/*
 * Parses the OPD transaction-list reply: a status on top, and an Items block holding the
 * TransactionList entries plus a response message. Each list element is one whole transaction,
 * despite the element type's name.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply of opd_transaction_list: the OPD transactions of the policy.
 */
public class TransactionData extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public static class Items {

        /**
         * Null when transaction_list is absent, while an empty array yields an empty list, so
         * callers must handle both cases.
         */
        @SerializedName("transaction_list")
        @Expose
        private List<TransactionList> transactionList;
        /**
         * Server text carried with the list; nothing here reads it.
         */
        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        public List<TransactionList> getTransactionList() {
            return transactionList;
        }

        public void setTransactionList(List<TransactionList> transactionList) {
            this.transactionList = transactionList;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

    }
}
