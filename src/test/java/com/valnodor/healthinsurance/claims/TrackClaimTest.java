package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.TrackYourClaimDetailsFragment;

import org.junit.Test;

/** C4: an open claim's details show where it stands. */
public class TrackClaimTest extends ClaimsTestSupport {

    @Test
    public void openClaimShowsItsPendingRequirement() {
        Activity home = loginAndOpenHome("9876543210");
        ClaimIntimationTest.openTracking(home);
        tapRow(home, "CL5001234");
        waitForScreen(home, TrackYourClaimDetailsFragment.class);
        waitForText(home, "Pending Requirement");
        assertTrue(shows(home, "Rahul Rao"));
    }
}
