package com.valnodor.healthinsurance.checkups;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.home.HomeTestSupport;
import com.valnodor.stubserver.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Check-up paths start on Asha Rao's dashboard (policy 10023456, members Asha and Rahul) and open a
 * tile of its "Health Checkup" card; helpers tap list rows, pick suggestions and calendar days.
 */
public abstract class CheckupTestSupport extends HomeTestSupport {

    /** Logs Asha in and taps a tile of the dashboard's "Health Checkup" card. */
    protected static Activity openCheckupTile(String tile) {
        return openCheckupTile("9876543210", tile);
    }

    /** Logs the user (by mobile) in and taps a tile of the dashboard's "Health Checkup" card. */
    protected static Activity openCheckupTile(String mobile, String tile) {
        Activity home = loginAndOpenHome(mobile);
        androidx.recyclerview.widget.RecyclerView cards = view(home, com.valnodor.healthinsurance.R.id.fh_home_rv);
        waitUntil("the home cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 1);
        scrollTo(cards, "Health Checkup");
        View card = (View) exact(home.getWindow().getDecorView(), "Health Checkup").getParent();
        click(card.findViewById(com.valnodor.healthinsurance.R.id.ll_header));
        settle();
        tapRow(home, tile);
        return home;
    }

    /** Scrolls the list until a row shows exactly the text (lists lay out only the rows in sight). */
    protected static View scrollTo(androidx.recyclerview.widget.RecyclerView list, String text) {
        waitUntil("rows in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View found = exact(list, text);
            if (found != null) return found;
            list.scrollToPosition(i);
            settle();
        }
        View found = exact(list, text);
        assertNotNull("no row shows '" + text + "'", found);
        return found;
    }

    /** How many times the app has called the server action. */
    protected static long calls(String action) {
        return StubServer.requests().stream().filter(r -> r.endsWith("/" + action)).count();
    }

    /** Taps the nearest tappable view around the shown text (a view showing exactly it, if any). */
    protected static void tapRow(Activity activity, String text) {
        waitForText(activity, text);
        View view = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (view == null && dialog.isShowing()) view = exact(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) view = exact(activity.getWindow().getDecorView(), text);
        if (view == null) view = findText(activity, text);
        tapListenerAround(view, "no tappable row shows '" + text + "'");
    }

    /** Taps the words shown exactly in the view (a list row, say): the nearest tappable view around them. */
    protected static void tapIn(View within, String text) {
        View view = exact(within, text);
        assertNotNull("'" + text + "' is not shown there", view);
        tapListenerAround(view, "nothing tappable around '" + text + "'");
    }

    private static void tapListenerAround(View view, String failure) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull(failure, view);
        click(view);
        settle();
    }

    /** Picks a suggestion of an AutoCompleteTextView, as a tap in its drop-down. */
    protected static void pick(Activity activity, int fieldId, String value) {
        AutoCompleteTextView field = view(activity, fieldId);
        waitUntil("suggestions for " + value, () -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.showDropDown();
        settle();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(String.valueOf(adapter.getItem(i)))) {
                try {
                    Field f = AutoCompleteTextView.class.getDeclaredField("mPopup");
                    f.setAccessible(true);
                    ((ListPopupWindow) f.get(field)).performItemClick(i);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                settle();
                return;
            }
        }
        fail("no suggestion '" + value + "'");
    }

    /** Picks a time in the shown time picker (a row the list can still scroll to the middle takes a second tap). */
    protected static void pickTime(Activity activity, String time) {
        pass(300);
        tapRow(activity, time);
        pass(500);
        if (inDialog(com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview.CircleRecyclerView.class) != null) tapRow(activity, time);
    }

    /** Waits for a toast (the app's own toast layout) with the text. */
    protected static void waitForToast(String text) {
        waitUntil("a toast '" + text + "'", () -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .map(t -> t.getView() == null ? null : (android.widget.TextView) t.getView().findViewById(com.valnodor.healthinsurance.R.id.tvToastMsg))
                .anyMatch(tv -> tv != null && text.contentEquals(tv.getText())));
    }

    private static View exact(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the app has called the server action (and its reply has been handled). */
    protected static void waitForCall(String action) {
        waitUntil("a call of " + action, () -> StubServer.requests().stream().anyMatch(r -> r.endsWith("/" + action)));
        settle();
    }

    /** The list row (child of a RecyclerView) that holds the view. */
    protected static View rowOf(View view) {
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("not in a list row", view);
        return view;
    }

    /** Lets the given time pass on the main looper (work the app posts with a delay). */
    protected static void pass(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Today plus the given days. */
    protected static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    /** Seeds a pending centre appointment of Rahul Rao's (Asha's policy) at Sunrise Diagnostics, the given days ahead. */
    protected static void seedCentreAppointment(String id, int days) {
        String date = new java.text.SimpleDateFormat("dd-MMM-yyyy", new java.util.Locale("en", "in")).format(inDays(days).getTime());
        StubServer.state().add("hck_appointments", com.valnodor.stubserver.Json.obj("appointment_id", id, "policy_number", "10023456",
                "customer_id", "CUST1002", "member_name", "Rahul Rao", "plan_id", "PL101", "plan_name", "Annual Health Checkup-HCK01",
                "center_id", "C501", "center_name", "Sunrise Diagnostics", "slot_id", "", "appointment_date", date,
                "appointment_time", "09:00 AM", "appointment_booking_date", date, "appointment_status", "pending",
                "report_status", "Pending", "rescheduled", "NO", "prev_appointment_id", "", "type_of_visit", "Center visit"));
    }

    /** Picks a reason in the open cancel/reschedule reason dialog and confirms it. */
    protected static void giveReason(Activity activity, String reason) {
        tap(activity, com.valnodor.healthinsurance.R.id.cb_yes);
        waitForCall("reschedule_cancel_reason");
        tap(activity, com.valnodor.healthinsurance.R.id.rl_intimationSpinner);
        tapRow(activity, reason);
        tap(activity, com.valnodor.healthinsurance.R.id.ok_btn_text);
    }

    /** Runs the payment page the app opened (the PayU stand-in) and hands its answer back, as Android does. */
    protected static void payAtGateway(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitUntil("the payment page", () -> (asked[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivityForResult()) != null);
        Activity page = org.robolectric.Robolectric.buildActivity(com.payu.payuui.Activity.PayUBaseActivity.class, asked[0].intent).create().get();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(page);
        org.robolectric.Shadows.shadowOf(from).receiveResult(asked[0].intent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** Puts the test (a row of the tests list) into the cart for Asha. */
    protected static void addTestForAsha(Activity home, String test) {
        long updates = calls("update_HCK_cart_details");
        tapIn(rowOf(scrollTo(view(home, com.valnodor.healthinsurance.R.id.rvtests_list), test)), "Add to cart");
        tapRow(home, "Asha Rao");
        tap(home, com.valnodor.healthinsurance.R.id.btn_add_to_Cart);
        waitUntil("the cart updated", () -> calls("update_HCK_cart_details") > updates);
        settle();
    }

    /** From the cart's PIN code screen: a sample collection at 560001 (Bengaluru), in three days, at 07:00. */
    protected static void chooseHomeCollection(Activity home) {
        type(home, com.valnodor.healthinsurance.R.id.et_pincode, "560001");
        tap(home, com.valnodor.healthinsurance.R.id.btn_amex_pin_validate);
        waitForCall("fetchCityAndStateByPincode");
        waitUntil("the city", () -> "Bengaluru".contentEquals(((android.widget.TextView) view(home, com.valnodor.healthinsurance.R.id.et_thyro_city)).getText()));
        tap(home, com.valnodor.healthinsurance.R.id.btn_address_next);
        tap(home, com.valnodor.healthinsurance.R.id.linearCalendar);
        pickDay(home, inDays(3));
        waitForCall("niramaya_slot_list");
        tap(home, com.valnodor.healthinsurance.R.id.linearClock);
        pickTime(home, "07:00");
    }

    /** Ticks the plan checkbox showing the plan's name in the member's row of the vendor (Amex/Niramaya) member list. */
    protected static void tickPlanOf(Activity home, String member, String plan) {
        androidx.recyclerview.widget.RecyclerView members = view(home, com.valnodor.healthinsurance.R.id.rv_amex_members);
        tapIn(rowOf(scrollTo(members, member)), plan);
    }

    /** The vendor home collection's PIN code, address, a day three days on and 07:00. */
    protected static void homeCollectionAddress(Activity home, String pin, String address) {
        type(home, com.valnodor.healthinsurance.R.id.et_pincode, pin);
        tap(home, com.valnodor.healthinsurance.R.id.btn_amex_pin_validate);
        waitForCall("niramaya_pincode_availability");
        type(home, com.valnodor.healthinsurance.R.id.et_address_line_1, address);
        tap(home, com.valnodor.healthinsurance.R.id.btn_address_next);
        tap(home, com.valnodor.healthinsurance.R.id.linearCalendar);
        pickDay(home, inDays(3));
        waitForCall("niramaya_slot_list");
        tap(home, com.valnodor.healthinsurance.R.id.linearClock);
        pickTime(home, "07:00");
    }

    /** The centre search: Karnataka, Bengaluru, then the centre's row, up to its slots. */
    protected static void chooseCentre(Activity home, String centre) {
        tap(home, com.valnodor.healthinsurance.R.id.relativeState);
        tapRow(home, "Karnataka");
        pick(home, com.valnodor.healthinsurance.R.id.etYourCity, "Bengaluru");
        tap(home, com.valnodor.healthinsurance.R.id.btnSearch);
        tapRow(home, centre);
        waitForCall("slot_list");
    }

    /** The centre's slot at 09:00 on the day the given days ahead, then "Book now". */
    protected static void bookNineOClockSlot(Activity home, int days) {
        tap(home, com.valnodor.healthinsurance.R.id.linearCalendar);
        pickDay(home, inDays(days));
        tap(home, com.valnodor.healthinsurance.R.id.linearClock);
        pass(300);
        tapRow(home, "09:00");
        tap(home, com.valnodor.healthinsurance.R.id.btnBookNow);
    }

    /** The system ends the app in the background and the user comes back: a new activity starts from the saved state. */
    protected static Activity restore(Activity activity) {
        try {
            Field f = org.robolectric.shadows.ShadowActivity.class.getDeclaredField("controller");
            f.setAccessible(true);
            android.os.Bundle state = new android.os.Bundle();
            ((org.robolectric.android.controller.ActivityController<?>) f.get(org.robolectric.Shadows.shadowOf(activity)))
                    .pause().saveInstanceState(state).stop().destroy();
            Activity restored = org.robolectric.Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
            settle();
            return restored;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's check-up appointments of Asha's policy. */
    protected static List<JsonObject> appointments() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : StubServer.state().filter("hck_appointments", "policy_number", "10023456")) list.add(a);
        return list;
    }
}
