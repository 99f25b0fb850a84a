/*
 * Gson model of a slot-list reply: a top-level status string plus an items object holding an error
 * code, a message, a Boolean response flag and slot_list. Gson reads slot_list as a list of JSON
 * objects whose property names become map keys and whose values become lists of ThyroSlot (id,
 * slot, slot master id). Setters let code build or change a reply as well as read one.
 */
package com.valnodor.healthinsurance.model.helper.app_model.thyrocare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.HashMap;
import java.util.List;

public class ThyrocareSlotListResponseModel extends Response {

    public class ThyroSlot {


        /**
         * Either "ID" or "Id" in the JSON fills id, and Gson writes it back out as "ID".
         */
        @SerializedName(value = "ID", alternate = {"Id"})
        @Expose
        private String id;

        /**
         * Both SLOT and Slot fill slot, and the output uses SLOT.
         */
        @SerializedName(value = "SLOT", alternate = {"Slot"})
        @Expose
        private String slot;

        /**
         * This key has no alternate, so only the exact spelling SlotMasterId matches and any other
         * casing leaves the field null.
         */
        @SerializedName("SlotMasterId")
        @Expose
        private String slotMasterId;

        public String getId() {
            return id;
        }

        public String getSlot() {
            return slot;
        }

        public String getSlotMasterId() {
            return slotMasterId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSlot(String slot) {
            this.slot = slot;
        }

        public void setSlotMasterId(String slotMasterId) {
            this.slotMasterId = slotMasterId;
        }

    }

    public class Items {

        @SerializedName("error_code")
        @Expose
        private String errorCode;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * The flag is boxed, so it is null when the key is missing; check it before unboxing it in
         * a condition.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        /**
         * The list stays null unless the reply carries slot_list, and each map in it can hold
         * several keys, each with its own slot list.
         */
        @SerializedName("slot_list")
        @Expose
        private List<HashMap<String, List<ThyroSlot>>> slotList = null;

        public String getErrorCode() {
            return errorCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public Boolean getResponseStatus() {
            return responseStatus;
        }

        public List<HashMap<String, List<ThyroSlot>>> getSlotList() {
            return slotList;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setResponseStatus(Boolean responseStatus) {
            this.responseStatus = responseStatus;
        }

        public void setSlotList(List<HashMap<String, List<ThyroSlot>>> slotList) {
            this.slotList = slotList;
        }

    }


    @SerializedName("items")
    @Expose
    private Items items;

    @SerializedName("status")
    @Expose
    private String status;

    public Items getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
