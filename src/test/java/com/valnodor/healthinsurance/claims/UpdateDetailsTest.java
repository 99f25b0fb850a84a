/*
 * Exercises the update details screen for each kind of change and checks what the stub server
 * records. E-mail and mobile changes complete at once, while nominee, date of birth and PAN
 * changes open a case with a TAT. Each test opens the screen for one user, fills the fields, taps
 * apply and reads the single case through onlyCase and its details object. The date of birth tests
 * share one helper that allows storage and another that attaches a passport photo as proof. Other
 * tests check the date picker's year list, how picked proof files are handled, and a holder
 * changing a member's login number.
 */
package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MemberContactDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.OpenBitmapsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** E-mail, mobile (and its endorsement), nominee, date of birth and PAN changes; a member's own number. */
public class UpdateDetailsTest extends ClaimsTestSupport {

    /**
     * Returns the nested object that holds the changed fields of a case.
     */
    private static JsonObject details(JsonObject request) {
        return request.getAsJsonObject("details");
    }

    /** Asha's date of birth change request, with storage allowed for its proof. */
    private static Activity openDateOfBirthRequest() {
        // Storage is allowed before the screen opens, because the proof is read from device
        // storage.
        allowStorage();
        Activity home = openUpdateDetails("9876543210");
        tap(home, R.id.fud_edit_dob);
        waitForScreen(home, UpdateDetailsRequestFragment.class);
        return home;
    }

    /** A passport as the proof: a photo chosen from storage. */
    private static void attachPassportPhoto(Activity home) throws IOException {
        // The document type is chosen from rvDocType before the upload button is used.
        tap(home, R.id.iv_doc_arrow);
        tapListRow(home, R.id.rvDocType, "Passport");
        tap(home, R.id.img_upload_button);
        tap(home, "Choose from Storage");
        chooseFile(home, devicePhoto("passport.jpg"));
    }

    @Test
    public void emailChangeIsDoneAtOnce() {
        Activity home = openUpdateDetails("9876543210");
        tap(home, R.id.fud_edit_email_id);
        type(home, R.id.fudr_edittext_email_id, "asha.rao@example.org");
        type(home, R.id.fudr_edittext_retype_email_id, "asha.rao@example.org");
        tap(home, R.id.fcar_apply_btn);
        waitForText(home, "Change of Email is done.");
        // An e-mail change writes straight to the user record, yet a case of type Change of Email
        // is still stored.
        assertEquals("asha.rao@example.org", Json.str(StubServer.state().user("9876543210"), "email"));
        assertEquals("Change of Email", Json.str(onlyCase(), "casetype"));
    }

    @Test
    public void mobileChangeGivesAnEndorsementToDownload() throws Exception {
        allowStorage();
        Activity home = openUpdateDetails("9876543210");
        tap(home, R.id.fud_edit_mobile_no);
        type(home, R.id.fudr_edittext_mobile_no, "9000033333");
        tap(home, R.id.fcar_apply_btn);
        waitForText(home, "Change of Mobile Number is done.");
        // The OK on the confirmation leads to the endorsement PDF. That PDF must carry the
        // server's case id and the new number.
        tap(home, R.id.apbrm_ok_btn);
        String endorsement = downloaded("UpdateDetails.pdf");
        assertTrue(endorsement.contains("Case id: " + Json.str(onlyCase(), "caseID")));
        assertTrue(endorsement.contains("New value: 9000033333"));
    }

    @Test
    public void nomineeChangeOpensARequest() {
        Activity home = openUpdateDetails("9876543210");
        tap(home, R.id.fud_edit_nominee_details);
        type(home, R.id.fcar_edittext_nominee_name, "Rahul Rao");
        tap(home, R.id.relativeRelation);
        tapListRow(home, R.id.rvRelationship, "Husband");
        tap(home, R.id.ctv_nomineeAge);
        tap(home, R.id.fcar_apply_btn);
        JsonObject request = onlyCase();
        assertEquals("Change of Nominee", Json.str(request, "casetype"));
        // The relation picked as "Husband" is sent as the code "02". Only the first word of the
        // typed name, "Rahul", goes into newFirstName.
        assertEquals("02", Json.str(details(request), "newRelation"));
        assertEquals("Rahul", Json.str(details(request), "newFirstName"));
        waitForText(home, "Case ID: " + Json.str(request, "caseID") + "\nTAT: 7 days");
    }

    @Test
    public void dateOfBirthChangeSendsItsProof() throws Exception {
        Activity home = openDateOfBirthRequest();
        tap(home, R.id.tvChangeMemberDob);
        // Calendar.APRIL is month 3, counting from zero, so the day picked is 21 April 1985 and
        // the server must receive 1985-04-21.
        pickDay(home, new GregorianCalendar(1985, Calendar.APRIL, 21));
        attachPassportPhoto(home);
        tap(home, R.id.fcar_apply_btn);
        JsonObject request = onlyCase();
        assertEquals("Change of Date of Birth", Json.str(request, "casetype"));
        assertEquals("1985-04-21", Json.str(details(request), "newDOB"));
        // A proof_bytes value above zero shows that the photo's content reached the server, not
        // just its name.
        assertTrue(details(request).get("proof_bytes").getAsInt() > 0);
        waitForText(home, "Case ID: " + Json.str(request, "caseID") + "\nTAT: 10 days");
    }

    /** The picker's year list, opened on a past birth year, goes on from this year to the next. */
    @Test
    public void dateOfBirthYearListRunsOnFromThisYear() {
        Activity home = openDateOfBirthRequest();
        tap(home, R.id.tvChangeMemberDob);
        // The calendar dialog does not appear at once, so each check first idles the main looper
        // by 100 ms and then looks for it.
        waitUntil("the calendar", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return inDialog(CalendarView.class) != null;
        });
        settle();
        View picker = inDialog(CalendarView.class).getRootView();
        // Tapping the year label swaps the month view for the year list.
        click(picker.findViewById(R.id.tvYear));
        settle();
        RecyclerView years = picker.findViewById(R.id.rvYears);
        // Position 101 is expected to hold next year. The test scrolls there first because a
        // RecyclerView only creates holders for rows near the visible ones, so
        // findViewHolderForAdapterPosition would otherwise find nothing.
        years.scrollToPosition(101);
        settle();
        TextView afterThisYear = years.findViewHolderForAdapterPosition(101).itemView.findViewById(R.id.textView);
        // The expected year is computed from the current clock, so the test holds in any year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), afterThisYear.getText().toString());
    }

    @Test
    public void proofPickedBeforeAnUnsupportedFileStillPreviews() throws Exception {
        Activity home = openDateOfBirthRequest();
        attachPassportPhoto(home);
        tap(home, R.id.img_upload_button);
        tap(home, "Choose from Storage");
        // The unsupported file is picked after a valid photo. The toast must reject it, and the
        // earlier photo must still open in the preview.
        chooseFile(home, deviceFile("passport.docx", 2000));
        assertEquals("This file type is not supported. Please choose an image or PDF file.", latestToast());
        tap(home, R.id.preview);
        waitForScreen(home, OpenBitmapsFragment.class);
    }

    @Test
    public void severalPickedProofsSendTheLast() throws Exception {
        Activity home = openDateOfBirthRequest();
        tap(home, R.id.tvChangeMemberDob);
        pickDay(home, new GregorianCalendar(1985, Calendar.APRIL, 21));
        tap(home, R.id.iv_doc_arrow);
        tapListRow(home, R.id.rvDocType, "Passport");
        tap(home, R.id.img_upload_button);
        tap(home, "Choose from Storage");
        // the picker allows several files: they come back as clip data only
        ClipData files = ClipData.newRawUri("", Uri.fromFile(devicePhoto("birth-certificate.jpg")));
        files.addItem(new ClipData.Item(Uri.fromFile(devicePhoto("passport.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(files);
        // The result goes back to the picker request that the screen started, matched by that
        // request's intent.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        settle();
        // Of the two files, the last one (passport.jpg) is shown and sent.
        assertEquals("passport.jpg", ((TextView) view(home, R.id.tv_document_upload_item)).getText().toString());
        tap(home, R.id.preview);
        tap(home, R.id.fcar_apply_btn);
        assertTrue(details(onlyCase()).get("proof_bytes").getAsInt() > 0);
    }

    @Test
    public void panUpdateSendsTheCard() throws Exception {
        allowStorage();
        Activity home = openUpdateDetails("9876543210");
        tap(home, R.id.fud_edit_pan_number);
        type(home, R.id.fcar_edittext_newpancard, "ABCPR1234K");
        // The PAN card uses its own upload button and needs no document type.
        tap(home, R.id.img_pancard_upload_button);
        tap(home, "Choose from Storage");
        chooseFile(home, devicePhoto("pan.jpg"));
        tap(home, R.id.fcar_apply_btn);
        JsonObject request = onlyCase();
        assertEquals("Update of PAN", Json.str(request, "casetype"));
        assertEquals("ABCPR1234K", Json.str(details(request), "newPAN"));
        assertTrue(details(request).get("proof_bytes").getAsInt() > 0);
        waitForText(home, "Case ID: " + Json.str(request, "caseID") + "\nTAT: 5 days");
    }

    @Test
    public void memberOwnNumberIsChanged() {
        // Meera Nair, holder of policy 30045679 (the one her home opens on), changes the number her member Lata Nair logs in with
        Activity home = openUpdateDetails("9988776655");
        // The member contact entry is tapped only once it is shown, so the test waits for it
        // first.
        waitUntil("member contact details", () -> view(home, R.id.fud_edit_member_contact_details).isShown());
        tap(home, R.id.fud_edit_member_contact_details);
        waitForScreen(home, MemberContactDetailsFragment.class);
        // The member's row is found by the number that member currently logs in with.
        tapRow(home, "9000044444");
        waitForScreen(home, UpdateDetailsRequestFragment.class);
        type(home, R.id.fudr_edittext_mobile_no, "9000055555");
        tap(home, R.id.fcar_apply_btn);
        waitForText(home, "The mobile number of Lata Nair has been changed to 9000055555.");
        // The member_logins record for CUST3002 must hold the new number, which shows that the
        // member's own login changed and not the holder's.
        assertEquals("9000055555", Json.str(StubServer.state().find("member_logins", "customer_id", "CUST3002"), "mobile"));
    }
}
