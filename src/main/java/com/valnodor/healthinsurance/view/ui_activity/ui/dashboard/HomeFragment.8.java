package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomePolicyDetailsApiCompleteListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.RequestACallbackResponse;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.FaqOptionsList;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.GenericFaqResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.AllPolicyDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.NtfcBookAppmntCountModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWallet;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWalletResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.PmliDetails;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginPolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberListResponse;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServiceDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServicesAndBalanceModel;
import com.valnodor.healthinsurance.model.helper.app_model.trigger_lead_buynewpolicy.TriggerLeadModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumberListOnRefresh;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.UploadPicture;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HomeOptionsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.NewMyDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.BuyNewIntroductionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.fragment.MemberLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs.GenericFaqMainFragment;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener,
        OnHomeOptionItemClickListener, OnNavigationDrawerItemClickListener, View.OnClickListener, ListenerWithData,
        PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener, MyDownloadsListener, OpdWalletListener, Listener,
        CoronaKavachPagerAdapter.CoronaKavachClickListener, AssistancePagerAdapter.AssistanceClickListener,
        ScgbsPagerAdapter.ScgbsClickListener {
    @BindView(R.id.ah_drawer_layout)
    protected DrawerLayout appDrawerLayout;

    @BindView(R.id.rebranding_gif)
    protected GifImageView rebranding_gif;

    @BindView(R.id.rv_retry)
    protected RelativeLayout rvRetry;
    @BindView(R.id.scroll_list_holder)
    protected View scrollingButtonContainer;
    @BindView(R.id.fh_home_rv)
    protected RecyclerView rvHomeOptions;
    @BindView(R.id.ihhn_notification_count)
    protected TextView tvNotificationCount;
    @BindView(R.id.ihhn_appointment_count)
    protected TextView tvAppointmentCount;
    @BindView(R.id.ihn_policy_count)
    protected TextView tvPolicyCount;
    @BindView(R.id.tv_policy_expiry_error)
    protected TextView tvPolicyExpiryError;
    @BindView(R.id.sidebar_progress)
    protected ProgressBar sidebarProgressbar;
    @BindView(R.id.ihhn_linear_notification)
    protected LinearLayout llHeaderNotification;
    @BindView(R.id.ihhn_linear_renewal)
    protected LinearLayout llHeaderRenewal;
    @BindView(R.id.fmp_profile_image)
    protected CircularImageView2 ivHeaderProfile;
    @BindView(R.id.ihhn_profile_name)
    protected TextView tvHeaderProfileName;
    @BindView(R.id.ihhn_address)
    protected TextView tvHeaderProfileAddress;
    @BindView(R.id.btn_healthcard)
    protected Button btnHealthCard;
    @BindView(R.id.btn_healthcard_user_guide)
    protected AppCompatTextView btnHealthCardUserGuide;
    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarPolicyNumber)
    protected TextView tvToolbarPolicyNumber;
    @BindView(R.id.flUserGuide)
    protected FrameLayout flUserGuide;
    @BindView(R.id.ivClose)
    ImageButton ivClose;
    @BindView(R.id.tv_download_health_card)
    protected TextView tvDownloadHealthCard;

    private boolean notificationPending = false, appointmentsEnabled = false, opdEnabled = false, corporatePolicyExpired = false, userGuideClicked;
    private String cowinUrl;

    private NotificationItem notificationItem;
    private boolean opdAccountCreated;
    private HomeOptionsAdapter homeOptionsAdapter;
    private LocalStorage localStorage3;
    private ValnodorAlertDialog alertDialog;
    private boolean isRefreshing;
    private boolean homeVisible;
    private OpdWallet opdWallet;
    private OnHomePolicyDetailsApiCompleteListener policyDetailsListener;
    private List<MemberDetail> memberDetails;
    List<NavDrawerParentItem> navDrawerItems;
    String greeting;
    private ServerErrorDialog serverErrorDialog2;
    private PmliDetails pmliDetails;
    private List<FaqOptionsList> faqOptions;

    Map<SliderButtonPagerAdapter.SliderButtonIds, SliderButtonPagerAdapter.ButtonItem> sliderButtonItems;

    @Override
    public void onResponse(Response response, int requestType) {
        // A null response only clears the refresh flag. Unlike the catch path, it does not hide
        // the loader.
        if (response == null) {
            if (isRefreshing) {
                isRefreshing = false;
            }
            return;
        }

        try {
            switch (requestType) {
                case 1089665:
                    PolicyNumberListOnRefresh policyNumberListOnRefresh = (PolicyNumberListOnRefresh) response;
                    boolean policyExist = false;
                    boolean noPolicyFound = false;
                    // The stored policy is looked for in the refreshed list. A policy number of
                    // "0" or a type of "NO" marks the account as having no policy and stops the
                    // scan. The match is checked before that marker, so an entry can set both
                    // flags.
                    for (PolicyNumber policy : policyNumberListOnRefresh.getPolicyNumber()) {

                        if (localStorage3.getPolicyNumber().equals(policy.getPolicyNum().toString())) {
                            policyExist = true;
                        }

                        if (policy.getPolicyNum().toString().equals("0") || policy.getPolicyType().equals("NO")) {
                            noPolicyFound = true;
                            break;
                        }
                    }
                    // With no policy, every counter is reset to "0", the options and retry views
                    // are hidden, and the toolbar title is disabled. The refresh button is shown
                    // so the user can try again. The break skips the home reload.
                    if (noPolicyFound) {
                        hideLoader();

                        tvPolicyCount.setText("0");
                        tvAppointmentCount.setText("0");
                        tvNotificationCount.setText("0");
                        if (rvHomeOptions != null && rvHomeOptions.getVisibility() == View.VISIBLE) {
                            rvHomeOptions.setVisibility(View.GONE);
                        }
                        if (rvRetry != null && rvRetry.getVisibility() == View.VISIBLE) {
                            rvRetry.setVisibility(View.GONE);
                        }

                        if (tvPolicyExpiryError != null) {
                            tvPolicyExpiryError.setVisibility(View.VISIBLE);
                            tvPolicyExpiryError.setText("There is no policy associated with this account");
                        }
                        if (ibRefresh != null) {
                            ibRefresh.setVisibility(View.VISIBLE);
                        }

                        if (tvToolbarTitle != null) {

                            tvToolbarTitle.setText("");
                            tvToolbarTitle.setEnabled(false);
                            tvToolbarTitle.setClickable(false);
                        }

                        if (scrollingButtonContainer != null) {
                            scrollingButtonContainer.setVisibility(View.GONE);
                        }

                        if (tvHeaderProfileName != null) {
                            tvHeaderProfileName.setText("");
                        }

                        if (tvHeaderProfileAddress != null) {
                            tvHeaderProfileAddress.setText("");
                        }
                        break;
                    }

                    // If the stored policy is no longer in the list, the first entry becomes the
                    // current policy. This branch relies on the list having at least one entry.
                    if (!policyExist) {
                        localStorage3.setPolicyNumberData(policyNumberListOnRefresh.getPolicyNumber().get(0));
                        localStorage3.setProductCode(policyNumberListOnRefresh.getPolicyNumber().get(0).getProductCode());
                        localStorage3.setPolicyNumber(policyNumberListOnRefresh.getPolicyNumber().get(0).getPolicyNum().toString());
                    }
                    // Policy numbers are updated before the home reload, so the home request uses
                    // the current policy.
                    updatePolicyNumbers(((PolicyNumberListOnRefresh) response).getPolicyNumber());
                    apiCallHome();
                    break;
                case 9319:
                    hideLoader();
                    TriggerLeadModel triggernewlead = (TriggerLeadModel) response;
                    String url = triggernewlead.getCovid_url();
                    openWebviewragment(getString(R.string.covid_title), url);
                    break;
                case 10101012:
                    NtfcBookAppmntCountModel ntfcBookAppmntCountModel = (NtfcBookAppmntCountModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(ntfcBookAppmntCountModel.getStatus())) {
                        tvAppointmentCount.setText(ntfcBookAppmntCountModel.getAppointmentCount() + "");
                        tvNotificationCount.setText(ntfcBookAppmntCountModel.getNotificationCount() + "");
                    }
                    break;
                case 10101264:
                    hideLoader();
                    RequestACallbackResponse callbackResponse = (RequestACallbackResponse) response;
                    if (callbackResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        customToast(callbackResponse.getMsg(), true);
                    } else {
                        customToast(getString(R.string.something_went_wrong), true);
                    }
                    break;
                case 10101019:
                case 10101020:
                case 10101021:
                    ForgotPasswordModel forgotPasswordModel2 = (ForgotPasswordModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel2.getStatus())) {
                        customToast(forgotPasswordModel2.getMessage(), true);
                        // 10101019 means the OTP was sent. The OTP field is shown and the submit
                        // button is tagged 2, so the next submit verifies the OTP. The resend
                        // timer also starts. 10101020 only shows the toast.
                        if (requestType == 10101019) {
                            if (opdWalletDialog != null) {
                                opdWalletDialog.findViewById(R.id.textInputOTP).setVisibility(View.VISIBLE);
                                opdWalletDialog.findViewById(R.id.etOTP).requestFocus();
                                ((Button) opdWalletDialog.findViewById(R.id.btnSubmit)).setTag(2);
                                ((Button) opdWalletDialog.findViewById(R.id.btnSubmit)).setText(getString(R.string.verify_otp));
                                startCountDown((TextView) opdWalletDialog.findViewById(R.id.tvTimer), (TextView) opdWalletDialog.findViewById(R.id.tvResendOTP));
                            }
                        } else if (requestType == 10101021)

                        {
                            // 10101021 means the OTP was verified. The timer is stopped, the
                            // dialog closes, the cached wallet is marked created with the entered
                            // phone, and home is reloaded.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            opdWalletDialog.cancel();
                            if (opdWallet != null) {
                                opdWallet.setIs_account_created("Yes");
                                opdWallet.setAccount_mobile(opdWalletPhone);
                            }
                            apiCallHome();
                        }
                    }
                    // The loader is hidden whatever the status was.
                    hideLoader();
                    break;
                case 10101022:
                    OpdServicesAndBalanceModel opdServices = (OpdServicesAndBalanceModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(opdServices.getStatus()) && opdServices.getItems() != null && opdServices.getItems().getOpdServiceDetails() != null) {
                        double opdBalance = 0;
                        // Balances are summed across services, skipping empty values and "NA". For
                        // example, "100.5", "NA" and "" give 100.5. Any other non-numeric text
                        // throws here, outside the inner try, and ends in the outer catch.
                        for (OpdServiceDetail detail : opdServices.getItems().getOpdServiceDetails()) {
                            if (!(TextUtils.isEmpty(detail.getBalanceAmount()) || detail.getBalanceAmount().equalsIgnoreCase("NA")))
                                opdBalance += Double.valueOf(detail.getBalanceAmount());
                        }
                        if (homeOptionsAdapter != null)
                            try {
                                homeOptionsAdapter.setOpdBalance(getString(R.string.wallet_balance_is, Utils.convertToCurrency(opdBalance)));
                            } catch (NumberFormatException ignored) {
                            }
                    }
                    hideLoader();
                    break;
                case 10101017:
                    LoginPolicyDetails loginPolicyDetails = (LoginPolicyDetails) response;
                    if (loginPolicyDetails.getStatus().equals(Constants.SUCCESS_CODE)) {
                        localStorage3.setFamilyName(loginPolicyDetails.getPolicyNumberDetails().getFamilyName());
                        corporatePolicyExpired = false;
                        if (loginPolicyDetails.getPolicyNumberDetails().getProfilePicturePath() != null) {
                            LocalStorage.getInstance(requireContext()).setProfileUrl(loginPolicyDetails.getPolicyNumberDetails().getProfilePicturePath());
                        }
                        // Disclaimer content is stored only when the flag is 1. Otherwise only the
                        // flag is reset to 0.
                        if (loginPolicyDetails.getPolicyNumberDetails().getIsDisclaimer() == 1) {
                            localStorage3.setIsDisclaimer(loginPolicyDetails.getPolicyNumberDetails().getIsDisclaimer());
                            localStorage3.setDisclaimerContent(loginPolicyDetails.getPolicyNumberDetails().getDisclaimerContent());
                        } else {
                            localStorage3.setIsDisclaimer(0);
                        }
                        if (localStorage3.getFamilyName() != null) {
                            // Family names containing "Travel", in any case, switch every card
                            // label and the CARD slider button to the travel card wording. Other
                            // families use the health card wording.
                            if (containsIgnoreCase(localStorage3.getFamilyName(), "Travel")) {
                                btnHealthCard.setText(getString(R.string.travel_card_request));
                                btnHealthCardUserGuide.setText(getString(R.string.travel_card_request));
                                tvDownloadHealthCard.setText(R.string.ug_download_travel_card);
                                SliderButtonPagerAdapter.ButtonItem healthCardButton = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                                healthCardButton.setTitle(getString(R.string.travel_card_request));
                                sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, healthCardButton);
                            } else {
                                btnHealthCard.setText(getString(R.string.health_card));
                                btnHealthCardUserGuide.setText(getString(R.string.health_card));
                                tvDownloadHealthCard.setText(R.string.ug_downloads);
                                SliderButtonPagerAdapter.ButtonItem healthCardButton = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                                healthCardButton.setTitle(getString(R.string.health_card));
                                sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, healthCardButton);
                            }
                        } else {
                            btnHealthCard.setText(getString(R.string.health_card));
                            btnHealthCardUserGuide.setText(getString(R.string.health_card));
                            tvDownloadHealthCard.setText(R.string.ug_download_travel_card);
                            SliderButtonPagerAdapter.ButtonItem healthCardButton = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                            healthCardButton.setTitle(getString(R.string.health_card));
                            sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, healthCardButton);
                        }

                        PolicyNumber policyNumber = loginPolicyDetails.getPolicyNumberDetails();
                        opdWallet = policyNumber.getOpdWallet();
                        // Stored policy data changes only when member details exist and the error
                        // flag is unset. An empty member list shows a toast and hides the loader.
                        if (policyNumber.getMemberDetails() != null && policyNumber.getMemberDetails().size() > 0) {
                            if (policyNumber.isError()) {
                                customToast(getString(R.string.member_details_not_found), true);
                            } else {
                                localStorage3.setPolicyNumber(String.valueOf(policyNumber.getPolicyNum()));
                                localStorage3.setPolicyNumberData(policyNumber);
                                localStorage3.setEnbModel(policyNumber.getEnb());
                                localStorage3.setProductCode(policyNumber.getProductCode());
                                // Only "RP" and "MP" count as RETAIL. Every other type is stored
                                // as CORPORATE, and the renewal check below compares against
                                // "RETAIL".
                                if ("RP".equalsIgnoreCase(policyNumber.getPolicyType()) || "MP".equalsIgnoreCase(policyNumber.getPolicyType())) {
                                    localStorage3.setPolicyType("RETAIL");
                                } else {
                                    localStorage3.setPolicyType("CORPORATE");
                                }
                                fetchPolicyNumbers();
                                // The first member whose relationship is SELF or MMBR provides the
                                // stored customer ID.
                                for (MemberDetail member : policyNumber.getMemberDetails()) {
                                    if ("SELF".equalsIgnoreCase(member.getRelationship()) || "MMBR".equalsIgnoreCase(member.getRelationship())) {
                                        localStorage3.setPM_CID(member.getCustomerID());
                                        break;
                                    }
                                }
                                // Fragments already open and found by tag are told to redraw, so
                                // they show the newly stored policy.
                                SelfUpdateDetailsFragment fragment = (SelfUpdateDetailsFragment) getActivity().getSupportFragmentManager().findFragmentByTag(Constants.SELF_UPDATE_DETAILS_FRAGMENT);
                                if (fragment != null)
                                    fragment.updateDetails();
                                tvToolbarTitle.setText(localStorage3.getPolicyNumber());
                                MyProfileFragment myProfileFragment = (MyProfileFragment) getFragmentManager().findFragmentByTag(Constants.MY_PROFILE_FRAGMENT);
                                if (myProfileFragment != null)
                                    myProfileFragment.setUpTitleAndGender();
                                NewMyDownloadsFragment newMyDownloadsFragment = (NewMyDownloadsFragment) getFragmentManager().findFragmentByTag(Constants.NEW_MYDOWNLOADS_FRAGMENT);
                                if (newMyDownloadsFragment != null)
                                    newMyDownloadsFragment.setTvPolicyNumberText();
                                SelfPolicyDownloadFragment selfPolicyDownloadFragment = (SelfPolicyDownloadFragment) getFragmentManager().findFragmentByTag(Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                                if (selfPolicyDownloadFragment != null) {
                                    selfPolicyDownloadFragment.setUpInsuredMembersRv();
                                }
                            }
                        } else {

                            customToast(getString(R.string.member_details_not_found), true);
                            hideLoader();
                        }
                    } else {
                        customToast(getString(R.string.policy_details_not_found), true);
                        hideLoader();
                    }
                    if (isRefreshing)
                        isRefreshing = false;
                    break;
                case 10101024:
                    OpdWalletResponse opdWalletResponse = (OpdWalletResponse) response;
                    if (opdWalletResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        if (opdWalletResponse.getItems().isResponse_status()) {
                            localStorage3.setOpdWalletAccountCreated(opdWalletResponse.getItems().getIs_account_created());

                        }
                        // Any account status other than "No" or "Partial" (case-insensitive)
                        // counts as created. Only uncreated or partial accounts may get the OTP
                        // wallet dialog.
                        if (!(opdWalletResponse.getItems().getIs_account_created().equalsIgnoreCase("No") ||
                                opdWalletResponse.getItems().getIs_account_created().equalsIgnoreCase("Partial"))) {
                            opdAccountCreated = true;
                        } else {
                            ((HomeActivity) requireActivity()).doNotShowOpdPopUp();
                            if (((HomeActivity) requireActivity()).showOpdPopUp)
                                showOTPWalletDialog(localStorage3.getPolicyNumberData().getPhone(), localStorage3.getPolicyNumberData().getOpdNotes(), this);
                            opdAccountCreated = false;
                        }

                        // The member-login popup is considered only for non-"GP" policies while
                        // the fragment is attached.
                        if (!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP") && getActivity() != null && isAdded()) {
                            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                            // The popup needs all of these: the stored popup flag, a created OPD
                            // account, the home screen visible, and this fragment on top of the
                            // container.
                            if (LocalStorage.getInstance(getContext()).getMemberLoginPopShow() && opdAccountCreated && homeVisible && currentFragment.getTag().equalsIgnoreCase(HomeFragment.class.getName())) {
                                for (PolicyNumber policyNumber2 : LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber()) {
                                    // The current policy must also be in the login list, the user
                                    // must not be logged in as a member, the corporate policy must
                                    // not be expired, and there must be more than one member.
                                    if (policyNumber2.getPolicyNum().toString().equalsIgnoreCase(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString()) && LocalStorage.getInstance(getContext()).getPolicyNumberData().getIsMember().equalsIgnoreCase("false") && !corporatePolicyExpired && LocalStorage.getInstance(getContext()).getPolicyNumberData().getMemberDetails().size() > 1)
                                        showMemberLoginPopup();
                                }
                            }
                        }
                    }
                    break;
                case 10101014:
                    HomeModel homeModel = (HomeModel) response;
                    boolean isAmexDrawerMenu = HomeOptionsUiModelMapper.isAmexAvailable(homeModel);

                    pmliDetails = homeModel.getPmliDetails();
                    // store e-consultation and health checkup flags in local storage
                    if (homeModel.getItems() != null) {
                        if (homeModel.getItems().getIsEConsultation() != null) {
                            LocalStorage.getInstance(getContext()).setEConsultation(homeModel.getItems().getIsEConsultation());
                        }
                        if (homeModel.getItems().getIsHealthCheckup() != null) {
                            LocalStorage.getInstance(getContext()).setIsHealthCheckup(homeModel.getItems().getIsHealthCheckup());
                        }
                    }

                    // store SCGBS notice
                    LocalStorage.getInstance(requireContext()).setIsScgbs(homeModel.getScgbsNote());


                    // Banners are drawn here only after the user guide was dismissed. Otherwise
                    // the guide click at the end of this case draws them.
                    if (localStorage3.isUserGuideShown()) {
                        updateBanner(homeModel);
                    }

                    // The rebranding GIF shows only while the stored flag says it has not been
                    // seen. The drawer layout is hidden behind it and the close button is shown.
                    if (homeModel.getRebrandingGif() > 0 && !localStorage3.isGifVisible()) {
                        // show the rebranding GIF only if it has not been shown yet
                        rebranding_gif.setVisibility(View.VISIBLE);
                        appDrawerLayout.setVisibility(View.GONE);
                        ivClose.setVisibility(View.VISIBLE);

                        Handler mMainThreadHandler = new Handler();

                        mMainThreadHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }

                        }, 5000);

                    }

                    // The CARD slider button and the health card button remain only when the card
                    // flag is "Yes" and the policy is not Amex.
                    if (homeModel.getItems().getIsHealthCard().equalsIgnoreCase("Yes")) {
                        if (isAmexDrawerMenu) {
                            sliderButtonItems.remove(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                            btnHealthCard.setVisibility(View.GONE);
                        } else {
                            btnHealthCard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        sliderButtonItems.remove(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                        btnHealthCard.setVisibility(View.GONE);
                    }

                    if (homeModel.getCowin_button().getUrl() != null)
                        cowinUrl = homeModel.getCowin_button().getUrl();


                    // Renewal figures apply only to RETAIL policies that have renewals enabled. A
                    // value of -1 for days left means no count is shown.
                    boolean isRenewal = localStorage3.getPolicyType().equalsIgnoreCase("RETAIL") && localStorage3.getPolicyNumberData().isRenewalsApplicable();

                    homeModel.setRenewalApplicable(isRenewal);

                    homeModel.setDaysLeftForNewRenewalStart(-1);
                    long renewalExpired = 0;
                    if (isRenewal) {
                        renewalExpired = calculateRenewalExpiredDays();
                        homeModel.setRenewalExpiredDays(renewalExpired);
                        String policyStartDate = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyStartDate();
                        if (!TextUtils.isEmpty(policyStartDate)) {
                            // Only a non-negative day difference is set. A negative one keeps -1.
                            long daysDiff = Utils.getDiffInDateFromRenewalDate(policyStartDate);
                            if (daysDiff >= 0) {
                                homeModel.setDaysLeftForNewRenewalStart(daysDiff);
                            }
                        }
                    } else {
                        // Without renewal, the header shows notifications in place of renewal.
                        llHeaderRenewal.setVisibility(View.GONE);
                        llHeaderNotification.setVisibility(View.VISIBLE);
                    }

                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(homeModel.getStatus())) {
                        if (rvHomeOptions.getVisibility() == View.GONE) {
                            rvHomeOptions.setVisibility(View.VISIBLE);
                        }
                        // The home model is saved before the expiry flags below are set on it.
                        localStorage3.saveHomeModel(homeModel);
                        // A negative renewal day count marks the policy expired, with those days.
                        // Error ERR10018 also marks it expired. Any other error code leaves the
                        // expired flag as the model already had it.
                        if (renewalExpired < 0) {
                            homeModel.setPolicyExpired(true);
                            homeModel.setPolicyExpiredDays(renewalExpired);
                        } else if (homeModel.getErrorCode() != null) {
                            if (homeModel.getErrorCode().equalsIgnoreCase("ERR10018")) {
                                homeModel.setPolicyExpired(true);
                            }
                        } else {
                            homeModel.setPolicyExpired(false);
                        }

                        boolean isMultiOrRetail = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("RP") || LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("MP");
                        // The health card is offered only for non-retail (not RP/MP) policies that
                        // have a card available.
                        if (isHealthCardAvailable() && !isMultiOrRetail) {
                            homeModel.setHealthCardApplicable(true);
                        } else {
                            homeModel.setHealthCardApplicable(false);
                        }

                        // For corporate policies, expiry is also copied to the corporate flag,
                        // which later blocks the member-login popup.
                        if (!isMultiOrRetail) {
                            if (homeModel.isPolicyExpired()) {
                                homeModel.setCorporatePolicyExpired(true);
                                corporatePolicyExpired = true;
                            }
                        } else {
                            // For retail policies, opdEnabled starts true only when the policy is
                            // expired, renewal applies, and more than 30 expired days are
                            // reported.
                            opdEnabled = (homeModel.getPolicyExpiredDays() > 30) && homeModel.isRenewalApplicable();
                            opdEnabled &= homeModel.isPolicyExpired();
                            // Dates are parsed as yyyy-MM-dd. Today is formatted and then parsed
                            // again to drop the time of day, so an end date equal to today is not
                            // "before" today and the policy counts as active through its last day.
                            // A malformed date throws ParseException into the outer catch.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            Date policyStartDate = sdf.parse(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyStartDate());
                            Date policyEndDate = sdf.parse(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyEndDate());
                            Date currentDate = sdf.parse(sdf.format(new Date()));
                            // The expiry alert shows only after the user guide. If it was not
                            // shown here, opdEnabled stays set and the guide click shows the alert
                            // later.
                            if (opdEnabled && localStorage3.isUserGuideShown()) {
                                showAlert("", getString(R.string.policy_expired_home_tabs_empty), "OK", -1, null);
                                opdEnabled = false;
                                corporatePolicyExpired = true;
                                homeModel.setPolicyExpired(true);
                            } else if (policyEndDate.before(currentDate) && localStorage3.isUserGuideShown()) {
                                showAlert("", getString(R.string.policy_expired_home_tabs_empty), "OK", -1, null);
                                corporatePolicyExpired = true;
                                opdEnabled = true;
                                homeModel.setPolicyExpired(true);
                            } else if (policyEndDate.before(currentDate)) {
                                opdEnabled = true;
                                homeModel.setPolicyExpired(true);
                                corporatePolicyExpired = true;
                            }
                        }

                        // Expired group ("GP") policies get a dialog that cannot be cancelled.
                        // Before the user guide it is deferred to the guide click.
                        if (localStorage3.isUserGuideShown() && LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP") && homeModel.getErrorCode() != null && homeModel.getErrorCode().equalsIgnoreCase("ERR10018")) {
                            serverErrorDialog2 = new ServerErrorDialog();
                            serverErrorDialog2.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                            serverErrorDialog2.setCancelable(false);
                            serverErrorDialog2.setMessage(getString(R.string.gp_policy_expired_message), null);
                            serverErrorDialog2.show(getChildFragmentManager(), "Server Error");
                        }
                        // The final expiry state is stored before the home options are built from
                        // this model.
                        localStorage3.setIsPolicyExpired(homeModel.isPolicyExpired());
                        setupHomeOptions(homeModel, HomeOptionsUiModelMapper.getHomeOptionsAvailability(homeModel, getContext()));

                        if (policyDetailsListener != null)
                            policyDetailsListener.onHomeConfigAvailable(homeModel);
                    }
                    // A notification that arrived before home loaded is redirected only now that
                    // the config exists. It is then cleared, so it runs once.
                    if (notificationPending) {
                        notificationRedirection(notificationItem);
                        notificationPending = false;
                        localStorage3.setNotificationData(null);
                    }
                    appointmentsEnabled = ("YES".equalsIgnoreCase(homeModel.getItems().getIsHealthCheckup()));
                    // Niramaya or Amex availability enables appointments even when the health
                    // checkup flag is not "YES".
                    if (HomeOptionsUiModelMapper.isNiramayaAvailable(homeModel) || HomeOptionsUiModelMapper.isAmexAvailable(homeModel)) {
                        appointmentsEnabled = true;
                    }

                    hideLoader();

                    // Side menu items are filtered only once both the cached menu and the drawer
                    // items exist.
                    if (localStorage3.getSideMenu() != null && navDrawerItems != null) {

                        sidebarProgressbar.setVisibility(View.GONE);
                        filterSideMenuItems(localStorage3.getSideMenu());
                    }

                    // An outdated app version shows the update dialog in place of the OPD and
                    // member popups.
                    if (!isLatestVersion(homeModel.getAppVersion())) {
                        showCustomUpdateDialog(homeModel.getAppVersion());
                    } else {
                        if (localStorage3.isUserGuideShown()) {
                            checkOpdAndMemberPopup();
                        }
                    }
                    // "GP" policies never offer the policy certificate download button. Other
                    // policies have it added back on each load.
                    if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP"))
                        sliderButtonItems.remove(SliderButtonPagerAdapter.SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD);
                    else
                        sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD, buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD));
                    // Other screens listening for this action learn that the home call finished.
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("HOME_CALL_COMPLETE"));
                    // On the first visit, the user-guide overlay is shown. Its click persists that
                    // the guide was seen and runs the alerts and popups that were deferred above.
                    if (!localStorage3.isUserGuideShown()) {
                        tvToolbarPolicyNumber.setText(localStorage3.getPolicyNumber());
                        flUserGuide.setVisibility(View.VISIBLE);
                        flUserGuide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateBanner(homeModel);
                                localStorage3.setIsUserGuideShown(true);
                                localStorage3.setIsUpdateVisitorTable(false);
                                flUserGuide.setVisibility(View.GONE);
                                userGuideClicked = true;
                                if (opdEnabled) {
                                    showAlert("", getString(R.string.policy_expired_home_tabs_empty), "OK", -1, null);
                                    opdEnabled = false;
                                    corporatePolicyExpired = true;
                                } else if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")) {
                                    if (homeModel.getErrorCode() != null && homeModel.getErrorCode().equalsIgnoreCase("ERR10018")) {
                                        serverErrorDialog2 = new ServerErrorDialog();
                                        serverErrorDialog2.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                                        serverErrorDialog2.setCancelable(false);
                                        serverErrorDialog2.setMessage(getString(R.string.gp_policy_expired_message), null);
                                        serverErrorDialog2.show(getChildFragmentManager(), "Server Error");
                                        corporatePolicyExpired = true;
                                    }
                                } else {
                                    corporatePolicyExpired = false;
                                }
                                checkOpdAndMemberPopup();
                            }
                        });
                    }

                    setupUserGuide();
                    scrollingButtonContainer.setVisibility(View.VISIBLE);

                    // A pull-to-refresh reloads the policy list once home loads. The finally block
                    // clears the flag, so the policy-list response that reloads home does not
                    // start another round.
                    if (isRefreshing)
                        fetchPolicyNumbers();

                    break;
                case 10101015:
                    SideMenuModel sideMenuModel = (SideMenuModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(sideMenuModel.getStatus())) {

                        // The menu is cached so later home loads can filter it without refetching.
                        localStorage3.saveSideMenuList(sideMenuModel.getItems());
                        filterSideMenuItems(sideMenuModel.getItems());
                    }
                    // The sidebar spinner stops even on failure.
                    sidebarProgressbar.setVisibility(View.GONE);
                    break;

                case 10101018:
                    UploadPicture updateOpdModel = (UploadPicture) response;
                    // The new picture path is cached, shown in the header, and broadcast so other
                    // screens update. Without a path, nothing changes.
                    if (updateOpdModel.getPath() != null) {
                        LocalStorage.getInstance(getContext()).setProfileUrl(updateOpdModel.getPath());
                        updateProfileImage(ivHeaderProfile, updateOpdModel.getPath());
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Constants.UPLOAD_PICTURE));
                    }
                    hideLoader();
                    break;
                case 10101016:
                    ForgotPasswordModel forgotPasswordModel = (ForgotPasswordModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel.getStatus())) {
                        // On success, the user is logged out.
                        doLogout(false, 10101016);
                    }
                    hideLoader();
                    break;
                case 1089666:
                    hideLoader();
                    MemberLoginMemberListResponse memberListResponse = (MemberLoginMemberListResponse) response;
                    if (memberListResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE) && memberListResponse.getMembers() != null) {
                        addOrReplaceFragment(MemberLoginFragment.newInstance(memberListResponse.getMembers(), "home"), Constants.MEMBER_LOGIN_FRAGMENT);
                    }
                    break;
                case 142:
                    AllPolicyDetailsModel allPolicyDetailsModel = (AllPolicyDetailsModel) response;
                    if (allPolicyDetailsModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                        cacheAllPolicyDetails(allPolicyDetailsModel);
                    }
                    break;
                case 1356:
                    hideLoader();
                    GenericFaqResponse faqResponse = (GenericFaqResponse) response;
                    if (faqResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        // The FAQ items are kept in faqOptions as well as passed to the fragment.
                        addOrReplaceFragment(GenericFaqMainFragment.newInstance(faqOptions = faqResponse.getItems()), GenericFaqMainFragment.class.getName());
                    }
                    break;
                case 10101023:
                    memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();
                    for (MemberDetail member : memberDetails) {
                        // The greeting uses the first SELF or MMBR member's first name, for
                        // example "Hi Asha,". With no usable name it falls back to "Hello,".
                        if ("SELF".equalsIgnoreCase(member.getRelationship()) || "MMBR".equalsIgnoreCase(member.getRelationship())) {
                            greeting = member.getFirstName();
                            break;
                        }
                    }
                    if (greeting != null && !greeting.isEmpty()) {
                        greeting = "Hi " + greeting + ",";
                    } else {
                        greeting = "Hello,";
                    }
                    addOrReplaceFragment(BuyNewIntroductionFragment.newInstance(greeting), Constants.BUY_NEW_INTRO_FRAGMENT);
                    // The banner origin is cleared so the intro does not reopen from the same
                    // banner.
                    LocalStorage.getInstance(getContext()).setIsFromBanner(null);
                    break;
            }
        } catch (Exception e) {
            // Any failure in a branch still hides the loader. The finally block then clears the
            // refresh flag.
            hideLoader();
            e.printStackTrace();
        } finally {
            // the refresh flag is cleared once a response has been handled
            if (isRefreshing) {
                isRefreshing = false;
            }
        }
    }
}
