/*
 * Launches the app fresh through AppTestSupport and checks the two start paths. On a first start
 * the intro opens; with the first-installation flag set, the app goes straight to the visitor
 * home, filled from the stub server.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.valnodor.healthinsurance.AppTestSupport;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.intro.IntroductionActivity;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The first start shows the intro, Skip leads to the visitor home with the server's banners and tiles. */
public class StartTest extends AppTestSupport {

    @Test
    public void firstStartShowsTheIntroAndSkipOpensTheVisitorHome() {
        Activity intro = launchApp();

        assertTrue(intro instanceof IntroductionActivity);
        // Launching registers one visitor with the stub server before any screen is used.
        assertEquals(1, StubServer.state().all("visitors").size());
        ViewPager pages = view(intro, R.id.ViewPagerIntro);
        waitUntil("the intro pages", () -> pages.getAdapter() != null);
        assertEquals(4, pages.getAdapter().getCount());
        tap(intro, R.id.ivNext);
        // Next moves the pager from page 0 to page 1.
        assertEquals(1, pages.getCurrentItem());

        tap(intro, R.id.tvSkip);
        Activity onboard = follow(intro);
        assertTrue(onboard instanceof OnboardActivity);
        waitForScreen(onboard, VisitorHomeFragment.class);
        // Skip leaves the first-installation flag true, the same state the second test sets before
        // launch to start as a returning visitor.
        assertTrue(LocalStorage.getInstance(onboard).isFirstInstallation());
    }

    @Test
    public void returningVisitorSeesTheServersBannersAndTiles() {
        LocalStorage.getInstance(RuntimeEnvironment.getApplication()).setIsFirstInstallation(true);
        Activity onboard = launchApp();

        assertTrue(onboard instanceof OnboardActivity);
        waitForScreen(onboard, VisitorHomeFragment.class);
        // Waits for a tile's text before the other checks, since tiles and banners can fill in
        // after the screen appears.
        waitForText(onboard, "Customer Support");
        assertTrue(shows(onboard, "Network Locator"));
        assertTrue(shows(onboard, "Track Proposal Status"));
        ViewPager banners = view(onboard, R.id.viewPagerBanner);
        assertEquals(3, banners.getAdapter().getCount());
        assertTrue(shows(onboard, "Register now"));
    }
}
