/*
 * Reads today's step total from the Google Fit history client and hands it to the view as one
 * string of the form time-total. The request is asynchronous, so the view's onStepSuccess is
 * called from the success listener after readStepData has returned. The time is the end of the
 * returned data point, or the current clock time when the data set is empty.
 */
package com.valnodor.healthinsurance.enb.model.steps;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StepPresenterModel implements StepContract.Model{

    @Override
    public void readStepData(ENBView enbView, Context activity) {

        // readDailyTotal asks for the current day's step-count-delta total; the caller gets no
        // return value and must wait for the view callback.
        Fitness.getHistoryClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(new OnSuccessListener<DataSet>() {
                    @Override
                    public void onSuccess(DataSet dataSet) {
                        long total;
                        // An empty data set means no steps were recorded, so the total falls back
                        // to zero instead of reading a point that does not exist.
                        if (dataSet.isEmpty()) {
                            total = 0;
                        } else {
                            // Only the first data point is read, since the daily total comes back
                            // as one aggregated point that holds the steps field.
                            total = dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                        }
                        // The same emptiness test picks the timestamp, because with no data point
                        // there is no end time to show.
                        if (dataSet.isEmpty()){
                            Date date = new Date(Calendar.getInstance().getTimeInMillis());
                            Date realTime = new Date(date.getTime());
                            // The hh:mm a pattern gives a 12-hour time with an AM/PM marker in the
                            // default locale, so 14:05 with no data becomes 02:05 PM-0.
                            enbView.onStepSuccess((new SimpleDateFormat("hh:mm a").format(realTime.getTime())+"-"+String.valueOf(total)));
                        }else {
                                // The end time of the aggregated point, in milliseconds, marks
                                // when the counted interval closes.
                                Date date = new Date(dataSet.getDataPoints().get(0).getEndTime(TimeUnit.MILLISECONDS));
                            Date realTime = new Date(date.getTime());
                            // For example, a point ending at 09:30 with 1234 steps gives 09:30
                            // AM-1234.
                            enbView.onStepSuccess((new SimpleDateFormat("hh:mm a").format(realTime.getTime())+"-"+String.valueOf(total)));

                        }

                        String totalSteps = "Total steps: " + total;
                        System.out.println("----->total data" + dataSet);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }
}
