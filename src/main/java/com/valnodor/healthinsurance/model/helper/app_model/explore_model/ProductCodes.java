/*
 * Wraps the planCodes JSON object as a map from string key to PlanCodes. It is reached through
 * ExploreDetailModel.getProductCodes.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.Map;

public class ProductCodes extends Response {
    @SerializedName("planCodes")
    @Expose
    private Map<String, PlanCodes> planCodes;

    /**
     * Returns null, not an empty map, when planCodes was missing, and get returns null for an
     * unknown key.
     */
    public Map<String, PlanCodes> getPlanCodes() {
        return planCodes;
    }

    public void setPlanCodes(Map<String, PlanCodes> planCodes) {
        this.planCodes = planCodes;
    }

}
