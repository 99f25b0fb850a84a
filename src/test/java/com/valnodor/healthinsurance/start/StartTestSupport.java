package com.valnodor.healthinsurance.start;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.home.HomeTestSupport;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Start-area tests begin on the visitor home of a returning visitor, or on a logged-in user's home. */
public abstract class StartTestSupport extends HomeTestSupport {

    /** Launches the app as a returning visitor and waits for the visitor home. */
    protected static Activity visitorHome() {
        LocalStorage.getInstance(RuntimeEnvironment.getApplication()).setIsFirstInstallation(true);
        Activity activity = launchApp();
        waitForScreen(activity, VisitorHomeFragment.class);
        return activity;
    }

    /** Enters a mobile number, e-mail or policy number on the visitor home and taps Login. */
    protected static void enter(Activity activity, String login) {
        type(activity, R.id.et_email_mob_policynum, login);
        tap(activity, R.id.btnLogin);
    }

    /** The app went on to the dashboard with a session the server knows. */
    protected static void assertLoggedIn(Activity activity) {
        waitUntil("the dashboard", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        LocalStorage storage = LocalStorage.getInstance(activity);
        assertTrue(storage.isLogin());
        assertEquals(StubServer.sessions().lastToken(), storage.getToken());
        assertEquals(1, StubServer.sessions().count());
    }

    /** Taps the nearest view taking taps around the shown text (a list row, a tile). */
    protected static void tapRow(Activity activity, String text) {
        View row = waitForText(activity, text);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        click(row);
        settle();
    }

    /** The view with the id in the screen on top (screens are added over each other, their ids repeat). */
    protected static <T extends View> T onTop(Activity activity, int id) {
        T view = currentScreen(activity).requireView().findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on the top screen");
        return view;
    }

    protected static void tapOnTop(Activity activity, int id) {
        click(onTop(activity, id));
        settle();
    }

    /**
     * The shown view on the top screen whose text holds the words, or null: a button reading just
     * them first (a title may read the same), then any view reading just them, then any holding them.
     */
    protected static TextView textOnTop(Activity activity, String words) {
        View screen = currentScreen(activity).requireView();
        TextView found = findText(screen, t -> t.isClickable() && t.getText().toString().equals(words));
        if (found == null) found = findText(screen, t -> t.getText().toString().equals(words));
        return found != null ? found : findText(screen, t -> t.getText().toString().contains(words));
    }

    /**
     * Taps the words on the top screen (the screens below keep theirs): their view, or the nearest
     * clickable one holding them.
     */
    protected static void tapOnTop(Activity activity, String words) {
        View view = textOnTop(activity, words);
        if (view == null) throw new AssertionError("the top screen shows no '" + words + "'");
        tapWords(view);
    }

    protected static void typeOnTop(Activity activity, int id, String text) {
        EditText field = onTop(activity, id);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Opens the dashboard's drawer, scrolls it to the item and taps it. */
    protected static void tapDrawerItem(Activity home, String item) {
        tap(home, R.id.dt_navigation_drawer);
        // the drawer slides in as frames are drawn; Robolectric draws none, so its frames are run here
        DrawerLayout drawer = view(home, R.id.ah_drawer_layout);
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        scrollListTo(home, R.id.ad_menu_rv, item);
        tapRow(home, item);
    }

    /** Scrolls the list with the id until a row showing the text is laid out. */
    protected static void scrollListTo(Activity activity, int listId, String text) {
        RecyclerView list = view(activity, listId);
        waitUntil("rows in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount() && !shows(activity, text); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
