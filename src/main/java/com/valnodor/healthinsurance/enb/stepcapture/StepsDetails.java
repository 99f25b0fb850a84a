/*
 * Gson model for the steps_details object, holding the point_added and total_point integers and
 * the total_steps_count string.
 */
package com.valnodor.healthinsurance.enb.stepcapture;

import com.google.gson.annotations.SerializedName;

public class StepsDetails {
    @SerializedName("point_added")
    private Integer pointAdded;
    @SerializedName("total_point")
    private Integer totalPoint;
    /**
     * The step total arrives as a String while both point fields are Integers, so it needs parsing
     * before any arithmetic.
     */
    @SerializedName("total_steps_count")
    private String totalStepsCount;

    public Integer getPointAdded() {
        return pointAdded;
    }

    public Integer getTotalPoint() {
        return totalPoint;
    }

    public String getTotalStepsCount() {
        return totalStepsCount;
    }

    public void setPointAdded(Integer pointAdded) {
        this.pointAdded = pointAdded;
    }

    public void setTotalPoint(Integer totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setTotalStepsCount(String totalStepsCount) {
        this.totalStepsCount = totalStepsCount;
    }
}
