/*
 * Tracks a proposal as a visitor: choose the Health product type, fill two slots of policy
 * details, then search. search fills the Policy Number slot and picks the date of birth in the
 * date picker. searchBy picks the kind for each slot and types into the field that kind shows. The
 * tests check that a match opens the results and then the details, that a wrong date of birth
 * gives the error toast and stays on the form, and that a second search with the kinds swapped
 * succeeds, so the first search's values do not carry over.
 */
package com.valnodor.healthinsurance.locators;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.SearchResultDetailFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.SearchTrackStatusFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.TrackProposalStatusFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A visitor tracks a proposal by policy number and date of birth. */
public class TrackProposalTest extends LocatorTestSupport {

    private static Activity trackProposalForHealth() {
        Activity activity = visitorHome();
        tapRow(activity, "Track Proposal Status");
        waitForScreen(activity, TrackProposalStatusFragment.class);
        tap(activity, "Product type");
        tapRow(activity, "Health");
        return activity;
    }

    /** Picks the kind of each of the two detail slots, types its value and searches. */
    private static void searchBy(Activity activity, String kind1, int field1, String value1,
                                 String kind2, int field2, String value2) {
        // The kind is picked before typing because the slot's field depends on it; callers pass
        // the matching id, such as tvProposalNumberPd1 for "Proposal Number" in the first slot.
        tap(activity, "Policy details");
        tapRow(activity, kind1);
        type(activity, field1, value1);
        tap(activity, "More policy details");
        tapRow(activity, kind2);
        type(activity, field2, value2);
        tap(activity, R.id.btn_trackSearch);
    }

    private static Activity search(String policyNumber, int year, int month, int day) {
        Activity activity = trackProposalForHealth();
        tap(activity, "Policy details");
        tapRow(activity, "Policy Number");
        type(activity, R.id.tvPolicyNumberPd1, policyNumber);
        tap(activity, R.id.tvDobPd1);
        // Tapping the date field opens a DatePickerDialog; the test takes it as the latest dialog,
        // sets the date and confirms with the positive button.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from 0, so month 3 is April.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        tap(activity, R.id.btn_trackSearch);
        return activity;
    }

    @Test
    public void visitorTracksByPolicyNumberAndDateOfBirth() {
        // 1985, 3, 12 enters 12 April 1985, which must match policy 10023456.
        Activity activity = search("10023456", 1985, 3, 12);

        waitForScreen(activity, SearchTrackStatusFragment.class);
        waitForText(activity, "Asha Rao");
        tap(activity, "View details");
        waitForScreen(activity, SearchResultDetailFragment.class);
        waitForText(activity, "Your policy has been issued and is active.");
        assertTrue(shows(activity, "PR5000871"));
        assertTrue(shows(activity, "Active"));
    }

    @Test
    public void wrongDateOfBirthFindsNothing() {
        // Only the year differs from the matching search, so this case checks the date of birth
        // alone.
        Activity activity = search("10023456", 1986, 3, 12);
        String error = "No proposal or policy matches the details entered.";
        // The toast comes after the server's reply, so the test polls for it instead of reading it
        // once.
        waitUntil("the error toast", () -> error.equals(latestToast()));
        assertTrue(currentScreen(activity) instanceof TrackProposalStatusFragment);
    }

    /** A second search with other details finds the proposal: the first search's details don't stay. */
    @Test
    public void secondSearchWithOtherDetailsFindsTheProposal() {
        Activity activity = trackProposalForHealth();
        // Proposal PR5001001 paired with a mobile number that does not match it gives the error.
        searchBy(activity, "Proposal Number", R.id.tvProposalNumberPd1, "PR5001001",
                "Mobile Number", R.id.tvMobileNumberPd2, "9000000000");
        String error = "No proposal or policy matches the details entered.";
        waitUntil("the error toast", () -> error.equals(latestToast()));

        // The same proposal number with another mobile and the slots swapped: the proposal field
        // is now in slot 2, so a match shows that slot 1's earlier proposal value was not reused.
        searchBy(activity, "Mobile Number", R.id.tvMobileNumberPd1, "9988776655",
                "Proposal Number", R.id.tvProposalNumberPd2, "PR5001001");

        waitForScreen(activity, SearchTrackStatusFragment.class);
        waitForText(activity, "Meera Iyer");
    }
}
