/*
 * Parses the test-wise plan reply in two levels. The outer level holds status and msg, and Items
 * holds the plan list. Gson maps each field by its @SerializedName. Keys absent from the reply
 * leave fields null, so callers check getItems and then getPlanList before iterating.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Gson model of the reply to get_HCK_plan_testwise (and book_Hck_appointment_testWise):
 * {"status":"200","msg":...,"items":{"plan_list":[HckPackagePlanList]}}.
 */
public class HckPlanForPackageModel extends Response {

    /**
     * Held as text; compare it to "200" as a string.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Server text; it is null when the reply has no "msg" key.
     */
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("items")
    @Expose
    private Items items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /** The "items" object: the health check-up packages of the policy. */
    public static class Items extends Response {

        /**
         * Null, not empty, when the reply has no "plan_list".
         */
        @SerializedName("plan_list")
        @Expose
        private List<HckPackagePlanList> planList;

        public List<HckPackagePlanList> getPlanList() {
            return planList;
        }

        public void setPlanList(List<HckPackagePlanList> planList) {
            this.planList = planList;
        }
    }
}
