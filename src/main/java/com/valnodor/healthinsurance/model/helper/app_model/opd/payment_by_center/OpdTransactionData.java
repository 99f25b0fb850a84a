/*
 * Maps the reply to an OPD payment: a top-level status and an Items block with the amount taken
 * from the wallet, the member's copay and a message. All three values stay strings, so any sum or
 * comparison needs parsing by the caller.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of opd_transaction: the wallet's share and the member's copay of an OPD payment.
 */
public class OpdTransactionData extends Response {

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

    /**
     * Static nested holder reached through getItems(); it is null when the reply lacks items.
     */
    public static class Items {

        /**
         * Read from value_deducted and null if that key is absent, which is not the same as a
         * deduction of zero.
         */
        @SerializedName("value_deducted")
        @Expose
        private String valueDeducted;
        /**
         * The member's part as text; this class does not check it against valueDeducted.
         */
        @SerializedName("copay")
        @Expose
        private String copay;
        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        public String getValueDeducted() {
            return valueDeducted;
        }

        public void setValueDeducted(String valueDeducted) {
            this.valueDeducted = valueDeducted;
        }

        public String getCopay() {
            return copay;
        }

        public void setCopay(String copay) {
            this.copay = copay;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

    }
}
