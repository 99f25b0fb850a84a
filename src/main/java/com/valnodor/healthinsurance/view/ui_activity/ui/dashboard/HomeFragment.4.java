package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.google.gson.Gson;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.GenericFaqResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWallet;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdWalletResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuItem;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuModel;
import com.valnodor.healthinsurance.model.helper.app_model.notification.NotificationItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumberListOnRefresh;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter.ButtonItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter.SliderButtonIds;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener, OnHomeOptionItemClickListener, OnNavigationDrawerItemClickListener, View.OnClickListener, Listener, PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener, MyDownloadsListener, OpdWalletListener, ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener, AssistancePagerAdapter.AssistanceClickListener, ScgbsPagerAdapter.ScgbsClickListener{
    @BindView(R.id.tv_download_health_card)
    protected TextView tvDownloadHealthCard;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.notification_indicator)
    protected ImageView ivNotificationIndicator;
    @BindView(R.id.tv_version)
    protected TextView tvAppVersion;
    @BindView(R.id.ah_drawer_layout)
    protected DrawerLayout appDrawerLayout;
    @BindView(R.id.rebranding_gif)
    protected GifImageView rebranding_gif;
    @BindView(R.id.ihhn_linear_appointment)
    protected LinearLayout llAppointmentsCount;
    @BindView(R.id.ihhn_linear_notification)
    protected LinearLayout llHeaderNotification;
    @BindView(R.id.ihhn_linear_renewal)
    protected LinearLayout llHeaderRenewal;
    @BindView(R.id.ihhn_renewal_date)
    protected TextView tvRenewalDate;
    @BindView(R.id.btn_healthcard)
    protected Button btnHealthCard;
    @BindView(R.id.btn_healthcard_user_guide)
    protected AppCompatTextView btnHealthCardUserGuide;
    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;
    @BindView(R.id.ivClose)
    ImageButton ivClose;
    private LocalStorage localStorage3;
    private String extraText;
    private NotificationItem notificationItem;
    private MyDownloadsListener downloadsListener;
    private OpdWallet opdWallet;
    private boolean notificationPending = false, appointmentsEnabled = false, corporatePolicyExpired = false;
    private static int SLIDE_INTERVAL_MS = 3000;
    ViewPager sliderPager;
    Timer bannerTimer;
    Map<SliderButtonIds, ButtonItem> sliderButtonItems;
    private boolean firstLoad;
    private int sliderPageCount, indicatorPosition;
    private boolean homeVisible;



    // Advances the slider every SLIDE_INTERVAL_MS, wrapping back to the first page.
    private void startSliderTimer() {
        // The Handler binds to the thread that calls this method, so the Timer's background thread
        // only posts, and the pager is moved on that thread.
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                if (sliderPager != null) {
                    // When indicatorPosition has reached sliderPageCount, the pager jumps back to
                    // page 0 and the counter resets; otherwise it advances one page from the
                    // current item.
                    if (indicatorPosition == sliderPageCount) {
                        sliderPager.setCurrentItem(0, true);
                        indicatorPosition = 0;
                    } else {
                        sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
                    }
                }
            }
        };
        // The first slide happens one interval after scheduling and then every SLIDE_INTERVAL_MS,
        // so 3000 ms gives slides at 3 s, 6 s, 9 s and so on.
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(r);
            }
        }, SLIDE_INTERVAL_MS, SLIDE_INTERVAL_MS);
    }

    private void uploadCapturedPhoto(Bitmap bitmap) {
        // The name is "IMG_" followed by the current time in milliseconds, so two captures in the
        // same millisecond get the same name.
        String fileName = "IMG_" + Calendar.getInstance().getTimeInMillis();

        uploadProfilePic(bitmap, fileName);
    }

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
                    // Records that the GIF was dismissed, then hides it and shows the drawer
                    // layout in its place.
                    localStorage3.setIsGifShown(true);
                    rebranding_gif.setVisibility(View.GONE);
                    appDrawerLayout.setVisibility(View.VISIBLE);
                    ivClose.setVisibility(View.GONE);
                }
            });
        }

        downloadsListener = this;

        trackScreen("Home Screen");
        // The card label depends on the stored family name. A name containing "Travel" in any
        // letter case gets the travel card texts, and a null name gets the health card texts.
        if (btnHealthCard != null & btnHealthCardUserGuide != null && tvDownloadHealthCard != null)
            if (localStorage3.getFamilyName() != null)
                if (containsIgnoreCase(localStorage3.getFamilyName(), "Travel")) {
                    btnHealthCard.setText(getString(R.string.travel_card_request));
                    btnHealthCardUserGuide.setText(getString(R.string.travel_card_request));
                    tvDownloadHealthCard.setText(R.string.ug_download_travel_card);
                    // Replaces the CARD entry put above, so the slider shows the title chosen
                    // here.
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


        // Runs before the stored policy data is read below, so opdWallet comes from the policy the
        // notification picked.
        selectNotificationPolicy();
        if (LocalStorage.getInstance(getContext()).isNewNotification()) {
            ivNotificationIndicator.setVisibility(View.VISIBLE);
        }
        if (ibRefresh != null) {
            ibRefresh.setVisibility(View.VISIBLE);
        }


        if (localStorage3.getPolicyNumberData() != null) {
            opdWallet = localStorage3.getPolicyNumberData().getOpdWallet();
        }

        checkforMobile4G();
        HomeActivity homeActivity = ((HomeActivity) getActivity());

        if (homeActivity != null) {
            // Straight after login the policy list is fetched fresh; otherwise the same path as
            // the refresh button is used.
            if (((HomeActivity) getActivity()).getIsFromLogin())
                fetchPolicyNumbers();
            else
                onRefreshBtnClicked();
        }

        bindToolbarTitleClick();

        String strVersion = "Version: " + getAppVersion();
        tvAppVersion.setText(strVersion);

        getActivity().getWindow().getDecorView();
    }

    /**
     * The notification is passed as JSON under the "notification" key. With a null item the key is
     * absent and the arguments bundle is empty.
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

    private void bindToolbarTitleClick() {
        tvToolbarTitle.setOnClickListener(HomeFragment.this);
    }

    private void fetchGenericFaq() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildGenericFaqRequest(), GenericFaqResponse.class, this, 1356);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void fetchOpdWallet() {
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildOpdAccountJson(), OpdWalletResponse.class, this, 10101024);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void downloadRenewalNotice() {
        try {
            // The renewal notice is saved under the name "renewal_notice". Without permission it
            // uses its own permission request.
            if (checkPermissionForReadStorage())
                new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRenewalNoticeJson(), "renewal_notice", 1).callDownloader();
            else
                requestPermissionForReadStorageForRenewalNotice();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void fetchSideMenu() {
        // Posted rather than called directly, so the request starts only after the current
        // main-thread message has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each request passes its own request code, such as 10101015 here, which
                    // identifies which response reaches this fragment's listener callback.
                    NetworkUtils.getData(HomeFragment.this.getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildSideMenuJson(), SideMenuModel.class, HomeFragment.this, 10101015);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void updatePolicyNumbers(List<PolicyNumber> policyNumberList) {
        // Overwrites the policy list held in the stored login data, then reloads details for every
        // policy.
        localStorage3.getLoginData().getUserData().setPolicyNumber(policyNumberList);
        apiCallAllPolicyDetails(false, false);
    }

    private void fetchPolicyNumbers() {
        try {
            // requireActivity throws when the fragment is detached. The catch then only hides the
            // loader.
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildMappedPolicyJson(), PolicyNumberListOnRefresh.class, this, 1089665);
        } catch (Exception e1) {
            hideLoader();
        }
    }

    // Switches the stored policy to the one the opening notification refers to, if the user has it.
    private void selectNotificationPolicy() {
        try {
            // Nothing changes when the notification has no policy number.
            if (notificationItem != null && notificationItem.getPolicyNumber() != null) {
                String policyNumber = String.valueOf(notificationItem.getPolicyNumber());
                // The stored number is compared ignoring case, but each listed policy must match
                // exactly.
                if (!policyNumber.equalsIgnoreCase(localStorage3.getPolicyNumber())) {
                    for (PolicyNumber number : localStorage3.getLoginData().getUserData().getPolicyNumber()) {
                        // Only the first matching policy is applied. If none matches, the stored
                        // policy stays as it was and notificationPending stays false.
                        if (String.valueOf(number.getPolicyNum()).equals(policyNumber)) {
                            localStorage3.setPolicyNumber(policyNumber);
                            localStorage3.setPolicyNumberData(number);
                            localStorage3.setEnbModel(number.getEnb());
                            notificationPending = true;
                            return;
                        }
                    }
                } else {
                    // The notification already targets the current policy, so it is only marked
                    // pending.
                    notificationPending = true;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Decides which popup to show for the current policy. An "Inactive" OPD wallet shows the
     * wallet dialog and sets firstLoad false, which blocks the member login popup. A "Yes" wallet
     * fetches the wallet instead of checking for that popup.
     */
    private void checkOpdAndMemberPopup() {
        if (opdWallet != null) {
            if (opdWallet.getIs_opd().equalsIgnoreCase("Inactive")) {
                ((HomeActivity) requireActivity()).doNotShowOpdPopUp();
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
                    // The member login popup needs all of these: the stored popup flag is on,
                    // firstLoad is true, the home screen is visible, and this fragment is on top
                    // of fragmentContainer.
                    if (LocalStorage.getInstance(getContext()).getMemberLoginPopShow() && firstLoad &&
                            homeVisible &&
                            topFragment.getTag().equalsIgnoreCase(HomeFragment.class.getName())) {
                        for (PolicyNumber number : LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber()) {
                            if (number.getPolicyNum().toString().equalsIgnoreCase(
                                    LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString())) {
                                // Shown only when the user is not a member on the current policy,
                                // the corporate policy has not expired, and more than one member
                                // is listed.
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
            // With no OPD wallet data, the same member popup checks run. firstLoad keeps whatever
            // value it had before.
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
     * Shows the renewal header when the policy end date is within the window diff > -60 and diff
     * <= 60. A diff of 60 shows it and -60 does not; outside the window the notification header is
     * shown instead.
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
            // An empty end date returns 0 and leaves both headers unchanged, so the caller cannot
            // tell it apart from a diff of exactly 0.
            return 0;
        }
    }

    /**
     * Removes items from the list it is given, so the caller's list is changed too.
     */
    private void filterSideMenuItems(List<SideMenuItem> sideMenuItemList) {
        if (sideMenuItemList != null) {
            if (!appointmentsEnabled) {
                llAppointmentsCount.setVisibility(View.GONE);
                // Only the first "MA" item is removed, and the loop stops at the first match.
                for (int i = 0; i < sideMenuItemList.size(); i++) {
                    if (sideMenuItemList.get(i).getAction().equalsIgnoreCase("MA")) {
                        sideMenuItemList.remove(i);
                        break;
                    }
                }
            } else {
                llAppointmentsCount.setVisibility(View.VISIBLE);
            }
            // "ML" is removed for "GP" policies, for users who are members on the current policy,
            // and for policies with at most one member. Each loop removes at most one "ML" entry.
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

    private void downloadHealthCard() {
        try {
            // Needs storage permission first. Without it, the health card permission request is
            // made, which differs from the one the renewal notice uses.
            if (checkPermissionForReadStorage())
                new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildHealthCardJson(), "HealthCard", 1, true).callDownloader();
            else
                requestPermissionForReadStorage();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
