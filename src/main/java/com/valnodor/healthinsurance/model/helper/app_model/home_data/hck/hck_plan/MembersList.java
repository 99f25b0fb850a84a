/*
 * Gson-mapped per-member pricing entry, which HckPackagePlanList collects from its member_list or
 * data key. It carries the customer id, rate, price, discount price, a home-visit value, and
 * values read from the niramaya and thyrocare keys, all as strings. The accessors pass the fields
 * through unchanged.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class MembersList extends Response {

    /**
     * Only deserialization fills this field: it has a getter but no setter. A MembersList built by
     * hand therefore returns null from getIsNiramaya.
     */
    @Expose
    @SerializedName("niramaya")
    private String isNiramaya;

    @Expose
    @SerializedName("thyrocare")
    private String isThyrocare;

    @Expose
    @SerializedName("customer_id")
    private String customerId;

    @Expose
    @SerializedName("rate")
    private String rate;

    /**
     * rate, price and discount_price are three separate raw strings, and none is derived from
     * another here. A JSON number such as 250 is stored as "250", so any sum or comparison needs
     * explicit parsing.
     */
    @Expose
    @SerializedName("discount_price")
    private String discount_price;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("is_home_visit")
    private String isHomeVisit;


    public String getCustomerId() {
        return customerId;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getIsHomeVisit() {
        return isHomeVisit;
    }

    public String getIsNiramaya() {
        return isNiramaya;
    }

    public String getIsThyrocare() {
        return isThyrocare;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setIsHomeVisit(String isHomeVisit) {
        this.isHomeVisit = isHomeVisit;
    }

    public void setIsThyrocare(String isThyrocare) {
        this.isThyrocare = isThyrocare;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
