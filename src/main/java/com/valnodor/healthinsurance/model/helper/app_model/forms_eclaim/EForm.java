package com.valnodor.healthinsurance.model.helper.app_model.forms_eclaim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One claim form: its id, name and the address of its PDF.
 */
public class EForm {

    @SerializedName("form_id")
    @Expose
    private String formId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("file_url")
    @Expose
    private String fileURL;

    public String getFormId() {
        return formId;
    }

    public String getName() {
        return name;
    }

    public String getFileURL() {
        return fileURL;
    }
}
