/*
 * Gson-mapped reply with a status string and one items object whose nested Items holds the
 * DiscountConnectSuggestion list and a response message. Its shape mirrors
 * DiscountConnectSearchModel, with suggestions in place of search results.
 */
package com.valnodor.healthinsurance.model.helper.app_model.discount_connect.search_center;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply of discount_connect_center: the services, centres and doctors whose name matches the typed text.
 */
public class DiscountConnectCenterData extends Response {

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
     * Static nested class, so Gson can instantiate it on its own while filling the items key.
     */
    public static class Items {

        /**
         * Null when the key is absent, so callers must check it before iterating.
         */
        @SerializedName("suggestion")
        @Expose
        private List<DiscountConnectSuggestion> suggestion;
        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        public List<DiscountConnectSuggestion> getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(List<DiscountConnectSuggestion> suggestion) {
            this.suggestion = suggestion;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

    }
}
