package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdServicesAndBalanceFragment;

import org.junit.Test;

/** The OPD plan's total and balance, then its services' balances, come from the server. */
public class OpdBalanceTest extends RenewalTestSupport {

    @Test
    public void planAndServiceBalancesShow() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "OPD Services", "Services\n& Balance");
        waitForText(home, "\u20b97,500.00");
        assertTrue(shows(home, "\u20b910,000.00"));

        tapRow(home, "OPD Care Plan");
        waitForScreen(home, OpdServicesAndBalanceFragment.class);
        waitForText(home, "Doctor Consultation");
        // a service opens its balance when tapped
        tapRow(home, "Doctor Consultation");
        waitForText(home, "\u20b94,500.00");
        assertTrue(shows(home, "Pharmacy"));
    }
}
