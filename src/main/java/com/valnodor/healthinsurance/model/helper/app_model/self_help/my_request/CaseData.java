/*
 * Describes one service request row as Gson reads it: case id and type, creation and due dates,
 * customer name, policy number, request type and subtype, and status. Every field is a plain
 * String with a getter and setter, so no date parsing or status checking happens here, and callers
 * get the server's text unchanged.
 */
package com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class CaseData extends Response {

    /**
     * JSON keys mix styles (caseID, casetype, customer_name); Java fields may be renamed freely,
     * but each SerializedName value must match the server key exactly or that field stays null.
     */
    @SerializedName("caseID")
    @Expose
    private String caseID;
    @SerializedName("casetype")
    @Expose
    private String casetype;
    /**
     * created and due_date are kept as raw strings; any sorting or comparing by date must first
     * parse them in whatever format the server sends.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("policy_number")
    @Expose
    private String policyNumber;
    @SerializedName("sr_type")
    @Expose
    private String srType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sub_sr_type")
    @Expose
    private String subSrType;


    public String getCaseID() {
        return caseID;
    }

    public void setCaseID(String caseID) {
        this.caseID = caseID;
    }

    public String getCasetype() {
        return casetype;
    }

    public void setCasetype(String casetype) {
        this.casetype = casetype;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getSrType() {
        return srType;
    }

    public void setSrType(String srType) {
        this.srType = srType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubSrType() {
        return subSrType;
    }

    public void setSubSrType(String subSrType) {
        this.subSrType = subSrType;
    }

}
