package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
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
import com.valnodor.healthinsurance.model.helper.app_model.HomeOptionAvailibility;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.NtfcBookAppmntCountModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerChildItem;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HomeOptionsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.NewMyDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.HighlighterInfo;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.SCGBSFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.BuyNewIntroductionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login.ChangePasswordFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerServiceFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;
import com.theartofdev.edmodo.cropper.CropImage;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Home screen fragment. It handles the home API responses and the side menu, and routes clicks
 * from the drawer, the home option grid and the pager banners.
 */
public class HomeFragment extends BaseFragment implements
        ResponseListenerWithDiff, NoInternetListener, OnHomeOptionItemClickListener,
        OnNavigationDrawerItemClickListener, View.OnClickListener, Listener,
        PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener, MyDownloadsListener, OpdWalletListener,
        ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener,
        AssistancePagerAdapter.AssistanceClickListener,
        ScgbsPagerAdapter.ScgbsClickListener

{

    @BindView(R.id.ihhn_appointment_count)
    protected TextView tvAppointmentCount;
    @BindView(R.id.ihhn_notification_count)
    protected TextView tvNotificationCount;

    @BindView(R.id.fmp_profile_image)
    protected CircularImageView2 ivHeaderProfile;

    @BindView(R.id.ihhn_address)
    protected TextView tvHeaderProfileAddress;

    @BindView(R.id.ihn_policy_count)
    protected TextView tvPolicyCount;

    @BindView(R.id.rv_retry)
    protected RelativeLayout rvRetry;

    @BindView(R.id.tv_policy_expiry_error)
    protected TextView tvPolicyExpiryError;

    @BindView(R.id.ah_drawer_layout)
    protected DrawerLayout appDrawerLayout;
    List<NavDrawerParentItem> navDrawerItems;
    @BindView(R.id.card_covid_redirection)
    protected ConstraintLayout cardCovidLayout;
    @BindView(R.id.card_induslnd_redirection)
    protected ConstraintLayout cardInduslndLayout;
    @BindView(R.id.card_scgbs_redirection)
    protected ConstraintLayout card_scgbs_redirection;

    private HomeModel homeModel;
    Timer bannerTimer;
    String greeting;
    private List<MemberDetail> memberDetails;
    private LocalStorage localStorage3;
    private OnHomePolicyDetailsApiCompleteListener policyDetailsListener;
    private NotificationItem notificationItem;


    private String callNumber;
    protected String shareBody;

    private Bitmap profileBitmap;

    private boolean floatExpanded = false;

    private String shouldNavigateToTheScreen;
    private String[] tollFreeNumbers = new String[0];
    private String[] mailIds = new String[0];


    private HomeOptionsAdapter homeOptionsAdapter;


    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                subscribeToTopics();
            }
        });
    }

    public void apiCallForLoginDetails(PolicyNumber policyNumber, OnHomePolicyDetailsApiCompleteListener policyDetailsListener) {
        this.policyDetailsListener = policyDetailsListener;

        apiCallForLoginDetails(policyNumber);
    }

    public void apiCallForNtfcBookAppmntCount() {
        try {
            JSONObject dataObject = getPayloadOfNotifAppmntCount();
            // Request code 10101012 tags the appointment/notification count response so the shared
            // response callback can tell it apart from the home call (10101014). Any payload or
            // network exception is only printed, so the count views keep their old text.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", dataObject, NtfcBookAppmntCountModel.class, this, 10101012);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void apiCallHome() {
        if (rvRetry.getVisibility() == View.VISIBLE) {
            rvRetry.setVisibility(View.GONE);
        }

        if (tvPolicyExpiryError.getVisibility() == View.VISIBLE) {
            tvPolicyExpiryError.setVisibility(View.GONE);
        }
        // Read once per refresh from local storage. The calls below assume it is non-null.
        PolicyNumber policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();

        /*
         * Here If corporate status is invalid , then we will not show loader and no need to call getData() of user home screen api call */
        boolean isInvalidCorporateStatus = false;
        // The status is compared without case, so "invalid" and "Invalid" also count. A missing
        // corporate status is treated as valid and goes to the network call.
        if (policyNumber.getCorporateStatus() != null && "INVALID".equalsIgnoreCase(policyNumber.getCorporateStatus().getSTATUS()))
            isInvalidCorporateStatus = true;

        if (!isInvalidCorporateStatus) {
            // Shown only if not already showing, so a second refresh does not stack another
            // loader.
            if (!isLoaderShowing()) {
                showLoader();
            }
            try {
                NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildHomeJson(), HomeModel.class, this, 10101014);
            } catch (Exception e) {
                // A failure to build or send the request is only logged. The loader stays up,
                // because nothing here hides it.
                FirebaseCrashlytics.getInstance().log(e.toString());
            }
        } else {
            if (isLoaderShowing()) {
                hideLoader();

            }
            // Invalid corporate users get a locally built model instead of a server response. Only
            // the single menu entry Constants.mainMenu[4] is offered, flagged available.
            HomeModel homeModel = buildInvalidUserHomeModel();
            homeModel.setInvalidUser(true);
            List<HomeOptionAvailibility> list = new ArrayList<>();
            HomeOptionAvailibility item = new HomeOptionAvailibility(Constants.mainMenu[4], Boolean.TRUE);
            list.add(item);
            setupHomeOptions(homeModel, list);
        }
        // These run on both branches, so the side menu, header and appointment count refresh even
        // for invalid users.
        upDateSideMenuProfileData();
        updateProfileHeader();
        fetchSideMenu();
        //make an api call to fetch the appointment count
        apiCallForNtfcBookAppmntCount();
    }


    @Override
    public void onAdapterIsDoneWithBindingViews() {

        // The app rater is launched only when the fragment in the container was added with this
        // class name as its tag. A container fragment with no tag would throw on getTag().
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment.getTag().equalsIgnoreCase(HomeFragment.class.getName())) {
            // The rater is given a fresh HomeFragment instance, not this one.
            ValnodorAppRater.with(requireContext(), requireActivity(), new HomeFragment())
                    .launch(getChildFragmentManager());
        }

        homeOptionsAdapter.isOpdAvailable();
        if (localStorage3.getPolicyNumberData() != null) {
            // The analytics state is sent only when policy data exists. The relationship match is
            // case-insensitive and the first "self" member wins.
            HashMap<String, String> contextData = getBaseStateContextData("rhi:home", "home", "rhi:home", "rhi:home", "rhi:login");

            String policynumber = localStorage3.getPolicyNumberData().getPolicyNum().toString();
            contextData.put("policynumber", policynumber);
            MemberDetail memberDetails = null;
            for (MemberDetail memberDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                if ("self".equalsIgnoreCase(memberDetail.getRelationship())) {
                    memberDetails = memberDetail;
                    break;
                }
            }
            if (memberDetails != null) {
                MemberDetail finalMemberDetails = memberDetails;
                contextData.put("name", finalMemberDetails.getName());
                // getAge() must be non-null here or toString() throws. The header, count and
                // address texts are read from the views as currently shown, so they reflect
                // whatever was last bound.
                contextData.put("age", finalMemberDetails.getAge().toString());
                contextData.put("gender", finalMemberDetails.getGender());
                contextData.put("address", tvHeaderProfileAddress.getText().toString());
                contextData.put("notification", tvNotificationCount.getText().toString());
                contextData.put("appointment", tvAppointmentCount.getText().toString());
                contextData.put("totalpolicy", tvPolicyCount.getText().toString());
            }

            MobileCore.trackState("rhi:home", contextData);
        }

    }

    @Override
    public void listen() {
        openMapMyPolicy();
    }

    @SuppressLint("SetTextI18n")
    public void landToViewTYPE(EnumViewType viewType, String value) {
        // cases are the ordinals of EnumViewType
        switch (viewType.ordinal()) {
            case 0:
                showWebContent(value);
                break;
            case 2:
                addOrReplaceFragment(HospitalLocatorFragment.newInstance("home"), Constants.HOSPITAL_LOCATOR_FRAGMENT);
                break;
            case 9:
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(0), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;
            case 14:
                openNotificationList();
                break;
            case 15:
                addOrReplaceFragment(ChangePasswordFragment.newInstance(), Constants.CHANGE_PASSWORD_FRAGMENT);
                break;
            case 33:
                apiCallForMemberLogin();
                break;
            case 16:

                // The custom layout is set after show(), because the dialog window must exist
                // before its content and background can be replaced. The dialog is not cancelable,
                // so only the two buttons close it.
                AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(getContext());
                alertDialogBuilder3.setCancelable(false);
                AlertDialog alert11 = alertDialogBuilder3.create();
                alert11.show();
                Window window = alert11.getWindow();
                window.setBackgroundDrawableResource(R.drawable.transparent_bg);
                alert11.setContentView(R.layout.custom_alert_dialog_popup);
                ((TextView) alert11.findViewById(R.id.title)).setText("Logout");
                ((TextView) alert11.findViewById(R.id.tv_message)).setText(R.string.logout_msgs);
                TextView button1 = (TextView) alert11.findViewById(R.id.btnYes);
                TextView button2 = (TextView) alert11.findViewById(R.id.btnno);
                button1.setText(R.string.cap_yes);
                button2.setText(R.string.cap_no);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert11.dismiss();
                        // 10101016 is the request code passed through to the logout call.
                        doLogout(true, 10101016);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert11.dismiss();
                    }
                });
                break;
            case 17:
                // tollFreeNumbers starts as an empty array, so the dialog may be shown with no
                // numbers.
                showTollFreeDialog(tollFreeNumbers);
                break;
            case 18:
                addOrReplaceFragment(CustomerServiceFragment.newInstance(), Constants.CUSTOMER_SERVICE_FRAGMENT);
                break;
            case 19:
                showWebContent(value);
                break;
            case 21:
                fetchGenericFaq();
                break;
            case 20:
                addOrReplaceFragment(new FeedbackFragment(), Constants.FEEDBACK_FRAGMENT);
                break;
            case 10:
                gotoMyDownloads();
                break;
            case 11:
                addOrReplaceFragment(LinkAadhaarFragment.newInstance(), Constants.LINK_AADHAAR_FRAGMENT);
                break;
            case 28:
                // The mail client opens only when at least one address is known. Otherwise the tap
                // does nothing.
                if (mailIds != null && mailIds.length > 0) {
                    openGmail(mailIds);
                }
                break;
            case 29:
                addOrReplaceFragment(FragmentContactUs.newInstance(), Constants.CONTACT_US_FRAGMENT);
                break;
            case 30:
                shareBody = "I’d like you to be financially prepared to fight medical emergencies! To secure your health, click here https://invite.example/app\nTeam Example Co";
                showInviteNReferDialog();
                break;
            default:
                break;
        }

    }

    public void afterProfilePicIsUploaded(String profilePicUrl) {
        // The URL is stored before the header is refreshed and the broadcast is sent, so receivers
        // of UPLOAD_PICTURE read the new value.
        LocalStorage.getInstance(getContext()).setProfileUrl(profilePicUrl);
        updateProfileImage(ivHeaderProfile, profilePicUrl);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent(Constants.UPLOAD_PICTURE));
    }

    @Override
    public void onClickCoronaButton(int position) {
        // position indexes homeModel.getHighlighterInfo(), so the banner adapter must be built
        // from that same list. A null homeModel or an out-of-range position throws.
        showWebContent(((HighlighterInfo) homeModel.getHighlighterInfo().get(position)).getValue());
    }

    @Override
    public void onClickAssistanceButton(int position) {

        onCall(((HighlighterInfo) homeModel.getHighlighterInfo().get(position)).getValue());
    }

    @Override
    public void onClickCoronaCross() {
        cardCovidLayout.setVisibility(View.GONE);
        // Closing any banner cancels the one shared bannerTimer, which stops auto-scroll for all
        // banners. A Timer cannot be restarted after cancel(), and this assumes the timer was
        // created before the banner could be closed.
        bannerTimer.cancel();
    }

    @Override
    public void onClickAssistance() {
        bannerTimer.cancel();
        cardInduslndLayout.setVisibility(View.GONE);
    }

    @Override
    public void onChildClick(View view, int groupPos, int childPos) {
        // The computed values are not used after this point, so a drawer child click has no effect
        // here.
        String clickedItemTexts = "parentPosition:" + groupPos + "childPosition" + childPos;
        NavDrawerParentItem parentItem = navDrawerItems.get(groupPos);
        NavDrawerChildItem childItem = (NavDrawerChildItem) navDrawerItems.get(groupPos).getChildNavItems().get(childPos);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvToolbarTitle) {
            showPolicyNumberDialog();
        }
    }

    /**
     * The binding uses a raw generated resource id. If the R values change, this binds to a
     * different view.
     */
    @OnClick(2131362270)
    void onClickNotifications() {
        MobileCore.trackAction( "rhi:home", getBaseActionContextData("Nav:Notification bell", "rhi:home"));
        openNotificationList();
    }

    @OnClick(2131362271)
    void onClickProfile() {
        onMyProfileClick();
    }

    @OnClick(2131362687)
    void onClickRenewalDare() {
        // A disclaimer flag of 1 shows the disclaimer first. Any other value goes straight to
        // renewals.
        if(localStorage3.getIsDisclaimer() == 1)
        {
            renewalDisclaimerDialog(getContext(), localStorage3.getDisclaimerContent());
        }
        else
        {
            goToRenewals();
        }
    }

    @OnClick(2131362505)
    void editProfileImageOfHomeScreen() {
        super.editProfileImage();
    }

    @OnClick(R.id.iv_search_bar)
    protected void goToBuyNewPolicy() {
        // greeting is a field and is never reset. After the first call it already holds "Hi X,"
        // and the null check no longer applies, so repeated taps keep wrapping it: "Hi Hi X,,".
        memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();

        // below for loop is use to get first name of SELF or MMBR
        for (MemberDetail memberDetail : memberDetails) {
            // The first member whose relationship is SELF or MMBR, case-insensitively, supplies
            // the first name.
            if ("SELF".equalsIgnoreCase(memberDetail.getRelationship()) || "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                greeting = memberDetail.getFirstName();
                break;
            }
        }
        if (greeting == null) {
            greeting = "Hello,";
            addOrReplaceFragment(BuyNewIntroductionFragment.newInstance(greeting), Constants.BUY_NEW_INTRO_FRAGMENT);
        } else {
            greeting = "Hi " + greeting + ",";
            addOrReplaceFragment(BuyNewIntroductionFragment.newInstance(greeting), Constants.BUY_NEW_INTRO_FRAGMENT);
        }

    }

    //below lines are use to display feed back screen
    @OnClick(R.id.giveFeedback)
    protected void goToFeedback() {
        MobileCore.trackAction( "rhi:home", getBaseActionContextData("Nav:Feedback", "rhi:home"));
        addOrReplaceFragment(new FeedbackFragment(), Constants.FEEDBACK_FRAGMENT);
    }

    protected void goToHealthCard() {
        if (localStorage3 != null) {
            if (localStorage3.getFamilyName() != null) {
                // The analytics label depends on whether the family name contains "Travel",
                // ignoring case. If localStorage3 or the family name is null, no event is sent but
                // navigation still happens.
                if (containsIgnoreCase(localStorage3.getFamilyName(), "Travel")) {
                    MobileCore.trackAction( "rhi:home", getBaseActionContextData("profile:Travel Card", "rhi:home"));
                } else {
                    MobileCore.trackAction( "rhi:home", getBaseActionContextData("profile:Health Card", "rhi:home"));
                }
            }
        }
        // Group policies ("GP") pick a member first. Other policy types show the card directly.
        // getPolicyType() must be non-null.
        if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")) {
            addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "health_card",""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
        } else {
            showHealthCard();
        }
    }

    @OnClick(R.id.iv_my_details)
    protected void goToMyDetails() {
        MobileCore.trackAction( "rhi:home", getBaseActionContextData("profile:My Details", "rhi:home"));
        addOrReplaceFragment(new MyDetailsFragment(), Constants.MY_DETAILS_FRAGMENT);
    }

    protected void goToSupport() {
        MobileCore.trackAction( "rhi:home", getBaseActionContextData("profile:My Documents", "rhi:home"));
        addOrReplaceFragment(new NewMyDownloadsFragment(), Constants.NEW_MYDOWNLOADS_FRAGMENT);
    }

    @OnClick(R.id.iv_search_hospital)
    protected void goToNetworkLocator() {
        MobileCore.trackAction( "rhi:home", getBaseActionContextData("Nav:Network Locator", "rhi:home"));
        addOrReplaceFragment(HospitalLocatorFragment.newInstance("home"), Constants.HOSPITAL_LOCATOR_FRAGMENT);
    }

    protected void gotoMyCovid() {
        MobileCore.trackAction( "rhi:home", getBaseActionContextData("profile:COVID-19", "rhi:home"));
        addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "COV", "3", null), Constants.CA_CONTENT_FRAGMENT);
    }

    public boolean closeNavigationDrawer() {
        boolean shouldAllowToRootActivity = true;
        // Returns false when it consumed the back press by closing an open drawer. True means the
        // caller may carry on with normal back handling.
        if (appDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            appDrawerLayout.closeDrawer(GravityCompat.START);
            shouldAllowToRootActivity = false;
        }
        return shouldAllowToRootActivity;
    }

    @Override
    public void notifyDownloadCompleted() {
        super.notifyDownloadCompleted();
    }

    @Override
    public void notifyDownloadCancelled() {
        super.notifyDownloadCancelled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {

                // A gallery pick gives its Uri in the result intent. A camera shot is read from
                // photoURI, which was set before the camera was launched.
                startCroping(data.getData());
            } else if (requestCode == REQUEST_CAMERA) {
                startCroping(photoURI);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                try {
                    // The cropped image is decoded into a bitmap before upload. A read failure
                    // shows a generic toast.
                    uploadCapturedPhoto(MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), resultUri));
                } catch (IOException e) {
                    customToast(getString(R.string.something_went_wrong), true);
                    e.printStackTrace();
                }
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Exception error = CropImage.getActivityResult(data).getError();
            try {
                // The crop error, or its message, may be null. In that case the generic message is
                // shown instead.
                customToast(error.getMessage(), true);
            } catch (Exception e) {
                customToast(getString(R.string.something_went_wrong), true);
            }
        }

    }

    @Override
    public void onCall(String phoneNumber) {
        // The number is kept so it is still available after the call-permission flow in the base
        // class returns.
        callNumber = phoneNumber;
        super.onCall(phoneNumber);
    }

    public HomeModel getHomeModel() {
        return homeModel;
    }

    @Override
    public void onCLickCallNowDoc(int position) {
        HighlighterInfo info = (HighlighterInfo) homeModel.getHighlighterInfo().get(position);
        addOrReplaceFragment(SCGBSFragment.newInstance(info, getString(R.string.doctor_on_call), 0), Constants.SCGBS_FRAGMENT);
    }

    @Override
    public void onClickScgbsAvail(int position) {
        HighlighterInfo info = (HighlighterInfo) homeModel.getHighlighterInfo().get(position);
        addOrReplaceFragment(SCGBSFragment.newInstance(info, getString(R.string.doctor_at), 1), Constants.SCGBS_FRAGMENT);
    }

    @Override
    public void onClickScgbsCross() {
        card_scgbs_redirection.setVisibility(View.GONE);
        bannerTimer.cancel();
    }

    public boolean isFloatOverlayViewVisible() {
        // Returns true when an expanded float menu was collapsed, so the caller treats the event
        // as handled.
        if (floatExpanded) {
            hideFloatMenu();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String notificationString = getArguments().getString("notification");
            Gson gson = new Gson();
            // The notification JSON is parsed once and the argument is removed. Without the
            // removal, a recreated fragment would parse and act on the same notification again.
            notificationItem = gson.fromJson(notificationString,
                    new TypeToken<NotificationItem>() {
                    }.getType()
            );
            getArguments().remove("notification");
        }
    }
}
