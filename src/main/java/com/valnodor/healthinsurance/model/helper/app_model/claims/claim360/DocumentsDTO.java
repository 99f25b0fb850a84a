/*
 * Carries the document-upload requirements for one claim, read by Gson: customer, inward and
 * policy identifiers, a message, a numeric status and the list of UploadField entries. It
 * implements Serializable, as UploadField does, so the object and its field list can go through
 * Java serialization together.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocumentsDTO extends Response implements Serializable {

    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("inwardNumber")
    @Expose
    private String inwardNumber;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    /**
     * Integer here, unlike the String status in the other claim models, so checks need a numeric
     * value and must handle null.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("uploadFields")
    @Expose
    private List<UploadField> uploadFields = null;

    public String getCustomerId() {
        return customerId;
    }

    public String getInwardNumber() {
        return inwardNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Never returns null, but an absent list yields a new empty ArrayList on each call and that
     * list is not stored, so items added to it are lost; once a list is set or parsed, the same
     * list is returned and changes to it persist.
     */
    public List<UploadField> getUploadFields() {
        if (uploadFields == null) {
            return new ArrayList<>();
        }
        return uploadFields;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setInwardNumber(String inwardNumber) {
        this.inwardNumber = inwardNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUploadFields(List<UploadField> uploadFields) {
        this.uploadFields = uploadFields;
    }



}
