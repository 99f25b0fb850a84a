/*
 * Holds five plan code strings for one product, read by Gson from the keys single, single_gold,
 * single_platinum, multi_gold and multi_platinum. ProductCodes keeps these objects in a map keyed
 * by string, one PlanCodes for each member of its planCodes JSON object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class PlanCodes extends Response {
    /**
     * Values are stored exactly as the JSON gives them, with no trimming or validation. A key that
     * is absent leaves its field null.
     */
    @SerializedName("multi_gold")
    @Expose
    private String multiGold;
    @SerializedName("multi_platinum")
    @Expose
    private String multiPlatinum;
    /**
     * single carries no tier suffix, unlike the other four keys. It is read independently, and
     * nothing here checks that the five codes differ or are all present.
     */
    @SerializedName("single")
    @Expose
    private String single;
    @SerializedName("single_gold")
    @Expose
    private String singleGold;
    @SerializedName("single_platinum")
    @Expose
    private String singlePlatinum;

    public String getMultiGold() {
        return multiGold;
    }

    public void setMultiGold(String multiGold) {
        this.multiGold = multiGold;
    }

    public String getMultiPlatinum() {
        return multiPlatinum;
    }

    public void setMultiPlatinum(String multiPlatinum) {
        this.multiPlatinum = multiPlatinum;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getSingleGold() {
        return singleGold;
    }

    public void setSingleGold(String singleGold) {
        this.singleGold = singleGold;
    }

    public String getSinglePlatinum() {
        return singlePlatinum;
    }

    public void setSinglePlatinum(String singlePlatinum) {
        this.singlePlatinum = singlePlatinum;
    }

}
