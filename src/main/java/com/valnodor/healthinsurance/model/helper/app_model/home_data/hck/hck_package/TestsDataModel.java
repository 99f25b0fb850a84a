/*
 * Gson-mapped test category entry: category id and name, policy type, price and discount price as
 * strings, plus a nested list of TestName entries. Most keys are upper-case, while the nested list
 * uses the lower-case key test_name, and each spelling must match the server exactly. The
 * accessors only pass fields through and compute nothing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class TestsDataModel extends Response {

    @SerializedName("POLICY_TYPE")
    @Expose
    private String pOLICYTYPE;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON itself. A number such as 12
     * becomes the Double 12.0, a string stays a String, and an object becomes a map. Callers must
     * check the type before casting.
     */
    @SerializedName("OBSERVATIONCOUNT")
    @Expose
    private Object oBSERVATIONCOUNT;
    @SerializedName("CATEGORY_NAME")
    @Expose
    private String cATEGORYNAME;
    /**
     * Typed Object like OBSERVATIONCOUNT, so a code sent as 101 comes back as the Double 101.0,
     * not the text "101".
     */
    @SerializedName("TESTCODE")
    @Expose
    private Object tESTCODE;
    @SerializedName("PRICE")
    @Expose
    private String pRICE;
    @SerializedName("CATEGORY_ID")
    @Expose
    private String cATEGORYID;
    @SerializedName("DISCOUNT_PRICE")
    @Expose
    private String dISCOUNTPRICE;
    /**
     * Null when test_name is absent, so callers need a null check before iterating.
     */
    @SerializedName("test_name")
    @Expose
    private List<TestName> testName = null;

    public String getCATEGORYID() {
        return cATEGORYID;
    }

    public String getCATEGORYNAME() {
        return cATEGORYNAME;
    }

    public String getDISCOUNTPRICE() {
        return dISCOUNTPRICE;
    }

    public Object getOBSERVATIONCOUNT() {
        return oBSERVATIONCOUNT;
    }

    public String getPOLICYTYPE() {
        return pOLICYTYPE;
    }

    public String getPRICE() {
        return pRICE;
    }

    public Object getTESTCODE() {
        return tESTCODE;
    }

    public List<TestName> getTestName() {
        return testName;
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

    public void setOBSERVATIONCOUNT(Object oBSERVATIONCOUNT) {
        this.oBSERVATIONCOUNT = oBSERVATIONCOUNT;
    }

    public void setPOLICYTYPE(String pOLICYTYPE) {
        this.pOLICYTYPE = pOLICYTYPE;
    }

    public void setPRICE(String pRICE) {
        this.pRICE = pRICE;
    }

    public void setTESTCODE(Object tESTCODE) {
        this.tESTCODE = tESTCODE;
    }

    public void setTestName(List<TestName> testName) {
        this.testName = testName;
    }

}
