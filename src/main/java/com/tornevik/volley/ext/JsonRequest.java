package com.tornevik.volley.ext;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request that sends a text body (POST unless a method is given) with the given headers.
 * Subclasses parse the reply; the raw reply is kept in {@link #mResponse}.
 */
public abstract class JsonRequest<T> extends Request<T> {
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final Map<String, String> headers;
    private final String requestBody;
    protected NetworkResponse mResponse;

    public JsonRequest(String url, Map<String, String> headers, String requestBody,
                       Response.ErrorListener errorListener) {
        this(Method.POST, url, headers, requestBody, errorListener);
    }

    public JsonRequest(int method, String url, Map<String, String> headers, String requestBody,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = headers != null ? headers : new HashMap<>();
        this.requestBody = requestBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }
}
