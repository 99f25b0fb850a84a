/*
 * Callback for a file upload that receives either the parsed upload response or a parsed error
 * response, so callers get a typed model in both cases.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;

public interface FileUploadResponseListener {
    void onResponse(FileUploadResponse response);

    void onError(FileUploadErrorResponse errorMessage);
}
