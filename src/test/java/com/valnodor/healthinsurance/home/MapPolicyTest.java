/*
 * Maps a second policy onto a user's account through the toolbar menu and the OTP screen. It
 * checks that the hint masks the mobile and that a wrong OTP leaves the stored list at one policy.
 * After a resent, correct OTP and closing the success dialog, a new home must show two policies.
 */
package com.valnodor.healthinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MapMyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VerifyOTPFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/** The user adds a policy to her account with the OTP sent to its registered mobile. */
public class MapPolicyTest extends HomeTestSupport {

    @Test
    public void userMapsAPolicyWithTheOtp() {
        Activity home = loginAndOpenHome("9876543210");
        tap(home, R.id.tvToolbarTitle);
        tap(home, "Map another policy");
        waitForScreen(home, MapMyPolicyFragment.class);

        type(home, R.id.etPolicyNo, "10067890");
        tap(home, "Submit");
        waitForScreen(home, VerifyOTPFragment.class);
        // the hint names the registered mobile masked
        waitForText(home, "OTP has been sent");
        assertFalse(shows(home, "9876543210"));

        // a wrong OTP is refused and maps nothing
        type(home, R.id.etOTP, "000000".equals(StubServer.otp().last("9876543210")) ? "111111" : "000000");
        tap(home, R.id.btnSubmit);
        settle();
        // After the wrong code the user still has one policy. The code was picked to differ from
        // the last real OTP, so it cannot match by chance.
        assertEquals(1, StubServer.state().user("9876543210").getAsJsonArray("policies").size());

        tap(home, "Resend OTP");
        type(home, R.id.etOTP, StubServer.otp().last("9876543210"));
        tap(home, R.id.btnSubmit);
        waitForText(home, "Your policy has been mapped successfully");
        tap(home, R.id.ivClose);

        // Closing the dialog starts another activity; follow picks it up, and its policy count is
        // awaited because it comes from reloaded data.
        Activity newHome = follow(home);
        waitForScreen(newHome, HomeFragment.class);
        waitUntil("two policies", () -> "2".equals(((TextView) view(newHome, R.id.ihn_policy_count)).getText().toString()));
        assertTrue(StubServer.state().user("9876543210").getAsJsonArray("policies").toString().contains("10067890"));
    }
}
