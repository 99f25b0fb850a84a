/*
 * Checks the network locator for a visitor: hospitals found by state and city, hospitals near a
 * faked GPS fix in distance order, OPD centres found by city, and a search refused when no city is
 * given. openLocator reaches the locator from the visitor home and picks a network type.
 * resultName reads one result's name by its position in the list. The near-me test grants
 * permission, enables GPS and sets a last known location before the app starts, so the app can
 * read that fix when "Locate me" is tapped.
 */
package com.valnodor.healthinsurance.locators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorSearchResultFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A visitor finds network hospitals and OPD centres. */
public class HospitalLocatorTest extends LocatorTestSupport {

    private static Activity openLocator(String network) {
        Activity activity = visitorHome();
        tapRow(activity, "Network Locator");
        waitForScreen(activity, HospitalLocatorFragment.class);
        tap(activity, "Select network type");
        waitForText(activity, network);
        tapRow(activity, network);
        return activity;
    }

    /**
     * getChildAt counts the child views that are laid out, not adapter positions, so a row number
     * matches list order only for rows currently on screen.
     */
    private static String resultName(Activity activity, int row) {
        RecyclerView list = currentScreen(activity).requireView().findViewById(R.id.fcsr_search_result_rv);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void visitorFindsHospitalsInStateAndCity() {
        Activity activity = openLocator("Hospital Network");
        waitForRows(activity, R.id.rvState);
        tap(activity, "Select state");
        tapRow(activity, "Maharashtra");
        pick(activity, R.id.etYourCity, "Mumbai");
        tap(activity, R.id.btnSearch);

        waitForScreen(activity, HospitalLocatorSearchResultFragment.class);
        // Waiting for the first name means the search reply has come, so the other names can be
        // checked at once with shows.
        waitForText(activity, "Lakeview Multispeciality Hospital");
        assertTrue(shows(activity, "Seaside Care Hospital"));
        assertTrue(shows(activity, "Harbour City Hospital"));
        // A hospital in the same network that a Mumbai search must leave out.
        assertTrue(!shows(activity, "Deccan Hills Hospital"));

        // the phone number opens the call dialog, whose Call dials it
        tap(activity, "02240011001");
        // Tapping the number opens a dialog; its "Call" button starts an activity whose data is
        // "tel:" followed by the same number.
        tap(activity, "Call");
        assertEquals("tel:02240011001", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void visitorFindsHospitalsNearMeNearestFirst() {
        // Permission is granted up front, so the app reads the location without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0760);
        here.setLongitude(72.8777);
        // Gives the fix a current time, since a new Location's time is otherwise 0.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity activity = openLocator("Hospital Network");
        tap(activity, "Locate me");

        waitForScreen(activity, HospitalLocatorSearchResultFragment.class);
        // The "4.3 km" label shows that distances from the fix have been worked out and the
        // results drawn.
        waitForText(activity, "4.3 km");
        // Rows 0, 1 and 2 in this order check that the nearest result comes first.
        assertEquals("Lakeview Multispeciality Hospital", resultName(activity, 0));
        assertEquals("Seaside Care Hospital", resultName(activity, 1));
        assertEquals("Harbour City Hospital", resultName(activity, 2));
        assertTrue(!shows(activity, "Deccan Hills Hospital"));
    }

    @Test
    public void visitorFindsOpdCentresInCity() {
        Activity activity = openLocator("OPD Network");
        waitForRows(activity, R.id.rvState);
        tap(activity, "Select state");
        tapRow(activity, "Maharashtra");
        pick(activity, R.id.etYourCity, "Mumbai");
        tap(activity, R.id.btnSearch);

        waitForScreen(activity, HospitalLocatorSearchResultFragment.class);
        waitForText(activity, "Andheri Family Clinic");
        assertTrue(shows(activity, "Bandra Diagnostics"));
        assertTrue(!shows(activity, "Kothrud Health Point"));
    }

    @Test
    public void searchWithoutCityIsRefused() {
        Activity activity = openLocator("Hospital Network");
        waitForRows(activity, R.id.rvState);
        tap(activity, "Select state");
        tapRow(activity, "Maharashtra");
        // A state is picked but no city, so the search must stop with the select-city toast.
        tap(activity, R.id.btnSearch);

        assertEquals(activity.getString(R.string.plz_select_city), latestToast());
        // Still on the locator screen, so the refused search did not move on.
        assertTrue(currentScreen(activity) instanceof HospitalLocatorFragment);
    }
}
