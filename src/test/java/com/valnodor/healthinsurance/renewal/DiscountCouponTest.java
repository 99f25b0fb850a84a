/*
 * Runs a member's Discount Connect flow: a coupon for a family member, searched by state, city and
 * a picked centre. openAndheriFamilyClinicResults reaches the results for Rahul at Andheri Family
 * Clinic, and each test starts from there. The tests check three things: a coupon download writes
 * a PDF holding the server's coupon text and a rating reaches the server, an edited centre name
 * needs a new pick, and results past the second page load on scrolling. The stub server's
 * "dc_coupons", "ratings" and "dc_listings" collections are read, or filled beforehand, to check
 * what the app sends and receives.
 */
package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.DiscountConnectItemInfoFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.DiscountConnectSearchFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** A discount centre found by state, city and name gives a coupon to download, and takes a rating. */
public class DiscountCouponTest extends RenewalTestSupport {

    @Test
    public void couponDownloadsAndRatingIsKept() throws Exception {
        // Storage permissions are granted first, so the download can write to external storage
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = openAndheriFamilyClinicResults();
        tapRow(home, "Dr. Meera Kulkarni");
        waitForScreen(home, DiscountConnectItemInfoFragment.class);
        assertTrue(shows(home, "12 S V Road, Andheri West, Mumbai"));

        tap(home, "Download coupon");
        // The file is written in the background, so its expected path is polled until it exists.
        File coupon = new File(Environment.getExternalStorageDirectory(), "Valnodor/10023456/DCL1.pdf");
        waitUntil("the coupon file", coupon::exists);
        List<JsonObject> coupons = StubServer.state().all("dc_coupons");
        assertEquals(1, coupons.size());
        assertEquals("Rahul Rao", coupons.get(0).get("member_name").getAsString());
        // ISO-8859-1 turns each byte into one character, so a binary PDF becomes a string without
        // replacement characters and can be searched as text.
        String pdf = new String(Files.readAllBytes(coupon.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // The coupon code is read from the server's stored record, so the check does not depend on
        // the code's value.
        assertTrue(pdf.contains(coupons.get(0).get("coupon_code").getAsString() + ": 20% off at Andheri Family Clinic for Rahul Rao"));

        ((RatingBar) view(home, R.id.fdci_rating)).setRating(4);
        tap(home, "Give feedback");
        // The feedback call is asynchronous, so the test waits until exactly one rating is stored.
        waitUntil("the rating on the server", () -> StubServer.state().all("ratings").size() == 1);
        JsonObject rating = StubServer.state().all("ratings").get(0);
        assertEquals(4, rating.get("rating").getAsInt());
        assertEquals("7001", rating.get("center_id").getAsString());
        // After feedback is sent, its button is no longer shown.
        assertTrue(!view(home, R.id.btn_apply_feedback).isShown());
    }

    @Test
    public void changedCentreNameNeedsANewPick() {
        Activity home = openAndheriFamilyClinicResults();

        // back on the search, the centre name is changed and no suggestion is picked for it
        home.onBackPressed();
        waitForScreen(home, DiscountConnectSearchFragment.class);
        // Typed text that replaces the picked centre without a suggestion tap is refused with a
        // toast, and the screen stays.
        type(home, R.id.atvDoctorCenter, "Andheri");
        tap(home, R.id.btnSearch);
        assertEquals("Please select doctor center name", latestToast());
        assertTrue(currentScreen(home) instanceof DiscountConnectSearchFragment);
    }

    @Test
    public void resultsPastTheSecondPageAreFetched() {
        // 25 more doctors at Andheri Family Clinic: 27 results, in pages of 11
        for (int i = 1; i <= 25; i++) {
            // 25 more listings at centre 7001 make 27 results; in pages of 11 that is 11, 22, then
            // 27 rows after three fetches.
            StubServer.state().add("dc_listings", Json.obj("listing_id", "L1" + i, "center_id", "7001", "service_id", "DS1",
                    "doctor_id", "D1" + i, "doctor_name", "Dr. Doctor " + i, "speciality_id", "SP1", "ailment_ids", "A1",
                    "discount", "10", "contact", "9820012345", "center_address", "12 S V Road, Andheri West, Mumbai",
                    "pin_code", "400058", "terms", "Valid on consultation fees only."));
        }
        Activity home = openAndheriFamilyClinicResults();

        RecyclerView results = view(home, R.id.fcsr_search_result_rv);
        // Each poll scrolls to the last row to ask for the next page, until the adapter holds all
        // 27.
        waitUntil("all 27 results", () -> {
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            return results.getAdapter().getItemCount() == 27;
        });
    }

    /** Asha's search for Rahul: Maharashtra, Mumbai, the picked centre Andheri Family Clinic, up to its results. */
    private static Activity openAndheriFamilyClinicResults() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "Discount Connect", "Generate Coupon Code");
        tapRow(home, "Rahul Rao");
        tap(home, R.id.btnNext);
        tap(home, R.id.relativeState);
        tapRow(home, "Maharashtra");
        pick(home, R.id.atvYourCity, "Mumbai");
        // pick then replaces this text with the first two letters, "An", and taps the full name
        // among the suggestions.
        type(home, R.id.atvDoctorCenter, "Andh");
        pick(home, R.id.atvDoctorCenter, "Andheri Family Clinic");
        // The discount line appears only once the centre's results have arrived.
        waitForText(home, "Discount: 20% OFF");
        return home;
    }
}
