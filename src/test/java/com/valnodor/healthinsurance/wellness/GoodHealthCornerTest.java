/*
 * Drives the good health corner through the wellness screens and checks both what the stub server
 * stored and what the screen shows afterwards. Two tests upload a photo as proof: the first reads
 * the upload record from the stub's state, and the second checks that the tile's label comes back
 * after the thank-you dialog closes. The third test only checks which activity the assessment tile
 * starts.
 */
package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.ENBWebViewActivity;
import com.valnodor.healthinsurance.enb.GoodHealthCornerFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** The good health corner, a proof upload to earn coins, and the health risk assessment. */
public class GoodHealthCornerTest extends WellnessTestSupport {

    @Test
    public void uploadsACheckupReportForReview() {
        // The camera is set up before the wellness screens open, in both upload tests.
        installCamera();
        Activity enb = openWellness();
        tap(enb, "Explore more");
        waitForEnbScreen(enb, GoodHealthCornerFragment.class);
        waitForText(enb, "See where you stand");

        tap(enb, "Upload report");
        takePhoto(enb);
        waitForText(enb, "Thank you! Your document has been submitted for review.");
        JsonObject upload;
        // The stub's state is read while holding its lock, as every access to it in these tests
        // does.
        synchronized (StubServer.state()) {
            upload = StubServer.state().find("wellness_uploads", "customer_id", ASHA);
        }
        assertNotNull(upload);
        // The record for a report upload carries the membership title "hck" and stays PENDING
        // until it is reviewed.
        assertEquals("hck", Json.str(upload, "membership_title"));
        assertEquals("PENDING", Json.str(upload, "status"));
    }

    @Test
    public void membershipTileGetsItsOwnPlaceholderBackAfterAnUpload() {
        installCamera();
        Activity enb = openWellness();
        tap(enb, "Explore more");
        waitForEnbScreen(enb, GoodHealthCornerFragment.class);
        tap(enb, "Upload membership");
        takePhoto(enb);
        waitForText(enb, "Thank you! Your document has been submitted for review.");
        tap(enb, "OK");
        // After the dialog's OK, the membership tile must read its own label again, not text left
        // over from the upload.
        assertEquals("Upload membership", ((TextView) view(enb, R.id.txt_fit_upload_static)).getText().toString());
    }

    @Test
    public void opensTheHealthRiskAssessment() {
        Activity enb = openWellness();
        tap(enb, "Explore more");
        waitForEnbScreen(enb, GoodHealthCornerFragment.class);
        tap(enb, "Health risk assessment");
        // follow returns the activity that the tap started, which must be the web view activity.
        Activity hra = follow(enb);
        assertTrue(hra instanceof ENBWebViewActivity);
    }
}
