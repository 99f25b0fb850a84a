/*
 * Holds one row of the Data.rank list: a competition code, a customer id and name, a rank and a
 * total step count, all kept as Strings.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import com.google.gson.annotations.SerializedName;

public class Rank {

    @SerializedName("competition_code")
    private String competitionCode;
    /**
     * customerId is a String, so matching a row by id is an exact text comparison.
     */
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("customer_name")
    private String customerName;
    /**
     * rank and totalStepCount are text, so sorting rows by them needs numeric parsing; compared as
     * Strings, for example, 10 sorts before 9.
     */
    @SerializedName("rank")
    private String rank;
    @SerializedName("total_step_count")
    private String totalStepCount;

    public String getCompetitionCode() {
        return competitionCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getRank() {
        return rank;
    }

    public String getTotalStepCount() {
        return totalStepCount;
    }

    public void setCompetitionCode(String competitionCode) {
        this.competitionCode = competitionCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTotalStepCount(String totalStepCount) {
        this.totalStepCount = totalStepCount;
    }

}
