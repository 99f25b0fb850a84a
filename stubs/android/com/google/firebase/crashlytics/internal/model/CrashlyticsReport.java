// Stand-in for Firebase Crashlytics (firebase-crashlytics): the report model types the in-tree
// helpers use; no report is ever built or sent.
package com.google.firebase.crashlytics.internal.model;

/** A crash report; only its custom attribute type is modelled. */
public abstract class CrashlyticsReport {

    /** A key/value pair the app attached to a report. */
    public abstract static class CustomAttribute {
        public abstract String getKey();

        public abstract String getValue();
    }
}
