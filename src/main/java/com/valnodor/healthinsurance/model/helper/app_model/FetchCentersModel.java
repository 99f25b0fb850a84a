/*
 * Gson model for a centers response: a status string, an is_ppn integer and a list of
 * MasterCenterData. The @Expose marks matter only when the Gson instance is built to exclude
 * fields that lack them.
 */
package com.valnodor.healthinsurance.model.helper.app_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;

import java.util.List;

public class FetchCentersModel extends Response {

    @SerializedName("is_ppn")
    @Expose
    private Integer isPpn;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("centers")
    @Expose
    private List<MasterCenterData> centers = null;

    public List<MasterCenterData> getCenters() {
        return centers;
    }

    public Integer getIsPpn() {
        return isPpn;
    }

    public String getStatus() {
        return status;
    }

    public void setCenters(List<MasterCenterData> centers) {
        this.centers = centers;
    }

    public void setIsPpn(Integer isPpn) {
        this.isPpn = isPpn;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
