/*
 * Covers self-help content reached from the logged-in home. A shared helper walks from My
 * documents to Forms and taps one form. From there one test saves the claim form as a PDF and
 * another has it mailed, checked against the stub's sent-mail store. A third test opens Customer
 * Awareness from the profile in the drawer and waits for the FAQs of one category.
 */
package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.eclaim.EClaimsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.NewMyDownloadsFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** My documents lists the forms, a claim form is saved or sent to the user's e-mail; customer awareness FAQs. */
public class ClaimFormsTest extends ClaimsTestSupport {

    /**
     * Every step waits for its screen before the next tap, so a row with the same text on the
     * screen below is not tapped by mistake.
     */
    private static Activity openClaimForm(String form) {
        Activity home = loginAndOpenHome("9876543210");
        tapRow(home, "My documents");
        waitForScreen(home, NewMyDownloadsFragment.class);
        tapRow(home, "Forms");
        waitForScreen(home, EClaimsFragment.class);
        tapRow(home, form);
        return home;
    }

    @Test
    public void claimFormIsSaved() throws Exception {
        // Storage is granted up front because the app asks for it before each download, and no
        // prompt is answered in this test.
        allowStorage();
        Activity home = openClaimForm("Claim Form - Part A");
        tapInRow(home, "Claim Form - Part A", R.id.pdfbutton);
        // The saved PDF must hold text from the form itself, not just exist.
        assertTrue(downloaded("claim-form-part-a.pdf").contains("To be filled by the insured"));
    }

    @Test
    public void claimFormIsSentByEmail() {
        Activity home = openClaimForm("Claim Form - Part A");
        tapInRow(home, "Claim Form - Part A", R.id.sendEmail);
        // The address in the expected toast is the one the stub holds for the logged-in user.
        tap(home, R.id.btnSubmit);
        String sent = "The claim form has been sent to asha.rao@example.com.";
        // The latest toast is compared exactly and polled, since it may show only after the mail
        // request returns.
        waitUntil("the sent toast", () -> sent.equals(latestToast()));
        // The first sent mail is taken, as the test expects this send to be the only one.
        JsonObject mail = StubServer.state().all("sent_mails").get(0);
        assertEquals("Claim Form - Part A", Json.str(mail, "subject"));
    }

    @Test
    public void customerAwarenessShowsTheFaqsOfACategory() {
        Activity home = loginAndOpenHome("9876543210");
        openDrawer(home);
        tap(home, R.id.ad_my_profile);
        waitForScreen(home, MyProfileFragment.class);
        // onScreen matches with contains, so the label must include its line break exactly as
        // shown on the tile.
        tapRow(home, "Customer\nAwareness");
        tapRow(home, "OPD Cashless");
        waitForScreen(home, CAContentFragment.class);
        waitForText(home, "What is cashless OPD?");
        // Both questions must show, which proves the screen lists the whole category and not just
        // its first entry.
        waitForText(home, "How do I pay from my OPD wallet?");
    }
}
