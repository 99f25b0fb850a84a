package com.valnodor.healthinsurance.model.helper.app_model.thyrocare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Flat reply: error fields sit at the top level, not inside an items object.
 */
public class ThyrocarePlanValidationResponse  extends Response
{
    @SerializedName("error_code")
    @Expose
    private String errorCode;

    /**
     * Boxed, so a missing key reads as null rather than false.
     */
    @SerializedName("is_disabled")
    @Expose
    private Boolean isDisabled;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("status")
    @Expose
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
