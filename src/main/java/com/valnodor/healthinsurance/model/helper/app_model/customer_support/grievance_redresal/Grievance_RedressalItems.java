package com.valnodor.healthinsurance.model.helper.app_model.customer_support.grievance_redresal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One step of the grievance redressal process: HTML text whose links the adapter opens.
 */
public class Grievance_RedressalItems implements Serializable {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
