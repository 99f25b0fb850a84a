package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** K9: Arjun books his policy's Thyrocare check-up with a home sample collection (card tag "thyrocare_hck"). */
public class ThyrocareCheckupTest extends CheckupTestSupport {

    @Test
    public void thyrocareCheckupIsBooked() {
        Activity home = loginAndOpenHome("9900033344");
        waitForScreen(home, HomeFragment.class).onHomeOptionChildItemClick("thyrocare_hck");
        settle();
        type(home, R.id.et_pincode, "700019");
        tap(home, R.id.btn_thyro_pin_validate);
        waitForCall("thyro_pincode_availability");
        tapRow(home, "Continue");

        androidx.recyclerview.widget.RecyclerView members = view(home, R.id.rv_thyro_members);
        rowOf(scrollTo(members, "Arjun Menon")).findViewById(R.id.ll_member_details).performClick();
        settle();
        rowOf(scrollTo(members, "Arjun Menon")).findViewById(R.id.plan_list_drop_down).performClick();
        settle();
        tapRow(home, "Thyroid Home Check HCK31");
        waitForCall("thyro_validate_appointment");
        tap(home, R.id.ll_next_button);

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
        List<JsonObject> booked = StubServer.state().filter("hck_appointments", "policy_number", "50023456");
        assertEquals(1, booked.size());
        assertEquals("Thyroid Home Check HCK31", Json.str(booked.get(0), "plan_name"));
        assertTrue(Json.str(booked.get(0), "home_visit_address").startsWith("8 Park Street, Kolkata, West Bengal, 700019"));
        assertEquals(1, calls("thyro_book_appointment"));
    }
}
