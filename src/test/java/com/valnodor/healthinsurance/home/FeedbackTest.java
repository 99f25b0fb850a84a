/*
 * Sends feedback from the drawer and checks the first record in the stub server's feedbacks
 * collection. That record holds the query type in lower case along with the typed message.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.FeedbackFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** Feedback from the drawer reaches the server and the thank-you shows. */
public class FeedbackTest extends HomeTestSupport {

    @Test
    public void userSendsFeedback() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Feedback");
        waitForScreen(home, FeedbackFragment.class);
        // The test waits for the default query type so that the form has loaded before it types.
        waitForText(home, "Policy Related");

        type(home, R.id.etMessage, "The claim form was easy to find.");
        tap(home, "Submit");

        waitForText(home, "Thank you for writing to us");
        JsonObject sent = StubServer.state().all("feedbacks").get(0);
        // The screen shows "Policy Related", but the server receives the lower-case form.
        assertEquals("policy related", sent.get("query_type").getAsString());
        assertEquals("The claim form was easy to find.", sent.get("message").getAsString());
    }
}
