/*
 * Uploads a document for an intimation the stub already holds, picked from the intimation list
 * instead of raising a new one. The member is chosen first, then the INW0902 row's upload button
 * opens the upload screen. One file goes through the shared upload helper and is submitted in two
 * taps. Afterwards the stub's intimation must show the documents as submitted.
 */
package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.services.UploadDocumentService;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.Claim360EnterIntimationNumFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** Documents for an earlier intimation are uploaded from the intimation list. */
public class Claim360Test extends ClaimsTestSupport {

    @Test
    public void documentsOfAnEarlierIntimationAreSubmitted() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        // The service is set up before the upload screen opens, because uploadService registers it
        // as the binding for that component.
        UploadDocumentService service = uploadService();
        // openOption taps the ClaimGenie card, found by its description, only when the tile is not
        // already showing.
        openOption(home, CLAIM_GENIE, "Upload Your\nDocuments");
        waitForScreen(home, OpdSelectMembersFragment.class);
        tapRow(home, "Rahul Rao");
        tap(home, R.id.btnNext);
        waitForScreen(home, Claim360EnterIntimationNumFragment.class);
        // tapInRow climbs from the text to the list's direct child and taps the upload holder
        // inside that row only.
        tapInRow(home, "INW0902", R.id.ll_upload_btn_holder);
        waitForScreen(home, DocumentUploadFragment.class);
        // The helper waits until the stub counts one more uploaded file and the service reports no
        // ongoing upload.
        ClaimIntimationTest.upload(home, service, "Prescription", deviceFile("prescription.jpg", 20_000));
        tap(home, R.id.btn_submit_upload_frag);
        waitForText(home, "prescription.jpg");
        // The first submit tap brings up the chosen file's name; only this second tap submits.
        tap(home, R.id.btn_submit_upload_frag);
        waitForText(home, "Your documents have been submitted successfully.");
        JsonObject intimation = StubServer.state().find("claim_intimations", "inwardNo", "INW0902");
        assertEquals("Documents Submitted", Json.str(intimation, "currentStatus"));
        // The stored name is the row label plus the file's extension ("Prescription" with ".jpg"),
        // not the device file name "prescription.jpg".
        assertEquals("Prescription.jpg", Json.str(intimation.getAsJsonArray("documents").get(0).getAsJsonObject(), "document_name"));
    }
}
