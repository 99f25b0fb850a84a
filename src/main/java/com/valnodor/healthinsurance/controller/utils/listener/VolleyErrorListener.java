/*
 * Volley error callback that first hides the progress indicator of its fragment, or else of its
 * activity, then, for server errors with status 404, 500, 502, 503 or 504, reads a message from
 * the response body and shows it through the same host's server-error alert. The two static
 * helpers also work alone: getSpecialErrorMessageFromServer calls hasSpecialErrorMessageFromServer
 * first, so it reads the body only when the status matches and returns null otherwise.
 */
package com.valnodor.healthinsurance.controller.utils.listener;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.view.ui_activity.ValnodorBaseActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPolicySummaryFragment;

public class VolleyErrorListener implements Response.ErrorListener {
    private Activity activity;
    private Fragment fragment;

    public VolleyErrorListener(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // A non-null fragment takes precedence over the activity; the cast requires a
            // BaseFragment, and a failed cast is caught below and only printed.
            if (fragment != null) ((BaseFragment) fragment).hideProgressDialog();
            else if (activity instanceof ValnodorBaseActivity)
                ((ValnodorBaseActivity) activity).removeProgressDialog();

            // Other error types, such as timeouts, only hide the progress indicator and show no
            // alert.
            if (error instanceof ServerError) {
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    int statusCode = response.statusCode;
                    if (hasSpecialErrorMessageFromServer(error)) {
                        // RenewalPolicySummaryFragment gets no alert here; its progress dialog has
                        // already been hidden above.
                        if (fragment != null && fragment instanceof RenewalPolicySummaryFragment) {
                            return;
                        } else {
                            String data = getSpecialErrorMessageFromServer(error);
                            if (fragment != null) {
                                ((BaseFragment) fragment).callServerErrorAlert(data);
                            } else if (activity instanceof ValnodorBaseActivity) {
                                ((ValnodorBaseActivity) activity).callServerErrorAlert(data);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in casting, reading or alerting is printed and swallowed, so this
            // callback never throws.
            e.printStackTrace();
        }
    }

    public static boolean hasSpecialErrorMessageFromServer(VolleyError volleyError) {
        try {
            NetworkResponse response = volleyError.networkResponse;
            // A null networkResponse throws here and is caught, making the result false; for
            // example a 503 gives true and a 401 gives false.
            int statusCode = response.statusCode;
            return statusCode == 500 || statusCode == 502 || statusCode == 503 || statusCode == 504 || statusCode == 404;
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    public static String getSpecialErrorMessageFromServer(VolleyError volleyError) {
        if (hasSpecialErrorMessageFromServer(volleyError)) {
            NetworkResponse response = volleyError.networkResponse;
            // The body bytes are decoded with the platform default charset before the "msg" key is
            // passed to NetworkUtils.trimMessage.
            String data = new String(response.data);
            return NetworkUtils.trimMessage(data, "msg", false);
        }
        return null;
    }
}
