/*
 * Covers paying at a centre found by search instead of by scan. The first test chooses a state,
 * city and centre, picks the result row and a member, pays through payAtCentre, and checks the
 * receipt's split and the wallet balance on the server. It then opens the history and matches the
 * tapped row against the transaction id that StubServer recorded for the centre. The second test
 * stops on the results, saves the activity's state into a Bundle and builds a new HomeActivity
 * from it. It then checks that the results screen, and the centre chosen from it, survive the
 * restore.
 */
package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdMakePaymentDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** A centre found by state, city and name is paid from the OPD wallet; the history shows it. */
public class OpdSearchPaymentTest extends RenewalTestSupport {

    @Test
    public void paymentAtASearchedCentreIsDeductedAndListed() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "OPD Services", "Scan to\nPay");
        tap(home, R.id.tvSearch);
        tap(home, R.id.relativeState);
        tapRow(home, "Maharashtra");
        pick(home, R.id.atvYourCity, "Mumbai");
        pick(home, R.id.atvDoctorCenter, "Andheri Family Clinic");
        tap(home, R.id.btnSearch);
        tapRow(home, "Mumbai, Maharashtra");
        tapRow(home, "Rahul Rao");
        tap(home, R.id.btnNext);
        payAtCentre(home, "Doctor Consultation", "1000");

        // the wallet pays 80% (20% copay) of the bill
        waitForScreen(home, OpdMakePaymentDetailsFragment.class);
        assertTrue(shows(home, "\u20b9 800.00"));
        // 20% of the 1000 bill is the member's 200; the wallet's 800 is the rest.
        assertTrue(shows(home, "\u20b9 200.00"));
        // The 6700 left in the wallet is 7500 less the 800 paid.
        assertEquals("6700", walletBalance());

        tap(home, R.id.btnOk);
        waitForScreen(home, HomeFragment.class);
        openOption(home, "OPD Services", "Transaction\nHistory");
        waitForScreen(home, OpdTransactionFragment.class);
        // The last of the centre's recorded transactions is taken as the one just made; its id is
        // the text the details must show.
        List<JsonObject> paid = StubServer.state().filter("opd_transactions", "center_id", "7001");
        String transactionId = paid.get(paid.size() - 1).get("transaction_id").getAsString();
        tapRow(home, "\u20b9 800");
        waitForText(home, transactionId);
        assertTrue(shows(home, "\u20b9 800"));
        assertTrue(shows(home, "Rahul Rao"));
    }

    @Test
    public void searchResultsStayWhenTheAppIsRestored() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "OPD Services", "Scan to\nPay");
        tap(home, R.id.tvSearch);
        tap(home, R.id.relativeState);
        tapRow(home, "Maharashtra");
        pick(home, R.id.atvYourCity, "Mumbai");
        pick(home, R.id.atvDoctorCenter, "Andheri Family Clinic");
        tap(home, R.id.btnSearch);
        waitForScreen(home, OpdPaymentSearchResultFragment.class);

        // the system ends the app in the background; the user comes back to the saved screens
        Bundle saved = new Bundle();
        // The Bundle is filled the way the system fills it before it ends a backgrounded app.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, saved);
        // setup(saved) runs create, start, restore, post-create and resume with the saved state.
        // The original intent is reused so the new activity starts as the first one did.
        Activity restored = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(saved).get();
        waitForScreen(restored, OpdPaymentSearchResultFragment.class);
        tapRow(restored, "Mumbai, Maharashtra");
        OpdSelectMembersFragment members = waitForScreen(restored, OpdSelectMembersFragment.class);
        // The centre name must have passed through the saved state and the result row into the
        // members screen.
        assertEquals("Andheri Family Clinic", ((TextView) members.requireView().findViewById(R.id.tvCenterName)).getText().toString());
    }
}
