/*
 * Drives a Thyrocare home check-up booking against the stub server. The stages run in order:
 * pincode check, member and plan, address, then slot and booking. Each stage waits for the stub
 * call that feeds the next screen before touching that screen. The test passes only if the stub
 * holds one appointment for the policy, with the chosen plan and an address built from the typed
 * street, the picked city and the pincode, and the booking endpoint was counted once.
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

/** On a policy with the Thyrocare module, Kabir books his plan's check-up with a home sample collection from the home card. */
public class ThyrocareCheckupTest extends CheckupTestSupport {

    @Test
    public void thyrocareCheckupIsBooked() {
        Activity home = openCheckupTile("9900055566", "Book an\nAppointment");
        type(home, R.id.et_pincode, "700019");
        tap(home, R.id.btn_thyro_pin_validate);
        // Waiting for the availability reply keeps the Continue tap from running on a screen that
        // has not yet taken the result.
        waitForCall("thyro_pincode_availability");
        tapRow(home, "Continue");

        androidx.recyclerview.widget.RecyclerView members = view(home, R.id.rv_thyro_members);
        tapIn(rowOf(scrollTo(members, "Kabir Sethi")), "Kabir Sethi");
        // The row is scrolled to and looked up again instead of reused, so the second tap lands on
        // whatever view the list binds to that member after the first tap.
        tapIn(rowOf(scrollTo(members, "Kabir Sethi")), "Choose a plan");
        tapRow(home, "Thyroid Home Check-HCK31");
        waitForCall("thyro_validate_appointment");
        tapRow(home, "Next");

        // The state in the stored address is never typed; it comes from this pincode lookup, which
        // is why the address fields are filled only after it returns.
        waitForCall("fetchCityAndStateByPincode");
        type(home, R.id.et_address_line_1, "8 Park Street");
        pick(home, R.id.et_thyro_city, "Kolkata");
        tap(home, R.id.btn_thyro_address_next);

        waitForCall("thyro_slot_list");
        tap(home, R.id.linearCalendar);
        pickDay(home, inDays(3));
        tap(home, R.id.linearClock);
        pickTime(home, "07:00");
        tap(home, R.id.btnBookNow);

        waitForText(home, "HCK1001");
        // Filtering on the policy number keeps appointments of other seeded policies out of the
        // count.
        List<JsonObject> booked = StubServer.state().filter("hck_appointments", "policy_number", "50034567");
        assertEquals(1, booked.size());
        assertEquals("Thyroid Home Check-HCK31", Json.str(booked.get(0), "plan_name"));
        // For pincode 700019 the expected prefix is "8 Park Street, Kolkata, West Bengal, 700019";
        // startsWith lets the stored address carry more text after it.
        assertTrue(Json.str(booked.get(0), "home_visit_address").startsWith("8 Park Street, Kolkata, West Bengal, 700019"));
        assertEquals(1, calls("thyro_book_appointment"));
    }
}
