/*
 * Gson model of a terms response, extending the shared Response type: a status string and a msg
 * kept as one plain string rather than a nested object.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TNCGson extends Response {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
