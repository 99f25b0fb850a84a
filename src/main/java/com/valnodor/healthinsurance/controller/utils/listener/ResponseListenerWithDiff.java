/*
 * Callback for network calls that passes a request-type code with each response or Volley error,
 * so one implementer can serve several requests.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.model.helper.Response;

public interface ResponseListenerWithDiff {

    void onResponse(Response response, int reqType);

    void onVolleyError(VolleyError error, int reqType);
}
