// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Subscriptions to background recording; they are remembered, no sensor records anything. */
public class RecordingClient {

    private final Context context;
    private final GoogleSignInAccount account;

    RecordingClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public Task<Void> subscribe(DataType dataType) {
        if (dataType == null) {
            return Tasks.forException(new IllegalArgumentException("Must specify a data type"));
        }
        FitnessStore.subscribe(dataType);
        return Tasks.forResult(null);
    }
}
