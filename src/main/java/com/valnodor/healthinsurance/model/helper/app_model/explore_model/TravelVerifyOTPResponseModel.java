/*
 * Wraps the OTP check reply: the "status" string plus the "msg" object, which Gson parses into a
 * TravelVerifyOTPSuccessMessageModel. getMsg is null when "msg" is absent, and a "msg" sent as
 * plain text makes parsing throw.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the travel policy OTP check (policy_verify_otp): the issued policy in "msg".
 */
public class TravelVerifyOTPResponseModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private TravelVerifyOTPSuccessMessageModel msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TravelVerifyOTPSuccessMessageModel getMsg() {
        return msg;
    }

    public void setMsg(TravelVerifyOTPSuccessMessageModel msg) {
        this.msg = msg;
    }


}
