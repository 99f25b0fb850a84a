/*
 * Covers an address change and looking it up again. The form is filled, the pincode applied, the
 * city picked and the request sent. The case id that the stub server records is then typed into My
 * Request to find the case. The same apply button is tapped twice: first to look up the pincode,
 * then to submit. Two other tests check that an unknown pincode stores no case and that an unknown
 * case id leaves the user on the search screen with an error.
 */
package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.util.List;

/** An address change returns a case id that the service request tracker finds. */
public class UpdateAddressTest extends ClaimsTestSupport {

    private static Activity openAddressChange() {
        Activity home = openUpdateDetails("9876543210");
        tap(home, R.id.fud_edit_address);
        waitForScreen(home, UpdateDetailsRequestFragment.class);
        return home;
    }

    /**
     * Goes back to home first, because My Request is reached from the policy services menu and not
     * from the update screen.
     */
    private static void openMyRequest(Activity home, String caseId) {
        backToHome(home);
        openOption(home, POLICY_SERVICES, "My Request");
        waitForScreen(home, MyRequestFragment.class);
        type(home, R.id.fmrn_edittext_case_id, caseId);
        tap(home, R.id.fmrn_btn_next);
    }

    @Test
    public void addressChangeGivesACaseIdTheTrackerFinds() {
        Activity home = openAddressChange();
        type(home, R.id.fcar_edittext_address, "Flat 4B, Lakeside Residency");
        type(home, R.id.fcar_edittext_street, "22nd Cross, Jayanagar");
        type(home, R.id.fcar_edittext_pin, "560011");
        // This first apply looks up the pincode, and the city list and state depend on it, so the
        // city is picked only afterwards.
        tap(home, R.id.fcar_apply_btn);
        pick(home, R.id.fcar_edittext_city, "Bengaluru");
        // The state is filled in from the pincode, not typed by the user.
        assertEquals("Karnataka", ((android.widget.TextView) view(home, R.id.fcar_edittext_state)).getText().toString());
        // This second apply submits the change request.
        tap(home, R.id.fcar_apply_btn);

        List<JsonObject> cases = StubServer.state().all("self_help_cases");
        waitUntil("the case", () -> cases.size() == 1 || StubServer.state().all("self_help_cases").size() == 1);
        // The case is read after the wait, so the single recorded case is the one this submit
        // made.
        JsonObject request = StubServer.state().all("self_help_cases").get(0);
        String caseId = Json.str(request, "caseID");
        // The new city is stored inside the case's details object, not at its top level.
        assertEquals("Bengaluru", Json.str(request.getAsJsonObject("details"), "city"));
        waitForText(home, "Case ID: " + caseId);

        openMyRequest(home, caseId);
        waitForScreen(home, MyRequestDetailsFragment.class);
        waitForText(home, caseId);
        // The details screen shows the case type and its status, which is Open for a fresh case.
        assertTrue(shows(home, "Change of Address"));
        assertTrue(shows(home, "Open"));
    }

    @Test
    public void unknownPincodeIsRefused() {
        Activity home = openAddressChange();
        type(home, R.id.fcar_edittext_address, "Flat 4B, Lakeside Residency");
        type(home, R.id.fcar_edittext_street, "22nd Cross, Jayanagar");
        type(home, R.id.fcar_edittext_pin, "999999");
        tap(home, R.id.fcar_apply_btn);
        // The expected text comes from the app's own string resource, so the test follows any
        // change to its wording.
        String invalid = home.getString(R.string.invalid_pincode);
        waitUntil("the invalid pincode toast", () -> invalid.equals(latestToast()));
        // A refused pincode must leave the server with no case at all.
        assertTrue(StubServer.state().all("self_help_cases").isEmpty());
    }

    @Test
    public void unknownCaseIdIsReported() {
        Activity home = loginAndOpenHome("9876543210");
        openMyRequest(home, "CS99999999");
        String error = "No service request found with this case id.";
        waitUntil("the error toast", () -> error.equals(latestToast()));
        // An unknown id keeps the user on MyRequestFragment instead of moving to the details
        // screen.
        assertTrue(currentScreen(home) instanceof MyRequestFragment);
    }
}
