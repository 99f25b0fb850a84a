package com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.uimodel;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;

/**
 * UI row for one uploaded file under a required document (its parent); deleted marks a file the
 * user took out before submitting.
 */
public class FileInfoModel {

    private final FileUploadResponse fileUploadResponse;
    private final String parentId;
    private final String parentName;
    private boolean deleted;

    public FileInfoModel(FileUploadResponse fileUploadResponse, String parentId, String parentName, boolean deleted) {
        this.fileUploadResponse = fileUploadResponse;
        this.parentId = parentId;
        this.parentName = parentName;
        this.deleted = deleted;
    }

    public FileUploadResponse getFileUploadResponse() {
        return fileUploadResponse;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
