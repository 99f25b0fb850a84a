/*
 * Holds one intimated claim as bound by Gson, with every value kept as raw text except the
 * occurrence number, which takes whatever Java type Gson builds from the JSON value. A static
 * viewType tags every instance with the INTIMATED constant, so code that mixes row types can tell
 * these rows apart without checking any field. Access is through plain getters and setters with no
 * parsing or validation.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsIntimated {

    /**
     * Static, so Gson neither reads nor writes it; its value is 12, which differs from OPEN_CLOSE
     * at 11.
     */
    public static final int viewType = ClaimIntimationViewType.INTIMATED;

    @SerializedName("inwardNo")
    @Expose
    private String inwardNo;
    @SerializedName("claimNumber")
    @Expose
    private String claimNumber;
    @SerializedName("claimType")
    @Expose
    private String claimType;
    @SerializedName("claimSubType")
    @Expose
    private String claimSubType;
    @SerializedName("currentStatus")
    @Expose
    private String currentStatus;
    /**
     * The JSON key keeps the spelling occurenceNumber, and only this annotation links it to the
     * field. Typed Object, so Gson picks the Java type from the JSON value: the number 3 arrives
     * as Double 3.0, a string stays a String, and null stays null.
     */
    @SerializedName("occurenceNumber")
    @Expose
    private Object occurrenceNumber;
    /**
     * Amount, date and time stay as the strings sent, with no parsing, so any format checks fall
     * to the caller.
     */
    @SerializedName("claimedAmount")
    @Expose
    private String claimedAmount;
    @SerializedName("intimationDate")
    @Expose
    private String intimationDate;
    @SerializedName("intimationTime")
    @Expose
    private String intimationTime;

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getClaimSubType() {
        return claimSubType;
    }

    public String getClaimType() {
        return claimType;
    }

    public String getClaimedAmount() {
        return claimedAmount;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getIntimationDate() {
        return intimationDate;
    }

    public String getIntimationTime() {
        return intimationTime;
    }

    public String getInwardNo() {
        return inwardNo;
    }

    /**
     * The runtime type varies with the payload, so callers must check it before casting.
     */
    public Object getOccurrenceNumber() {
        return occurrenceNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setClaimSubType(String claimSubType) {
        this.claimSubType = claimSubType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setClaimedAmount(String claimedAmount) {
        this.claimedAmount = claimedAmount;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setIntimationDate(String intimationDate) {
        this.intimationDate = intimationDate;
    }

    public void setIntimationTime(String intimationTime) {
        this.intimationTime = intimationTime;
    }

    public void setInwardNo(String inwardNo) {
        this.inwardNo = inwardNo;
    }

    public void setOccurrenceNumber(Object occurrenceNumber) {
        this.occurrenceNumber = occurrenceNumber;
    }

}
