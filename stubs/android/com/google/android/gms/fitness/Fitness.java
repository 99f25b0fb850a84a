// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Entry point to the fitness clients. The account is not checked: the stand-in answers for the
 * device whether or not a Google account is signed in.
 */
public final class Fitness {

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(context, account);
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient(context, account);
    }
}
