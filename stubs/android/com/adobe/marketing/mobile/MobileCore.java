// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): keeps calls
// local; no analytics are sent. Tracked states and actions are kept in a bounded in-memory queue
// that is never uploaded.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Core of the SDK: application, extensions, lifecycle and tracking calls. */
public final class MobileCore {

    private static final String TAG = "AdobeMobileCore";
    private static final int MAX_QUEUED_HITS = 200;

    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static boolean started;
    private static boolean configured;
    private static boolean inLifecycleSession;
    private static final Set<String> extensions = new LinkedHashSet<>();
    private static final List<Hit> hits = new ArrayList<>();

    private MobileCore() {
    }

    /** One tracked state or action, as it would have been queued for upload. */
    public static final class Hit {
        public final String type;
        public final String name;
        public final Map<String, String> contextData;
        public final long timestamp;

        Hit(String type, String name, Map<String, String> contextData) {
            this.type = type;
            this.name = name;
            this.contextData = contextData == null
                    ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(contextData));
            this.timestamp = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return type + " " + name + " " + contextData;
        }
    }

    public static synchronized void setApplication(Application app) {
        if (app != null) {
            application = app;
        }
    }

    public static synchronized Application getApplication() {
        return application;
    }

    public static synchronized void setLogLevel(LoggingMode mode) {
        if (mode != null) {
            logLevel = mode;
        }
    }

    /** Starts the core once the extensions are registered; the callback runs when it is ready. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void start(AdobeCallback completionCallback) {
        synchronized (MobileCore.class) {
            started = true;
        }
        log(LoggingMode.DEBUG, "started with extensions " + registeredExtensions());
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    /** Records that a configuration was applied; the id itself is neither logged nor used. */
    public static synchronized void configureWithAppID(String appId) {
        configured = appId != null && !appId.isEmpty();
        log(LoggingMode.DEBUG, configured ? "configured" : "configuration id missing");
    }

    public static synchronized void lifecycleStart(Map<String, String> additionalContextData) {
        if (!inLifecycleSession) {
            inLifecycleSession = true;
            queue("lifecycleStart", "lifecycle", additionalContextData);
        }
    }

    public static synchronized void lifecyclePause() {
        if (inLifecycleSession) {
            inLifecycleSession = false;
            queue("lifecyclePause", "lifecycle", null);
        }
    }

    public static void trackState(String state, Map<String, String> contextData) {
        queue("state", state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        queue("action", action, contextData);
    }

    /** The hits tracked so far, oldest first (none of them leave the device). */
    public static synchronized List<Hit> getQueuedHits() {
        return new ArrayList<>(hits);
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized boolean isConfigured() {
        return configured;
    }

    static synchronized void registerExtension(String name) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException("MobileCore.setApplication must be called before registering " + name);
        }
        extensions.add(name);
    }

    static synchronized Set<String> registeredExtensions() {
        return new LinkedHashSet<>(extensions);
    }

    private static synchronized void queue(String type, String name, Map<String, String> contextData) {
        if (name == null) {
            log(LoggingMode.WARNING, "ignored " + type + " without a name");
            return;
        }
        if (hits.size() >= MAX_QUEUED_HITS) {
            hits.remove(0);
        }
        Hit hit = new Hit(type, name, contextData);
        hits.add(hit);
        log(LoggingMode.VERBOSE, "queued " + hit);
    }

    private static void log(LoggingMode level, String message) {
        LoggingMode current;
        synchronized (MobileCore.class) {
            current = logLevel;
        }
        if (level.ordinal() <= current.ordinal()) {
            Log.d(TAG, message);
        }
    }
}
