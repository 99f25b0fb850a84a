/*
 * Walks the avatar flow end to end. A 40 by 40 blue PNG is written to the cache and returned as
 * the gallery result, then passed through a real CropImageActivity whose result is fed back to
 * home. The test then checks the upload recorded by the stub server, the stored profile URL and
 * both avatar images. The second test goes from the drawer's My Profile to My Policy and taps
 * Health Card on the top screen to reach the policy download screen.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** A photo from the gallery, through the cropper, uploaded as the user's avatar; My Policy's documents. */
public class ProfilePhotoTest extends HomeTestSupport {

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any non-empty image will do; the quality value 100 is ignored for PNG, which is
            // lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity home = loginAndOpenHome("9123456780");

        tap(home, R.id.fmp_profile_image);
        tap(home, "Choose from Storage");
        Intent gallery = shadowOf(home).getNextStartedActivity();
        // No gallery really runs, so its answer is handed back as the result of the intent home
        // fired, carrying the photo's file URI.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        Intent crop = shadowOf(home).getNextStartedActivity();
        // The crop intent is run in a real CropImageActivity, and its result code and intent are
        // relayed to home as if the cropper had returned.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        waitUntil("the upload", () -> !StubServer.state().all("profile_uploads").isEmpty());
        JsonObject upload = StubServer.state().all("profile_uploads").get(0);
        assertTrue(upload.get("size").getAsInt() > 0);
        // The stored path holds a ${server} placeholder, which is replaced with the stub server's
        // local address so it can be compared with the full URL the app stores.
        String path = upload.get("path").getAsString().replace("${server}", "http://127.0.0.1:18765");
        waitUntil("the stored picture", () -> path.equals(LocalStorage.getInstance(home).getProfileUrl()));
        assertEquals(path, StubServer.state().user("9123456780").get("profile_picture_path").getAsString()
                .replace("${server}", "http://127.0.0.1:18765"));
        // both avatars (header and drawer) load the new picture; the image loader batches its
        // results on a short timer, so the clock moves on while waiting
        waitUntil("the avatars", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return loaded(view(home, R.id.fmp_profile_image)) && loaded(view(home, R.id.ad_profile_image));
        });
    }

    @Test
    public void myPolicyOffersTheHealthCard() {
        Activity home = loginAndOpenHome("9876543210");
        openDrawer(home);
        tap(home, R.id.ad_my_profile);
        waitForScreen(home, MyProfileFragment.class);
        tapRow(home, "My Policy");
        waitForScreen(home, MyPolicyFragment.class);
        tapOnTop(home, "Health Card");
        waitForScreen(home, SelfPolicyDownloadFragment.class);
    }

    private static boolean loaded(ImageView avatar) {
        // A drawable whose class is PicassoDrawable is taken as the sign that Picasso set the
        // picture in that view.
        return avatar.getDrawable() != null && avatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }
}
