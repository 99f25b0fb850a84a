/*
 * Holds just a status and a message. Gson ignores any further keys in the reply.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Gson model of a plain success reply ({"status":"200","msg":...}): update_HCK_cart_details, send_claim_form_to_email.
 */
public class CartSuccessResponse extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the reply carries no "msg".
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
