/*
 * Robolectric tests of the student travel plan. studentQuote walks from the proposer screen to a
 * priced explore screen: student tab, birth date, university, 12-month tenure and, when ped is
 * true, a declared pre-existing disease. personalAndInsuredDetails continues from that screen
 * through the address, nominee, study start, passport, institute and sponsor. The tests check the
 * plan prices, a full purchase whose cover starts on the picked day, a passport refusal, and a
 * purchase with only a past hospitalization declared. The @After method resets PayUBaseActivity's
 * test-paid flag to false after each test.
 */
package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelAddMemberStudentPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelMemberSelectionPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentCountrySelectionPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentExploreDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentHealthDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentInsuredDetailsFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** A student gets a travel quote for a study abroad tenure and buys it. */
public class TravelStudentTest extends TravelTestSupport {

    @After
    public void unpaid() {
        PayUBaseActivity.setTestPaid(false);
    }

    /** Neha Sharma (born 10/05/2003) quotes 12 months of study in Canada: the explore screen. */
    private static Activity studentQuote() {
        return studentQuote(false);
    }

    /** The same quote, with or without a pre-existing disease declared. */
    private static Activity studentQuote(boolean ped) {
        Activity activity = proposer(R.id.llTravel, "Neha Sharma", "9811100011");
        type(activity, R.id.et_email, "neha.sharma@example.com");
        tap(activity, R.id.cbTerms);
        tap(activity, R.id.btnNext);
        waitForScreen(activity, TravelMemberSelectionPreLoginFragment.class);
        TabLayout tabs = view(activity, R.id.tabs);
        // Tab 1 holds the student member form, which the loop below looks for.
        tabs.getTabAt(1).select();
        settle();
        // The member form is a child fragment of the current screen, so it is found among that
        // screen's child fragments.
        for (Fragment tab : currentScreen(activity).getChildFragmentManager().getFragments()) {
            if (tab instanceof TravelAddMemberStudentPreLoginFragment) {
                // Month 4 stands for May in the 10/05/2003 birth date, so the month argument is
                // zero-based, as in Calendar.
                pickBirthDate(tab.getView(), "Neha Sharma", 2003, 4, 10);
            }
        }
        tap(activity, R.id.btnNext);

        waitForScreen(activity, TravelStudentCountrySelectionPreLoginFragment.class);
        type(activity, R.id.etUniversity, "University of Toronto");
        choose(activity, R.id.spinnerTenure, "12 Months");
        if (ped) {
            // Child 1 of the group is clicked only when ped is true, to declare a pre-existing
            // disease.
            click(((SegmentedButtonGroup) view(activity, R.id.segmentedButtonGroup2)).getChildAt(1));
            settle();
        }
        tap(activity, R.id.btnNext);

        Activity explore = follow(activity);
        waitForScreen(explore, TravelStudentExploreDetailsFragment.class);
        // The premium counts as shown only once its text is longer than two characters, so a short
        // placeholder is not taken as a price.
        waitUntil("the premium", () -> ((TextView) view(explore, R.id.tvPremium)).getText().length() > 2);
        return explore;
    }

    @Test
    public void studentQuotesTwelveMonthsOfStudy() {
        Activity explore = studentQuote();
        String premium = ((TextView) view(explore, R.id.tvPremium)).getText().toString().replaceAll("\\D", "");
        assertTrue(((TextView) view(explore, R.id.btnBuy)).getText().toString().endsWith(premium));
        // The quote must have been priced through the student premium endpoint.
        assertTrue(StubServer.requests().contains("rhicl/student_explore_premium"));
        // the four student plans are priced, the chosen one is the premium to buy
        int start = Integer.parseInt(((TextView) view(explore, R.id.tvStartPlan)).getText().toString().replaceAll("\\D", ""));
        int ultra = Integer.parseInt(((TextView) view(explore, R.id.tvUltraPlan)).getText().toString().replaceAll("\\D", ""));
        assertTrue(start < ultra);
        // Start must cost less than Ultra, and the premium offered for purchase must equal Ultra's
        // price.
        assertEquals(String.valueOf(ultra), premium);
    }

    @Test
    public void studentBuysThePlanThroughPaymentAndOtp() {
        Activity explore = studentQuote();
        String premium = ((TextView) view(explore, R.id.tvPremium)).getText().toString().replaceAll("\\D", "");
        // Keeps the study start day that was picked, for the policy period check below.
        Calendar start = personalAndInsuredDetails(explore);
        tap(explore, R.id.btnNext);

        waitForScreen(explore, TravelStudentHealthDetailsFragment.class);
        tap(explore, R.id.cb_terms);
        tap(explore, R.id.cb_trip_start);
        tap(explore, R.id.btnNext);

        Intent payment = proceedToPay(explore);
        assertTrue(StubServer.requests().contains("rhicl/student_explore_create_policy"));
        payAndConfirm(explore, payment, "9811100011");
        synchronized (StubServer.state()) {
            List<JsonObject> policies = StubServer.state().all("travel_policies");
            assertEquals(1, policies.size());
            assertEquals(premium, Json.str(policies.get(0), "premium"));
            assertEquals("Neha Sharma", Json.str(policies.get(0).getAsJsonArray("member_list").get(0).getAsJsonObject(), "full_name"));
            // the cover runs from the study start date picked on the personal details screen
            assertTrue(Json.str(policies.get(0), "policy_period").startsWith(new SimpleDateFormat("dd/MM/yyyy").format(start.getTime())));
            waitForText(explore, Json.str(policies.get(0), "policy"));
        }
    }

    @Test
    public void aPassportEditedToAnInvalidNumberIsRefused() {
        Activity explore = insuredDetails(false);
        // "N12345" has seven characters, replacing the eight-character "N1234567" typed earlier.
        type(explore, R.id.et_passport, "N12345");
        tap(explore, R.id.btnNext);
        waitUntil("the passport toast", () -> "Please enter valid Passport Number".equals(latestToast()));
        assertTrue(currentScreen(explore) instanceof TravelStudentInsuredDetailsFragment);
    }

    @Test
    public void studentWithOnlyAPastHospitalizationBuysThePlan() {
        Activity explore = insuredDetails(true);
        tap(explore, R.id.btnNext);

        waitForScreen(explore, TravelStudentHealthDetailsFragment.class);
        // Child 1 answers the health question, which brings up the member list for
        // hospitalizations.
        click(((SegmentedButtonGroup) view(explore, R.id.segmentedButtonGroup2)).getChildAt(1));
        settle();
        RecyclerView hospitalization = view(explore, R.id.rvMemberListCheckboxHospitalization);
        // Only the first member's hospitalization is ticked and described.
        click(hospitalization.getChildAt(0).findViewById(R.id.checkboxMember));
        ((EditText) hospitalization.getChildAt(0).findViewById(R.id.etDescription)).setText("Appendix removed in 2019");
        settle();
        tap(explore, R.id.cb_terms);
        tap(explore, R.id.cb_trip_start);
        tap(explore, R.id.btnNext);

        // Reaching the payment step, with the policy-creation request made, is the test's proof of
        // success.
        proceedToPay(explore);
        assertTrue(StubServer.requests().contains("rhicl/student_explore_create_policy"));
    }

    /** The quote bought up to the insured member screen, filled in as the purchase test does. */
    private static Activity insuredDetails(boolean ped) {
        Activity explore = studentQuote(ped);
        personalAndInsuredDetails(explore);
        return explore;
    }

    /**
     * From the quote, buys: Neha's address and nominee, a study start in 10 days, then the insured
     * student's passport, institute, course and sponsor. Returns the start day picked.
     */
    private static Calendar personalAndInsuredDetails(Activity explore) {
        proposerAddressAndNominee(explore, "Raj Sharma", "Father");
        tap(explore, R.id.llStartDateLayout);
        Calendar start = Calendar.getInstance();
        // Ten days after today; Calendar.add carries into the next month when needed, e.g. day 25
        // of a 30-day month becomes day 5 of the next month.
        start.add(Calendar.DAY_OF_MONTH, 10);
        pickDay(explore, start);
        tap(explore, R.id.btnNext);

        waitForScreen(explore, TravelStudentInsuredDetailsFragment.class);
        type(explore, R.id.et_passport, "N1234567");
        type(explore, R.id.et_institute, "University of Toronto");
        type(explore, R.id.et_course, "MSc Computer Science");
        type(explore, R.id.et_address, "27 King's College Circle, Toronto");
        type(explore, R.id.et_country, "Canada");
        type(explore, R.id.et_sponsor_name, "Raj Sharma");
        choose(explore, R.id.spinnerSponserRelation, "Father");
        tap(explore, R.id.llSponsorDOB);
        // The sponsor's birth date is answered in the date dialog the tap opened.
        answerDatePicker(1972, 7, 15);
        return start;
    }
}
