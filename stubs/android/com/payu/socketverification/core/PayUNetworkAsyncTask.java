// Stand-in for the PayU India payment SDK (com.payu.*): no network, no payment is ever taken.
// PayUBaseActivity always answers unpaid; only a test may switch it to paid with
// PayUBaseActivity.setTestPaid(true).
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.payuui.Activity.PayUBaseActivity;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A status request (verify or finish) of a transaction. No request leaves the device: the answer,
 * {"result": "success"|"failure", "payuId": ...}, comes from the stand-in payment state (failure
 * unless a test set PayUBaseActivity.setTestPaid(true)). A request without a URL fails with a
 * "result" of "failure" too.
 */
public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {

    private final PayuNetworkAsyncTaskInterface listener;
    private final String apiName;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String apiName) {
        this.listener = listener;
        this.apiName = apiName;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... requests) {
        JSONObject answer = new JSONObject();
        try {
            PayUNetworkAsyncTaskData request = requests.length > 0 ? requests[0] : null;
            boolean valid = request != null && request.getUrl() != null;
            String payuId = null;
            if (valid && request.getPostData() != null) {
                try {
                    payuId = new JSONObject(request.getPostData()).optString("payuId", null);
                } catch (JSONException e) {
                    valid = false;
                }
            }
            answer.put("result", valid && PayUBaseActivity.isTestPaid() ? "success" : "failure");
            if (payuId != null) {
                answer.put("payuId", payuId);
            }
        } catch (JSONException e) {
            return null;
        }
        return answer.toString();
    }

    @Override
    protected void onPostExecute(String response) {
        if (listener != null) {
            listener.onPayuNetworkAsyncTaskResponse(response, apiName);
        }
    }

    @Override
    protected void onCancelled() {
        if (listener != null) {
            listener.onTranscationCancelled();
        }
    }
}
