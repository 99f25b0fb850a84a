package com.tornevik.application;

import android.app.Application;

/**
 * Base of the application class: runs {@link #initialize()} once the application is created, and
 * hears from {@link com.tornevik.ui.activity.BaseActivity} when the app comes to the front
 * ({@link #onResume()}) or leaves it ({@link #onPause()}).
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    /** One-time set-up of the application's shared services. */
    protected abstract void initialize();

    /** An activity of the app came to the front. */
    public void onResume() {
    }

    /** An activity of the app left the front. */
    public void onPause() {
    }
}
