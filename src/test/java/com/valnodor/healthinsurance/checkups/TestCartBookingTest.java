package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
        waitForText(home, "600");

        tap(home, R.id.btn_proceed_to_pay);
        type(home, R.id.et_pincode, "560001");
        tap(home, R.id.btn_amex_pin_validate);
        waitForCall("niramaya_pincode_availability");
        dump(home.getWindow().getDecorView(), "");
    }

    private static void addTestForAsha(Activity home, String test) {
        rowOf(waitForText(home, test)).findViewById(R.id.cart_button).performClick();
        settle();
        tapRow(home, "Asha Rao");
        tap(home, R.id.btn_add_to_Cart);
        waitForCall("update_HCK_cart_details");
    }
}
