/*
 * Hosts the onboarding screens in one fragment container and routes back presses, payment results
 * and dialog callbacks among them. init starts on the visitor home fragment, optionally seeded
 * with policy number, mobile number and email from a travel intent, and adds the login fragment
 * when the intent marks an expired session. It then registers a back-stack listener that sets the
 * keyboard's soft-input mode from the tag of the fragment now in the container. Back presses go
 * through handleBackNavigation, which lets some fragments close a search or drop-down before
 * popping. A payment result either opens OTP verification or shows a failure dialog whose listener
 * callback, listen, pops fragments back toward home.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.payment.PayuPaymentModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.PaymentActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelVerifyOTPFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.LoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnboardActivity extends PaymentActivity implements Listener {

    /**
     * Filled by OnboardActivity_ViewBinding from R.id.fragmentContainer and cleared by its unbind.
     */
    @BindView(R.id.fragmentContainer)
    View fragmentContainer;

    /**
     * At most one response dialog is tracked; setServerResponseDialog dismisses the previous one
     * before showing a new one.
     */
    private ServerResponseDialog serverResponseDialog;
    private LocalStorage localStorage;

    private void registerBackStackListener() {
        // Runs after every back-stack change, so the input mode follows whichever fragment is now
        // in the container; this assumes the container holds a fragment after each change.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                //  change SOFT_INPUT_MODE at this point.
                String className = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getTag();
                String clasName = ">>>>>" + className;
                // Tags are compared ignoring case: the two locator screens resize the window for
                // the keyboard, login pans it, and every other tagged fragment leaves the layout
                // alone. An untagged fragment keeps whatever mode was set before.
                if (className != null) {
                    if (className.equalsIgnoreCase(Constants.HOSPITAL_LOCATOR_FRAGMENT) || className.equalsIgnoreCase(Constants.BRANCH_LOCATOR_FRAGMENT)) {
                        OnboardActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    } else {
                        if (className.equalsIgnoreCase(Constants.LOGIN_FRAGMENT)) {
                            OnboardActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        } else {
                            OnboardActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets the mode to ADJUST_NOTHING and hides the keyboard before deciding, so a screen that
     * stays keeps that mode unless a branch below sets resize again. With no back-stack entries,
     * back falls through to the superclass.
     */
    private void handleBackNavigation() {

        try {
            OnboardActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            Utils.hideSoftKeyboard(OnboardActivity.this);

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Tags here are matched exactly, unlike the case-insensitive match in the
                // back-stack listener.
                String className = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getTag();
                if (className != null) {
                    if (className.equals(Constants.HOSPITAL_LOCATOR_FRAGMENT)) {
                        HospitalLocatorFragment hospitalLocatorFragment = (HospitalLocatorFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOSPITAL_LOCATOR_FRAGMENT);
                        // While the hospital locator shows search results, back keeps the fragment
                        // and only restores resize mode; otherwise it pops.
                        if (hospitalLocatorFragment.searchResultVisibility()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if (className.equals(Constants.BRANCH_LOCATOR_FRAGMENT)) {
                        BranchLocatorFragment branchLocatorFragment = (BranchLocatorFragment) getSupportFragmentManager().findFragmentByTag(Constants.BRANCH_LOCATOR_FRAGMENT);
                        if (branchLocatorFragment.searchResultVisibility()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            // The branch locator additionally hides its bottom view on this back
                            // press, so the next back can pop once the results are gone.
                            branchLocatorFragment.hideBottomView();
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if (className.equals(Constants.OPD_PAYMENT_SEARCH_FRAGMENT)) {
                        OpdPaymentSearchFragment opdPaymentSearchFragment = (OpdPaymentSearchFragment) getSupportFragmentManager().findFragmentByTag(Constants.OPD_PAYMENT_SEARCH_FRAGMENT);
                        // For the OPD payment search and the request screen, a visible drop-down
                        // list plays the same role: while it shows, back does not pop.
                        if (opdPaymentSearchFragment.isDropDownRvVisible()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if (className.equals(Constants.MAKE_REQUEST_FRAGMENT)) {
                        MakeARequestFragment makeARequestFragment = (MakeARequestFragment) getSupportFragmentManager().findFragmentByTag(Constants.MAKE_REQUEST_FRAGMENT);
                        if (makeARequestFragment.isDropDownRvVisible()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if ("PasswordCreationParentF".equals(className)) {
                        Intent loginIntent = new Intent(OnboardActivity.this, OnboardActivity.class);
                        startActivity(loginIntent);
                        finishAffinity();
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the fragment list from the second-to-last entry down to index 0, removing and popping
     * each fragment that is not a HomeFragment and calling onBackPressed when it meets one.
     * Example: with [Home, A, B, X], count is 2, so B and then A are removed and popped, then Home
     * triggers a back press. With one fragment, count is -1 and nothing happens.
     */
    private void popFragmentsToHome() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            int count = fragments.size() - 2;
            for (int i = count; i >= 0; i--) {
                if (fragments.get(i) instanceof HomeFragment) {
                    onBackPressed();
                } else {
                    // Each removal is committed as its own transaction, followed by a pop of one
                    // back-stack entry; both run later on the main thread rather than at once.
                    fragmentManager.beginTransaction().remove(fragments.get(i)).commit();
                    fragmentManager.popBackStack();
                }
            }
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // localStorage must be set here because onActivityResult reads it later.
        localStorage = LocalStorage.getInstance(getApplicationContext());
        // Only the presence of the travel extra is checked, not its value; any of the three string
        // extras that is absent is passed on as null.
        if (getIntent() != null && getIntent().hasExtra("travel")) {
            addOrReplaceFragment(VisitorHomeFragment.newInstance(getIntent().getStringExtra("policy_number"),
                    getIntent().getStringExtra("mobile_number"),
                    getIntent().getStringExtra("email")), Constants.VISITOR_HOME_FRAGMENT);
        } else {
            addOrReplaceFragment(VisitorHomeFragment.newInstance(), Constants.VISITOR_HOME_FRAGMENT);
        }

        // Order matters: the session-expired login fragment is added after the visitor home
        // fragment.
        if (getIntent() != null && getIntent().hasExtra("SESSION_EXPIRED")) {
            addOrReplaceFragment(LoginFragment.newInstance(), Constants.LOGIN_FRAGMENT);
        }

        registerBackStackListener();
    }

    @Override
    public void listen() {
        popFragmentsToHome();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String showMessage = ">>" + requestCode;
        String showResult = ">>" + resultCode;
        // Only request code 100 is handled; the result JSON is read from the payu_response extra
        // into PayuPaymentModel.
        if (requestCode == 100) {
            if (data != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass carries the target type to Gson.
                PayuPaymentModel status = gson.fromJson(data.getStringExtra("payu_response"), new TypeToken<PayuPaymentModel>() {
                }.getType());
                // A successful payment with stored payment details moves on to OTP verification
                // with the payment id. Otherwise the payment is reported as failed.
                if ("success".equalsIgnoreCase(status.getStatus()) && localStorage.getPaymentDetailsMap() != null) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap = localStorage.getPaymentDetailsMap();
                    // transactionNumber, inherited from PaymentActivity, is set to the payment id
                    // before the OTP screen opens, and that screen receives the same id as text.
                    transactionNumber = Long.toString(status.getId());
                    // The stored map is only checked for null here; none of its entries are passed
                    // on.
                    if (paramsMap != null) {
                        addOrReplaceFragment(TravelVerifyOTPFragment.newInstance(Long.toString(status.getId())), Constants.TRAVEL_VERIFY_OTP_FRAGMENT);

                    }
                } else {
                    // The failure dialog shows the transaction id in red and can be dismissed by
                    // the user.
                    setServerResponseDialog("Sorry! Your payment has been failed" +
                            "\n\nTransaction Id:\n" + status.getTxnid(), "Failure", R.color.holo_red_light, true);
                }
            } else {
                // A result with request code 100 but no intent data gets a toast instead of a
                // dialog.
                Toast.makeText(OnboardActivity.this, getString(R.string.could_not_receive_data), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the one popFragmentsToHome triggers, goes through
        // handleBackNavigation.
        handleBackNavigation();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        String show = ">>" + requestCode;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentResource() {
        // Layout resource the base class uses for this screen.
        return R.layout.activity_onboard;
    }

    /**
     * Replaces any showing response dialog with a new one built from the arguments. isDismissable
     * goes to setCancelable, which decides whether back or an outside touch can close it. Every
     * dialog is shown under the same tag.
     */
    public void setServerResponseDialog(String message, String title, int responseColor,
                                        boolean isDismissable) {
        if (serverResponseDialog != null) {
            serverResponseDialog.dismiss();
        }

        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setTitle(title);
        serverResponseDialog.setTitleColor(responseColor);
        // Registering this activity routes the dialog's callback to listen, which pops fragments
        // toward home.
        serverResponseDialog.setListener(this);
        serverResponseDialog.setMessage(message);
        serverResponseDialog.setCancelable(isDismissable);
        serverResponseDialog.show(getSupportFragmentManager(), "Forgot Password Response");
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

}
