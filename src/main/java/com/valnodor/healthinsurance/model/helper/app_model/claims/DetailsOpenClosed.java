/*
 * Holds one row of an open or closed claim list, bound by Gson from upper-case JSON keys into
 * private String fields kept as raw text. Every annotated field has two accessor pairs, one whose
 * name has an upper-case first letter (getBNFTGRP) and one with a lower-case first letter
 * (getbNFTGRP); both read and write the same field, so a value set through one is seen through the
 * other. The status field carries no Gson annotations and sits apart from the keyed fields.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class DetailsOpenClosed extends Response {


    @SerializedName("CLAMNUM")
    @Expose
    private String cLAMNUM;
    @SerializedName("CLNTNUM")
    @Expose
    private String cLNTNUM;
    @SerializedName("BNFTGRP")
    @Expose
    private String bNFTGRP;
    @SerializedName("CLMSRVTP")
    @Expose
    private String cLMSRVTP;
    @SerializedName("GCSTS")
    @Expose
    private String gCSTS;
    @SerializedName("GCSECSTS")
    @Expose
    private String gCSECSTS;
    @SerializedName("DTEVISIT")
    @Expose
    private String dTEVISIT;
    @SerializedName("MEMNAME")
    @Expose
    private String mEMNAME;
    @SerializedName("GCOCCNO")
    @Expose
    private String gCOCCNO;
    @SerializedName("INWRDNO")
    @Expose
    private String iNWRDNO;
    @SerializedName("TLHMOSHR")
    @Expose
    private String tLHMOSHR;

    private String status;

    /**
     * Getters with an upper-case first letter; the lower-case set further down returns the same
     * fields, so changing a field's type means changing both.
     */
    public String getBNFTGRP() {
        return bNFTGRP;
    }

    public String getCLAMNUM() {
        return cLAMNUM;
    }

    public String getCLMSRVTP() {
        return cLMSRVTP;
    }

    public String getCLNTNUM() {
        return cLNTNUM;
    }

    public String getDTEVISIT() {
        return dTEVISIT;
    }

    public String getGCOCCNO() {
        return gCOCCNO;
    }

    public String getGCSECSTS() {
        return gCSECSTS;
    }

    public String getGCSTS() {
        return gCSTS;
    }

    public String getINWRDNO() {
        return iNWRDNO;
    }

    public String getMEMNAME() {
        return mEMNAME;
    }

    public String getStatus() {
        return status;
    }

    public String getTLHMOSHR() {
        return tLHMOSHR;
    }

    /**
     * The second getter form, mirroring the ones above field for field with no extra logic.
     */
    public String getbNFTGRP() {
        return bNFTGRP;
    }

    public String getcLAMNUM() {
        return cLAMNUM;
    }

    public String getcLMSRVTP() {
        return cLMSRVTP;
    }

    public String getcLNTNUM() {
        return cLNTNUM;
    }

    public String getdTEVISIT() {
        return dTEVISIT;
    }

    public String getgCOCCNO() {
        return gCOCCNO;
    }

    public String getgCSECSTS() {
        return gCSECSTS;
    }

    public String getgCSTS() {
        return gCSTS;
    }

    public String getiNWRDNO() {
        return iNWRDNO;
    }

    public String getmEMNAME() {
        return mEMNAME;
    }

    public String gettLHMOSHR() {
        return tLHMOSHR;
    }

    /**
     * Setters store the value as given, null included, with no trimming or checks.
     */
    public void setBNFTGRP(String bNFTGRP) {
        this.bNFTGRP = bNFTGRP;
    }

    public void setCLAMNUM(String cLAMNUM) {
        this.cLAMNUM = cLAMNUM;
    }

    public void setCLMSRVTP(String cLMSRVTP) {
        this.cLMSRVTP = cLMSRVTP;
    }

    public void setCLNTNUM(String cLNTNUM) {
        this.cLNTNUM = cLNTNUM;
    }

    public void setDTEVISIT(String dTEVISIT) {
        this.dTEVISIT = dTEVISIT;
    }

    public void setGCOCCNO(String gCOCCNO) {
        this.gCOCCNO = gCOCCNO;
    }

    public void setGCSECSTS(String gCSECSTS) {
        this.gCSECSTS = gCSECSTS;
    }

    public void setGCSTS(String gCSTS) {
        this.gCSTS = gCSTS;
    }

    public void setINWRDNO(String iNWRDNO) {
        this.iNWRDNO = iNWRDNO;
    }

    public void setMEMNAME(String mEMNAME) {
        this.mEMNAME = mEMNAME;
    }

    /**
     * The only setter for status, which has no lower-case twin like the other fields.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTLHMOSHR(String tLHMOSHR) {
        this.tLHMOSHR = tLHMOSHR;
    }

    /**
     * Lower-case setters write the same fields as the upper-case ones above, so whichever of the
     * two is called last decides the stored value.
     */
    public void setbNFTGRP(String bNFTGRP) {
        this.bNFTGRP = bNFTGRP;
    }

    public void setcLAMNUM(String cLAMNUM) {
        this.cLAMNUM = cLAMNUM;
    }

    public void setcLMSRVTP(String cLMSRVTP) {
        this.cLMSRVTP = cLMSRVTP;
    }

    public void setcLNTNUM(String cLNTNUM) {
        this.cLNTNUM = cLNTNUM;
    }

    public void setdTEVISIT(String dTEVISIT) {
        this.dTEVISIT = dTEVISIT;
    }

    public void setgCOCCNO(String gCOCCNO) {
        this.gCOCCNO = gCOCCNO;
    }

    public void setgCSECSTS(String gCSECSTS) {
        this.gCSECSTS = gCSECSTS;
    }

    public void setgCSTS(String gCSTS) {
        this.gCSTS = gCSTS;
    }

    public void setiNWRDNO(String iNWRDNO) {
        this.iNWRDNO = iNWRDNO;
    }

    public void setmEMNAME(String mEMNAME) {
        this.mEMNAME = mEMNAME;
    }

    public void settLHMOSHR(String tLHMOSHR) {
        this.tLHMOSHR = tLHMOSHR;
    }

}
