/*
 * Describes one entry in HCData's list: a key and a name, plus that entry's current, total and
 * redeemed coin figures, all kept as Strings. Gson fills each field from the snake_case key in its
 * @SerializedName, and any absent key leaves its field null.
 */
package com.valnodor.healthinsurance.enb.healthcoin;

import com.google.gson.annotations.SerializedName;

public class HCDatum {

    /**
     * The three coin fields are text, so comparing or summing them needs parsing first; Gson
     * accepts either a JSON number or a JSON string for each.
     */
    @SerializedName("category_current_coins")
    private String categoryCurrentCoins;
    @SerializedName("category_total_coins")
    private String categoryTotalCoins;
    @SerializedName("category_total_redemption")
    private String categoryTotalRedemption;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;

    public String getCategoryCurrentCoins() {
        return categoryCurrentCoins;
    }

    public String getCategoryTotalCoins() {
        return categoryTotalCoins;
    }

    public String getCategoryTotalRedemption() {
        return categoryTotalRedemption;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setCategoryCurrentCoins(String categoryCurrentCoins) {
        this.categoryCurrentCoins = categoryCurrentCoins;
    }

    public void setCategoryTotalCoins(String categoryTotalCoins) {
        this.categoryTotalCoins = categoryTotalCoins;
    }

    public void setCategoryTotalRedemption(String categoryTotalRedemption) {
        this.categoryTotalRedemption = categoryTotalRedemption;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

}
