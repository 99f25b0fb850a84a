/*
 * Gson model of a registration check reply: status, message and whether the account is registered.
 */
package com.valnodor.healthinsurance.model.helper.app_model.newlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class AccountRegistrationStatusResponse extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * This is a primitive boolean, so a reply without "is_registered" reads as not registered
     * rather than unknown.
     */
    @SerializedName("is_registered")
    @Expose
    private boolean registered;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRegistered() {
        return registered;
    }
}
