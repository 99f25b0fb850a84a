/*
 * Wraps the gold/platinum quote reply: "status" comes through as text, and the "msg" object is
 * parsed into a TravelPEDResponseModelGoldPlatinum. A missing "msg" leaves getMsg returning null,
 * and a non-object "msg" makes Gson throw while parsing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the gold/platinum quote (explore_premium): status and the quote in "msg".
 */
public class TravelResponseForPEDGoldPlatinum extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private TravelPEDResponseModelGoldPlatinum msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TravelPEDResponseModelGoldPlatinum getMsg() {
        return msg;
    }

    public void setMsg(TravelPEDResponseModelGoldPlatinum msg) {
        this.msg = msg;
    }
}
