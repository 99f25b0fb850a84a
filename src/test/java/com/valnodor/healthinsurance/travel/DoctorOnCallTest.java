/*
 * One Robolectric test that opens the home screen for a fresh account and taps away the
 * first-visit user guide. It then uses the doctor-on-call card and checks that the SCGBSFragment
 * web screen loads the /pages/doctor-on-call URL under a "Doctor on call" toolbar title.
 */
package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.SCGBSFragment;

import org.junit.Test;

/** The home card's doctor-on-call information opens in the app's web view. */
public class DoctorOnCallTest extends TravelTestSupport {

    @Test
    public void doctorOnCallCardOpensItsPage() {
        Activity home = HomeSupport.home("9123456780");
        // the first visit's user guide covers the home: the user taps it away
        waitUntil("the user guide", () -> view(home, R.id.flUserGuide).getVisibility() == android.view.View.VISIBLE);
        tap(home, R.id.flUserGuide);
        // The card's text is awaited only after the guide is dismissed, so the tap below lands on
        // the card.
        waitForText(home, "Talk to a general physician at any hour");
        tap(home, "Call a doctor now");

        waitForScreen(home, SCGBSFragment.class);
        waitForText(home, "Doctor on call");
        WebView page = view(home, R.id.webView);
        // The URL is set some time after the screen appears, so the test waits for any loaded URL
        // before checking its path.
        waitUntil("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pages/doctor-on-call"));
        assertEquals("Doctor on call", ((android.widget.TextView) view(home, R.id.tvToolbarTitle)).getText().toString());
    }
}
