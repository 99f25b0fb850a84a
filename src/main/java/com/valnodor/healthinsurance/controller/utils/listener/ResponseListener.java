/*
 * Callback for a network call that receives either the app's parsed response or the Volley error.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.model.helper.Response;

public interface ResponseListener {

    void onResponse(Response response);
    void onVolleyError(VolleyError error);
}
