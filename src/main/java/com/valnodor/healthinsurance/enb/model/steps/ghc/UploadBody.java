/*
 * Gson model for the upload section of a GHC card body: three text values, the title, placeholder
 * and footer, each mapped from a snake_case key by SerializedName.
 */
package com.valnodor.healthinsurance.enb.model.steps.ghc;

import com.google.gson.annotations.SerializedName;

public class UploadBody {

    /**
     * Each of these fields stays null when its key is missing from the JSON.
     */
    @SerializedName("upload_footer")
    private String uploadFooter;
    @SerializedName("upload_placeholder")
    private String uploadPlaceholder;
    @SerializedName("upload_title")
    private String uploadTitle;

    public String getUploadFooter() {
        return uploadFooter;
    }

    public void setUploadFooter(String uploadFooter) {
        this.uploadFooter = uploadFooter;
    }

    public String getUploadPlaceholder() {
        return uploadPlaceholder;
    }

    public void setUploadPlaceholder(String uploadPlaceholder) {
        this.uploadPlaceholder = uploadPlaceholder;
    }

    public String getUploadTitle() {
        return uploadTitle;
    }

    public void setUploadTitle(String uploadTitle) {
        this.uploadTitle = uploadTitle;
    }

}
