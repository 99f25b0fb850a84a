/*
 * Holds the body of a coin-balance reply as Gson fills it from JSON: three totals kept as Strings,
 * plus a list of HCDatum entries, one per category. It sits under HCItems.data, which in turn sits
 * under HCGson.items.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HCData {

    @SerializedName("current_coins")
    private String currentCoins;
    @SerializedName("data")
    private List<HCDatum> data = null;
    @SerializedName("total_coins")
    private String totalCoins;
    @SerializedName("total_redemption")
    private String totalRedemption;

    public String getCurrentCoins() {
        return currentCoins;
    }

    public List<HCDatum> getData() {
        return data;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public String getTotalRedemption() {
        return totalRedemption;
    }

    public void setCurrentCoins(String currentCoins) {
        this.currentCoins = currentCoins;
    }

    public void setData(List<HCDatum> data) {
        this.data = data;
    }

    public void setTotalCoins(String totalCoins) {
        this.totalCoins = totalCoins;
    }

    public void setTotalRedemption(String totalRedemption) {
        this.totalRedemption = totalRedemption;
    }

}
