/*
 * Gson model of a login reply: status and message, the session token, the user's profile object
 * and the list of helpline entries. It offers only getters, so its values come from parsing alone.
 */
package com.valnodor.healthinsurance.model.helper.app_model.login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.Helpline;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.UserData;

import java.util.List;

public class LoginModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user_data")
    @Expose
    private UserData userData;
    /**
     * Null when the reply has no "helpline" key; an empty array gives an empty list instead.
     */
    @SerializedName("helpline")
    @Expose
    private List<Helpline> helpline;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public UserData getUserData() {
        return userData;
    }

    public List<Helpline> getHelpline() {
        return helpline;
    }
}
