/*
 * Gson target for the rating token reply: a status and the token string, each readable only
 * through a getter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply of the rating token call.
 */
public class RatingToken extends Response {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the reply carries no token key.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
