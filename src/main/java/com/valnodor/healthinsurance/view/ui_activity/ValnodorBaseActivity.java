/*
 * Every activity runs through onCreate in a fixed order: layout, then view binding, then the
 * subclass's init, so init can use the bound views. The activity keeps one instance each of the
 * loader, the server error dialog and the no-connection dialog, so repeated calls reuse or guard
 * them instead of stacking windows. All fragment placement goes through placeFragment, which first
 * tries to bring back a screen already on the back stack under the same tag. getCurrentLatLong
 * asks for location permission when it is lacking. Otherwise it takes the newest cached fix from
 * the enabled providers and routes it by fragment type in onLocationFound.
 */
package com.valnodor.healthinsurance.view.ui_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tornevik.ui.activity.BaseActivity;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.NoInternetConnectionDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TransparentProgressDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout from {@link #getContentResource()} (-1 for none),
 * binds its views, then hands over to {@link #init(Bundle)}. It places screens in
 * fragmentContainer (or fragmentenbContainer for the wellness screens), and shows the loader,
 * toasts and the error and no-connection dialogs that screens share.
 */
public abstract class ValnodorBaseActivity extends BaseActivity {

    /**
     * Created on the first showLoader call and reused afterwards.
     */
    private TransparentProgressDialog progressDialog;
    /**
     * The last error dialog shown; while it is visible, further error alerts are dropped.
     */
    private ServerErrorDialog serverErrorDialog;
    /**
     * The last no-connection dialog; it is dismissed before a new one takes its place.
     */
    private NoInternetConnectionDialog noInternetConnectionDialog;

    /** The layout of the activity, or -1 when it sets none. */
    protected abstract int getContentResource();

    protected abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 skips both setContentView and binding, so an activity without a layout has no bound
        // views when init runs.
        if (getContentResource() != -1) {
            setContentView(getContentResource());
            ButterKnife.bind(this);
        }
        init(savedInstanceState);
    }

    public void customToast(String message) {
        View layout = getLayoutInflater().inflate(R.layout.custom_toast, null);
        TextView toastMessage = layout.findViewById(R.id.tvToastMsg);
        toastMessage.setText(message);
        Toast toast = new Toast(this);
        toast.setView(layout);
        // Bottom-centre, raised 100 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoader() {
        // No dialog is created or shown while the activity is finishing, because its window is
        // going away.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new TransparentProgressDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void removeProgressDialog() {
        // Does nothing when no loader exists or it is already hidden, so it can be called whether
        // or not showLoader ran.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void callServerErrorAlert(String message) {
        // While an error dialog is visible, a new message is neither shown nor queued.
        if (serverErrorDialog != null && serverErrorDialog.isVisible()) {
            return;
        }
        serverErrorDialog = new ServerErrorDialog();
        serverErrorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverErrorDialog.setCancelable(false);
        // A null or empty message falls back to the server_not_reachable text.
        serverErrorDialog.setMessage(TextUtils.isEmpty(message) ? getString(R.string.server_not_reachable) : message, null);
        serverErrorDialog.show(getSupportFragmentManager(), "Server Error");
    }

    /** With no connection the no-internet dialog asks the listener to retry; else the server is unreachable. */
    public void openNoConnectionDialog(NoInternetListener listener) {
        if (!Utils.hasInternetAccess(this)) {
            // Any earlier dialog is dismissed, with state loss allowed, before the field points at
            // a new one.
            if (noInternetConnectionDialog != null && noInternetConnectionDialog.getShowsDialog()) {
                noInternetConnectionDialog.dismissAllowingStateLoss();
            }
            noInternetConnectionDialog = new NoInternetConnectionDialog();
            noInternetConnectionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            noInternetConnectionDialog.show(getSupportFragmentManager(), "No Connection Dilog");
            noInternetConnectionDialog.setListener(listener);
            noInternetConnectionDialog.setCancelable(false);
        } else {
            // With a connection, the failure is treated as the server's and shown in the error
            // dialog instead.
            callServerErrorAlert(getString(R.string.server_not_reachable));
        }
    }

    /** The session has expired (HTTP 401): the user logs in again from the visitor screens. */
    public void openLoginFragment(Activity activity) {
        LocalStorage localStorage = LocalStorage.getInstance(activity);
        // Login flag, token and cookie are cleared before onboarding starts, so the new task
        // begins logged out.
        localStorage.setIsLogin(false);
        localStorage.setToken(null);
        localStorage.setCookie(null);
        Intent intent = new Intent(activity, OnboardActivity.class);
        intent.putExtra("SESSION_EXPIRED", true);
        // Together these flags clear the whole existing task, so Back cannot return to a logged-in
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Shows the screen in fragmentContainer; a screen already on the back stack under the tag is reused. */
    public void addOrReplaceFragment(Fragment fragment, String tag) {
        // A VisitorHomeFragment is placed as the root: it replaces the container's content without
        // a back stack entry. It is placed even when its tag is already on the stack.
        placeFragment(R.id.fragmentContainer, fragment, tag, fragment instanceof VisitorHomeFragment, true);
    }

    /** Like addOrReplaceFragment, in the wellness screens' fragmentenbContainer. */
    public void addOrReplaceFragmentWithContainer(Fragment fragment, String tag) {
        // Never the root, and the new screen replaces the old one rather than being added over it,
        // but it still gets a back stack entry.
        placeFragment(R.id.fragmentenbContainer, fragment, tag, false, false);
    }

    /** Shows the web page screen of the wellness web view activity. */
    public void addOrReplaceFragmentWithContainerWebview(Fragment fragment, String tag) {
        // Always the root: it replaces the container's content and adds no back stack entry.
        placeFragment(R.id.fragmentContainer, fragment, tag, true, false);
    }

    /**
     * root replaces the content with no back stack entry. Otherwise the first screen in an empty
     * container is a plain replace, and each later screen slides in, is added or replaced
     * according to add, and is pushed under its tag.
     */
    private void placeFragment(int container, Fragment fragment, String tag, boolean root, boolean add) {
        if (isFinishing()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // True when the tag names the top back stack entry.
        boolean onTop = tag != null && count > 0 && tag.equals(fm.getBackStackEntryAt(count - 1).getName());
        // If the tag is not on top, popping to it with flag 0 removes only the entries above it.
        // Example: stack A, B, C with tag B pops C and returns without using the new fragment. A
        // root still goes on to replace the content after any pop.
        if ((onTop || fm.popBackStackImmediate(tag, 0)) && !root) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (root || fm.findFragmentById(container) == null) {
            // Used for a root or an empty container; no back stack entry is made, so Back does not
            // undo this step.
            transaction.replace(container, fragment, tag);
        } else {
            // The four animations are: enter, exit, and the reverse pair played when Back pops the
            // entry.
            transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
            if (add) {
                // Adding keeps the previous fragment in the container beneath the new one.
                transaction.add(container, fragment, tag);
            } else {
                transaction.replace(container, fragment, tag);
            }
            transaction.addToBackStack(tag);
        }
        // Allowing state loss means a commit after the state is saved does not throw, but the
        // change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reads the device's last known position from the platform's location service and hands it
     * to the screen in fragmentContainer that asked for it.
     */
    @SuppressLint("MissingPermission")
    public void getCurrentLatLong() {
        // Either permission is enough. With neither granted, both are requested under code 5001
        // and no position is read in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 5001);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only cached fixes are read and no live update is requested. Example: a fix at time 1000
        // from one provider and at 2000 from another gives the one at 2000.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // When no provider has a cached fix, no screen is called.
        if (location != null) {
            onLocationFound(getSupportFragmentManager().findFragmentById(R.id.fragmentContainer), location);
        }
    }

    /** Hands a found position to the screen that asked for it. */
    protected void onLocationFound(Fragment fragment, Location location) {
        // Only these three screen types receive a position; any other fragment, or null, is
        // ignored. The locator screens get the coordinates as strings.
        if (fragment instanceof VisitorHomeFragment) {
            ((VisitorHomeFragment) fragment).setCurrentLatLong(location.getLatitude(), location.getLongitude());
        } else if (fragment instanceof HospitalLocatorFragment) {
            ((HospitalLocatorFragment) fragment).setLatLongForSearch(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        } else if (fragment instanceof BranchLocatorFragment) {
            ((BranchLocatorFragment) fragment).setLatLongForSearch(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        }
    }
}
