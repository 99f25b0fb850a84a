package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;

import org.junit.Test;

/** The OPD transaction history lists the server's transactions of the policy. */
public class OpdHistoryTest extends RenewalTestSupport {

    @Test
    public void historyListsTheServersTransactions() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "OPD Services", "Transaction\nHistory");
        waitForScreen(home, OpdTransactionFragment.class);
        // a row opens its details when tapped
        tapRow(home, "\u20b9 1500");
        waitForText(home, "OPT9001");
        assertTrue(shows(home, "Andheri Family Clinic"));
        assertTrue(shows(home, "Doctor Consultation"));
        assertTrue(shows(home, "\u20b9 1500"));
        assertTrue(shows(home, "12 May 2026"));
    }
}
