/*
 * Drives the member-login flows through the UI against the stub server: the holder adds and
 * removes a member's login, a member logs in by OTP, and a wrong OTP is recovered by a resend.
 * Helpers find the Add or Remove button in a member's row, request an OTP and type it one digit
 * per box into the six boxes. Assertions then read the stub server's member_logins rows and its
 * per-mobile OTP record. requestOtp must start from the dashboard home, since it opens the drawer.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MemberContactDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.fragment.MemberLoginFragment;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;

/**
 * The policy holder gives a family member a login by the member's mobile (OTP), then takes it away;
 * a member with a login logs in with her mobile and an OTP, is named in the home header, and sees only what is hers.
 */
public class MemberLoginTest extends StartTestSupport {

    /** The Add / Remove button in the member's row, or null. */
    private static View rowButton(Activity activity, String member, String button) {
        // The button is looked for only among the direct siblings of the view showing the member's
        // name, so a button nested deeper in the row is not found.
        ViewGroup row = (ViewGroup) waitForText(activity, member).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof Button && button.contentEquals(((Button) child).getText())) {
                return child;
            }
        }
        // Returning null lets callers poll with waitUntil, as the removal test does until Add
        // comes back.
        return null;
    }

    private static void tapRowButton(Activity activity, String member, String button) {
        click(rowButton(activity, member, button));
        settle();
    }

    private static JsonObject memberLogin(String customerId) {
        return StubServer.state().find("member_logins", "customer_id", customerId);
    }

    /** From home: Member Login, Add on the member's row, the mobile and Send OTP; the OTP sent. */
    private static String requestOtp(Activity home, String member, String mobile) {
        tapDrawerItem(home, "Member Login");
        waitForScreen(home, MemberLoginFragment.class);

        tapRowButton(home, member, "Add");
        type(home, R.id.etMobile, mobile);
        tap(home, "Send OTP");
        // The stub server records each OTP it sends per mobile; waiting until one exists keeps the
        // read below from returning null before the request has gone through.
        waitUntil("the OTP", () -> StubServer.otp().last(mobile) != null);
        return StubServer.otp().last(mobile);
    }

    private static void typeOtp(Activity home, String otp) {
        int[] boxes = {R.id.etOTP1, R.id.etOTP2, R.id.etOTP3, R.id.etOTP4, R.id.etOTP5, R.id.etOTP6};
        // Each box gets one character, so the OTP must have at least six characters or substring
        // throws.
        for (int i = 0; i < 6; i++) {
            type(home, boxes[i], otp.substring(i, i + 1));
        }
    }

    @Test
    public void holderAddsAMemberLoginWithAnOtpAndRemovesIt() {
        Activity home = loginAndOpenHome("9876543210");
        typeOtp(home, requestOtp(home, "Rahul Rao", "9000011111"));
        tap(home, "Continue");
        assertTrue(shows(home, "The member's login has been added."));
        tap(home, "OK");

        waitForText(home, "9000011111");
        assertEquals("9000011111", memberLogin("CUST1002").get("mobile").getAsString());

        tapRowButton(home, "Rahul Rao", "Remove");
        waitUntil("the login removed", () -> memberLogin("CUST1002") == null);
        // Both waits are needed: the row leaving the server and the screen redrawing the row with
        // Add can happen at different times.
        waitUntil("Add offered again", () -> rowButton(home, "Rahul Rao", "Add") != null);
        assertEquals("Login access of Rahul Rao has been removed.", latestToast());
    }

    @Test
    public void memberLogsInWithHerMobileAndSeesOnlyHerOwnRowInUpdateDetails() {
        // Lata Nair has a login on Meera Nair's policy 30045679
        Activity visitor = visitorHome();
        type(visitor, R.id.et_email_mob_policynum, "9000044444");
        tapOnTop(visitor, "Login");
        waitForScreen(visitor, LoginFragment.class);
        tapOnTop(visitor, "OTP");
        waitUntil("the OTP", () -> StubServer.otp().last("9000044444") != null);
        typeOnTop(visitor, R.id.etOTP, StubServer.otp().last("9000044444"));
        tapOnTop(visitor, "Login");

        Activity home = follow(visitor);
        waitForScreen(home, HomeFragment.class);
        // The header reads the name followed by a comma and more text, so a prefix match is used;
        // it shows the logged-in user is the member, not the holder.
        waitUntil("her name in the header", () -> ((TextView) view(home, R.id.ihhn_profile_name)).getText().toString().startsWith("Lata Nair, "));
        scrollListTo(home, R.id.fh_home_rv, "Policy Related Services");
        tapRow(home, "Policy Related Services");
        scrollListTo(home, R.id.fh_home_rv, "Update My\nDetails");
        tapRow(home, "Update My\nDetails");
        waitForScreen(home, SelfUpdateDetailsFragment.class);
        waitUntil("her member contact details", () -> textOnTop(home, "Update member contact details") != null);
        // Address and mobile updates must be absent for a member; null from textOnTop means no
        // view on the top screen holds the words.
        assertNull(textOnTop(home, "Update address"));
        assertNull(textOnTop(home, "Update mobile number"));

        tapOnTop(home, "Update member contact details");
        waitForScreen(home, MemberContactDetailsFragment.class);
        waitUntil("her row", () -> textOnTop(home, "9000044444") != null);
        RecyclerView rows = onTop(home, R.id.rvMemberList);
        // A single adapter item means the list holds only her own row, not the policy's other
        // members.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aWrongOtpOffersAResendWhoseOtpAddsTheLogin() {
        Activity home = loginAndOpenHome("9876543210");
        String otp = requestOtp(home, "Rahul Rao", "9000011111");
        // Keeps the first five digits and swaps the last for a different one: a final 9 becomes 0,
        // any other digit becomes 9, so the typed code never equals the sent one. For 123459 the
        // typed code is 123450.
        typeOtp(home, otp.substring(0, 5) + (otp.charAt(5) == '9' ? "0" : "9"));
        tap(home, "Continue");

        waitForText(home, "Resend OTP");
        tap(home, "Resend OTP");
        // otp still holds the first code, so waiting for the last recorded OTP to differ ensures
        // the resend produced a new code before it is typed.
        waitUntil("a new OTP", () -> !otp.equals(StubServer.otp().last("9000011111")));
        typeOtp(home, StubServer.otp().last("9000011111"));
        tap(home, "Continue");
        assertTrue(shows(home, "The member's login has been added."));
        assertEquals("9000011111", memberLogin("CUST1002").get("mobile").getAsString());
    }
}
