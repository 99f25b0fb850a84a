/*
 * Books tests from the cart: two tests are added for one member, the totals are checked, and a
 * home collection is chosen and paid on collection. It then checks the stored booking and the
 * emptied cart, and tries the dashboard tiles again. The other tests restore the activity on a
 * test category list and over the booked dialog.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.PackagesAndTestsFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** Two tests go into the cart and are booked for a home sample collection; the cart is emptied. */
public class TestCartBookingTest extends CheckupTestSupport {

    @Test
    public void twoTestsInTheCartAreBooked() {
        Activity home = openCheckupTile("Book a\nPackage/Test");
        // The add helper returns only after the count of cart update requests rises, so the second
        // add starts from a saved cart.
        addTestForAsha(home, "HbA1c");
        tapRow(home, "Add more");
        addTestForAsha(home, "Fasting Blood Sugar");
        // 450 + 150 for the tests, and the collection fee of 300 for the one member
        waitUntil("the cart total", () -> "600/-".contentEquals(((TextView) view(home, R.id.tv_netTestingCharges)).getText()));
        assertEquals("900/-", ((TextView) view(home, R.id.grand_total)).getText().toString());

        tapRow(home, "Proceed to pay");
        chooseHomeCollection(home);
        tapRow(home, "Pay on collection");

        waitForText(home, "Your appointment ID: T1001");
        List<JsonObject> booked = StubServer.state().all("hck_test_appointments");
        assertEquals(1, booked.size());
        // Both tests go into one booking, with their names joined by ", " in the order they were
        // added.
        assertEquals("HbA1c, Fasting Blood Sugar", Json.str(booked.get(0), "HEALTHCHECKUPPLAN"));
        // Unlike centre appointments, the test slot is stored without an AM suffix.
        assertEquals("07:00", Json.str(booked.get(0), "TIMESLOT1"));
        // The policy's cart array is left in place but emptied; a removed entry would give null
        // here instead of size 0.
        assertEquals(0, StubServer.state().object("hck_carts").getAsJsonArray("10023456").size());

        // OK leads back to a dashboard whose tiles still open their screens
        tap(home, R.id.amex_success_dialog_ok_btn);
        waitForScreen(home, HomeFragment.class);
        tapRow(home, "Book a\nPackage/Test");
        // Reaching the packages screen again shows that the tile still works after returning from
        // the booking.
        waitForScreen(home, PackagesAndTestsFragment.class);
    }

    @Test
    public void testsOfACategoryStayListedWhenTheAppIsRestored() {
        Activity home = openCheckupTile("Book a\nPackage/Test");
        tap(home, "All tests");
        tapRow(home, "Diabetes");
        waitForText(home, "Category: Diabetes");
        home = restore(home);
        // The category title coming back shows that the chosen category survived the restore.
        waitForText(home, "Category: Diabetes");
        // scrollTo fails the test if no row of the category list shows HbA1c.
        scrollTo(view(home, R.id.rvIndividualTestDetails), "HbA1c");
    }

    @Test
    public void noEmptyDialogStaysWhenTheAppIsRestoredOverTheBookedDialog() {
        Activity home = openCheckupTile("Book a\nPackage/Test");
        addTestForAsha(home, "HbA1c");
        tapRow(home, "Proceed to pay");
        chooseHomeCollection(home);
        tapRow(home, "Pay on collection");
        waitForText(home, "Your appointment ID: T1001");

        home = restore(home);
        assertNull("a dialog is left over the restored screen", inDialog(View.class));
    }
}
