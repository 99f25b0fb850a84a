/*
 * Callback for a date-of-birth file upload that receives either the parsed update-details model or
 * the Volley error from the request.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.UpdateDetailsModel;

public interface DobFileUploadResponseListener {
    void onResponse(UpdateDetailsModel updateDetailsModel);

    void onEndorsementUploadError(VolleyError volleyError);
}
