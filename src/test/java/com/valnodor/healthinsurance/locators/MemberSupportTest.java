package com.valnodor.healthinsurance.locators;

import android.app.Activity;

import com.valnodor.healthinsurance.home.HomeTestSupport;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerServiceFragment;

import org.junit.Test;

/** A member opens the support hub from the drawer and sees the server's service tiles. */
public class MemberSupportTest extends HomeTestSupport {

    @Test
    public void memberSeesTheSupportHubTiles() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Customer Service");
        waitForScreen(home, CustomerServiceFragment.class);
        waitForText(home, "Track Your Claims");
        waitForText(home, "Branch Locator");
    }
}
