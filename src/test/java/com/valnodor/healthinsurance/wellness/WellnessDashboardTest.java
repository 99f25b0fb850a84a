package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.EnbLandingFragment;

import org.junit.Test;

/** From the home dashboard's Earn & Burn card, the wellness dashboard shows the wallet, tiles and step milestones from the server. */
public class WellnessDashboardTest extends WellnessTestSupport {

    @Test
    public void dashboardShowsWalletTilesAndMilestones() {
        Activity enb = openWellnessFromHome();

        assertTrue(enbScreen(enb) instanceof EnbLandingFragment);
        // 300 + 250 earned, 50 redeemed
        assertEquals("500", ((TextView) view(enb, R.id.txt_wallet_value)).getText().toString());
        assertEquals(500, serverWallet());
        assertTrue(shows(enb, "Today's steps"));
        assertTrue(shows(enb, "My rank"));
        // not in a competition yet
        assertEquals("-", ((TextView) view(enb, R.id.tile_value3)).getText().toString());
        // milestones 0, 3K, 6K, 10K
        assertEquals("0", ((TextView) view(enb, R.id.txt_step_init)).getText().toString());
        assertEquals("3K", ((TextView) view(enb, R.id.txt_step_end)).getText().toString());
        assertEquals("6K", ((TextView) view(enb, R.id.txt2_step_end)).getText().toString());
        assertEquals("10K", ((TextView) view(enb, R.id.txt3_step_end)).getText().toString());
        assertTrue(shows(enb, "Share your story"));
    }
}
