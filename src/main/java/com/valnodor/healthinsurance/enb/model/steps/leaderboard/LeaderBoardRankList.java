/*
 * Gson model of one ranked row. The step total and rank are primitives, so they read 0 when their
 * keys are absent, and a zero can mean either missing or real.
 */
package com.valnodor.healthinsurance.enb.model.steps.leaderboard;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a competition leaderboard page.
 */
public class LeaderBoardRankList {

    @SerializedName("customer_name")
    private String customerName;
    /**
     * The total is a long, so step totals beyond the int range still parse.
     */
    @SerializedName("total_step_count")
    private long totalStepCount;
    @SerializedName("rank")
    private int rank;

    public String getCustomerName() {
        return customerName;
    }

    public long getTotalStepCount() {
        return totalStepCount;
    }

    public int getRank() {
        return rank;
    }
}
