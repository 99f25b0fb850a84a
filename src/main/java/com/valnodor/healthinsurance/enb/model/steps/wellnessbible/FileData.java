package com.valnodor.healthinsurance.enb.model.steps.wellnessbible;

import com.google.gson.annotations.SerializedName;

/**
 * One image attached to a story, as Base64 text.
 */
public class FileData {

    @SerializedName("file_name")
    private String file_name;
    @SerializedName("file_content")
    private String file_content;

    public String getFile_name() {
        return file_name;
    }

    public String getFile_content() {
        return file_content;
    }
}
