package com.valnodor.healthinsurance.claims;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.controller.utils.services.UploadDocumentService;
import com.valnodor.healthinsurance.AppTestSupport;
import com.valnodor.healthinsurance.home.HomeTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Claims and self-help paths: the logged-in home, its option cards, lists, pickers, and the parts
 * of the device the app hands work to (the permission prompt, the file picker, the upload service
 * Android would start and bind).
 */
public abstract class ClaimsTestSupport extends HomeTestSupport {

    /** The ClaimGenie card shows its logo, not its name: it is found by its description. */
    protected static final String CLAIM_GENIE = "Claim Intimation | Claim Tracking";
    protected static final String POLICY_SERVICES = "Policy Related Services";

    /** Opens a card of the home options (unless it is open) and taps one of its tiles. */
    protected static void openOption(Activity home, String card, String tile) {
        if (!shows(home, tile)) {
            scrollTo(home, card);
            tapRow(home, card);
        }
        tapRow(home, tile);
    }

    /** Scrolls the lists of the current screen, as the user does, until the text shows. */
    protected static void scrollTo(Activity activity, String text) {
        settle();
        if (onScreen(activity, text) != null) return;
        List<RecyclerView> lists = new ArrayList<>();
        collect(currentScreen(activity).getView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (onScreen(activity, text) != null) return;
            }
        }
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view) && view.isShown()) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Goes back to the dashboard, as the user does with the back key. */
    protected static void backToHome(Activity home) {
        for (int i = 0; i < 8 && !(currentScreen(home) instanceof com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment); i++) {
            home.onBackPressed();
            settle();
        }
        waitForScreen(home, com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment.class);
    }

    /** Taps the row of a list that shows the given text (the nearest ancestor that takes taps). */
    protected static void tapRow(Activity activity, String text) {
        waitUntil("text '" + text + "'", () -> onScreen(activity, text) != null);
        View view = onScreen(activity, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no tappable row shows '" + text + "'", view);
        click(view);
        settle();
    }

    /**
     * The shown view holding the text in what the user looks at: a dialog, else the current screen
     * (screens below it stay in the view tree), else the rest of the activity.
     */
    protected static android.widget.TextView onScreen(Activity activity, String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View found = find(dialog.getWindow().getDecorView(), text);
                if (found != null) return (android.widget.TextView) found;
            }
        }
        androidx.fragment.app.Fragment screen = currentScreen(activity);
        if (screen != null && screen.getView() != null) {
            View found = find(screen.getView(), text);
            if (found != null) return (android.widget.TextView) found;
        }
        return findText(activity, text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The view with the id in what the user looks at: a shown dialog, else the current screen
     * (the screens below it stay in the view tree), else the rest of the activity.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
            if (found != null && found.isShown()) return (T) found;
        }
        androidx.fragment.app.Fragment screen = currentScreen(activity);
        View found = screen == null || screen.getView() == null ? null : screen.getView().findViewById(id);
        return found != null ? (T) found : AppTestSupport.view(activity, id);
    }

    public static void tap(Activity activity, int id) {
        click(view(activity, id));
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        android.widget.EditText field = view(activity, id);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Taps a view with the given id inside the list row that shows the text. */
    protected static void tapInRow(Activity activity, String text, int id) {
        waitUntil("text '" + text + "'", () -> onScreen(activity, text) != null);
        View view = onScreen(activity, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        assertNotNull("no list row shows '" + text + "'", view);
        click(view.findViewById(id));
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

    /** The user allows what the app asked for last. */
    protected static void allowPermission(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        try {
            // as the platform does when the prompt answers: the request is over, a new one may come
            Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            pending.setAccessible(true);
            pending.setBoolean(activity, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        settle();
    }

    /** Storage is allowed from the start (the app asks for it before each download). */
    protected static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user picks the file in the picker the app opened. */
    protected static void chooseFile(Activity activity, File file) {
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no file picker was opened", chooser);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /** Taps the row of the list with the given id whose text is exactly the given one. */
    protected static void tapListRow(Activity activity, int listId, String text) {
        RecyclerView list = view(activity, listId);
        waitUntil("a row '" + text + "'", () -> rowWith(list, text) != null);
        View row = rowWith(list, text);
        while (!row.hasOnClickListeners() && row.getParent() != list) row = (View) row.getParent();
        click(row);
        settle();
    }

    private static View rowWith(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A file of the given size on the device. */
    protected static File deviceFile(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    /** A photo (a small JPEG) on the device, as the camera leaves it. */
    protected static File devicePhoto(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 180, 120));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Logs the user in and opens Update My Details from the home's policy services card. */
    protected static Activity openUpdateDetails(String mobile) {
        Activity home = loginAndOpenHome(mobile);
        openOption(home, POLICY_SERVICES, "Update My\nDetails");
        waitForScreen(home, com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment.class);
        return home;
    }

    /** The one service request the server holds, once it is there. */
    protected static com.google.gson.JsonObject onlyCase() {
        waitUntil("the service request", () -> com.valnodor.stubserver.StubServer.state().all("self_help_cases").size() == 1);
        return com.valnodor.stubserver.StubServer.state().all("self_help_cases").get(0);
    }

    /**
     * The upload service as Android runs it: created once, bound by the screen that binds it, and
     * handed each start the app asks for (see {@link #runStartedUploads}).
     */
    protected static UploadDocumentService uploadService() {
        UploadDocumentService service = Robolectric.setupService(UploadDocumentService.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadDocumentService.class),
                service.onBind(null));
        return service;
    }

    /** Delivers the service starts the app asked for since the last call. */
    protected static void runStartedUploads(UploadDocumentService service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent start;
        int id = 1;
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(start, 0, id++);
        }
        settle();
    }
}
