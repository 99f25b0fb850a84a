/*
 * Walks a policyholder through the Walk & Win competitions: the rank tile leads to the competition
 * list while she has no rank, and to the leaderboard once she is enrolled. The tests change and
 * read the stub server's state under its lock to check the enrollment record or to close a
 * competition mid-test. Leaderboard rows are matched by their rank text through two small lookups
 * over the list's laid-out children.
 */
package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.EnbLandingFragment;
import com.valnodor.healthinsurance.enb.FAQFragment;
import com.valnodor.healthinsurance.enb.FragmentCompetition;
import com.valnodor.healthinsurance.enb.LeaderBoardFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** Enrolling in a Walk & Win competition, then its leaderboard. */
public class WalkAndWinTest extends WellnessTestSupport {

    @Test
    public void enrollsAndSeesTheLeaderboard() {
        // Each test starts on the wellness landing screen with no enrollment.
        Activity enb = openWellness();
        // no rank yet: the rank tile opens the competitions
        tap(enb, "My rank");
        waitForEnbScreen(enb, FragmentCompetition.class);
        waitForText(enb, "Step Up Challenge");
        // the corporate walkathon is for another policy
        assertFalse(shows(enb, "Acme Office Walkathon"));

        // Enrolling must both show the confirmation and leave an enrollment record for ASHA in the
        // stub's state.
        tap(enb, "Enroll");
        waitForText(enb, "You are enrolled in Step Up Challenge.");
        synchronized (StubServer.state()) {
            assertNotNull(StubServer.state().find("wellness_enrollments", "customer_id", ASHA));
        }
        tap(enb, "OK");

        // Going back to the landing screen must refresh the rank tile, which is why the test waits
        // for it rather than reading it once.
        enb.onBackPressed();
        waitForEnbScreen(enb, EnbLandingFragment.class);
        // three members ahead of her
        waitUntil("her rank", () -> "4TH".equals(((TextView) view(enb, R.id.tile_value3)).getText().toString()));
        tap(enb, "My rank");
        waitForEnbScreen(enb, LeaderBoardFragment.class);
        waitForText(enb, "Meera Iyer");
        assertTrue(shows(enb, "Asha Rao"));
        // The row with rank text "1" must carry the leader's name. The name alone could appear
        // anywhere on the screen.
        assertEquals("Meera Iyer", rowName(enb, "1"));
    }

    @Test
    public void closedChallengeShowsTheEmptyNoticeOnReturn() {
        Activity enb = openWellness();
        tap(enb, "My rank");
        waitForEnbScreen(enb, FragmentCompetition.class);
        waitForText(enb, "Step Up Challenge");
        tap(enb, R.id.img_menu);
        tapMenuItem("FAQ");
        waitForEnbScreen(enb, FAQFragment.class);
        // meanwhile the challenge closes
        synchronized (StubServer.state()) {
            // The status changes only while the FAQ screen is on top. The notice on return
            // therefore shows that the competition list is loaded again rather than kept from the
            // first visit.
            StubServer.state().find("wellness_competitions", "competition_code", "WNW-SPRING").addProperty("status", "CLOSED");
        }
        enb.onBackPressed();
        waitForEnbScreen(enb, FragmentCompetition.class);
        waitForText(enb, "No competitions are open for you right now.");
    }

    /** The name on the leaderboard row with the given rank. */
    private static String rowName(Activity enb, String rank) {
        // Rank is compared as exact text. The method returns null when no laid-out row shows that
        // rank.
        for (android.view.View row : rows(enb)) {
            TextView r = row.findViewById(R.id.txt_rank);
            if (r != null && rank.equals(r.getText().toString())) {
                return ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Only the children currently laid out are returned, not every adapter position. A rank
     * scrolled off-screen is not found.
     */
    private static java.util.List<android.view.View> rows(Activity enb) {
        androidx.recyclerview.widget.RecyclerView list = view(enb, R.id.recycler_leader);
        java.util.List<android.view.View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }
}
