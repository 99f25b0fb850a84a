package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * The free slots of one date ("slot_list" of slot_list); the date reads like Utils.convertDateTimeDDMMMYYYY gives it.
 */
public class SlotList extends Response {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("slots")
    @Expose
    private List<Slot> slots;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }
}
