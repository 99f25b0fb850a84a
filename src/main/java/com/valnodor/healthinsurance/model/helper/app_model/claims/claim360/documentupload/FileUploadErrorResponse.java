package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;

/**
 * Error reply for a file upload (a 4xx body) or an error made up by the uploader. dzuuid names the
 * upload the error belongs to, when known.
 */
public class FileUploadErrorResponse extends Response implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("dzuuid")
    @Expose
    private String dzuuid;

    public FileUploadErrorResponse(String code, String msg, String dzuuid) {
        this.code = code;
        this.msg = msg;
        this.dzuuid = dzuuid;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDzuuid() {
        return dzuuid;
    }
}
