/*
 * Wraps the student quote reply: Gson reads "status" as a string and turns the "msg" object into a
 * TravelStudentPEDResponseModel. When the reply lacks "msg", getMsg gives null, so the quote needs
 * a null check before use.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the student quote (student_explore_premium): status and the quote in "msg".
 */
public class TravelStudentResponseForPED extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private TravelStudentPEDResponseModel msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TravelStudentPEDResponseModel getMsg() {
        return msg;
    }

    public void setMsg(TravelStudentPEDResponseModel msg) {
        this.msg = msg;
    }
}
