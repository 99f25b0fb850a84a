/*
 * Top-level quick-renewal response that Gson fills with a status string and one nested Addons
 * object, which in turn carries its Description.
 */
package com.valnodor.healthinsurance.model.helper.app_model.renewals.quick_renew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class QuickRenewModel extends Response {

    @SerializedName("addons")
    @Expose
    private Addons addons;
    @SerializedName("status")
    @Expose
    private String status;


    public Addons getAddons() {
        return addons;
    }

    public void setAddons(Addons addons) {
        this.addons = addons;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
