package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.payu.india.Model.PaymentParams;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** T2: a visitor buys the quoted travel policy: details, payment page, OTP, the issued policy. */
public class TravelPurchaseTest extends TravelTestSupport {

    @After
    public void unpaid() {
        PayUBaseActivity.setTestPaid(false);
    }

    @Test
    public void visitorBuysTheQuotedPolicyThroughPaymentAndOtp() {
        Activity explore = quoteForTwo("Thailand");
        String premium = ((TextView) view(explore, R.id.tvPremium)).getText().toString().replaceAll("\\D", "");

        Intent payment = toPaymentPage(explore);
        PaymentParams params = payment.getParcelableExtra(PayUBaseActivity.EXTRA_PAYMENT_PARAMS);
        assertEquals(premium, params.getAmount());
        assertEquals("9811122233", params.getPhone());

        payAndConfirm(explore, payment, "9811122233");
        synchronized (StubServer.state()) {
            List<JsonObject> policies = StubServer.state().all("travel_policies");
            assertEquals(1, policies.size());
            assertEquals(premium, Json.str(policies.get(0), "premium"));
            assertEquals(2, policies.get(0).getAsJsonArray("member_list").size());
            waitForText(explore, Json.str(policies.get(0), "policy"));
        }
        assertTrue(shows(explore, premium));

        tap(explore, R.id.tvYes);
        type(explore, R.id.etEIANumber, "1234567890123");
        tap(explore, R.id.btnSubmit);
        waitUntil("the e-Insurance Account answer", () -> "yes".equals(Json.str(StubServer.state().all("travel_policies").get(0), "eia")));
    }
}
