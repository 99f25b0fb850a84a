// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.socketverification.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON the SDK hands out. */
public final class SocketUtil {

    private SocketUtil() {
    }

    /** The verify answer given to IVerifyResponse: {"status": result}. */
    public static String buildVerifyResponse(String result) {
        JSONObject response = new JSONObject();
        try {
            response.put("status", result);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response.toString();
    }

    /** An analytics event: key, value, merchant key, transaction id, package and time. */
    public static String buildAnalyticsEvent(Context context, String key, String value, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key);
            event.put("value", value);
            event.put("merchant_key", merchantKey);
            event.put("txnid", txnId);
            event.put("package_name", context == null ? "" : context.getPackageName());
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return event.toString();
    }
}
