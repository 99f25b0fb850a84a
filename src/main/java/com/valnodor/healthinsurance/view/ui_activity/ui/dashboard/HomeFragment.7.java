package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnNavigationDrawerItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdWalletListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerChildItem;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyProfileFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.BuyNewIntroductionFragment;
import java.util.List;
import java.util.Timer;

public class HomeFragment extends BaseFragment implements
        ResponseListenerWithDiff,
        NoInternetListener, OnHomeOptionItemClickListener, OnNavigationDrawerItemClickListener, View.OnClickListener,
        Listener, PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener, MyDownloadsListener, OpdWalletListener,
        ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener, AssistancePagerAdapter.AssistanceClickListener,
        ScgbsPagerAdapter.ScgbsClickListener {

    private String callNumber;
    Timer bannerTimer;
    ProfileImageReceiver profileImageReceiver;
    DownloadsBadgeReceiver downloadsReceiver;
    List<PolicyNumber> policyNumbers;
    String greeting;
    List<NavDrawerParentItem> navDrawerItems;
    private LocalStorage localStorage3;
    private List<MemberDetail> memberDetails;

    private String claimProcessTitle = "";
    private String[] tollFreeNumbers = new String[0];
    private String[] mailIds = new String[0];

    private boolean isRefreshing;

    @OnClick(R.id.btn_my_profile)
    protected void onMyProfileClick() {

        addOrReplaceFragment(MyProfileFragment.newInstance(localStorage3.getDisclaimerContent()),
                Constants.MY_PROFILE_FRAGMENT);
        closeNavigationDrawer();
    }

    @Override
    public void onNavigationDrawerItemClick(Object navItem) {

        try {
            if (navItem instanceof NavDrawerParentItem) {

                NavDrawerParentItem parentItem = (NavDrawerParentItem) navItem;
                claimProcessTitle = parentItem.getTitle();
                // EnumViewType.valueOf throws on an action string it doesn't know, and on null.
                // The catch below swallows that, so the drawer then stays open because
                // closeNavigationDrawer is skipped.
                landToViewTYPE(EnumViewType.valueOf(parentItem.getAction()), parentItem.getUrl());

            } else if (navItem instanceof NavDrawerChildItem) {

                NavDrawerChildItem childItem = (NavDrawerChildItem) navItem;
                claimProcessTitle = childItem.getChildTitle();

                // Fills only one list per click, and only while the stored one is still empty.
                // Once a list has been filled, later child items cannot replace it. A child that
                // has toll-free numbers never fills mail ids, even when toll-free numbers are
                // already stored.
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
        // getActivity() is null when the fragment is detached, and the drawer can't be opened
        // then. The action is still tracked either way.
        if (getActivity() != null)
            openNavigationDrawer();

    }

    @Override
    public void onParentClick(View view, int position) {

        // parentPosition is built but never read.
        String parentPosition = "parentPosition:" + position;
        try {

            // The position indexes navDrawerItems directly, so it must match the adapter's
            // ordering. An out-of-range position is caught below.
            NavDrawerParentItem parentItem = navDrawerItems.get(position);

            claimProcessTitle = parentItem.getTitle();

            // The match is on the displayed title, ignoring case. Renaming the drawer entry would
            // send it down the generic action path instead.
            if (claimProcessTitle.equalsIgnoreCase("Buy New Policy")) {

                memberDetails = localStorage3.getPolicyNumberData().getMemberDetails();

                greeting = null;
                // Uses the first member whose relationship is SELF or MMBR. For example, a first
                // name of "Asha" gives "Hi Asha,". With no such member the greeting is "Hello,". A
                // null member list throws and is caught below.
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

    @Override
    public void onPause() {
        super.onPause();
        // Both receivers are expected to be registered by the time the fragment pauses.
        // Unregistering a null receiver fails here.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(profileImageReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(downloadsReceiver);
        // bannerTimer must be non-null at pause. A cancelled Timer can't be scheduled again, so a
        // new one is needed on resume.
        bannerTimer.cancel();
    }

    @OnClick(R.id.et_call_nav_home)
    void onPhoneCallSupport() {
        MobileCore.trackAction("rhi:home", getBaseActionContextData("Nav:Call us", "rhi:home"));
        addOrReplaceFragment(FragmentContactUs.newInstance(), "FragmentContactUs");
    }

    @Override
    public void onPolicyNumberClickListener(int pos) {

        // selectedLog is built but never read.
        String selectedLog = ">>>" + policyNumbers.get(pos);

        // Policy numbers are compared as strings, ignoring case. Only the first match from the
        // login data is loaded. If nothing matches, nothing happens.
        String selected_polno = String.valueOf(policyNumbers.get(pos).getPolicyNum());

        List<PolicyNumber> list = localStorage3.getLoginData().getUserData().getPolicyNumber();
        for (PolicyNumber polno : list) {
            if (selected_polno.equalsIgnoreCase(String.valueOf(polno.getPolicyNum()))) {
                apiCallForLoginDetails(polno);
                break;
            }
        }
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshBtnClicked() {
        // This flag marks the reload as user-triggered before the reload for the current policy
        // starts.
        isRefreshing = true;
        apiCallForLoginDetails(localStorage3.getPolicyNumberData());
    }

    /**
     * Routes each permission result by request code. A grant returns early, except 5, which
     * returns with nothing to do. A denial breaks out of the switch to the shared handling at the
     * end. Code 5001 never reaches that handling, granted or not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 5:
                // grantResults[0] is read without a length check, so an empty result array for
                // this code throws. Only 5001 guards the length.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    break;
                }
            // callNumber must be set before the call permission is requested. It is dialled once
            // the permission is granted.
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
            // Same camera-or-gallery choice as code 4, under a second request code.
            case 9109:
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

            case 9110:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadRenewalNotice();
                    return;
                } else {
                    break;
                }
            case 5001:
                // This is the only case that checks the length before reading the first result.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContactsForInvite();
                }
                return;
            default:
                break;

        }
        // If the system will no longer show a rationale for the first permission, the user is sent
        // to settings. Otherwise only a toast is shown. With an empty permissions array the toast
        // path is taken.
        if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
            openSettings(getContext());
        } else {
            customToast(getString(R.string.permission_denied), true);
        }
    }
}
