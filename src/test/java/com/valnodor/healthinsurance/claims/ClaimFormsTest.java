package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.eclaim.EClaimsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.NewMyDownloadsFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** C14, C7: My documents lists the forms; a claim form is sent to the user's e-mail. */
public class ClaimFormsTest extends ClaimsTestSupport {

    @Test
    public void claimFormIsSentByEmail() {
        Activity home = loginAndOpenHome("9876543210");
        tapRow(home, "My documents");
        waitForScreen(home, NewMyDownloadsFragment.class);
        tapRow(home, "Forms");
        waitForScreen(home, EClaimsFragment.class);
        tapRow(home, "Claim Form - Part A");
        tapInRow(home, "Claim Form - Part A", R.id.sendEmail);
        tap(home, R.id.btnSubmit);
        String sent = "The claim form has been sent to asha.rao@example.com.";
        waitUntil("the sent toast", () -> sent.equals(latestToast()));
        JsonObject mail = StubServer.state().all("sent_mails").get(0);
        assertEquals("Claim Form - Part A", Json.str(mail, "subject"));
    }
}
