// Stand-in for Firebase Crashlytics (firebase-crashlytics): log lines are kept in a bounded
// in-memory buffer and written to the Android log; no crash report is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Breadcrumb log of the running app. */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LINES = 64;

    private static FirebaseCrashlytics instance;

    private final ArrayDeque<String> lines = new ArrayDeque<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Adds a line to the breadcrumb log (oldest lines drop out past 64). */
    public void log(String message) {
        synchronized (lines) {
            if (lines.size() >= MAX_LINES) {
                lines.removeFirst();
            }
            lines.addLast(String.valueOf(message));
        }
        Log.d(TAG, String.valueOf(message));
    }

    /** The breadcrumb lines kept so far, oldest first. */
    public List<String> getLogLines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }
}
