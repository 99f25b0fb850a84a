/*
 * Gson-mapped reply for an e-consultation request. It holds a flat set of customer and policy
 * fields, a first_visit flag, a nested GetVisitItems object and an optional "popup" block mapped
 * to ThankYouResponseData. Field names mirror the snake_case JSON keys, and @SerializedName sets
 * each key, so renaming a field keeps the mapping but changing a key string breaks it. Getters are
 * grouped before setters, and none of them validate or convert values.
 */
package com.valnodor.healthinsurance.model.helper.app_model.e_consultation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GetVisitItems;

public class CallbackResponseForEConsultation extends Response {
    @SerializedName("customer_id")
    @Expose
    private String customer_id;
    @SerializedName("customer_name")
    @Expose
    private String customer_name;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("first_visit")
    @Expose
    private boolean first_visit;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("items")
    @Expose
    private GetVisitItems items;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("policy_number")
    @Expose
    private String policy_number;
    @SerializedName("policy_type")
    @Expose
    private String policy_type;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vendor_name")
    @Expose
    private String vendor_name;

    @SerializedName("popup")
    @Expose
    private ThankYouResponseData thankYouResponseData;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getGender() {
        return gender;
    }

    public GetVisitItems getItems() {
        return items;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public String getPolicy_number() {
        return policy_number;
    }

    public String getPolicy_type() {
        return policy_type;
    }

    public String getStatus() {
        return status;
    }

    public ThankYouResponseData getThankYouResponseData() {
        return thankYouResponseData;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    /**
     * The getter uses the is-prefix; Gson reads the field directly, so this name does not affect
     * the JSON.
     */
    public boolean isFirst_visit() {
        return first_visit;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFirst_visit(boolean first_visit) {
        this.first_visit = first_visit;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setItems(GetVisitItems items) {
        this.items = items;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPolicy_number(String policy_number) {
        this.policy_number = policy_number;
    }

    public void setPolicy_type(String policy_type) {
        this.policy_type = policy_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThankYouResponseData(ThankYouResponseData thankYouResponseData) {
        this.thankYouResponseData = thankYouResponseData;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }
}
