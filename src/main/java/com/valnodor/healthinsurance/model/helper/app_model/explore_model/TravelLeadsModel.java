/*
 * Holds the status and message of a journey-lead reply. Gson fills both strings from the keys
 * "status" and "msg", and a key missing from the reply leaves its field null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the travel journey-lead posts (journey_leads).
 */
public class TravelLeadsModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Here "msg" is plain text, unlike the sibling travel replies, where "msg" is a nested object.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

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


}
