package com.valnodor.healthinsurance.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.payuui.Activity.PayUBaseActivity;
import com.valnodor.healthinsurance.AppTestSupport;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.home.HomeTestSupport;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.BuyNewIntroductionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelExploreDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPaymentSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPaymentSuccessSummaryFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelVerifyOTPFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelHealthDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelInsuredDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPersonalDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelMemberSelectionPreLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelPlanDatesFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelProposerDetailFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelSelfFamilyCountrySelectionPreLoginFragment;

import com.valnodor.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Paths shared by the travel tests: a visitor's way from the home tiles to a travel quote. */
public abstract class TravelTestSupport extends AppTestSupport {

    /*
     * The app adds each screen over the one before it (BaseFragment.addOrReplaceFragment), so the
     * screens below stay in the view tree under the top one. These lookups hide AppTestSupport's
     * and look where the user looks: the dialogs shown, then the top screen, then the activity.
     */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        Fragment top = currentScreen(activity);
        if (top != null && top.getView() != null) {
            roots.add(top.getView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, int id) {
        for (View root : roots(activity)) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) {
                return (T) found;
            }
        }
        return AppTestSupport.view(activity, id);
    }

    public static TextView findText(Activity activity, String text) {
        for (View root : roots(activity)) {
            TextView found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return findText(activity, text) != null;
    }

    public static TextView waitForText(Activity activity, String text) {
        // the screen is drawn frame by frame: let the main looper's clock run while waiting
        waitUntil("text '" + text + "'", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return shows(activity, text);
        });
        return findText(activity, text);
    }

    public static void tap(Activity activity, String text) {
        TextView view = findText(activity, text);
        assertNotNull("no view shows '" + text + "'", view);
        tapWords(view);
    }

    public static void tap(Activity activity, int id) {
        click(view(activity, id));
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = view(activity, id);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Starts the app as a returning visitor and waits for the visitor home tiles. */
    protected static Activity visitorHome() {
        LocalStorage.getInstance(RuntimeEnvironment.getApplication()).setIsFirstInstallation(true);
        Activity activity = launchApp();
        waitForScreen(activity, VisitorHomeFragment.class);
        waitForText(activity, "Buy Health Insurance");
        return activity;
    }

    /** Visitor home, "Buy Health Insurance", buy new, then the product chooser. */
    protected static Activity productChooser() {
        Activity activity = visitorHome();
        tapRow(activity, "Buy Health Insurance");
        waitForScreen(activity, BuyNewIntroductionFragment.class);
        tap(activity, R.id.llBuyNewHealth);
        waitForScreen(activity, TravelHomeFragment.class);
        return activity;
    }

    /** The proposer screen of one product tile of the chooser, filled with name and mobile. */
    protected static Activity proposer(int tileId, String name, String mobile) {
        Activity activity = productChooser();
        tap(activity, tileId);
        waitForScreen(activity, TravelProposerDetailFragment.class);
        type(activity, R.id.et_name, name);
        type(activity, R.id.et_mobile_number, mobile);
        return activity;
    }

    /**
     * A visitor's quote for the proposer (born 12/04/1985) and a spouse (born 20/11/1983) to the
     * given country, for a 10-day trip starting in 10 days: returns the explore screen's activity.
     */
    protected static Activity quoteForTwo(String country) {
        Activity activity = proposer(R.id.llTravel, "Ravi Kumar", "9811122233");
        type(activity, R.id.et_email, "ravi.kumar@example.com");
        tap(activity, R.id.cbTerms);
        tap(activity, R.id.btnNext);
        waitForScreen(activity, TravelMemberSelectionPreLoginFragment.class);
        waitForText(activity, "Ravi Kumar");

        tap(activity, R.id.ll_add_member);
        tap(activity, "Spouse");
        tap(activity, R.id.btnDone);
        waitForText(activity, "Spouse");
        tap(activity, "Spouse");
        pickBirthDate(activity, "Ravi Kumar", 1985, 3, 12);
        pickBirthDate(activity, "Spouse", 1983, 10, 20);
        tap(activity, R.id.btnNext);

        waitForScreen(activity, TravelSelfFamilyCountrySelectionPreLoginFragment.class);
        pick(activity, R.id.tvSelectCountry, country);
        tap(activity, R.id.btnNext);

        waitForScreen(activity, TravelPlanDatesFragment.class);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 10);
        pickDay(activity, start);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 9);
        pickDay(activity, end);
        tap(activity, R.id.btnNext);

        Activity explore = follow(activity);
        waitForScreen(explore, TravelExploreDetailsFragment.class);
        waitUntil("the premium", () -> ((TextView) view(explore, R.id.tvPremium)).getText().length() > 2);
        return explore;
    }

    /**
     * From the quote, buys: proposer address and nominee, the insured members' names and
     * passports, no health conditions, the proposal summary, then "proceed to pay". Returns the
     * payment page's intent (PayU), started for a result.
     */
    protected static Intent toPaymentPage(Activity explore) {
        RecyclerView members = insuredMembers(explore);
        String[][] names = {{"Ravi", "Kumar", "K1234567"}, {"Lata", "Kumar", "K7654321"}};
        for (int i = 0; i < members.getChildCount(); i++) {
            View row = members.getChildAt(i);
            ((EditText) row.findViewById(R.id.et_fname)).setText(names[i][0]);
            ((EditText) row.findViewById(R.id.et_lname)).setText(names[i][1]);
            ((EditText) row.findViewById(R.id.et_passport)).setText(names[i][2]);
        }
        settle();
        tap(explore, R.id.btnNext);

        waitForScreen(explore, TravelHealthDetailsFragment.class);
        tap(explore, R.id.cb_terms);
        tap(explore, R.id.cb_trip_start);
        tap(explore, R.id.btnNext);
        return proceedToPay(explore);
    }

    /** From the quote: proposer address and nominee, then the insured members' list. */
    protected static RecyclerView insuredMembers(Activity explore) {
        proposerAddressAndNominee(explore, "Lata Kumar", "Spouse");
        tap(explore, R.id.btnNext);
        waitForScreen(explore, TravelInsuredDetailsFragment.class);
        return view(explore, R.id.rvMemberList);
    }

    /** From the quote, "buy": the personal details screen with the proposer's address (Bengaluru) and the nominee filled in. */
    protected static void proposerAddressAndNominee(Activity explore, String nominee, String relation) {
        tap(explore, R.id.btnBuy);
        waitForScreen(explore, TravelPersonalDetailsFragment.class);
        type(explore, R.id.et_address1, "12 MG Road");
        type(explore, R.id.et_landmark, "Near the metro");
        type(explore, R.id.et_pincode, "560011");
        waitUntil("the state", () -> "Karnataka".equals(((TextView) view(explore, R.id.et_state)).getText().toString()));
        type(explore, R.id.et_nominee_name, nominee);
        choose(explore, R.id.spinnerRelation, relation);
    }

    /** The proposal summary that the details screens end on: "proceed to pay" opens the payment page. */
    protected static Intent proceedToPay(Activity explore) {
        waitForScreen(explore, TravelPaymentSummaryFragment.class);
        waitForText(explore, "Proceed to pay");
        tap(explore, R.id.btnProceedToPay);
        Intent payment = shadowOf(explore).getNextStartedActivityForResult().intent;
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        return payment;
    }

    /** The payment page (PayU) answers; its result goes back to the screen that opened it. */
    protected static void pay(Activity explore, Intent payment) {
        Activity page = Robolectric.buildActivity(PayUBaseActivity.class, payment).create().get();
        shadowOf(explore).receiveResult(payment, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        settle();
    }

    /** Pays on the page, enters the OTP sent to the proposer's mobile and waits for the issued policy. */
    protected static void payAndConfirm(Activity explore, Intent payment, String mobile) {
        PayUBaseActivity.setTestPaid(true);
        pay(explore, payment);
        waitForScreen(explore, TravelVerifyOTPFragment.class);
        waitUntil("the OTP", () -> StubServer.otp().last(mobile) != null);
        type(explore, R.id.etEnterOTP, StubServer.otp().last(mobile));
        tap(explore, R.id.btnVerifyOTP);
        waitForScreen(explore, TravelPaymentSuccessSummaryFragment.class);
    }

    /** Picks the entry with the given text in a spinner. */
    protected static void choose(Activity activity, int spinnerId, String text) {
        Spinner spinner = view(activity, spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        fail("no entry '" + text + "'");
    }

    /**
     * Logs the policyholder in (HomeTestSupport) and opens the Wellness card's E-Consultation tile.
     */
    protected static Activity eConsultation(String mobile) {
        Activity home = HomeSupport.home(mobile);
        RecyclerView cards = view(home, R.id.fh_home_rv);
        for (int i = 0; i < cards.getAdapter().getItemCount() && !shows(home, "Wellness"); i++) {
            cards.scrollToPosition(i);
            settle();
        }
        View card = findText(home, "Wellness");
        while (card != null && !(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        assertNotNull("no Wellness card", card);
        click(card.findViewById(R.id.ll_header));
        settle();
        tapRow(home, "E-Consultation");
        waitUntil("the e-consultation screen", () -> !(currentScreen(home) instanceof HomeFragment));
        return home;
    }

    /** Scrolls the list until a row shows the text (as the user does), then taps that row. */
    protected static void tapListRow(Activity activity, int listId, String text) {
        RecyclerView list = view(activity, listId);
        for (int i = 0; i < list.getAdapter().getItemCount() && findText(list, text) == null; i++) {
            list.scrollToPosition(i);
            settle();
        }
        tapRow(activity, text);
    }

    /** Taps the view with the given id inside the list row that shows the text. */
    protected static void tapRowIn(Activity activity, String text, int id) {
        View row = waitForText(activity, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(id));
        settle();
    }

    /** The logged-in start that the home tests use. */
    protected static final class HomeSupport extends HomeTestSupport {
        static Activity home(String mobile) {
            return loginAndOpenHome(mobile);
        }
    }

    /** Opens the member row's date of birth picker and sets the date. */
    protected static void pickBirthDate(Activity activity, String member, int year, int month, int day) {
        pickBirthDate(waitForText(activity, member), year, month, day);
    }

    /** The same, for the member row of a given list (a tab of the member screen). */
    protected static void pickBirthDate(View list, String member, int year, int month, int day) {
        View text = findText(list, member);
        assertNotNull("no member '" + member + "'", text);
        pickBirthDate(text, year, month, day);
    }

    private static void pickBirthDate(View row, int year, int month, int day) {
        while (row.findViewById(R.id.ll_dob) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.ll_dob));
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /** Types the start of a value into a suggestion field and taps the suggestion. */
    protected static void pick(Activity activity, int fieldId, String value) {
        AutoCompleteTextView field = view(activity, fieldId);
        field.requestFocus();
        field.setText(value.substring(0, 2));
        settle();
        field.showDropDown();
        settle();
        ListAdapter adapter = field.getAdapter();
        assertNotNull("no suggestions", adapter);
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

    /** Taps the row of a list that shows the given text (the nearest ancestor that takes taps). */
    protected static void tapRow(Activity activity, String text) {
        View view = waitForText(activity, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no tappable row shows '" + text + "'", view);
        click(view);
        settle();
    }

}
