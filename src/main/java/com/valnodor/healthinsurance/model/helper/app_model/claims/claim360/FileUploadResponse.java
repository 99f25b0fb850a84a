/*
 * Holds the reply to one file upload, read by Gson: stored path, extension, file type, an id from
 * "dzuuid", a part number, a unique reference, a message and a status. It is Serializable so it
 * can be kept with UploadField, which collects a list of these.
 */
package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnodor.healthinsurance.model.helper.Response;

import java.io.Serializable;

public class FileUploadResponse extends Response implements Serializable {

    @SerializedName("ext")
    @Expose
    private String ext;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    /**
     * Read from the JSON key "dzuuid" and exposed as fileUuid.
     */
    @SerializedName("dzuuid")
    @Expose
    private String fileUuid;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Integer rather than int, so a missing "partNo" stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("partNo")
    @Expose
    private Integer partNo;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("unique_reference")
    @Expose
    private String uniqueReference;


    public String getExt() {
        return ext;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUuid() {
        return fileUuid;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getPartNo() {
        return partNo;
    }

    public String getPath() {
        return path;
    }

    public String getStatus() {
        return status;
    }

    /**
     * getSuccess and setSuccess are a second name for status: they read and write the same field,
     * so setSuccess overwrites whatever setStatus stored, and the reverse.
     */
    public String getSuccess() {
        return status;
    }

    public String getUniqueReference() {
        return uniqueReference;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPartNo(Integer partNo) {
        this.partNo = partNo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.status = success;
    }

    public void setUniqueReference(String uniqueReference) {
        this.uniqueReference = uniqueReference;
    }

}
