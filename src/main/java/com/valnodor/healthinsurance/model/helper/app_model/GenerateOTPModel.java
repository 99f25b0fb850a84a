/*
 * Gson reply of the OTP request, and read-only from outside: with no setters, only deserialization
 * fills its four string fields.
 */
package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class GenerateOTPModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * This arrives as a string, not a boolean, and stays null if the "login" key is absent.
     */
    @SerializedName("login")
    @Expose
    private String login;
    @SerializedName("api_token")
    @Expose
    private String apiToken;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getLogin() {
        return login;
    }

    public String getApiToken() {
        return apiToken;
    }
}
