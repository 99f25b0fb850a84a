// Stand-in for Google Analytics for Firebase (firebase-analytics): keeps calls local; no analytics
// are sent. The current screen is remembered per app process.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Screen tracking of the app. */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String currentScreenName;
    private String currentScreenClass;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the screen being shown; a null class name falls back to the activity's class. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        synchronized (this) {
            currentScreenName = screenName;
            currentScreenClass = screenClassOverride != null ? screenClassOverride
                    : (activity != null ? activity.getClass().getSimpleName() : null);
        }
        Log.d(TAG, "screen " + screenName);
    }

    public synchronized String getCurrentScreenName() {
        return currentScreenName;
    }

    public synchronized String getCurrentScreenClass() {
        return currentScreenClass;
    }
}
