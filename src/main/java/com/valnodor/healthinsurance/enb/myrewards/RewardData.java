/*
 * Gson model for the rewards payload: a count and the coin totals arrive as strings, and data
 * holds the dated groups, each a Datum with its own RewardList entries.
 */
package com.valnodor.healthinsurance.enb.myrewards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardData {

    /**
     * Kept as a String, unlike the Integer count in Datum, so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("current_coins")
    private String currentCoins;
    @SerializedName("total_coins")
    private String totalCoins;
    @SerializedName("total_redemption")
    private String totalRedemption;
    /**
     * Stays null when the JSON omits data, so check it before looping over the groups.
     */
    @SerializedName("data")
    private List<Datum> data = null;

    public String getCount() {
        return count;
    }

    public String getCurrentCoins() {
        return currentCoins;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public String getTotalRedemption() {
        return totalRedemption;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentCoins(String currentCoins) {
        this.currentCoins = currentCoins;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }


    public void setTotalCoins(String totalCoins) {
        this.totalCoins = totalCoins;
    }


    public void setTotalRedemption(String totalRedemption) {
        this.totalRedemption = totalRedemption;
    }
}
