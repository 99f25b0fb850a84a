/*
 * Describes one plan with its members typed as MembersListNiramaya. Unlike PlanList, it has no
 * description field, so Gson drops any "plan_description" key.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * One home-sample-collection plan ("plan_list" of the package list for the Niramaya screens), with its members.
 */
public class PlanListNiramaya extends Response {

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
     * Null when the reply has no "member_list".
     */
    @SerializedName("member_list")
    @Expose
    private List<MembersListNiramaya> memberList;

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

    public List<MembersListNiramaya> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MembersListNiramaya> memberList) {
        this.memberList = memberList;
    }
}
