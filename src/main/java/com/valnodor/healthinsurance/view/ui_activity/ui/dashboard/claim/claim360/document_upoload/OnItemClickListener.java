/*
 * Three callbacks: onClick and onRetry receive an UploadField, while onCancel receives a position
 * and an id.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;

public interface OnItemClickListener {

    void onClick(UploadField field);

    void onCancel(int position, String id);

    void onRetry(UploadField field);


}
