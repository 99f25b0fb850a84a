/*
 * Holds one endorsement record as decoded by Gson: address lines, contact number, customer name,
 * dates, an id, a case id, old and new values, pincode, policy number and request type. Every
 * field is a String with a plain getter and setter, so nothing is parsed or validated here.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EndorsementData {

    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;
    @SerializedName("addressLine2")
    @Expose
    private String addressLine2;
    @SerializedName("addressLine3")
    @Expose
    private String addressLine3;
    /**
     * The snake_case key contact_no maps to contactNo, and sr_type below maps to srType the same
     * way.
     */
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * date and effDate arrive as text with no format enforced here, so any date parsing and its
     * failure handling fall to callers.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("effDate")
    @Expose
    private String effDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mscrmCaseID")
    @Expose
    private String mscrmCaseID;
    @SerializedName("newValue")
    @Expose
    private String newValue;
    @SerializedName("oldValue")
    @Expose
    private String oldValue;
    /**
     * pincode is text; Gson's String adapter also accepts a JSON number here and keeps its digits
     * as written.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("policyNum")
    @Expose
    private String policyNum;
    @SerializedName("sr_type")
    @Expose
    private String srType;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDate() {
        return date;
    }

    public String getEffDate() {
        return effDate;
    }

    public String getId() {
        return id;
    }

    public String getMscrmCaseID() {
        return mscrmCaseID;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public String getSrType() {
        return srType;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMscrmCaseID(String mscrmCaseID) {
        this.mscrmCaseID = mscrmCaseID;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public void setSrType(String srType) {
        this.srType = srType;
    }

}
