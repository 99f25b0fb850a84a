/*
 * Checks navigation out of the dashboard and back again. Two tables pair a drawer title or a home
 * card tag with the fragment class it should open. Each test walks its table, triggers each entry,
 * and hands the expected class to opensAndGoesBack, which waits for that screen, presses back and
 * waits for HomeFragment again. Every row returns home before the next one, so all rows run in
 * order on one activity, and a screen that does not return home stops the rest of the table.
 */
package com.valnodor.healthinsurance.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.FeedbackFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.PackagesAndTestsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentQRFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdServicesAndBalanceListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.LinkAadhaarFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.NotificationListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs.GenericFaqMainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Each drawer entry and each home card tag opens its screen; back returns home. */
public class HomeRoutingTest extends HomeTestSupport {

    /**
     * Each row is a drawer row title and the fragment it should open; Help is handled separately
     * in the test because its FAQs entry needs a second tap.
     */
    private static final Object[][] DRAWER = {
            {"My Downloads", MyDownloadsFragment.class},
            {"Notifications", NotificationListFragment.class},
            {"Link Aadhaar", LinkAadhaarFragment.class},
            {"Feedback", FeedbackFragment.class},
    };

    /** Home card tags (what a card's item reports when tapped) and the screen each opens. */
    private static final Object[][] CARDS = {
            {"ba", BuyHealthCheckupFragment.class},
            {"ea", ExistingAppointmentNewFragment.class},
            {"mp", OpdPaymentQRFragment.class},
            {"snb", OpdServicesAndBalanceListFragment.class},
            {"th", OpdTransactionFragment.class},
            {"claim_intimation", OpdSelectMembersFragment.class},
            {"mr", MyRequestFragment.class},
            {"hck_faq", CAContentFragment.class},
            {"umd", SelfUpdateDetailsFragment.class},
            {"place_request", SelfDownloadsFragment.class},
            {"bpt", PackagesAndTestsFragment.class},
    };

    @Test
    public void homeCardsOpenTheirScreens() {
        Activity home = loginAndOpenHome("9876543210");
        for (Object[] row : CARDS) {
            // The card tap is simulated by passing the tag straight to HomeFragment's click
            // callback, so no card needs to be on screen. waitForScreen fetches the current
            // HomeFragment on each pass, after the previous row has gone back to it.
            waitForScreen(home, HomeFragment.class).onHomeOptionChildItemClick((String) row[0]);
            settle();
            opensAndGoesBack(home, (Class<?>) row[1]);
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        // Both storage permissions are granted on the application before home starts, so any
        // permission check made by the drawer's screens passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = loginAndOpenHome("9876543210");
        for (Object[] row : DRAWER) {
            tapDrawerItem(home, (String) row[0]);
            opensAndGoesBack(home, (Class<?>) row[1]);
        }
        // a child of the Help group
        tapDrawerItem(home, "Help");
        tapMenuRow(home, "FAQs");
        opensAndGoesBack(home, GenericFaqMainFragment.class);
    }

    /**
     * The cast from Class<?> is unchecked because the tables store classes as Object, so the
     * method suppresses that warning.
     */
    @SuppressWarnings("unchecked")
    private static void opensAndGoesBack(Activity home, Class<?> screen) {
        waitForScreen(home, (Class<? extends Fragment>) screen);
        // Back is pressed on the activity directly; settle lets the back navigation finish before
        // waiting for HomeFragment.
        home.onBackPressed();
        settle();
        waitForScreen(home, HomeFragment.class);
    }
}
