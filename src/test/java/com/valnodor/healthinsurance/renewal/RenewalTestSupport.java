package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnodor.healthinsurance.home.HomeTestSupport;

/** Renewal, OPD wallet and discount centre paths: the logged-in home and its option cards. */
public abstract class RenewalTestSupport extends HomeTestSupport {

    /** Opens a card of the home options (e.g. "Renewal") and taps one of its tiles. */
    protected static void openOption(Activity home, String card, String tile) {
        androidx.recyclerview.widget.RecyclerView cards = view(home, com.valnodor.healthinsurance.R.id.fh_home_rv);
        waitUntil("the home cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        for (int i = 0; i < cards.getAdapter().getItemCount() && exact(cards, card) == null; i++) {
            cards.scrollToPosition(i);
            settle();
        }
        View row = exact(cards, card);
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull("no card '" + card + "'", row);
        row.findViewById(com.valnodor.healthinsurance.R.id.ll_header).performClick();
        settle();
        tapRow(home, tile);
    }

    /** The shown text view whose text is exactly the given one. */
    protected static TextView exact(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows the given text (the nearest ancestor that takes taps). */
    protected static void tapRow(Activity activity, String text) {
        waitForText(activity, text);
        View view = null;
        for (View root : roots(activity)) if (view == null) view = exact(root, text);
        if (view == null) view = findText(activity, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no tappable row shows '" + text + "'", view);
        view.performClick();
        settle();
    }

    private static java.util.List<View> roots(Activity activity) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Logs Asha in and opens the renewal summary from the home "Renewal" card. */
    protected static Activity openRenewal() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "Renewal", "Renew Policy Now!");
        waitForScreen(home, com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPolicySummaryFragment.class);
        waitForText(home, "\u20b918,500.00");
        return home;
    }

    /**
     * The payment page the app opened (the PayU stand-in) runs, and its answer goes back to the
     * screen that asked, as Android delivers an activity result.
     */
    protected static void payAtGateway(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitUntil("the payment page", () -> (asked[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivityForResult()) != null);
        org.junit.Assert.assertEquals(com.payu.payuui.Activity.PayUBaseActivity.class.getName(), asked[0].intent.getComponent().getClassName());
        Activity page = org.robolectric.Robolectric.buildActivity(com.payu.payuui.Activity.PayUBaseActivity.class, asked[0].intent).create().get();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(page);
        org.robolectric.Shadows.shadowOf(from).receiveResult(asked[0].intent, shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }

    /** Picks a suggestion of an AutoCompleteTextView, as a tap in its drop-down. */
    protected static void pick(Activity activity, int fieldId, String value) {
        android.widget.AutoCompleteTextView field = view(activity, fieldId);
        waitUntil("suggestions for " + value, () -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.requestFocus();
        field.showDropDown();
        settle();
        android.widget.ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(String.valueOf(adapter.getItem(i)))) {
                try {
                    java.lang.reflect.Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
                    popup.setAccessible(true);
                    ((android.widget.ListPopupWindow) popup.get(field)).performItemClick(i);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                settle();
                return;
            }
        }
        org.junit.Assert.fail("no suggestion '" + value + "'");
    }

    /** On the OPD payment screen: picks the service, types the bill amount and pays. */
    protected static void payAtCentre(Activity home, String service, String amount) {
        waitForScreen(home, com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdMakePaymentFragment.class);
        touch(home, com.valnodor.healthinsurance.R.id.relativeServices);
        tapRow(home, service);
        type(home, com.valnodor.healthinsurance.R.id.etEnterAmount, amount);
        tap(home, com.valnodor.healthinsurance.R.id.btnMakePayment);
    }

    /** The policy's OPD plan balance on the server. */
    protected static String walletBalance() {
        com.google.gson.JsonObject wallet = com.valnodor.stubserver.StubServer.state().find("opd_wallets", "policy_number", "10023456");
        return wallet.getAsJsonArray("plans").get(0).getAsJsonObject().get("balance_amount").getAsString();
    }

    /** Taps the view with the id on the screen on top (earlier screens stay beneath it). */
    protected static void tapOnScreen(Activity activity, int id) {
        View target = currentScreen(activity).requireView().findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " on " + currentScreen(activity), target);
        target.performClick();
        settle();
    }

    /** Touches a view, for views that react to touches rather than clicks. */
    protected static void touch(Activity activity, int id) {
        View target = view(activity, id);
        long now = android.os.SystemClock.uptimeMillis();
        // as a parent routes a gesture: the release goes to the view only if it took the press
        if (target.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0))) {
            target.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        }
        settle();
    }

    /** All texts shown (for failure messages). */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) texts(d.getWindow().getDecorView(), out.append(" || dialog: "));
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText().toString().replace("\n", " ")).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
