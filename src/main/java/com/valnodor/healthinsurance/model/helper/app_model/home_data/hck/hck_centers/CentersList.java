/*
 * Describes one center entry of a JSON reply as nineteen String fields, each mapped by Gson from
 * an upper-case key. Accessors keep the key's spelling, such as getCENTERID() for CENTERID, except
 * for DISTANCE, whose field and accessors use distance. No value is parsed, checked or combined
 * here, and a key absent from the JSON leaves its field null. Extending Response lets Gson fill
 * Response's fields from the same object.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_centers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class CentersList extends Response {

    /**
     * The two address lines are stored separately and never joined here; a display that
     * concatenates them must handle either being null.
     */
    @SerializedName("ADDRESS1")
    @Expose
    private String aDDRESS1;
    @SerializedName("ADDRESS2")
    @Expose
    private String aDDRESS2;
    /**
     * The IDs are Strings, so leading zeros and non-digit characters survive; compare them with
     * equals, not as numbers.
     */
    @SerializedName("CENTERID")
    @Expose
    private String cENTERID;
    @SerializedName("CENTERNAME")
    @Expose
    private String cENTERNAME;
    @SerializedName("CITYID")
    @Expose
    private String cITYID;
    @SerializedName("CITYNAME")
    @Expose
    private String cITYNAME;
    /**
     * Two independent contact slots (name, mobile, email, each numbered 1 and 2). Nothing ties a
     * slot together, so the second set, or any single part of either, may be null while the others
     * are filled.
     */
    @SerializedName("CONTACTPERSONEMAILID1")
    @Expose
    private String cONTACTPERSONEMAILID1;
    @SerializedName("CONTACTPERSONEMAILID2")
    @Expose
    private String cONTACTPERSONEMAILID2;
    @SerializedName("CONTACTPERSONMOBILE1")
    @Expose
    private String cONTACTPERSONMOBILE1;
    @SerializedName("CONTACTPERSONMOBILE2")
    @Expose
    private String cONTACTPERSONMOBILE2;
    @SerializedName("CONTACTPERSONNAME1")
    @Expose
    private String cONTACTPERSONNAME1;
    @SerializedName("CONTACTPERSONNAME2")
    @Expose
    private String cONTACTPERSONNAME2;
    /**
     * DISTANCE is text, so sorting centers by it needs parsing. As strings, "10" sorts before "9"
     * because '1' < '9', while parsed as numbers 9 < 10.
     */
    @SerializedName("DISTANCE")
    @Expose
    private String distance;
    /**
     * LAT and LNG must be parsed before use as coordinates. Double.parseDouble throws
     * NullPointerException on a null value and NumberFormatException on an empty or malformed one.
     */
    @SerializedName("LAT")
    @Expose
    private String lAT;
    @SerializedName("LNG")
    @Expose
    private String lNG;
    /**
     * Phone and pin code are kept as strings, so a leading zero or plus sign is preserved;
     * converting them to numbers would drop it.
     */
    @SerializedName("PHONENUMBER")
    @Expose
    private String pHONENUMBER;
    @SerializedName("PINCODE")
    @Expose
    private String pINCODE;
    /**
     * State and city each come as an id/name pair of separate keys, and nothing here checks that
     * an id matches its name.
     */
    @SerializedName("STATEID")
    @Expose
    private String sTATEID;
    @SerializedName("STATENAME")
    @Expose
    private String sTATENAME;

    public String getADDRESS1() {
        return aDDRESS1;
    }

    public String getADDRESS2() {
        return aDDRESS2;
    }

    public String getCENTERID() {
        return cENTERID;
    }

    public String getCENTERNAME() {
        return cENTERNAME;
    }

    public String getCITYID() {
        return cITYID;
    }

    public String getCITYNAME() {
        return cITYNAME;
    }

    public String getCONTACTPERSONEMAILID1() {
        return cONTACTPERSONEMAILID1;
    }

    public String getCONTACTPERSONEMAILID2() {
        return cONTACTPERSONEMAILID2;
    }

    public String getCONTACTPERSONMOBILE1() {
        return cONTACTPERSONMOBILE1;
    }

    public String getCONTACTPERSONMOBILE2() {
        return cONTACTPERSONMOBILE2;
    }

    public String getCONTACTPERSONNAME1() {
        return cONTACTPERSONNAME1;
    }

    public String getCONTACTPERSONNAME2() {
        return cONTACTPERSONNAME2;
    }

    public String getDistance() {
        return distance;
    }

    public String getLAT() {
        return lAT;
    }

    public String getLNG() {
        return lNG;
    }

    public String getPHONENUMBER() {
        return pHONENUMBER;
    }

    public String getPINCODE() {
        return pINCODE;
    }

    public String getSTATEID() {
        return sTATEID;
    }

    public String getSTATENAME() {
        return sTATENAME;
    }

    public void setADDRESS1(String aDDRESS1) {
        this.aDDRESS1 = aDDRESS1;
    }

    public void setADDRESS2(String aDDRESS2) {
        this.aDDRESS2 = aDDRESS2;
    }

    public void setCENTERID(String cENTERID) {
        this.cENTERID = cENTERID;
    }

    public void setCENTERNAME(String cENTERNAME) {
        this.cENTERNAME = cENTERNAME;
    }

    public void setCITYID(String cITYID) {
        this.cITYID = cITYID;
    }

    public void setCITYNAME(String cITYNAME) {
        this.cITYNAME = cITYNAME;
    }

    public void setCONTACTPERSONEMAILID1(String cONTACTPERSONEMAILID1) {
        this.cONTACTPERSONEMAILID1 = cONTACTPERSONEMAILID1;
    }

    public void setCONTACTPERSONEMAILID2(String cONTACTPERSONEMAILID2) {
        this.cONTACTPERSONEMAILID2 = cONTACTPERSONEMAILID2;
    }

    public void setCONTACTPERSONMOBILE1(String cONTACTPERSONMOBILE1) {
        this.cONTACTPERSONMOBILE1 = cONTACTPERSONMOBILE1;
    }

    public void setCONTACTPERSONMOBILE2(String cONTACTPERSONMOBILE2) {
        this.cONTACTPERSONMOBILE2 = cONTACTPERSONMOBILE2;
    }

    public void setCONTACTPERSONNAME1(String cONTACTPERSONNAME1) {
        this.cONTACTPERSONNAME1 = cONTACTPERSONNAME1;
    }

    public void setCONTACTPERSONNAME2(String cONTACTPERSONNAME2) {
        this.cONTACTPERSONNAME2 = cONTACTPERSONNAME2;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLAT(String lAT) {
        this.lAT = lAT;
    }

    public void setLNG(String lNG) {
        this.lNG = lNG;
    }

    public void setPHONENUMBER(String pHONENUMBER) {
        this.pHONENUMBER = pHONENUMBER;
    }

    public void setPINCODE(String pINCODE) {
        this.pINCODE = pINCODE;
    }

    public void setSTATEID(String sTATEID) {
        this.sTATEID = sTATEID;
    }

    public void setSTATENAME(String sTATENAME) {
        this.sTATENAME = sTATENAME;
    }

}
