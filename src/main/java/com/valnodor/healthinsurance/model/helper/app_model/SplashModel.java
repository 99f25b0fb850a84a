/*
 * Gson reply of the splash call, read-only from outside: status and msg report the outcome, and
 * visitor_id carries an identifier handed to the app.
 */
package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class SplashModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * Null when the key is absent.
     */
    @SerializedName("visitor_id")
    @Expose
    private String visitorId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getVisitorId() {
        return visitorId;
    }
}
