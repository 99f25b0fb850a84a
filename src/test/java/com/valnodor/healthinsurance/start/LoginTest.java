/*
 * Covers entry from the visitor home. enter takes a mobile number, email or policy number, and the
 * screen that follows depends on what the server matches it to. Successful logins are checked
 * through assertLoggedIn plus the stored policy number and type. Refusals are checked through
 * their toast, the login screen staying on top, no started activity and zero server sessions. The
 * OTP tests read codes from StubServer's OTP log, and the last test times the resend countdown on
 * the looper clock.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.ExistingUserFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerService2Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginViaOtpFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginViaPolicyNumberFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

import java.time.Duration;

/** Logging in from the visitor home by password, by OTP and by policy number, through customer support, and refused logins. */
public class LoginTest extends StartTestSupport {

    @Test
    public void userLogsInWithMobileAndPassword() {
        Activity activity = visitorHome();
        enter(activity, "9876543210");
        waitForScreen(activity, LoginFragment.class);
        type(activity, R.id.etPassword, "Asha@1234");
        tap(activity, R.id.btn_login);

        assertLoggedIn(activity);
        assertEquals("10023456", LocalStorage.getInstance(activity).getPolicyNumber());
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity activity = visitorHome();
        // An email address reaches the same password screen as a mobile number.
        enter(activity, "asha.rao@example.com");
        waitForScreen(activity, LoginFragment.class);
        type(activity, R.id.etPassword, "Asha@9999");
        tap(activity, R.id.btn_login);

        String refusal = "Invalid login credentials. Please check your password and try again.";
        waitUntil("the refusal", () -> refusal.equals(latestToast()));
        assertTrue(currentScreen(activity) instanceof LoginFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Zero sessions shows that the refused attempt opened none on the server.
        assertEquals(0, StubServer.sessions().count());
    }

    @Test
    public void userLogsInWithAnOtp() {
        Activity activity = visitorHome();
        enter(activity, "9876543210");
        waitForScreen(activity, LoginFragment.class);
        tap(activity, "OTP");
        waitUntil("the OTP", () -> StubServer.otp().last("9876543210") != null);
        // Types a code sure to differ from the one issued: 111111 if the server sent 000000,
        // otherwise 000000.
        type(activity, R.id.etOTP, "000000".equals(StubServer.otp().last("9876543210")) ? "111111" : "000000");
        tap(activity, R.id.btn_login);
        String refusal = "The OTP you entered is invalid or has expired. Please try again.";
        waitUntil("the wrong OTP refused", () -> refusal.equals(latestToast()));
        assertEquals(0, StubServer.sessions().count());

        type(activity, R.id.etOTP, StubServer.otp().last("9876543210"));
        tap(activity, R.id.btn_login);

        assertLoggedIn(activity);
    }

    @Test
    public void groupPolicyHolderLogsInWithPolicyNumberAndEmployeeId() {
        Activity activity = visitorHome();
        enter(activity, "20034567");
        waitForScreen(activity, LoginViaPolicyNumberFragment.class);
        type(activity, R.id.et_employee_id, "EMP4521");
        tap(activity, R.id.btn_next);
        waitForScreen(activity, LoginViaOtpFragment.class);
        // The code is looked up under the mobile number it was sent to, which is not the policy
        // number typed in.
        String otp = StubServer.otp().last("9123456780");
        type(activity, R.id.etOTP, otp);
        tap(activity, R.id.btn_login);

        assertLoggedIn(activity);
        assertEquals("20034567", LocalStorage.getInstance(activity).getPolicyNumber());
        assertEquals("CORPORATE", LocalStorage.getInstance(activity).getPolicyType());
    }

    @Test
    public void existingUserLogsInThroughCustomerSupport() {
        Activity activity = visitorHome();
        tapRow(activity, "Customer Support");
        waitForScreen(activity, CustomerService2Fragment.class);
        tapRow(activity, "Existing User");
        waitForScreen(activity, ExistingUserFragment.class);
        // The OnTop helpers act on the topmost screen, because earlier screens stay in the view
        // hierarchy beneath it.
        typeOnTop(activity, R.id.etPolicyNo, "10023456");
        tapOnTop(activity, R.id.btnNext);
        waitForScreen(activity, LoginViaOtpFragment.class);
        typeOnTop(activity, R.id.etOTP, StubServer.otp().last("9876543210"));
        tapOnTop(activity, R.id.btn_login);

        assertLoggedIn(activity);
        assertEquals("10023456", LocalStorage.getInstance(activity).getPolicyNumber());
    }

    @Test
    public void existingUserWithAnUnregisteredPolicyIsOfferedRegistration() {
        Activity activity = visitorHome();
        tapRow(activity, "Customer Support");
        waitForScreen(activity, CustomerService2Fragment.class);
        tapRow(activity, "Existing User");
        waitForScreen(activity, ExistingUserFragment.class);
        // This policy number gets the not-registered message instead of an OTP.
        typeOnTop(activity, R.id.etPolicyNo, "10078123");
        tapOnTop(activity, R.id.btnNext);

        waitForText(activity, "This policy is not registered yet.");
        tap(activity, R.id.btn_register);
        waitForScreen(activity, RegisterFragment.class);
    }

    @Test
    public void unknownMobileIsOfferedRegistration() {
        Activity activity = visitorHome();
        enter(activity, "9000000001");

        waitForText(activity, "not registered with us");
        // An unknown number must not reach the password screen.
        assertFalse(currentScreen(activity) instanceof LoginFragment);
    }

    @Test
    public void userWhoseSessionEndedIsOfferedHelpFromTheLogin() {
        Activity home = loginAndOpenHome("9876543210");
        // Clearing the server's sessions ends this login on the server while the app still shows
        // the dashboard.
        StubServer.sessions().clear();
        tapDrawerItem(home, "Member Login");

        // The drawer item starts a new activity; follow returns it so the checks run on the login
        // shown there.
        Activity onboard = follow(home);
        waitForScreen(onboard, LoginFragment.class);
        tapOnTop(onboard, R.id.radioOTP);
        // The trouble link is polled for because it shows only after the OTP option is chosen.
        waitUntil("the trouble link", () -> onTop(onboard, R.id.tvTroubledLogin).isShown());
        tapOnTop(onboard, R.id.tvTroubledLogin);
        waitForScreen(onboard, MakeARequestFragment.class);
    }

    @Test
    public void otpAskedForAgainCountsDownOnceASecond() {
        Activity activity = visitorHome();
        enter(activity, "9876543210");
        waitForScreen(activity, LoginFragment.class);
        TextView timer = onTop(activity, R.id.tvTimer);
        tapOnTop(activity, R.id.radioOTP);
        waitUntil("the countdown", () -> "00:29".contentEquals(timer.getText()));
        // Clearing the log lets the next wait see only the code sent by the second request.
        StubServer.otp().clear();
        tapOnTop(activity, R.id.radioOTP);
        waitUntil("the second OTP", () -> StubServer.otp().last("9876543210") != null);
        settle();

        // 5.5 seconds holds five whole ticks, taking the restarted countdown from 00:29 to 00:24.
        // The half second keeps the check clear of a tick boundary, and a second countdown running
        // at the same time would land lower.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("00:24", timer.getText().toString());
    }
}
