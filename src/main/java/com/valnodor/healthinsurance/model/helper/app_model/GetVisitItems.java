/*
 * Holds the "items" object of GetVisitModel. Gson fills both fields by their JSON keys, and the
 * setters let code build or change one by hand.
 */
package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Items of a video-consultation reply: the consultation URL and the message shown.
 */
public class GetVisitItems {

    /**
     * Null when the reply has no "url" key.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("response_message")
    @Expose
    private String responseMessage;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }


}
