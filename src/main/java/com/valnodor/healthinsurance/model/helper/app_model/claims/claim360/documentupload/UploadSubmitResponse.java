/*
 * Gson reply to the upload submission, read-only from outside: status and msg only, each null when
 * its key is missing.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Reply to claimUploadSubmit.
 */
public class UploadSubmitResponse extends Response {

    /**
     * A string code rather than a number.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
