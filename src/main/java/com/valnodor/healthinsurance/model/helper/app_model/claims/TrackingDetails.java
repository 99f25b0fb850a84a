/*
 * Maps one document-tracking record for a claim from JSON through Gson, covering the submitted
 * document, the courier receipt, the claim's identity and status, an approval amount and a
 * message. Every field is stored as raw text and exposed through plain getters and setters, with
 * no parsing of dates, times or amounts. Key case varies from field to field, so each binding
 * rests on its exact @SerializedName string.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TrackingDetails extends Response {


    /**
     * Keys differ in case: DocType and DocIndex start upper-case while docSubTime and docSubDate
     * start lower-case. Gson matches keys case-sensitively, so a payload that sends docType would
     * leave this field null.
     */
    @SerializedName("DocType")
    @Expose
    private String docType;
    @SerializedName("DocIndex")
    @Expose
    private String docIndex;
    /**
     * The submission date and time arrive as separate strings and are never combined here.
     */
    @SerializedName("docSubTime")
    @Expose
    private String docSubTime;
    @SerializedName("docSubDate")
    @Expose
    private String docSubDate;
    /**
     * The key is spelled "CourierRecievedDateTime" in the JSON.
     */
    @SerializedName("CourierRecievedDateTime")
    @Expose
    private String courierReceivedDateTime;
    @SerializedName("ClaimType")
    @Expose
    private String claimType;
    /**
     * Type, CurrentStatus and status are three separate keys held in three fields; the lower-case
     * status is not tied to CurrentStatus.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("CurrentStatus")
    @Expose
    private String currentStatus;
    @SerializedName("ClaimNumber")
    @Expose
    private String claimNumber;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The JSON key keeps the spelling OccurenceNumber. Typed String, so Gson's string adapter
     * turns a numeric JSON value such as 4 into the text "4", unlike DetailsIntimated, which holds
     * its occurrence number as Object.
     */
    @SerializedName("OccurenceNumber")
    @Expose
    private String occurrenceNumber;
    /**
     * Kept as text, so 12500.50 stays the string "12500.50" and any arithmetic needs the caller to
     * parse it first.
     */
    @SerializedName("ApprovalAmount")
    @Expose
    private String approvalAmount;
    @SerializedName("message")
    @Expose
    private String message;

    public String getApprovalAmount() {
        return approvalAmount;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getClaimType() {
        return claimType;
    }

    public String getCourierReceivedDateTime() {
        return courierReceivedDateTime;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getDocIndex() {
        return docIndex;
    }

    public String getDocSubDate() {
        return docSubDate;
    }

    public String getDocSubTime() {
        return docSubTime;
    }

    public String getDocType() {
        return docType;
    }

    public String getMessage() {
        return message;
    }

    public String getOccurrenceNumber() {
        return occurrenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setApprovalAmount(String approvalAmount) {
        this.approvalAmount = approvalAmount;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setCourierReceivedDateTime(String courierReceivedDateTime) {
        this.courierReceivedDateTime = courierReceivedDateTime;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDocIndex(String docIndex) {
        this.docIndex = docIndex;
    }

    public void setDocSubDate(String docSubDate) {
        this.docSubDate = docSubDate;
    }

    public void setDocSubTime(String docSubTime) {
        this.docSubTime = docSubTime;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOccurrenceNumber(String occurrenceNumber) {
        this.occurrenceNumber = occurrenceNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

}
