/*
 * Logs in the user who has two policies and picks the policy not shown in the toolbar from the
 * toolbar title's list. It then checks that the toolbar number changes, the count stays at two,
 * and the app asked the server for login_policy_details.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** A user with two policies switches from the toolbar's policy list; home reloads for it. */
public class SwitchPolicyTest extends HomeTestSupport {

    @Test
    public void userSwitchesToHerSecondPolicy() {
        Activity home = loginAndOpenHome("9988776655");
        TextView toolbarNumber = view(home, R.id.tvToolbarPolicyNumber);
        // Either policy may be shown first, so the target is whichever of 30045678 and 30045679 is
        // not the current one.
        String other = "30045678".equals(toolbarNumber.getText().toString()) ? "30045679" : "30045678";

        tap(home, R.id.tvToolbarTitle);
        tapRow(home, other);

        waitUntil("the second policy's number", () -> other.equals(toolbarNumber.getText().toString()));
        assertEquals("2", ((TextView) view(home, R.id.ihn_policy_count)).getText().toString());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("login_policy_details")));
    }
}
