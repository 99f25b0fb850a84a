package com.valnodor.healthinsurance.renewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.home.HomeTestSupport;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdMakePaymentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal.RenewalPolicySummaryFragment;
import com.valnodor.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Renewal, payment, OPD wallet and discount centre paths start on Asha Rao's dashboard (policy
 * 10023456, members Asha and Rahul) and open a tile of one of its option cards.
 */
public abstract class RenewalTestSupport extends HomeTestSupport {

    /** Opens a card of the home options (e.g. "Renewal"), scrolling to it, and taps one of its tiles. */
    protected static void openOption(Activity home, String card, String tile) {
        RecyclerView cards = view(home, R.id.fh_home_rv);
        waitUntil("the home cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        for (int i = 0; i < cards.getAdapter().getItemCount() && exact(cards, card) == null; i++) {
            cards.scrollToPosition(i);
            settle();
        }
        View row = exact(cards, card);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull("no card '" + card + "'", row);
        if (exact(row, tile) == null) {
            // a collapsed card opens on a tap of its header (an open one would close)
            click(row.findViewById(R.id.ll_header));
            settle();
        }
        tapRow(home, tile);
    }

    /** Logs Asha in and opens the renewal summary from the home "Renewal" card. */
    protected static Activity openRenewal() {
        Activity home = loginAndOpenHome("9876543210");
        openOption(home, "Renewal", "Renew Policy Now!");
        waitForScreen(home, RenewalPolicySummaryFragment.class);
        waitForText(home, "\u20b918,500.00");
        return home;
    }

    /**
     * The payment page the app opened (the PayU stand-in) runs, and its answer goes back to the
     * screen that asked, as Android delivers an activity result.
     */
    protected static void payAtGateway(Activity from) {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitUntil("the payment page", () -> (asked[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(PayUBaseActivity.class.getName(), asked[0].intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(PayUBaseActivity.class, asked[0].intent).create().get();
        shadowOf(from).receiveResult(asked[0].intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        settle();
    }

    /** On the OPD payment screen: picks the service, types the bill amount and pays. */
    protected static void payAtCentre(Activity home, String service, String amount) {
        waitForScreen(home, OpdMakePaymentFragment.class);
        touch(home, R.id.relativeServices);
        tapRow(home, service);
        type(home, R.id.etEnterAmount, amount);
        tap(home, R.id.btnMakePayment);
    }

    /** The policy's OPD plan balance on the server. */
    protected static String walletBalance() {
        JsonObject wallet = StubServer.state().find("opd_wallets", "policy_number", "10023456");
        return wallet.getAsJsonArray("plans").get(0).getAsJsonObject().get("balance_amount").getAsString();
    }

    /** Taps the row that shows the given text (the nearest ancestor that takes taps). */
    protected static void tapRow(Activity activity, String text) {
        waitForText(activity, text);
        View view = null;
        for (View root : roots(activity)) {
            if (view == null) view = exact(root, text);
        }
        if (view == null) view = findText(activity, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no tappable row shows '" + text + "'", view);
        click(view);
        settle();
    }

    /** Taps a view with the given id inside the list row that shows the text. */
    protected static void tapInRow(Activity activity, String text, int id) {
        View row = waitForText(activity, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull("no list row shows '" + text + "'", row);
        click(row.findViewById(id));
        settle();
    }

    /** Taps the view with the id on the screen on top (earlier screens stay beneath it). */
    protected static void tapOnScreen(Activity activity, int id) {
        View target = currentScreen(activity).requireView().findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " on " + currentScreen(activity), target);
        click(target);
        settle();
    }

    /** Touches a view, for views that react to touches rather than clicks. */
    protected static void touch(Activity activity, int id) {
        View target = view(activity, id);
        long now = SystemClock.uptimeMillis();
        // as a parent routes a gesture: the release goes to the view only if it took the press
        if (target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0))) {
            target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        settle();
    }

    /** Picks a suggestion of an AutoCompleteTextView, as a tap in its drop-down. */
    protected static void pick(Activity activity, int fieldId, String value) {
        AutoCompleteTextView field = view(activity, fieldId);
        waitUntil("suggestions for " + value, () -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.requestFocus();
        field.showDropDown();
        settle();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(String.valueOf(adapter.getItem(i)))) {
                try {
                    Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
                    popup.setAccessible(true);
                    ((ListPopupWindow) popup.get(field)).performItemClick(i);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                settle();
                return;
            }
        }
        fail("no suggestion '" + value + "'");
    }

    /** The shown text view whose text is exactly the given one. */
    private static TextView exact(View view, String text) {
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

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }
}
