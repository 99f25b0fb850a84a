/*
 * Sends the app's HTTP calls through Volley via RequestManager. Three JSON entry points (both
 * getData overloads and getDataForEConsultation) each resolve the URL with prepareUrl and build an
 * uncached Gson request. Their overrides route parsed replies to the caller's listener, hide the
 * current fragment's progress dialog, show the "msg" text of 400/401 bodies, and open the login
 * screen on a 401. Every request takes its headers from getHeaders or getHeadersforMultipart,
 * which read the token and cookie from LocalStorage. The JSON requests' parseNetworkResponse
 * stores the session cookie back, so one reply's cookie rides on later requests. Two multipart
 * upload methods post a byte array plus form fields, parse plain-JSON replies with Gson and share
 * one retry schedule.
 */
package com.valnodor.healthinsurance.controller.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.tornevik.volley.ext.GsonObjectRequest;
import com.tornevik.volley.ext.IntactVolleyMultipartRequest;
import com.tornevik.volley.ext.RequestManager;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.ValnodorApplication;
import com.valnodor.healthinsurance.controller.utils.listener.DobFileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.FileUploadResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.listener.VolleyErrorListener;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.FileUploadResponse;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.documentupload.FileUploadErrorResponse;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.UpdateDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ValnodorBaseActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtils {

    /**
     * Base for the three JSON calls. setShouldCache(false) makes Volley skip its response cache,
     * so a repeated URL and body still goes to the network each time.
     */
    static abstract class UncachedGsonRequest<T> extends GsonObjectRequest<T> {

        public UncachedGsonRequest(String url, String inputJson, Class<T> clazz, com.android.volley.Response.ErrorListener errorListener) {
            super(url, inputJson, clazz, errorListener);
            setShouldCache(false);
        }
    }


    /**
     * Encrypts inputJson with AESUtils and delivers the body, parsed into clazz by
     * GsonObjectRequest, to responseListener. The activity supplies the log flag, the fragment
     * whose progress dialog is hidden, the window whose touch block is cleared on error, and the
     * LocalStorage used for headers and cookies.
     */
    public static void getData(final Activity activity, String url, JSONObject inputJson, final Class clazz,
                               final ResponseListener responseListener) {

        // Callers may pass an encrypted or a plain URL; decryptUrl describes the fallback.
        url = prepareUrl(url);
        String input = null;
        if (null != inputJson) {
            // If one of the listed crypto exceptions is thrown, the catch prints it and input
            // stays null, yet the request is still built and queued with that null body.
            try {
                input = AESUtils.encryptString(inputJson.toString());
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        }
        // With a null activity nothing is queued, and the listener gets neither a response nor an
        // error.
        if (activity != null) {
            // Logging counts as on only when the R.string.log resource is exactly "1"; any other
            // text, such as "true", means off.
            final boolean isLogEnabled = activity.getString(R.string.log).equals("1") ? true : false;

            if (isLogEnabled) {
                String inputJsonLog = inputJson != null ? inputJson.toString() : "";
            }

            // The activity must be a ValnodorBaseActivity, or this cast throws before any request
            // is queued. currentFragment may be null when nothing sits in fragmentContainer. When
            // it is not null, it is cast to BaseFragment later.
            final Fragment currentFragment = ((ValnodorBaseActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

            // Volley's Request.deliverError calls this ErrorListener, so VolleyErrorListener runs
            // inside super.deliverError below, before the rest of the error handling.
            com.android.volley.Response.ErrorListener errorListener = new VolleyErrorListener(activity, currentFragment);
            UncachedGsonRequest<Response> request = new UncachedGsonRequest<Response>(url, input, clazz, errorListener) {
                @Override
                protected void deliverResponse(Response response) {
                    // The listener receives the object already parsed by GsonObjectRequest;
                    // outputJson is a second decryption of the raw body. If that decryption or the
                    // listener throws, the catch prints it and hideProgressDialog is skipped, so
                    // the dialog stays up.
                    try {
                        String outputJson = GsonObjectRequest.decryptString(new String(this.mResponse.data));
                        if (responseListener != null) {
                            responseListener.onResponse(response);
                        }
                        // A non-null fragment that is not a BaseFragment makes this cast throw
                        // inside the try, where the catch prints it.
                        if (currentFragment != null) {
                            ((BaseFragment) currentFragment).hideProgressDialog();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // show the server's error message and handle unauthorized responses
                @Override
                public void deliverError(VolleyError error) {
                    // super runs VolleyErrorListener first. FLAG_NOT_TOUCHABLE is cleared next, so
                    // the window accepts touches again even if a later cast throws.
                    super.deliverError(error);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A ClassCastException in this block, from a fragment that is not a
                    // BaseFragment or an activity that is not a ValnodorBaseActivity, ends it with
                    // no output, so any toast or login redirect after that point is skipped.
                    try {

                        // responseCode stays 0 when Volley has no network response, as on a
                        // timeout or with no connection, so neither the message toast nor the 401
                        // redirect can run.
                        int responseCode = 0;
                        String errMsg = "";

                        // A 401 opens the login screen through openLoginFragment after the
                        // listener and toast steps, unless the error is a ParseError; a 401 that
                        // Volley failed to parse still reaches the listener but does not redirect.
                        NetworkResponse networkResponse = error.networkResponse;
                        //Getting error from server as string
                        if (networkResponse != null && networkResponse.data != null) {
                            responseCode = networkResponse.statusCode;
                            // Only 400 and 401 bodies are read. trimMessage decrypts the body and
                            // returns its "msg" field, or "" on any failure, and "" means no
                            // toast. Example: a 500 with a body leaves errMsg empty.
                            if (responseCode == 400 || responseCode == 401) {
                                errMsg = trimMessage(new String(networkResponse.data), "msg", isLogEnabled);
                            }
                        }
                        // call the exact interface method for the listener
                        if (responseListener != null) {
                            // The listener gets every error, not only 400 and 401, and hears it
                            // before the toast and any redirect.
                            responseListener.onVolleyError(error);
                        }

                        // show custom toast
                        if (!TextUtils.isEmpty(errMsg)) {
                            // This cast runs only when there is a message to show.
                            BaseFragment baseFragment = (BaseFragment) currentFragment;
                            if (baseFragment != null) {
                                baseFragment.hideProgressDialog();
                                // showToastOn400NetworkError works as a one-shot mute. When false,
                                // this message is dropped and the flag is set back to true.
                                // Example: a fragment clears the flag and then gets two 400
                                // replies: the first is silent and the second is toasted.
                                if (baseFragment.showToastOn400NetworkError)
                                    baseFragment.toastMag(errMsg);
                                else
                                    baseFragment.showToastOn400NetworkError = true;
                            } else
                                ((ValnodorBaseActivity) activity).customToast(errMsg);
                        }

                        // handle unauthorized error
                        if (responseCode == 401 && !(error instanceof ParseError)) {
                            ((ValnodorBaseActivity) activity).openLoginFragment(activity);
                        }
                    } catch (ClassCastException e) {
                        //do nothing
                        e.getMessage();
                    }
                }

                // client side header handling
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Headers come from LocalStorage when Volley asks for them, not when the
                    // request object was created.
                    return NetworkUtils.getHeaders(activity, isLogEnabled);
                }

                // server side cookie handling *store*
                @Override
                protected com.android.volley.Response<Response> parseNetworkResponse(NetworkResponse response) {
                    // Keeps only the first ";"-separated segment that begins exactly with
                    // "laravel_session", stored as name=value. Example: "laravel_session=abc;
                    // path=/; HttpOnly" splits into "laravel_session=abc", " path=/" and "
                    // HttpOnly", and the first is stored. Segments after a ";" start with a space,
                    // so the prefix check matches only at the start of the header.
                    String rawCookies = response.headers.get("Set-Cookie");
                    if (rawCookies != null) {
                        String[] splitCookies = rawCookies.split(";");
                        for (String cookie : splitCookies) {
                            if (cookie.startsWith("laravel_session")) {
                                // getHeaders later sends this stored value as the Cookie header of
                                // every request.
                                LocalStorage.getInstance(activity).setCookie(cookie);
                                break;
                            }
                        }
                    }
                    // The cookie is saved before the body is parsed, so it is kept even if parsing
                    // then fails.
                    return super.parseNetworkResponse(response);
                }
            };

            // RequestManager.addRequest queues the request, and callbacks arrive later, so this
            // method returns before any reply.
            RequestManager.addRequest(request);
        }
    }

    /**
     * Follows the same flow as getData with a request identifier, but the response body is not
     * decrypted. Errors also differ: with a fragment present, a 400/401 message is never toasted.
     * The fragment only hides its progress dialog and has showToastOn400NetworkError set back to
     * true, and only when there is no fragment does the activity show customToast.
     */
    public static void getDataForEConsultation(final Activity activity, String url, JSONObject inputJson, final Class clazz,
                                               final ResponseListenerWithDiff responseListener, final int requestIdentifier) {

        url = prepareUrl(url);
        String input = null;
        // input is sent without encryption
        if (null != inputJson) {
            input = inputJson.toString();
        }
        if (activity != null) {
            final boolean isLogEnabled = activity.getString(R.string.log).equals("1") ? true : false;

            // As in getData, an activity that is not a ValnodorBaseActivity throws here, before
            // anything is queued.
            final Fragment currentFragment = ((ValnodorBaseActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

            com.android.volley.Response.ErrorListener errorListener = new VolleyErrorListener(activity, currentFragment);

            UncachedGsonRequest<Response> request = new UncachedGsonRequest<Response>(url, input, clazz, errorListener) {
                @Override
                protected void deliverResponse(Response response) {
                    try {
                        // outputJson holds the raw, undecrypted body. The listener gets the parsed
                        // object plus requestIdentifier.
                        String outputJson = new String(mResponse.data);
                        if (responseListener != null) {
                            responseListener.onResponse(response, requestIdentifier);
                        }
                        if (currentFragment != null) {
                            ((BaseFragment) currentFragment).hideProgressDialog();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // hide progress and handle unauthorized responses
                @Override
                public void deliverError(VolleyError error) {
                    // Same order as getData: VolleyErrorListener runs first, then touches are
                    // re-enabled.
                    super.deliverError(error);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    try {

                        int responseCode = 0;
                        String errMsg = "";

                        // Same rules as getData: only 400 and 401 bodies yield a message, and a
                        // 401 that is not a ParseError opens the login screen at the end.
                        NetworkResponse networkResponse = error.networkResponse;
                        //Getting error from server as string
                        if (networkResponse != null && networkResponse.data != null) {
                            responseCode = networkResponse.statusCode;
                            if (responseCode == 400 || responseCode == 401) {
                                // trimMessage still decrypts the body before reading "msg", as it
                                // does for getData.
                                errMsg = trimMessage(new String(networkResponse.data), "msg", isLogEnabled);
                            }
                        }
                        // call the exact interface method for the listener
                        if (responseListener != null) {
                            responseListener.onVolleyError(error, requestIdentifier);
                        }

                        // The cast runs before the message check, so for every error a fragment
                        // that is not a BaseFragment throws here, and the toast and 401 redirect
                        // are skipped.
                        BaseFragment baseFragment = (BaseFragment) currentFragment;
                        if (!TextUtils.isEmpty(errMsg)) {

                            if (baseFragment != null) {
                                baseFragment.hideProgressDialog();
                                // The flag is only set back to true; this branch never shows a
                                // toast, whatever the flag held.
                                if (!baseFragment.showToastOn400NetworkError) {
                                    baseFragment.showToastOn400NetworkError = true;
                                }
                            } else
                                ((ValnodorBaseActivity) activity).customToast(errMsg);
                        }

                        // handle unauthorized error
                        if (responseCode == 401 && !(error instanceof ParseError)) {
                            ((ValnodorBaseActivity) activity).openLoginFragment(activity);
                        }
                    } catch (ClassCastException e) {
                        //do nothing
                        e.getMessage();
                    }
                }

                // client side header handling
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Same header set as getData, including X-ENCDATA, even though this call's
                    // body is plain.
                    return NetworkUtils.getHeaders(activity, isLogEnabled);
                }

                // server side cookie handling *store*
                @Override
                protected com.android.volley.Response<Response> parseNetworkResponse(NetworkResponse response) {
                    // Stores the same session cookie as getData, with the same prefix rule.
                    String rawCookies = response.headers.get("Set-Cookie");
                    if (rawCookies != null) {
                        String[] splitCookies = rawCookies.split(";");
                        for (String cookie : splitCookies) {
                            if (cookie.startsWith("laravel_session")) {
                                LocalStorage.getInstance(activity).setCookie(cookie);
                                break;
                            }
                        }
                    }

                    return super.parseNetworkResponse(response);
                }
            };

            RequestManager.addRequest(request);
        }
    }

    /**
     * Passes the tag to RequestManager.cancelPendingRequests. Of the requests built here, only
     * uploadFile sets a tag, its fileName argument, so that is the string to pass.
     */
    public static void cancelRequest(String tag) {
        RequestManager.cancelPendingRequests(tag);
    }

    /**
     * Builds a new map on each call. Authorization is "Bearer " plus the token and Cookie is the
     * stored cookie, each added only when LocalStorage returns a non-null value. The device, OS,
     * app-version and X-ENCDATA headers are always added.
     */
    public static Map<String, String> getHeaders(Context context, boolean isLogEnabled) {
        Map<String, String> headers = new HashMap<>();
        String authToken = LocalStorage.getInstance(context).getToken();

        String cookie = LocalStorage.getInstance(context).getCookie();
        if (authToken != null) {
            if (isLogEnabled) {
                String token = "getHeaders: " + authToken;
            }

            headers.put("Authorization", "Bearer " + authToken);
        }
        if (cookie != null) {
            headers.put("Cookie", cookie);
        }
        headers.put("deviceType", "android");
        headers.put("Accept", "application/json");
        headers.put("device-model", Utils.getDeviceName());
        headers.put("os-version", Utils.getAndroidOS());
        headers.put("app-version", Utils.getAppVersionName(context));
        // X-ENCDATA is the only header that getHeadersforMultipart leaves out.
        headers.put("X-ENCDATA", "true");
        if (isLogEnabled) {
            String requestBody = headers.toString();
        }
        return headers;
    }

    /**
     * Gives the same headers as getHeaders minus X-ENCDATA. Both upload methods use it, and both
     * parse their replies as plain JSON.
     */
    public static Map<String, String> getHeadersforMultipart(Context context, boolean isLogEnabled) {
        Map<String, String> headers = new HashMap<>();
        String authToken = LocalStorage.getInstance(context).getToken();

        String cookie = LocalStorage.getInstance(context).getCookie();
        if (authToken != null) {
            if (isLogEnabled) {
                String token = "getHeaders: " + authToken;
            }

            headers.put("Authorization", "Bearer " + authToken);
        }
        if (cookie != null) {
            headers.put("Cookie", cookie);
        }
        headers.put("deviceType", "android");
        headers.put("Accept", "application/json");
        headers.put("device-model", Utils.getDeviceName());
        headers.put("os-version", Utils.getAndroidOS());
        headers.put("app-version", Utils.getAppVersionName(context));
        if (isLogEnabled) {
            String requestBody = headers.toString();
        }
        return headers;
    }

    /**
     * If decryption fails, a plain URL is returned unchanged, and a hidden endpoint constant
     * resolves to the server that the setting R.string.server_url names. Callers may therefore
     * pass either an encrypted or a plain URL.
     */
    public static String decryptUrl(String url) {
        // A successful AESUtils.decrypt result is returned as it is, with no check that it looks
        // like a URL.
        try {
            return AESUtils.decrypt(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // startsWith("http") also matches https, so both schemes come back unchanged.
        if (url != null && !url.startsWith("http")) {
            return ValnodorApplication.getInstance().getString(R.string.server_url);
        }
        return url;
    }


    /**
     * Wraps decryptUrl in a second catch, so if the fallback lookup itself throws, the original
     * url is returned.
     */
    public static String prepareUrl(String url) {
        try {
            url = decryptUrl(url);
        } catch (Exception e) {
            //do nothing
        }
        return url;
    }

    /**
     * Returns the value under key in an encrypted JSON body. It returns "" when one of the listed
     * crypto exceptions is thrown, the decrypted text is not JSON, or key is missing, because
     * getString throws JSONException. Example: a body that decrypts to {"msg":"Invalid"} gives
     * "Invalid" for key "msg"; {"error":"x"} gives "". isLogEnable does not change the result.
     */
    public static String trimMessage(String data, String key, boolean isLogEnable) {
        String trimmedString = "";

        try {
            JSONObject jsonObject = null;

            try {
                // The body is decrypted here and again on the next line; a crypto exception from
                // either call lands in the same catches.
                String token = "*** Output Json *** " + AESUtils.decryptString(data);

                // decrypt the string returned by the api server
                jsonObject = new JSONObject(AESUtils.decryptString(data));
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            // jsonObject is still null only when a crypto exception was caught; bad JSON goes
            // straight to the outer JSONException catch.
            if (jsonObject != null) {
                trimmedString = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trimmedString;
    }

    /**
     * Upload File into multipart form data and prepare json response with file information;
     * the request is tagged with fileName.
     */
    public static void uploadFile(final Context context, String url, final byte[] fileInBytes, final Map<String, String> params,
                                  final String pathLabel,
                                  final String fileNameLabel, final String fileName, final FileUploadResponseListener responseListener) {

        // context must be non-null: unlike getData, there is no null check, and getString runs
        // first.
        final boolean isLogEnabled = context.getString(R.string.log).equals("1") ? true : false;
        url = prepareUrl(url);

        if (isLogEnabled) {
            String url1 = "url -> " + url;
            String inputJsonLog = "inputJson: " + params.toString();
        }
        // POSTs the form fields from getParams and the single file part from getByteData, with
        // callbacks for success and failure.
        Request<NetworkResponse> multipartRequest = new IntactVolleyMultipartRequest
                (Request.Method.POST,
                        url,
                        new com.android.volley.Response.Listener<NetworkResponse>() {
                            @Override
                            public void onResponse(NetworkResponse response) {
                                // The success body is parsed as plain JSON with no decryption.
                                // onResponse is called without a null check, so a null listener
                                // throws, and the catch's null check then skips onError as well.
                                try {
                                    String outputJson = new String(response.data);
                                    if (isLogEnabled) {
                                        String token = "*** Output Json *** " + outputJson;
                                    }

                                    Gson gson = new Gson();
                                    FileUploadResponse fileUploadResponse =
                                            gson.fromJson(outputJson, FileUploadResponse.class);
                                    responseListener.onResponse(fileUploadResponse);
                                } catch (Exception e) {
                                    // Any exception, whether from Gson or from the listener's own
                                    // onResponse, becomes a "400" "JSON Error" response, so
                                    // onError can follow an onResponse that threw. Crashlytics
                                    // records it only when logging is off.
                                    if (responseListener != null) {
                                        FileUploadErrorResponse fileUploadErrorResponse =
                                                new FileUploadErrorResponse("400", "JSON Error", null);
                                        responseListener.onError(fileUploadErrorResponse);
                                    }
                                    if (!isLogEnabled) {
                                        FirebaseCrashlytics.getInstance().log(e.toString());
                                    }
                                }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // There are three outcomes. A 4xx reply with a body is parsed. Any
                                // other status with a body becomes "500". No response or no body,
                                // as on a Volley timeout, becomes "599". Example: a 503 reply
                                // reaches onError with code "500", not "503".
                                NetworkResponse networkResponse = error.networkResponse;

                                if (networkResponse != null && networkResponse.data != null) {
                                    int responseCode = networkResponse.statusCode;
                                    // For 4xx, the server body is parsed as a
                                    // FileUploadErrorResponse and passed on as is. A body that is
                                    // not JSON is reported with its status and a generic message.
                                    if (responseCode >= 400 && responseCode < 500) {
                                        String json = new String(networkResponse.data);
                                        if (isLogEnabled) {
                                            String token = "*** Output Json *** " + json;
                                        }

                                        Gson gson = new Gson();
                                        FileUploadErrorResponse fileUploadErrorResponse;
                                        try {
                                            // The catch of RuntimeException also covers the
                                            // JsonSyntaxException that Gson throws on malformed
                                            // text.
                                            fileUploadErrorResponse = gson.fromJson(json, FileUploadErrorResponse.class);
                                        } catch (RuntimeException e) {
                                            fileUploadErrorResponse = new FileUploadErrorResponse(String.valueOf(responseCode),
                                                    "Server Error! Please try again after sometime", null);
                                        }
                                        responseListener.onError(fileUploadErrorResponse);
                                    } else {
                                        String json1 = new String(networkResponse.data);
                                        if (isLogEnabled) {
                                            String token1 = "*** Output Json *** : " + json1;
                                        }

                                        responseListener.onError(new FileUploadErrorResponse("500",
                                                "Server Error! Please try again after" +
                                                        " sometime", null));
                                    }
                                } else {
                                    responseListener.onError(new FileUploadErrorResponse("599", "Server Error! " +
                                            "Please try again after sometime", null));
                                }
                            }
                        }) {

                    // The caller's map is returned as it is, so every entry becomes a form field.
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return params;
                    }

                    @Override
                    protected Map<String, DataPart> getByteData() {
                        // Builds one part keyed by pathLabel, with fileNameLabel as its file name;
                        // this local map hides the outer params. fileName is not used here, only
                        // as the request tag.
                        Map<String, DataPart> params = new HashMap<>();

                        params.put(pathLabel, new DataPart(fileNameLabel, fileInBytes));
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        return getHeadersforMultipart(context, isLogEnabled);
                    }


                };
        // Under Volley's DefaultRetryPolicy, 6000 ms is the first timeout and up to 2 retries
        // follow, each adding the current timeout times 2.0. That gives 6000, then 18000, then
        // 54000 ms, so at most three attempts.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                2,
                2.0F
        ));
        // The tag is what cancelRequest matches, so callers cancel this upload with the same
        // fileName.
        multipartRequest.setTag(fileName);
        RequestManager.addRequest(multipartRequest);
    }

    /**
     * Upload File into multipart form data and parse the response as {@link UpdateDetailsModel}.
     */
    public static void uploadEndorsementFileForDob(final Context context, String url, final byte[] fileInBytes, final Map<String, String> params,
                                                   final String pathLabel,
                                                   final String fileNameLabel, final DobFileUploadResponseListener responseListener) {

        // Differs from uploadFile in three ways: the reply is parsed as UpdateDetailsModel,
        // failures reach the listener as the VolleyError itself with its status and body inside,
        // and no tag is set.
        final boolean isLogEnabled = context.getString(R.string.log).equals("1") ? true : false;
        url = prepareUrl(url);

        if (isLogEnabled) {
            String url1 = "url -> " + url;
            String inputJsonLog = "inputJson: " + params.toString();
        }
        Request<NetworkResponse> multipartRequest = new IntactVolleyMultipartRequest
                (Request.Method.POST,
                        url,
                        new com.android.volley.Response.Listener<NetworkResponse>() {
                            @Override
                            public void onResponse(NetworkResponse response) {
                                try {
                                    String outputJson = new String(response.data);
                                    if (isLogEnabled) {
                                        String token = "*** Output Json *** " + outputJson;
                                    }

                                    Gson gson = new Gson();
                                    UpdateDetailsModel fileUploadResponse =
                                            gson.fromJson(outputJson, UpdateDetailsModel.class);
                                    // On a parse or listener failure the caller receives a
                                    // ParseError through onEndorsementUploadError. Crashlytics is
                                    // logged only when logging is off.
                                    responseListener.onResponse(fileUploadResponse);
                                } catch (Exception e) {
                                    // Wrapping the exception in a ParseError lets parse failures
                                    // and network failures share one callback.
                                    responseListener.onEndorsementUploadError(new ParseError(e));
                                    if (!isLogEnabled) {
                                        FirebaseCrashlytics.getInstance().log(e.toString());
                                    }
                                }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                NetworkResponse networkResponse = error.networkResponse;

                                // The status checks change nothing passed on. Whatever the code,
                                // and even with no network response, the listener gets the
                                // original error below.
                                if (networkResponse != null && networkResponse.data != null) {
                                    int responseCode = networkResponse.statusCode;
                                    if (responseCode >= 400 && responseCode < 500) {
                                        String json = new String(networkResponse.data);
                                        if (isLogEnabled) {
                                            String token = "*** Output Json *** " + json;
                                        }

                                    } else {
                                        String json1 = new String(networkResponse.data);
                                        if (isLogEnabled) {
                                            String token1 = "*** Output Json *** : " + json1;
                                        }
                                    }
                                }
                                responseListener.onEndorsementUploadError(error);
                            }
                        }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return params;
                    }

                    @Override
                    protected Map<String, DataPart> getByteData() {
                        Map<String, DataPart> params = new HashMap<>();

                        params.put(pathLabel, new DataPart(fileNameLabel, fileInBytes));
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        return getHeadersforMultipart(context, isLogEnabled);
                    }


                };
        // Same schedule as uploadFile: attempts time out after 6000, 18000 and 54000 ms.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                2,
                2.0F
        ));
        RequestManager.addRequest(multipartRequest);
    }


    /**
     * This overload behaves like the single-listener getData, with encrypted input and an
     * encrypted response. The difference is that requestIdentifier is passed back with every
     * callback, so one listener can tell several concurrent requests apart.
     */
    public static void getData(final Activity activity, String url, JSONObject inputJson, final Class clazz,
                               final ResponseListenerWithDiff responseListener, final int requestIdentifier) {

        // As in the single-listener overload, a crypto failure leaves input null and the request
        // is still sent.
        url = prepareUrl(url);
        String input = null;
        if (null != inputJson) {
            try {
                input = AESUtils.encryptString(inputJson.toString());
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        }
        // A null activity again means nothing is queued and no callback is made.
        if (activity != null) {
            final boolean isLogEnabled = activity.getString(R.string.log).equals("1") ? true : false;

            if (isLogEnabled) {
                String inputJsonLog = inputJson != null ? inputJson.toString() : "";
            }


            // An activity that is not a ValnodorBaseActivity throws here, before anything is
            // queued.
            final Fragment currentFragment = ((ValnodorBaseActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

            com.android.volley.Response.ErrorListener errorListener = new VolleyErrorListener(activity, currentFragment);
            UncachedGsonRequest<Response> request = new UncachedGsonRequest<Response>(url, input, clazz, errorListener) {
                @Override
                protected void deliverResponse(Response response) {
                    try {
                        // If decryption or the listener throws, the catch prints it and the
                        // progress dialog is not hidden.
                        String outputJson = GsonObjectRequest.decryptString(new String(this.mResponse.data));
                        if (responseListener != null) {
                            responseListener.onResponse(response, requestIdentifier);
                        }
                        if (currentFragment != null) {
                            ((BaseFragment) currentFragment).hideProgressDialog();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // show the server's error message and handle unauthorized responses
                @Override
                public void deliverError(VolleyError error) {
                    // VolleyErrorListener runs inside super, and then the window is made touchable
                    // again.
                    super.deliverError(error);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    try {

                        int responseCode = 0;
                        String errMsg = "";

                        // Same rules as the other overload: 400/401 bodies give the "msg" text,
                        // and a 401 that is not a ParseError redirects to login last.
                        NetworkResponse networkResponse = error.networkResponse;
                        //Getting error from server as string
                        if (networkResponse != null && networkResponse.data != null) {
                            responseCode = networkResponse.statusCode;
                            if (responseCode == 400 || responseCode == 401) {
                                errMsg = trimMessage(new String(networkResponse.data), "msg", isLogEnabled);
                            }
                        }
                        // call the exact interface method for the listener
                        if (responseListener != null) {
                            responseListener.onVolleyError(error, requestIdentifier);
                        }

                        // show custom toast
                        BaseFragment baseFragment = (BaseFragment) currentFragment;
                        // The BaseFragment cast on the line above runs for every error. So, unlike
                        // the single-listener overload, a fragment of another type skips the toast
                        // and redirect even when there is no message.
                        if (!TextUtils.isEmpty(errMsg)) {

                            if (baseFragment != null) {
                                baseFragment.hideProgressDialog();
                                // Same one-shot mute as the other overload: when false, this
                                // message is dropped and the flag is set back to true.
                                if (baseFragment.showToastOn400NetworkError)
                                    baseFragment.toastMag(errMsg);
                                else
                                    baseFragment.showToastOn400NetworkError = true;
                            } else
                                ((ValnodorBaseActivity) activity).customToast(errMsg);
                        }

                        // handle unauthorized error
                        if (responseCode == 401 && !(error instanceof ParseError)) {
                            ((ValnodorBaseActivity) activity).openLoginFragment(activity);
                        }
                    } catch (ClassCastException e) {
                        //do nothing
                        e.getMessage();
                    }
                }

                // client side header handling
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return NetworkUtils.getHeaders(activity, isLogEnabled);
                }

                // server side cookie handling *store*
                @Override
                protected com.android.volley.Response<Response> parseNetworkResponse(NetworkResponse response) {
                    // Stores the session cookie by the same prefix rule as the other JSON
                    // requests.
                    String rawCookies = response.headers.get("Set-Cookie");
                    if (rawCookies != null) {
                        String[] splitCookies = rawCookies.split(";");
                        for (String cookie : splitCookies) {
                            if (cookie.startsWith("laravel_session")) {
                                LocalStorage.getInstance(activity).setCookie(cookie);
                                break;
                            }
                        }
                    }
                    return super.parseNetworkResponse(response);
                }
            };

            // The request is queued and this method returns; the listener hears back later with
            // requestIdentifier.
            RequestManager.addRequest(request);
        }
    }
}
