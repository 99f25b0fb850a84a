/*
 * Callback that receives the file model whose delete action was tapped.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.uimodel.FileInfoModel;

public interface FileSubmissionClickListener {
    void onDeleteClick(FileInfoModel fileInfoModel);
}
