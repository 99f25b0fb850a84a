package com.valnodor.healthinsurance.model.helper.app_model.explore_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * One relation the insurer accepts for an insured member: its code, its label and whether it is an adult ("1") or a child ("0").
 */
public class InsurerRelationModel extends Response {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("isAdult")
    @Expose
    private String isAdult;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }


}
