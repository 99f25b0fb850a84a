/*
 * Sends one wellness help message. helpApiCall builds the payload from the device id, local
 * storage and the message text. It passes that payload to NetworkUtils.getData along with the base
 * URL and the reply type to parse into. Whichever listener callback fires is then relayed to the
 * view.
 */
package com.valnodor.healthinsurance.enb.model.steps.help;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.valnodor.constant.UrlConstant;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.enb.model.steps.RequestBuilder;
import com.valnodor.healthinsurance.enb.model.steps.ValnodorBaseResponse;
import com.valnodor.healthinsurance.model.helper.Response;

/**
 * Sends the wellness help query ("make_my_request", requestType "wellness") and reports the
 * server's reply to the view.
 */
public class HelpPresenterModel {

    /**
     * The anonymous listener keeps a reference to view until a reply or an error comes back, and
     * it relays the callback without looking at the screen's state.
     */
    public void helpApiCall(Activity activity, final HelpContract.Model.HelpView view, String message) {
        NetworkUtils.getData(activity, UrlConstant.BASE_URL,
                RequestBuilder.getWellnessHelpPayLoads(Utils.getDeviceId(activity), LocalStorage.getInstance(activity), message),
                ValnodorBaseResponse.class, new ResponseListener() {
                    @Override
                    public void onResponse(Response response) {
                        // The reply arrives typed as the base Response, and no status or message
                        // inside it is inspected here, so the view decides what counts as success.
                        view.onHelpSuccess(response);
                    }

                    @Override
                    public void onVolleyError(VolleyError error) {
                        // The Volley error is passed on unchanged; nothing here retries or builds
                        // a message.
                        view.onHelpFailure(error);
                    }
                });
    }
}
