/*
 * Callback for image preparation that receives the prepared byte arrays with an index and their
 * upload field, or only the upload field on failure.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;

import java.util.List;

public interface OnImagePreparedListener {
    void onPrepared(List<byte[]> byteList, int index, UploadField claim360UploadField);
    void onFailed(UploadField claim360UploadField);
}
