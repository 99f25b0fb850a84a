/*
 * Gson model of the name-rectification rules carried under the check reply's items key: whether a
 * document is required and the first-name change limit.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.api_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class Items extends Response {

    /**
     * Boxed types stay null when a key is missing, so unboxing them without a null check throws.
     */
    @SerializedName("document_required")
    @Expose
    private Boolean documentRequired;
    @SerializedName("first_name_change_limit")
    @Expose
    private Integer firstNameChangeLimit;

    public Boolean getDocumentRequired() {
        return documentRequired;
    }

    public Integer getFirstNameChangeLimit() {
        return firstNameChangeLimit;
    }

    public void setDocumentRequired(Boolean documentRequired) {
        this.documentRequired = documentRequired;
    }

    public void setFirstNameChangeLimit(Integer firstNameChangeLimit) {
        this.firstNameChangeLimit = firstNameChangeLimit;
    }

}
