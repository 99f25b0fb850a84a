package com.valnodor.healthinsurance.model.helper.app_model.customer_support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the customer-service menu: its name, icon, the action (an EnumViewType name or a
 * label such as "Make a Request") and an optional web URL.
 */
public class CustomerSupport2Item implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("url")
    @Expose
    private String uRL;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public String getURL() {
        return uRL;
    }
}
