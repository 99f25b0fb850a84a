/*
 * Parses the reply confirming a completed payment into a status string and the msg text to show.
 * The JSON key msg maps to the field of the same name.
 */
package com.valnodor.healthinsurance.model.helper.app_model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of payment_api_success: the paid check-up plan is confirmed, with the message shown.
 */
public class PaymentCompleteModel extends Response {

    /**
     * Held as a string, so callers compare it as text, not as a number.
     */
    @SerializedName("status")
    @Expose
    private String status;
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
