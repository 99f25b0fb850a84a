/*
 * Inserts step counts into Google Fit's history and then checks how the wellness screens show
 * them. Before each test the default time zone is shifted so the local clock reads about 12:30,
 * and the original zone is restored afterwards; walkToday and the date texts in the tests both
 * rely on that zone. The history tests open the steps screen, fetch each tab's child fragment with
 * page, and look for a row whose texts match exactly.
 */
package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.FragmentSteps;
import com.valnodor.healthinsurance.enb.FragmentStepsDay;
import com.valnodor.healthinsurance.enb.FragmentStepsMonth;
import com.valnodor.healthinsurance.enb.FragmentStepsWeek;
import com.valnodor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Today's steps from Google Fit reach the tile and the milestones and are captured for coins; the step history. */
public class StepsTest extends WellnessTestSupport {

    /**
     * Captured when the class loads, before any test shifts the zone, so restoreZone always
     * returns to the machine's own zone.
     */
    private static final TimeZone HOME_ZONE = TimeZone.getDefault();

    /** The phone's clock reads about half past noon, whatever the hour here. */
    @Before
    public void middayOnThePhone() {
        // Milliseconds since midnight UTC, because epoch time counts whole UTC days.
        long sinceMidnight = System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1);
        // The offset in minutes is 12:30 (750 minutes) minus the UTC time. At 09:00 UTC (540
        // minutes) this gives +210, which is GMT+03:30, and local time is 12:30. At 20:00 UTC it
        // gives -450, which is GMT-07:30. Integer division truncates, so the local clock lands
        // within a minute of 12:30.
        int offset = (int) ((TimeUnit.MINUTES.toMillis(750) - sinceMidnight) / 60000);
        // Sign, hours and minutes are formatted separately because the zone id needs a two-digit
        // "+hh:mm" or "-hh:mm" form.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(HOME_ZONE);
    }

    /** The phone counted steps today from hour:minute on, for the given minutes (before noon). */
    private static void walkToday(int hour, int minute, int minutes, int steps) {
        // Only the hour and minute are set, so the seconds and milliseconds are the current ones.
        // The zone is the shifted default, so "today" is the phone's day.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        long from = start.getTimeInMillis();
        long to = from + TimeUnit.MINUTES.toMillis(minutes);
        DataSource source = new DataSource.Builder().setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW).setStreamName("phone").build();
        DataSet set = DataSet.create(source);
        // A single delta point covers the whole interval. For walkToday(8, 10, 30, 2500) that is
        // 08:10 to 08:40 with 2500 steps.
        DataPoint point = set.createDataPoint().setTimeInterval(from, to, TimeUnit.MILLISECONDS);
        point.getValue(Field.FIELD_STEPS).setInt(steps);
        set.add(point);
        Fitness.getHistoryClient(RuntimeEnvironment.getApplication(), null).insertData(set);
    }

    @Test
    public void todaysStepsReachTheMilestonesAndEarnCoins() {
        // The steps are inserted from 00:10 to 01:10 through the hook that openWellnessAfter
        // takes, so they exist when the screens first load.
        Activity enb = openWellnessAfter(() -> walkToday(0, 10, 60, 3500));
        waitUntil("today's steps", () -> "3500".equals(((TextView) view(enb, R.id.step_tile_value2)).getText().toString()));
        // since the policy started
        assertEquals("3500", ((TextView) view(enb, R.id.tile_value1)).getText().toString());
        // With 3500 steps the milestone shown is the next one, 6K.
        assertEquals("6K steps", ((TextView) view(enb, R.id.txt_milestone_value)).getText().toString());
        // the 3K milestone earned 5 coins
        waitUntil("the captured steps", () -> {
            synchronized (StubServer.state()) {
                return StubServer.state().find("wellness_steps", "customer_id", ASHA) != null;
            }
        });
        assertEquals(505, serverWallet());
    }

    @Test
    public void showsTheStepHistoryByDayWeekAndMonth() {
        Activity enb = openWellnessAfter(() -> walkToday(8, 10, 30, 2500));
        tap(enb, "Today's steps");
        FragmentSteps steps = waitForEnbScreen(enb, FragmentSteps.class);

        Fragment day = page(steps, FragmentStepsDay.class);
        // The 08:10 to 08:40 walk falls in the hourly row from 8 to 9 AM.
        assertTrue(showsRow(day, "2500 steps", "08 AM to 09 AM"));
        // The expected date uses the default format in the shifted zone, matching the day that
        // walkToday used.
        String today = DateFormat.getDateInstance().format(System.currentTimeMillis());
        TabLayout tabs = view(enb, R.id.tabs);
        // Tab 1 is the week page and tab 2 the month page. Each selection is settled before its
        // page is read.
        tabs.getTabAt(1).select();
        settle();
        // Fit holds no distance here: the row shows 0 km
        assertTrue(showsRow(page(steps, FragmentStepsWeek.class), today, "0 km"));
        tabs.getTabAt(2).select();
        settle();
        assertTrue(showsRow(page(steps, FragmentStepsMonth.class), today, "0 km"));
    }

    @Test
    public void stepHistoryShowsOnlyTheStepsWalked() {
        // This uses the same walk as the previous test, but checks the step count in the week row
        // rather than the distance.
        Activity enb = openWellnessAfter(() -> walkToday(8, 10, 30, 2500));
        tap(enb, "Today's steps");
        FragmentSteps steps = waitForEnbScreen(enb, FragmentSteps.class);
        ((TabLayout) view(enb, R.id.tabs)).getTabAt(1).select();
        settle();
        String today = DateFormat.getDateInstance().format(System.currentTimeMillis());
        assertTrue(showsRow(page(steps, FragmentStepsWeek.class), today, "2500 steps"));
    }

    /**
     * The last child fragment of the given type wins. The page must also have loaded the chart
     * asset into its graph web view, or the test fails here.
     */
    private static Fragment page(FragmentSteps steps, Class<? extends Fragment> type) {
        Fragment page = null;
        for (Fragment shown : steps.getChildFragmentManager().getFragments()) {
            if (type.isInstance(shown)) page = shown;
        }
        assertNotNull(type.getSimpleName(), page);
        assertEquals("file:///android_asset/chart_android_updated_new.html",
                shadowOf((WebView) page.getView().findViewById(R.id.web_graph)).getLastLoadedUrl());
        return page;
    }

    /** Scrolls the page's list to its end and tells whether a shown row holds all the texts. */
    private static boolean showsRow(Fragment page, String... texts) {
        // Each position is scrolled to and settled first, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        RecyclerView list = page.getView().findViewById(R.id.recycle_distance);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.isShown() && holdsAll(row.itemView, texts)) return true;
        }
        return false;
    }

    /**
     * Texts are matched whole, not as substrings. "2500 steps" matches "|2500 steps|" but not
     * "12500 steps".
     */
    private static boolean holdsAll(View row, String... texts) {
        StringBuilder shown = new StringBuilder();
        collect(row, shown);
        for (String text : texts) {
            if (shown.indexOf("|" + text + "|") < 0) return false;
        }
        return true;
    }

    /**
     * Collects text depth-first without any visibility check. Only the row itself is checked with
     * isShown in showsRow.
     */
    private static void collect(View view, StringBuilder shown) {
        if (view instanceof TextView) shown.append('|').append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
