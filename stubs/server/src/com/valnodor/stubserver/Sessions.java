package com.valnodor.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the insurer's server: login sessions. A login action calls {@link #open} and
 * returns the token in its reply; the app then sends "Authorization: Bearer &lt;token&gt;", which
 * {@link Call#user()} resolves. Tokens point at the user objects of the {@link State}.
 */
public final class Sessions {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, JsonObject> byToken = new LinkedHashMap<>();
    private String lastToken;

    /** Opens a session for the user and returns its new bearer token. */
    public synchronized String open(JsonObject user) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        byToken.put(token.toString(), user);
        lastToken = token.toString();
        return lastToken;
    }

    /** The user of a token, or null when the token is unknown or closed. */
    public synchronized JsonObject user(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** Closes one session (logout). */
    public synchronized void close(String token) {
        if (token != null) byToken.remove(token);
    }

    /** Closes every session of a user (e.g. after a password change). */
    public synchronized void closeAll(JsonObject user) {
        byToken.values().removeIf(u -> u == user);
    }

    public synchronized boolean isOpen(String token) {
        return token != null && byToken.containsKey(token);
    }

    /** The number of open sessions. */
    public synchronized int count() {
        return byToken.size();
    }

    /** The token handed out last, or null. */
    public synchronized String lastToken() {
        return lastToken;
    }

    public synchronized void clear() {
        byToken.clear();
        lastToken = null;
    }
}
