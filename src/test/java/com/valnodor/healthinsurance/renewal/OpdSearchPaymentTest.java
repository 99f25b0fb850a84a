package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdMakePaymentDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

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
        assertTrue(shows(home, "\u20b9 200.00"));
        assertEquals("6700", walletBalance());

        tap(home, R.id.btnOk);
        waitForScreen(home, HomeFragment.class);
        openOption(home, "OPD Services", "Transaction\nHistory");
        waitForScreen(home, OpdTransactionFragment.class);
        List<JsonObject> paid = StubServer.state().filter("opd_transactions", "center_id", "7001");
        String transactionId = paid.get(paid.size() - 1).get("transaction_id").getAsString();
        tapRow(home, "\u20b9 800");
        waitForText(home, transactionId);
        assertTrue(shows(home, "\u20b9 800"));
        assertTrue(shows(home, "Rahul Rao"));
    }
}
