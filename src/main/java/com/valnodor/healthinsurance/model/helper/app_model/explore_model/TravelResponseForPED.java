/*
 * Wraps the pre-existing-disease quote reply: Gson reads "status" as text and parses the "msg"
 * object into a TravelPEDResponseModel. getMsg returns null when that key is absent, so check it
 * before reading the quote.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the pre-existing-disease quote (explore_premium): status and the quote in "msg".
 */
public class TravelResponseForPED extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private TravelPEDResponseModel msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TravelPEDResponseModel getMsg() {
        return msg;
    }

    public void setMsg(TravelPEDResponseModel msg) {
        this.msg = msg;
    }
}
