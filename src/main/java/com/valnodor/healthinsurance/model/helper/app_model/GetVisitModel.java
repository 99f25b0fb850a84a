/*
 * Gson model of the video-consultation reply: the top-level status and msg, plus a nested
 * GetVisitItems read from "items". The URL sits one level down, so a caller reaches it through
 * getItems() and then getUrl().
 */
package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the video-consultation link request: status and the consultation URL in "items".
 */
public class GetVisitModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("items")
    @Expose
    private GetVisitItems items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null when the reply has no "items" object, so check it before reading the URL.
     */
    public GetVisitItems getItems() {
        return items;
    }

    public void setItems(GetVisitItems items) {
        this.items = items;
    }


}
