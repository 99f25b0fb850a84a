/*
 * Gson-mapped search result: a centre's name, address, pin code and contact, an optional doctor
 * and service, the result type, the coupon id, the discount and the centre's terms. Every value,
 * including discount and pin code, stays the raw JSON string, so any number must be parsed by the
 * caller. Each field has a getter and a setter.
 */
package com.valnodor.healthinsurance.model.helper.app_model.discount_connect;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A discount centre (or a doctor at one) from discount_connect_search, with its coupon and discount in percent.
 */
public class SearchResultModel {

    @SerializedName("coupon_id")
    @Expose
    private String couponId;
    /**
     * Unlike its camelCase siblings, this field and its accessors keep the snake_case name, so
     * callers use getCenter_name and setCenter_name.
     */
    @SerializedName("center_name")
    @Expose
    private String center_name;
    @SerializedName("center_address")
    @Expose
    private String centerAddress;
    /**
     * Held as a string, so leading zeros in the pin code are kept as sent.
     */
    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    @SerializedName("contact")
    @Expose
    private String contact;
    /**
     * Null whenever the JSON carries no doctor_name key.
     */
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("result_type")
    @Expose
    private String resultType;
    /**
     * Kept as text exactly as received; a caller needing a number must parse it and handle a
     * missing or non-numeric value.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("center_terms_condition")
    @Expose
    private String centerTermsCondition;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCenter_name() {
        return center_name;
    }

    public void setCenter_name(String center_name) {
        this.center_name = center_name;
    }

    public String getCenterAddress() {
        return centerAddress;
    }

    public void setCenterAddress(String centerAddress) {
        this.centerAddress = centerAddress;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCenterTermsCondition() {
        return centerTermsCondition;
    }

    public void setCenterTermsCondition(String centerTermsCondition) {
        this.centerTermsCondition = centerTermsCondition;
    }
}
