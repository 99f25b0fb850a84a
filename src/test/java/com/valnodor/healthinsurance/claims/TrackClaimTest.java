/*
 * Covers a claim's tracking details. openPendingClaim logs in, opens tracking for a member and
 * opens the claim row, waiting until the pending requirement shows. Three of the tests start from
 * there; one logs in on a group policy instead. The upload test checks the document list that the
 * stub server keeps on the claim record, which it finds by claim number.
 */
package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.services.UploadDocumentService;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.TrackYourClaimDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** An open claim's details show where it stands (a group employee's own claim too); its pending requirement is answered; its letter is saved. */
public class TrackClaimTest extends ClaimsTestSupport {

    /**
     * Storage is allowed up front because the letter download test starts here. Waiting for
     * "Pending Requirement" makes each caller begin on a fully loaded details screen.
     */
    private static Activity openPendingClaim() {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        ClaimIntimationTest.openTracking(home, "Rahul Rao");
        tapRow(home, "CL5001234");
        waitForScreen(home, TrackYourClaimDetailsFragment.class);
        waitForText(home, "Pending Requirement");
        return home;
    }

    @Test
    public void openClaimShowsItsPendingRequirement() {
        Activity home = openPendingClaim();
        assertTrue(shows(home, "Rahul Rao"));
    }

    @Test
    public void groupEmployeeTracksHisOwnClaim() {
        // Vikram Singh's group policy: his employer proposes, so the member picker offers him
        Activity home = loginAndOpenHome("9123456780");
        ClaimIntimationTest.openTracking(home, "Vikram Singh");
        tapRow(home, "CL6002001");
        waitForScreen(home, TrackYourClaimDetailsFragment.class);
        assertTrue(shows(home, "Vikram Singh"));
    }

    @Test
    public void pendingRequirementDocumentsAreUploadedAndSubmitted() throws Exception {
        Activity home = openPendingClaim();
        // The upload service is fetched before the upload screen opens, because
        // ClaimIntimationTest.upload needs it to send the file.
        UploadDocumentService service = uploadService();
        tapRow(home, "Upload documents");
        waitForScreen(home, DocumentUploadFragment.class);
        ClaimIntimationTest.upload(home, service, "Query Reply Documents", deviceFile("query-reply.pdf", 30_000));
        // The submit button is tapped twice. After the first tap the chosen file must appear by
        // name; the second tap leads to the success message.
        tap(home, R.id.btn_submit_upload_frag);
        waitForText(home, "query-reply.pdf");
        tap(home, R.id.btn_submit_upload_frag);
        waitForText(home, "Your documents have been submitted successfully.");
        JsonObject claim = StubServer.state().find("claims", "CLAMNUM", "CL5001234");
        // The server stores the document under its document type name, not under the device file
        // name.
        assertEquals("Query Reply Documents.pdf", Json.str(claim.getAsJsonArray("documents").get(0).getAsJsonObject(), "document_name"));
    }

    @Test
    public void claimLetterIsSaved() throws Exception {
        Activity home = openPendingClaim();
        tapRow(home, "Download claim letter");
        String letter = downloaded("ClaimLetter.pdf");
        assertTrue(letter.contains("Claim number: CL5001234"));
    }
}
