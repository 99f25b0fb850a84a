package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelAddMemberStudentPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelMemberSelectionPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentCountrySelectionPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentExploreDetialsFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** T3: a student gets a travel quote for a study abroad tenure (the purchase is not yet covered). */
public class TravelStudentTest extends TravelTestSupport {

    @Test
    public void studentQuotesTwelveMonthsOfStudy() {
        Activity activity = proposer(R.id.llTravel, "Neha Sharma", "9811100011");
        type(activity, R.id.et_email, "neha.sharma@example.com");
        tap(activity, R.id.cbTerms);
        tap(activity, R.id.btnNext);
        waitForScreen(activity, TravelMemberSelectionPreLoginFragment.class);
        TabLayout tabs = view(activity, R.id.tabs);
        tabs.getTabAt(1).select();
        settle();
        for (Fragment tab : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (tab instanceof TravelAddMemberStudentPreLoginFragment) {
                pickBirthDate(tab.getView(), "Neha Sharma", 2003, 4, 10);
            }
        }
        tap(activity, R.id.btnNext);

        waitForScreen(activity, TravelStudentCountrySelectionPreLoginFragment.class);
        type(activity, R.id.etUniversity, "University of Toronto");
        choose(activity, R.id.spinnerTenure, "12 Months");
        tap(activity, R.id.btnNext);

        Activity explore = follow(activity);
        waitForScreen(explore, TravelStudentExploreDetialsFragment.class);
        waitUntil("the premium", () -> ((TextView) view(explore, R.id.tvPremium)).getText().length() > 2);
        String premium = ((TextView) view(explore, R.id.tvPremium)).getText().toString().replaceAll("\\D", "");
        assertTrue(((TextView) view(explore, R.id.btnBuy)).getText().toString().endsWith(premium));
        assertTrue(StubServer.requests().contains("rhicl/student_explore_premium"));
        // the four student plans are priced, the chosen one is the premium to buy
        int start = Integer.parseInt(((TextView) view(explore, R.id.tvStartPlan)).getText().toString().replaceAll("\\D", ""));
        int ultra = Integer.parseInt(((TextView) view(explore, R.id.tvUltraPlan)).getText().toString().replaceAll("\\D", ""));
        assertTrue(start < ultra);
        assertEquals(String.valueOf(ultra), premium);
    }
}
