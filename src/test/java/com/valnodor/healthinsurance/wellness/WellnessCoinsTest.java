/*
 * Checks the wellness rewards and coin redemption screens, comparing what the screens show with
 * the wallet that serverWallet sums from the stub server's transactions. openRewards reaches
 * FragmentRewards through the "Health coins" entry, and openRedeem builds on it by swiping into
 * FragmentHealthCoin, so each redeem test starts from a loaded rewards screen. Coins convert at 2
 * to a rupee: redeeming Rs. 100 costs 200 coins, and a 500-coin wallet caps a redemption at Rs.
 * 250.
 */
package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.FragmentHealthCoin;
import com.valnodor.healthinsurance.enb.FragmentRewards;
import com.valnodor.healthinsurance.enb.EnbLandingFragment;

import org.junit.Test;

/** The rewards screen lists the coins earned and redeemed; redeeming coins lowers the wallet. */
public class WellnessCoinsTest extends WellnessTestSupport {

    private static Activity openRewards() {
        Activity enb = openWellness();
        tap(enb, "Health coins");
        waitForEnbScreen(enb, FragmentRewards.class);
        // Totals arrive after the screen appears, so polling for the seeded 550.0 earned keeps
        // later reads from seeing empty or stale text.
        waitUntil("the totals", () -> "550.0".equals(((TextView) view(enb, R.id.txt_earning_value)).getText().toString()));
        return enb;
    }

    /** Swipes the button from its left edge to its right edge. */
    private static void swipe(View button) {
        // All three events share one down time, with event times 100 ms apart, so the button sees
        // a single gesture from down to up.
        long t = SystemClock.uptimeMillis();
        float y = button.getHeight() / 2f;
        // The swipe starts at x = 1 and ends at width - 1, so every point stays inside the
        // button's bounds, at its vertical middle.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, button.getWidth() / 2f, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, button.getWidth() - 1, y, 0));
        settle();
    }

    private static Activity openRedeem() {
        Activity enb = openRewards();
        // Swiping the button is the only way these tests enter redemption; the wait below fails if
        // the gesture is not taken as a full swipe.
        swipe(view(enb, R.id.swipeNoState));
        waitForEnbScreen(enb, FragmentHealthCoin.class);
        // The redeem tests tap the Pharmacy option, so this waits until it is listed.
        waitForText(enb, "Pharmacy");
        return enb;
    }

    @Test
    public void rewardsListEarnedAndRedeemedCoins() {
        Activity enb = openRewards();
        assertEquals("50.0", ((TextView) view(enb, R.id.txt_redemption_value)).getText().toString());
        waitForText(enb, "Health check-up report");
        assertTrue(shows(enb, "Gym membership proof"));
        assertTrue(shows(enb, "Redeemed for Pharmacy"));
    }

    @Test
    public void redeemingCoinsLowersTheWallet() {
        // Registers a handler for ACTION_IMAGE_CAPTURE so the camera intent that takePhoto expects
        // can be resolved.
        installCamera();
        Activity enb = openRedeem();
        // 550 earned minus 50 redeemed leaves 500.
        assertEquals("500.0", ((TextView) view(enb, R.id.txt_hc_value)).getText().toString());

        tapCard(enb, "Pharmacy");
        // The label sits two levels below its row. Looking up the upload, amount and submit views
        // inside that row means the Pharmacy row's own controls are used.
        View row = (View) findText(enb, "Pharmacy").getParent().getParent();
        click(row.findViewById(R.id.img_upload_doc));
        settle();
        takePhoto(enb);
        ((TextView) row.findViewById(R.id.edt_amount)).setText("100");
        click(row.findViewById(R.id.btn_submit));
        settle();

        // Rs. 100 at 2 coins a rupee
        waitForText(enb, "200 health coins redeemed for Rs. 100.");
        // 500 - 200 = 300 on the server, matching the message.
        assertEquals(300, serverWallet());
        tap(enb, "OK");
        // Two back presses, with a settle between them, lead from the redeem screen back to the
        // landing screen.
        enb.onBackPressed();
        settle();
        enb.onBackPressed();
        waitForEnbScreen(enb, EnbLandingFragment.class);
        waitUntil("the lowered wallet", () -> "300".equals(((TextView) view(enb, R.id.txt_wallet_value)).getText().toString()));
    }

    @Test
    public void amountAboveTheWalletIsRefused() {
        Activity enb = openRedeem();
        tapCard(enb, "Pharmacy");
        View row = (View) findText(enb, "Pharmacy").getParent().getParent();
        ((TextView) row.findViewById(R.id.edt_amount)).setText("400");
        click(row.findViewById(R.id.btn_submit));
        settle();
        // 500 coins at 2 coins a rupee
        assertEquals("You can Enter max amount 250.0", latestToast());
        // Rs. 400 would cost 800 coins. The unchanged 500 shows that nothing reached the server.
        assertEquals(500, serverWallet());
    }
}
