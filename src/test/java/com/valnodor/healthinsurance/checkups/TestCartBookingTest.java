package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** K10: two tests go into the cart and are booked for a home sample collection; the cart is emptied. */
public class TestCartBookingTest extends CheckupTestSupport {

    @Test
    public void twoTestsInTheCartAreBooked() {
        Activity home = openCheckupTile("Book a\nPackage/Test");
        addTestForAsha(home, "HbA1c");
        tap(home, R.id.btnAddMore);
        addTestForAsha(home, "Fasting Blood Sugar");
        // 450 + 150 for the tests, and the collection fee of 300 for the one member
        waitUntil("the cart total", () -> "600/-".contentEquals(((TextView) view(home, R.id.tv_netTestingCharges)).getText()));
        assertEquals("900/-", ((TextView) view(home, R.id.grand_total)).getText().toString());

        tap(home, R.id.btn_proceed_to_pay);
        type(home, R.id.et_pincode, "560001");
        tap(home, R.id.btn_amex_pin_validate);
        waitForCall("fetchCityAndStateByPincode");
        waitUntil("the city", () -> "Bengaluru".contentEquals(((TextView) view(home, R.id.et_thyro_city)).getText()));
        tap(home, R.id.btn_address_next);

        tap(home, R.id.linearCalendar);
        pickDay(home, inDays(3));
        waitForCall("niramaya_slot_list");
        tap(home, R.id.linearClock);
        pass(300);
        tapRow(home, "07:00");
        tap(home, R.id.btnPayOnCollection);

        waitForText(home, "Your appointment ID: T1001");
        List<JsonObject> booked = StubServer.state().all("hck_test_appointments");
        assertEquals(1, booked.size());
        assertEquals("HbA1c, Fasting Blood Sugar", Json.str(booked.get(0), "HEALTHCHECKUPPLAN"));
        assertEquals("07:00", Json.str(booked.get(0), "TIMESLOT1"));
        assertEquals(0, StubServer.state().object("hck_carts").getAsJsonArray("10023456").size());
    }

    private static void addTestForAsha(Activity home, String test) {
        long updates = calls("update_HCK_cart_details");
        rowOf(scrollTo(view(home, R.id.rvtests_list), test)).findViewById(R.id.cart_button).performClick();
        settle();
        tapRow(home, "Asha Rao");
        tap(home, R.id.btn_add_to_Cart);
        waitUntil("the cart updated", () -> calls("update_HCK_cart_details") > updates);
        settle();
    }
}
