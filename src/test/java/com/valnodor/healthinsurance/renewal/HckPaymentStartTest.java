/*
 * Checks health checkup payment: buying a plan for one member records an "initiated" payment in
 * "hck_payments", and the gateway's reply leads to the failure screen with the transaction number.
 * The second test first leaves a renewal payment cancelled and then buys a checkup. It checks that
 * the checkup's gateway reply still ends on the checkup failure message.
 */
package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Paying for a check-up plan registers the payment on the server and opens the payment page; unpaid, the failure shows. */
public class HckPaymentStartTest extends RenewalTestSupport {

    @Test
    public void checkupPaymentStartsForThePickedMember() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "Health Checkup", "Buy a Health\nCheckup");
        tapRow(home, "Buy now");
        tapRow(home, "Rahul Rao");
        // The price shown for the one picked member must be in place before submitting.
        waitForText(home, "Pay INR 3500.0");
        tap(home, R.id.fsm_submit);
        payAtGateway(home);

        // The payment record is found by plan PL201; its amount is stored as "3500", while the
        // screen shows 3500.0.
        JsonObject payment = StubServer.state().find("hck_payments", "plan_id", "PL201");
        assertEquals("initiated", payment.get("status").getAsString());
        assertEquals("3500", payment.get("amount").getAsString());
        // Only Rahul was picked, so one member with customer id CUST1002 is sent.
        assertEquals(1, payment.getAsJsonArray("members").size());
        assertEquals("CUST1002", payment.getAsJsonArray("members").get(0).getAsJsonObject().get("customer_id").getAsString());
        waitForText(home, "Sorry! Your payment has been failed");
        // The transaction number shown on the failure page is the one the server stored.
        assertTrue(shows(home, payment.get("transaction_number").getAsString()));
    }

    @Test
    public void checkupPaymentAfterLeavingARenewalPaymentIsNoRenewal() {
        Activity home = openRenewal();
        tap(home, R.id.btn_quick_renew);
        // the user backs out of the payment page: Android answers "cancelled" without data
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The started activity is caught inside the lambda through a one-element array, since a
        // lambda cannot assign a local variable.
        waitUntil("the payment page", () -> (asked[0] = shadowOf(home).getNextStartedActivityForResult()) != null);
        // RESULT_CANCELED with null data, as Android sends when the payment page is left.
        shadowOf(home).receiveResult(asked[0].intent, Activity.RESULT_CANCELED, null);
        settle();
        // Leaves the renewal before the checkup is bought.
        tap(home, R.id.navBackBtn);
        openOption(home, "Health Checkup", "Buy a Health\nCheckup");
        tapRow(home, "Buy now");
        tapRow(home, "Rahul Rao");
        tap(home, R.id.fsm_submit);
        payAtGateway(home);
        waitForText(home, "Sorry! Your payment has been failed");
    }
}
