/*
 * Gson-mapped holder for two string values read from the JSON keys "NCB" and "NCBSuper", exposed
 * through plain getters and setters with no conversion or checks.
 */
package com.valnodor.healthinsurance.model.helper.app_model.ncb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCBDetails {

    @SerializedName("NCB")
    @Expose
    private String ncb;
    @SerializedName("NCBSuper")
    @Expose
    private String ncbSuper;


    public String getNcb() {
        return ncb;
    }

    public String getNcbSuper() {
        return ncbSuper;
    }


    public void setNcb(String ncb) {
        this.ncb = ncb;
    }

    public void setNcbSuper(String ncbSuper) {
        this.ncbSuper = ncbSuper;
    }


}
