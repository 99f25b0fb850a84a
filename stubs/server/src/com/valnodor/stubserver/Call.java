package com.valnodor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the insurer's server: one decoded request, as an action sees it.
 * {@code {"name": "rhicl"|"cms", "action": ..., "input": {...}}} from an encrypted (or plain)
 * JSON body, or the same built from a multipart upload (its "name" and "action" fields, the other
 * text fields as input, the file parts in {@link #files()}).
 */
public final class Call {

    private final StubServer server;
    private final String name;
    private final String action;
    private final JsonObject input;
    private final Headers headers;
    private final Map<String, Multipart.FilePart> files;

    Call(StubServer server, String name, String action, JsonObject input, Headers headers,
         Map<String, Multipart.FilePart> files) {
        this.server = server;
        this.name = name;
        this.action = action;
        this.input = input == null ? new JsonObject() : input;
        this.headers = headers;
        this.files = files == null ? Collections.emptyMap() : files;
    }

    /** "rhicl", "cms", ... */
    public String name() {
        return name;
    }

    public String action() {
        return action;
    }

    /** The request's input object (an encrypted "input" string is decrypted first). */
    public JsonObject input() {
        return input;
    }

    /** An input member as text, or null. */
    public String str(String key) {
        return Json.str(input, key);
    }

    public String str(String key, String fallback) {
        String v = str(key);
        return v == null ? fallback : v;
    }

    /** An input member that must be present and not blank; 400 otherwise. */
    public String required(String key) throws ApiError {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw ApiError.bad("Please provide " + key.replace('_', ' ') + ".");
        return v.trim();
    }

    /** An input member the app encrypts on its own (password, appointment_id...), decrypted. */
    public String secret(String key) {
        return Crypto.decryptOrSelf(str(key));
    }

    public JsonObject object(String key) {
        JsonElement e = input.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public JsonArray array(String key) {
        JsonElement e = input.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A request header, or null. */
    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    /** The bearer token of the request, or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7).trim();
        return token.isEmpty() || "null".equals(token) ? null : token;
    }

    /** The logged-in user of this request, or null. */
    public JsonObject user() {
        return server.sessions.user(token());
    }

    /** The logged-in user; 401 when the request carries no open session. */
    public JsonObject requireUser() throws ApiError {
        JsonObject user = user();
        if (user == null) throw ApiError.unauthorized();
        return user;
    }

    /** Uploaded files by form field name (multipart requests only). */
    public Map<String, Multipart.FilePart> files() {
        return files;
    }

    public State state() {
        return server.state;
    }

    public Sessions sessions() {
        return server.sessions;
    }

    public Otp otp() {
        return server.otp;
    }

    public StubServer server() {
        return server;
    }
}
