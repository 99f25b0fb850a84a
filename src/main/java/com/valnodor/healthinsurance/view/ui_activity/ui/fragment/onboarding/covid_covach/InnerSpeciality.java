/*
 * Gson-mapped DIA or DOC block of Speciality: a type string plus a list of strings taken from the
 * data key.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.util.List;

public class InnerSpeciality extends Response {
    /**
     * Left null, not empty, when the data key is missing from the JSON.
     */
    @SerializedName("data")
    private List<String> data;
    @SerializedName("type")
    private String type;

    public List<String> getData() {
        return this.data;
    }

    public String getType() {
        return this.type;
    }

    public void setData(List<String> list) {
        this.data = list;
    }

    public void setType(String str) {
        this.type = str;
    }
}
