package com.valnodor.healthinsurance.model.helper.app_model.home_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link of the vaccination registration button on home.
 */
public class CowinButton {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
