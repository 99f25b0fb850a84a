/*
 * Gson-mapped member entry with the same keys as MembersList except thyrocare, which it neither
 * reads nor exposes. Unlike MembersList, it also has a setter for the niramaya value.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class MembersListNiramaya extends Response {

    /**
     * A string rather than a boolean, so callers compare its text. An absent key leaves it null.
     */
    @Expose
    @SerializedName("niramaya")
    private String isNiramaya;

    @Expose
    @SerializedName("customer_id")
    private String customerId;

    @Expose
    @SerializedName("rate")
    private String rate;

    @Expose
    @SerializedName("discount_price")
    private String discount_price;

    /**
     * price, rate and discount_price stay raw strings. A JSON number such as 250 is stored as
     * "250", so totals or comparisons need explicit parsing and a null check.
     */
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

    public void setIsNiramaya(String isNiramaya) {
        this.isNiramaya = isNiramaya;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
