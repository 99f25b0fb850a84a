/*
 * Describes one plan with its identity and description, plus the members it covers. Each member
 * carries a price, so one plan can price members differently. Gson fills the fields by their
 * @SerializedName keys.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * One health check-up plan of the policy ("plan_list" of book_appointment_packagelist / buy_health_check_list),
 * with the members it covers and each member's price.
 */
public class PlanList extends Response {

    @SerializedName("plan_id")
    @Expose
    private String planId;

    @SerializedName("plan_name")
    @Expose
    private String planName;

    @SerializedName("plan_type")
    @Expose
    private String planType;

    /**
     * Free text; null when the reply has no "plan_description".
     */
    @SerializedName("plan_description")
    @Expose
    private String planDescription;

    /**
     * Null, not empty, when "member_list" is absent.
     */
    @SerializedName("member_list")
    @Expose
    private List<MembersList> memberList;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public List<MembersList> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MembersList> memberList) {
        this.memberList = memberList;
    }
}
