package com.valnodor.stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the insurer's server: its OTP service. {@link #send} "sends" a 6-digit OTP by
 * writing {@code OTP for <to>: <code>} to the server's log (System.out) and remembers it;
 * {@link #verify} checks and uses it up. Tests read a sent OTP with {@link #last(String)}.
 */
public final class Otp {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, String> pending = new LinkedHashMap<>();
    private final Map<String, String> sent = new LinkedHashMap<>();
    private String lastTo;

    /** Sends a new OTP to a mobile number or e-mail and returns it. */
    public synchronized String send(String to) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String key = key(to);
        pending.put(key, code);
        sent.put(key, code);
        lastTo = key;
        System.out.println("OTP for " + to + ": " + code);
        return code;
    }

    /** True when the code is the one pending for that receiver; the OTP is then used up. */
    public synchronized boolean verify(String to, String code) {
        String key = key(to);
        if (code == null || !code.trim().equals(pending.get(key))) return false;
        pending.remove(key);
        return true;
    }

    /** True when the code is pending for any receiver (for actions whose request omits it); used up. */
    public synchronized boolean verifyAny(String code) {
        if (code == null) return false;
        return pending.values().remove(code.trim());
    }

    /** The OTP sent last to that receiver (used or not), or null. */
    public synchronized String last(String to) {
        return sent.get(key(to));
    }

    /** The OTP sent last to anyone, or null. */
    public synchronized String last() {
        return lastTo == null ? null : sent.get(lastTo);
    }

    /** The receiver of the last OTP, or null. */
    public synchronized String lastReceiver() {
        return lastTo;
    }

    public synchronized void clear() {
        pending.clear();
        sent.clear();
        lastTo = null;
    }

    private static String key(String to) {
        return to == null ? "" : to.trim().toLowerCase();
    }
}
