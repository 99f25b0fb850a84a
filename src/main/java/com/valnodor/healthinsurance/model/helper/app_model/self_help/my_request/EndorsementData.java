/*
 * Holds the endorsement record that comes with a self-help change, as fourteen strings keyed
 * exactly as the JSON names them. It has getters only, so its content is fixed by parsing. Being
 * Serializable, it can be stored or passed whole and sent back unchanged.
 */
package com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Endorsement record returned with a self-help change; sent back as is to download the
 * endorsement letter.
 */
public class EndorsementData implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Keys here are camelCase except contact_no and sr_type, which use underscores. Gson matches
     * each key exactly, so renaming a key on either side breaks the mapping.
     */
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * The address arrives split over three lines plus a pincode, and each of them is null when its
     * key is absent.
     */
    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;
    @SerializedName("addressLine2")
    @Expose
    private String addressLine2;
    @SerializedName("addressLine3")
    @Expose
    private String addressLine3;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("contact_no")
    @Expose
    private String contact_no;
    @SerializedName("policyNum")
    @Expose
    private String policyNum;
    @SerializedName("sr_type")
    @Expose
    private String sr_type;
    /**
     * Paired with newValue and effDate; all three are plain text, with no type or format checked
     * here.
     */
    @SerializedName("oldValue")
    @Expose
    private String oldValue;
    @SerializedName("newValue")
    @Expose
    private String newValue;
    @SerializedName("effDate")
    @Expose
    private String effDate;
    @SerializedName("mscrmCaseID")
    @Expose
    private String mscrmCaseID;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getPincode() {
        return pincode;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public String getSr_type() {
        return sr_type;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getEffDate() {
        return effDate;
    }

    public String getMscrmCaseID() {
        return mscrmCaseID;
    }
}
