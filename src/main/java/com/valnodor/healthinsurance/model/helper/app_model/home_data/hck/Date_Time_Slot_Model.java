/*
 * Holds the inner object of the slot-list reply: a boxed response_status flag, a message and a
 * list of SlotList entries. Gson fills all three, and each can be changed through its setter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * The "items" object of the slot_list reply: the free slots of a centre, by date.
 */
public class Date_Time_Slot_Model extends Response {

    /**
     * Null when the key is absent, so unboxing without a check throws.
     */
    @SerializedName("response_status")
    @Expose
    private Boolean responseStatus;

    @SerializedName("response_message")
    @Expose
    private String responseMessage;

    /**
     * Null when "slot_list" is absent, and empty for an empty array.
     */
    @SerializedName("slot_list")
    @Expose
    private List<SlotList> slotList;

    public Boolean getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<SlotList> getSlotList() {
        return slotList;
    }

    public void setSlotList(List<SlotList> slotList) {
        this.slotList = slotList;
    }
}
