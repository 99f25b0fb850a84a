package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** W2, W3: today's steps from Google Fit reach the tile and the milestones, and are captured for coins. */
public class StepsTest extends WellnessTestSupport {

    /** The phone counted steps this morning. */
    private static void walkToday(int steps) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 10);
        long from = start.getTimeInMillis();
        long to = Math.min(from + TimeUnit.HOURS.toMillis(1), System.currentTimeMillis());
        DataSource source = new DataSource.Builder().setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW).setStreamName("phone").build();
        DataSet set = DataSet.create(source);
        DataPoint point = set.createDataPoint().setTimeInterval(from, to, TimeUnit.MILLISECONDS);
        point.getValue(Field.FIELD_STEPS).setInt(steps);
        set.add(point);
        Fitness.getHistoryClient(RuntimeEnvironment.getApplication(), null).insertData(set);
    }

    @Test
    public void todaysStepsReachTheMilestonesAndEarnCoins() {
        Activity enb = openWellnessAfter(() -> walkToday(3500));
        waitUntil("today's steps", () -> "3500".equals(((TextView) view(enb, R.id.step_tile_value2)).getText().toString()));
        // since the policy started
        assertEquals("3500", ((TextView) view(enb, R.id.tile_value1)).getText().toString());
        assertEquals("6K steps", ((TextView) view(enb, R.id.txt_milestone_value)).getText().toString());
        // the 3K milestone earned 5 coins
        waitUntil("the captured steps", () -> {
            synchronized (StubServer.state()) {
                return StubServer.state().find("wellness_steps", "customer_id", ASHA) != null;
            }
        });
        assertEquals(505, serverWallet());
    }
}
