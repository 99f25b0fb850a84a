/*
 * Maps a corporate policy record whose JSON keys are upper case, such as POLICYNUMBER and IS_OPD,
 * onto fields that differ from them in the case of the first letter. Gson matches on
 * @SerializedName, so the field names themselves never reach the JSON. All six values are strings,
 * including IS_OPD and STATUS, and the class performs no checks.
 */
package com.valnodor.healthinsurance.model.helper.app_model.user_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateStatus {

    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("POLICYNUMBER")
    @Expose
    private String pOLICYNUMBER;
    @SerializedName("COMPANYID")
    @Expose
    private String cOMPANYID;
    /**
     * A flag-like value kept as text, so any test against it is a string comparison.
     */
    @SerializedName("IS_OPD")
    @Expose
    private String iSOPD;
    @SerializedName("INVALID_DESC")
    @Expose
    private String iNVALIDDESC;
    @SerializedName("POLICYID")
    @Expose
    private String pOLICYID;

    public String getCOMPANYID() {
        return cOMPANYID;
    }

    public String getINVALIDDESC() {
        return iNVALIDDESC;
    }

    public String getISOPD() {
        return iSOPD;
    }

    public String getPOLICYID() {
        return pOLICYID;
    }

    public String getPOLICYNUMBER() {
        return pOLICYNUMBER;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setCOMPANYID(String cOMPANYID) {
        this.cOMPANYID = cOMPANYID;
    }

    public void setINVALIDDESC(String iNVALIDDESC) {
        this.iNVALIDDESC = iNVALIDDESC;
    }

    public void setISOPD(String iSOPD) {
        this.iSOPD = iSOPD;
    }

    public void setPOLICYID(String pOLICYID) {
        this.pOLICYID = pOLICYID;
    }

    public void setPOLICYNUMBER(String pOLICYNUMBER) {
        this.pOLICYNUMBER = pOLICYNUMBER;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }
}
