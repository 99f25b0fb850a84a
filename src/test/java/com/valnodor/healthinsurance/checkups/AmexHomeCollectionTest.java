/*
 * Drives the vendor home-collection booking and checks what the stub server stored. Both tests log
 * in with 9900011122, tick Neha's plan and fill the PIN, the address, a day three days on and
 * 07:00 through the shared helpers. The first then books. The second reopens the calendar to test
 * its day range. It sets the JVM default time zone, which every Calendar.getInstance reads (inDays
 * included), and restores it in finally.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** On a policy with the Amex module, Neha books the home sample collection of her plan. */
public class AmexHomeCollectionTest extends CheckupTestSupport {

    @Test
    public void homeCollectionIsBookedForTheTickedMember() {
        Activity home = openCheckupTile("9900011122", "Book an\nAppointment");
        tickPlanOf(home, "Neha Kapoor", "Home Wellness Check");
        tap(home, R.id.ll_amex_next_button);
        homeCollectionAddress(home, "560025", "21 Brigade Road");
        tap(home, R.id.btnBookNow);

        // The id on screen means the booking reply was handled, so the server state read next is
        // complete.
        waitForText(home, "HCK1001");
        List<JsonObject> booked = StubServer.state().filter("hck_appointments", "policy_number", "50012345");
        // Exactly one row, because only Neha's plan was ticked.
        assertEquals(1, booked.size());
        assertEquals("CUST5001", Json.str(booked.get(0), "customer_id"));
        assertEquals("Home Wellness Check-HCK21", Json.str(booked.get(0), "plan_name"));
        // Matches the 07:00 that homeCollectionAddress picked in the time list.
        assertEquals("07:00 AM", Json.str(booked.get(0), "appointment_time"));
        assertTrue(Json.str(booked.get(0), "home_visit_address").contains("21 Brigade Road"));
    }

    /** On a phone in India the days offered run from two to twenty-one days ahead, both included. */
    @Test
    public void collectionDaysRunFromTwoToTwentyOneDaysAhead() {
        // Kept so that finally can restore it; without that, later tests in the same JVM would run
        // in Kolkata time.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Activity home = openCheckupTile("9900011122", "Book an\nAppointment");
            tickPlanOf(home, "Neha Kapoor", "Home Wellness Check");
            tap(home, R.id.ll_amex_next_button);
            homeCollectionAddress(home, "560025", "21 Brigade Road");
            tap(home, R.id.linearCalendar);
            waitUntil("the calendar", () -> inDialog(CalendarView.class) != null);
            settle();
            // One day ahead lies just below the offered range, so that day must be disabled.
            assertFalse(inDialog(CalendarView.class).isDayEnabled(inDays(1)));
            pickDay(home, inDays(21));
            assertEquals(new SimpleDateFormat("dd-MMM-yyyy", new Locale("en", "in")).format(inDays(21).getTime()),
                    ((TextView) view(home, R.id.tvSelectedDate)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
