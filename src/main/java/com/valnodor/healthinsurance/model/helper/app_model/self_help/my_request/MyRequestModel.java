/*
 * Parses a service-request look-up reply into a status, the msg text (held as message) and one
 * CaseData object read from data.
 */
package com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply to a service-request look-up: the case found, or a message.
 */
public class MyRequestModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    /**
     * A single object, not a list; it is null when no case is returned.
     */
    @SerializedName("data")
    @Expose
    private CaseData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CaseData getData() {
        return data;
    }
}
