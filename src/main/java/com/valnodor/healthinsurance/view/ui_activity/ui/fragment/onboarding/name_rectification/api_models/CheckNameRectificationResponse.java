/*
 * Gson model for the name-rectification check reply: a status string and an Items object, on top
 * of the fields Response holds.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class CheckNameRectificationResponse extends Response {

    @SerializedName("items")
    @Expose
    private com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.Items items;
    @SerializedName("status")
    @Expose
    private String status;

    public com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.Items getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setItems(com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.Items items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
