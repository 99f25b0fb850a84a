/*
 * Reaches MyDetailsFragment in two ways: from the Total policies list through View Details, and
 * from the home slider's My details button. It then checks the policy, product, primary member,
 * email and member NCB shown for the seeded user.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.AllPolicyDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MyDetailsFragment;

import org.junit.Test;

/** All my policies and my details: policy, contact, members with their NCB. */
public class MyPoliciesTest extends HomeTestSupport {

    @Test
    public void userOpensAPolicyFromAllHerPolicies() {
        Activity home = loginAndOpenHome("9876543210");
        tap(home, "Total policies");
        waitForScreen(home, AllPolicyDetailsFragment.class);
        waitForText(home, "View Details");
        assertTrue(shows(home, "Care Family Floater"));

        tap(home, "View Details");
        MyDetailsFragment details = waitForScreen(home, MyDetailsFragment.class);
        waitForText(home, "Rahul Rao");
        // Fields are read through the fragment's own view, so they come from MyDetailsFragment and
        // not from a view with the same id elsewhere in the activity.
        assertEquals("10023456", ((TextView) details.getView().findViewById(R.id.tv_policy_number)).getText().toString());
        assertEquals("Care (Care Family Floater)", ((TextView) details.getView().findViewById(R.id.tv_product_name)).getText().toString());
    }

    @Test
    public void myDetailsShowMembersWithTheirNoClaimBonus() {
        Activity home = loginAndOpenHome("9876543210");
        tapSliderButton(home, "My details");
        waitForScreen(home, MyDetailsFragment.class);

        // This label is awaited as the sign that the details have loaded before any field is read.
        waitForText(home, "Member Login Access:");
        assertEquals("Asha Rao", ((TextView) view(home, R.id.tv_primary_member_name)).getText().toString());
        assertEquals("asha.rao@example.com", ((TextView) view(home, R.id.tv_email)).getText().toString());
        assertTrue(shows(home, "Rahul Rao"));
        assertTrue(shows(home, "NCB:"));
        // The NCB is shown in rupees, with digit grouping and two decimals.
        assertEquals("₹50,000.00", ((TextView) view(home, R.id.tv_ncb)).getText().toString());
    }
}
