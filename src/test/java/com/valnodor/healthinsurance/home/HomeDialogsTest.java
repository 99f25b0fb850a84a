/*
 * Drives three dialogs raised from the dashboard and checks both what the app shows and what the
 * stub server recorded. The wallet test sends and verifies an OTP for the prefilled mobile and
 * then reads the created account from server state. The callback test triggers the option through
 * HomeFragment's click callback and checks the toast and the stored request. The rating test sets
 * the LocalStorage flag before login, scrolls to the last card, and checks the store intent and
 * the never-show flag.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** OPD wallet activation, request a callback, the app rating prompt. */
public class HomeDialogsTest extends HomeTestSupport {

    @Test
    public void userActivatesHerOpdWalletWithAnOtp() {
        Activity home = loginAndOpenHome("9876543210");
        // the first-visit guide over home: popups wait until the user closes it
        tap(home, "Got it: tap to continue");
        waitForText(home, "Send OTP");
        assertEquals("9876543210", ((EditText) view(home, R.id.etMobile)).getText().toString());

        // The same button id serves both steps, so waiting for Verify OTP between the two taps
        // keeps the second tap from landing on the send step.
        tap(home, R.id.btnSubmit);
        waitForText(home, "Verify OTP");
        // The code is the stub server's last OTP for this mobile, so it matches whatever the
        // server generated.
        type(home, R.id.etOTP, StubServer.otp().last("9876543210"));
        tap(home, R.id.btnSubmit);

        waitUntil("the dialog to close", () -> !shows(home, "Verify OTP"));
        JsonObject account = StubServer.state().find("opd_accounts", "policy_number", "10023456");
        assertEquals("Yes", account.get("is_account_created").getAsString());
        assertEquals("9876543210", account.get("account_mobile").getAsString());
    }

    @Test
    public void userAsksForACallback() {
        Activity home = loginAndOpenHome("9123456780");
        waitForScreen(home, HomeFragment.class).onHomeOptionChildItemClick("request_callback");
        settle();

        type(home, R.id.et_mobile_number, "9123456780");
        tap(home, "Receive callback");

        waitUntil("the reply", () -> "Thank you. Our team will call you on 9123456780 shortly.".equals(latestToast()));
        // get(0) takes the first stored request, which is the one this test just made only if the
        // store held no earlier one.
        JsonObject request = StubServer.state().all("callback_requests").get(0);
        assertEquals("20034567", request.get("policy_number").getAsString());
        assertEquals("CUST2001", request.get("customer_id").getAsString());
    }

    @Test
    public void ratingPromptTakesTheUserToTheStore() {
        LocalStorage storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication());
        // a finished booking or renewal plants the prompt for the next home visit
        storage.setShowFiveStarRatingDialog(true);
        Activity home = loginAndOpenHome("9123456780");
        // the prompt comes once the user has scrolled down to the last home card
        androidx.recyclerview.widget.RecyclerView cards = view(home, R.id.fh_home_rv);
        // The index itemCount - 1 is the last card, for example position 5 when the adapter holds
        // 6 cards.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        settle();

        waitForText(home, "Love it");
        tap(home, "Love it");

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app", store.getDataString());
        // The tap must also record in storage that the prompt is not to be shown again.
        assertTrue(storage.neverShowFiveStarRatingDialog());
    }
}
