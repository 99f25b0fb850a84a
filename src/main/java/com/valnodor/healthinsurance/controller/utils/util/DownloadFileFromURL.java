/*
 * Fetches one document over Volley, writes its bytes into the current policy's folder on external
 * storage and reports the outcome to the caller's listeners. callDownloader builds the request. A
 * GET asks for the raw URL with no body, and any other method posts the AES-encrypted JSON body to
 * the URL as prepared by NetworkUtils. On success deliverResponse passes the bytes to save and
 * then notifies the downloads listener. Encryption, network and file-writing failures all end in
 * onFailed. The object holds only final settings, so each instance describes a single download.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.tornevik.volley.ext.RequestManager;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.listener.EndorsementListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Downloads a document (a PDF card, certificate or letter; an image coupon) and saves it in the
 * policy's download folder, {@code <external storage>/Constants.PARENT_DIRECTORY/<policy number>/},
 * which MyDownloadsFragment lists. With a JSON body the file is asked from the server with the
 * app's protocol (the encrypted body and headers of NetworkUtils) and the reply bytes are the file;
 * with "GET" the file at the URL is fetched as it is.
 * <p>
 * fileType 1 saves a ".pdf", 2 a ".png" (added when the name has no extension). When done the
 * listener hears notifyDownloadCompleted, or notifyDownloadCancelled on failure (with the server's
 * message shown); with reportResult set it also hears viewCoupon(success).
 */
public class DownloadFileFromURL {

    private final MyDownloadsListener listener;
    /**
     * Heard only on failure, through onClickCancel; it is null for every constructor except the
     * last public one.
     */
    private final EndorsementListener endorsementListener;
    private final Context context;
    private final String url;
    private final JSONObject body;
    private final String fileName;
    private final String method;
    /**
     * Picks the extension that save adds to a name without a dot: 2 gives ".png", and any other
     * value gives ".pdf".
     */
    private final int fileType;
    /**
     * When true, the downloads listener also hears viewCoupon, with true after a save and false
     * after a failure.
     */
    private final boolean reportResult;

    /**
     * The only constructor that takes the method; any value other than "GET" (in any case) is sent
     * as a POST, and a POST with no body carries none.
     */
    public DownloadFileFromURL(MyDownloadsListener listener, Context context, String url, String fileName,
                               String method, int fileType) {
        this(listener, null, context, url, null, fileName, method, fileType, false);
    }

    public DownloadFileFromURL(MyDownloadsListener listener, Context context, String url, JSONObject body,
                               String fileName, int fileType) {
        this(listener, null, context, url, body, fileName, "POST", fileType, false);
    }

    public DownloadFileFromURL(MyDownloadsListener listener, Context context, String url, JSONObject body,
                               String fileName, int fileType, boolean reportResult) {
        this(listener, null, context, url, body, fileName, "POST", fileType, reportResult);
    }

    public DownloadFileFromURL(MyDownloadsListener listener, EndorsementListener endorsementListener, Context context,
                               String url, JSONObject body, String fileName, int fileType, boolean reportResult) {
        this(listener, endorsementListener, context, url, body, fileName, "POST", fileType, reportResult);
    }

    private DownloadFileFromURL(MyDownloadsListener listener, EndorsementListener endorsementListener, Context context,
                                String url, JSONObject body, String fileName, String method, int fileType,
                                boolean reportResult) {
        this.listener = listener;
        this.endorsementListener = endorsementListener;
        this.context = context;
        this.url = url;
        this.body = body;
        this.fileName = fileName;
        this.method = method;
        this.fileType = fileType;
        this.reportResult = reportResult;
    }

    /** Starts the download; the listener is called on the main thread when it ends. */
    public void callDownloader() {
        // The check ignores case, so "get" also skips URL preparation and body encryption.
        boolean isGet = "GET".equalsIgnoreCase(method);
        String target = isGet ? url : NetworkUtils.prepareUrl(url);
        String encryptedBody = null;
        // Encryption runs before the request exists, so if it fails, onFailed is reported without
        // touching the network; a GET drops any body.
        if (!isGet && body != null) {
            try {
                encryptedBody = AESUtils.encryptString(body.toString());
            } catch (Exception e) {
                e.printStackTrace();
                onFailed(null);
                return;
            }
        }
        final String requestBody = encryptedBody;
        Request<byte[]> request = new Request<byte[]>(isGet ? Request.Method.GET : Request.Method.POST, target, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error body is read as UTF-8 and its "msg" field becomes the toast text; with
                // no response body, as on a timeout, message stays null and no toast is shown.
                String message = null;
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    message = NetworkUtils.trimMessage(new String(error.networkResponse.data, StandardCharsets.UTF_8), "msg", false);
                }
                onFailed(message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return NetworkUtils.getHeaders(context, false);
            }

            @Override
            public String getBodyContentType() {
                // The body is the encrypted text rather than JSON, so it is labelled as plain
                // text.
                return "text/plain; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // The reply bytes pass through untouched, because they are the file itself.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(byte[] data) {
                // Volley delivers this on the main thread, so the file write happens there; a
                // write error takes the failure path and no completion is reported.
                try {
                    save(data);
                } catch (IOException e) {
                    e.printStackTrace();
                    onFailed(null);
                    return;
                }
                if (listener != null) {
                    listener.notifyDownloadCompleted();
                    if (reportResult) {
                        listener.viewCoupon(true);
                    }
                }
            }
        };
        // Caching is off, so a repeated download asks the server again instead of reusing stored
        // bytes.
        request.setShouldCache(false);
        RequestManager.addRequest(request);
    }

    private File save(byte[] data) throws IOException {
        // The folder name comes from the policy number held in LocalStorage at save time, not from
        // the request, so it follows whichever policy is stored then.
        File directory = new File(Environment.getExternalStorageDirectory() + "/" + Constants.PARENT_DIRECTORY
                + "/" + LocalStorage.getInstance(context).getPolicyNumber());
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        // A null or empty name falls back to the current time in milliseconds, and then the
        // extension rule applies. For example, "card" with fileType 1 becomes "card.pdf" and with
        // fileType 2 "card.png", while "card.v2" keeps its name because any dot counts as an
        // extension.
        String name = TextUtils.isEmpty(fileName) ? String.valueOf(System.currentTimeMillis()) : fileName;
        if (!name.contains(".")) {
            name = name + (fileType == 2 ? ".png" : ".pdf");
        }
        File file = new File(directory, name);
        // An existing file of the same name is overwritten, and the stream closes even when write
        // throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    private void onFailed(String message) {
        // The toast needs both a message and a context; the listeners are called either way.
        if (!TextUtils.isEmpty(message) && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        if (listener != null) {
            listener.notifyDownloadCancelled();
            if (reportResult) {
                listener.viewCoupon(false);
            }
        }
        if (endorsementListener != null) {
            endorsementListener.onClickCancel();
        }
    }
}
