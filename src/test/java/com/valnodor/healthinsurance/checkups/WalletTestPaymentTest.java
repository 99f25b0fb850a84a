/*
 * Pays for a cart test from the OPD wallet, and covers the wallet that has no mobile. Each test
 * edits the stub's OPD account record before the app opens, so the app sees the account in the
 * state the case needs. The paying case goes through OTP send, OTP verify and pay. It then checks
 * the stored appointment, the transaction id on screen and the wallet plan's balance after the
 * charge. The second case checks that a missing mobile stops the flow with a toast before any OTP
 * is sent.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** A test in the cart is paid from Asha's OPD wallet after an OTP to the wallet's mobile. */
public class WalletTestPaymentTest extends CheckupTestSupport {

    @Test
    public void testIsPaidFromTheWallet() {
        // The account must be marked created and given a mobile before openCheckupTile, because
        // the app reads it when the flow loads.
        JsonObject account = StubServer.state().find("opd_accounts", "policy_number", "10023456");
        account.addProperty("is_account_created", "Yes");
        account.addProperty("account_mobile", "9876543210");
        Activity home = openCheckupTile("Book a\nPackage/Test");
        addTestForAsha(home, "HbA1c");
        tapRow(home, "Proceed to pay");
        chooseHomeCollection(home);

        tapRow(home, "Pay via wallet");
        tap(home, R.id.btnSubmit);
        waitForCall("opd_account_otp");
        // The OTP is read from what the stub recorded as sent to that mobile, so the test needs no
        // fixed code.
        type(home, R.id.etOTP, StubServer.otp().last("9876543210"));
        tap(home, R.id.btnSubmit);
        waitForCall("opd_account_verify_otp");
        tap(home, R.id.btnPaynow);

        waitForText(home, "Your appointment ID: T1001");
        JsonObject booked = StubServer.state().find("hck_test_appointments", "APPOINTMENTID", "T1001");
        assertEquals("450", Json.str(booked, "AMOUNT"));
        // The transaction id is read from the stored appointment and must also be shown to the
        // user.
        waitForText(home, Json.str(booked, "OPD_TRANSACTION_ID"));
        JsonObject plan = Json.objects(StubServer.state().find("opd_wallets", "policy_number", "10023456").getAsJsonArray("plans")).get(0);
        // The balance is read from the first plan of the policy's wallet after the 450 charge.
        assertEquals("6750", Json.str(plan, "balance_amount"));
    }

    @Test
    public void walletWithoutAMobileShowsAMessage() {
        JsonObject account = StubServer.state().find("opd_accounts", "policy_number", "10023456");
        account.addProperty("is_account_created", "Yes");
        // Removing the field, rather than blanking it, makes the account have no mobile at all.
        account.remove("account_mobile");
        Activity home = openCheckupTile("Book a\nPackage/Test");
        addTestForAsha(home, "HbA1c");
        tapRow(home, "Proceed to pay");
        chooseHomeCollection(home);

        tapRow(home, "Pay via wallet");
        waitForToast("Your opd account doesnot include mobile number");
        // Zero OTP calls proves the missing mobile is caught before the OTP request.
        assertEquals(0, calls("opd_account_otp"));
    }
}
