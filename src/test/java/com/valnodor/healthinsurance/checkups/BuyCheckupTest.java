/*
 * Drives a paid check-up purchase through the screens: open the buy tile, choose the plan and one
 * member, submit, let the payment activity answer, then check the payment the stub server stored.
 * A second test restores the activity on the member screen and checks that the chosen plan still
 * sets the price.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** Asha buys the paid executive check-up for herself; the gateway takes the payment and the server records it paid. */
public class BuyCheckupTest extends CheckupTestSupport {

    @After
    public void unpaid() {
        // setTestPaid is called on the class, so its setting would outlast this test; resetting it
        // here keeps it from reaching the next test.
        PayUBaseActivity.setTestPaid(false);
    }

    @Test
    public void paidCheckupIsBoughtForOneMember() {
        Activity home = openCheckupTile("Buy a Health\nCheckup");
        waitForText(home, "Executive Health Checkup-HCK11");
        tap(home, "Buy now");
        tapRow(home, "Asha Rao");
        // The screen shows the price as 3500.0, while the stored payment keeps it as "3500", as
        // checked below.
        waitForText(home, "Pay INR 3500.0");

        PayUBaseActivity.setTestPaid(true);
        tap(home, R.id.fsm_submit);
        waitForCall("payment_api_initiate");
        payAtGateway(home);

        waitForText(home, "Your payment for Executive Health Checkup-HCK11 is successful.");
        List<JsonObject> payments = StubServer.state().all("hck_payments");
        assertEquals(1, payments.size());
        assertEquals("paid", Json.str(payments.get(0), "status"));
        assertEquals("3500", Json.str(payments.get(0), "amount"));
        assertEquals("CUST1001", Json.str(Json.objects(payments.get(0).getAsJsonArray("members")).get(0), "customer_id"));
    }

    @Test
    public void planStaysWhenTheAppIsRestoredOnTheMemberScreen() {
        Activity home = openCheckupTile("Buy a Health\nCheckup");
        waitForText(home, "Executive Health Checkup-HCK11");
        tap(home, "Buy now");
        home = restore(home);
        tapRow(home, "Asha Rao");
        waitForText(home, "Pay INR 3500.0");
    }
}
