/*
 * Gson maps the slot_list reply onto two fields: "status" goes into a string, and "items" into a
 * Date_Time_Slot_Model, which the caller walks to reach the SlotList entry for each date.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Gson model of the reply to slot_list: {"status":"200","items":{"slot_list":[{"date":...,"slots":[Slot]}]}}.
 */
public class TimeSlotModel extends Response {

    /**
     * Kept as text, so callers compare it to a string such as "200". It stays null when the reply
     * has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when the reply has no "items" key, so check it before reading the slot lists below it.
     */
    @SerializedName("items")
    @Expose
    private Date_Time_Slot_Model items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date_Time_Slot_Model getItems() {
        return items;
    }

    public void setItems(Date_Time_Slot_Model items) {
        this.items = items;
    }
}
