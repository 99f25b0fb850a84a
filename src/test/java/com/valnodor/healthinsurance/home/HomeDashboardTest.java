/*
 * Checks the dashboard a user lands on right after loginAndOpenHome has stored the session and
 * policies. The test waits for the header name and the notification count to load, then checks the
 * toolbar policy number, the policy count and the address. Finally it opens the drawer and looks
 * for two of its entries.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;

import org.junit.Test;

/** The dashboard shows the logged-in user's policy, header, counts and drawer from the server. */
public class HomeDashboardTest extends HomeTestSupport {

    @Test
    public void dashboardShowsTheUsersPolicyAndCounts() {
        Activity home = loginAndOpenHome("9876543210");

        // Only the start of the header text is checked: anything after the comma after the name
        // may change without failing the test.
        waitUntil("the header name", () -> ((TextView) view(home, R.id.ihhn_profile_name)).getText().toString().startsWith("Asha Rao, "));
        waitUntil("the notification count", () -> "2".equals(((TextView) view(home, R.id.ihhn_notification_count)).getText().toString()));
        assertEquals("10023456", ((TextView) view(home, R.id.tvToolbarPolicyNumber)).getText().toString());
        assertEquals("1", ((TextView) view(home, R.id.ihn_policy_count)).getText().toString());
        assertEquals("12 Lake View Road, Pune, Maharashtra, 411001", ((TextView) view(home, R.id.ihhn_address)).getText().toString());
        // the drawer is built from side_menu_list
        openDrawer(home);
        // Waiting for one drawer row first means the menu has been built before the other title is
        // looked for without waiting.
        waitForText(home, "My Downloads");
        assertTrue(shows(home, "Network Locator"));
    }
}
