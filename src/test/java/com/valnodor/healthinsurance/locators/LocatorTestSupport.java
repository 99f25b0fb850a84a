package com.valnodor.healthinsurance.locators;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.valnodor.healthinsurance.AppTestSupport;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;

import java.lang.reflect.Field;

/**
 * Paths shared by the locator and support tests: a returning visitor's home, picking from a
 * suggestion list, tapping a link inside a text.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class LocatorTestSupport extends AppTestSupport {

    /** Robolectric installs no content provider by itself; the banners load through Picasso's. */
    @Before
    public void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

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

    /** Taps the row of a list that shows the given text (the nearest ancestor that takes taps). */
    protected static void tapRow(Activity activity, String text) {
        View view = waitForText(activity, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no tappable row shows '" + text + "'", view);
        view.performClick();
        settle();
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
