/*
 * Top-level Gson model of an FAQ response, extending the shared Response type: a status string and
 * a msg object that carries the categories and the question list.
 */
package com.valnodor.healthinsurance.enb.model.steps.faq;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class FAQGson extends Response {

    @SerializedName("status")
    private String status;
    /**
     * Nested object, unlike TNCGson where msg is a plain string.
     */
    @SerializedName("msg")
    private FAQMsg msg;

    public FAQMsg getMsg() {
        return msg;
    }

    public void setMsg(FAQMsg msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
