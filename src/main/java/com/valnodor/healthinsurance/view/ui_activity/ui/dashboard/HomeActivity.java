package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnQrCodeDetectedListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.DiscountConnectSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexBookAppointmentDateFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingCenterSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.NiramayaBookAppointmentDateFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.ThyrocareBookAppointmentDateFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;

/**
 * Host of the logged-in user's screens: opens on the home dashboard (HomeFragment) and places every
 * screen the dashboard opens in fragmentContainer. Started with "login" after a login, with a
 * "notification" (a NotificationItem) from a push message, or with "renewalPaymentDone" = "Yes"
 * from the renewal payment notification.
 */
public class HomeActivity extends PaymentActivity {

    /** Receives the codes the QR scanner reads; set by the OPD QR payment screen. */
    public static OnQrCodeDetectedListener onQrCodeDetectedListener;

    /** Whether the OPD wallet popup may show; it shows on the first home load of the session only. */
    public boolean showOpdPopUp = true;
    private boolean opdPopUpAsked;

    private boolean appointmentBooked;
    private boolean renewalDone;

    @Override
    protected int getContentResource() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        sharedPreferences = LocalStorage.getInstance(this);
        setRenewalDone("Yes".equalsIgnoreCase(getIntent().getStringExtra("renewalPaymentDone")));
        if (savedInstanceState == null) {
            NotificationItem notificationItem = (NotificationItem) getIntent().getSerializableExtra("notification");
            addOrReplaceFragment(HomeFragment.newInstance(notificationItem), Constants.HOME_FRAGMENT);
        }
        // Back to the dashboard after a booking or a renewal reloads it, so counts and dates are new.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0 && (appointmentBooked || renewalDone)) {
                    appointmentBooked = false;
                    renewalDone = false;
                    HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
                    if (homeFragment != null) {
                        homeFragment.onRefreshBtnClicked();
                    }
                }
            }
        });
    }

    /** Back pops the last screen (queued) while the back stack has entries, else the default back. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /** True when the activity was opened by a login. */
    public boolean getIsFromLogin() {
        return getIntent() != null && getIntent().hasExtra("login");
    }

    /** Called before each OPD popup check: the first check of the session may show it, later ones not. */
    public void doNotShowOpdPopUp() {
        if (opdPopUpAsked) {
            showOpdPopUp = false;
        }
        opdPopUpAsked = true;
    }

    public void setAppointmentBooked(boolean appointmentBooked) {
        this.appointmentBooked = appointmentBooked;
    }

    public void setRenewalDone(boolean renewalDone) {
        this.renewalDone = renewalDone;
    }

    /** After a reschedule, the list of appointments opens again with fresh data. */
    public void goBackToListOfAppointmentFromRescheduling() {
        getSupportFragmentManager().popBackStackImmediate(Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        addOrReplaceFragment(new ExistingAppointmentNewFragment(), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
    }

    /** Like getCurrentLatLong(), showing the loader first when asked; the screen hides it when the position arrives. */
    public void getCurrentLatLong(boolean showLoader) {
        if (showLoader) {
            showLoader();
        }
        getCurrentLatLong();
    }

    @Override
    protected void onLocationFound(Fragment fragment, Location location) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        if (fragment instanceof HospitalLocatorFragment) {
            ((HospitalLocatorFragment) fragment).setLatLongForSearch(latitude, longitude);
        } else if (fragment instanceof BranchLocatorFragment) {
            ((BranchLocatorFragment) fragment).setLatLongForSearch(latitude, longitude);
        } else if (fragment instanceof DiscountConnectSearchFragment) {
            ((DiscountConnectSearchFragment) fragment).setLatLongForSearch(latitude, longitude);
        } else if (fragment instanceof AppBookingCenterSearchFragment) {
            ((AppBookingCenterSearchFragment) fragment).setLatLongForSearch(latitude + "," + longitude);
        } else if (fragment instanceof AmexBookAppointmentDateFragment) {
            ((AmexBookAppointmentDateFragment) fragment).updateLatLong(latitude, longitude);
        } else if (fragment instanceof NiramayaBookAppointmentDateFragment) {
            ((NiramayaBookAppointmentDateFragment) fragment).updateLatLong(latitude, longitude);
        } else if (fragment instanceof ThyrocareBookAppointmentDateFragment) {
            ((ThyrocareBookAppointmentDateFragment) fragment).updateLatLong(latitude, longitude);
        } else {
            super.onLocationFound(fragment, location);
        }
    }

    /** 5001 is the location permission getCurrentLatLong asks for: once granted, the position is read. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLatLong();
        }
    }
}
