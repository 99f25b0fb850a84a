package com.valnodor.healthinsurance.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.AppTestSupport;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.stubserver.StubServer;
import com.valnodor.stubserver.actions.HomeActions;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Home tests start where a logged-in user lands: the server opens a session for the user, the
 * session and the user's policies are stored the way the app's login stores them, and HomeActivity
 * opens with the "login" extra as after a login.
 */
public abstract class HomeTestSupport extends AppTestSupport {

    /** Logs the user (by mobile) in and opens the dashboard, waiting for the policy number in the toolbar. */
    protected static Activity loginAndOpenHome(String mobile) {
        JsonObject user = StubServer.state().user(mobile);
        String token = StubServer.sessions().open(user);
        JsonArray policies = new JsonArray();
        for (JsonElement number : user.getAsJsonArray("policies")) {
            policies.add(HomeActions.policyNumber(StubServer.state(), user, StubServer.state().policy(number.getAsString())));
        }
        JsonObject login = new JsonObject();
        login.addProperty("status", "200");
        login.addProperty("token", token);
        JsonObject userData = new JsonObject();
        userData.add("policyNumber", policies);
        login.add("user_data", userData);
        LoginModel loginModel = new Gson().fromJson(login, LoginModel.class);

        LocalStorage storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication());
        storage.setIsFirstInstallation(true);
        for (PolicyNumber policy : loginModel.getUserData().getPolicyNumber()) {
            for (MemberDetail member : policy.getMemberDetails()) {
                if ("SELF".equalsIgnoreCase(member.getRelationship()) || "MMBR".equalsIgnoreCase(member.getRelationship())) {
                    storage.setPolicyNumber(String.valueOf(policy.getPolicyNum()));
                    storage.setProductCode(policy.getProductCode());
                    storage.setPolicyNumberData(policy);
                    storage.setEnbModel(policy.getEnb());
                    storage.setPM_CID(member.getCustomerID());
                    storage.setFamilyName(policy.getFamilyName());
                    storage.setIsDisclaimer(policy.getIsDisclaimer());
                    storage.setDisclaimerContent(policy.getDisclaimerContent());
                    storage.setPolicyType("RP".equalsIgnoreCase(policy.getPolicyType()) || "MP".equalsIgnoreCase(policy.getPolicyType()) ? "RETAIL" : "CORPORATE");
                    break;
                }
            }
        }
        storage.setIsLogin(true);
        storage.setToken(token);
        storage.setLoginData(loginModel);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("login", "login");
        Activity home = start(intent);
        waitForScreen(home, HomeFragment.class);
        return home;
    }

    /**
     * Opens the drawer with the toolbar's menu icon and lets its slide-in run: the drawer moves
     * when the window is drawn, frame by frame (a closing slide is finished first).
     */
    protected static void openDrawer(Activity home) {
        drawFrames(home);
        tap(home, R.id.dt_navigation_drawer);
        drawFrames(home);
        settle();
    }

    private static void drawFrames(Activity home) {
        android.view.View window = home.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            window.draw(canvas);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Opens the drawer and taps its row with the given title. */
    protected static void tapDrawerItem(Activity home, String title) {
        openDrawer(home);
        tapMenuRow(home, title);
    }

    /** Taps the open drawer's row with the given title, scrolling the menu to it. */
    protected static void tapMenuRow(Activity home, String title) {
        androidx.recyclerview.widget.RecyclerView menu = view(home, R.id.ad_menu_rv);
        for (int i = 0; i < menu.getAdapter().getItemCount() && !shows(home, title); i++) {
            menu.scrollToPosition(i);
            settle();
        }
        tapRow(home, title);
    }

    /** Taps the list row (the nearest view that takes clicks) showing the given text. */
    protected static void tapRow(Activity activity, String text) {
        android.view.View row = waitForText(activity, text);
        while (!row.hasOnClickListeners() && row.getParent() instanceof android.view.View) {
            row = (android.view.View) row.getParent();
        }
        click(row);
        settle();
    }

    /** Taps the words on the top screen: the dashboard below it keeps its own (its cards' "Download reports"). */
    protected static void tapOnTop(Activity activity, String words) {
        android.widget.TextView view = findText(currentScreen(activity).requireView(), t -> t.getText().toString().equals(words));
        org.junit.Assert.assertNotNull("the top screen shows no '" + words + "'", view);
        tapWords(view);
    }

    /** Taps the home slider's button with the given title. */
    protected static void tapSliderButton(Activity home, String title) {
        android.view.View button = find(view(home, R.id.vp_slider_button), title);
        while (!button.hasOnClickListeners()) {
            button = (android.view.View) button.getParent();
        }
        click(button);
        settle();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the app to save a download of that name in the policy's folder; its text. */
    protected static String downloaded(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory() + "/"
                + Constants.PARENT_DIRECTORY + "/"
                + LocalStorage.getInstance(RuntimeEnvironment.getApplication()).getPolicyNumber(), name);
        waitUntil("the download " + name, () -> file.length() > 0);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }
}
