/*
 * Raises cashless claim intimations for Rahul Rao and follows one through document upload and
 * tracking. Two private helpers share the path: one goes from the ClaimGenie card to the
 * stay-details step, the other fills the contact step and submits. The main test checks the new
 * intimation stored after the seeded one. It then uploads two files and checks the documents and
 * status on that stored record. Last it tracks the claim by its inward number. The static helpers
 * upload and openTracking are also used by other claim tests.
 */
package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationCategorySearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationStep4Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationStep5Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.TrackYourClaimFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** A cashless claim is intimated, its two documents uploaded and submitted, and it shows when tracked. */
public class ClaimIntimationTest extends ClaimsTestSupport {

    /**
     * Returns today moved by whole days; Calendar.add rolls the month and year, so inDays(4) on a
     * month's last day lands early in the next month.
     */
    private static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /** Starts a cashless intimation for Rahul Rao at Lakeside General Hospital, up to the stay's details. */
    private static void searchHospitalForRahul(Activity home) {
        openOption(home, CLAIM_GENIE, "Claim\nIntimation");
        waitForScreen(home, OpdSelectMembersFragment.class);
        tapRow(home, "Rahul Rao");
        tap(home, R.id.btnNext);
        // The type is taken from the app's own string array by index, not by text; the first entry
        // is the one the main test finds stored as "Cashless".
        tapRow(home, home.getResources().getStringArray(R.array.claim_intimation_type)[0]);

        waitForScreen(home, ClaimIntimationCategorySearchFragment.class);
        tapRow(home, "Claim type");
        tapRow(home, "Hospitalisation");
        tapRow(home, "State");
        tapRow(home, "Karnataka");
        pick(home, R.id.atvYourCity, "Bengaluru");
        // pick waits for suggestions and needs the adapter item's string to equal the value
        // exactly, so the full hospital name with its area is given.
        pick(home, R.id.atvDoctorCenter, "Lakeside General Hospital, Jayanagar");
        tap(home, R.id.btnSearch);

        waitForScreen(home, ClaimIntimationStep4Fragment.class);
    }

    /** Gives the contact details on the last step and submits the intimation. */
    private static void submitContact(Activity home) {
        // The contact step is awaited first because the taps before it move screens.
        waitForScreen(home, ClaimIntimationStep5Fragment.class);
        type(home, R.id.fci_mobile_no, "9876543210");
        type(home, R.id.fci_email_id, "asha.rao@example.com");
        tap(home, R.id.btnSubmit);
    }

    @Test
    public void cashlessClaimIsIntimatedDocumentedAndTracked() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        allowStorage();
        // Created before any upload screen exists, so the screen binds to this instance.
        com.valnodor.healthinsurance.controller.utils.services.UploadDocumentService service = uploadService();

        searchHospitalForRahul(home);
        // The room category comes from the chosen hospital before the user changes it.
        waitForText(home, "Room category: Single Private Room");
        tap(home, R.id.relativeRoomType);
        tapRow(home, "General Ward");
        tap(home, R.id.fci_date_of_admission);
        pickDay(home, inDays(1));
        tap(home, R.id.fci_date_of_discharge);
        // Admission tomorrow and discharge in four days gives a three-night stay, both dates after
        // today.
        pickDay(home, inDays(4));
        type(home, R.id.fci_initial_diagnosis, "Appendicitis");
        type(home, R.id.fci_expected_amount, "85000");
        tap(home, R.id.btnNext);

        submitContact(home);

        waitForText(home, "Your reference number is INW");
        List<JsonObject> intimations = StubServer.state().all("claim_intimations");
        assertEquals(2, intimations.size()); // the seeded earlier one and this one
        // Index 1 relies on the new intimation being stored after the seeded one.
        JsonObject claim = intimations.get(1);
        String inward = Json.str(claim, "inwardNo");
        assertEquals("CUST1002", Json.str(claim, "customer_id"));
        assertEquals("Cashless", Json.str(claim, "claimType"));
        assertEquals("Lakeside General Hospital, Jayanagar", Json.str(claim, "hospital_name"));

        // upload the two documents the claim needs, then submit them
        tapRow(home, "Yes");
        waitForScreen(home, DocumentUploadFragment.class);
        // A larger PDF and a small JPEG make one upload run through each file type.
        upload(home, service, "Claim Form", deviceFile("claim-form.pdf", 1_300_000));
        upload(home, service, "Discharge Summary", deviceFile("discharge.jpg", 40_000));
        tap(home, R.id.btn_submit_upload_frag);
        waitForText(home, "claim-form.pdf");
        tap(home, R.id.btn_submit_upload_frag);
        waitForText(home, "Your documents have been submitted successfully.");
        // The record was fetched before the upload, so these checks rely on the stub updating that
        // same object.
        assertEquals(2, claim.getAsJsonArray("documents").size());
        assertEquals("Documents Submitted", Json.str(claim, "currentStatus"));

        // the claim shows when tracked
        home.onBackPressed();
        openTracking(home, "Rahul Rao");
        waitForText(home, inward);
    }

    @Test
    public void claimDischargedOnThePolicyEndDayIsIntimated() throws Exception {
        Activity home = loginAndOpenHome("9876543210");
        searchHospitalForRahul(home);
        tap(home, R.id.relativeRoomType);
        tapRow(home, "General Ward");
        tap(home, R.id.fci_date_of_admission);
        pickDay(home, inDays(1));
        tap(home, R.id.fci_date_of_discharge);
        Calendar policyEnd = Calendar.getInstance();
        // The end date is parsed from the stub policy as day/month/year, so discharge falls on the
        // policy's last day, which the flow must still accept.
        policyEnd.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(StubServer.state().policy("10023456").get("end_date").getAsString()));
        pickDay(home, policyEnd);
        type(home, R.id.fci_initial_diagnosis, "Fracture");
        type(home, R.id.fci_expected_amount, "60000");
        tap(home, R.id.btnNext);
        submitContact(home);
        waitForText(home, "Your reference number is INW");
    }

    /** Opens Track your claims for the member picked by name. */
    static void openTracking(Activity home, String member) {
        // backToHome presses back at most eight times, then fails unless the dashboard is showing.
        backToHome(home);
        openOption(home, CLAIM_GENIE, "Track Your\nClaims");
        waitForScreen(home, OpdSelectMembersFragment.class);
        tapRow(home, member);
        tap(home, R.id.btnNext);
        waitForScreen(home, TrackYourClaimFragment.class);
    }

    /** Uploads a file for one document row, as picked from the device's files. */
    static void upload(Activity home, com.valnodor.healthinsurance.controller.utils.services.UploadDocumentService service,
                       String document, java.io.File file) {
        // The count before the upload is kept so that files uploaded earlier cannot satisfy the
        // wait below.
        int before = StubServer.state().filter("claim_uploads", "status", "uploaded").size();
        tapInRow(home, document, R.id.img_upload_button);
        tap(home, R.id.select_file);
        // The picker is opened only after the permission answer, so the grant must come before
        // chooseFile.
        allowPermission(home);
        chooseFile(home, file);
        // The app only queues service starts; they reach the service here, each with the next
        // start id.
        runStartedUploads(service);
        waitUntil(document + " uploaded",
                () -> StubServer.state().filter("claim_uploads", "status", "uploaded").size() == before + 1
                        && !service.ifThereIsAnyOngoingUpload());
        // settle lets the screen take the service's result before the next row is tapped.
        settle();
    }
}
