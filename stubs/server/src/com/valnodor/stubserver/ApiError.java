package com.valnodor.stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the insurer's server: an error reply. Thrown by an action; the core answers with
 * the status and an (encrypted) body {@code {"status":"<code>","code":"<code>","msg":...,"message":...}},
 * which the app's {@code NetworkUtils.trimMessage} reads through "msg". Extra members can be added
 * with {@link #with}.
 */
public class ApiError extends Exception {

    private static final long serialVersionUID = 1L;
    private final int status;
    private final JsonObject body;

    public ApiError(int status, String msg) {
        super(msg);
        this.status = status;
        String code = String.valueOf(status);
        this.body = Json.obj("status", code, "code", code, "msg", msg, "message", msg);
    }

    /** 400 with a message, the app shows it as a toast. */
    public static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }

    /** 401: no or unknown session; the app opens its login screen. */
    public static ApiError unauthorized() {
        return new ApiError(401, "Your session has expired. Please login again.");
    }

    public ApiError with(String key, Object value) {
        body.add(key, Json.tree(value));
        return this;
    }

    public int status() {
        return status;
    }

    public JsonObject body() {
        return body;
    }
}
