/*
 * Exercises the existing-appointments list in two ways: it cancels a seeded pending appointment
 * through the reason dialog, and it downloads a completed appointment's blood report, which the
 * app only gives after a rating dialog. Storage permission is either granted up front or granted
 * only when the app asks, and in that case the grant is handed to the activity directly. The last
 * test restores the activity while the rating dialog is open and expects no dialog to be left.
 * Each check reads the stub server's stored records or the views on screen.
 */
package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;


/**
 * A booked check-up shows in existing appointments; cancelled with a reason it shows cancelled. A
 * completed one's report is downloaded after the feedback asked for first.
 */
public class CancelAppointmentTest extends CheckupTestSupport {

    @Test
    public void bookedAppointmentIsListedAndCancelledWithAReason() {
        seedCentreAppointment("HCK0950", 4);

        Activity home = openCheckupTile("Existing\nAppointments");
        // rowOf climbs to the list row, so tapIn searches only this appointment's row and cannot
        // tap another row's cancel button.
        View row = rowOf(waitForText(home, "HCK0950"));
        tapIn(row, "Cancel appointment");

        giveReason(home, "Booked by mistake");

        // Waits for the cancel request before reading the stored record; a read made earlier would
        // still find it pending.
        waitForCall("reschedule_cancel_appointment");
        JsonObject cancelled = StubServer.state().find("hck_appointments", "appointment_id", "HCK0950");
        assertEquals("cancelled", Json.str(cancelled, "appointment_status"));
        assertEquals("Booked by mistake", Json.str(cancelled, "cancel_reason"));
        waitForToast("Your appointment HCK0950 is cancelled.");
        // the list reloads and shows the appointment cancelled
        waitUntil("HCK0950 shown cancelled", () -> shows(home, "HCK0950")
                && "Cancelled".contentEquals(((TextView) rowOf(findText(home, "HCK0950")).findViewById(R.id.iea_status)).getText()));
    }

    @Test
    public void completedAppointmentsReportIsDownloadedAfterFeedback() throws Exception {
        // Granting both storage permissions first lets the download run straight after the
        // feedback, with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = openCheckupTile("Existing\nAppointments");
        // This test does not seed HCK0901, so it must already be in the stub server's data for
        // this login.
        Button blood = rowOf(waitForText(home, "HCK0901")).findViewById(R.id.btn_blood_reports);
        assertTrue(blood.isShown());
        assertEquals("Download blood report", blood.getText().toString());
        tapIn(rowOf(blood), "Download blood report");

        // the feedback asked before the report: five stars, then the thank-you
        waitUntil("the rating dialog", () -> inDialog(RatingBar.class) != null);
        inDialog(RatingBar.class).setRating(5);
        tapRow(home, "Submit");
        waitForText(home, "Thank you!");
        tapRow(home, "OK");

        String pdf = downloaded("Appointment_HCK0901.pdf");
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Blood report"));
        assertTrue(pdf.contains("Appointment HCK0901 on 12-Jan-2026 at Sunrise Diagnostics"));
        assertTrue(pdf.contains("Member: Asha Rao"));
        // The stored rating is the five stars set on the RatingBar above.
        assertEquals(5, StubServer.state().all("ratings").get(0).get("rating").getAsInt());
    }

    @Test
    public void reportAskedForWithoutStorageIsDownloadedOnceAllowed() throws Exception {
        // Unlike the test above, no permission is granted here, so the download has to wait for
        // the app's own request.
        Activity home = openCheckupTile("Existing\nAppointments");
        tapIn(rowOf(waitForText(home, "HCK0901")), "Download blood report");
        waitUntil("the rating dialog", () -> inDialog(RatingBar.class) != null);
        inDialog(RatingBar.class).setRating(5);
        tapRow(home, "Submit");
        waitForText(home, "Thank you!");
        tapRow(home, "OK");

        // the app asks for storage now, and the user allows it
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Calling onRequestPermissionsResult directly skips the framework's delivery step, so the
        // activity's pending-request flag is cleared by reflection, as that step would clear it.
        Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
        pending.setAccessible(true);
        pending.setBoolean(home, false);
        // Delivers the grant with the request's own code and permissions, and every result is
        // PERMISSION_GRANTED.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        settle();

        assertTrue(downloaded("Appointment_HCK0901.pdf").contains("Blood report"));
    }

    @Test
    public void noEmptyDialogStaysWhenTheAppIsRestoredOverTheRating() {
        Activity home = openCheckupTile("Existing\nAppointments");
        tapIn(rowOf(waitForText(home, "HCK0901")), "Download blood report");
        waitUntil("the rating dialog", () -> inDialog(RatingBar.class) != null);

        home = restore(home);
        // The lookup asks for any View in a shown dialog, so a dialog of any content, empty or
        // not, fails the test.
        assertNull("a dialog is left over the restored screen", inDialog(View.class));
    }
}
