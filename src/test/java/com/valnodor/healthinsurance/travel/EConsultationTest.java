/*
 * Robolectric tests of the e-consultation screens for the account 9876543210, each opened through
 * eConsultation from TravelTestSupport. Each test checks both the screen and what the stub server
 * stored. Prescriptions are listed and downloaded to external storage as a PDF. A phone
 * consultation produces a dial intent and an econ_calls record. The video test first sets the RP
 * home config's vendor to "GET VISIT", so the flow goes through the mobile-number screen and hands
 * off to IntiateSdk with a session URL; the number changed later is then checked on the server's
 * visit record.
 */
package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.example.video_call.IntiateSdk;
import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.EConsultationDownloadPrescriptionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.EConsultationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.GetVisitMobileNumFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** A retail policyholder's phone e-consultation, prescriptions and video consultation. */
public class EConsultationTest extends TravelTestSupport {

    @Test
    public void prescriptionsListAndDownload() throws Exception {
        // Storage permissions are granted before the screen opens, so the download can write under
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = eConsultation("9876543210");
        tap(home, R.id.parent_id4);
        waitForScreen(home, EConsultationDownloadPrescriptionFragment.class);
        waitForText(home, "Rahul Rao");
        assertTrue(shows(home, "Asha Rao"));
        assertTrue(shows(home, "02 Apr 26"));

        tapRowIn(home, "Rahul Rao", R.id.imgDownloadPrescription);
        // Expected path: Valnodor/<policy 10023456>/E-Consultation Prescription.pdf, under
        // external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "Valnodor/10023456/E-Consultation Prescription.pdf");
        waitUntil("the prescription file", file::exists);
        // ISO_8859_1 maps each byte to one char, so the binary PDF can be searched as text without
        // decode failures.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Cetirizine 10 mg at night for 5 days."));
    }

    @Test
    public void phoneConsultationCallsTheDoctorLine() {
        Activity home = eConsultation("9876543210");
        tap(home, R.id.parent_id1);
        waitForScreen(home, EConsultationSelectMemberFragment.class);
        tapRow(home, "Rahul Rao");
        tap(home, R.id.tvContact1);

        // The contact tap must start a dial intent, not a call, to the doctor line.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-102-4488", dial.getDataString());
        // The server record arrives asynchronously, so the test waits for the first entry before
        // reading it. Rahul's calls are expected under CUST1002.
        waitUntil("the call request", () -> !StubServer.state().all("econ_calls").isEmpty());
        List<JsonObject> calls = StubServer.state().all("econ_calls");
        assertEquals("CUST1002", Json.str(calls.get(0), "customer_id"));
        assertEquals("Rahul Rao", Json.str(calls.get(0), "customer_name"));
    }

    @Test
    public void videoConsultationOpensTheDoctorsLink() {
        // The stub's home config is changed before the screen opens, so the vendor setting is
        // already in place when the screen reads it.
        StubServer.state().object("home_configs").getAsJsonObject("RP").getAsJsonObject("items")
                .addProperty("is_EConsultation_Vendor", "GET VISIT");
        Activity home = eConsultation("9876543210");
        waitForScreen(home, GetVisitMobileNumFragment.class);
        type(home, R.id.edMobleNumber, "9876543210");
        tap(home, R.id.chckbox);
        tap(home, R.id.btnSubmit);
        waitForText(home, "A doctor will join the video call shortly.");
        tap(home, R.id.btnOK);

        // The visit is looked up by the policyholder's customer id, CUST1001.
        JsonObject visit = StubServer.state().find("econ_visits", "customer_id", "CUST1001");
        assertEquals("9876543210", Json.str(visit, "phone"));
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(IntiateSdk.class.getName(), video.getComponent().getClassName());
        // The video URL must carry the session value the server stored, so the app passes the
        // server's session through unchanged.
        assertTrue(video.getStringExtra(IntiateSdk.EXTRA_URL).endsWith("/pages/video-consultation?session=" + Json.str(visit, "session")));

        // the number the doctor calls is changed later; the server keeps the new one
        tap(home, R.id.tvChangeMobileNumber);
        type(home, R.id.etMobile, "9123400000");
        tap(home, R.id.chckbox_agree);
        tap(home, R.id.btnSubmitPopUp);
        // contentEquals compares the field's CharSequence directly, without calling toString.
        waitUntil("the new number shown", () -> "9123400000".contentEquals(((TextView) view(home, R.id.edMobleNumber)).getText()));
        // Rereads the same visit object found above. This passes only if the server updates that
        // stored record in place.
        assertEquals("9123400000", Json.str(visit, "phone"));
        assertEquals("Mobile number updated", latestToast());
    }
}
