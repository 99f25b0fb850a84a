/*
 * Drives the policy services menu against the stub server. Every test logs in as the same user,
 * opens one self-help option and taps through its screen. It then checks either the text of the
 * saved PDF or the case the server recorded. The tests that save a file call allowStorage first,
 * and one test shows what happens when the storage prompt comes back empty. The hard copy test
 * reads the case id from the server's self_help_cases collection and expects the same id on
 * screen, so the screen and the server must agree.
 */
package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;

import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Certificates and the OPD card are saved; a hard copy request gives a case id and TAT. */
public class SelfHelpDownloadsTest extends ClaimsTestSupport {

    @Test
    public void policyCertificateOfAYearIsSaved() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        openOption(home, POLICY_SERVICES, "Policy Certificate Soft Copy");
        waitForScreen(home, SelfPolicyDownloadFragment.class);
        tapRow(home, "Select year");
        // The year is chosen from the rvReason list after the "Select year" row opens it, and the
        // certificate is expected to cover the policy year that starts in that year.
        tapListRow(home, R.id.rvReason, "2025");
        tap(home, R.id.fmrn_btn_download);
        String pdf = downloaded("Policy_Certificate_.pdf");
        assertTrue(pdf.contains("Policy number: 10023456"));
        assertTrue(pdf.contains("Policy year: 2025-2026"));
    }

    @Test
    public void interruptedStoragePromptIsADenial() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, POLICY_SERVICES, "80-D Certificate\nSoft Copy");
        waitForScreen(home, SelfPolicyDownloadFragment.class);
        // There is no allowStorage here, so tapping download raises a permission request, and the
        // test answers it by hand below.
        tap(home, R.id.fmrn_btn_download);
        // the prompt is interrupted: the platform answers with no permissions and no results
        ShadowActivity.PermissionsRequest prompt = shadowOf(home).getLastRequestedPermission();
        // Empty permission and result arrays are what the platform delivers when the request is
        // cancelled, and the test expects the screen to report that as a denial.
        home.onRequestPermissionsResult(prompt.requestCode, new String[0], new int[0]);
        settle();
        assertEquals("Permission denied", latestToast());
    }

    @Test
    public void certificate80dIsSaved() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        openOption(home, POLICY_SERVICES, "80-D Certificate\nSoft Copy");
        waitForScreen(home, SelfPolicyDownloadFragment.class);
        tap(home, R.id.fmrn_btn_download);
        assertTrue(downloaded("80D Certificate.pdf").contains("Certificate for deduction under section 80D"));
    }

    @Test
    public void opdCardOfAMemberIsSaved() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        openOption(home, POLICY_SERVICES, "OPD Card");
        waitForScreen(home, OpdSelectMembersFragment.class);
        tapRow(home, "Rahul Rao");
        tap(home, R.id.btnNext);
        String card = downloaded("OpdCard.pdf");
        assertTrue(card.contains("OPD card"));
        assertTrue(card.contains("Issued to: Rahul Rao"));
    }

    @Test
    public void hardCopyOfPolicyKitGivesCaseIdAndTat() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, POLICY_SERVICES, "Hard Copy\nRequest");
        waitForScreen(home, SelfDownloadsFragment.class);
        tapRow(home, "Policy Kit Hard Copy");
        // The hard copy goes through a list screen first and then reuses the same download screen
        // as the soft copies, but here its button sends a request instead of saving a file.
        waitForScreen(home, SelfPolicyDownloadFragment.class);
        tap(home, R.id.fmrn_btn_download);
        // The test waits for exactly one case, so the get(0) below reads the request that this tap
        // made.
        waitUntil("the case", () -> StubServer.state().all("self_help_cases").size() == 1);
        JsonObject request = StubServer.state().all("self_help_cases").get(0);
        assertEquals("Hard Copy of Policy Kit", Json.str(request, "casetype"));
        // The confirmation joins the server's case id and the ten-day TAT on two lines.
        waitForText(home, "Case ID: " + Json.str(request, "caseID") + "\nTAT: 10 days");
    }
}
