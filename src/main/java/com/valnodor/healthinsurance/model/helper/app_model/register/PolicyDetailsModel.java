/*
 * Parses the policy details reply into status, message, error text and a list of Datum records.
 * The JSON key msg fills the field named message.
 */
package com.valnodor.healthinsurance.model.helper.app_model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

public class PolicyDetailsModel extends Response {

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
     * Null when data is absent, so check it before reading the first record.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }
}
