/*
 * Gson model for the self-edit check reply: a status, a message and the endorsement record, on top
 * of the fields Response holds.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class CheckSelfEditResponse extends Response {

    /**
     * The fully qualified type is EndorsementData from this package; if the reply lacks the key,
     * this stays null.
     */
    @SerializedName("endorsementData")
    @Expose
    private com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.EndorsementData endorsementData;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * status is kept as raw text, so comparing it with expected values is left to callers, who
     * should allow for null.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.EndorsementData getEndorsementData() {
        return endorsementData;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setEndorsementData(com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models.EndorsementData endorsementData) {
        this.endorsementData = endorsementData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
