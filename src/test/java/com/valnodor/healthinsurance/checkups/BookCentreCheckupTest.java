/*
 * Books the policy's centre check-up and checks the confirmation text and the stub server's rows.
 * The path goes through the member ticks, the Karnataka and Bengaluru centre search and the 09:00
 * slot three days on. The second test rebuilds the activity from its saved state three times along
 * the way, so each screen must survive being recreated.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;

import org.junit.Test;

import java.util.List;

/** Book the policy's check-up at a centre for two members; the dialog shows the appointment ids. */
public class BookCentreCheckupTest extends CheckupTestSupport {

    @Test
    public void bookingForTwoMembersShowsTheAppointmentIds() {
        Activity home = openCheckupTile("Book an\nAppointment");
        waitForText(home, "Annual Health Checkup-HCK01");
        tap(home, "Book now");

        tapRow(home, "Asha Rao");
        tapRow(home, "Rahul Rao");
        tap(home, R.id.btnNext);

        waitForCall("book_appointment_centerlist");
        chooseCentre(home, "Sunrise Diagnostics");
        bookNineOClockSlot(home, 3);

        waitForText(home, "Your health check-up appointment is booked.");
        // One id per booked member, joined by a comma.
        waitForText(home, "Appointment ID: HCK1001, HCK1002");
        List<JsonObject> booked = appointments();
        // There are three rows though only two members were booked, because the first row does not
        // come from this booking; hence subList(1, 3).
        assertEquals(3, booked.size());
        for (JsonObject a : booked.subList(1, 3)) {
            assertEquals("Sunrise Diagnostics", Json.str(a, "center_name"));
            assertEquals("09:00 AM", Json.str(a, "appointment_time"));
        }
        // the oldest member first
        assertEquals("Rahul Rao", Json.str(booked.get(1), "member_name"));
        assertEquals("Asha Rao", Json.str(booked.get(2), "member_name"));
    }

    @Test
    public void bookingGoesOnWhenTheAppIsRestoredAlongTheWay() {
        Activity home = restore(openCheckupTile("Book an\nAppointment"));
        waitForText(home, "Annual Health Checkup-HCK01");
        tap(home, "Book now");
        home = restore(home);
        tapRow(home, "Asha Rao");
        tap(home, R.id.btnNext);
        waitForCall("book_appointment_centerlist");
        chooseCentre(home, "Sunrise Diagnostics");

        // Recreated between choosing the centre and booking the slot, so the chosen centre must
        // come back from the saved state.
        home = restore(home);
        bookNineOClockSlot(home, 3);

        waitForText(home, "Appointment ID: HCK1001");
        assertEquals("Asha Rao", Json.str(appointments().get(1), "member_name"));
    }
}
