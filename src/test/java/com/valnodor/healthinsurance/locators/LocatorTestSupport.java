package com.valnodor.healthinsurance.locators;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.AppTestSupport;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;

import java.lang.reflect.Field;

/**
 * Paths shared by the locator and support tests: a returning visitor's home, picking from a
 * suggestion list, tapping a link inside a text.
 */
public abstract class LocatorTestSupport extends AppTestSupport {

    /** Starts the app as a visitor who has seen the intro and waits for the visitor home tiles. */
    protected static Activity visitorHome() {
        LocalStorage.getInstance(RuntimeEnvironment.getApplication()).setIsFirstInstallation(true);
        Activity activity = launchApp();
        waitForScreen(activity, VisitorHomeFragment.class);
        waitForText(activity, "Network Locator");
        return activity;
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
                popup(field).performItemClick(i);
                settle();
                return;
            }
        }
        fail("no suggestion '" + value + "'");
    }

    private static ListPopupWindow popup(AutoCompleteTextView field) {
        try {
            Field f = AutoCompleteTextView.class.getDeclaredField("mPopup");
            f.setAccessible(true);
            return (ListPopupWindow) f.get(field);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list with the given id holds rows (the reply that fills it has come). */
    protected static void waitForRows(Activity activity, int listId) {
        waitUntil("rows in " + activity.getResources().getResourceEntryName(listId), () -> {
            RecyclerView list = view(activity, listId);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    /** Taps the row of a list that shows exactly the given text (its nearest ancestor that takes taps). */
    protected static void tapRow(Activity activity, String text) {
        tapRowIn(activity.getWindow().getDecorView(), text);
    }

    /** Like tapRow, looking only inside the given view (the current screen's). */
    protected static void tapRowIn(View root, String text) {
        View[] row = new View[1];
        waitUntil("a row showing '" + text + "'", () -> (row[0] = row(root, text)) != null);
        click(row[0]);
        settle();
    }

    private static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the link with the given text inside a shown text. */
    protected static void tapLink(Activity activity, String linkText) {
        TextView view = waitForText(activity, linkText);
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(linkText)) {
                span.onClick(view);
                settle();
                return;
            }
        }
        fail("no link '" + linkText + "'");
    }
}
