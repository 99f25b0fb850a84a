/*
 * Tests forgot password, change password and the forgot-password OTP timer through the UI,
 * checking each password against the stub server's user record. forgotPassword starts on the
 * visitor home, enters the mobile to reach login and opens forgot password, so its callers begin
 * with the mobile prefilled. Time is moved by idling Robolectric's main looper for set durations,
 * which drives the app's countdown without real waiting.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.ChangePasswordFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.ForgotPasswordFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.time.Duration;

/** Forgot password and change password. */
public class PasswordTest extends StartTestSupport {

    private static String password(String mobile) {
        // Reads the password the stub server holds, so tests assert on the server's state rather
        // than on the screen.
        return StubServer.state().user(mobile).get("password").getAsString();
    }

    /** Opens forgot password from the login of 9876543210. */
    private static Activity forgotPassword() {
        Activity activity = visitorHome();
        enter(activity, "9876543210");
        waitForScreen(activity, LoginFragment.class);
        tapOnTop(activity, R.id.tvForgotPass);
        waitForScreen(activity, ForgotPasswordFragment.class);
        // settle after the screen appears lets pending main-thread work finish before callers read
        // its fields.
        settle();
        return activity;
    }

    @Test
    public void memberResetsAForgottenPasswordAndLogsInWithTheNewOne() {
        Activity activity = forgotPassword();
        assertEquals("9876543210", ((TextView) onTop(activity, R.id.etEmail)).getText().toString());

        tapOnTop(activity, R.id.btnSubmit);
        // The toast masks all but the last four digits; for the test mobile it reads ******3210.
        waitUntil("the OTP", () -> "OTP has been sent to ******3210.".equals(latestToast()));
        typeOnTop(activity, R.id.etOTP, StubServer.otp().last("9876543210"));
        typeOnTop(activity, R.id.etNewPassword, "Asha@5678");
        typeOnTop(activity, R.id.etConfirmPassword, "Asha@5678");
        tapOnTop(activity, R.id.btnSubmit);
        waitForText(activity, "Your password has been reset successfully.");
        assertEquals("Asha@5678", password("9876543210"));
        tap(activity, R.id.ivClose);

        // Closing the success dialog starts another activity; follow returns it, and the next line
        // checks it is the onboarding one.
        Activity onboard = follow(activity);
        assertEquals(OnboardActivity.class, onboard.getClass());
        waitForScreen(onboard, VisitorHomeFragment.class);
        enter(onboard, "9876543210");
        waitForScreen(onboard, LoginFragment.class);
        typeOnTop(onboard, R.id.etPassword, "Asha@5678");
        tapOnTop(onboard, R.id.btn_login);
        // Login success shows as a started HomeActivity intent, which Robolectric records without
        // launching.
        waitUntil("the dashboard", () -> shadowOf(onboard).peekNextStartedActivity() != null);
        Intent next = shadowOf(onboard).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, StubServer.sessions().count());
    }

    @Test
    public void memberChangesThePasswordAndIsLoggedOut() {
        Activity home = loginAndOpenHome("9876543210");
        tapDrawerItem(home, "Change Password");
        waitForScreen(home, ChangePasswordFragment.class);

        typeOnTop(home, R.id.etOldPassword, "Asha@0000");
        typeOnTop(home, R.id.etNewPassword, "Asha@5678");
        typeOnTop(home, R.id.etConfirmPassword, "Asha@5678");
        tapOnTop(home, R.id.btnSubmit);
        String refusal = "The current password you entered is incorrect.";
        waitUntil("the refusal", () -> refusal.equals(latestToast()));
        // A refused change must leave the stored password as it was.
        assertEquals("Asha@1234", password("9876543210"));

        typeOnTop(home, R.id.etOldPassword, "Asha@1234");
        tapOnTop(home, R.id.btnSubmit);
        waitForText(home, "Your password has been changed successfully.");
        assertEquals("Asha@5678", password("9876543210"));
        tap(home, R.id.ivClose);

        // After a change the app logs out: the server has no session and the login flag is
        // cleared.
        waitForScreen(home, VisitorHomeFragment.class);
        assertEquals(0, StubServer.sessions().count());
        assertFalse(LocalStorage.getInstance(home).isLogin());
    }

    @Test
    public void otpAskedForAgainAfterEditingTheIdCountsDownFromTheNewRequest() {
        Activity activity = forgotPassword();
        tapOnTop(activity, R.id.btnSubmit);
        waitUntil("the OTP", () -> "OTP has been sent to ******3210.".equals(latestToast()));
        // Ten seconds pass on the first countdown before the ID is edited and a new OTP asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        typeOnTop(activity, R.id.etEmail, "asha.rao@example.com");
        tapOnTop(activity, R.id.btnSubmit);
        waitUntil("the second OTP", () -> StubServer.otp().last("asha.rao@example.com") != null);
        settle();
        // Twenty-five more seconds make 35 since the first request but only 25 since the second;
        // the timer still showing and resend still hidden mean the countdown restarted with the
        // new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));

        assertTrue(onTop(activity, R.id.tvTimer).isShown());
        assertFalse(onTop(activity, R.id.tvResendOTP).isShown());
    }
}
