/*
 * Minimal reply holding only msg and status, both Strings read by Gson, and extending Response.
 * Its two fields are package-private, so classes in this package can read them without the
 * getters.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class ValnodorBaseResponse extends Response {

    @SerializedName("msg")
    String msg;
    @SerializedName("status")
    String status;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
