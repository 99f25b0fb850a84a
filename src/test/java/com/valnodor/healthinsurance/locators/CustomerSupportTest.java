/*
 * Drives a visitor from the home tiles into the customer support menu and checks three paths
 * through it. A service request is recorded by the stub server, a request with a short mobile
 * number is refused before sending, and the grievance steps lead through a branch link to a branch
 * search. openRequestForm builds on openSupport, so each test starts again from a fresh visitor
 * home. Each test tells a sent request from a blocked one by reading the server's
 * "service_requests" collection.
 */
package com.valnodor.healthinsurance.locators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerService2Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.GrievanceRedressalFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** A visitor's customer support menu, a request, grievance steps, branches. */
public class CustomerSupportTest extends LocatorTestSupport {

    /**
     * Waits for the "Grievance Redressal" row as well as the screen, so the menu rows exist before
     * a caller looks for one.
     */
    private static Activity openSupport() {
        Activity activity = visitorHome();
        tapRow(activity, "Customer Support");
        waitForScreen(activity, CustomerService2Fragment.class);
        waitForText(activity, "Grievance Redressal");
        return activity;
    }

    /**
     * Fills name, policy number and message but leaves the last two fields to each test, so one
     * form serves both the accepted and the refused request.
     */
    private static Activity openRequestForm() {
        Activity activity = openSupport();
        tapRow(activity, "Make a Request");
        waitForScreen(activity, MakeARequestFragment.class);
        // The request type list has to be opened before its "Policy Related Services" row can be
        // tapped.
        tap(activity, R.id.relativeRequest);
        waitForText(activity, "Policy Related Services");
        tapRow(activity, "Policy Related Services");
        type(activity, R.id.etNameReal, "Ravi Kumar");
        type(activity, R.id.etPolicyNoReal, "10023456");
        type(activity, R.id.etMessage, "Please send me a copy of my policy.");
        return activity;
    }

    @Test
    public void visitorMakesARequestAndSeesThankYou() {
        Activity activity = openRequestForm();
        // The field with id etPolicyNo takes the mobile number here, as the check on "mobile"
        // below shows; the one with id etMemberName takes the email.
        type(activity, R.id.etPolicyNo, "9000012345");
        type(activity, R.id.etMemberName, "ravi.kumar@example.com");
        tap(activity, R.id.btnSubmit);

        waitForText(activity, "Thank you!");
        List<JsonObject> requests = StubServer.state().all("service_requests");
        // Exactly one record shows that one submit sent one request, with the picked type, the
        // typed mobile and the policy number from the form.
        assertEquals(1, requests.size());
        assertEquals("Policy Related Services", Json.str(requests.get(0), "request_type"));
        assertEquals("9000012345", Json.str(requests.get(0), "mobile"));
        assertEquals("10023456", Json.str(requests.get(0), "policy_number"));
    }

    @Test
    public void requestWithInvalidMobileIsRefused() {
        Activity activity = openRequestForm();
        // Only five digits: the app shows the invalid-mobile toast, and the empty
        // "service_requests" list shows that nothing reached the server.
        type(activity, R.id.etPolicyNo, "12345");
        type(activity, R.id.etMemberName, "ravi.kumar@example.com");
        tap(activity, R.id.btnSubmit);

        assertEquals(activity.getString(R.string.plz_enter_valid_mobile), latestToast());
        assertTrue(StubServer.state().all("service_requests").isEmpty());
    }

    @Test
    public void visitorReadsGrievanceStepsAndFindsABranch() {
        Activity activity = openSupport();
        tapRow(activity, "Grievance Redressal");
        waitForScreen(activity, GrievanceRedressalFragment.class);
        waitForText(activity, "Step 2");

        // The branch link is a clickable span inside the grievance text, not a view, so it is
        // tapped through tapLink.
        tapLink(activity, "nearest branch");
        waitForScreen(activity, BranchLocatorFragment.class);
        // Waits for the state list's reply before opening the state selector.
        waitForRows(activity, R.id.rvState);
        tap(activity, R.id.relativeState);
        tapRow(activity, "Maharashtra");
        pick(activity, R.id.etYourCity, "Mumbai");
        tap(activity, R.id.btnSearch);

        // Branch results appear on the same results screen the hospital locator uses; the Pune
        // branch must be left out of a Mumbai search.
        waitForScreen(activity, HospitalLocatorSearchResultFragment.class);
        waitForText(activity, "Mumbai Andheri Branch");
        assertTrue(shows(activity, "Mumbai Fort Branch"));
        assertTrue(!shows(activity, "Pune Shivajinagar Branch"));
    }
}
