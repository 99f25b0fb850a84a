/*
 * Covers the members' stories: the list (FragmentWellnessBible), one story in full
 * (FragmentSeeMore), and writing one (FragmentUploadStory) with a photo from the camera or a
 * picked file. Posting is checked both in the stub server's stored stories and in the "My Story"
 * list, including a retry after a submit made without a network. writeStoryWithFile is shared by
 * the file tests and leaves the form filled, with the file attached and not yet submitted.
 */
package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.FragmentSeeMore;
import com.valnodor.healthinsurance.enb.FragmentUploadStory;
import com.valnodor.healthinsurance.enb.FragmentWellnessBible;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Reading the members' stories, one story in full, and posting one's own. */
public class WellnessStoriesTest extends WellnessTestSupport {

    @Test
    public void readsPublishedStoriesAndOneInFull() {
        Activity enb = openWellness();
        tap(enb, R.id.btn_checkout);
        waitForEnbScreen(enb, FragmentWellnessBible.class);
        waitForText(enb, "My first 10K");
        assertTrue(shows(enb, "Stairs, not lifts"));
        // a story still under review is not published
        assertFalse(shows(enb, "Yoga mornings"));

        tapCard(enb, "My first 10K");
        waitForEnbScreen(enb, FragmentSeeMore.class);
        waitForText(enb, "last Sunday I finally walked ten kilometres without stopping.");
        // The full view also shows the author's name.
        assertTrue(shows(enb, "Meera Iyer"));
    }

    @Test
    public void postedStoryAppearsInMyStory() {
        installCamera();
        Activity enb = openWellness();
        tap(enb, R.id.btn_checkout);
        waitForEnbScreen(enb, FragmentWellnessBible.class);
        tap(enb, "+ Write a story");
        waitForEnbScreen(enb, FragmentUploadStory.class);

        type(enb, R.id.edt_story_title, "Cycling to work");
        type(enb, R.id.edt_story_desc, "I cycle the eight kilometres to the office three days a week.");
        tap(enb, R.id.rl_upload_file);
        // Answers the upload's choice dialog with the camera item and returns a generated bitmap.
        takePhoto(enb);
        tap(enb, R.id.rl_btn);
        waitForText(enb, "Your story has been submitted. It will be published after review.");
        List<JsonObject> mine;
        synchronized (StubServer.state()) {
            // Reads this customer's stories under the state lock. A single entry shows the submit
            // stored the story once.
            mine = StubServer.state().filter("wellness_stories", "customer_id", ASHA);
        }
        assertEquals(1, mine.size());
        // A newly posted story is stored as PENDING and PRIVATE, which is why it shows only under
        // My Story and not in the published list.
        assertEquals("PENDING", Json.str(mine.get(0), "status"));
        assertEquals("PRIVATE", Json.str(mine.get(0), "story_type"));

        // Dismissing the confirmation returns to the story list.
        tap(enb, "OK");
        waitForEnbScreen(enb, FragmentWellnessBible.class);
        tapCard(enb, "My Story");
        waitForText(enb, "Cycling to work");
        // The stored PENDING status is shown as "Pending".
        assertTrue(shows(enb, "Pending"));
    }

    @Test
    public void storyWithoutTitleIsRefused() {
        Activity enb = openWellness();
        tap(enb, R.id.btn_wellness);
        waitForEnbScreen(enb, FragmentUploadStory.class);
        type(enb, R.id.edt_story_desc, "A story with no title.");
        tap(enb, R.id.rl_btn);
        assertEquals("Please add story title", latestToast());
        synchronized (StubServer.state()) {
            assertTrue(StubServer.state().filter("wellness_stories", "customer_id", ASHA).isEmpty());
        }
    }

    /** Opens Write a story, fills it in and attaches a photo picked from the phone's files. */
    private static Activity writeStoryWithFile() throws IOException {
        // Writes a real 60 x 40 JPEG into the cache directory, so the Uri returned from the picker
        // points at a readable file named walk.jpg.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity enb = openWellness();
        tap(enb, R.id.btn_wellness);
        waitForEnbScreen(enb, FragmentUploadStory.class);
        type(enb, R.id.edt_story_title, "Cycling to work");
        type(enb, R.id.edt_story_desc, "I cycle the eight kilometres to the office three days a week.");
        tap(enb, R.id.rl_upload_file);
        // Picks the file option of the upload dialog instead of the camera.
        tapDialogItem(enb.getString(R.string.action_select_a_file));
        ShadowActivity shadow = shadowOf(enb);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every
        // requested permission is answered as granted.
        enb.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        settle();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // Returns the file Uri as the picker's result, as a file chooser would.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        return enb;
    }

    @Test
    public void pickedFileNameIsShown() throws IOException {
        Activity enb = writeStoryWithFile();
        // The picked file's name stands in the form as proof that it was attached.
        assertTrue(shows(enb, "walk.jpg"));
    }

    @Test
    public void storySentOfflineIsSentAgainOnline() throws IOException {
        Activity enb = writeStoryWithFile();
        ConnectivityManager connectivity = (ConnectivityManager) enb.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored for the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the app takes the phone as offline, so the submit stops at the
        // toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(enb, R.id.rl_btn);
        assertEquals("No internet connection available", latestToast());
        // the loader is gone, the screen is not blocked
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The form keeps its title, text and file, so the same tap now sends the story.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        tap(enb, R.id.rl_btn);
        waitForText(enb, "Your story has been submitted. It will be published after review.");
    }

    /** Asha's story created at half past noon shows its time as PM in My Story and in full. */
    @Test
    public void storyCreatedAtNoonShowsItsTimeAsPm() {
        // Seeds a pending private story created at 12:30, the hour a 12-hour clock must show as
        // PM, not AM. Both timestamp fields carry the same moment.
        StubServer.state().add("wellness_stories", Json.obj("id", "S9", "customer_id", ASHA, "name", "Asha Rao",
                "story_name", "Lunch-hour walk", "story_desc", "A brisk walk after lunch.", "story_type", "PRIVATE",
                "status", "PENDING", "created_on", "20-Apr-2026 12:30:00", "created_at", "2026-04-20T12:30:00"));
        Activity enb = openWellness();
        tap(enb, R.id.btn_checkout);
        waitForEnbScreen(enb, FragmentWellnessBible.class);
        tapCard(enb, "My Story");
        waitForText(enb, "Lunch-hour walk");
        // The My Story list shows only the time.
        assertTrue(shows(enb, "12:30 PM"));
        tapCard(enb, "Lunch-hour walk");
        waitForEnbScreen(enb, FragmentSeeMore.class);
        // The full view shows the time, then the date, separated by a bar.
        assertTrue(shows(enb, "12:30 PM | 20 Apr 2026"));
    }
}
