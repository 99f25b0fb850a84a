package com.valnodor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the insurer's server: a reply. Actions usually return a plain object (a
 * JsonObject, Map or POJO), which the core sends as 200 JSON; they return a Reply for another
 * status or for raw bytes (a PDF, an image). JSON bodies are encrypted when the request asked for
 * it (header X-ENCDATA: true, or an encrypted body).
 */
public final class Reply {

    final int status;
    final JsonElement json;
    final byte[] bytes;
    final String contentType;

    private Reply(int status, JsonElement json, byte[] bytes, String contentType) {
        this.status = status;
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** {"status":"200", ...pairs}: the success shape most of the app's models read. */
    public static JsonObject ok(Object... keyValues) {
        JsonObject o = Json.obj("status", "200");
        JsonObject rest = Json.obj(keyValues);
        for (String k : rest.keySet()) o.add(k, rest.get(k));
        return o;
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, Json.tree(body), null, "application/json; charset=utf-8");
    }

    /** Raw bytes sent as they are, never encrypted. */
    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, null, data, contentType);
    }

    static Reply of(Object result) {
        return result instanceof Reply ? (Reply) result : json(200, result);
    }
}
