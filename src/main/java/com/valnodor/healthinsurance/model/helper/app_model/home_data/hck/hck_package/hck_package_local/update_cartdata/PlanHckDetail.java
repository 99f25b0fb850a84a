/*
 * Describes one cart package in the key names the cart reply and update carry. Every value, counts
 * and prices included, is held as text. Callers parse them before doing any arithmetic.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One package in a member's cart ("plan_details" of UserCartDatum), with the names update_HCK_cart_details sends.
 */
public class PlanHckDetail extends Response {

    /**
     * One of two identifiers kept for the plan; planCode below is the other.
     */
    @SerializedName("plan_id")
    @Expose
    private String planId;

    @SerializedName("plan_code")
    @Expose
    private String planCode;

    @SerializedName("plan_name")
    @Expose
    private String planName;

    @SerializedName("plan_type")
    @Expose
    private String planType;

    /**
     * A count held as text, e.g. "1"; parse it before adding or comparing numerically.
     */
    @SerializedName("package_count")
    @Expose
    private String packageCount;

    /**
     * Price as text; parse it before summing a cart total.
     */
    @SerializedName("cost")
    @Expose
    private String cost;

    /**
     * Key written without a separator, so the field and its accessors keep the same spelling. Held
     * as text like cost.
     */
    @SerializedName("discountprice")
    @Expose
    private String discountprice;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(String packageCount) {
        this.packageCount = packageCount;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }
}
