/*
 * Gson-mapped cart record for one customer. It pairs the PlanHckDetail entries from plan_details
 * with the TestHckDetail entries from test_details.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class UserCartDatum extends Response {

    /**
     * Both lists stay null, not empty, when their keys are missing, so callers need a null check
     * before iterating either one.
     */
    @Expose
    @SerializedName("plan_details")
    private List<PlanHckDetail> planDetails = null;

    @Expose
    @SerializedName("test_details")
    private List<TestHckDetail> testDetails = null;

    /**
     * The customer id is held as text, so a numeric JSON value is stored as its digits: 42 becomes
     * "42".
     */
    @SerializedName("customer_id")
    @Expose
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public List<PlanHckDetail> getPlanDetails() {
        return planDetails;
    }

    public List<TestHckDetail> getTestDetails() {
        return testDetails;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPlanDetails(List<PlanHckDetail> planDetails) {
        this.planDetails = planDetails;
    }

    public void setTestDetails(List<TestHckDetail> testDetails) {
        this.testDetails = testDetails;
    }
}
