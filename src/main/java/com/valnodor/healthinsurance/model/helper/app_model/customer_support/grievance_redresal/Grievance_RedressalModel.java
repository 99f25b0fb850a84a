/*
 * Gson-mapped reply with a status string, a message and the list of process steps; it has no
 * setters, so its state comes only from deserialization.
 */
package com.valnodor.healthinsurance.model.helper.app_model.customer_support.grievance_redresal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply of grievance_redresal: the steps of the process.
 */
public class Grievance_RedressalModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The annotation pins the JSON key msg, so the field can be renamed without effect, but
     * changing the annotation breaks parsing.
     */
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("items")
    @Expose
    private List<Grievance_RedressalItems> items = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Grievance_RedressalItems> getItems() {
        return items;
    }
}
