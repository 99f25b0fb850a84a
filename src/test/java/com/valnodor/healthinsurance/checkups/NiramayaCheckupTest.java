/*
 * Books a vendor plan check-up with a home sample collection. It ticks the member's plan, then
 * gives a PIN code, an address, a day three ahead and 07:00. It then checks the single stored
 * appointment and the single booking request for the policy.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** On a policy with the Niramaya module, Arjun books his plan's check-up with a home sample collection. */
public class NiramayaCheckupTest extends CheckupTestSupport {

    @Test
    public void niramayaCheckupIsBooked() {
        Activity home = openCheckupTile("9900033344", "Book an\nAppointment");
        tickPlanOf(home, "Arjun Menon", "Home Wellness Check");
        tap(home, R.id.ll_amex_next_button);
        homeCollectionAddress(home, "700019", "8 Park Street");
        tap(home, R.id.btnBookNow);

        waitForText(home, "HCK1001");
        List<JsonObject> booked = StubServer.state().filter("hck_appointments", "policy_number", "50023456");
        assertEquals(1, booked.size());
        assertEquals("Home Wellness Check-HCK21", Json.str(booked.get(0), "plan_name"));
        // An appointment booked this way is stored as confirm, whereas the seeded ones are
        // pending.
        assertEquals("confirm", Json.str(booked.get(0), "appointment_status"));
        // Counting booking requests catches a repeated submit, which would show up as 2.
        assertEquals(1, StubServer.requests().stream().filter(r -> r.endsWith("/niramaya_book_appointment")).count());
    }
}
