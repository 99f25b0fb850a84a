/*
 * Parses the package-list reply in two levels. The outer level holds the status string. An Items
 * object holds the success flag, the message, the plans with their members and prices, and the
 * home-visit slots. Gson matches each private field to the JSON key in its @SerializedName and
 * skips any other keys. A key missing from the reply leaves its field null, so either list may
 * come back null rather than empty.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.HomeVisitSlot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import java.util.List;

/**
 * Gson model of the reply to book_appointment_packagelist and paid_checkup:
 * {"status":"200","items":{"response_status":true,"response_message":"","plan_list":[PlanList],"time_slot_list":[HomeVisitSlot]}}.
 */
public class AppointmentBookingPackageListModel extends Response {

    /**
     * Held as text rather than a number, so a check against "200" must be a string comparison.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null when "items" is absent. Everything below it, including both lists, is reached only
     * through this object.
     */
    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /** The "items" object: the plans, the home-visit slots and the server message. */
    public static class Items extends Response {

        /**
         * Boxed Boolean, so it is null when the key is absent. A caller that unboxes it must check
         * for null first, or it gets a NullPointerException.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * Each PlanList carries its own member list, so one plan can show a different price for
         * each member.
         */
        @SerializedName("plan_list")
        @Expose
        private List<PlanList> planList;

        /**
         * Filled from "time_slot_list". It is null, not empty, when the reply leaves the key out.
         */
        @SerializedName("time_slot_list")
        @Expose
        private List<HomeVisitSlot> timeSlotList;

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

        public List<PlanList> getPlanList() {
            return planList;
        }

        public void setPlanList(List<PlanList> planList) {
            this.planList = planList;
        }

        public List<HomeVisitSlot> getTimeSlotList() {
            return timeSlotList;
        }

        public void setTimeSlotList(List<HomeVisitSlot> timeSlotList) {
            this.timeSlotList = timeSlotList;
        }
    }
}
