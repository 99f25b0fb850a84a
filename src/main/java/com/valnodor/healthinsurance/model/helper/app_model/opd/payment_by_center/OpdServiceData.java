/*
 * Wraps the OPD services reply in two levels: a status at the top and an Items object holding the
 * service list and a response message. Callers therefore reach a service through
 * getItems().getServices().
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply of opd_transaction_services: the OPD services a member can pay for at a centre.
 */
public class OpdServiceData extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when items is absent, which also leaves no service list to read, so check both levels
     * before use.
     */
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
     * Static, so it needs no enclosing OpdServiceData instance and Gson can construct it on its
     * own.
     */
    public static class Items {

        @SerializedName("services")
        @Expose
        private List<OpdPaymentService> services;
        /**
         * Server message carried alongside the list; the class itself never reads it.
         */
        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        public List<OpdPaymentService> getServices() {
            return services;
        }

        public void setServices(List<OpdPaymentService> services) {
            this.services = services;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

    }
}
