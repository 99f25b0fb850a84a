/*
 * Runs one renewal path from the summary. It waits out the delay before the call-back button
 * shows, files a request, and checks that the server stored it and that a toast confirmed it.
 * Quick renew then opens the payment page, whose unpaid result comes back to the summary. The test
 * checks the failure panel, the proposal's stored premium and status, and that the offer is still
 * due.
 */
package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPaymentSummaryFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.time.Duration;

/** The renewal summary offers a call back; quick renew asks the server for a proposal and opens the payment page; unpaid, the failure shows. */
public class QuickRenewTest extends RenewalTestSupport {

    @Test
    public void unpaidQuickRenewShowsTheFailure() {
        Activity home = openRenewal();
        assertTrue(shows(home, "Floater"));
        // after ten seconds on the summary the user may ask for a call back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(view(home, R.id.btn_req_a_call_back).isShown());
        tap(home, "Request a call back");
        type(home, R.id.et_mobile_number, "9876501234");
        tap(home, "Receive callback");
        waitUntil("the call back request", () -> StubServer.state().find("callback_requests", "mobile_number", "9876501234") != null);
        waitUntil("the confirmation", () -> "Thank you. Our team will call you on 9876501234 shortly.".equals(latestToast()));

        tap(home, R.id.btn_quick_renew);
        // No paid flag is set here, so the result handed back is the unpaid one that the checks
        // below expect.
        payAtGateway(home);

        waitForScreen(home, RenewalPaymentSummaryFragment.class);
        JsonObject proposal = StubServer.state().find("renewal_proposals", "policy_number", "10023456");
        assertEquals("18500", proposal.get("premium").getAsString());
        assertEquals("failed", proposal.get("status").getAsString());
        assertEquals(View.VISIBLE, view(home, R.id.ll_payment_failure).getVisibility());
        assertTrue(shows(home, "Your renewal payment was not completed."));
        assertEquals(View.GONE, view(home, R.id.ll_payment_success).getVisibility());
        // The failure panel shows the server's proposal number as its reference.
        assertEquals(proposal.get("proposal_num").getAsString(), ((TextView) view(home, R.id.tv_txn_failure_no)).getText().toString());
        assertEquals("due", StubServer.state().find("renewal_offers", "policy_number", "10023456").get("status").getAsString());
    }
}
