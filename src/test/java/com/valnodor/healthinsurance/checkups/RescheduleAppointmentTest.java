package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** K6: a pending centre appointment is rescheduled to another centre, day and time. */
public class RescheduleAppointmentTest extends CheckupTestSupport {

    @Test
    public void pendingAppointmentMovesToTheNewSlot() {
        seedCentreAppointment("HCK0950", 4);
        Activity home = openCheckupTile("Existing\nAppointments");
        tapIn(rowOf(waitForText(home, "HCK0950")), "Reschedule appointment");
        giveReason(home, "Want a different centre");

        tap(home, R.id.relativeState);
        tapRow(home, "Karnataka");
        pick(home, R.id.etYourCity, "Bengaluru");
        tap(home, R.id.btnSearch);
        tapRow(home, "CityCare Labs");
        waitForCall("slot_list");
        tap(home, R.id.linearCalendar);
        pickDay(home, inDays(5));
        tap(home, R.id.linearClock);
        pass(300);
        tapRow(home, "09:00");
        tap(home, R.id.btnBookNow);

        waitForText(home, "Your health check-up appointment has been rescheduled.");
        JsonObject moved = StubServer.state().find("hck_appointments", "appointment_id", "HCK0950");
        assertEquals("CityCare Labs", Json.str(moved, "center_name"));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", new Locale("en", "in")).format(inDays(5).getTime()), Json.str(moved, "appointment_date"));
        assertEquals("09:00 AM", Json.str(moved, "appointment_time"));
        assertEquals("Want a different centre", Json.str(moved, "reschedule_reason"));
    }
}
