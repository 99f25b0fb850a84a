/*
 * Gson-mapped reply whose top level holds a status string and one items object. The nested Items
 * carries the SearchResultModel list and a response message. Both levels have getters and setters.
 */
package com.valnodor.healthinsurance.model.helper.app_model.discount_connect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Reply of discount_connect_search: one page (start_index..end_index) of centres offering a discount.
 */
public class DiscountConnectSearchModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A single object, not a list; the results sit one level down, in Items.getSearchResult().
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
     * Static nested class, so Gson can create it without an enclosing DiscountConnectSearchModel
     * instance.
     */
    public static class Items {

        @SerializedName("search_result")
        @Expose
        private List<SearchResultModel> searchResult;
        /**
         * Null when the server sends no response_message, independent of whether the result list
         * is filled.
         */
        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        public List<SearchResultModel> getSearchResult() {
            return searchResult;
        }

        public void setSearchResult(List<SearchResultModel> searchResult) {
            this.searchResult = searchResult;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

    }
}
