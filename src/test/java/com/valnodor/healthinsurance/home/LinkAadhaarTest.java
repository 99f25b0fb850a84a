/*
 * Fills the Link Aadhaar form reached from the drawer and checks the stub server's aadhaar_links
 * store. A name on the policy creates one link for the customer and shows a message naming the
 * number's last four digits. Any other name creates none.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.LinkAadhaarFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** The user links an Aadhaar number to her policy from the drawer; a wrong name is refused. */
public class LinkAadhaarTest extends HomeTestSupport {

    @Test
    public void userLinksHerAadhaar() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Link Aadhaar");
        waitForScreen(home, LinkAadhaarFragment.class);

        type(home, R.id.fla_aadhaar_number, "234567890123");
        type(home, R.id.fla_name, "Asha Rao");
        tap(home, "Submit");

        // The message shows only the last four digits of 234567890123, which are 0123, together
        // with the current policy 10023456.
        waitForText(home, "ending 0123 has been linked to policy 10023456");
        assertEquals(1, StubServer.state().all("aadhaar_links").size());
        assertEquals("CUST1001", StubServer.state().all("aadhaar_links").get(0).get("customer_id").getAsString());
    }

    @Test
    public void aNameNotOnThePolicyIsRefused() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Link Aadhaar");
        waitForScreen(home, LinkAadhaarFragment.class);

        type(home, R.id.fla_aadhaar_number, "234567890123");
        type(home, R.id.fla_name, "Someone Else");
        tap(home, "Submit");
        // With no visible reply to wait for, the test waits until the update_aadhar request has
        // reached the server, then settles so that the empty store reflects the answer.
        waitUntil("the reply", () -> StubServer.requests().stream().anyMatch(r -> r.contains("update_aadhar")));
        settle();

        assertTrue(StubServer.state().all("aadhaar_links").isEmpty());
    }
}
