/*
 * Walks the name-rectification flow from the dashboard's self help to the first-name or the
 * middle/last-name screen, supplies a document through the storage picker, and checks what the
 * stub server records. scan writes real JPEG files to the app's cache dir. pick answers the
 * picker's start-for-result with a given intent instead of a real file chooser. Cases sent online
 * are found in the stub server's self_help_cases by case type and matched to the case id shown on
 * screen; the offline case checks only the toast and the loader dialog.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationTabSelectionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationUpdateFirstNameFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationUpdateMiddleLastNameFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A member asks to correct a member's last name from the dashboard's self help; the change needs a
 * document, sent with the request, which gets a case id.
 */
public class NameRectificationTest extends StartTestSupport {

    @Test
    public void lastNameCorrectionOpensACaseWithItsDocument() throws Exception {
        File passport = scan("passport.jpg");
        Activity home = openNameScreen("Edit middle or last name", NameRectificationUpdateMiddleLastNameFragment.class);
        lastNameRaohWithAPassport(home);
        pick(home, new Intent().setData(Uri.fromFile(passport)));
        // The upload item's label gets text only after the picked result has been handled, so
        // proceed waits for it.
        waitUntil("the chosen file", () -> ((TextView) onTop(home, R.id.tv_document_upload_item)).getText().length() > 0);
        tapOnTop(home, R.id.btn_proceed);

        waitForText(home, "Case ID: ");
        JsonObject c = StubServer.state().find("self_help_cases", "casetype", "Name Rectification");
        assertEquals("Rahul Raoh", c.getAsJsonObject("details").get("new_name").getAsString());
        // The details hold the kept first name and the new last name joined by a space, and the
        // document entry reads file.
        assertEquals("file", c.getAsJsonObject("details").get("document").getAsString());
        // The case id shown must be the one the server stored, not just any case id.
        waitForText(home, "Case ID: " + c.get("caseID").getAsString());
    }

    @Test
    public void firstNameSentOfflineLeavesTheScreenUsable() throws Exception {
        File passport = scan("passport.jpg");
        Activity home = openNameScreen("Edit first name", NameRectificationUpdateFirstNameFragment.class);
        typeOnTop(home, R.id.et_update_first_name, "Rahool");
        tapOnTop(home, R.id.btn_proceed);
        waitUntil("the document section", () -> onTop(home, R.id.layout_for_docs).isShown());
        tapOnTop(home, R.id.relativedocumentRequired);
        tapRow(home, "Passport");
        pick(home, new Intent().setData(Uri.fromFile(passport)));
        waitUntil("the chosen file", () -> ((TextView) onTop(home, R.id.tv_document_upload_item)).getText().length() > 0);

        // Clearing the active network makes the device report no connection, so proceed must stop
        // locally with a toast.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapOnTop(home, R.id.btn_proceed);
        assertEquals("No internet connection available", latestToast());
        // the loader is gone, the screen is not blocked
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void severalPickedFilesSendTheLastOne() throws Exception {
        File aadhaar = scan("aadhaar.jpg");
        File passport = scan("passport.jpg");
        Activity home = openNameScreen("Edit middle or last name", NameRectificationUpdateMiddleLastNameFragment.class);
        lastNameRaohWithAPassport(home);

        // the picker allows several files: they come back as clip data only
        ClipData files = ClipData.newRawUri("", Uri.fromFile(aadhaar));
        // Two items in order, the first file and then the second; the label must end on
        // passport.jpg, the last one.
        files.addItem(new ClipData.Item(Uri.fromFile(passport)));
        Intent picked = new Intent();
        picked.setClipData(files);
        pick(home, picked);
        // The whole label is compared, so a label still showing the first file keeps the wait
        // going.
        waitUntil("the chosen file", () -> "passport.jpg".contentEquals(((TextView) onTop(home, R.id.tv_document_upload_item)).getText()));
        tapOnTop(home, R.id.btn_proceed);

        waitForText(home, "Case ID: ");
        JsonObject c = StubServer.state().find("self_help_cases", "casetype", "Name Rectification");
        assertEquals("file", c.getAsJsonObject("details").get("document").getAsString());
    }

    private static File scan(String name) throws Exception {
        // Storage permissions are granted up front so a permission check on the upload path
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 60 by 40 bitmap compressed as JPEG at quality 90 gives a small, real image file.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Logs in and opens the name screen of Rahul Rao behind the tab's words. */
    private static Activity openNameScreen(String tab, Class<? extends androidx.fragment.app.Fragment> screen) {
        // Logs in with the holder's mobile; the member rows and tabs below come from the stub
        // server's data for that login.
        Activity home = loginAndOpenHome("9876543210");
        scrollListTo(home, R.id.fh_home_rv, "Policy Related Services");
        tapRow(home, "Policy Related Services");
        scrollListTo(home, R.id.fh_home_rv, "Update My\nDetails");
        tapRow(home, "Update My\nDetails");
        waitForScreen(home, SelfUpdateDetailsFragment.class);
        tapOnTop(home, R.id.fud_edit_rectification_of_name);
        waitForScreen(home, NameRectificationSelectMemberFragment.class);
        tapRow(home, "Rahul Rao");
        waitForScreen(home, NameRectificationTabSelectionFragment.class);
        // The tab is chosen by its shown words, so screen must be the fragment that tab opens or
        // waitForScreen will not find it.
        tap(home, tab);
        waitForScreen(home, screen);
        return home;
    }

    /** Asks for the last name Raoh; a last name needs a document, and Passport is its type. */
    private static void lastNameRaohWithAPassport(Activity home) {
        tapOnTop(home, R.id.relativeCategory);
        tapRow(home, "Last Name");
        typeOnTop(home, R.id.et_last_name, "Raoh");
        tapOnTop(home, R.id.btn_proceed);

        // a last name needs a document: the upload section opens and the request goes with the file
        waitUntil("the document section", () -> onTop(home, R.id.layout_for_docs).isShown());
        // the arrow opens and closes the list of document types
        tapOnTop(home, R.id.iv_doc_arrow);
        // The first tap may close a list that was already open, so a second tap reopens it when
        // Passport is not shown.
        if (!shows(home, "Passport")) tapOnTop(home, R.id.iv_doc_arrow);
        tapRow(home, "Passport");
    }

    /** Uploads from storage: the picker's result is the given one. */
    private static void pick(Activity home, Intent result) {
        tap(home, "Upload document");
        tap(home, "Choose from Storage");
        // The app starts the picker for a result; taking that intent and feeding back RESULT_OK
        // with the given data replays the user's choice.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // settle lets the result handler run before the caller checks the label.
        settle();
    }
}
