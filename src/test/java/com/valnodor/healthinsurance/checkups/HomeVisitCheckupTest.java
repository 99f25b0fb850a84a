/*
 * Books a home-visit check-up from start to finish under a different login. It fills the member
 * form, then the address with a PIN code that supplies the city suggestions, a day three ahead and
 * 08:00. It then checks the one appointment stored for that policy.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** Vikram books his policy's home sample collection at an address found by its PIN code. */
public class HomeVisitCheckupTest extends CheckupTestSupport {

    @Test
    public void homeVisitIsBookedAtTheGivenAddress() {
        Activity home = openCheckupTile("9123456780", "Book an\nAppointment");
        waitForText(home, "Home Sample Collection-HCK02");
        tap(home, "Book now");
        type(home, R.id.atvYourName, "Vikram Singh");
        type(home, R.id.atvAge, "46");
        tap(home, R.id.fba_rl_gender);
        tapRow(home, "Male");
        tap(home, R.id.fba_rl_relationship);
        tapRow(home, "Self");
        tap(home, R.id.btnNext);

        type(home, R.id.fcar_edittext_address, "14 MG Road");
        type(home, R.id.fcar_edittext_street, "Ashok Nagar");
        type(home, R.id.fcar_edittext_pin, "560001");
        // The city suggestions come from this lookup's reply, so pick only waits for them after
        // the call has been seen.
        waitForCall("fetchCityAndStateByPincode");
        pick(home, R.id.fcar_edittext_city, "Bengaluru");
        tap(home, R.id.linearCalendar);
        pickDay(home, inDays(3));
        tap(home, R.id.linearClock);
        pickTime(home, "08:00");
        tap(home, R.id.btnBookNow);

        waitForText(home, "Appointment ID: HCK1001");
        List<JsonObject> booked = StubServer.state().filter("hck_appointments", "policy_number", "20034567");
        assertEquals(1, booked.size());
        assertEquals("Home", Json.str(booked.get(0), "type_of_visit"));
        // The 08:00 chosen in the picker is stored with an AM suffix.
        assertEquals("08:00 AM", Json.str(booked.get(0), "appointment_time"));
        // The stored address is passed as the failure message, so a mismatch shows what was
        // actually saved.
        assertTrue(Json.str(booked.get(0), "home_visit_address"), Json.str(booked.get(0), "home_visit_address").contains("14 MG Road, Ashok Nagar, Bengaluru"));
    }
}
