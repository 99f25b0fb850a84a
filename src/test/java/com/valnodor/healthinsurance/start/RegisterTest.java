/*
 * Drives registration from the visitor home by a policy number. The flow runs through a
 * date-of-birth check, a change of the policy's mobile verified by OTP, a second OTP for the
 * registration itself, and password creation ending on the dashboard. Helpers pick a date in the
 * latest DatePickerDialog, tap the icon drawn at a field's right end with synthetic touches, and
 * read a field's text. The asserts compare screens with the stub server's registrations, users and
 * OTP record.
 */
package com.valnodor.healthinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VerifyOTPFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.RegisterFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.password_creation.PasswordCreationParentFragment;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A visitor registers with the number of a policy not yet registered, changes the policy's old
 * mobile through the field's edit icon (verified by an OTP to the new number), gets the OTP, sets a
 * password and lands on home.
 */
public class RegisterTest extends StartTestSupport {

    private static void pickDate(Activity activity, int year, int month, int day) {
        tap(activity, R.id.etDOB);
        // The dialog opened by the tap is taken as Robolectric's latest dialog, so no other dialog
        // may open in between.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, as DatePicker does.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /** Taps the edit icon drawn at the right end of the field. */
    private static void tapEditIcon(Activity activity, int id) {
        EditText field = view(activity, id);
        // Index 2 of getCompoundDrawables is the right drawable; the order is left, top, right,
        // bottom.
        Drawable icon = field.getCompoundDrawables()[2];
        assertNotNull("no edit icon on " + activity.getResources().getResourceEntryName(id), icon);
        // Aims at the icon's horizontal centre, half its width inside the right padding. For a
        // 300-wide field with 10 padding and a 24-wide icon, x is 300 - 10 - 12 = 278; y is the
        // vertical middle.
        float x = field.getWidth() - field.getPaddingRight() - icon.getBounds().width() / 2f;
        float y = field.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    @Test
    public void visitorRegistersWithPolicyNumberSetsPasswordAndLandsHome() {
        Activity activity = visitorHome();
        enter(activity, "10078123");
        waitForScreen(activity, RegisterFragment.class);
        assertEquals("10078123", text(activity, R.id.etPolicyNo));

        // the proposer's date of birth identifies the policy holder: a wrong one is refused
        pickDate(activity, 1989, 1, 14);
        tap(activity, R.id.btnNext);
        String refusal = "The date of birth does not match the proposer's date of birth on this policy.";
        // The two picks differ only in the year, so the refusal comes from the date alone.
        waitUntil("the refusal", () -> refusal.equals(latestToast()));

        pickDate(activity, 1988, 1, 14);
        tap(activity, R.id.btnNext);
        waitUntil("the policy holder's details", () -> "Kiran Desai".equals(text(activity, R.id.etFullName)));
        assertEquals("9811122233", text(activity, R.id.etMobile));
        assertEquals("kiran.desai@example.com", text(activity, R.id.etEmail));
        // The mobile from the policy is filled in but locked until the edit icon is tapped.
        assertFalse(view(activity, R.id.etMobile).isEnabled());

        // the policy holds an old mobile: the edit icon unlocks the field for the new one
        tapEditIcon(activity, R.id.etMobile);
        assertTrue(view(activity, R.id.etMobile).isEnabled());
        // Unlocking also empties the field, so the new number is typed into a blank field.
        assertEquals("", text(activity, R.id.etMobile));
        type(activity, R.id.etMobile, "9811100099");
        tap(activity, R.id.btnNext);
        waitForScreen(activity, VerifyOTPFragment.class);
        waitForText(activity, "OTP has been sent to ******0099.");
        // No OTP went to the old number; verification goes only to the new one.
        assertNull(StubServer.otp().last("9811122233"));
        tap(activity, "OK");
        typeOnTop(activity, R.id.etOTP, StubServer.otp().last("9811100099"));
        tapOnTop(activity, R.id.btnSubmit);
        waitForScreen(activity, RegisterFragment.class);
        // The changed mobile is stored in the registration row before registration goes on.
        assertEquals("9811100099", Json.str(StubServer.state().find("registrations", "policy_number", "10078123"), "mobile"));

        // Next again now asks for the registration OTP itself, a second one to the same new
        // number.
        tap(activity, R.id.btnNext);
        waitForScreen(activity, VerifyOTPFragment.class);
        waitForText(activity, "OTP has been sent to ******0099.");
        tap(activity, "OK");
        typeOnTop(activity, R.id.etOTP, StubServer.otp().last("9811100099"));
        tapOnTop(activity, R.id.btnSubmit);

        waitForText(activity, "Thank you for registering.");
        tap(activity, R.id.btn_ok);
        waitForScreen(activity, PasswordCreationParentFragment.class);
        settle();
        typeOnTop(activity, R.id.etPassword, "Kiran@2024");
        tapOnTop(activity, R.id.btnSubmit);
        // Password and confirmation are entered in two steps, each with its own submit.
        typeOnTop(activity, R.id.etConfirmPassword, "Kiran@2024");
        tapOnTop(activity, R.id.btnSubmit);
        waitForText(activity, "Your password has been set successfully.");
        tap(activity, R.id.btn_ok);

        assertLoggedIn(activity);
        assertEquals("Kiran@2024", StubServer.state().user("9811100099").get("password").getAsString());
        // No user exists under the old mobile, so the account was created only under the new one.
        assertNull(StubServer.state().user("9811122233"));
        assertEquals("10078123", LocalStorage.getInstance(activity).getPolicyNumber());
    }
}
