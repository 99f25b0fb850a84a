/*
 * Gson model of the picture upload reply: a status, a message read from the "msg" key, and the
 * returned file path. It has no setters, and each field is null when its key is absent.
 */
package com.valnodor.healthinsurance.model.helper.app_model.user_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

public class UploadPicture extends Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String message;
    @SerializedName("path")
    @Expose
    private String path;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
