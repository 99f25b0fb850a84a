/*
 * Maps the forgot-password reply. Gson fills status, message, error, login and set_password_otp as
 * strings and is_endorsement as an int, and the class exposes them only through getters. The JSON
 * key "msg" lands in message, so here the Java name differs from the key.
 */
package com.valnodor.healthinsurance.model.helper.app_model.forgot_password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class ForgotPasswordModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * A primitive int: a missing key gives 0, and a non-numeric value makes Gson throw while
     * parsing.
     */
    @SerializedName("is_endorsement")
    @Expose
    private int isEndorsement;
    @SerializedName("login")
    @Expose
    private String login;
    @SerializedName("set_password_otp")
    @Expose
    private String setPasswordOtp;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public int getIsEndorsement() {
        return isEndorsement;
    }

    public String getLogin() {
        return login;
    }

    public String getSetPasswordOtp() {
        return setPasswordOtp;
    }
}
