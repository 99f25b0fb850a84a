/*
 * Parses a package-list reply with the same outer shape as the other booking models. The status
 * string sits on top, with an Items object beneath it. Here the plans are typed as
 * PlanListNiramaya, so each plan's members are read as MembersListNiramaya. Gson fills the fields
 * by their @SerializedName keys and leaves any absent key null.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanListNiramaya;
import java.util.List;

/**
 * Gson model of the package list read by the Niramaya member screens: {"status":"200","items":{"plan_list":[PlanListNiramaya]}}.
 */
public class AppointmentBookingPackageListModelNiramaya extends Response {

    /**
     * Kept as text; compare it as a string such as "200".
     */
    @SerializedName("status")
    @Expose
    private String status;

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

    /** The "items" object. */
    public static class Items extends Response {

        /**
         * Boxed Boolean: null when the reply omits the key, so check for null before unboxing it.
         */
        @SerializedName("response_status")
        @Expose
        private Boolean responseStatus;

        @SerializedName("response_message")
        @Expose
        private String responseMessage;

        /**
         * The only list in this reply. It is null when "plan_list" is missing, so test for null as
         * well as for an empty list.
         */
        @SerializedName("plan_list")
        @Expose
        private List<PlanListNiramaya> planList;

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

        public List<PlanListNiramaya> getPlanList() {
            return planList;
        }

        public void setPlanList(List<PlanListNiramaya> planList) {
            this.planList = planList;
        }
    }
}
