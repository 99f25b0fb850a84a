package com.valnodor.healthinsurance.wellness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.DataType;
import com.google.gson.JsonObject;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.enb.ENBActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.AppTestSupport;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.stubserver.actions.HomeActions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.valnodor.stubserver.Json;
import com.valnodor.stubserver.StubServer;

import org.junit.After;
import java.util.HashSet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wellness tests start where the home dashboard's "Earn & Burn" card leads: the wellness screen of
 * Asha Rao (enrolled in the wellness programme, step tracking on), logged in the way the app's
 * login stores a session. The phone has granted activity recognition and Google Fit access; its Fit
 * history starts empty.
 */
public abstract class WellnessTestSupport extends AppTestSupport {

    protected static final String ASHA = "CUST1001";

    private static ActivityController<ENBActivity> enbController;

    /** The user leaves the wellness screens (its fragments are shared for the life of the process). */
    @After
    public void leaveWellness() {
        if (enbController != null) {
            if (!enbController.get().isFinishing()) enbController.get().finish();
            enbController.pause().stop().destroy();
            enbController = null;
            settle();
        }
    }

    /** Opens the wellness dashboard and waits for the server's landing data. */
    protected static Activity openWellness() {
        return openWellnessAfter(() -> { });
    }

    /** Opens the wellness dashboard after something happened on the phone (steps walked...). */
    protected static Activity openWellnessAfter(Runnable before) {
        return openWellness(prepare(before), new Intent(RuntimeEnvironment.getApplication(), ENBActivity.class));
    }

    /** Opens the home dashboard and taps its "Earn & Burn" card, as the user enters the programme. */
    protected static Activity openWellnessFromHome() {
        Application app = prepare(() -> { });
        Activity home = start(new Intent(app, HomeActivity.class).putExtra("login", "login"));
        waitUntil("the home dashboard", () -> currentScreen(home) instanceof HomeFragment);
        // the Wellness card, last of the dashboard's cards: open it, then tap its Earn & Burn tile
        RecyclerView cards = view(home, R.id.fh_home_rv);
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        settle();
        tapCard(home, "Earn & Burn | E-Consultation");
        View tile = home.getWindow().getDecorView().findViewWithTag("nav_enb_management");
        assertTrue("no Earn & Burn tile", tile != null && tile.isShown() && shows(home, "Earn & Burn"));
        click(tile);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("Earn & Burn opened nothing", next);
        return openWellness(app, next);
    }

    private static Application prepare(Runnable before) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.CAMERA);
        FitnessStore.clear();
        before.run();
        signInToFit(app);
        Constants.storyListPrivate.clear();
        Constants.storyListPublics.clear();
        login("9876543210");
        return app;
    }

    private static Activity openWellness(Application app, Intent intent) {
        enbController = Robolectric.buildActivity(ENBActivity.class, intent).setup();
        Activity enb = enbController.get();
        waitForText(enb, "Good Health Corner");
        return enb;
    }

    /** Opens a session for the user (by mobile) and stores it and the user's policies as the app's login does. */
    private static void login(String mobile) {
        JsonObject user = StubServer.state().user(mobile);
        String token = StubServer.sessions().open(user);
        JsonArray policies = new JsonArray();
        for (JsonElement number : user.getAsJsonArray("policies")) {
            policies.add(HomeActions.policyNumber(StubServer.state(), user, StubServer.state().policy(number.getAsString())));
        }
        JsonObject login = Json.obj("status", "200", "token", token, "user_data", Json.obj("policyNumber", policies));
        LoginModel loginModel = new Gson().fromJson(login, LoginModel.class);
        LocalStorage storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication());
        storage.setIsFirstInstallation(true);
        for (PolicyNumber policy : loginModel.getUserData().getPolicyNumber()) {
            for (MemberDetail member : policy.getMemberDetails()) {
                if ("SELF".equalsIgnoreCase(member.getRelationship())) {
                    storage.setPolicyNumber(String.valueOf(policy.getPolicyNum()));
                    storage.setProductCode(policy.getProductCode());
                    storage.setPolicyNumberData(policy);
                    storage.setEnbModel(policy.getEnb());
                    storage.setPM_CID(member.getCustomerID());
                    storage.setFamilyName(policy.getFamilyName());
                    storage.setPolicyType("RETAIL");
                    break;
                }
            }
        }
        storage.setIsLogin(true);
        storage.setToken(token);
        storage.setLoginData(loginModel);
    }

    /** The phone's Google account, signed in earlier with the Fit access the app asks for. */
    private static void signInToFit(Application app) {
        FitnessOptions fit = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .build();
        GoogleSignInAccount account = GoogleSignInAccount.zab("asha-google", null, "asha.rao@example.com", "Asha Rao", "Asha", "Rao",
                null, System.currentTimeMillis() / 1000 + 86400, "asha-google", new HashSet<>(fit.getImpliedScopes()));
        // what Google Sign-In keeps after a sign-in with the Fit scopes granted (its session cache and its storage)
        zzp.zzd(app).zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
    }

    /** The wellness screen shown in the activity's container. */
    protected static Fragment enbScreen(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentenbContainer);
    }

    protected static <T extends Fragment> T waitForEnbScreen(Activity activity, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(enbScreen(activity)));
        settle();
        return type.cast(enbScreen(activity));
    }

    /** Taps the nearest clickable parent of the shown text (a card, a row). */
    protected static void tapCard(Activity activity, String text) {
        View view = findText(activity, text);
        assertNotNull("no view shows '" + text + "'", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
        settle();
    }

    /** Picks an item of the popup menu that is shown. */
    protected static void tapMenuItem(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        ListView list = findList(popup.getContentView());
        assertNotNull("no menu list", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(tappable(list.getChildAt(i)), i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks an item of the list dialog that is shown. */
    protected static void tapDialogItem(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no list dialog", dialog instanceof AlertDialog && dialog.isShowing());
        ListView list = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(tappable(list.getChildAt(i)), i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no dialog item " + text);
    }

    /** Answers the camera choice of an upload: grants the asked permission and returns a photo. */
    protected static void takePhoto(Activity activity) {
        tapDialogItem(activity.getString(R.string.action_take_a_photo));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            settle();
        }
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertNotNull("the camera was not opened", camera);
        Intent photo = new Intent();
        photo.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, photo);
        settle();
    }

    /** A camera app on the phone. */
    protected static void installCamera() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "com.example.camera.Capture";
        shadowOf(pm).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
    }

    /** The user's wallet as the server reports it (coins earned minus redeemed). */
    protected static int serverWallet() {
        synchronized (StubServer.state()) {
            int total = 0;
            for (JsonObject t : StubServer.state().filter("wellness_transactions", "customer_id", ASHA)) {
                int points = t.get("points").getAsInt();
                total += "addition".equals(Json.str(t, "type")) ? points : -points;
            }
            return total;
        }
    }

    /**
     * FileProvider keeps the roots it read in a static cache, but each test gets new app
     * directories: forget the roots of the test before, as a fresh start of the app would.
     */
    @org.junit.Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
