package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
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
import com.valnodor.healthinsurance.controller.utils.listener.SliderButtonOnClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.HomeOptionAvailibility;
import com.valnodor.healthinsurance.model.helper.app_model.RequestACallbackResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.side_menu.SideMenuItem;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberListResponse;
import com.valnodor.healthinsurance.model.helper.app_model.navigationdrawer.NavDrawerParentItem;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AssistancePagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CoronaKavachPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DrawerExpandableAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HomeOptionsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ScgbsPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SliderButtonPagerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CircularImageView2;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.SmoothScrollLinearLayoutManager;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.HealthCardFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.TravelCardFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.PolicyNumbersDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.TollFreeDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class HomeFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener,
        OnHomeOptionItemClickListener, OnNavigationDrawerItemClickListener, View.OnClickListener, Listener, PolicyNumberListener, SwipeRefreshLayout.OnRefreshListener, MyDownloadsListener, OpdWalletListener, ListenerWithData, CoronaKavachPagerAdapter.CoronaKavachClickListener, AssistancePagerAdapter.AssistanceClickListener, ScgbsPagerAdapter.ScgbsClickListener {
    /**
     * Request code passed to NetworkUtils.getData so the shared response callback can tell a
     * callback-request reply apart from other calls.
     */
    private static final int REQ_CALLBACK = 10101264;

    /**
     * Request code for the member-login list call; it must differ from every other code this
     * fragment hands to NetworkUtils.
     */
    private static final int GET_MEMBER_LOGIN_LIST = 1089666;

    @BindView(R.id.ad_menu_rv)
    protected RecyclerView appDrawerRv;

    @BindView(R.id.ihn_policy_count)
    protected TextView tvPolicyCount;

    @BindView(R.id.fh_home_rv)
    protected RecyclerView rvHomeOptions;

    @BindView(R.id.ihhn_profile_name)
    protected TextView tvHeaderProfileName;

    @BindView(R.id.ug_address)
    protected TextView tvUGProfileAddress;

    @BindView(R.id.ihhn_address)
    protected TextView tvHeaderProfileAddress;

    @BindView(R.id.fmp_profile_image)
    protected CircularImageView2 ivHeaderProfile;

    @BindView(R.id.button_viewpager_indicator)
    protected CircleIndicator buttonViewPagerIndicator;

    @BindView(R.id.vp_slider_button)
    protected AutoScrollViewPager vpSliderButton;

    @BindView(R.id.iv_item_3)
    protected ImageView ivItem3;

    @BindView(R.id.iv_item_2)
    protected ImageView ivItem2;

    @BindView(R.id.btn_my_details_user_guide)
    protected AppCompatTextView btnMyDetailsUserGuide;

    @BindView(R.id.btn_my_downloads_user_guide)
    protected AppCompatTextView btnMyDownloadsUserGuide;

    @BindView(R.id.btn_healthcard_user_guide)
    protected AppCompatTextView btnHealthCardUserGuide;

    @BindView(R.id.tv_download_health_card)
    protected TextView tvDownloadHealthCard;

    @BindView(R.id.tv_link_covid)
    protected TextView tvLinkCovid;

    private RecyclerView.Adapter drawerAdapter;
    private HomeOptionsAdapter homeOptionsAdapter;

    private String claimProcessTitle="";
    Map<SliderButtonPagerAdapter.SliderButtonIds, SliderButtonPagerAdapter.ButtonItem> sliderButtonItems;
    private PolicyNumbersDialog policyNumbersDialog;

    private Dialog infoDialog;

    private String savedText;

    List<PolicyNumber> policyNumbers;

    private LocalStorage localStorage3;

    /**
     * Builds the list of policies to offer for switching, leaving out the one currently selected
     * for the logged-in member. Any exception here, such as a stored policy number that
     * Long.parseLong cannot read or a null member name, is caught below and the dialog is simply
     * not shown.
     */
    private void showPolicyNumberDialog() {
        try {
            policyNumbersDialog = new PolicyNumbersDialog();
            policyNumbersDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            policyNumbersDialog.setListener(this);

            String memberCustId = "";
            String memberName = null;

            // Takes the first member whose relationship is MMBR or SELF as the logged-in person.
            // If none matches, memberCustId stays "" and memberName stays null.
            for (MemberDetail mDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                if ("MMBR".equalsIgnoreCase(mDetail.getRelationship()) || "SELF".equalsIgnoreCase(mDetail.getRelationship())) {
                    memberCustId = mDetail.getCustomerID();
                    memberName = mDetail.getName();
                    break;
                }
            }

            policyNumbers = new ArrayList<>();
            for (PolicyNumber policyNumber : localStorage3.getLoginData().getUserData().getPolicyNumber()) {

                // RP policies are matched on policy number alone: only the currently selected
                // number is skipped.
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
                    // Policies with neither RP type, a customer id nor member details are never
                    // added.
                    if (policyNumber.getMemberDetails() != null) {
                        if (policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber()) && policyNumber.getPolicyNum() == Long.parseLong(localStorage3.getPolicyNumber())
                                && policyNumber.getMemberDetails().get(0).getCustomerID().equals(memberCustId)) {
                        } else {
                            // The two checks below cover both outcomes of the same comparison, so
                            // a policy reaching this branch is always added once.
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
                // Iterates over a copy so that removing from policyNumbers inside the loop cannot
                // throw ConcurrentModificationException.
                for (PolicyNumber policyNumber : new ArrayList<>(policyNumbers)) {

                    if (localStorage3.getPolicyNumber().equalsIgnoreCase(String.valueOf(policyNumber.getPolicyNum())) && localStorage3.getPolicyNumberData().getProductName().equalsIgnoreCase(String.valueOf(policyNumber.getProductName()))) {
                        // If the current policy's getMemberDetails() is null, this loop throws and
                        // the outer catch skips the dialog.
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

            // The current number, product and member name go to the dialog separately from the
            // filtered list, so the dialog can show them even when the list is empty.
            policyNumbersDialog.setValues(localStorage3.getPolicyNumber(), localStorage3.getPolicyNumberData().getProductName(), memberName, policyNumbers);
            policyNumbersDialog.show(getChildFragmentManager(), "Policy Number Dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTollFreeDialog(String[] contents) {
        //show toll free dialog
        TollFreeDialog dialog = new TollFreeDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        dialog.setListener(this);
        dialog.setValues(contents);
        dialog.show(getChildFragmentManager(), "Tollfree Number Dialog");
    }

    private void showWebContent(String url) {

        addOrReplaceFragment(ShowWebcontent.newInstance(claimProcessTitle, url), Constants.SHOW_WEB_CONTENT);

    }

    /**
     * Fills the first-run user guide from the first three slider entries, then always rebuilds the
     * slider pager.
     */
    private void setupUserGuide() {
        if (!localStorage3.isUserGuideShown()) {
            int i = 0;
            // Guide slots follow the map's iteration order: entry 0 is the details button, 1 the
            // middle item and 2 the downloads item. Entries past the third are ignored, and a map
            // with fewer entries leaves the later slots unchanged.
            for (Map.Entry<SliderButtonPagerAdapter.SliderButtonIds, SliderButtonPagerAdapter.ButtonItem> set :
                    sliderButtonItems.entrySet()) {

                String title = set.getValue().getTitle();
                if (i == 0) {
                    btnMyDetailsUserGuide.setText(title);
                } else if (i == 1) {
                    // Icon and caption change only for known titles. Any other title still sets
                    // the button text but keeps the layout's default icon.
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


        // prepareListForAdapter splits the button map into pages, so the indicator shows one dot
        // per page rather than per button.
        List<List<SliderButtonPagerAdapter.ButtonItem>> buttonItemsPages = SliderButtonPagerAdapter.prepareListForAdapter(sliderButtonItems);
        SliderButtonPagerAdapter adapter = new SliderButtonPagerAdapter(buttonItemsPages, new SliderButtonOnClickListener() {
            @Override
            public void onClicked(SliderButtonPagerAdapter.SliderButtonIds itemId) {
                handleSliderButtonClick(itemId);
            }
        });
        // The pager auto-advances every 5000 ms, and with cycling on it wraps from the last page
        // back to the first.
        vpSliderButton.setInterval(5000);
        vpSliderButton.setCycle(true);
        // Clears any earlier adapter first so the pager and indicator rebind to the new pages when
        // this runs again, for example after a refresh.
        if (vpSliderButton.getAdapter() != null) {
            vpSliderButton.setAdapter(null);
        }
        vpSliderButton.setAdapter(adapter);
        buttonViewPagerIndicator.setVisibility(View.VISIBLE);
        buttonViewPagerIndicator.setViewPager(vpSliderButton);
    }

    /**
     * With no connection, only a toast is shown and no loader appears. If building or sending the
     * request throws, the loader is hidden and a generic error toast replaces the reply.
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
     * For an invalid user, the claims-tab flag and the home model are not stored, but the option
     * list is still built from mData.
     */
    private void setupHomeOptions(HomeModel mData, List<HomeOptionAvailibility> finalListForAdapter) {
        if(mData.isInvalidUser() == false){
            localStorage3.setClaimsTabAvailabily(mData.getItems().getIsTpa());
            setHomeModel(mData);

        }
        homeOptionsAdapter = new HomeOptionsAdapter(getContext(), this, mData, finalListForAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off so the list scrolls together with the enclosing home layout
        // instead of on its own.
        rvHomeOptions.setNestedScrollingEnabled(false);
        rvHomeOptions.setLayoutManager(manager);
        rvHomeOptions.setAdapter(homeOptionsAdapter);

    }

    List<NavDrawerParentItem> navDrawerItems;

    /**
     * The adapter is always created and kept in drawerAdapter. It is attached only when the drawer
     * list view is bound.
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
     * On failure the loader is hidden without a message. On success the reply arrives through this
     * fragment's response callback under GET_MEMBER_LOGIN_LIST.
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


    private void updateProfileHeader() {
        try {
            // Every SELF or MMBR member overwrites the header name, so the last match in the list
            // is the one shown.
            if (localStorage3.getLoginData() != null && localStorage3.getPolicyNumberData() != null && localStorage3.getPolicyNumberData().getMemberDetails() != null) {
                for (MemberDetail mDetail : localStorage3.getPolicyNumberData().getMemberDetails()) {
                    if ("self".equalsIgnoreCase(mDetail.getRelationship()) || "mmbr".equalsIgnoreCase(mDetail.getRelationship())) {
                        // Header reads as "name, age gender", e.g. "Asha, 34 F".
                        String profileExtraStr = mDetail.getAge() + " " + mDetail.getGender();
                        tvHeaderProfileName.setText(mDetail.getName() + ", " + profileExtraStr);
                    }
                }


            }

            if (localStorage3.getPolicyNumberData() != null) {
                String address = localStorage3.getPolicyNumberData().getAddress();
                // An empty or null address hides both the header address and the user-guide
                // address.
                if (TextUtils.isEmpty(address)) {
                    tvHeaderProfileAddress.setVisibility(View.GONE);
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
                    tvHeaderProfileAddress.setText(address);
                }

                // The count is the size of the login's full policy list, not the filtered list
                // used by the switch dialog.
                if (localStorage3.getLoginData().getUserData() != null) {

                    String policyCount = localStorage3.getLoginData().getUserData().getPolicyNumber().size() + "";

                    tvPolicyCount.setText(policyCount);
                }
                // Caching is disabled so a changed profile photo at the same URL is fetched again
                // rather than served from memory. A failed load shows the default profile icon.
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
     * Opens the travel card when the family name contains "Travel" in any case, and the health
     * card otherwise, including when no family name is stored.
     */
    private void showHealthCard() {
        PolicyNumber mPolicyData = localStorage3.getPolicyNumberData();

        // Passes a copy of the member list, so changes made by the card screen do not reach the
        // stored policy data.
        List<MemberDetail> mDetails = new ArrayList<>(mPolicyData.getMemberDetails());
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
     * Case-insensitive substring test using the default locale. Both arguments must be non-null,
     * which is why the caller checks the family name first.
     */
    public static boolean containsIgnoreCase(String strFirst, String strSecond) {
        if (strFirst.toLowerCase().contains(strSecond.toLowerCase()))
            return true;
        return false;
    }

    /**
     * Asks whether to switch to member login. The dialog cannot be dismissed by back or outside
     * touch, so only the two buttons close it.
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

        // This only recolors the box to match its state. setChecked with the value the box already
        // has does not fire this listener again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                // Stores the inverse of "do not show", so a ticked box saves false and suppresses
                // the popup next time.
                localStorage3.setMemberLoginPopShow(!checkBox.isChecked());
                infoDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the same preference as "Not now", then closes the dialog before starting
                // the member-list request.
                localStorage3.setMemberLoginPopShow(!checkBox.isChecked());
                infoDialog.dismiss();
                apiCallForMemberLogin();
            }
        });

    }


}
