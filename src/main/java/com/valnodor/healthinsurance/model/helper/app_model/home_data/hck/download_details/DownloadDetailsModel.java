/*
 * Parses the failure shape of the plan-details reply: an outer status string and an Items object
 * with a flag and a message. By default Gson drops any other keys the reply holds. The message is
 * reached only through getItems, so callers check that getItems is not null first.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.download_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Gson model of a failed plan-details download (buy_health_check_list): {"status":"400","items":{"response_message":"..."}}.
 */
public class DownloadDetailsModel extends Response {

    /**
     * Held as text, so a check for "400" must compare strings.
     */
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

    /** The "items" object. */
    public static class Items extends Response {

        /**
         * Boxed Boolean: stays null when the key is missing, so check for null before unboxing.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        /**
         * The server's explanation of the failure, ready to show as text. It is null when the
         * reply carries none.
         */
        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        public Boolean getResponseStatus() {
            return responseStatus;
        }

        public void setResponseStatus(Boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }
    }
}
