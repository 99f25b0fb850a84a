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
        @Override
        public void onReceive(Context context, Intent intent) {
            // Snapshot of the drawer list; if it has not been built yet the broadcast is ignored
            // and nothing is refreshed.
            List<NavDrawerParentItem> items = HomeFragment.this.navDrawerItems;
            if (items != null) {
                // Position must stay in step with the list order, because the adapter is notified
                // by index rather than by item.
                int position = 0;
                for (NavDrawerParentItem item : items) {
                    // Only the first entry whose action matches MD ignoring case is refreshed; any
                    // later duplicate keeps its old badge until the whole list is redrawn.
                    if (item.getAction().equalsIgnoreCase(EnumViewType.MD.toString())) {
                        // A single-item change avoids rebinding the whole drawer just to update
                        // one badge.
                        HomeFragment.this.drawerAdapter.notifyItemChanged(position);
                        return;
                    }
                    position++;
                }
            }
        }
    }

    /**
     * Reloads both profile image views from the URL held in local storage, so the drawer and the
     * header always show the same picture after a profile change.
     */
    private class ProfileImageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            HomeFragment fragment = HomeFragment.this;
            // The URL is read fresh from local storage on every broadcast instead of being kept in
            // a field, so the most recently saved value is used.
            fragment.updateProfileImage(fragment.navProfileImage,
                    LocalStorage.getInstance(fragment.getContext()).getProfileUrl());
            fragment.updateProfileImage(fragment.ivHeaderProfile,
                    LocalStorage.getInstance(fragment.getContext()).getProfileUrl());
        }
    }

    private String claimProcessTitle = "";
    List<NavDrawerParentItem> navDrawerItems;
    private RecyclerView.Adapter drawerAdapter;
    private boolean floatExpanded = false;
    /**
     * Starts as empty arrays rather than null, so code reading them before the home data arrives
     * sees zero entries instead of failing.
     */
    private String[] tollFreeNumbers = new String[0], mailIds = new String[0];
    private boolean notificationPending = false, appointmentsEnabled = false;
    /**
     * Action string used to announce that the home call has finished; senders and receivers must
     * use this exact value.
     */
    public static final String HOME_CALL_COMPLETE_BROADCAST = "HOME_CALL_COMPLETE";
    String greeting;
    private NotificationItem notificationItem;  //To hold single notification item
    private boolean corporatePolicyExpired = false;
    protected String shareBody;
    private boolean isPolicyExpiredFlag = false;
    private String contactSearch = "";
    List<PolicyNumber> policyNumbers;
    Timer bannerTimer;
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
     * A TreeMap keeps the slider buttons in the enum's declaration order whatever order they are
     * added in, and adding an id that is already present replaces its button.
     */
    Map<SliderButtonPagerAdapter.SliderButtonIds, SliderButtonPagerAdapter.ButtonItem> sliderButtons;
    private boolean firstLoad;
    private int currentPage;
    private int pageCount;
    private List<FaqOptionsList> faqOptions;
    private boolean dataLoaded;
    private boolean firstVisit;

    private Dialog infoDialog;
    private HomeModel homeModel;
    protected List<ContactsInfo> contactsInfoList;
    private LocalStorage localStorage3;
    /**
     * Three seconds between automatic slides of the banner pager.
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
    protected LinearLayout llNetworkLocatorButtonUSerGuidance;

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
     * Flags start in the first-visit, nothing-loaded state so the first display triggers a full
     * load. The list created on the first line is never stored and is thrown away.
     */
    public HomeFragment() {
        new ArrayList<>();
        sliderButtons = new TreeMap<>();
        firstLoad = true;
        currentPage = 0;
        pageCount = 0;
        faqOptions = null;
        dataLoaded = false;
        firstVisit = true;
    }

    private void downloadTravelCard() {
        try {
            // The card is written to storage, so the download only starts once the read-storage
            // permission is held; otherwise the permission is requested and the user has to ask
            // for the card again.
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
     * Maps each slider id to its label, icon and trailing number. Ids without their own case fall
     * back to the My Details button built on the first line, so the method never returns null.
     */
    private SliderButtonPagerAdapter.ButtonItem buildSliderButtonItem(SliderButtonPagerAdapter.SliderButtonIds id) {

        // Default used by the default branch; it is the same as the MY_DETAILS case.
        SliderButtonPagerAdapter.ButtonItem item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.my_details), R.drawable.ic_my_details_rebranding, SliderButtonPagerAdapter.SliderButtonIds.MY_DETAILS, 0);
        switch (id) {
            case MY_DETAILS:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.my_details), R.drawable.ic_my_details_rebranding, SliderButtonPagerAdapter.SliderButtonIds.MY_DETAILS, 0);
                break;
            case CARD:
                item = new SliderButtonPagerAdapter.ButtonItem(getString(R.string.health_card), R.drawable.ic_health_card_rebranding, SliderButtonPagerAdapter.SliderButtonIds.CARD, 2);
                break;
            case VACCINATE_ME:
                // VACCINATE_ME and COVID_AWARENESS share the trailing value 1, so that value is
                // not unique across buttons.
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
     * Request body with action "genericfaq" and an empty input object. If a put fails the error is
     * only printed and a partly filled object is still returned.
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
     * Builds the invite list from the device contacts, sorted by display name, then opens the
     * selection screen and closes the invite dialog.
     */
    private void loadContactsForInvite() {


        // A new list on each call, so contacts from an earlier invite are never carried over.
        contactsInfoList = new ArrayList<>();

        showLoader();
        // The cursor is used without a null check, so this relies on the contacts provider
        // returning a cursor.
        Cursor phones = requireActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (phones.getCount() > 0) {
            while (phones.moveToNext()) {
                // Contacts whose phone number flag is zero are skipped, so only entries that can
                // receive a message reach the list.
                if (Integer.parseInt(phones.getString(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    ContactsInfo info = new ContactsInfo();

                    String id = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    info.setContactId(id);
                    info.setDisplayName(name);

                    // One query per contact; with many contacts this loop does a lot of provider
                    // work before the screen opens.
                    Cursor phoneNumber = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    // Only the first number of a contact is taken. If the query finds no row the
                    // contact is still added, with no phone number set.
                    if (phoneNumber.moveToNext()) {
                        String number = phoneNumber.getString(phoneNumber.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        info.setPhoneNumber(number);
                    }
                    // Each inner cursor is closed inside the loop so cursors do not pile up while
                    // the contact list is walked.
                    phoneNumber.close();
                    // Every contact starts unselected; the selection screen is where the user
                    // picks them.
                    info.setSelected(false);
                    contactsInfoList.add(info);
                }
            }
        }
        phones.close();

        // The same list instance is handed to the selection fragment, so changes made there are
        // seen through contactsInfoList.
        addOrReplaceFragment(ContactListSelectionFragment.newInstance(contactsInfoList), Constants.CONTACT_LIST_SELECTION_FRAGMENT);
        inviteNReferDialog.dismiss();
        hideLoader();
    }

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
        // The appointment and booklet flags are set to an empty string rather than "NO", so a
        // check that compares only with "YES" treats them as off.
        items.setIsBeneficiaryAppointment("");
        items.setIsPaidPlan("NO");
        items.setIsBookletBrochure("");
        model.setItems(items);
        return model;
    }
}
