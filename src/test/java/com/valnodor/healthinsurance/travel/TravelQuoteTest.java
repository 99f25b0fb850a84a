/*
 * Robolectric tests of the travel quote flow. One quote for two members to Thailand checks that
 * the premium, the buy button and the stored lead follow the chosen sum insured. Another checks
 * that pressing back right after tapping the travel tile stays on the product chooser. A third
 * checks that the proposer screen refuses to continue until the terms are accepted. text reads a
 * TextView's current text.
 */
package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.BuyNewIntroductionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelProposerDetailFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** A visitor gets a travel quote for two members to a chosen country. */
public class TravelQuoteTest extends TravelTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    @Test
    public void visitorQuotesTwoMembersAndThePremiumFollowsTheSumInsured() {
        Activity explore = quoteForTwo("Thailand");

        waitForText(explore, "Explore Asia");
        String premium50 = text(explore, R.id.tvPremium);
        // Accepts any non-digits followed by digits only. For example "₹ 1234" passes, but "₹
        // 1,234" fails because a comma follows digits.
        assertTrue(premium50, premium50.matches("\\D*\\d+"));
        // The buy button's label must end with the premium's digits.
        assertTrue(text(explore, R.id.btnBuy).endsWith(premium50.replaceAll("\\D", "")));

        tap(explore, R.id.llSumInsure);
        tapListRow(explore, R.id.rv_sum_insured, "$ 250");
        String premium250 = text(explore, R.id.tvPremium);
        assertNotEquals(premium50, premium250);
        // A $ 250 sum insured must cost more than the first quote, compared as parsed whole
        // numbers.
        assertTrue(Integer.parseInt(premium250.replaceAll("\\D", "")) > Integer.parseInt(premium50.replaceAll("\\D", "")));
        assertTrue(shows(explore, "$ 250K"));
        assertTrue(text(explore, R.id.btnBuy).endsWith(premium250.replaceAll("\\D", "")));

        synchronized (StubServer.state()) {
            // Only leads at stage "tr3" are counted: one lead, with both members and the +91
            // country code.
            List<JsonObject> leads = StubServer.state().filter("travel_leads", "leadStage", "tr3");
            assertEquals(1, leads.size());
            assertEquals(2, leads.get(0).getAsJsonArray("member_list").size());
            assertEquals("+91", Json.str(leads.get(0), "country_code"));
        }
    }

    @Test
    public void backRightAfterTappingATileStaysBack() {
        Activity activity = productChooser();
        click(view(activity, R.id.llTravel));
        activity.onBackPressed();
        // Runs 500 ms of main-looper time, so any navigation the tile posted has run before the
        // screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(String.valueOf(currentScreen(activity)), currentScreen(activity) instanceof BuyNewIntroductionFragment);
    }

    @Test
    public void proposerMustAcceptTheTerms() {
        Activity activity = proposer(R.id.llTravel, "Ravi Kumar", "9811122233");
        // An email is given but the terms box is never ticked, so the terms are the only thing
        // left to refuse.
        type(activity, R.id.et_email, "ravi.kumar@example.com");
        tap(activity, R.id.btnNext);
        waitUntil("the terms toast", () -> "Please select the terms".equals(latestToast()));
        assertTrue(currentScreen(activity) instanceof TravelProposerDetailFragment);
    }
}
