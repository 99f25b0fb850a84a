/*
 * Marks the payment page as paid and runs quick renew through payAtGateway. It then checks that
 * the server's offer became renewed, that the summary text uses the policy's end date, and that a
 * notification was posted. The @After hook clears the static paid flag so that later tests in the
 * same process get an unpaid page again.
 */
package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPaymentSummaryFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;

/** A paid renewal renews the policy on the server; the summary and a notification show it. */
public class RenewalPaidTest extends RenewalTestSupport {

    @After
    public void unpaid() {
        PayUBaseActivity.setTestPaid(false);
    }

    @Test
    public void paidRenewalShowsTheSummaryAndANotification() {
        Activity home = openRenewal();
        // The flag is set before the tap because payAtGateway builds the page, which reads it,
        // only after the app asks for it.
        PayUBaseActivity.setTestPaid(true);
        tap(home, R.id.btn_quick_renew);
        payAtGateway(home);

        waitForScreen(home, RenewalPaymentSummaryFragment.class);
        assertEquals("renewed", StubServer.state().find("renewal_offers", "policy_number", "10023456").get("status").getAsString());
        // The end date is read back from the server, so the message check follows whatever date
        // the renewal stored.
        String endDate = StubServer.state().policy("10023456").get("end_date").getAsString();
        assertTrue(shows(home, "Your policy 10023456 has been renewed till " + endDate + "."));
        assertTrue(shows(home, "1 Year"));
        assertTrue(shows(home, "18,500"));
        assertFalse(view(home, R.id.ll_payment_failure).isShown());

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification gives null when nothing was posted under that id, and the next assertion
        // turns that into a named failure.
        Notification notification = shadowOf(manager).getNotification(666);
        assertNotNull("no renewal notification", notification);
        assertTrue(shadowOf(notification).getContentText().toString().contains("policy 10023456 has been renewed"));
    }
}
