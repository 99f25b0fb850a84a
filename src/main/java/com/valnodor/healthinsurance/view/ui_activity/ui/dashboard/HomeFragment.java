package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.valnodor.healthinsurance.R;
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
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.ContactsInfo;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.FaqOptionsList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeItems;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWallet;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.PmliDetails;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HomeOptionsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.PolicyNumbersDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

import me.relex.circleindicator.CircleIndicator;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.mobile.Visitor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.util.AESUtils;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.ChildItem;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuItem;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerChildItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.vaccinate.VaccinateMeFragment;
import java.math.BigDecimal;
import org.json.JSONArray;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.SliderButtonOnClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.HomeOptionAvailability;
import com.valnodor.healthinsurance.model.helper.app_model.RequestACallbackResponse;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberListResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DrawerExpandableAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.SmoothScrollLinearLayoutManager;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.HealthCardFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.TravelCardFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TollFreeDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.GenericFaqResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWalletResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumberListOnRefresh;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter.ButtonItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter.SliderButtonIds;
import java.util.Calendar;
import java.util.TimerTask;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Window;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.OnClick;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.NtfcBookAppmntCountModel;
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
import java.io.IOException;
import java.util.HashMap;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import com.valnodor.healthinsurance.enb.ENBActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.memberselection.AmexMemberSelectionChildFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup.BuyHealthCheckupFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.memberselection.NiramayaMemberSelectionChildFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package.PackagesAndTestsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.ThyrocarePincodeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentQRFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdServicesAndBalanceListFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdTransactionFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.EConsultationLandingFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation.GetVisitMobileNumFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationSelectMemberFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.MakeARequestFragment;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.forgot_password.ForgotPasswordModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.AllPolicyDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.LoginPolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServiceDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServicesAndBalanceModel;
import com.valnodor.healthinsurance.model.helper.app_model.trigger_lead_buynewpolicy.TriggerLeadModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.UploadPicture;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.fragment.MemberLoginFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs.GenericFaqMainFragment;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.EditText;
import androidx.core.content.ContextCompat;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.controller.utils.listener.ServerErrorDialogOkListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialogRebranding;

public class HomeFragment
        extends
        BaseFragment
        implements
        ResponseListenerWithDiff,
        NoInternetListener,
        OnHomeOptionItemClickListener,
        OnNavigationDrawerItemClickListener,
        View.OnClickListener,
        Listener,
        PolicyNumberListener,
        SwipeRefreshLayout.OnRefreshListener,
        MyDownloadsListener,
        OpdWalletListener,
        ListenerWithData,
        CoronaKavachPagerAdapter.CoronaKavachClickListener,
        AssistancePagerAdapter.AssistanceClickListener,
        ScgbsPagerAdapter.ScgbsClickListener
{

    // Refreshes the "MD" entry of the navigation drawer
    private class DownloadsBadgeReceiver extends BroadcastReceiver {
        /**
         * Walks navDrawerItems in list order, counting positions, and rebinds only the first
         * parent whose action matches EnumViewType.MD ignoring case; the early return means any
         * later parent with the same action is not refreshed. Before setupNavigationDrawer has
         * run, navDrawerItems is null and the broadcast is ignored, so the drawer adapter is never
         * touched before it exists.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            List<NavDrawerParentItem> items = HomeFragment.this.navDrawerItems;
            if (items != null) {
                int position = 0;
                for (NavDrawerParentItem item : items) {
                    if (item.getAction().equalsIgnoreCase(EnumViewType.MD.toString())) {
                        HomeFragment.this.drawerAdapter.notifyItemChanged(position);
                        return;
                    }
                    position++;
                }
            }
        }
    }

    /**
     * Registered in onResume for Constants.UPLOAD_PICTURE, which afterProfilePicIsUploaded and the
     * 10101018 response both broadcast. Reloads both the drawer avatar and the header avatar from
     * the single profile URL held in LocalStorage, so the two images always show the same stored
     * value instead of each caller updating one view.
     */
    private class ProfileImageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            HomeFragment fragment = HomeFragment.this;
            fragment.updateProfileImage(fragment.navProfileImage,
                    LocalStorage.getInstance(fragment.getContext()).getProfileUrl());
            fragment.updateProfileImage(fragment.ivHeaderProfile,
                    LocalStorage.getInstance(fragment.getContext()).getProfileUrl());
        }
    }

    /**
     * Title passed to ShowWebcontent by showWebContent. Drawer clicks, parent clicks and the "cp"
     * option overwrite it just before a page opens, so it holds the label of the last item that
     * navigated.
     */
    private String claimProcessTitle = "";
    /**
     * Drawer entries built from the side-menu response. The field is null until the first
     * setupNavigationDrawer call, which is why DownloadsBadgeReceiver and the 10101014 branch test
     * it before use.
     */
    List<NavDrawerParentItem> navDrawerItems;
    /**
     * Adapter created together with navDrawerItems in setupNavigationDrawer;
     * DownloadsBadgeReceiver relies on both being set at the same time.
     */
    private RecyclerView.Adapter drawerAdapter;
    private boolean floatExpanded = false;
    /**
     * Both arrays start empty and are filled only once, from the first "CUTF" or "MU" drawer child
     * or from a clicked child. The length == 0 checks elsewhere stop later menu rebuilds from
     * replacing them. Drawer cases 17 and 28 of landToViewTYPE read them.
     */
    private String[] tollFreeNumbers = new String[0], mailIds = new String[0];
    /**
     * notificationPending is set by selectNotificationPolicy and consumed, then cleared, by the
     * 10101014 branch. appointmentsEnabled is computed in that same branch and read by
     * filterSideMenuItems to keep or drop the "MA" entry and the appointment counter.
     */
    private boolean notificationPending = false, appointmentsEnabled = false;
    /**
     * Same text as the action the home response broadcasts when it has finished, although that
     * broadcast uses the literal string rather than this constant.
     */
    public static final String HOME_CALL_COMPLETE_BROADCAST = "HOME_CALL_COMPLETE";
    String greeting;
    private NotificationItem notificationItem;  //To hold single notification item
    /**
     * Set to true by the home response when a non-retail policy is judged expired, or by the date
     * checks for retail policies. While it is true, checkOpdAndMemberPopup and the 10101024 branch
     * never show the member-login popup. A successful 10101017 response resets it to false.
     */
    private boolean corporatePolicyExpired = false;
    protected String shareBody;
    private boolean isPolicyExpiredFlag = false;
    /**
     * Holds the Firebase instance-id token stored by subscribeToTopics and sent as "fcm_token" in
     * buildHomeJson. It stays empty when the topic subscription or the token fetch fails.
     */
    private String contactSearch = "";
    /**
     * Filtered list shown by showPolicyNumberDialog. onPolicyNumberClickListener indexes into this
     * list, so a position only has meaning against the filtering done in that dialog method.
     */
    List<PolicyNumber> policyNumbers;
    /**
     * A new Timer is created by startSliderTimer on each onResume. It is cancelled in onPause and
     * by the three banner close callbacks, so a banner closed by the user stays still until the
     * next resume.
     */
    Timer bannerTimer;
    /**
     * Whichever banner pager updateBanner chose last. It stays null until a banner is shown, and
     * the timer runnable does nothing while it is null.
     */
    ViewPager sliderPager;
    ProfileImageReceiver profileImageReceiver;
    DownloadsBadgeReceiver downloadsReceiver;
    private PolicyNumbersDialog policyNumbersDialog;
    private Bitmap profileBitmap;
    private List<MemberDetail> memberDetails;
    private OpdWallet opdWallet;
    private boolean opdEnabled;
    private String callNumber;
    private PmliDetails pmliDetails;
    private HomeOptionsAdapter homeOptionsAdapter;
    private ValnodorAlertDialog alertDialog;
    private MyDownloadsListener downloadsListener;
    private ServerErrorDialog serverErrorDialog2;
    private String statusMessage;
    private OnHomePolicyDetailsApiCompleteListener policyDetailsListener;
    /**
     * A TreeMap with enum keys iterates in the enum's declaration order, whatever the order of the
     * put calls. setupUserGuide relies on that order to map the first three entries to the guide
     * labels, and removing a key such as CARD shifts the later keys forward.
     */
    Map<SliderButtonPagerAdapter.SliderButtonIds, SliderButtonPagerAdapter.ButtonItem> sliderButtonItems;
    /**
     * Cleared by checkOpdAndMemberPopup when the OPD wallet is "Inactive" and set again for any
     * other wallet state. The member-login popup requires it to be true.
     */
    private boolean firstLoad;
    private int currentPage;
    private int pageCount;
    private List<FaqOptionsList> faqOptions;
    private boolean dataLoaded;
    private boolean firstVisit;

    private Dialog infoDialog;
    private HomeModel homeModel;
    protected List<ContactsInfo> contactsInfoList;
    /**
     * Assigned at the start of initView. Every method that dereferences it, onResponse included,
     * assumes initView has already run.
     */
    private LocalStorage localStorage3;
    /**
     * 3000 ms, used as both the first delay and the repeat period of the banner timer.
     */
    private static int SLIDE_INTERVAL_MS = 1000 * 3;
    /****** Bind views here ******/
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.tvToolbarPolicyNumber)
    protected TextView tvToolbarPolicyNumber;

    @BindView(R.id.btn_healthcard)
    protected Button btnHealthCard;

    @BindView(R.id.rv_retry)
    protected RelativeLayout rvRetry;

    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;

    @BindView(R.id.fhm_overlay_bg)
    protected View floatOverlayBg;

    @BindView(R.id.fhm_image_float)
    protected ImageView ivFloat;

    @BindView(R.id.scroll_list_holder)
    protected View scrollingButtonContainer;

    @BindView(R.id.ad_name)
    protected TextView ad_name;

    @BindView(R.id.ad_age_gender)
    protected TextView ad_age_gender;

    @BindView(R.id.ad_profile_image)
    protected CircularImageView2 navProfileImage;

    @BindView(R.id.rebranding_gif)
    protected GifImageView rebranding_gif;

    @BindView(R.id.fmp_profile_image)
    protected CircularImageView2 ivHeaderProfile;

    @BindView(R.id.button_viewpager_indicator)
    protected CircleIndicator buttonViewPagerIndicator;

    @BindView(R.id.button_viewpager_indicator1)
    protected CircleIndicator buttonViewPagerIndicator1;

    @BindView(R.id.button_viewpager_indicator2)
    protected CircleIndicator buttonViewPagerIndicator2;

    @BindView(R.id.button_viewpager_indicator3)
    protected CircleIndicator buttonViewPagerIndicator3;

    @BindView(R.id.iv_item_1)
    protected ImageView ivItem1;

    @BindView(R.id.iv_item_2)
    protected ImageView ivItem2;

    @BindView(R.id.iv_item_3)
    protected ImageView ivItem3;

    @BindView(R.id.notification_indicator)
    protected ImageView ivNotificationIndicator;

    @BindView(R.id.ad_menu_rv)
    protected RecyclerView appDrawerRv;

    @BindView(R.id.ah_drawer_layout)
    protected DrawerLayout appDrawerLayout;

    @BindView(R.id.ihhn_profile_name)
    protected TextView tvHeaderProfileName;

    @BindView(R.id.ug_address)
    protected TextView tvUGProfileAddress;

    @BindView(R.id.ihhn_address)
    protected TextView tvHeaderProfileAddress;

    @BindView(R.id.ihn_policy_count)
    protected TextView tvPolicyCount;

    @BindView(R.id.ihhn_appointment_count)
    protected TextView tvAppointmentCount;

    @BindView(R.id.ihhn_renewal_date)
    protected TextView tvRenewalDate;

    @BindView(R.id.ihhn_notification_count)
    protected TextView tvNotificationCount;

    @BindView(R.id.ihhn_linear_appointment)
    protected LinearLayout llAppointmentsCount;

    @BindView(R.id.ihhn_linear_renewal)
    protected LinearLayout llHeaderRenewal;

    @BindView(R.id.ihhn_linear_notification)
    protected LinearLayout llHeaderNotification;

    @BindView(R.id.ll_total_policy)
    protected LinearLayout llTotalPolicy;

    @BindView(R.id.sidebar_progress)
    protected ProgressBar sidebarProgressbar;

    @BindView(R.id.fh_home_rv)
    protected RecyclerView rvHomeOptions;

    @BindView(R.id.rl_home_main)
    protected RelativeLayout rlHomeMain;

    @BindView(R.id.tv_version)
    protected TextView tvAppVersion;

    @BindView(R.id.tv_download_health_card)
    protected TextView tvDownloadHealthCard;

    @BindView(R.id.vp_slider_button)
    protected AutoScrollViewPager vpSliderButton;

    @BindView(R.id.rv_card_covid_redirection)
    protected ViewPager rvCardCovidRedirection;

    @BindView(R.id.card_scgbs_redirection)
    protected ConstraintLayout card_scgbs_redirection;

    @BindView(R.id.card_covid_redirection)
    protected ConstraintLayout cardCovidLayout;

    @BindView(R.id.tv_link_covid)
    protected TextView tvLinkCovid;

    @BindView(R.id.rv_card_scgbs_redirection)
    protected ViewPager rvCardScgbsRedirection;

    @BindView(R.id.card_induslnd_redirection)
    protected ConstraintLayout cardInduslndLayout;

    @BindView(R.id.tv_policy_expiry_error)
    protected TextView tvPolicyExpiryError;

    @BindView(R.id.ivClose)
    ImageButton ivClose;

    @BindView(R.id.rv_card_induslnd_redirection)
    protected ViewPager rvCardInduslandRedirection;

    @BindView(R.id.flUserGuide)
    protected FrameLayout flUserGuide;

    @BindView(R.id.btn_my_details_user_guide)
    protected AppCompatTextView btnMyDetailsUserGuide;

    @BindView(R.id.btn_my_downloads_user_guide)
    protected AppCompatTextView btnMyDownloadsUserGuide;

    @BindView(R.id.btn_healthcard_user_guide)
    protected AppCompatTextView btnHealthCardUserGuide;

    @BindView(R.id.home_network_locator)
    protected LinearLayout llNetworkLocatorButton;

    @BindView(R.id.home_network_locator_user_guidance)
    protected LinearLayout llNetworkLocatorButtonUserGuidance;

    @BindView(R.id.home_feedback_user_guide)
    protected LinearLayout llHomeFeedbackUserGuidance;

    @BindView(R.id.ll_health_card_text)
    protected LinearLayout llHealthCardTextUserGuide;

    @BindView(R.id.ll_network_locator_text_user_guid)
    protected View networkLocatorTextUserGuide;

    @BindView(R.id.ll_network_locator_text_user_guid_with_amex)
    protected FrameLayout ll_network_locator_text_user_guid_with_amex;

    @BindView(R.id.ll_userguide_bottom_with_amex)
    protected LinearLayout ll_userguide_bottom_with_amex;

    /**
     * Sets the start values of the state flags. sliderButtonItems starts empty and is filled in
     * initView, and firstLoad starts true, so the member-login popup is allowed until a wallet
     * check turns it off.
     */
    public HomeFragment() {
        new ArrayList<>();
        sliderButtonItems = new TreeMap<>();
        firstLoad = true;
        currentPage = 0;
        pageCount = 0;
        faqOptions = null;
        dataLoaded = false;
        firstVisit = true;
    }

    /**
     * Builds the detailed member payload, with gender, age, relation, sum assured and policy
     * dates, and starts a download named "TravelCard" through DownloadFileFromURL, with
     * downloadsListener receiving the completion callbacks. Without read-storage permission it
     * only asks for the permission and starts no download. Any exception is printed and the
     * download is dropped.
     */
    private void downloadTravelCard() {
        try {
            if (checkPermissionForReadStorage()) {
                new DownloadFileFromURL(downloadsListener, getContext(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildHealthCardDetailsJson(), "TravelCard", 1, true).callDownloader();
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a slider id to its title string, icon and fourth integer argument. The MY_DETAILS item
     * built first is the result for any id the switch does not list, so the method never returns
     * null. Callers that relabel the card button build a fresh item here and change only its
     * title.
     */
    private SliderButtonPagerAdapter.ButtonItem buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds id) {

        SliderButtonPagerAdapter.ButtonItem item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.my_details), R.drawable.ic_my_details_rebranding, SliderButtonPagerAdapter.SliderButtonIds.MY_DETAILS, 0);
        switch (id) {
            case MY_DETAILS:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.my_details), R.drawable.ic_my_details_rebranding, SliderButtonPagerAdapter.SliderButtonIds.MY_DETAILS, 0);
                break;
            case CARD:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.health_card), R.drawable.ic_health_card_rebranding, SliderButtonPagerAdapter.SliderButtonIds.CARD, 2);
                break;
            case VACCINATE_ME:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.vaccinate_title), R.mipmap.vaccinate_me, SliderButtonPagerAdapter.SliderButtonIds.VACCINATE_ME, 1);
                break;

            case COVID_AWARENESS:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.covid_awareness), R.drawable.ic_covid_rebranding, SliderButtonPagerAdapter.SliderButtonIds.COVID_AWARENESS, 1);
                break;

            case ADD_POLICIES:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.add_policies), R.drawable.ic_add_policy, SliderButtonPagerAdapter.SliderButtonIds.ADD_POLICIES, 4);
                break;

            case MY_DOCUMENTS:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.my_documents), R.drawable.ic_my_document_rebranding, SliderButtonPagerAdapter.SliderButtonIds.MY_DOCUMENTS, 3);
                break;
            case POLICY_CERTIFICATE_DOWNLOAD:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.policy_certificate_download),
                        R.drawable.ic_policy_certficate_rebranding, SliderButtonPagerAdapter.SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD, 5);
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Follows the request envelope used by every builder in this class: ACTION_NAME, an ACTION
     * that picks the server operation, and an INPUT object. Here the input is empty, because the
     * FAQ list does not depend on the policy.
     */
    private JSONObject buildGenericFaqRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, "genericfaq");

            JSONObject input = new JSONObject();
            request.put(Constants.INPUT, input);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Builds the invite list from the device contacts, sorted by display name in ascending order.
     * The caller must already hold READ_CONTACTS; requestContactPermission and the permission
     * result are the only paths in here. The queries run on the calling thread before the
     * selection fragment opens, and the invite dialog created by showInviteNReferDialog is
     * dismissed afterwards.
     */
    private void loadContactsForInvite() {


        contactsInfoList = new ArrayList<>();

        showLoader();
        Cursor phones = requireActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (phones.getCount() > 0) {
            while (phones.moveToNext()) {
                // HAS_PHONE_NUMBER comes back as the text "0" or "1", so the parse and the > 0
                // test keep only contacts with at least one number.
                if (Integer.parseInt(phones.getString(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    ContactsInfo info = new ContactsInfo();

                    String id = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    info.setContactId(id);
                    info.setDisplayName(name);

                    // A second query per contact, filtered on CONTACT_ID. Only its first row is
                    // read, so a contact with three numbers still becomes a single entry holding
                    // the first number.
                    Cursor phoneNumber = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (phoneNumber.moveToNext()) {
                        String number = phoneNumber.getString(phoneNumber.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        info.setPhoneNumber(number);
                    }
                    phoneNumber.close();
                    info.setSelected(false);
                    contactsInfoList.add(info);
                }
            }
        }
        phones.close();

        addOrReplaceFragment(ContactListSelectionFragment.newInstance(contactsInfoList), Constants.CONTACT_LIST_SELECTION_FRAGMENT);
        inviteNReferDialog.dismiss();
        hideLoader();
    }

    /**
     * Synthetic configuration for policies whose corporate status is INVALID. apiCallHome uses it
     * instead of a network call. Status "200" and response status true make it look successful,
     * and TPA is the only feature flag set to "YES".
     */
    private HomeModel buildInvalidUserHomeModel() {
        HomeModel model = new HomeModel();
        model.setInvalidUser(true);
        model.setStatus("200");
        HomeItems items = new HomeItems();
        items.setResponseStatus(Boolean.TRUE);
        items.setIsOpd("NO");
        items.setIsHra("NO");
        items.setIsTpa("YES");
        items.setIsHealthCard("NO");
        items.setIsBeneficiaryAppointment("");
        items.setIsPaidPlan("NO");
        items.setIsBookletBrochure("");
        model.setItems(items);
        return model;
    }

    private String vaccinateSource;

    /**
     * Assembles the home request from the stored policy. The mobile number and the
     * mobile-validation flag depend on opdWallet. With no wallet, both are empty or "No". With
     * is_opd "Yes", the account mobile is sent only when is_account_created is "Yes", and the
     * validation copies is_account_created. Any other is_opd value sends an empty number and
     * copies is_opd itself. For example, is_opd "Yes" with is_account_created "Partial" sends ""
     * and "Partial".
     */
    private JSONObject buildHomeJson() {
        JSONObject homeMapJson = new JSONObject();
        try {
            homeMapJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            homeMapJson.put(Constants.ACTION, Constants.ACTION_HOME);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.POLICY_NUMBER, localStorage3.getPolicyNumber());
            inputJson.put(Constants.PRODUCT_CODE, localStorage3.getProductCode());
            inputJson.put(Constants.POLICY_TYPE, localStorage3.getPolicyType());
            if(localStorage3.getPolicyNumberData().getPackageNumber() != null){
                inputJson.put("package_number", localStorage3.getPolicyNumberData().getPackageNumber());
            }
            if (opdWallet == null) {
                inputJson.put(Constants.MOBILE_NUMBER, "");
                inputJson.put(Constants.MOBILE_VALIDATION, "No");
            }else if (opdWallet.getIs_opd().equalsIgnoreCase("Yes")) {
                if (opdWallet.getIs_account_created().equalsIgnoreCase("Yes"))
                    inputJson.put(Constants.MOBILE_NUMBER, opdWallet.getAccount_mobile());
                else
                    inputJson.put(Constants.MOBILE_NUMBER, "");
                inputJson.put(Constants.MOBILE_VALIDATION, opdWallet.getIs_account_created());
            } else {
                inputJson.put(Constants.MOBILE_NUMBER, "");
                inputJson.put(Constants.MOBILE_VALIDATION, opdWallet.getIs_opd());
            }
            JSONArray addOns = new JSONArray();
            // Add-on codes are sent as JSON integers. A code that is not numeric makes
            // Integer.valueOf throw a NumberFormatException, which this method's JSONException
            // catch does not handle, so apiCallHome's own catch logs it and hides the loader.
            if (localStorage3.getPolicyNumberData().getAddonCode() != null && localStorage3.getPolicyNumberData().getAddonCode().size() > 0) {
                for (String a : localStorage3.getPolicyNumberData().getAddonCode()) {
                    addOns.put(Integer.valueOf(a));
                }
            }
            inputJson.put(Constants.ADD_ON, addOns);
            inputJson.put("visitor_id", localStorage3.getVisitorId());
            JSONArray array = new JSONArray();
            String customerId = "";
            for (MemberDetail memberDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                JSONObject member = new JSONObject();
                // For non-RETAIL policies, a MMBR member's employee id is left-padded to ten
                // characters, so "12345" gives five zeros and becomes "0000012345"; an id of ten
                // or more characters is sent unchanged. A "self" member gives "00" plus the
                // customer id. The loop does not stop, so the last member that matches either rule
                // decides EMPLOYEE_ID.
                if (!"RETAIL".equalsIgnoreCase(localStorage3.getPolicyType()) && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    // left-pad the employee id with zeros to 10 characters
                    if(memberDetail.getEmployeeID().length() < 10){
                        int j = 10 - memberDetail.getEmployeeID().length();
                        String i = "";
                        for(int t = 0; t < j; t++ ){
                            i = i + "0";
                        }
                        customerId = i + memberDetail.getEmployeeID();
                    }else{
                        customerId = memberDetail.getEmployeeID();
                    }
                }else if("self".equalsIgnoreCase(memberDetail.getRelationship())){
                    customerId = "00" + memberDetail.getCustomerID();
                }
                member.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
                if (memberDetail.getLastFirstName() != null) {
                    member.put(Constants.CUSTOMER_NAME, memberDetail.getLastFirstName());
                } else {
                    member.put(Constants.CUSTOMER_NAME, memberDetail.getName());
                }
                member.put(Constants.AGE, memberDetail.getAgeString());
                // The sum insured goes through BigDecimal and longValue, which drops any fraction,
                // so 500000.75 is sent as "500000". The same policy-level value is repeated for
                // every member.
                member.put(Constants.SUM_ASSURED, "" + new BigDecimal(localStorage3.getPolicyNumberData().getSumInsured()).longValue());
                member.put(Constants.RELATION, memberDetail.getRelationship());
                // Gender is lower-cased before sending, and a member without a gender makes this
                // call throw.
                member.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
                array.put(member);
            }
            inputJson.put(Constants.MEMBER_LIST, array);
            inputJson.put(Constants.EMPLOYEE_ID, customerId);
            inputJson.put("fcm_token", contactSearch);
            inputJson.put("marketingCloudVisitorID", Visitor.getMarketingCloudId());
            inputJson.put("package_id", getActivity().getPackageName());
            inputJson.put("version_code", 53);
            inputJson.put("version_number", "5.4");
            // Starts true for a new install; clicking away the first-run guide in the 10101014
            // branch sets it to false for later home requests.
            inputJson.put("updateVisitorTable", localStorage3.isUpdateVisitorTable());
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            homeMapJson.put(Constants.INPUT, inputJson);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoader();
        }
        return homeMapJson;
    }

    /**
     * Only the device id is sent, so the drawer menu does not depend on the selected policy. The
     * answer arrives as request 10101015.
     */
    private JSONObject buildSideMenuJson() {
        JSONObject sideMenuJson = new JSONObject();
        try {
            sideMenuJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            sideMenuJson.put(Constants.ACTION, Constants.ACTION_SIDE_MENU);
            JSONObject inputJson = new JSONObject();
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            sideMenuJson.put(Constants.INPUT, inputJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sideMenuJson;
    }

    /**
     * Declares JSONException instead of catching it, so fetchPolicyNumbers can hide the loader
     * when the request cannot be built.
     */
    private JSONObject buildMappedPolicyJson() throws JSONException {
        JSONObject rootObj = new JSONObject();
        JSONObject inputObj = new JSONObject();
        rootObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        rootObj.put(Constants.ACTION, Constants.ACTION_GET_MAPPED_POLICY);
        String policyNumber = localStorage3.getPolicyNumber();
        inputObj.put(Constants.POLICY_NUMBER2, policyNumber);
        rootObj.put(Constants.INPUT, inputObj);
        return rootObj;
    }

    /**
     * The server's policy-type field is reduced to two values: "RP" or "MP" is sent as "RP", and
     * any other type, such as "GP", is sent as "MP".
     */
    private JSONObject buildMemberListJson() {
        JSONObject memberListJson = new JSONObject();
        try {
            memberListJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            memberListJson.put(Constants.ACTION, Constants.ACTION_GET_MEMBER_LIST);
            JSONObject inputJson = new JSONObject();
            PolicyNumber policyNumber = localStorage3.getPolicyNumberData();
            inputJson.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            inputJson.put(Constants.POLICY_TYPE, policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP") ? "RP" : "MP");
            memberListJson.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memberListJson;
    }

    /**
     * Copies the side-menu model into drawer items. Any exception stops the copy but still returns
     * the parents added so far, so a bad entry truncates the drawer instead of emptying it.
     */
    private List<NavDrawerParentItem> buildNavDrawerItems(List<SideMenuItem> item) {
        List<NavDrawerParentItem> parents = new ArrayList<>();
        try {
            int index = 0;
            for (SideMenuItem parent : item) {
                List<NavDrawerChildItem> children = new ArrayList<>();
                if (parent.getChildItems() != null && parent.getChildItems().size() > 0) {
                    for (ChildItem child : parent.getChildItems()) {
                        NavDrawerChildItem itemToAdd = new NavDrawerChildItem(child.getMenuName());
                        itemToAdd.setAction(child.getAction());
                        itemToAdd.setIcon(child.getIcon());
                        itemToAdd.setCreatedAt(child.getCreatedAt());
                        itemToAdd.setUrl(child.getUrl());
                        if (child.getData() != null && child.getData().size() > 0) {
                            // Only the first data element is tested. When it is all digits, the
                            // whole list is kept as toll-free numbers, otherwise as mail ids, so a
                            // list such as a number followed by an address is treated entirely as
                            // numbers.
                            if (TextUtils.isDigitsOnly(child.getData().get(0))) {
                                itemToAdd.setTollFreeNumbers(child.getData());
                            } else {
                                itemToAdd.setMailIds(child.getData());
                            }
                        }
                        children.add(itemToAdd);
                        if (itemToAdd.getAction().equalsIgnoreCase("CUTF")) {
                            // Captures the toll-free list only while the field is still empty, so
                            // later side-menu refreshes keep the first list seen; drawer case 17
                            // shows it.
                            if (tollFreeNumbers.length == 0) {
                                tollFreeNumbers = itemToAdd.getTollFreeNumbers().toArray(new String[itemToAdd.getTollFreeNumbers().size()]);
                            }
                        }
                        if (itemToAdd.getAction().equalsIgnoreCase("MU")) {
                            if (mailIds.length == 0) {
                                mailIds = itemToAdd.getMailIds().toArray(new String[itemToAdd.getMailIds().size()]);
                            }
                        }
                    }
                }
                // The third argument is the parent's position times 132, giving 0, 132 and 264 for
                // the first three parents.
                NavDrawerParentItem itemToAddParent = new NavDrawerParentItem(parent.getMenuName(), children, index * 132);
                itemToAddParent.setAction(parent.getAction());
                itemToAddParent.setIcon(parent.getIcon());
                itemToAddParent.setUrl(parent.getUrl());
                itemToAddParent.setTitle(parent.getMenuName());
                parents.add(itemToAddParent);
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parents;
    }

    /**
     * Wallet request. "RP" and "MP" are sent as "RETAIL", and every other type as "CORPORATE".
     * Only "GP" policies send an employee id, taken from the first MMBR or SELF member; other
     * types leave EMPLOYEE_ID out.
     */
    private JSONObject buildOpdAccountJson() {
        JSONObject opdAccountJson = new JSONObject();
        try {
            opdAccountJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            opdAccountJson.put(Constants.ACTION, Constants.ACTION_OPD_ACCOUNT);
            JSONObject inputJson = new JSONObject();

            PolicyNumber numberData = localStorage3.getPolicyNumberData();
            inputJson.put(Constants.POLICY_NUMBER, numberData.getPolicyNum());
            inputJson.put(Constants.POLICY_TYPE, (numberData.getPolicyType().equalsIgnoreCase("RP") || numberData.getPolicyType().equalsIgnoreCase("MP")) ? "RETAIL" : "CORPORATE");
            inputJson.put(Constants.PRODUCT_CODE, numberData.getProductCode());
            JSONArray addOns = new JSONArray();

            if (localStorage3.getPolicyNumberData().getAddonCode() != null && localStorage3.getPolicyNumberData().getAddonCode().size() > 0) {
                for (String a : localStorage3.getPolicyNumberData().getAddonCode()) {
                    addOns.put(Integer.valueOf(a));
                }
            }

            String employeeId = null;
            for (MemberDetail memberDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                if (numberData.getPolicyType().equalsIgnoreCase("GP")) {
                    if (memberDetail.getRelationship().equalsIgnoreCase("MMBR") || memberDetail.getRelationship().equalsIgnoreCase("SELF")) {
                        employeeId = memberDetail.getEmployeeID();
                        break;
                    }
                }
            }
            if (employeeId != null) {
                inputJson.put(Constants.EMPLOYEE_ID, employeeId);
            }
            // INPUT is stored here and again after the add-ons are added; both calls store the
            // same inputJson object.
            opdAccountJson.put(Constants.INPUT, inputJson);

            inputJson.put(Constants.ADD_ON, addOns);
            opdAccountJson.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return opdAccountJson;
    }

    /**
     * Short health-card payload. Proposers are skipped, the display name falls back to first plus
     * last name when no full name exists, and the whole input is encrypted with AESUtils and
     * stored as a string under INPUT instead of as a JSON object.
     */
    private JSONObject buildHealthCardJson() {
        JSONObject healthCardJson = new JSONObject();
        try {
            healthCardJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            healthCardJson.put(Constants.ACTION, Constants.ACTION_HEALTH_CARD_RETAIL);
            JSONObject inputJson = new JSONObject();
            JSONArray array = new JSONArray();
            PolicyNumber policyNumberData = localStorage3.getPolicyNumberData();
            for (MemberDetail memberDetail : policyNumberData.getMemberDetails()) {
                JSONObject memberId = new JSONObject();
                if (!memberDetail.isProposer()) {
                    memberId.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
                    if (memberDetail.getName() != null)
                        memberId.put(Constants.NAME, memberDetail.getName());
                    else {
                        memberId.put(Constants.NAME, memberDetail.getFirstName() + " " + memberDetail.getLastName());
                    }
                    memberId.put(Constants.DOB, memberDetail.getDob());
                    array.put(memberId);
                }
            }
            inputJson.put(Constants.MEMBER_DETAILS2, array);
            inputJson.put(Constants.POLICY_NUMBER, policyNumberData.getPolicyNum());
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            healthCardJson.put(Constants.INPUT, AESUtils.encryptString(inputJson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthCardJson;
    }

    /**
     * Same shape as buildHealthCardJson but richer: each member also carries gender, age, relation
     * and sum assured, and the input adds policy start date, end date and type before encryption.
     * Only downloadTravelCard uses it.
     */
    private JSONObject buildHealthCardDetailsJson() {
        JSONObject healthCardJson = new JSONObject();
        try {
            healthCardJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            healthCardJson.put(Constants.ACTION, Constants.ACTION_HEALTH_CARD_RETAIL);
            JSONObject inputJson = new JSONObject();
            JSONArray array = new JSONArray();
            PolicyNumber policyNumberData = localStorage3.getPolicyNumberData();
            for (MemberDetail memberDetail : policyNumberData.getMemberDetails()) {
                JSONObject memberId = new JSONObject();
                if (!memberDetail.isProposer()) {
                    memberId.put(Constants.CUSTOMER_ID2, memberDetail.getCustomerID());
                    if (memberDetail.getName() != null)
                        memberId.put(Constants.NAME, memberDetail.getName());
                    else {
                        memberId.put(Constants.NAME, memberDetail.getFirstName() + " " + memberDetail.getLastName());
                    }
                    memberId.put(Constants.DOB, memberDetail.getDob());
                    memberId.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
                    memberId.put(Constants.AGE, memberDetail.getAgeString());
                    memberId.put(Constants.RELATION, memberDetail.getRelationship());
                    memberId.put(Constants.SUM_ASSURED, "" + new BigDecimal(localStorage3.getPolicyNumberData().getSumInsured()).longValue());
                    array.put(memberId);
                }
            }
            inputJson.put(Constants.MEMBER_DETAILS2, array);
            inputJson.put(Constants.POLICY_NUMBER, policyNumberData.getPolicyNum());
            inputJson.put(Constants.STARTDATE, policyNumberData.getPolicyStartDate());
            inputJson.put(Constants.ENDDATE, policyNumberData.getPolicyEndDate());
            inputJson.put(Constants.POLICY_TYPE, policyNumberData.getPolicyType());
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            healthCardJson.put(Constants.INPUT, AESUtils.encryptString(inputJson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthCardJson;
    }

    /**
     * When no policy is stored, the request goes out with only the device id. A JSON failure hides
     * the loader, because the caller may already be showing it.
     */
    private JSONObject buildRenewalNoticeJson() {
        JSONObject notificationJson = new JSONObject();
        try {
            notificationJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            notificationJson.put(Constants.ACTION, Constants.ACTION_RENEWAL_NOTICE);
            JSONObject inputJson = new JSONObject();
            PolicyNumber localData = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            if (localData != null) {
                String policyNumber = localData.getPolicyNum().toString();
                inputJson.put(Constants.POLICY_NUMBER, policyNumber);
            }
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            notificationJson.put(Constants.INPUT, inputJson);
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoader();
        }
        return notificationJson;
    }

    /**
     * The e-mail field is added only when it is non-empty, so an empty optional e-mail is left out
     * of the request instead of being sent blank.
     */
    private JSONObject buildCallbackRequestJson(String mobileNumber, String emailId) throws JSONException {
        JSONObject rootObject = new JSONObject();
        JSONObject inputJson = new JSONObject();
        inputJson.put(Constants.MOBILE_NUMBER, mobileNumber);
        inputJson.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(requireContext()).getPolicyNumber());
        if (!TextUtils.isEmpty(emailId)) {
            inputJson.put(Constants.EMAIL_ID_NEW, emailId);
        }
        inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        rootObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        rootObject.put(Constants.ACTION, Constants.ACTION_REQUEST_A_CALLBACK);
        rootObject.put(Constants.INPUT, inputJson);
        return rootObject;
    }

    /**
     * initView runs only inside these completion callbacks, once per path: after a failed
     * subscription, after a failed token fetch, or after the token has been stored. Storing the
     * token first means buildHomeJson can include it as "fcm_token"; on either failure the home
     * request is sent with an empty token.
     */
    private void subscribeToTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (!task.isSuccessful()) {
                            initView();
                            return;
                        }

                        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                // If fetching the token fails, the view is still set up, without
                                // a token.
                                if (!task.isSuccessful()) {
                                    task.getException();
                                    initView();
                                    return;
                                }

                                contactSearch = task.getResult().getToken();
                                initView();
                            }
                        });
                    }
                });
    }

    /**
     * Routes a slider button to its screen. Ids not listed in the switch do nothing.
     */
    private void handleSliderButtonClick(SliderButtonPagerAdapter.SliderButtonIds buttonEnum) {
        switch (buttonEnum) {
            case CARD:
                goToHealthCard();
                break;
            case MY_DETAILS:
                goToMyDetails();
                break;
            case ADD_POLICIES:
                openMapMyPolicy();
                break;
            case MY_DOCUMENTS:
                goToSupport();
                break;
            case POLICY_CERTIFICATE_DOWNLOAD:
                MobileCore.trackAction("rhi:home", getBaseActionContextData("profile:Policy Certificate Download", "rhi:home"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy_renamed), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;
            case COVID_AWARENESS:
                gotoMyCovid();
                break;
            case VACCINATE_ME:
                MobileCore.trackAction("rhi:home", getBaseActionContextData("profile:VaccinateMe", "rhi:home"));
                addOrReplaceFragment(VaccinateMeFragment.newInstance("Vaacinate", vaccinateSource), "VaccinateFragment");
                break;
        }
    }

    /**
     * Undoes onFloatBtnPressed: it hides the overlay and turns the float icon back from -45
     * degrees to 0, so the next press opens the menu again.
     */
    private void hideFloatMenu() {
        floatOverlayBg.setVisibility(View.GONE);
        ivFloat.setRotation(0.0f);
        floatExpanded = false;
    }

    private void openMapMyPolicy() {
        MobileCore.trackAction("rhi:home", getBaseActionContextData("profile:Add Policies", "rhi:home"));
        addOrReplaceFragment(MapMyPolicyFragment.newInstance(), Constants.MAP_MY_POLICY_FRAGMENT);
    }

    /**
     * Besides opening the list, it hides the unread dot and clears the stored new-notification
     * flag, so initView will not show the dot again until a new notification sets the flag.
     */
    private void openNotificationList() {
        addOrReplaceFragment(NotificationListFragment.newInstance(), Constants.NOTIFICATION_FRAGMENT);
        ivNotificationIndicator.setVisibility(View.GONE);
        LocalStorage.getInstance(getContext()).setNewNotification(false);
    }

    /**
     * Request id sent by requestCallback. onResponse handles it under the literal 10101264, so the
     * two values must stay equal.
     */
    private static final int REQ_CALLBACK = 10101264;

    /**
     * Request id for the member list. onResponse handles it under the literal 1089666.
     */
    private static final int GET_MEMBER_LOGIN_LIST = 1089666;

    private String savedText;

    /**
     * Collects the other policies the user can switch to. The SELF or MMBR member of the current
     * policy gives the customer id and the name used for comparison. "RP" policies are dropped
     * when their number equals the current one. Policies with a customer id are dropped only when
     * both number and customer id match. Policies with member details are dropped when the number
     * and the first member's customer id match. Policies with neither are never listed. Any
     * exception is printed and no dialog is shown.
     */
    private void showPolicyNumberDialog() {
        try {
            policyNumbersDialog = new PolicyNumbersDialog();
            policyNumbersDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            policyNumbersDialog.setListener(this);

            String memberCustId = "";
            String memberName = null;

            for (MemberDetail mDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                if ("MMBR".equalsIgnoreCase(mDetail.getRelationship()) || "SELF".equalsIgnoreCase(mDetail.getRelationship())) {
                    memberCustId = mDetail.getCustomerID();
                    memberName = mDetail.getName();
                    break;
                }
            }

            policyNumbers = new ArrayList<>();
            for (PolicyNumber policyNumber : localStorage3.getLoginData().getUserData().getPolicyNumber()) {

                if (policyNumber.getPolicyType().equalsIgnoreCase("RP")) {
                    if (policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber())) {

                    } else {
                        policyNumbers.add(policyNumber);
                    }
                } else if (policyNumber.getCustomerId() != null) {
                    if (policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber()) && policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber())
                            && policyNumber.getCustomerId().equals(memberCustId)) {

                    } else {
                        policyNumbers.add(policyNumber);
                    }
                } else {
                    if (policyNumber.getMemberDetails() != null) {
                        if (policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber()) && policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber())
                                && policyNumber.getMemberDetails().get(0).getCustomerID().equals(memberCustId)) {
                        } else {
                            // These two checks are complements, so every policy reaching this else
                            // branch is added exactly once.
                            if (!(policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber()))) {
                                policyNumbers.add(policyNumber);

                            }
                            if (policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber())) {
                                policyNumbers.add(policyNumber);
                            }
                        }
                    }

                }
            }

            //Remove policy which have same relationship and have same name


            if (policyNumbers.size() == 1 && localStorage3.getPolicyNumber().equalsIgnoreCase(String.valueOf(policyNumbers.get(0).getPolicyNum())) && localStorage3.getPolicyNumberData().getProductName().equalsIgnoreCase(policyNumbers.get(0).getProductName())) {

                if (policyNumbers.get(0).getMemberDetails() != null) {
                    for (MemberDetail mDetail : policyNumbers.get(0).getMemberDetails()) {
                        if ("MMBR".equalsIgnoreCase(mDetail.getRelationship()) || "SELF".equalsIgnoreCase(mDetail.getRelationship())) {
                            if (memberName.equalsIgnoreCase(mDetail.getName())) {
                                //remove that related data because that is for self
                                policyNumbers.clear();
                                break;
                            }
                        }
                    }

                }

            }
            //Remove the current policy where its self member has the same name
            if (policyNumbers != null) {
                // Iterates over a copy so that policyNumbers.remove inside the loop does not throw
                // ConcurrentModificationException. It drops every remaining entry with the current
                // number and product whose SELF or MMBR member has the current member's name.
                for (PolicyNumber policyNumber : new ArrayList<>(policyNumbers)) {

                    if (localStorage3.getPolicyNumber().equalsIgnoreCase(String.valueOf(policyNumber.getPolicyNum())) && localStorage3.getPolicyNumberData().getProductName().equalsIgnoreCase(String.valueOf(policyNumber.getProductName()))) {
                        for (MemberDetail mDetail : policyNumber.getMemberDetails()) {
                            if ("MMBR".equalsIgnoreCase(mDetail.getRelationship()) || "SELF".equalsIgnoreCase(mDetail.getRelationship())) {
                                if (memberName.equalsIgnoreCase(mDetail.getName())) {
                                    policyNumbers.remove(policyNumber);
                                }
                            }
                        }
                    }
                }

            }

            policyNumbersDialog.setValues(localStorage3.getPolicyNumber(), localStorage3.getPolicyNumberData().getProductName(), memberName, policyNumbers);
            policyNumbersDialog.show(getChildFragmentManager(), "Policy Number Dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This fragment is the dialog's listener; the numbers usually come from the tollFreeNumbers
     * array filled while the drawer is built.
     */
    private void showTollFreeDialog(String[] contents) {
        //show toll free dialog
        TollFreeDialog dialog = new TollFreeDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        dialog.setListener(this);
        dialog.setValues(contents);
        dialog.show(getChildFragmentManager(), "Tollfree Number Dialog");
    }

    private void showWebContent(String url) {

        // Uses the claimProcessTitle set by the caller's click, so the web page carries the label
        // of the drawer item or option that opened it.
        addOrReplaceFragment(ShowWebcontent.newInstance(claimProcessTitle, url), Constants.SHOW_WEB_CONTENT);

    }

    /**
     * Runs after each home response or home failure. The guide labels are filled only while the
     * first-run guide has not been shown. Entries 0, 1 and 2 in enum order fill the details, card
     * and downloads guide buttons. Entry 1 also sets ivItem2 and the covid link text when its
     * title is the covid or vaccinate string. Entry 2 sets ivItem3 and, for some titles, the
     * downloads caption. If CARD has been removed, the keys after it move up one place.
     */
    private void setupUserGuide() {
        if (!localStorage3.isUserGuideShown()) {
            int i = 0;
            for (Map.Entry<SliderButtonPagerAdapter.SliderButtonIds, SliderButtonPagerAdapter.ButtonItem> set :
                    sliderButtonItems.entrySet()) {

                String title = set.getValue().getTitle();
                if (i == 0) {
                    btnMyDetailsUserGuide.setText(title);
                } else if (i == 1) {
                    if (title.equals(getString(R.string.covid_awareness))){
                        ivItem2.setBackground( getResources().getDrawable(R.drawable.ic_covid_rebranding));
                        tvLinkCovid.setText(getString(R.string.COVID_19_awareness));
                    }
                    else if (title.equals(getString(R.string.vaccinate_title))){
                        ivItem2.setBackground( getResources().getDrawable(R.mipmap.vaccinate_me));
                        tvLinkCovid.setText(getString(R.string.vaccinate_awareness));
                    }
                    btnHealthCardUserGuide.setText(title);
                } else if (i == 2) {
                    if (title.equals(getString(R.string.health_card))){
                        ivItem3.setBackground( getResources().getDrawable(R.drawable.ic_health_card_rebranding));
                    }
                    else if (title.equals(getString(R.string.my_documents))){
                        ivItem3.setBackground( getResources().getDrawable(R.drawable.ic_my_document_rebranding));
                        tvDownloadHealthCard.setText(getString(R.string.ug_support));
                    }
                    else if(title.equals(getString(R.string.add_policies))){
                        ivItem3.setBackground( getResources().getDrawable(R.drawable.ic_add_policy));
                    }
                    else if (title.equals(getString(R.string.policy_certificate_download))){
                        ivItem3.setBackground( getResources().getDrawable(R.drawable.ic_policy_certficate_rebranding));
                        tvDownloadHealthCard.setText(getString(R.string.ug_policy_certifiation));
                    }
                    else if (title.equals(getString(R.string.covid_awareness))){
                        ivItem3.setBackground( getResources().getDrawable(R.drawable.ic_covid_rebranding));
                        tvDownloadHealthCard.setText(getString(R.string.COVID_19_awareness));
                    }
                    btnMyDownloadsUserGuide.setText(title);
                }
                i++;
            }
        }


        // The map is regrouped into pages, each a list of items, and a new adapter is always
        // built, so removals made by the home response, such as CARD or
        // POLICY_CERTIFICATE_DOWNLOAD, show up on screen.
        List<List<SliderButtonPagerAdapter.ButtonItem>> buttonItemsPages = SliderButtonPagerAdapter.prepareListForAdapter(sliderButtonItems);
        SliderButtonPagerAdapter adapter = new SliderButtonPagerAdapter(buttonItemsPages, new SliderButtonOnClickListener() {
            @Override
            public void onClicked(SliderButtonPagerAdapter.SliderButtonIds itemId) {
                handleSliderButtonClick(itemId);
            }
        });
        // Auto-scrolls every 5000 ms and, with cycle on, wraps from the last page to the first.
        vpSliderButton.setInterval(5000);
        vpSliderButton.setCycle(true);
        if (vpSliderButton.getAdapter() != null) {
            vpSliderButton.setAdapter(null);
        }
        vpSliderButton.setAdapter(adapter);
        buttonViewPagerIndicator.setVisibility(View.VISIBLE);
        buttonViewPagerIndicator.setViewPager(vpSliderButton);
    }

    /**
     * Sends the typed mobile number and optional e-mail in that order to buildCallbackRequestJson.
     * The answer comes back as REQ_CALLBACK, whose success branch dismisses the callback dialog.
     * Without internet no request is made and the dialog stays open.
     */
    private void requestCallback(String name, String contactNo) {

        if (Utils.hasInternetAccess(requireContext())) {
            try {
                showLoader();

                NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCallbackRequestJson(name, contactNo), RequestACallbackResponse.class, this, REQ_CALLBACK);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), false);
            }
        } else
            customToast(getString(R.string.no_internet_connection_available), true);
    }

    /**
     * Only a real configuration is kept in homeModel and used to store the claims-tab flag. The
     * synthetic invalid-user model leaves homeModel as it was, so banner callbacks keep reading
     * the last real configuration. The option list is rebuilt in every case.
     */
    private void setupHomeOptions(HomeModel mData, List<HomeOptionAvailability> finalListForAdapter) {
        if(mData.isInvalidUser() == false){
            localStorage3.setClaimsTabAvailability(mData.getItems().getIsTpa());
            setHomeModel(mData);

        }
        homeOptionsAdapter = new HomeOptionsAdapter(getContext(), this, mData, finalListForAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHomeOptions.setNestedScrollingEnabled(false);
        rvHomeOptions.setLayoutManager(manager);
        rvHomeOptions.setAdapter(homeOptionsAdapter);

    }

    /**
     * Rebuilds both the item list and the adapter on each call. The null check on appDrawerRv
     * means items can exist without a bound list; DownloadsBadgeReceiver then notifies an adapter
     * that no RecyclerView shows.
     */
    private void setupNavigationDrawer(List<SideMenuItem> items) {
        navDrawerItems = buildNavDrawerItems(items);
        SmoothScrollLinearLayoutManager expandableLayoutManager = new SmoothScrollLinearLayoutManager(getContext());
        drawerAdapter = new DrawerExpandableAdapter(navDrawerItems, this);
        if (appDrawerRv != null) {
            appDrawerRv.setLayoutManager(expandableLayoutManager);
            appDrawerRv.setAdapter(drawerAdapter);
        }
    }

    /**
     * Shows the loader, which the 1089666 branch of onResponse hides before it opens
     * MemberLoginFragment with the returned members.
     */
    private void apiCallForMemberLogin() {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildMemberListJson(), MemberLoginMemberListResponse.class, this, GET_MEMBER_LOGIN_LIST);

        } catch (Exception e) {
            hideLoader();

            e.printStackTrace();
        }
    }

    /**
     * The header name shows "name, age gender" for every SELF or MMBR member in turn, so the last
     * matching member wins. The address joins only the non-empty parts: "Street 1", "City", an
     * empty state and "100001" give "Street 1, City, 100001". Picasso's NO_CACHE and NO_STORE make
     * a new upload stored under the same URL appear at once.
     */
    private void updateProfileHeader() {
        try {
            if (localStorage3.getLoginData() != null && localStorage3.getPolicyNumberData() != null && localStorage3.getPolicyNumberData().getMemberDetails() != null) {
                for (MemberDetail mDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                    if ("self".equalsIgnoreCase(mDetail.getRelationship()) || "mmbr".equalsIgnoreCase(mDetail.getRelationship())) {
                        String profileExtraStr = mDetail.getAge() + " " + mDetail.getGender();
                        tvHeaderProfileName.setText(mDetail.getName() + ", " + profileExtraStr);
                    }
                }


            }

            if (localStorage3.getPolicyNumberData() != null) {
                String address = localStorage3.getPolicyNumberData().getAddress();
                if (TextUtils.isEmpty(address)) {
                    tvHeaderProfileAddress.setVisibility(View.GONE);
                    // Only hidden here, never filled; the guide's address view is shown and filled
                    // elsewhere.
                    tvUGProfileAddress.setVisibility(View.GONE);
                } else {
                    StringBuilder addressSB = new StringBuilder();
                    addressSB.append(address);
                    if (!TextUtils.isEmpty(localStorage3.getPolicyNumberData().getCity()))
                        addressSB.append(", ").append(localStorage3.getPolicyNumberData().getCity());
                    if (!TextUtils.isEmpty(localStorage3.getPolicyNumberData().getState()))
                        addressSB.append(", ").append(localStorage3.getPolicyNumberData().getState());
                    if (!TextUtils.isEmpty(localStorage3.getPolicyNumberData().getPincode()))
                        addressSB.append(", ").append(localStorage3.getPolicyNumberData().getPincode());

                    tvHeaderProfileAddress.setVisibility(View.VISIBLE);
                    tvHeaderProfileAddress.setText(addressSB.toString());
                }

                if (localStorage3.getLoginData().getUserData() != null) {

                    // Counts every policy in the login data, including the current one.
                    String policyCount = localStorage3.getLoginData().getUserData().getPolicyNumber().size() + "";

                    tvPolicyCount.setText(policyCount);
                }
                if (localStorage3.getProfileUrl() != null && !localStorage3.getProfileUrl().equals("")) {
                    Picasso.get()
                            .load(localStorage3.getProfileUrl()).error(R.drawable.ic_select_profile_image_black)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(ivHeaderProfile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the card screen from the stored family name. A name that contains "travel", in any
     * case, opens the travel card with the policy dates and downloads through downloadTravelCard.
     * Any other name, or no name, opens the health card, which downloads through
     * downloadHealthCard. The member list is copied into a new ArrayList before it is handed to
     * the new fragment.
     */
    private void showHealthCard() {
        PolicyNumber mPolicyData = localStorage3.getPolicyNumberData();

        ArrayList<MemberDetail> mDetails = new ArrayList<>(mPolicyData.getMemberDetails());
        if(localStorage3.getFamilyName() !=null){
            if (containsIgnoreCase(localStorage3.getFamilyName(),"Travel")){
                TravelCardFragment travelCardFragment = TravelCardFragment.newInstance(String.valueOf(mPolicyData.getPolicyNum()), mDetails, mPolicyData.getPolicyStartDate(), mPolicyData.getPolicyEndDate());
                travelCardFragment.setListener(new TravelCardFragment.Listener() {
                    @Override
                    public void onDownloadClick() {
                        downloadTravelCard();
                    }
                });
                addOrReplaceFragment(travelCardFragment, "TravelCardFragment");
            }
            else {
                HealthCardFragment cardFragment = HealthCardFragment.newInstance(String.valueOf(mPolicyData.getPolicyNum()), mDetails);
                cardFragment.setListener(new HealthCardFragment.Listener() {
                    @Override
                    public void onDownloadClick() {
                        downloadHealthCard();
                    }
                });
                addOrReplaceFragment(cardFragment, "HealthCardFragment");

            }
        }
        else {
            HealthCardFragment cardFragment = HealthCardFragment.newInstance(String.valueOf(mPolicyData.getPolicyNum()), mDetails);
            cardFragment.setListener(new HealthCardFragment.Listener() {
                @Override
                public void onDownloadClick() {
                    downloadHealthCard();
                }
            });
            addOrReplaceFragment(cardFragment, "HealthCardFragment");
        }


    }

    /**
     * Lower-cases both strings before the substring test, so "Group TRAVEL Plan" matches "Travel".
     * A null first argument throws, which is why callers check getFamilyName() for null first.
     */
    public static boolean containsIgnoreCase(String strFirst, String strSecond) {
        if (strFirst.toLowerCase().contains(strSecond.toLowerCase()))
            return true;
        return false;
    }

    /**
     * Non-cancellable prompt with a "do not show again" checkbox. Both buttons store the opposite
     * of the checkbox as the show flag, so a ticked box stores false and checkOpdAndMemberPopup
     * will stop offering the prompt. Only the yes button goes on to request the member list.
     */
    private void showMemberLoginPopup() {
        infoDialog = new Dialog(getActivity());
        infoDialog.setContentView(R.layout.layout_ask_member_login_popup);
        infoDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //transparent dialog box

        TextView tvTitle = (TextView) infoDialog.findViewById(R.id.tvInnerTitle1);
        TextView tvContent = (TextView) infoDialog.findViewById(R.id.tvInnerText1);
        CheckBox checkBox = (CheckBox) infoDialog.findViewById(R.id.cb_do_not_show);
        TextView buttonNotNow = (TextView) infoDialog.findViewById(R.id.btnNotNow);
        TextView button = (TextView) infoDialog.findViewById(R.id.btnYes);

        infoDialog.setCancelable(false);

        infoDialog.show();

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calling setChecked with the state the box already has does not fire the listener
                // again, so this does not recurse; the useful work is switching the tint between
                // black and gray.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(true);
                    CompoundButtonCompat.setButtonTintList(checkBox, HomeFragment.this.getResources().getColorStateList(R.color.black));
                } else {
                    checkBox.setChecked(false);
                    CompoundButtonCompat.setButtonTintList(checkBox, HomeFragment.this.getResources().getColorStateList(R.color.gray));
                }
            }
        });

        buttonNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localStorage3.setMemberLoginPopShow(!checkBox.isChecked());
                infoDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localStorage3.setMemberLoginPopShow(!checkBox.isChecked());
                infoDialog.dismiss();
                apiCallForMemberLogin();
            }
        });

    }

    private String extraText;

    /**
     * sliderPageCount is the last page index of the shown banner (adapter count minus one).
     * indicatorPosition is updated by the covid pager's scroll listener and compared with it to
     * decide when to wrap.
     */
    private int sliderPageCount, indicatorPosition;

    /**
     * Read by the member-login popup checks, which need it to be true before the popup can appear.
     */
    private boolean homeVisible;

    // Advances the slider every SLIDE_INTERVAL_MS, wrapping back to the first page.
    private void startSliderTimer() {
        // The Handler is created on the thread that calls this method, which is onResume's main
        // thread. The Timer's background thread only posts the runnable, so setCurrentItem always
        // runs on the thread that owns the views.
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                if (sliderPager != null) {
                    // With three banner pages, sliderPageCount is 2. Ticks move the pager from 0
                    // to 1 to 2, and once indicatorPosition reaches 2 the next tick jumps back to
                    // page 0 and resets it.
                    if (indicatorPosition == sliderPageCount) {
                        sliderPager.setCurrentItem(0, true);
                        indicatorPosition = 0;
                    } else {
                        sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
                    }
                }
            }
        };
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(r);
            }
        }, SLIDE_INTERVAL_MS, SLIDE_INTERVAL_MS);
    }

    /**
     * The file name is "IMG_" followed by the current epoch milliseconds, so two uploads get
     * different names unless they fall in the same millisecond.
     */
    private void uploadCapturedPhoto(Bitmap bitmap) {
        String fileName = "IMG_" + Calendar.getInstance().getTimeInMillis();

        uploadProfilePic(bitmap, fileName);
    }

    /**
     * Runs once the token step has finished. It assigns localStorage3 first, because every later
     * step reads it. It seeds all seven slider buttons and relabels the card button from the
     * family name. It also switches to the policy named by an opening notification before any
     * request is built, so the following calls use that policy. It then starts the full chain
     * after a login, or a plain refresh otherwise.
     */
    private void initView() {
        localStorage3 = LocalStorage.getInstance(getContext());


        sliderButtonItems.put(SliderButtonIds.MY_DETAILS, buildSliderButtonItem(SliderButtonIds.MY_DETAILS));
        sliderButtonItems.put(SliderButtonIds.CARD, buildSliderButtonItem(SliderButtonIds.CARD));
        sliderButtonItems.put(SliderButtonIds.MY_DOCUMENTS, buildSliderButtonItem(SliderButtonIds.MY_DOCUMENTS));
        sliderButtonItems.put(SliderButtonIds.ADD_POLICIES, buildSliderButtonItem(SliderButtonIds.ADD_POLICIES));
        sliderButtonItems.put(SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD, buildSliderButtonItem(SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD));
        sliderButtonItems.put(SliderButtonIds.COVID_AWARENESS, buildSliderButtonItem(SliderButtonIds.COVID_AWARENESS));
        sliderButtonItems.put(SliderButtonIds.VACCINATE_ME, buildSliderButtonItem(SliderButtonIds.VACCINATE_ME));


        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localStorage3.setIsGifShown(true);
                    rebranding_gif.setVisibility(View.GONE);
                    appDrawerLayout.setVisibility(View.VISIBLE);
                    ivClose.setVisibility(View.GONE);
                }
            });
        }

        downloadsListener = this;

        trackScreen("Home Screen");
        // The final else pairs with the family-name null check, so a missing family name falls
        // back to the health-card labels; the CARD slider item is rebuilt in all three branches.
        if (btnHealthCard != null & btnHealthCardUserGuide != null && tvDownloadHealthCard != null)
            if (localStorage3.getFamilyName() != null)
                if (containsIgnoreCase(localStorage3.getFamilyName(), "Travel")) {
                    btnHealthCard.setText(getString(R.string.travel_card_request));
                    btnHealthCardUserGuide.setText(getString(R.string.travel_card_request));
                    tvDownloadHealthCard.setText(R.string.ug_download_travel_card);
                    ButtonItem button = buildSliderButtonItem(SliderButtonIds.CARD);
                    button.setTitle(getString(R.string.travel_card_request));
                    sliderButtonItems.put(SliderButtonIds.CARD, button);
                } else {
                    btnHealthCard.setText(getString(R.string.health_card));
                    btnHealthCardUserGuide.setText(getString(R.string.health_card));
                    tvDownloadHealthCard.setText(R.string.ug_downloads);
                    ButtonItem button = buildSliderButtonItem(SliderButtonIds.CARD);
                    button.setTitle(getString(R.string.health_card));
                    sliderButtonItems.put(SliderButtonIds.CARD, button);
                }
            else {
                btnHealthCard.setText(getString(R.string.health_card));
                btnHealthCardUserGuide.setText(getString(R.string.health_card));
                tvDownloadHealthCard.setText(R.string.ug_downloads);
                ButtonItem button = buildSliderButtonItem(SliderButtonIds.CARD);
                button.setTitle(getString(R.string.health_card));
                sliderButtonItems.put(SliderButtonIds.CARD, button);
            }


        selectNotificationPolicy();
        if (LocalStorage.getInstance(getContext()).isNewNotification()) {
            ivNotificationIndicator.setVisibility(View.VISIBLE);
        }
        if (ibRefresh != null) {
            ibRefresh.setVisibility(View.VISIBLE);
        }


        if (localStorage3.getPolicyNumberData() != null) {
            // Takes the wallet from the stored policy so the first home request can fill the
            // mobile fields; the 10101017 branch replaces it with the server's copy.
            opdWallet = localStorage3.getPolicyNumberData().getOpdWallet();
        }

        checkforMobile4G();
        HomeActivity homeActivity = ((HomeActivity) getActivity());

        if (homeActivity != null) {
            // After a login, the mapped policy list is fetched first; otherwise
            // onRefreshBtnClicked re-requests details for the stored policy, and its response
            // fetches the policy list in turn.
            if (((HomeActivity) getActivity()).getIsFromLogin())
                fetchPolicyNumbers();
            else
                onRefreshBtnClicked();
        }

        bindToolbarTitleClick();

        tvAppVersion.setText("Version: " + getAppVersion());

        getActivity().getWindow().getDecorView();
    }

    /**
     * Serialises the notification with Gson into the "notification" argument; onCreate parses it
     * back and removes the key.
     */
    public static HomeFragment newInstance(NotificationItem notificationItem) {
        Bundle args = new Bundle();
        if (notificationItem != null) {
            args.putString("notification", new Gson().toJson(notificationItem));
        }
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clicks on the toolbar title reach onClick, which opens the policy switch dialog.
     */
    private void bindToolbarTitleClick() {
        tvToolbarTitle.setOnClickListener(HomeFragment.this);
    }

    /**
     * Request 1356. Its success branch stores the returned items in faqOptions and opens the FAQ
     * screen; the loader shown here is hidden by that branch.
     */
    private void fetchGenericFaq() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildGenericFaqRequest(), GenericFaqResponse.class, this, 1356);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Request 10101024, used only when the wallet reports is_opd "Yes"; its branch decides between
     * the OTP popup and the member-login popup.
     */
    private void fetchOpdWallet() {
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildOpdAccountJson(), OpdWalletResponse.class, this, 10101024);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Downloads the renewal notice as "renewal_notice" when read-storage permission is held.
     * Otherwise it asks for the permission, and when the answer arrives under
     * Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE_RENEWAL_NOTICE with a grant,
     * onRequestPermissionsResult calls this method again.
     */
    private void downloadRenewalNotice() {
        try {
            if (checkPermissionForReadStorage())
                new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRenewalNoticeJson(), "renewal_notice", 1).callDownloader();
            else
                requestPermissionForReadStorageForRenewalNotice();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void fetchSideMenu() {
        // Posting defers the request until the current main-thread message has finished, so
        // apiCallHome's other calls are issued first; the answer arrives as 10101015.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(HomeFragment.this.getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSideMenuJson(), SideMenuModel.class, HomeFragment.this, 10101015);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the in-memory policy list of the login data with the refreshed one, then runs the
     * all-policy-details call without its two options.
     */
    private void updatePolicyNumbers(List<PolicyNumber> policyNumberList) {
        localStorage3.getLoginData().getUserData().setPolicyNumber(policyNumberList);
        apiCallAllPolicyDetails(false, false);
    }

    /**
     * Request 1089665 for the policies mapped to the current policy number; if the request cannot
     * be built, the loader that an earlier step showed is hidden.
     */
    private void fetchPolicyNumbers() {
        try {
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildMappedPolicyJson(), PolicyNumberListOnRefresh.class, this, 1089665);
        } catch (Exception e1) {
            hideLoader();
        }
    }

    // Switches the stored policy to the one the opening notification refers to, if the user has it.
    private void selectNotificationPolicy() {
        // If the notification names the policy that is already current, it only marks the redirect
        // as pending. If it names another policy the user holds, that policy and its ENB model are
        // stored first. If the user has no such policy, nothing changes and no redirect happens.
        try {
            if (notificationItem != null && notificationItem.getPolicyNumber() != null) {
                String policyNumber = String.valueOf(notificationItem.getPolicyNumber());
                if (!policyNumber.equalsIgnoreCase(localStorage3.getPolicyNumber())) {
                    for (PolicyNumber number : localStorage3.getLoginData().getUserData().getPolicyNumber()) {
                        if (String.valueOf(number.getPolicyNum()).equals(policyNumber)) {
                            localStorage3.setPolicyNumber(policyNumber);
                            localStorage3.setPolicyNumberData(number);
                            localStorage3.setEnbModel(number.getEnb());
                            notificationPending = true;
                            return;
                        }
                    }
                } else {
                    notificationPending = true;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Decides on the wallet and member-login popups after a home response. A wallet of "Inactive"
     * may show the OTP popup and clears firstLoad, and any other state sets firstLoad. A wallet of
     * "Yes" only fetches the wallet, whose response makes the popup decision. Otherwise, for
     * non-GP policies, the popup needs the stored show flag, firstLoad, homeVisible, this
     * fragment's tag on top of the container, isMember "false", a non-expired policy and more than
     * one member.
     */
    private void checkOpdAndMemberPopup() {
        if (opdWallet != null) {
            if (opdWallet.getIs_opd().equalsIgnoreCase("Inactive")) {
                ((HomeActivity) requireActivity()).doNotShowOpdPopUp();
                // doNotShowOpdPopUp runs before showOpdPopUp is read.
                if (((HomeActivity) requireActivity()).showOpdPopUp) {
                    showOTPWalletDialog(localStorage3.getPolicyNumberData().getPhone(), localStorage3.getPolicyNumberData().getOpdNotes(), this);
                }
                firstLoad = false;
            } else {
                firstLoad = true;
            }

            if (opdWallet.getIs_opd().equalsIgnoreCase("Yes")) {
                fetchOpdWallet();
            } else if (!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")) {
                if (getActivity() != null && isAdded()) {
                    Fragment topFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                    if (LocalStorage.getInstance(getContext()).getMemberLoginPopShow() && firstLoad &&
                            homeVisible &&
                            topFragment.getTag().equalsIgnoreCase(HomeFragment.class.getName())) {
                        for (PolicyNumber number : LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber()) {
                            if (number.getPolicyNum().toString().equalsIgnoreCase(
                                    LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString())) {
                                if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getIsMember().equalsIgnoreCase("false") &&
                                        !corporatePolicyExpired &&
                                        LocalStorage.getInstance(getContext()).getPolicyNumberData().getMemberDetails().size() > 1) {
                                    showMemberLoginPopup();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With no wallet, firstLoad is not updated here, so it keeps its last value (true at
            // first) when the popup conditions are checked.
            if (!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")) {
                if (getActivity() != null && isAdded()) {
                    Fragment topFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                    if (LocalStorage.getInstance(getContext()).getMemberLoginPopShow() && firstLoad &&
                            homeVisible &&
                            topFragment.getTag().equalsIgnoreCase(HomeFragment.class.getName())) {
                        for (PolicyNumber number : LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber()) {
                            if (number.getPolicyNum().toString().equalsIgnoreCase(
                                    LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString())) {
                                if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getIsMember().equalsIgnoreCase("false") &&
                                        !corporatePolicyExpired &&
                                        LocalStorage.getInstance(getContext()).getPolicyNumberData().getMemberDetails().size() > 1) {
                                    showMemberLoginPopup();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the renewal strip instead of the notification strip when the day difference from the
     * end date lies in (-60, 60]: 60 and 0 show it, while -60 and 61 show notifications. It
     * returns the difference, which the home branch treats as expired when it is negative, or 0
     * when there is no end date.
     */
    private long updateRenewalHeader() {
        String policyEndDate = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyEndDate();
        if (!TextUtils.isEmpty(policyEndDate)) {
            long diff = Utils.getDiffInDateFromRenewalDate(policyEndDate);
            if (diff <= 60 && diff > -60) {
                llHeaderRenewal.setVisibility(View.VISIBLE);
                llHeaderNotification.setVisibility(View.GONE);
                tvRenewalDate.setText(Utils.convertDOBDateTimeYYYYMMDDSLASH(policyEndDate));
            } else {
                llHeaderRenewal.setVisibility(View.GONE);
                llHeaderNotification.setVisibility(View.VISIBLE);
            }
            return diff;
        } else {
            return 0;
        }
    }

    /**
     * Removes at most one entry per rule from the given list, always the first match. "MA" goes
     * when appointments are disabled, which also hides the appointment counter. "ML" goes for GP
     * policies, and, for the current policy in the user's list, when isMember is "true" or the
     * policy has one member or fewer. The filtered list then rebuilds the drawer.
     */
    private void filterSideMenuItems(List<SideMenuItem> sideMenuItemList) {
        if (sideMenuItemList != null) {
            if (!appointmentsEnabled) {
                llAppointmentsCount.setVisibility(View.GONE);
                for (int i = 0; i < sideMenuItemList.size(); i++) {
                    if (sideMenuItemList.get(i).getAction().equalsIgnoreCase("MA")) {
                        sideMenuItemList.remove(i);
                        break;
                    }
                }
            } else {
                llAppointmentsCount.setVisibility(View.VISIBLE);
            }
            // A GP policy whose isMember is "true" hits two "ML" rules, but the first removal
            // leaves nothing for the second to find.
            if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")) {
                for (int i = 0; i < sideMenuItemList.size(); i++) {
                    if (sideMenuItemList.get(i).getAction().equalsIgnoreCase("ML")) {
                        sideMenuItemList.remove(i);
                        break;
                    }
                }
            }
            for (PolicyNumber number : LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber()) {
                if (number.getPolicyNum().toString().equalsIgnoreCase(
                        LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString())) {
                    if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getIsMember().equalsIgnoreCase("true")) {
                        for (int i = 0; i < sideMenuItemList.size(); i++) {
                            if (sideMenuItemList.get(i).getAction().equalsIgnoreCase("ML")) {
                                sideMenuItemList.remove(i);
                                break;
                            }
                        }
                    } else if (number.getMemberDetails().size() <= 1) {
                        for (int i = 0; i < sideMenuItemList.size(); i++) {
                            if (sideMenuItemList.get(i).getAction().equalsIgnoreCase("ML")) {
                                sideMenuItemList.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
            setupNavigationDrawer(sideMenuItemList);
        }
    }

    /**
     * Uses the short encrypted payload from buildHealthCardJson and names the file "HealthCard";
     * without read-storage permission it only asks for the permission.
     */
    private void downloadHealthCard() {
        try {
            if (checkPermissionForReadStorage())
                new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildHealthCardJson(), "HealthCard", 1, true).callDownloader();
            else
                requestPermissionForReadStorage();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private String shouldNavigateToTheScreen;

    /**
     * Posting moves subscribeToTopics, and therefore initView, until after this init call has
     * returned, so views bound during the base fragment's setup are in place when initView uses
     * them.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                subscribeToTopics();
            }
        });
    }

    /**
     * Keeps the listener for every later successful home response, not just the one this call
     * leads to; each of them calls onHomeConfigAvailable with the new configuration.
     */
    public void apiCallForLoginDetails(PolicyNumber policyNumber, OnHomePolicyDetailsApiCompleteListener policyDetailsListener) {
        this.policyDetailsListener = policyDetailsListener;

        apiCallForLoginDetails(policyNumber);
    }

    /**
     * Request 10101012. Only a success status updates the appointment and notification counters,
     * so on failure the header keeps its old values.
     */
    public void apiCallForNtfcBookAppmntCount() {
        try {
            JSONObject dataObject = getPayloadOfNotifAppmntCount();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", dataObject, NtfcBookAppmntCountModel.class, this, 10101012);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the retry panel and the expiry text before each attempt. An INVALID corporate status
     * skips the network and shows the synthetic model with a single enabled option. Otherwise it
     * shows the loader only if it is not already up and sends request 10101014. In both cases the
     * drawer profile, header, side menu and counters are then refreshed.
     */
    public void apiCallHome() {
        if (rvRetry.getVisibility() == View.VISIBLE) {
            rvRetry.setVisibility(View.GONE);
        }

        if (tvPolicyExpiryError.getVisibility() == View.VISIBLE) {
            tvPolicyExpiryError.setVisibility(View.GONE);
        }
        PolicyNumber policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();

        /*
         * Here If corporate status is invalid , then we will not show loader and no need to call getData() of user home screen api call */
        boolean isInvalidCorporateStatus = false;
        if (policyNumber.getCorporateStatus() != null && "INVALID".equalsIgnoreCase(policyNumber.getCorporateStatus().getSTATUS()))
            isInvalidCorporateStatus = true;

        if (!isInvalidCorporateStatus) {
            if (!isLoaderShowing()) {
                showLoader();
            }
            try {
                NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildHomeJson(), HomeModel.class, this, 10101014);
            } catch (Exception e) {
                // A failure to build or send the request is logged and the loader is hidden.
                FirebaseCrashlytics.getInstance().log(e.toString());
                hideLoader();
            }
        } else {
            if (isLoaderShowing()) {
                hideLoader();

            }
            HomeModel homeModel = buildInvalidUserHomeModel();
            homeModel.setInvalidUser(true);
            List<HomeOptionAvailability> list = new ArrayList<>();
            HomeOptionAvailability item = new HomeOptionAvailability(Constants.mainMenu[4], Boolean.TRUE);
            list.add(item);
            setupHomeOptions(homeModel, list);
        }
        upDateSideMenuProfileData();
        updateProfileHeader();
        fetchSideMenu();
        //make an api call to fetch the appointment count
        apiCallForNtfcBookAppmntCount();
    }

    /**
     * Called once the option adapter has bound its views. It launches the app rater only while
     * this fragment's tag is on top of the container. It then sends a screen-state analytics event
     * with the policy number and, when a "self" member exists, that member's details and the
     * header counters as they are currently shown.
     */
    @Override
    public void onAdapterIsDoneWithBindingViews() {

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment.getTag().equalsIgnoreCase(HomeFragment.class.getName())) {
            ValnodorAppRater.with(requireContext(), requireActivity(), new HomeFragment())
                    .launch(getChildFragmentManager());
        }

        homeOptionsAdapter.isOpdAvailable();
        if (localStorage3.getPolicyNumberData() != null) {
            HashMap<String, String> contextData = getBaseStateContextData("rhi:home", "home", "rhi:home", "rhi:home", "rhi:login");

            String policynumber = localStorage3.getPolicyNumberData().getPolicyNum().toString();
            contextData.put("policynumber", policynumber);
            MemberDetail memberDetails = null;
            for (MemberDetail memberDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                // Only the "self" relationship is used here, unlike other lookups in this class
                // that also accept "MMBR", so a corporate member-only policy sends no personal
                // fields.
                if ("self".equalsIgnoreCase(memberDetail.getRelationship())) {
                    memberDetails = memberDetail;
                    break;
                }
            }
            if (memberDetails != null) {
                MemberDetail finalMemberDetails = memberDetails;
                contextData.put("name", finalMemberDetails.getName());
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

    /**
     * Listener callback that opens the add-policy screen.
     */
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

                AlertDialog.Builder logoutDialogBuilder = new AlertDialog.Builder(getContext());
                logoutDialogBuilder.setCancelable(false);
                AlertDialog logoutDialog = logoutDialogBuilder.create();
                logoutDialog.show();
                Window window = logoutDialog.getWindow();
                window.setBackgroundDrawableResource(R.drawable.transparent_bg);
                logoutDialog.setContentView(R.layout.custom_alert_dialog_popup);
                ((TextView) logoutDialog.findViewById(R.id.title)).setText("Logout");
                ((TextView) logoutDialog.findViewById(R.id.tv_message)).setText(R.string.logout_msgs);
                TextView btnYes = logoutDialog.findViewById(R.id.btnYes);
                TextView btnNo = logoutDialog.findViewById(R.id.btnno);
                btnYes.setText(R.string.cap_yes);
                btnNo.setText(R.string.cap_no);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logoutDialog.dismiss();
                        doLogout(true, 10101016);
                    }
                });
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutDialog.dismiss();
                    }
                });
                break;
            case 17:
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
                // The mail ids come from the first "MU" drawer child or from a clicked child; if
                // none have been captured, the click does nothing.
                if (mailIds != null && mailIds.length > 0) {
                    openGmail(mailIds);
                }
                break;
            case 29:
                addOrReplaceFragment(FragmentContactUs.newInstance(), Constants.CONTACT_US_FRAGMENT);
                break;
            case 30:
                // Sets the share text used by the copy, e-mail and share-sheet actions of the
                // invite dialog that opens next.
                shareBody = "I’d like you to be financially prepared to fight medical emergencies! To secure your health, click here https://invite.example/app\nTeam Example Co";
                showInviteNReferDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Stores the new URL, updates the header avatar at once, and broadcasts so
     * ProfileImageReceiver reloads both avatars from the stored URL.
     */
    public void afterProfilePicIsUploaded(String profilePicUrl) {
        LocalStorage.getInstance(getContext()).setProfileUrl(profilePicUrl);
        updateProfileImage(ivHeaderProfile, profilePicUrl);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent(Constants.UPLOAD_PICTURE));
    }

    @Override
    public void onClickCoronaButton(int position) {
        // The position indexes the same highlighter list that updateBanner handed to the pager
        // adapter, so homeModel must be the configuration that built the banner.
        showWebContent(homeModel.getHighlighterInfo().get(position).getValue());
    }

    @Override
    public void onClickAssistanceButton(int position) {

        onCall(homeModel.getHighlighterInfo().get(position).getValue());
    }

    @Override
    public void onClickCoronaCross() {
        // Hides the card and stops auto-scrolling; onResume creates a new timer, but the card
        // stays hidden until the next home response shows it again.
        cardCovidLayout.setVisibility(View.GONE);
        bannerTimer.cancel();
    }

    @Override
    public void onClickAssistance() {
        bannerTimer.cancel();
        cardInduslndLayout.setVisibility(View.GONE);
    }

    @Override
    public void onChildClick(View view, int groupPos, int childPos) {
        String clickedItemTexts = "parentPosition:" + groupPos + "childPosition" + childPos;
        NavDrawerParentItem parentItem = navDrawerItems.get(groupPos);
        NavDrawerChildItem childItem = navDrawerItems.get(groupPos).getChildNavItems().get(childPos);
    }

    /**
     * The toolbar title is the only view bound to this listener that does anything; it opens the
     * policy switch dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvToolbarTitle) {
            showPolicyNumberDialog();
        }
    }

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
        // A disclaimer flag of 1, stored from the login-details response, shows the disclaimer
        // before renewal; any other value goes straight to the renewal flow.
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

    /**
     * For example, a first name "Alex" gives the greeting "Hi Alex,". When no SELF or MMBR member
     * exists, the greeting is "Hello,".
     */
    @OnClick(R.id.iv_search_bar)
    protected void goToBuyNewPolicy() {
        // greeting is a field, so it is reset before each lookup to avoid wrapping an earlier
        // greeting again.
        memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();
        greeting = null;

        // below for loop is use to get first name of SELF or MMBR
        for (MemberDetail memberDetail : memberDetails) {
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

    /**
     * The card analytics action is sent only when the family name is known. GP policies go through
     * member selection, because the card is per member; every other type opens the card screen
     * directly.
     */
    protected void goToHealthCard() {
        if (localStorage3 != null) {
            if (localStorage3.getFamilyName() != null) {
                if (containsIgnoreCase(localStorage3.getFamilyName(), "Travel")) {
                    MobileCore.trackAction( "rhi:home", getBaseActionContextData("profile:Travel Card", "rhi:home"));
                } else {
                    MobileCore.trackAction( "rhi:home", getBaseActionContextData("profile:Health Card", "rhi:home"));
                }
            }
        }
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

    /**
     * Returns false when this call closed an open drawer, so the caller can consume the back
     * press; it returns true when nothing was closed and the activity may handle the back press.
     */
    public boolean closeNavigationDrawer() {
        boolean shouldAllowToRootActivity = true;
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

    /**
     * Gallery and camera results both go to cropping, the camera one through photoURI; the crop
     * result is decoded into a bitmap and uploaded. A crop error shows its message, or a generic
     * one when reading the message fails. A cancelled result does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {

                startCropping(data.getData());
            } else if (requestCode == REQUEST_CAMERA) {
                startCropping(photoURI);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                try {
                    uploadCapturedPhoto(MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), resultUri));
                } catch (IOException e) {
                    customToast(getString(R.string.something_went_wrong), true);
                    e.printStackTrace();
                }
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Exception error = CropImage.getActivityResult(data).getError();
            try {
                customToast(error.getMessage(), true);
            } catch (Exception e) {
                customToast(getString(R.string.something_went_wrong), true);
            }
        }

    }

    /**
     * Remembers the number, so that when call permission is granted later, case 6 of
     * onRequestPermissionsResult can place the same call.
     */
    @Override
    public void onCall(String phoneNumber) {
        callNumber = phoneNumber;
        super.onCall(phoneNumber);
    }

    public HomeModel getHomeModel() {
        return homeModel;
    }

    @Override
    public void onClickCallNowDoc(int position) {
        HighlighterInfo info = homeModel.getHighlighterInfo().get(position);
        // Both scgbs actions open the same screen with the clicked highlighter entry; only the
        // title and the mode value (0 here, 1 in onClickScgbsAvail) differ.
        addOrReplaceFragment(SCGBSFragment.newInstance(info, getString(R.string.doctor_on_call), 0), Constants.SCGBS_FRAGMENT);
    }

    @Override
    public void onClickScgbsAvail(int position) {
        HighlighterInfo info = homeModel.getHighlighterInfo().get(position);
        addOrReplaceFragment(SCGBSFragment.newInstance(info, getString(R.string.doctor_at), 1), Constants.SCGBS_FRAGMENT);
    }

    @Override
    public void onClickScgbsCross() {
        card_scgbs_redirection.setVisibility(View.GONE);
        bannerTimer.cancel();
    }

    /**
     * Lets the activity's back handling collapse the float menu first: true means the press was
     * used up by closing it.
     */
    public boolean isFloatOverlayViewVisible() {
        if (floatExpanded) {
            hideFloatMenu();
            return true;
        }
        return false;
    }

    /**
     * Parses the notification argument written by newInstance; with no such key the result is
     * null, which the notification logic treats as no notification. The key is then removed, so a
     * re-created fragment does not repeat the redirect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String notificationString = getArguments().getString("notification");
            Gson gson = new Gson();
            notificationItem = gson.fromJson(notificationString,
                    new TypeToken<NotificationItem>() {
                    }.getType()
            );
            getArguments().remove("notification");
        }
    }

    private String headerTitle;

    /**
     * Cancels the OTP countdown that the 10101019 response may have started, so it cannot tick
     * into a destroyed dialog.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        hideLoader();

        super.onDestroy();
    }

    /**
     * Toggles the float menu: opening shows the overlay and turns the icon by -45 degrees, and
     * hideFloatMenu reverses both.
     */
    @OnClick(R.id.fhm_btn_float_layout)
    protected void onFloatBtnPressed() {
        if (floatExpanded)
            hideFloatMenu();
        else {
            floatOverlayBg.setVisibility(View.VISIBLE);
            ivFloat.setRotation(-45.0f);
            floatExpanded = true;
        }
    }

    /**
     * Action strings arrive from the home option adapter. Unknown actions do nothing. Most cases
     * send an analytics action and then open a screen; the four member-selection cases differ only
     * in the string arguments passed to OpdSelectMembersFragment.
     */
    @Override
    public void onHomeOptionChildItemClick(String action) {
        switch (action) {
            case "ba":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Book an Appointment", "rhi:home"));
                addOrReplaceFragment(BuyHealthCheckupFragment.newInstance("ba"), Constants.BUY_HEALTH_CHECKUP_FRAGMENT);
                break;


            case "bhck":
                addOrReplaceFragment(BuyHealthCheckupFragment.newInstance("bhck"), Constants.BUY_HEALTH_CHECKUP_FRAGMENT);
                break;


            case "ea":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Existing Appointments", "rhi:home"));
                addOrReplaceFragment(new ExistingAppointmentNewFragment(), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;


            case "mp":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Scan to pay", "rhi:home"));
                addOrReplaceFragment(new OpdPaymentQRFragment(), Constants.OPD_PAYMENT_QR_FRAGMENT);
                break;


            case "snb":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Service and Balance", "rhi:home"));
                addOrReplaceFragment(new OpdServicesAndBalanceListFragment(), Constants.OPD_SERVICES_AND_BALANCE_FRAGMENT);
                break;


            case "th":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Transaction History", "rhi:home"));
                addOrReplaceFragment(new OpdTransactionFragment(), Constants.OPD_TRANSACTION_FRAGMENT);
                break;


            case "opd_card":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("downloads:OPD Card", "rhi:profile:downloads"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "opd_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "claim_intimation":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Claim intimation", "rhi:home"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "claim_intimation", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;

            case "tyc":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Track your claims", "rhi:home"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "tyc", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "cp":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Claim process", "rhi:home"));
                claimProcessTitle = getString(R.string.claim_process);
                openWebviewFragmentAdobeTags("rhi:instaclaim:claim process", "instaclaim",
                        "rhi:instaclaim:claim process", "rhi:instaclaim:claim process", "rhi:home",
                        "rhi:instaclaim:claim process", claimProcessTitle, localStorage3.getLoginData().getUserData().getClaimProcessURL());
                break;


            case "nav_claim_360":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("instaclaim:Upload your document", "rhi:home"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "nav_claim_360", "instaclaim"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "gcc":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Discount connect:Generate coupon code", "rhi:home"));
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "discount_connect", "discount_connect"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;


            case "nav_reschedule_appointment":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Reschedule Appointments", "rhi:home"));
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(2), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;


            case "nav_cancel_appointment":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Cancel Appointments", "rhi:home"));
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(3), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;


            case "nav_e_consultation":
                // The e-consultation vendor string from the last stored configuration picks one of
                // two flows; any other value shows a toast, and so does a configuration without
                // the flag.
                if (homeModel.getItems().getIsEConsultationVendor().equalsIgnoreCase("ZOYLO")) {
                    addOrReplaceFragment(EConsultationLandingFragment.newInstance(), Constants.E_CONSULTATION_LANDING_FRAGMENT);
                } else if (homeModel.getItems().getIsEConsultationVendor().equalsIgnoreCase("GET VISIT")) {
                    addOrReplaceFragment(new GetVisitMobileNumFragment(), GetVisitMobileNumFragment.class.getName());
                } else {
                    customToast("No vendor specified for this policy", 0);
                }
                break;



            case "make_a_request":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Make a Request", "rhi:home"));
                addOrReplaceFragment(MakeARequestFragment.newInstance("", "Policy Related Services"), Constants.MAKE_REQUEST_FRAGMENT);
                break;


            case "mr":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: My Request Status", "rhi:home"));
                addOrReplaceFragment(MyRequestFragment.newInstance("Policy Related Services"), Constants.MY_REQUEST_FRAGMENT);
                break;


            case "health_card":
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "health_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;
            case "health_card_retail":
                if (localStorage3.getFamilyName() != null) {
                    if (containsIgnoreCase(localStorage3.getFamilyName(), "Travel"))
                        MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Travel Card Soft Copy", "rhi:home"));
                    else
                        MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Health Card Soft Copy", "rhi:home"));
                }
                showHealthCard();
                break;


            case "renewal":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Renewal:Renew policy now", "rhi:home"));
                // Renewal tries three paths in order: the disclaimer dialog when its flag is 1,
                // then the notice popup when both its message and its link are non-empty, then the
                // normal renewal flow.
                if (localStorage3.getIsDisclaimer() == 1) {
                    renewalDisclaimerDialog(getContext(), localStorage3.getDisclaimerContent());
                } else if (pmliDetails != null && !pmliDetails.getMessage().isEmpty() && !pmliDetails.getUrl().isEmpty()) {
                    String message;
                    AlertDialog.Builder builderPmli = new AlertDialog.Builder(getContext());
                    View pmliDetailsView = getLayoutInflater().inflate(R.layout.pmli_popup, null);
                    builderPmli.setView(pmliDetailsView);
                    TextView pmliTvMessage = pmliDetailsView.findViewById(R.id.tv_message);
                    pmliTvMessage.setText(pmliDetails.getMessage());
                    TextView pmliTvUrl = pmliDetailsView.findViewById(R.id.tv_url);
                    pmliTvUrl.setText(pmliDetails.getUrl());
                    ImageView pmliIvCross = pmliDetailsView.findViewById(R.id.ivClose);
                    pmliIvCross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is kept in opdWalletDialog, the same field the OTP wallet
                            // dialog uses, so this close button dismisses whichever dialog was
                            // stored there last.
                            opdWalletDialog.dismiss();
                        }
                    });
                    message = pmliDetails.getUrl();
                    int len = message.length();
                    SpannableString spanStr = new SpannableString(message);

                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(message));
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                        }
                    };
                    // The whole link text, from 0 to its length, is clickable and opens the link
                    // with ACTION_VIEW. LinkMovementMethod is set below, because without it the
                    // TextView would not deliver clicks to the span.
                    spanStr.setSpan(clickableSpan1, 0, len, 0);
                    spanStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), 0, len, 0);
                    spanStr.setSpan(new StyleSpan(Typeface.NORMAL), 0, len, 0);
                    pmliTvUrl.setText(spanStr);
                    pmliTvUrl.setMovementMethod(LinkMovementMethod.getInstance());
                    pmliTvUrl.setLinkTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
                    opdWalletDialog = builderPmli.create();
                    opdWalletDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
                    opdWalletDialog.setCancelable(false);
                    opdWalletDialog.show();
                } else {
                    goToRenewals();
                }
                break;

            case "renewal_notice":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Renewal:Renewal Notice", "rhi:home"));
                downloadRenewalNotice();
                break;

            case "request_callback":
                openRequestACallbackDialog();
                break;

            case "hck_faq":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Health Checkup FAQ", "rhi:home"));
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "1", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "opd_cashless_faq":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("OPD Service:Cashless OPD FAQ", "rhi:home"));
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "2", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "hck_amex_faq":
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "5", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "hck_thyro_faq":
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "3", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "hck_niramaya_faq":
                addOrReplaceFragment(CAContentFragment.newInstance("FAQ's", "ca", "3", null), Constants.CA_CONTENT_FRAGMENT);
                break;

            case "name_rectification":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help::Rectification of Name", "rhi:home"));
                addOrReplaceFragment(NameRectificationSelectMemberFragment.newInstance("name_rectification"), Constants.NAME_RECTIFICATION_SELECT_MEMBER_FRAGMENT);
                break;

            case "umd":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Update My Details", "rhi:home"));
                addOrReplaceFragment(SelfUpdateDetailsFragment.newInstance("Policy Related Services"), Constants.SELF_UPDATE_DETAILS_FRAGMENT);
                break;

            case "self_forms":
                addOrReplaceFragment(SelfDownloadsFragment.newInstance("self_forms"), Constants.SELF_DOWNLOADS_FRAGMENT);
                break;

            case "download_policy_pdf":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Policy Certificate Soft Copy", "rhi:home"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy_renamed), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;

            case "download_80d_cert_pdf":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: 80D Certificate Soft Copy", "rhi:home"));
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_80d_certificate_only), EnumSelfDownloadType.POLICY_CERT_80D), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;

            case "place_request":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Self Help: Hard Copy Request", "rhi:home"));
                addOrReplaceFragment(SelfDownloadsFragment.newInstance("place_request"),Constants.SELF_DOWNLOADS_FRAGMENT);
                break;

            // Replaces the option list with the expiry message and hides the retry panel, so no
            // blocked option can be used until a later home response shows the list again.
            case "blocked_tabs":
                if (rvHomeOptions.getVisibility() == View.VISIBLE) {
                    rvHomeOptions.setVisibility(View.GONE);
                }
                if (rvRetry.getVisibility() == View.VISIBLE)
                    rvRetry.setVisibility(View.GONE);
                tvPolicyExpiryError.setVisibility(View.VISIBLE);
                break;

            case "thyrocare_hck":
                addOrReplaceFragment(ThyrocarePincodeFragment.newInstance(), "ThyrocarePincodeFragmen");
                break;

            case "amex_hck":
                if (Utils.hasInternetAccess(requireContext()))
                    addOrReplaceFragment(AmexMemberSelectionChildFragment.newInstance(null), "AmexMemberSelectionSubFr");
                else
                    customToast(getString(R.string.no_internet_connection_available), false);
                break;

            case "niramaya_hck":
                if (Utils.hasInternetAccess(requireContext()))
                    addOrReplaceFragment(NiramayaMemberSelectionChildFragment.newInstance("niramaya"), "NiramayaMemberSelectionSubFr");
                else
                    customToast(getString(R.string.no_internet_connection_available), false);
                break;

            case "hck_download_reports":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup:Download Reports", "rhi:home"));
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(true, "Home"), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;

            case "nav_sleep_apnea":
                    openWebviewFragment(getString(R.string.sleepApnea), "https://portal.example/sleepapnea/");
                break;

            case "nav_portable_ecg":
                String text = getString(R.string.request_portable_ecg);
                // The first argument reaches openWebviewFragment first and the second reaches it
                // second, the same title-then-link order as in nav_sleep_apnea.
                showAlertForWellnessEvent(getString(R.string.portable_ecg_device), "https://bit.ly/2X6VKDI", "OK", HomeFragment.this, text);
                break;

            case "nav_dna_test":
                showAlertForWellnessEvent(getString(R.string.dna_test), "https://mapmygenome.in/valnodor-employees", "OK", HomeFragment.this, getString(R.string.request_dna_test));
                break;

            case "nav_diabetes_management":
                showAlertForWellnessEvent(getString(R.string.diabetes_management), "https://offers.beatoapp.com/valnodor-glucometer-799/?clickid=valnodor-emp-emailer&utm_source=valnodor-emp&utm_medium=email", "OK", HomeFragment.this, getString(R.string.request_diabetes));
                break;

            case "nav_enb_management":
                startActivity(new Intent(getActivity(), ENBActivity.class));
                break;

            case "bpt":
                MobileCore.trackAction("rhi:home", getBaseActionContextData("Health Checkup : Buy Package or Test", "rhi:home"));
                addOrReplaceFragment(new PackagesAndTestsFragment(), Constants.PACKAGES_AND_TESTS_FRAGMENT);
                break;

            case "dwld":
                addOrReplaceFragment(SelfDownloadsFragment.newInstance("dwld"), Constants.SELF_DOWNLOADS_FRAGMENT);
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.rv_btn_retry)
    protected void onHomeRetry() {
        apiCallHome();
    }

    private boolean isRefreshing;

    @OnClick(R.id.btn_my_profile)
    protected void onMyProfileClick() {

        addOrReplaceFragment(MyProfileFragment.newInstance(localStorage3.getDisclaimerContent()),
                Constants.MY_PROFILE_FRAGMENT);
        closeNavigationDrawer();
    }

    /**
     * EnumViewType.valueOf needs the action to equal a constant name exactly, case included. An
     * unknown action throws IllegalArgumentException, which the catch prints, and because
     * closeNavigationDrawer sits inside the try, the drawer then stays open.
     */
    @Override
    public void onNavigationDrawerItemClick(Object navItem) {

        try {
            if (navItem instanceof NavDrawerParentItem) {

                NavDrawerParentItem parentItem = (NavDrawerParentItem) navItem;
                claimProcessTitle = parentItem.getTitle();
                landToViewTYPE(EnumViewType.valueOf(parentItem.getAction()), parentItem.getUrl());

            } else if (navItem instanceof NavDrawerChildItem) {

                NavDrawerChildItem childItem = (NavDrawerChildItem) navItem;
                claimProcessTitle = childItem.getChildTitle();

                // A clicked child can fill whichever of the two arrays is still empty; with both
                // empty, a child carrying toll-free numbers fills only that array, because of the
                // else.
                if (childItem.getTollFreeNumbers() != null && tollFreeNumbers.length == 0) {
                    tollFreeNumbers = childItem.getTollFreeNumbers().toArray(new String[childItem.getTollFreeNumbers().size()]);
                } else if (childItem.getMailIds() != null && mailIds.length == 0) {
                    mailIds = childItem.getMailIds().toArray(new String[childItem.getMailIds().size()]);
                }

                landToViewTYPE(EnumViewType.valueOf(childItem.getAction()), childItem.getUrl());

            }
            closeNavigationDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.et_nav_iconHome)
    protected void onNavigationIconClick() {
        MobileCore.trackAction("rhi:home", getBaseActionContextData("Nav:Hamburger Menu", "rhi:home"));
        if (getActivity() != null)
            openNavigationDrawer();

    }

    /**
     * A parent titled "Buy New Policy", in any case, opens the introduction screen with the same
     * greeting rule as goToBuyNewPolicy; every other parent is routed by its action name as in
     * onNavigationDrawerItemClick.
     */
    @Override
    public void onParentClick(View view, int position) {

        String parentPosition = "parentPosition:" + position;
        try {

            NavDrawerParentItem parentItem = navDrawerItems.get(position);

            claimProcessTitle = parentItem.getTitle();

            if (claimProcessTitle.equalsIgnoreCase("Buy New Policy")) {

                memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();

                greeting = null;
                for (MemberDetail mDetails : memberDetails) {
                    if ("SELF".equalsIgnoreCase(mDetails.getRelationship()) ||
                            "MMBR".equalsIgnoreCase(mDetails.getRelationship())) {
                        greeting = mDetails.getFirstName();
                        break;
                    }
                }
                if (greeting != null) {
                    greeting = "Hi " + greeting + ",";
                    addOrReplaceFragment(BuyNewIntroductionFragment.newInstance(greeting),
                            Constants.BUY_NEW_INTRO_FRAGMENT);
                } else {
                    greeting = "Hello,";
                    addOrReplaceFragment(BuyNewIntroductionFragment.newInstance(greeting),
                            Constants.BUY_NEW_INTRO_FRAGMENT);
                }
            } else {
                landToViewTYPE(EnumViewType.valueOf(parentItem.getAction()), parentItem.getUrl());
            }

            closeNavigationDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes onResume: both receivers are unregistered and the banner timer is cancelled, so no
     * broadcasts or page changes reach a paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(profileImageReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(downloadsReceiver);
        bannerTimer.cancel();
    }

    @OnClick(R.id.et_call_nav_home)
    void onPhoneCallSupport() {
        MobileCore.trackAction("rhi:home", getBaseActionContextData("Nav:Call us", "rhi:home"));
        addOrReplaceFragment(FragmentContactUs.newInstance(), "FragmentContactUs");
    }

    /**
     * The position refers to the filtered dialog list. The policy number found there is looked up
     * again in the full login list, and the first entry with that number supplies the details
     * request, so entries sharing a number resolve to the first one.
     */
    @Override
    public void onPolicyNumberClickListener(int pos) {

        String selectedLog = ">>>" + policyNumbers.get(pos);

        String selected_polno = String.valueOf(policyNumbers.get(pos).getPolicyNum());

        List<PolicyNumber> list = localStorage3.getLoginData().getUserData().getPolicyNumber();
        for (PolicyNumber polno : list) {
            if (selected_polno.equalsIgnoreCase(String.valueOf(polno.getPolicyNum()))) {
                apiCallForLoginDetails(polno);
                break;
            }
        }
    }

    /**
     * Marks a refresh and re-requests the current policy's details. The 10101017 branch clears the
     * flag, and the finally block of onResponse clears it again after any response.
     */
    @OnClick(R.id.tv_refresh)
    public void onRefreshBtnClicked() {
        isRefreshing = true;
        apiCallForLoginDetails(localStorage3.getPolicyNumberData());
    }

    /**
     * A granted request returns from its case. A refused one falls through to the shared tail:
     * when the system will no longer show a rationale, as after "don't ask again", it opens the
     * app settings, and otherwise it shows a toast. The contacts case always returns, so a refused
     * contacts permission ends silently.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 5:
                // An empty result array (an interrupted prompt) counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    break;
                }
            case 6:    //Call
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCall(callNumber);
                    return;
                } else {
                    break;
                }
            case 4:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 9876 = camera chosen, 8567 = gallery chosen
                    if (getWhatUserChooseInBwCamOrFile() == 9876) {
                        cameraIntent();
                        return;
                    } else if (getWhatUserChooseInBwCamOrFile() == 8567) {
                        galleryIntent();
                        return;
                    } else {
                        editProfileImage();
                        return;
                    }
                } else {
                    break;
                }
            case Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE_PROFILE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (getWhatUserChooseInBwCamOrFile() == 9876) {
                        cameraIntent();
                        return;
                    } else if (getWhatUserChooseInBwCamOrFile() == 8567) {
                        galleryIntent();
                        return;
                    } else {
                        editProfileImage();
                        return;
                    }
                } else {
                    break;
                }

            case Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE_RENEWAL_NOTICE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadRenewalNotice();
                    return;
                } else {
                    break;
                }
            case Constants.PERMISSIONS_REQUEST_READ_CONTACTS:
                // As for 5 and the renewal notice, the length is checked before the first result
                // is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContactsForInvite();
                }
                return;
            default:
                break;

        }
        if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
            openSettings(getContext());
        } else {
            customToast(getString(R.string.permission_denied), true);
        }
    }

    private boolean userGuideClicked;

    private String cowinUrl;

    private boolean opdAccountCreated;

    /**
     * Each branch casts the response to the type given when that request was sent, so an id must
     * stay paired with its model class. A null response only clears the refresh flag. Any
     * exception hides the loader and is printed, and the finally block clears isRefreshing after
     * every handled response.
     */
    @Override
    public void onResponse(Response response, int requestType) {
        if (response == null) {
            if (isRefreshing) {
                isRefreshing = false;
            }
            return;
        }

        try {
            switch (requestType) {
                // Marks whether the current policy is still in the list, and stops at the first
                // entry numbered "0" or typed "NO", which means the account has no policy.
                case 1089665:
                    PolicyNumberListOnRefresh policyNumberListOnRefresh = (PolicyNumberListOnRefresh) response;
                    boolean policyExist = false;
                    boolean noPolicyFound = false;
                    for (PolicyNumber policy : policyNumberListOnRefresh.getPolicyNumber()) {

                        if (localStorage3.getPolicyNumber().equals(policy.getPolicyNum().toString())) {
                            policyExist = true;
                        }

                        if (policy.getPolicyNum().toString().equals("0") || policy.getPolicyType().equals("NO")) {
                            noPolicyFound = true;
                            break;
                        }
                    }
                    // With no policy, the counters are zeroed, the option list, retry panel,
                    // slider and profile texts are cleared or hidden, the toolbar title is
                    // disabled, and only the expiry message and refresh button remain. No home
                    // request follows.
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

                    // If the current policy has gone, the first listed policy becomes current
                    // before the home request is built, so buildHomeJson never uses the stale
                    // number.
                    if (!policyExist) {
                        localStorage3.setPolicyNumberData(policyNumberListOnRefresh.getPolicyNumber().get(0));
                        localStorage3.setProductCode(policyNumberListOnRefresh.getPolicyNumber().get(0).getProductCode());
                        localStorage3.setPolicyNumber(policyNumberListOnRefresh.getPolicyNumber().get(0).getPolicyNum().toString());
                    }
                    updatePolicyNumbers(((PolicyNumberListOnRefresh) response).getPolicyNumber());
                    apiCallHome();
                    break;
                case 9319:
                    hideLoader();
                    TriggerLeadModel triggernewlead = (TriggerLeadModel) response;
                    String url = triggernewlead.getCovid_url();
                    openWebviewFragment(getString(R.string.covid_title), url);
                    break;
                // Counts are shown only on a success status; otherwise the previous counter text
                // stays.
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
                // The three OTP ids share one model. 10101019 (first send) reveals the OTP field,
                // tags the submit button with 2 and starts the countdown. 10101020 (resend) only
                // shows the message. 10101021 (verify) stops the countdown, closes the dialog,
                // marks the wallet as created with the phone number in opdWalletPhone and reloads
                // home, so buildHomeJson sends that mobile with validation "Yes".
                case 10101019:
                case 10101020:
                case 10101021:
                    ForgotPasswordModel forgotPasswordModel2 = (ForgotPasswordModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel2.getStatus())) {
                        customToast(forgotPasswordModel2.getMessage(), true);
                        if (requestType == 10101019) {
                            if (opdWalletDialog != null) {
                                opdWalletDialog.findViewById(R.id.textInputOTP).setVisibility(View.VISIBLE);
                                opdWalletDialog.findViewById(R.id.etOTP).requestFocus();
                                ((Button) opdWalletDialog.findViewById(R.id.btnSubmit)).setTag(2);
                                ((Button) opdWalletDialog.findViewById(R.id.btnSubmit)).setText(getString(R.string.verify_otp));
                                startCountDown(opdWalletDialog.findViewById(R.id.tvTimer), opdWalletDialog.findViewById(R.id.tvResendOTP));
                            }
                        } else if (requestType == 10101021)

                        {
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
                    hideLoader();
                    break;
                // Adds every balance that is neither empty nor "NA". For example, "150.50", "NA",
                // "" and "49.50" total 200.0, which is formatted as currency into the wallet text
                // of the option list.
                case 10101022:
                    OpdServicesAndBalanceModel opdServices = (OpdServicesAndBalanceModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(opdServices.getStatus()) && opdServices.getItems() != null && opdServices.getItems().getOpdServiceDetails() != null) {
                        double opdBalance = 0;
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
                // Login-details answer for the selected policy. On success the loader stays up,
                // because fetchPolicyNumbers continues the chain and the home response hides it;
                // only the failure paths hide it here. The family name relabels the card buttons,
                // the disclaimer flag and content are stored, and the wallet is replaced with the
                // server's copy.
                case 10101017:
                    LoginPolicyDetails loginPolicyDetails = (LoginPolicyDetails) response;
                    if (loginPolicyDetails.getStatus().equals(Constants.SUCCESS_CODE)) {
                        localStorage3.setFamilyName(loginPolicyDetails.getPolicyNumberDetails().getFamilyName());
                        corporatePolicyExpired = false;
                        if (loginPolicyDetails.getPolicyNumberDetails().getProfilePicturePath() != null) {
                            LocalStorage.getInstance(requireContext()).setProfileUrl(loginPolicyDetails.getPolicyNumberDetails().getProfilePicturePath());
                        }
                        if (loginPolicyDetails.getPolicyNumberDetails().getIsDisclaimer() == 1) {
                            localStorage3.setIsDisclaimer(loginPolicyDetails.getPolicyNumberDetails().getIsDisclaimer());
                            localStorage3.setDisclaimerContent(loginPolicyDetails.getPolicyNumberDetails().getDisclaimerContent());
                        } else {
                            localStorage3.setIsDisclaimer(0);
                        }
                        if (localStorage3.getFamilyName() != null) {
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
                            tvDownloadHealthCard.setText(R.string.ug_downloads);
                            SliderButtonPagerAdapter.ButtonItem healthCardButton = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                            healthCardButton.setTitle(getString(R.string.health_card));
                            sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, healthCardButton);
                        }

                        PolicyNumber policyNumber = loginPolicyDetails.getPolicyNumberDetails();
                        opdWallet = policyNumber.getOpdWallet();
                        // Member details must exist and the policy must not be flagged as an error
                        // before the policy is stored; each of these failures only shows a toast.
                        if (policyNumber.getMemberDetails() != null && policyNumber.getMemberDetails().size() > 0) {
                            if (policyNumber.isError()) {
                                customToast(getString(R.string.member_details_not_found), true);
                            } else {
                                localStorage3.setPolicyNumber(String.valueOf(policyNumber.getPolicyNum()));
                                localStorage3.setPolicyNumberData(policyNumber);
                                localStorage3.setEnbModel(policyNumber.getEnb());
                                localStorage3.setProductCode(policyNumber.getProductCode());
                                // Policy types "RP" and "MP" are stored as "RETAIL" and all others
                                // as "CORPORATE", the values that buildHomeJson and the renewal
                                // checks later compare against.
                                if ("RP".equalsIgnoreCase(policyNumber.getPolicyType()) || "MP".equalsIgnoreCase(policyNumber.getPolicyType())) {
                                    localStorage3.setPolicyType("RETAIL");
                                } else {
                                    localStorage3.setPolicyType("CORPORATE");
                                }
                                fetchPolicyNumbers();
                                // Stores the customer id of the first SELF or MMBR member as the
                                // stored PM_CID.
                                for (MemberDetail member : policyNumber.getMemberDetails()) {
                                    if ("SELF".equalsIgnoreCase(member.getRelationship()) || "MMBR".equalsIgnoreCase(member.getRelationship())) {
                                        localStorage3.setPM_CID(member.getCustomerID());
                                        break;
                                    }
                                }
                                // Screens already on the back stack are told about the switch so
                                // their titles, members and policy numbers match the new policy.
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
                // The response status flag decides whether the account-created value is stored.
                // The account counts as created unless that value is "No" or "Partial"; only a
                // created account allows the member-login popup, and otherwise the OTP popup may
                // appear.
                case 10101024:
                    OpdWalletResponse opdWalletResponse = (OpdWalletResponse) response;
                    if (opdWalletResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        if (opdWalletResponse.getItems().isResponse_status()) {
                            localStorage3.setOpdWalletAccountCreated(opdWalletResponse.getItems().getIs_account_created());

                        }
                        if (!(opdWalletResponse.getItems().getIs_account_created().equalsIgnoreCase("No") ||
                                opdWalletResponse.getItems().getIs_account_created().equalsIgnoreCase("Partial"))) {
                            opdAccountCreated = true;
                        } else {
                            ((HomeActivity) requireActivity()).doNotShowOpdPopUp();
                            if (((HomeActivity) requireActivity()).showOpdPopUp)
                                showOTPWalletDialog(localStorage3.getPolicyNumberData().getPhone(), localStorage3.getPolicyNumberData().getOpdNotes(), this);
                            opdAccountCreated = false;
                        }

                        if (!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP") && getActivity() != null && isAdded()) {
                            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                            if (LocalStorage.getInstance(getContext()).getMemberLoginPopShow() && opdAccountCreated && homeVisible && currentFragment.getTag().equalsIgnoreCase(HomeFragment.class.getName())) {
                                for (PolicyNumber policyNumber2 : LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber()) {
                                    if (policyNumber2.getPolicyNum().toString().equalsIgnoreCase(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString()) && LocalStorage.getInstance(getContext()).getPolicyNumberData().getIsMember().equalsIgnoreCase("false") && !corporatePolicyExpired && LocalStorage.getInstance(getContext()).getPolicyNumberData().getMemberDetails().size() > 1)
                                        showMemberLoginPopup();
                                }
                            }
                        }
                    }
                    break;
                // Home configuration answer. The order matters: the health-card flag edits
                // sliderButtonItems before setupUserGuide rebuilds the slider at the end of this
                // branch, and the expiry flags are settled before setupHomeOptions and the option
                // adapter read them.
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


                    // Banners appear straight away only once the first-run guide has been
                    // dismissed; until then the guide's click handler shows them.
                    if (localStorage3.isUserGuideShown()) {
                        updateBanner(homeModel);
                    }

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

                    // The CARD slider button and the health-card button stay only when the flag is
                    // "Yes" and the vendor-specific drawer menu is absent.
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


                    // Renewal applies only to RETAIL policies marked renewable. -1 means "no
                    // new-term countdown" unless the start date yields a difference of zero or
                    // more.
                    boolean isRenewal = localStorage3.getPolicyType().equalsIgnoreCase("RETAIL") && localStorage3.getPolicyNumberData().isRenewalsApplicable();

                    homeModel.setRenewalApplicable(isRenewal);

                    homeModel.setDaysLeftForNewRenewalStart(-1);
                    long renewalExpired = 0;
                    if (isRenewal) {
                        renewalExpired = updateRenewalHeader();
                        homeModel.setRenewalExpiredDays(renewalExpired);
                        String policyStartDate = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyStartDate();
                        if (!TextUtils.isEmpty(policyStartDate)) {
                            long daysDiff = Utils.getDiffInDateFromRenewalDate(policyStartDate);
                            if (daysDiff >= 0) {
                                homeModel.setDaysLeftForNewRenewalStart(daysDiff);
                            }
                        }
                    } else {
                        llHeaderRenewal.setVisibility(View.GONE);
                        llHeaderNotification.setVisibility(View.VISIBLE);
                    }

                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(homeModel.getStatus())) {
                        if (rvHomeOptions.getVisibility() == View.GONE) {
                            rvHomeOptions.setVisibility(View.VISIBLE);
                        }
                        localStorage3.saveHomeModel(homeModel);
                        // A negative renewal difference marks the policy expired and keeps the day
                        // count. Without one, error code ERR10018 marks it expired. With no error
                        // code, it is marked not expired. Any other error code leaves the flag as
                        // the server sent it.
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

                        // The health card counts as applicable only for non-retail types that have
                        // it; RP and MP policies get their card through the slider and the option
                        // actions instead.
                        boolean isMultiOrRetail = LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("RP") || LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("MP");
                        if (isHealthCardAvailable() && !isMultiOrRetail) {
                            homeModel.setHealthCardApplicable(true);
                        } else {
                            homeModel.setHealthCardApplicable(false);
                        }

                        if (!isMultiOrRetail) {
                            if (homeModel.isPolicyExpired()) {
                                homeModel.setCorporatePolicyExpired(true);
                                corporatePolicyExpired = true;
                            }
                        } else {
                            // opdEnabled starts true only when all three hold: more than 30
                            // expired days, renewal applicable, and the expired flag.
                            opdEnabled = (homeModel.getPolicyExpiredDays() > 30) && homeModel.isRenewalApplicable();
                            opdEnabled &= homeModel.isPolicyExpired();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            Date policyStartDate = sdf.parse(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyStartDate());
                            Date policyEndDate = sdf.parse(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyEndDate());
                            // Formatting and parsing today's date drops the time of day, so a
                            // policy that ends today is not yet before currentDate; it counts as
                            // expired from the next day.
                            Date currentDate = sdf.parse(sdf.format(new Date()));
                            // With the guide already dismissed, the expiry alert shows at once.
                            // While the guide is up, only the flags are set and the guide's click
                            // handler shows the alert later.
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

                        // The GP expiry dialog for ERR10018 shows only after the guide is
                        // dismissed; the guide's click handler repeats this check for the first
                        // run.
                        if (localStorage3.isUserGuideShown() && LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP") && homeModel.getErrorCode() != null && homeModel.getErrorCode().equalsIgnoreCase("ERR10018")) {
                            serverErrorDialog2 = new ServerErrorDialog();
                            serverErrorDialog2.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                            serverErrorDialog2.setCancelable(false);
                            serverErrorDialog2.setMessage(getString(R.string.gp_policy_expired_message), null);
                            serverErrorDialog2.show(getChildFragmentManager(), "Server Error");
                        }
                        localStorage3.setIsPolicyExpired(homeModel.isPolicyExpired());
                        setupHomeOptions(homeModel, HomeOptionsUiModelMapper.getHomeOptionsAvailability(homeModel, getContext()));

                        if (policyDetailsListener != null)
                            policyDetailsListener.onHomeConfigAvailable(homeModel);
                    }
                    // Redirects to the notification screen only after its policy has loaded. The
                    // pending flag and stored notification data are cleared, so the redirect
                    // happens once.
                    if (notificationPending) {
                        notificationRedirection(notificationItem);
                        notificationPending = false;
                        localStorage3.setNotificationData(null);
                    }
                    appointmentsEnabled = ("YES".equalsIgnoreCase(homeModel.getItems().getIsHealthCheckup()));
                    // Either vendor health-checkup flow also enables appointments, even when the
                    // plain health-checkup flag is not "YES".
                    if (HomeOptionsUiModelMapper.isNiramayaAvailable(homeModel) || HomeOptionsUiModelMapper.isAmexAvailable(homeModel)) {
                        appointmentsEnabled = true;
                    }

                    hideLoader();

                    // Re-filters the cached menu with the new appointment flag, but only after the
                    // drawer has been built once; before that, the side-menu response does the
                    // first build.
                    if (localStorage3.getSideMenu() != null && navDrawerItems != null) {

                        sidebarProgressbar.setVisibility(View.GONE);
                        filterSideMenuItems(localStorage3.getSideMenu());
                    }

                    // An outdated app shows the update dialog instead of the OPD and member-login
                    // popups.
                    if (!isLatestVersion(homeModel.getAppVersion())) {
                        showCustomUpdateDialog(homeModel.getAppVersion());
                    } else {
                        if (localStorage3.isUserGuideShown()) {
                            checkOpdAndMemberPopup();
                        }
                    }
                    // GP policies never get the certificate download button; for other types it is
                    // put back, because an earlier GP policy in the same session may have removed
                    // it.
                    if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP"))
                        sliderButtonItems.remove(SliderButtonPagerAdapter.SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD);
                    else
                        sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD, buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.POLICY_CERTIFICATE_DOWNLOAD));
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("HOME_CALL_COMPLETE"));
                    // First run: the guide overlay is shown with the policy number. Dismissing it
                    // shows the banners, marks the guide as shown, stops asking the server to
                    // update the visitor record, shows any expiry alert that was held back while
                    // the guide was up, and then checks the popups.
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

                    // Because the 10101017 branch has already cleared isRefreshing, this path
                    // re-fetches policies only when that flag was set again after that answer.
                    if (isRefreshing)
                        fetchPolicyNumbers();

                    break;
                // The menu is cached in LocalStorage before filtering, so later home responses can
                // re-filter the cached copy; the progress bar is hidden even on failure.
                case 10101015:
                    SideMenuModel sideMenuModel = (SideMenuModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(sideMenuModel.getStatus())) {

                        localStorage3.saveSideMenuList(sideMenuModel.getItems());
                        filterSideMenuItems(sideMenuModel.getItems());
                    }
                    sidebarProgressbar.setVisibility(View.GONE);
                    break;

                // Stores the uploaded picture's path, updates the header and broadcasts so both
                // avatars reload.
                case 10101018:
                    UploadPicture updateOpdModel = (UploadPicture) response;
                    if (updateOpdModel.getPath() != null) {
                        LocalStorage.getInstance(getContext()).setProfileUrl(updateOpdModel.getPath());
                        updateProfileImage(ivHeaderProfile, updateOpdModel.getPath());
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Constants.UPLOAD_PICTURE));
                    }
                    hideLoader();
                    break;
                // Logout request: only a success status finishes the logout locally.
                case 10101016:
                    ForgotPasswordModel forgotPasswordModel = (ForgotPasswordModel) response;
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(forgotPasswordModel.getStatus())) {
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
                // A successful answer caches the all-policy details through cacheAllPolicyDetails,
                // which the list screen can read later.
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
                        addOrReplaceFragment(GenericFaqMainFragment.newInstance(faqOptions = faqResponse.getItems()), GenericFaqMainFragment.class.getName());
                    }
                    break;
                // Opens the buy-new introduction with the same greeting rule as goToBuyNewPolicy,
                // then clears the from-banner flag so the screen is not opened again.
                case 10101023:
                    memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();
                    for (MemberDetail member : memberDetails) {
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
                    LocalStorage.getInstance(getContext()).setIsFromBanner(null);
                    break;
            }
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        } finally {
            // the refresh flag is cleared once a response has been handled
            if (isRefreshing) {
                isRefreshing = false;
            }
        }
    }

    private String textValue;

    /**
     * Each resume registers new receiver instances, which onPause unregisters. The scroll to the
     * top is posted, so it runs after layout, when the scroll has an effect. A new banner timer is
     * started.
     */
    @Override
    public void onResume() {
        super.onResume();
        profileImageReceiver = new ProfileImageReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(profileImageReceiver, new IntentFilter(Constants.UPLOAD_PICTURE));

        downloadsReceiver = new DownloadsBadgeReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(downloadsReceiver, new IntentFilter(Constants.MY_DOWNLOADS_FRAGMENT));

        rlHomeMain.post(new Runnable() {
            @Override
            public void run() {
                if (rlHomeMain != null) {
                    rlHomeMain.scrollTo(0, 0);
                }
            }
        });

        startSliderTimer();
    }

    @OnClick(R.id.total_policy_container)
    protected void onTotalPolicyClick(){

        MobileCore.trackAction("rhi:home",getBaseActionContextData("profile:total policy","rhi:home"));
        addOrReplaceFragment(AllPolicyDetailsFragment.newInstance(), "AllPolicyDetailsFragmen");
    }

    /**
     * A failed home request still drops the CARD slider button and builds the slider, even when
     * the fragment has been detached. Afterwards, a missing connection opens the no-connection
     * dialog, whose retry calls apiCallHome. Any other home error shows the retry panel and stores
     * the policy as expired.
     */
    @Override
    public void onVolleyError(VolleyError error, int id) {
        if (id == 10101014) {
            sliderButtonItems.remove(SliderButtonPagerAdapter.SliderButtonIds.CARD);
            setupUserGuide();
            scrollingButtonContainer.setVisibility(View.VISIBLE);
        }

        if (!isAdded() || getActivity() == null) return;
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        } else {
            if (id == 10101014) {

                rvHomeOptions.setVisibility(View.GONE);
                tvPolicyExpiryError.setVisibility(View.GONE);
                rvRetry.setVisibility(View.VISIBLE);
                localStorage3.setIsPolicyExpired(true);


            }
        }
    }

    /**
     * The resend flag picks the request id, 10101020 or 10101019, which decides whether onResponse
     * only shows the message or also opens the OTP entry and countdown.
     */
    @Override
    public void opdWalletGetOtp(JSONObject object, boolean isResend) {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", object, ForgotPasswordModel.class, this, isResend ? 10101020 : 10101019);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 10101021, whose success closes the wallet dialog, marks the account as created and
     * reloads home.
     */
    @Override
    public void opdWalletVerifyOtp(JSONObject object) {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A7008F1846544486F20E65D9AE64BADAC3DE5330A5FA33346D16BEE54850E7ECD565ED1A34F0C4950DF978C08FF72933290EDC55411E8C0C0954E0252B80A6A2DBD1E6244AECB71454CBDF9D2", object, ForgotPasswordModel.class, this, 10101021);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fl_appoinment)
    protected void openAppointmentBookingFragment() {

        MobileCore.trackAction("rhi:home",getBaseActionContextData("profile:Appointment","rhi:home"));

        addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(0), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);

    }

    public void openNavigationDrawer() {
        if (!appDrawerLayout.isDrawerOpen(GravityCompat.START))
            appDrawerLayout.openDrawer(GravityCompat.START, true);
    }

    @OnClick(R.id.fl_notification)
    protected void openNotificationFragment() {
        MobileCore.trackAction("rhi:home",getBaseActionContextData("profile:Notification","rhi:home"));
        openNotificationList();

    }

    /**
     * Checks run in order: empty mobile, invalid mobile, then an e-mail that is either valid or
     * empty. Each failure shows a toast and keeps the dialog open. A valid entry starts
     * requestCallback, and the dialog is dismissed only by a successful REQ_CALLBACK response.
     */
    protected void openRequestACallbackDialog() {

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View customView = inflater.inflate(R.layout.layout_request_a_callback, null);
        Button btnRequestCallback = customView.findViewById(R.id.btn_receive_callback);
        EditText mobileField = customView.findViewById(R.id.et_mobile_number);
        EditText emailField = customView.findViewById(R.id.et_email_address);

        btnRequestCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileField.getText().toString().trim().isEmpty()) {
                    customToast(getString(R.string.plz_enter_mobile), false);
                    return;
                } else if (!Utils.isPhoneNumberValid(mobileField.getText().toString().trim())) {
                    customToast(getString(R.string.error_invalid_phone_number), false);
                    return;
                } else if (Utils.isEmailValid(emailField.getText().toString().trim()) || emailField.getText().toString().trim().isEmpty()) {
                    requestCallback(mobileField.getText().toString().trim(), emailField.getText().toString().trim());
                } else {
                    customToast(getString(R.string.error_invalid_email), false);
                    return;
                }
            }
        });

        alertDialog = new ValnodorAlertDialog.Builder(customView)
                .setIsCancelable(false)
                .show(requireActivity().getSupportFragmentManager(), "Request a Callback Dialog");
    }

    /**
     * Below API 23 permissions are granted at install, so contacts load at once. On newer
     * versions, a rationale dialog asks through the fragment's requestPermissions when it is
     * dismissed, and that result comes back to this fragment's onRequestPermissionsResult under
     * Constants.PERMISSIONS_REQUEST_READ_CONTACTS; the other path asks through the activity.
     */
    public void requestContactPermission() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
                    alertBuilder.setTitle("Read contacts access needed");
                    alertBuilder.setPositiveButton(android.R.string.ok, null);
                    alertBuilder.setMessage("Please enable access to contacts.");
                    alertBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_CONTACTS}, Constants.PERMISSIONS_REQUEST_READ_CONTACTS);
                        }
                    });
                    alertBuilder.show();

                } else {
                    ActivityCompat.requestPermissions(this.getActivity(),
                            new String[]{android.Manifest.permission.READ_CONTACTS},
                            Constants.PERMISSIONS_REQUEST_READ_CONTACTS);

                }
            } else {
                loadContactsForInvite();
            }

        } else {
            loadContactsForInvite();
        }

    }

    @Override
    public void retryConnection() {
        apiCallHome();
    }

    public void setHomeModel(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    /**
     * Shows the message in a dialog; the first two arguments go to openWebviewFragment in the same
     * order only when the dialog reports true from its OK action.
     */
    public void showAlertForWellnessEvent(String url, String clickView, String str_clickable, ListenerWithData lwd, String str_msg) {

        ServerErrorDialogRebranding serverErrorDialogFragment = new ServerErrorDialogRebranding();
        serverErrorDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverErrorDialogFragment.setMessage(str_msg);
        serverErrorDialogFragment.setListener(new ServerErrorDialogOkListener() {
            @Override
            public void onOkClicked(boolean action) {
                if (action) openWebviewFragment(url, clickView);

            }
        });


        serverErrorDialogFragment.show(getChildFragmentManager(), "Server Error Dialog Rebranding");
    }

    /**
     * Non-cancellable dialog with four actions. Copy puts shareBody on the clipboard, e-mail opens
     * a mailto view with it, more opens the share chooser, and invite asks for contact access.
     * Every action but invite closes the dialog itself; invite leaves it to loadContactsForInvite.
     * A missing mail app is ignored.
     */
    public void showInviteNReferDialog() {
        inviteNReferDialog = new Dialog(getActivity());
        inviteNReferDialog.setContentView(R.layout.invite_n_refer_dialog_side_menu);
        inviteNReferDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        inviteNReferDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btnInviteNRefer = (Button) inviteNReferDialog.findViewById(R.id.btnInviteMyContacts);
        ImageView ivCopy = (ImageView) inviteNReferDialog.findViewById(R.id.ivCopy);
        ImageView ivEmail = (ImageView) inviteNReferDialog.findViewById(R.id.ivEmail);
        ImageView ivMore = (ImageView) inviteNReferDialog.findViewById(R.id.ivMore);
        ImageView ivClose = (ImageView) inviteNReferDialog.findViewById(R.id.ivClose);
        inviteNReferDialog.setCancelable(false);
        inviteNReferDialog.show();

        btnInviteNRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestContactPermission();
            }
        });

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Acme Assurance", shareBody);
                clipboard.setPrimaryClip(clip);
                customToast("Copied to clipboard", 500);
                inviteNReferDialog.dismiss();

            }
        });

        ivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inviteNReferDialog.dismiss();
                String productName = "Acme Assurance";

                try {
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, productName);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteNReferDialog.dismiss();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteNReferDialog.dismiss();
            }
        });
    }

    /**
     * When login data, user data or member details are missing, only the drawer avatar is
     * refreshed. Otherwise the toolbar shows the policy number, the card labels follow the family
     * name, and every SELF or MMBR member in turn writes the drawer name and age and stores its
     * name and date of birth, so the last matching member wins.
     */
    public void upDateSideMenuProfileData() {

        if (localStorage3.getLoginData() == null || localStorage3.getLoginData().getUserData() == null
                || localStorage3.getPolicyNumberData().getMemberDetails() == null) {
            updateProfileImage(navProfileImage, LocalStorage.getInstance(getContext()).getProfileUrl());
            return;
        }

        localStorage3.getLoginData().getUserData();
        memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();
        tvToolbarTitle.setText(localStorage3.getPolicyNumber());

        if (localStorage3.getFamilyName() != null) {

            boolean groupTravel = containsIgnoreCase(localStorage3.getFamilyName(),
                    "Travel");
            if (groupTravel) {

                btnHealthCard.setText(getString(R.string.travel_card_request));
                btnHealthCardUserGuide.setText(getString(R.string.travel_card_request));
                tvDownloadHealthCard.setText(R.string.ug_download_travel_card);


                //update button items list with request travel card title and save
                SliderButtonPagerAdapter.ButtonItem sliderItem = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                sliderItem.setTitle(getString(R.string.travel_card_request));
                sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, sliderItem);

            } else {

                btnHealthCard.setText(getString(R.string.health_card));
                btnHealthCardUserGuide.setText(getString(R.string.health_card));
                tvDownloadHealthCard.setText(R.string.ug_downloads);


                //update button items list with health card title and save
                SliderButtonPagerAdapter.ButtonItem sliderItem = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
                sliderItem.setTitle(getString(R.string.health_card));
                sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, sliderItem);
            }

        } else {

            btnHealthCard.setText(getString(R.string.health_card));
            btnHealthCardUserGuide.setText(getString(R.string.health_card));
            tvDownloadHealthCard.setText(R.string.ug_downloads);

            //update button items list with health card title and save
            SliderButtonPagerAdapter.ButtonItem sliderItem = buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds.CARD);
            sliderItem.setTitle(getString(R.string.health_card));
            sliderButtonItems.put(SliderButtonPagerAdapter.SliderButtonIds.CARD, sliderItem);
        }

        for (MemberDetail member : memberDetails) {
            if ("self".equalsIgnoreCase(member.getRelationship()) || "mmbr".equalsIgnoreCase(member.getRelationship())) {
                ad_name.setText(member.getName());
                localStorage3.setCustomerName(member.getName());
                ad_age_gender.setText(member.getAge() + ", " + member.getGender());
                localStorage3.setSelfMemberDOB(member.getDob());
            }
        }
        updateProfileImage(navProfileImage, LocalStorage.getInstance(getContext()).getProfileUrl());

    }

    /**
     * Only the first highlighter entry's type picks the card. "covid" shows it when has_contents
     * is 0, while "assistance" and "scgbs" need a non-zero value; a failing check leaves all card
     * visibility unchanged. An unknown type hides all three cards. The chosen pager becomes
     * sliderPager with sliderPageCount set to its last index, and a single entry hides its
     * indicator while still attaching it.
     */
    public void updateBanner(HomeModel homeModel) {
        if (homeModel.getHighlighterInfo() != null && homeModel.getHighlighterInfo().size() > 0) {
                if ((homeModel.getHighlighterInfo().get(0)).getType().equalsIgnoreCase("covid")) {
                    if ((homeModel.getHighlighterInfo().get(0)).getHas_contents()==0) {


                        cardCovidLayout.setVisibility(View.VISIBLE);
                        cardInduslndLayout.setVisibility(View.GONE);
                        card_scgbs_redirection.setVisibility(View.GONE);

                        CoronaKavachPagerAdapter adapter = new CoronaKavachPagerAdapter(homeModel.getHighlighterInfo(), this);
                        rvCardCovidRedirection.setCurrentItem(0);
                        rvCardCovidRedirection.setAdapter(adapter);
                        rvCardCovidRedirection.setVisibility(View.VISIBLE);
                        sliderPager = rvCardCovidRedirection;
                        sliderPageCount = adapter.getCount() - 1;
                        rvCardCovidRedirection.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int pos, float v, int i1) {
                                indicatorPosition = pos;
                            }

                            @Override
                            public void onPageSelected(int i) {


                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        if (homeModel.getHighlighterInfo().size() == 1) {
                            buttonViewPagerIndicator1.setVisibility(View.GONE);
                            buttonViewPagerIndicator1.setViewPager(rvCardCovidRedirection);
                        } else {
                            buttonViewPagerIndicator1.setVisibility(View.VISIBLE);
                            buttonViewPagerIndicator1.setViewPager(rvCardCovidRedirection);
                        }


                    }
                } else if ((homeModel.getHighlighterInfo().get(0)).getType().equalsIgnoreCase("assistance")) {
                    if ((homeModel.getHighlighterInfo().get(0)).getHas_contents()!=0) {
                        cardCovidLayout.setVisibility(View.GONE);
                        cardInduslndLayout.setVisibility(View.VISIBLE);
                        card_scgbs_redirection.setVisibility(View.GONE);

                        AssistancePagerAdapter adapter = new AssistancePagerAdapter(homeModel.getHighlighterInfo(), this);
                        rvCardInduslandRedirection.setCurrentItem(0);
                        rvCardInduslandRedirection.setAdapter(adapter);
                        sliderPager = rvCardInduslandRedirection;
                        sliderPageCount = adapter.getCount() - 1;
                        rvCardInduslandRedirection.setVisibility(View.VISIBLE);
                        if (homeModel.getHighlighterInfo().size() == 1) {
                            buttonViewPagerIndicator2.setVisibility(View.GONE);
                            buttonViewPagerIndicator2.setViewPager(rvCardInduslandRedirection);
                        } else {
                            buttonViewPagerIndicator2.setVisibility(View.VISIBLE);
                            buttonViewPagerIndicator2.setViewPager(rvCardInduslandRedirection);
                        }
                    }
                } else if ((homeModel.getHighlighterInfo().get(0)).getType().equalsIgnoreCase("scgbs")) {
                    if ((homeModel.getHighlighterInfo().get(0)).getHas_contents()!=0) {
                        cardCovidLayout.setVisibility(View.GONE);
                        cardInduslndLayout.setVisibility(View.GONE);
                        card_scgbs_redirection.setVisibility(View.VISIBLE);
                        ScgbsPagerAdapter adapter = new ScgbsPagerAdapter(homeModel.getHighlighterInfo(), this);
                        rvCardScgbsRedirection.setCurrentItem(0);
                        rvCardScgbsRedirection.setAdapter(adapter);
                        rvCardScgbsRedirection.setVisibility(View.VISIBLE);
                        sliderPager = rvCardScgbsRedirection;
                        sliderPageCount = adapter.getCount() - 1;
                        if (homeModel.getHighlighterInfo().size() == 1) {
                            buttonViewPagerIndicator3.setVisibility(View.GONE);
                            buttonViewPagerIndicator3.setViewPager(rvCardScgbsRedirection);
                        } else {
                            buttonViewPagerIndicator3.setVisibility(View.VISIBLE);
                            buttonViewPagerIndicator3.setViewPager(rvCardScgbsRedirection);
                        }
                    }
                } else {

                    cardCovidLayout.setVisibility(View.GONE);
                    cardInduslndLayout.setVisibility(View.GONE);
                    card_scgbs_redirection.setVisibility(View.GONE);
                }

        }
    }

    /**
     * Request 10101017 for the given policy's details, with the loader shown and the retry panel
     * hidden. A failure to build or send the request is only printed, leaving the loader up.
     */
    public void apiCallForLoginDetails(PolicyNumber selectedModel) {
            checkforMobile4G();
            if (rvRetry.getVisibility() == View.VISIBLE) {
                rvRetry.setVisibility(View.GONE);
            }
            showLoader();
            try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", getPayloadOfPolicyDetails(selectedModel), LoginPolicyDetails.class, this, 10101017);
            } catch (Exception e) {
            e.printStackTrace();
            }
            }

    /**
     * Layout the base fragment inflates and binds these views from.
     */
    @Override
        protected int getContentResource() {
            return R.layout.fragment_home;
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onListen(int key) {

        }
}
