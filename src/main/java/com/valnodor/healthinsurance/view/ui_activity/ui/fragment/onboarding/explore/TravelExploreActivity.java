/*
 * Runs the travel-insurance explore screen. On first creation it picks a details fragment from the
 * "explore_from" extra and the travel data held in LocalStorage, and shows it in the fragment
 * container. After a payment result comes back, it opens OTP verification on success or shows a
 * dialog or toast otherwise. Every back press first calls clearData() and then goes to
 * handleBackNavigation(), which chooses a step by the tag of the visible fragment. The response
 * dialog reports to this activity through Listener, and its callback unwinds the fragments toward
 * the home fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.payment.PayuPaymentModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.FeedbackFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.NotificationListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.PaymentActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationStep4Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationStep5Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.DocumentUploadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.Claim360EnterIntimationNumFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.DiscountConnectSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.UpdateDetailsRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelExploreDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelStudentExploreDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelVerifyOTPFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Builds on PaymentActivity for the payment result handling and implements Listener so it can pass
 * itself to ServerResponseDialog as the callback target.
 */
public class TravelExploreActivity extends PaymentActivity implements Listener {
    /**
     * Singleton storage set up in init(); the fragment arguments and the payment details map are
     * read from it.
     */
    private LocalStorage localStorage;
    /**
     * Holds the last dialog shown so a new one can dismiss it first; it is null until
     * setServerResponseDialog() first runs.
     */
    private ServerResponseDialog responseDialog ;
    @Override
    protected int getContentResource() {
        return R.layout.activity_travel_explore;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Set before the saved-state check so it is ready even on a restore, because
        // onActivityResult() reads it later.
        localStorage = LocalStorage.getInstance(getApplicationContext());
        String exploreFrom = getIntent().getStringExtra("explore_from");
        // On a restore the FragmentManager puts back its own fragments, so returning here avoids
        // putting a second details fragment into the container.
        if (savedInstanceState != null) {
            return;
        }

        // A Handler made with no arguments uses the current thread's looper, so the transaction
        // runs after init() has returned instead of inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // "Gold_Platinum" uses the gold/platinum pre-existing-disease response, "Student"
                // uses the student member list and response, and any other value falls back to the
                // general member list and response. All three share the same basic travel model.
                if (exploreFrom.equals("Gold_Platinum")){
                    TravelExploreDetailsFragment fragment = TravelExploreDetailsFragment.newInstance(localStorage.getTravelMemberList(), localStorage.getTravelBasicModel(), localStorage.getTravelResponseForPEDGoldPlatinum());
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragmentContainer, fragment);
                    // commitAllowingStateLoss commits without throwing even if the activity state
                    // has already been saved, and any loss is accepted.
                    transaction.commitAllowingStateLoss();

                }else if (exploreFrom.equals("Student")){

                    TravelStudentExploreDetailsFragment fragment = TravelStudentExploreDetailsFragment
                            .newInstance(localStorage.getTravelStudentMemberList(), localStorage.getTravelBasicModel(), localStorage.getTravelStudentResponseForPED());
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragmentContainer, fragment);
                    transaction.commitAllowingStateLoss();

                }else {
                    TravelExploreDetailsFragment fragment = TravelExploreDetailsFragment.newInstance(localStorage.getTravelMemberList(), localStorage.getTravelBasicModel(), localStorage.getTravelResponseForPED());
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Unlike the other two branches this one uses add, so the fragment goes on top
                    // of whatever the container already holds instead of replacing it.
                    transaction.add(R.id.fragmentContainer, fragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        });

    }

    ///////=======================Listener's start=====================//////
    @Override
    public void listen() {
        // Called back by ServerResponseDialog, since setServerResponseDialog() registers this
        // activity as its listener.
        popFragmentsToHome();
    }

    ///////=======================Listener's end=====================//////

    ///////////======================Functional start===================///////////

    //Pop fragments to home page
    private void popFragmentsToHome() {
        // Walks the fragment list from the second-to-last entry down to index 0, so the last entry
        // is never touched. A HomeFragment triggers a normal back press; any other fragment is
        // removed and one back-stack entry is popped. For example, [Home, A, B] removes A and pops
        // once at i=1, then calls onBackPressed() at i=0. The removal and the pop are queued
        // rather than run at once, so the list being walked stays as it was during the loop.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            for (int i = fragments.size() - 2; i >= 0; i--) {
                if (fragments.get(i) instanceof HomeFragment) {
                    onBackPressed();
                } else {
                    fragmentManager.beginTransaction().remove(fragments.get(i)).commitAllowingStateLoss();
                    fragmentManager.popBackStack();
                }
            }
        }
    }

    /**
     * Decides what back does. When the back stack holds entries, it branches on the tag of the
     * fragment in the container: some branches pop, some refresh HomeFragment first, some keep the
     * screen while a dropdown is open, and some leave the activity. When the stack is empty it
     * handles the home and login screens and leaves the rest to the default back behaviour.
     */
    private void handleBackNavigation() {
        try {
            // The soft input mode is reset to ADJUST_NOTHING on every back press and is set back
            // to ADJUST_RESIZE only by the branches below that keep or reveal a screen needing it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            Utils.hideSoftKeyboard(this);
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

                // If no fragment is in the container this call throws, and the catch at the end
                // absorbs it, so that back press does nothing further.
                String fragmentTag = frag.getTag();
                if (fragmentTag != null) {

                    // This is the pattern the dropdown screens below share: while the fragment
                    // reports a visible dropdown list, back only restores ADJUST_RESIZE and the
                    // screen stays; otherwise one entry is popped.
                    if (fragmentTag.equals(Constants.EXISTING_APPOINTMENT_FRAGMENT)) {
                        ExistingAppointmentFragment appointmentFragment = (ExistingAppointmentFragment) getSupportFragmentManager().findFragmentByTag(Constants.EXISTING_APPOINTMENT_FRAGMENT);
                        if (appointmentFragment.isDropDownRvVisible()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    }  else if (fragmentTag.equalsIgnoreCase(Constants.APP_BOOK_SEARCH_RESULT_FRAGMENT)|| fragmentTag.equalsIgnoreCase(Constants.OPD_MAKE_PAYMENT_DETAILS_FRAGMENT) || fragmentTag.equalsIgnoreCase(Constants.SEARCH_RESULT_FRAGMENT)) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        getSupportFragmentManager().popBackStack();
                    } else if (fragmentTag.equalsIgnoreCase(Constants.MY_PROFILE_FRAGMENT)) {
                        MyProfileFragment fragment = (MyProfileFragment) getSupportFragmentManager().findFragmentByTag(Constants.MY_PROFILE_FRAGMENT);
                        // HomeFragment reloads its data through apiCallHome() only when the
                        // profile reports a changed policy number, and that happens before the
                        // pop. The home fragment is not null-checked here.
                        if (fragment.isPolicyNumberChanged()) {
                            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
                            homeFragment.apiCallHome();
                        }
                        getSupportFragmentManager().popBackStack();
                    } else if (fragmentTag.equalsIgnoreCase(Constants.UPDATE_DETAILS_REQUEST_FRAGMENT)) {
                        UpdateDetailsRequestFragment fragment = (UpdateDetailsRequestFragment) getSupportFragmentManager().findFragmentByTag(Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
                        // Same idea as the profile branch, but a change triggers HomeFragment's
                        // refresh-button handler instead.
                        if (fragment.isChanged()) {
                            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
                            homeFragment.onRefreshBtnClicked();
                        }
                        getSupportFragmentManager().popBackStack();
                    } else if (fragmentTag.equalsIgnoreCase(Constants.MY_REQUEST_FRAGMENT)) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        getSupportFragmentManager().popBackStack();
                    } else if (fragmentTag.equals(Constants.FEEDBACK_FRAGMENT)) {
                        FeedbackFragment fragment = (FeedbackFragment) getSupportFragmentManager().findFragmentByTag(Constants.FEEDBACK_FRAGMENT);
                        // The feedback screen pops only when its dropdown is hidden, and unlike
                        // the other dropdown branches it leaves the soft input mode at
                        // ADJUST_NOTHING.
                        if (!fragment.isDropDownRvVisible()) {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if (fragmentTag.equals(Constants.LOGIN_FRAGMENT)) {
                        // Back from login leaves this activity entirely: it opens OnboardActivity
                        // and finishes this one.
                        startActivity(new Intent(TravelExploreActivity.this, OnboardActivity.class));
                        finish();
                    } else if (fragmentTag.equals(Constants.DISCOUNT_CONNECT_SEARCH_FRAGMENT)) {
                        DiscountConnectSearchFragment fragment = (DiscountConnectSearchFragment) getSupportFragmentManager().findFragmentByTag(Constants.DISCOUNT_CONNECT_SEARCH_FRAGMENT);
                        if (fragment.isDropDownRvVisible()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if (fragmentTag.equals(Constants.OPD_PAYMENT_SEARCH_FRAGMENT)) {
                        OpdPaymentSearchFragment fragment = (OpdPaymentSearchFragment) getSupportFragmentManager().findFragmentByTag(Constants.OPD_PAYMENT_SEARCH_FRAGMENT);
                        if (fragment.isDropDownRvVisible()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if (fragmentTag.equals(Constants.SELF_POLICY_DOWNLOAD_FRAGMENT)) {
                        SelfPolicyDownloadFragment fragment = (SelfPolicyDownloadFragment) getSupportFragmentManager().findFragmentByTag(Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                        if (fragment.isDropDownRvVisible()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    }
                    else if (fragmentTag.equals(Constants.CLAIM_INTIMATION_4_FRAGMENT)) {
                        ClaimIntimationStep4Fragment fragment = (ClaimIntimationStep4Fragment) getSupportFragmentManager().findFragmentByTag(Constants.CLAIM_INTIMATION_4_FRAGMENT);
                        if (fragment.isDropDownRvVisible()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else if (fragmentTag.equals(Constants.RENEWALS_PAYMENT_SUMMARY_FRAGMENT)) {
                        HomeFragment homeFragment=(HomeFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);

                        // This branch alone null-checks HomeFragment before asking it to reload
                        // login details for the stored policy number.
                        if(homeFragment!=null){
                            homeFragment.apiCallForLoginDetails(LocalStorage.getInstance(TravelExploreActivity.this).getPolicyNumberData());
                        }

                        getSupportFragmentManager().popBackStack();
                    } else if (fragmentTag.equals(Constants.NOTIFICATION_FRAGMENT)) {
                        // The instanceof check guards the cast, and HomeFragment refreshes its
                        // notification and appointment counts only when the list reports a change.
                        if(frag instanceof NotificationListFragment){
                            if(((NotificationListFragment)frag).getNotificationChange()){
                                HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
                                fragment.apiCallForNtfcBookAppmntCount();
                            }
                        }

                        getSupportFragmentManager().popBackStack();
                    }else if(fragmentTag.equals("DocumentUploadFragment")){
                        DocumentUploadFragment fragment = (DocumentUploadFragment) getSupportFragmentManager().findFragmentByTag("DocumentUploadFragment");
                        // If the upload was opened from claim tracking, the fragment handles its
                        // own navigation and nothing is popped here.
                        if(fragment.isItFromClaimTracking())
                            fragment.goToClaimTracking();
                        else{
                            // The pop must be immediate so that findFragmentById on the next line
                            // already sees the fragment that has been revealed. An ordinary
                            // popBackStack would still return the upload fragment.
                            getSupportFragmentManager().popBackStackImmediate();
                            Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                            if (previousFragment != null) {
                                String previousFragmentTag =  previousFragment.getTag();
                                // Returning to claim step 5 shows its success dialog again with
                                // the same message. Returning to the Claim360 intimation screen
                                // refreshes its upload date instead.
                                if(previousFragmentTag.equalsIgnoreCase(Constants.CLAIM_INTIMATION_5_FRAGMENT)){
                                    ClaimIntimationStep5Fragment claimIntimationStep5Fragment=  (ClaimIntimationStep5Fragment) previousFragment;
                                    claimIntimationStep5Fragment.showSuccessDialogAgain(claimIntimationStep5Fragment.getMessage());

                                }else if (previousFragmentTag.equalsIgnoreCase("Claim360EnterIntimation")) {
                                    Claim360EnterIntimationNumFragment claim360EnterIntimationNumFragment=(Claim360EnterIntimationNumFragment)previousFragment;
                                    claim360EnterIntimationNumFragment.refreshUploadDate();

                                }
                            }
                        }
                    }else if(fragmentTag.equals(Constants.OPD_SELECT_MEMBERS_FRAGMENT_UPLOAD_CASE)){
                        // Uses the same immediate-pop-then-inspect sequence as the document upload
                        // branch, but only the claim step 5 case is handled.
                        getSupportFragmentManager().popBackStackImmediate();
                        Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                        if (previousFragment != null) {
                            String previousFragmentTag =  previousFragment.getTag();
                            if(previousFragmentTag.equalsIgnoreCase(Constants.CLAIM_INTIMATION_5_FRAGMENT)){
                                ClaimIntimationStep5Fragment claimIntimationStep5Fragment=  (ClaimIntimationStep5Fragment) previousFragment;
                                claimIntimationStep5Fragment.showSuccessDialogAgain(claimIntimationStep5Fragment.getMessage());

                            }
                        }

                    }else if (fragmentTag.equalsIgnoreCase("Claim360EnterIntimation")) {
                        // Backing out of the Claim360 intimation screen shows the step 5 success
                        // dialog again if that is the screen revealed.
                        getSupportFragmentManager().popBackStackImmediate();
                        Fragment previousFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                        if (previousFragment != null) {
                            String previousFragmentTag =  previousFragment.getTag();
                            if(previousFragmentTag.equalsIgnoreCase(Constants.CLAIM_INTIMATION_5_FRAGMENT))
                            {
                                ClaimIntimationStep5Fragment claimIntimationStep5Fragment=  (ClaimIntimationStep5Fragment) previousFragment;
                                claimIntimationStep5Fragment.showSuccessDialogAgain(claimIntimationStep5Fragment.getMessage());

                            }

                        }
                    }else if (fragmentTag.equals(Constants.VISITOR_HOME_FRAGMENT)) {
                        // Back on the visitor home screen closes the activity without popping.
                        finish();
                    }else {
                        // Any tag that no branch names is simply popped once.
                        getSupportFragmentManager().popBackStack();
                    }

                } else {
                    // Fragments added without a tag are also popped once.
                    getSupportFragmentManager().popBackStack();
                }
            } else {
                // Reached only when the back stack is empty, so the fragment shown is the base
                // one.
                Fragment fragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

                String fragmentCurrentTag = fragmentCurrent.getTag();
                if (fragmentCurrentTag != null) {
                    if (fragmentCurrentTag.equals(Constants.HOME_FRAGMENT)) {
                        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
                        // The flow goes on only when closeNavigationDrawer() returns true and no
                        // float overlay is visible. Because this branch runs with an empty back
                        // stack, the check below normally falls through to the exit-hint toast.
                        if (fragment.closeNavigationDrawer()) {
                            if (!fragment.isFloatOverlayViewVisible()) {
                                if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                                    getSupportFragmentManager().popBackStackImmediate();
                                else {
                                    customToast(getString(R.string.back_press_message));
                                }
                            }

                        }
                    } else if (fragmentCurrentTag.equals(Constants.LOGIN_FRAGMENT)) {
                        startActivity(new Intent(TravelExploreActivity.this, OnboardActivity.class));
                        finish();
                    } else {
                        // Any other base fragment gets the platform's default back behaviour,
                        // which normally finishes the activity.
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }

            }
        } catch (Exception e) {
            // Any exception thrown during navigation, such as a failed cast or a null lookup, is
            // printed and swallowed, so the app does not crash but that back press has no effect.
            e.printStackTrace();
        }
    }

    ///////////======================Functional end===================///////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 100 with a result intent. The gateway's "payu_response" JSON
        // string is parsed with Gson into PayuPaymentModel.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100 && data != null) {
            // Here we retrieve the data, along with the information
            // if the payment was successful or not.
            String paymentDataString = data.getStringExtra("payu_response");

            PayuPaymentModel paymentModel = new Gson().fromJson(paymentDataString, new TypeToken<PayuPaymentModel>() {
            }.getType());

            // The status is compared ignoring case, so "SUCCESS" and "success" both count as a
            // successful payment.
            if(paymentModel.getStatus().equalsIgnoreCase("success")){
               // A successful status still counts as a failure here when no payment details map is
               // stored: the failure dialog shows the gateway txnid instead of opening OTP
               // verification.
               if (localStorage.getPaymentDetailsMap() != null) {
                   HashMap<String, Object> requestJson = new HashMap<>();

                   HashMap<String, String> params = localStorage.getPaymentDetailsMap();
                   // The gateway's numeric id is stored in string form as transactionNumber and is
                   // also passed to the OTP fragment. For example, an id of 42 becomes "42".
                   transactionNumber = Long.toString(paymentModel.getId());
                   if (params != null) {
                       // Opens OTP verification tagged with the travel OTP constant so the travel
                       // flow can continue after payment.
                       addOrReplaceFragment(TravelVerifyOTPFragment.newInstance(Long.toString(paymentModel.getId())), Constants.TRAVEL_VERIFY_OTP_FRAGMENT);
                   }

               }else {
                   setServerResponseDialog("Sorry! Your payment has been failed\n\nTransaction Id:\n" + paymentModel.getTxnid(), "Failure", R.color.holo_red_light, true);
               }
            }else {
                // A non-success status shows the gateway's own error message if it sent one, and
                // otherwise shows a generic retry message.
                if(paymentModel.getErrorMessage() != null)
                    Toast.makeText(this, paymentModel.getErrorMessage(), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(this, "Error occurred. Please try again later.", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // clearData() always runs before the navigation decision, including when that decision
        // turns out to do nothing.
        clearData();
        handleBackNavigation();
    }

    public void setServerResponseDialog (String message, String title, int titleColor, boolean cancelable) {
        // Dismissing the previous dialog keeps only one response dialog on screen when results
        // arrive one after another.
        if (responseDialog != null) responseDialog.dismiss();
        responseDialog = new ServerResponseDialog();
        responseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        responseDialog.setTitle(title);
        responseDialog.setTitleColor(titleColor);
        // Registering this activity means the dialog's callback reaches listen(), which unwinds
        // the fragments toward home.
        responseDialog.setListener(this);
        responseDialog.setMessage(message);
        responseDialog.setCancelable(cancelable);
        // The same fixed tag is used every time, whatever title or message the dialog carries.
        responseDialog.show(getSupportFragmentManager(),"Forgot Password Response");
    }

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
