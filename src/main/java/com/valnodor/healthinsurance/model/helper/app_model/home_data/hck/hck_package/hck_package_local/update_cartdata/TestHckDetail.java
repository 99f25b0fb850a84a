/*
 * Gson-mapped test entry for cart data, found in UserCartDatum's test_details list. It uses the
 * same upper-case keys as TestsDataModel but types every field as String, including
 * OBSERVATIONCOUNT and TESTCODE, and has no nested test-name list. Values copied between the two
 * classes therefore need explicit conversion.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class TestHckDetail extends Response {

    /**
     * As a String field, a numeric JSON value is kept as its literal text, so 12 reads back as
     * "12". A JSON object or array under this key makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("OBSERVATIONCOUNT")
    private String oBSERVATIONCOUNT;

    @Expose
    @SerializedName("CATEGORY_NAME")
    private String cATEGORYNAME;

    @Expose
    @SerializedName("PRICE")
    private String pRICE;

    @Expose
    @SerializedName("CATEGORY_ID")
    private String cATEGORYID;

    @Expose
    @SerializedName("DISCOUNT_PRICE")
    private String dISCOUNTPRICE;

    @Expose
    @SerializedName("POLICY_TYPE")
    private String pOLICYTYPE;

    /**
     * String-typed like OBSERVATIONCOUNT, so a code sent as 101 is stored as "101", whereas
     * TestsDataModel would hold the Double 101.0.
     */
    @Expose
    @SerializedName("TESTCODE")
    private String tESTCODE;

    public String getCATEGORYID() {
        return cATEGORYID;
    }

    public String getCATEGORYNAME() {
        return cATEGORYNAME;
    }

    public String getDISCOUNTPRICE() {
        return dISCOUNTPRICE;
    }

    public String getOBSERVATIONCOUNT() {
        return oBSERVATIONCOUNT;
    }

    public String getPOLICYTYPE() {
        return pOLICYTYPE;
    }

    public String getPRICE() {
        return pRICE;
    }

    public String getTESTCODE() {
        return tESTCODE;
    }

    public void setCATEGORYID(String cATEGORYID) {
        this.cATEGORYID = cATEGORYID;
    }

    public void setCATEGORYNAME(String cATEGORYNAME) {
        this.cATEGORYNAME = cATEGORYNAME;
    }

    public void setDISCOUNTPRICE(String dISCOUNTPRICE) {
        this.dISCOUNTPRICE = dISCOUNTPRICE;
    }

    public void setOBSERVATIONCOUNT(String oBSERVATIONCOUNT) {
        this.oBSERVATIONCOUNT = oBSERVATIONCOUNT;
    }

    public void setPOLICYTYPE(String pOLICYTYPE) {
        this.pOLICYTYPE = pOLICYTYPE;
    }

    public void setPRICE(String pRICE) {
        this.pRICE = pRICE;
    }

    public void setTESTCODE(String tESTCODE) {
        this.tESTCODE = tESTCODE;
    }
}
