/*
 * Gson model of the cancellation-reason list: status and msg report the outcome, and reason maps
 * each reason id to its label.
 */
package com.valnodor.healthinsurance.model.helper.app_model.book_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.Map;

/**
 * Gson model of the reply to reschedule_cancel_reason: {"status":"200","reason":{"1":"...","2":"..."}}, the reasons in order.
 */
public class CancellationReasonModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * By default Gson fills the Map interface with its own insertion-ordered map, which keeps the
     * reasons in the order sent.
     */
    @SerializedName("reason")
    @Expose
    private Map<String, String> reason;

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
     * Returns the live map, not a copy, so any change the caller makes alters this model.
     */
    public Map<String, String> getReason() {
        return reason;
    }

    public void setReason(Map<String, String> reason) {
        this.reason = reason;
    }
}
