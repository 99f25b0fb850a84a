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

/** On a policy with the Amex module, Neha books the home sample collection of her plan. */
public class AmexHomeCollectionTest extends CheckupTestSupport {

    @Test
    public void homeCollectionIsBookedForTheTickedMember() {
        Activity home = openCheckupTile("9900011122", "Book an\nAppointment");
        tickPlanOf(home, "Neha Kapoor", "Home Wellness Check");
        tap(home, R.id.ll_amex_next_button);
        homeCollectionAddress(home, "560025", "21 Brigade Road");
        tap(home, R.id.btnBookNow);

        waitForText(home, "HCK1001");
        List<JsonObject> booked = StubServer.state().filter("hck_appointments", "policy_number", "50012345");
        assertEquals(1, booked.size());
        assertEquals("CUST5001", Json.str(booked.get(0), "customer_id"));
        assertEquals("Home Wellness Check-HCK21", Json.str(booked.get(0), "plan_name"));
        assertEquals("07:00 AM", Json.str(booked.get(0), "appointment_time"));
        assertTrue(Json.str(booked.get(0), "home_visit_address").contains("21 Brigade Road"));
    }
}
