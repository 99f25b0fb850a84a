/*
 * Parses the OPD services-and-balance reply into a status and an Items block. That block's only
 * content is the list of OpdServiceDetail entries read from opd_service_details.
 */
package com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply of opd_service_balance: the OPD plans of a member with their balances and services.
 */
public class OpdServicesAndBalanceModel extends Response {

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
     * Unlike the other OPD replies, this Items has no response_message field, so Gson drops a
     * message sent under that key.
     */
    public static class Items {

        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead.
         */
        @SerializedName("opd_service_details")
        @Expose
        private List<OpdServiceDetail> opdServiceDetails;

        public List<OpdServiceDetail> getOpdServiceDetails() {
            return opdServiceDetails;
        }

        public void setOpdServiceDetails(List<OpdServiceDetail> opdServiceDetails) {
            this.opdServiceDetails = opdServiceDetails;
        }

    }
}
