/*
 * Holds one add-on from a quick-renewal response: its label, a numeric code and a nested
 * Description with the texts and premiums shown for it. Gson fills the fields by their
 * SerializedName keys; Expose only has an effect when the Gson instance excludes fields without
 * it.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.quick_renew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class Addons extends Response {

    @SerializedName("addon")
    @Expose
    private String addon;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("description")
    @Expose
    private Description description;

    public String getAddon() {
        return addon;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

}
