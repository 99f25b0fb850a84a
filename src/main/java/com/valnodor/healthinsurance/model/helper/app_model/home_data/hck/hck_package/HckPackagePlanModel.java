/*
 * Parses a package list that has no outer status wrapper: the success flag and the list of plans
 * sit at the top level.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import java.util.List;

/**
 * Gson model of a bare package plan list: {"response_status":"true","plan_list":[HckPackagePlanList]}.
 */
public class HckPackagePlanModel extends Response {

    /**
     * Typed as String: Gson turns a JSON true into the text "true", so callers compare strings
     * rather than booleans.
     */
    @SerializedName("response_status")
    @Expose
    private String responseStatus;

    /**
     * Null when "plan_list" is missing, so a true flag does not by itself guarantee a list.
     */
    @SerializedName("plan_list")
    @Expose
    private List<HckPackagePlanList> planList;

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public List<HckPackagePlanList> getPlanList() {
        return planList;
    }

    public void setPlanList(List<HckPackagePlanList> planList) {
        this.planList = planList;
    }
}
