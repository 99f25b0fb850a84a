/*
 * Gson reply that reuses BranchData for nearby centers; it maps only status and centers, with no
 * msg field.
 */
package com.valnodor.healthinsurance.model.helper.app_model.branch_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

/**
 * Reply of fetchCentersUsingLatLong for the branch locator: branches nearest first.
 */
public class LatLongBranchCentersModel extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when "centers" is absent. getCenters() returns this list itself, not a copy.
     */
    @SerializedName("centers")
    @Expose
    private List<BranchData> centers = null;

    public String getStatus() {
        return status;
    }

    public List<BranchData> getCenters() {
        return centers;
    }
}
