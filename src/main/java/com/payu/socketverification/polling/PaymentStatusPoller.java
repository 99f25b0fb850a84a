/*
 * Asks a push service over HTTP for the final status of a payment and reports it to
 * verifyListener. sendRequest posts the stored reference id to the service's "/upi/finish" or
 * "/upi/verify" path on a background executor. onPayuNetworkAsyncTaskResponse reads the JSON
 * "result". A status in PENDING_STATUS_LIST schedules verifyRunnable again on verifyHandler after
 * the poll interval. Any other status goes to verifyListener and ends polling through
 * removeCallbacks. The static paymentResponse supplies the reference id, base URL and interval, so
 * it has to be set before any request is sent or response handled.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.socket.SocketVerificationBase;
import com.payu.socketverification.util.LogUtil;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.SocketUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to poll the status of the transaction
 */
public final class PaymentStatusPoller extends SocketVerificationBase implements PayuNetworkAsyncTaskInterface {

    /**
     * Receives the final status; while it is null, onPayuNetworkAsyncTaskResponse ignores every
     * response.
     */
    public IVerifyResponse verifyListener;
    /**
     * Counts verify requests since the last forced one or the last FINISH response; it starts at 1
     * and goes back to 1 whenever force is sent.
     */
    private int pollCount = 1;
    public String transactionId;
    public String merchantId;
    /**
     * When pollCount equals this value, the verify request sends force true. In normal use a count
     * that starts at 1 and rises does not meet the default -1, so force stays false.
     */
    public int forceCountThreshold = -1;
    /**
     * Each PayUNetworkAsyncTask gets this listener together with the request type; the response
     * handler here switches on those same FINISH and VERIFY names.
     */
    public PayuNetworkAsyncTaskInterface responseListener;
    /**
     * Assigned from outside; removeCallbacks drops any pending finishRunnable on it and then sets
     * it to null.
     */
    public Handler finishHandler;
    public Handler verifyHandler;
    /**
     * Sends a FINISH request when run; removeCallbacks sets it to null, so it cannot be posted
     * again after polling ends.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            sendRequest("FINISH");
        }
    };
    public Activity activity;
    public PayUAnalytics analytics;
    /**
     * Static, so every poller shares one value; reading the reference id, URL or interval from it
     * throws NullPointerException if it was never set.
     */
    public static SocketPaymentResponse paymentResponse;
    /**
     * Runs on verifyHandler's thread after each postDelayed and fires the next VERIFY request.
     */
    private Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.log("PAYU", "Post Delayed... ");
            sendRequest("VERIFY");
        }
    };


    /**
     * This method is used to handle the response from the finish and verify api
     *
     * @param response success/failure response
     * @param apiName  name of the api
     */
    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String apiName) {
        if (verifyListener != null) {
            switch (apiName) {
                case "FINISH":
                    // A FINISH response restarts the force count; with a threshold of 3, the third
                    // verify after it is the forced one.
                    pollCount = 1;
                    LogUtil.log("PAYU", "Finish response " + response);
                    boolean pending = false;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Without a "result" key, pending stays false, so the listener hears
                        // nothing and polling is stopped below.
                        if (jsonObject.has("result")) {
                            // The result is lower-cased before the lookup, so only lower-case list
                            // entries can match.
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase())) {
                                pending = true;
                                if (verifyRunnable != null && verifyHandler != null) {
                                    // The interval is read as seconds and scaled to milliseconds
                                    // for postDelayed; an interval of "5" gives a delay of 5000
                                    // ms.
                                    verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000L);
                                }
                            } else {
                                if (verifyListener != null) {
                                    // A non-pending result is final: the listener gets it and all
                                    // scheduled callbacks are dropped.
                                    verifyListener.getVerifyResponse(true, SocketUtil.buildVerifyResponse(jsonObject.get("result").toString()));
                                    removeCallbacks();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // eventListener is null-checked here, as in the VERIFY branch.
                        PayUSocketEventListener eventListener = SocketData.SINGLETON.eventListener;
                        if (eventListener != null)
                            eventListener.errorReceived(1003, "Server Error while finishing");
                        e.printStackTrace();
                    }
                    // This runs for every FINISH response that is not pending. A pending FINISH
                    // result keeps the verify handler so that it re-polls.
                    if (!pending)
                        removeCallbacks();
                    // The activity is finished after every FINISH response, pending or not, as
                    // long as it is still alive.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                        activity.finish();
                    break;
                case "VERIFY":
                    // A null VERIFY response schedules no further verify from here.
                    if (response != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("result")) {
                                if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase())) {
                                    if (verifyRunnable != null && verifyHandler != null) {
                                        verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000L);
                                    }
                                } else {
                                    if (verifyListener != null) {
                                        verifyListener.getVerifyResponse(true, SocketUtil.buildVerifyResponse(jsonObject.get("result").toString()));
                                        removeCallbacks();
                                    }
                                }
                            } else {
                                // A VERIFY body without "result" is treated like a pending one and
                                // retried after the interval.
                                if (verifyRunnable != null && verifyHandler != null) {
                                    verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000L);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PayUSocketEventListener eventListener = SocketData.SINGLETON.eventListener;
                            if (eventListener != null)
                                eventListener.errorReceived(1003, e.getMessage());
                            LogUtil.log("PayU", "Jsonexception " + e.getMessage());
                            // Unparseable VERIFY JSON reports an error and ends polling.
                            removeCallbacks();
                        }

                    }

                    break;
            }
        }
    }

    /**
     * This method is used to handle the cancellation of the transaction
     */
    @Override
    public void onTranscationCancelled() {
        // The handlers are cleared before the listener is told, so no queued verify or finish
        // request fires after cancellation.
        removeCallbacks();
        PayUSocketEventListener eventListener = SocketData.SINGLETON.eventListener;
        if (eventListener != null)
            eventListener.transactionCancelled();
    }

    /**
     * This method is used to send the request to the finish and verify api
     *
     * @param requestType type of the request
     */
    public void sendRequest(String requestType) {
        PayUNetworkAsyncTaskData networkAsyncTaskData = new PayUNetworkAsyncTaskData();
        networkAsyncTaskData.setHttpMethod("POST");
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries only the reference id, plus a force flag on verify requests.
            jsonObject.put("payuId", paymentResponse.getReferenceId());
        } catch (JSONException e) {
            LogUtil.log("PAYU", e.getMessage());
            PayUSocketEventListener eventListener = SocketData.SINGLETON.eventListener;
            if (eventListener != null)
                eventListener.errorReceived(1003, "Parsing " + e.getMessage());
            removeCallbacks();
            e.printStackTrace();
        }
        if (requestType.equals("VERIFY")) {
            networkAsyncTaskData.setUrl(paymentResponse.getPushServiceUrl() + "/upi/verify");
            LogUtil.log("PayU", "Force Count Needed " + forceCountThreshold);
            LogUtil.log("PayU", "Force Count current " + pollCount);
            if (pollCount == forceCountThreshold) {
                pollCount = 1;
                try {
                    jsonObject.put("force", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    PayUSocketEventListener eventListener = SocketData.SINGLETON.eventListener;
                    if (eventListener != null)
                        eventListener.errorReceived(1003, "Verify Polling " + e.getMessage());
                    removeCallbacks();
                }
            } else {
                try {
                    jsonObject.put("force", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pollCount++;
            }

        } else {
            // The finish analytics event is logged only while the activity is alive, and it needs
            // analytics to be set.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                analytics.log(SocketUtil.buildAnalyticsEvent(activity.getApplicationContext(), "upi_socket", "finish_using_http", merchantId, transactionId));
            networkAsyncTaskData.setUrl(paymentResponse.getPushServiceUrl() + "/upi/finish");
        }
        networkAsyncTaskData.setPostData(String.valueOf(jsonObject));
        networkAsyncTaskData.setContentType("application/json");
        // THREAD_POOL_EXECUTOR runs the request in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        new PayUNetworkAsyncTask(responseListener, requestType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkAsyncTaskData);
    }

    /**
     * This method removes the pending callbacks and releases the handlers and runnables
     */
    public void removeCallbacks() {
        // A pair is cleared only when both its handler and runnable are non-null. Afterwards both
        // are null, so a repeated call does nothing and the postDelayed guards in the response
        // handler skip rescheduling.
        if (finishHandler != null && finishRunnable != null) {
            finishHandler.removeCallbacks(finishRunnable);
            finishHandler = null;
            finishRunnable = null;
        }

        if (verifyHandler != null && verifyRunnable != null) {
            verifyHandler.removeCallbacks(verifyRunnable);
            verifyHandler = null;
            verifyRunnable = null;
        }
    }

}
