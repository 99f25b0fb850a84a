package com.valnodor.stubserver;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the insurer's server: the registry of action handlers, keyed by the request's
 * "action" value (as the app's Constants name them). An action registered twice fails fast.
 */
public final class Actions {

    private final Map<String, Action> handlers = new TreeMap<>();

    public Actions on(String action, Action handler) {
        if (handlers.putIfAbsent(action, handler) != null) {
            throw new IllegalStateException("action registered twice: " + action);
        }
        return this;
    }

    public Action get(String action) {
        return action == null ? null : handlers.get(action);
    }

    public Set<String> names() {
        return Collections.unmodifiableSet(handlers.keySet());
    }
}
