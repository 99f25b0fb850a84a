/*
 * Gson-mapped prescription list reply: "data" groups PrescriptionListData entries under string
 * keys, alongside a hasItems flag, a response message and a numeric status.
 */
package com.valnodor.healthinsurance.model.helper.app_model.e_consultation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.HashMap;
import java.util.List;

public class EconPrescriptionListModel extends Response {


    @SerializedName("data")
    @Expose
    private HashMap<String, List<PrescriptionListData>> data;
    @SerializedName("hasItems")
    @Expose
    private Boolean hasItems;
    @SerializedName("response_message")
    @Expose
    private String responseMessage;
    @SerializedName("status")
    @Expose
    private Integer status;

    public HashMap<String, List<PrescriptionListData>> getData() {
        return data;
    }

    public void setData(HashMap<String, List<PrescriptionListData>> data) {
        this.data = data;
    }

    public Boolean getHasItems() {
        return hasItems;
    }

    public void setHasItems(Boolean hasItems) {
        this.hasItems = hasItems;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
