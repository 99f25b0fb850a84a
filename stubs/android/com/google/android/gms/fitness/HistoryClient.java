// Stand-in for Google Fit (play-services-fitness): a device stand-in that keeps inserted data
// points in memory for the life of the process and answers history and aggregate reads from them.
// Nothing is recorded by sensors and nothing is synced to a server.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Calendar;

/** Inserts into and reads from the device's fitness history. */
public class HistoryClient {

    private final Context context;
    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    /** Stores the set's points; the task fails if a point is incomplete. */
    public Task<Void> insertData(DataSet dataSet) {
        try {
            FitnessStore.insert(dataSet);
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Answers an aggregate read from the stored points. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        try {
            return Tasks.forResult(FitnessStore.read(request));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Today's total (local midnight to now) of a delta type: one point, or an empty set. */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        Calendar midnight = Calendar.getInstance();
        long now = midnight.getTimeInMillis();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(FitnessStore.sum(dataType, dataType, midnight.getTimeInMillis(), now + 1));
    }
}
