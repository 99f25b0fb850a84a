/*
 * Logs in, logs out through the drawer's confirmation dialog, and checks both sides: the stub
 * server's session count drops from one to zero, and local storage loses its login flag, token and
 * policy number.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** A logged-in user logs out from the drawer; the session ends and the visitor home shows. */
public class LogoutTest extends StartTestSupport {

    @Test
    public void userLogsOutFromTheDrawer() {
        Activity home = loginAndOpenHome("9876543210");
        // One session here proves the login reached the server, so the later zero shows that
        // logout ended it.
        assertEquals(1, StubServer.sessions().count());

        tapDrawerItem(home, "Logout");
        assertTrue(shows(home, "Are you sure you want to logout?"));
        tap(home, "YES");

        waitForScreen(home, VisitorHomeFragment.class);
        assertEquals(0, StubServer.sessions().count());
        LocalStorage storage = LocalStorage.getInstance(home);
        assertFalse(storage.isLogin());
        assertNull(storage.getToken());
        assertNull(storage.getPolicyNumber());
    }
}
