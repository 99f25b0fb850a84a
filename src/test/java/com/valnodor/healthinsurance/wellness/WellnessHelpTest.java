/*
 * Covers the wellness header menu: each test taps img_menu, picks an entry with tapMenuItem and
 * waits for its fragment. Results are checked on the screen and in the stub server's state, which
 * is read while holding its lock.
 */
package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.FAQFragment;
import com.valnodor.healthinsurance.enb.FragmentEnbHelp;
import com.valnodor.healthinsurance.enb.FragmentFAQAnswer;
import com.valnodor.healthinsurance.enb.FragmentTNC;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** The header menu's help query, FAQ and terms. */
public class WellnessHelpTest extends WellnessTestSupport {

    /**
     * Looks up the stored service request of type "wellness"; tooShortQueryIsNotSent relies on it
     * being null when none was stored.
     */
    private static JsonObject wellnessRequest() {
        synchronized (StubServer.state()) {
            return StubServer.state().find("service_requests", "request_type", "wellness");
        }
    }

    @Test
    public void sendsAHelpQuery() {
        Activity enb = openWellness();
        tap(enb, R.id.img_menu);
        tapMenuItem("Help");
        waitForEnbScreen(enb, FragmentEnbHelp.class);
        type(enb, R.id.edt_msg_desc, "When do my health coins expire?");
        tap(enb, R.id.btnhelp);
        // The thank-you text appears after the submit, so the stored request is read only once it
        // is shown.
        waitForText(enb, "Thank you");
        JsonObject request = wellnessRequest();
        assertNotNull(request);
        assertEquals("When do my health coins expire?", Json.str(request, "message"));
        // The confirmation quotes the request_id the server assigned, so the expected text is
        // built from the stored request.
        assertTrue(shows(enb, "Your request " + Json.str(request, "request_id") + " has been submitted."));
    }

    @Test
    public void tooShortQueryIsNotSent() {
        Activity enb = openWellness();
        tap(enb, R.id.img_menu);
        tapMenuItem("Help");
        waitForEnbScreen(enb, FragmentEnbHelp.class);
        // "Coins?" has 6 characters, below the 10-character minimum.
        type(enb, R.id.edt_msg_desc, "Coins?");
        tap(enb, R.id.btnhelp);
        assertEquals("Minimum 10 characters required", latestToast());
        assertEquals(null, wellnessRequest());
    }

    @Test
    public void faqAnswerCanBeMarkedHelpful() {
        Activity enb = openWellness();
        tap(enb, R.id.img_menu);
        tapMenuItem("FAQ");
        waitForEnbScreen(enb, FAQFragment.class);
        waitForText(enb, "What are health coins?");
        tapCard(enb, "What are health coins?");
        waitForEnbScreen(enb, FragmentFAQAnswer.class);
        assertTrue(shows(enb, "2 coins are worth 1 rupee"));
        tap(enb, R.id.txt_yes);
        // The vote is recorded in the background, so this polls the server state, under its lock,
        // for a vote on question Q1.
        waitUntil("the vote", () -> {
            synchronized (StubServer.state()) {
                return StubServer.state().find("wellness_faq_votes", "question_id", "Q1") != null;
            }
        });
    }

    @Test
    public void showsTheTerms() {
        Activity enb = openWellness();
        tap(enb, R.id.img_menu);
        tapMenuItem("Terms and conditions");
        waitForEnbScreen(enb, FragmentTNC.class);
        WebView web = view(enb, R.id.txt_tnc);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; it stays null
        // until the terms are loaded.
        waitUntil("the terms", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Wellness programme terms"));
    }
}
