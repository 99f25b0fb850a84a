/*
 * One key/value entry of the DIA or DOC lists. SCGBSAdapter shows the key in its tv_steps view and
 * the value in tv_desc for each row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class InnerContentDetails extends Response {
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setValue(String str) {
        this.value = str;
    }
}
