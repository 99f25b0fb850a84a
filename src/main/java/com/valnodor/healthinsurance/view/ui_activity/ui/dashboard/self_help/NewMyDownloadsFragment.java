/*
 * Shows the document downloads screen of a logged-in user's profile: a two-column grid of download
 * cards chosen from the current policy and home configuration, an optional customer support grid,
 * and a policy number header that opens a switcher dialog. init reads the Amex and health checkup
 * flags from the stored home configuration and defers initView, which fills the header and both
 * grids. onHomeConfigAvailable recomputes those flags from a new configuration and rebuilds the
 * grids. Card taps reach onRvItemClick and support taps reach landToViewTYPE, and both track an
 * analytics action before opening the matching screen. A policy chosen in the dialog is handed to
 * the home fragment for reloading, while FAQ responses and network errors arrive through the
 * response callbacks.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomePolicyDetailsApiCompleteListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.PolicyNumberListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.customer_service.PopularServiceItem;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.FaqOptionsList;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.GenericFaqResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.CommonCard;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CsForLoggedInUserAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HomeDownloadsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.MapMyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.eclaim.EClaimsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.ExistingAppointmentNewFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.PolicyNumbersDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.BranchLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.CustomerService2Fragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator.HospitalLocatorFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.generic_faqs.GenericFaqMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as click listener for both grids' adapters, as listener for the policy dialog and as
 * receiver of home configuration updates, so all navigation from this screen passes through its
 * callbacks.
 */
public class NewMyDownloadsFragment extends BaseFragment implements OnGenericRvItemClickListenerWithTag, PolicyNumberListener, ViewType, OnHomePolicyDetailsApiCompleteListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.moreHelpRV)
    RecyclerView moreHelpRV;

    @BindView(R.id.fcs_main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.fbhc_heath_checkup_rv)
    protected RecyclerView rvSelfDownloads;

    @BindView(R.id.fmp_policy_number)
    protected TextView tvPolicyNumber;

    /**
     * Storage handle assigned at the end of init; initView, the dialog builder and the policy
     * click handler all read it, so they depend on init having finished.
     */
    private LocalStorage localStorage20 = null;
    /**
     * When true, the card grid shows only the Amex set and the whole support section is hidden.
     */
    private  boolean amexAvailable;
    /**
     * Filtered list shown by the most recently opened policy dialog; the position given to
     * onPolicyNumberClickListener indexes into it, so it stays null until the dialog has been
     * opened once.
     */
    private List<PolicyNumber> policyNumberList;

    /**
     * Items of the last successful FAQ response, passed on to the FAQ screen.
     */
    private List<FaqOptionsList> faqOptions = null;
    private PolicyNumbersDialog policyNumbersDialog;

    private boolean policyNumberChanged = false;
    /**
     * Adds the PPHC Reports card, both in the Amex set and in the family branch that is neither
     * Travel nor Secure.
     */
    private boolean healthCheckupAvailable;


    private void showMapMyPolicy(){
        addOrReplaceFragment(MapMyPolicyFragment.newInstance(), Constants.MAP_MY_POLICY_FRAGMENT);
    }

    /**
     * Builds the download cards in display order and binds them to a two-column grid. Each card is
     * a name, icon and action triple, and the action string is what onRvItemClick switches on, so
     * the two must match exactly. Any exception while reading storage is printed and leaves the
     * grid as it was.
     */
    private void setupDownloadCards(){
        try {
            // RP and MP policy types pick the family branch below; missing policy data or policy
            // type falls to the non-family branch.
            boolean isHCFamily = LocalStorage.getInstance(getContext()).getPolicyNumberData() != null && ("RP".equals(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType()) || "MP".equals(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType()));
            // LinkedList keeps insertion order, which becomes the order of the cards in the grid.
            LinkedList<CommonCard> items = new LinkedList<>();

            CommonCard downloadPolicy = new CommonCard();
            downloadPolicy.setName("Download Policy");
            downloadPolicy.setIcon(R.drawable.ic_download_reports_rebranding);
            downloadPolicy.setAction("DOWNLOAD_POLICY");

            CommonCard forms = new CommonCard();
            forms.setName("Forms");
            forms.setIcon(R.drawable.ic_form_rebranding);
            forms.setAction("FORMS");

            CommonCard healthCard = new CommonCard();
            healthCard.setName("Health Card");
            healthCard.setIcon(R.drawable.ic_health_card);
            healthCard.setAction("HEALTH_CARD");

            CommonCard benefitBooklet = new CommonCard();
            benefitBooklet.setName("Benefit Booklet");
            benefitBooklet.setIcon(R.drawable.ic_benefit_booklet);
            benefitBooklet.setAction("BENIFIT_BOOKLET");

            CommonCard opdCard = new CommonCard();
            opdCard.setName("OPD Card");
            opdCard.setIcon(R.drawable.ic_opd_card);
            opdCard.setAction("OPD_CARD");


            CommonCard downloadForms = new CommonCard();
            downloadForms.setName("Download\nForms");
            downloadForms.setIcon(R.drawable.ic_download_forms);
            downloadForms.setAction("DOWNLOAD_FORMS");

            CommonCard downloadPolicyTC = new CommonCard();
            downloadPolicyTC.setName("Download policy\nT&C");
            downloadPolicyTC.setIcon(R.drawable.ic_download_reports_rebranding);
            downloadPolicyTC.setAction("DOWNLOAD_POLICY_TC");

            CommonCard policy80D = new CommonCard();
            policy80D.setName("80-D Certificate Soft Copy");
            policy80D.setIcon(R.drawable.ic_80_d_certificate);
            policy80D.setAction("80_D_CERTIFICATE");

            CommonCard policyCert = new CommonCard();
            policyCert.setName("Policy Certificate Soft Copy");
            policyCert.setIcon(R.drawable.ic_download_reports_rebranding);
            policyCert.setAction("POLICY_CERTIFICATE");

            CommonCard hcForm = new CommonCard();
            hcForm.setName("PPHC Reports");
            hcForm.setIcon(R.drawable.ic_form_rebranding);
            hcForm.setAction("PPHC_REPORTS");



            // Amex set: T&C and 80-D, plus PPHC Reports and Policy Certificate when health checkup
            // is on, giving either two or four cards; Forms is not added in this branch.
            if(amexAvailable){
                items.add(downloadPolicyTC);
                items.add(policy80D);
                if(healthCheckupAvailable){
                    items.add(hcForm);
                    items.add(policyCert);
                }
            }else{
                // Example: an RP policy whose family name lacks Travel and whose product name
                // lacks Secure, not expired, with health checkup on, gets T&C, Benefit Booklet,
                // 80-D, PPHC Reports, Policy Certificate and Forms, which is six cards in three
                // rows.
                if(isHCFamily){
                    items.add(downloadPolicyTC);

                    // Travel is tested on the family name before Secure is tested on the product
                    // name, so a policy that passes both tests takes the Travel branch and gets
                    // only the certificate.
                    if(HomeFragment.containsIgnoreCase(LocalStorage.getInstance(getContext()).getFamilyName(), "Travel")){
                        items.add(policyCert);
                    }else if(HomeFragment.containsIgnoreCase(LocalStorage.getInstance(getContext()).getPolicyNumberData().getProductName(), "Secure")){
                        items.add(benefitBooklet);
                        items.add(policyCert);
                    }else {
                        items.add(benefitBooklet);
                        // The 80-D card is offered only while the stored policy is not expired;
                        // this reads localStorage20, which init has assigned before the posted
                        // initView runs.
                        if(!localStorage20.IsPolicyExpired()){
                            items.add(policy80D);
                        }
                        if(healthCheckupAvailable){
                            items.add(hcForm);
                        }

                        items.add(policyCert);

                    }
                }

                // Forms ends every non-Amex list, so a policy outside the family types sees only
                // this single card.
                items.add(forms);
            }

            HomeDownloadsAdapter selfDownloadsAdapter = new HomeDownloadsAdapter(items, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rvSelfDownloads.setLayoutManager(gridLayoutManager);
            rvSelfDownloads.setItemAnimator(new DefaultItemAnimator());
            rvSelfDownloads.setHasFixedSize(true);
            rvSelfDownloads.setAdapter(selfDownloadsAdapter);
            rvSelfDownloads.invalidate();

        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Amex users get no support section because the whole main layout is hidden. Otherwise one
     * customer support tile is shown, and its NMHCS action matches the NMHCS case in
     * landToViewTYPE, which opens customer service.
     */
    private void setupMoreHelpSection(){
        if(amexAvailable){
            mainLayout.setVisibility(View.GONE);
        }else{
            mainLayout.setVisibility(View.VISIBLE);
            List<PopularServiceItem> items = new ArrayList<>();
            PopularServiceItem customerSupport = new PopularServiceItem();
            customerSupport.setName(getString(R.string.customer_support));
            customerSupport.setAction(EnumViewType.NMHCS.toString());
            items.add(customerSupport);

            CsForLoggedInUserAdapter policyListAdapter = new CsForLoggedInUserAdapter(false, items, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            moreHelpRV.setLayoutManager(gridLayoutManager);
            moreHelpRV.setItemAnimator(new DefaultItemAnimator());
            moreHelpRV.setHasFixedSize(true);
            moreHelpRV.setAdapter(policyListAdapter);
            moreHelpRV.invalidate();
        }
    }

    /**
     * Runs once after init through the posted runnable and again on each home configuration
     * update. It builds new adapters each time rather than updating the old ones, and because
     * trackScreen is inside, every configuration update logs the screen again.
     */
    private void initView(){
        trackScreen("Downloads Screen");
        tvToolbarTitle.setText(getString(R.string.my_documents));
        setTvPolicyNumberText();

        setupDownloadCards();
        setupMoreHelpSection();
    }

    @OnClick(R.id.backBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_new_mydownloads;
    }

    /**
     * Tracks the page state on entry, then computes the Amex and health checkup flags from the
     * stored home model so that they are set before the deferred initView reads them.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        MobileCore.trackState("rhi:profile:downloads", getBaseStateContextData("rhi:profile:downloads", "profile", "rhi:profile:downloads", "rhi:profile:downloads", "rhi:home"));
        amexAvailable = HomeOptionsUiModelMapper.isAmexAvailable(LocalStorage.getInstance(requireContext()).getHomeModel());
        healthCheckupAvailable = HomeOptionsUiModelMapper.isHealthCheckupAvailable(LocalStorage.getInstance(requireContext()).getHomeModel(), requireContext());
        // Posting defers initView until after init returns, so localStorage20, assigned below, is
        // already available to setTvPolicyNumberText and setupDownloadCards when they run.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        localStorage20 = LocalStorage.getInstance(getContext());
    }

    public boolean isPolicyNumberChanged() {
        return policyNumberChanged;
    }

    /**
     * Handles support tiles by view type. Each known case builds analytics context naming the tile
     * and opens its screen, passing profile as the source where the target accepts one.
     * trackAction runs after the switch for every type, so an unmatched type still sends the
     * action with an empty context map.
     */
    @Override
    public void landToViewTYPE(EnumViewType viewType, String action_id) {
        HashMap<String, String> contextData = new HashMap<>();
        switch (viewType) {
            case NL:
                contextData = getBaseActionContextData("support:Network Locator", "rhi:profile:downloads");
                addOrReplaceFragment(HospitalLocatorFragment.newInstance("profile"), Constants.HOSPITAL_LOCATOR_FRAGMENT);
                break;

            case UD:
                contextData = getBaseActionContextData("support:Update Details", "rhi:profile:downloads");
                addOrReplaceFragment(SelfUpdateDetailsFragment.newInstance("profile"), Constants.SELF_UPDATE_DETAILS_FRAGMENT);
                break;

            case TYC:
                contextData = getBaseActionContextData("support:Track your claims", "rhi:profile:downloads");
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "tyc", "profile"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                break;

            case TR:
                contextData = getBaseActionContextData("support:Track request", "rhi:profile:downloads");
                addOrReplaceFragment(MyRequestFragment.newInstance("profile"), Constants.MY_REQUEST_FRAGMENT);
                break;

            case BL:
                contextData = getBaseActionContextData("support:Branch Locator", "rhi:profile:downloads");
                addOrReplaceFragment(BranchLocatorFragment.newInstance(), Constants.BRANCH_LOCATOR_FRAGMENT);
                break;

            case NMHCS:
                contextData = getBaseActionContextData("support:customer service", "rhi:profile:downloads");
                addOrReplaceFragment(CustomerService2Fragment.newInstance("profile"), Constants.CUSTOMER_SERVICE_VISITOR_FRAGMENT);
                break;

            case FORM:
                contextData = getBaseActionContextData("support:Forms", "rhi:profile:downloads");
                addOrReplaceFragment(SelfDownloadsFragment.newInstance("self_forms"), Constants.SELF_DOWNLOADS_FRAGMENT);
                break;
        }
        MobileCore.trackAction("rhi:profile:downloads", contextData);
    }

    /**
     * Dialog callback that opens the Map My Policy screen.
     */
    @Override
    public void listen() {
        showMapMyPolicy();
    }

    @Override
    public void onHomeConfigAvailable(HomeModel homeModel) {
        // Rebuilds both grids when home configuration arrives, with the Amex and health checkup
        // flags read from the new configuration.
        amexAvailable = HomeOptionsUiModelMapper.isAmexAvailable(homeModel);
        healthCheckupAvailable = HomeOptionsUiModelMapper.isHealthCheckupAvailable(homeModel, requireContext());
        initView();
    }

    /**
     * Maps the tapped dialog row back to the user's policy entry in login data by comparing policy
     * numbers as strings, ignoring case. It then asks the home fragment registered under
     * HOME_FRAGMENT to reload login details for that entry. Only the first match is used, and
     * nothing happens when there is no match or no home fragment.
     */
    @Override
    public void onPolicyNumberClickListener(int pos) {
        String log = ">>>" + String.valueOf(policyNumberList.get(pos));
        String pos_pn = String.valueOf(policyNumberList.get(pos).getPolicyNum());
        for (PolicyNumber policyNum : localStorage20.getLoginData().getUserData().getPolicyNumber()) {
            if (pos_pn.equalsIgnoreCase(String.valueOf(policyNum.getPolicyNum()))) {
                HomeFragment homeFragment = (HomeFragment) getFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT);
                if (homeFragment != null) {
                    homeFragment.apiCallForLoginDetails(policyNum);

                }
                break;
            }
        }
    }

    /**
     * Builds and shows the policy switcher. The current policy's primary member supplies
     * customerId and memberName, which decide which entries count as the policy already shown. Any
     * exception, for example from Long.parseLong on a non-numeric stored policy number, is printed
     * and no dialog appears.
     */
    @OnClick(R.id.fmp_policy_number_sec_layout)
    protected void onPolicyNumberSecClick() {
        try {
            policyNumbersDialog = new PolicyNumbersDialog();
            policyNumbersDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
            policyNumbersDialog.setListener(this);
            String customerId = "";
            String memberName = null;
            // Only the first member with relationship MMBR or SELF counts; if none exists,
            // customerId stays empty and memberName stays null.
            for (MemberDetail memberDetail : localStorage20.getPolicyNumberData().getMemberDetails()) {
                if ("MMBR".equalsIgnoreCase(memberDetail.getRelationship()) || "SELF".equalsIgnoreCase(memberDetail.getRelationship())) {
                    customerId = memberDetail.getCustomerID();
                    memberName = memberDetail.getName();
                    break;
                }
            }

            // Collect the user's other policies, leaving out the one currently shown
            policyNumberList = new ArrayList<>();
            for (PolicyNumber policyNumber : localStorage20.getLoginData().getUserData().getPolicyNumber()) {
                // RP entries are compared by policy number alone: with 1001 current, entry 1001 is
                // dropped and 2002 kept.
                if (policyNumber.getPolicyType().equalsIgnoreCase("RP")) {
                    if (policyNumber.getPolicyNum() != Long.parseLong(localStorage20.getPolicyNumber())) {
                        policyNumberList.add(policyNumber);
                    }
                    continue;
                }

                if (null != policyNumber.getCustomerId()) {
                    // This reduces to dropping an entry only when its number is the current one
                    // and its customer ID equals the primary member's. With current policy 1001
                    // and primary customer C1, entry 1001/C2 is kept, 1001/C1 dropped, and any
                    // other number kept.
                    if (!(policyNumber.getPolicyNum() == Long.parseLong(localStorage20.getPolicyNumber()) &&
                            (policyNumber.getPolicyNum() != Long.parseLong(localStorage20.getPolicyNumber())
                                    || policyNumber.getCustomerId().equals(customerId)))) {
                        policyNumberList.add(policyNumber);
                    }
                    continue;
                } else {
                    if (null != policyNumber.getMemberDetails()) {
                        // Same rule, using the customer ID of the first member in the entry's
                        // details; entries with neither a customer ID nor member details are never
                        // added.
                        if (!(policyNumber.getPolicyNum() == Long.parseLong(localStorage20.getPolicyNumber()) &&
                                (policyNumber.getPolicyNum() != Long.parseLong(localStorage20.getPolicyNumber())
                                        || (policyNumber.getPolicyNum() == Long.parseLong(localStorage20.getPolicyNumber()) && policyNumber.getMemberDetails().get(0).getCustomerID().equals(customerId))))) {
                            policyNumberList.add(policyNumber);
                        }
                        continue;
                    }
                }
            }
            // When exactly one entry remains and it has the current number and product, and one of
            // its primary members has the current member's name, the list is emptied so the dialog
            // offers nothing to switch to.
            if (policyNumberList.size() == 1 && localStorage20.getPolicyNumber().equalsIgnoreCase(String.valueOf(policyNumberList.get(0).getPolicyNum()))
                    && localStorage20.getPolicyNumberData().getProductName().equalsIgnoreCase(policyNumberList.get(0).getProductName())
                    && null != policyNumberList.get(0).getMemberDetails()) {
                for (MemberDetail memberDetail : policyNumberList.get(0).getMemberDetails()) {
                    if (("MMBR".equalsIgnoreCase(memberDetail.getRelationship()) || "SELF".equalsIgnoreCase(memberDetail.getRelationship())) && memberName.equalsIgnoreCase(memberDetail.getName())) {
                        policyNumberList.clear();
                    }
                }
            }
            if (null != policyNumberList) {
                // General form of the check above for lists of any size: removes each entry whose
                // number and product match the current ones and whose primary member has the
                // current member's name. It removes through the iterator so that the list can
                // change during the loop.
                for (Iterator<PolicyNumber> iterator = policyNumberList.iterator(); iterator.hasNext(); ) {
                    PolicyNumber policyNumber = iterator.next();
                    if (localStorage20.getPolicyNumber().equalsIgnoreCase(String.valueOf(policyNumber.getPolicyNum()))
                            && localStorage20.getPolicyNumberData().getProductName().equalsIgnoreCase(String.valueOf(policyNumber.getProductName()))
                            && null != policyNumber.getMemberDetails()) {
                        // Entries without member details are skipped here, as above.
                        for (MemberDetail memberDetail1 : policyNumber.getMemberDetails()) {
                            if (("MMBR".equalsIgnoreCase(memberDetail1.getRelationship()) || "SELF".equalsIgnoreCase(memberDetail1.getRelationship())) && memberName.equalsIgnoreCase(memberDetail1.getName())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
            // The dialog receives the current number, product and member name alongside the
            // filtered list, and its choices come back through onPolicyNumberClickListener and
            // listen.
            policyNumbersDialog.setValues(localStorage20.getPolicyNumber(), localStorage20.getPolicyNumberData().getProductName(), memberName, policyNumberList);

            // Shown through the child fragment manager, so the dialog is attached to this
            // fragment.
            policyNumbersDialog.show(getChildFragmentManager(), "Policy Number Dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the FAQ response: when the status equals SUCCESS_CODE, ignoring case, it stores the
     * items and opens the FAQ screen with them. A response of another type fails the cast and is
     * printed. The finally block hides the loader on every path, including a null response.
     */
    @Override
    public void onResponse(Response  responseObject) {
        try{
            if(responseObject!=null){
                GenericFaqResponse response=(GenericFaqResponse)responseObject;
                if(response.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)){
                    faqOptions=response.getItems();
                    addOrReplaceFragment(GenericFaqMainFragment.newInstance(faqOptions),GenericFaqMainFragment.class.getName());
                }

            }
        }
        catch(Exception e){
            e.printStackTrace();
        }finally {
            hideLoader();
        }
    }

    /**
     * Dispatches card taps by the action strings set in setupDownloadCards; each case tracks an
     * action naming the card and then opens its screen. An action without a case does nothing, and
     * nothing is tracked for it.
     */
    @Override
    public void onRvItemClick(View v, String action) {
        HashMap<String, String> contextData = new HashMap<>();
        switch (action){
            case "DOWNLOAD_POLICY" : {
                contextData = getBaseActionContextData("downloads:Download policy", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy), EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;
            }

            case "HEALTH_CARD" : {
                contextData = getBaseActionContextData("downloads:Health card", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                // GP policies open a member picker first; every other policy type goes straight to
                // the retail soft copy request.
                if(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")){
                    addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "health_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                }else{
                    addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.health_card_request), EnumSelfDownloadType.HC_SOFTCOPY_RETAIL), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                }
                break;
            }

            case "FORMS" : {
                contextData = getBaseActionContextData("downloads:Forms", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                addOrReplaceFragment(new EClaimsFragment(), EClaimsFragment.class.getName());
                break;
            }

            case "BENIFIT_BOOKLET" : {
                contextData = getBaseActionContextData("downloads:Benefit Booklet", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                // The booklet URL is the stored base URL with the encoded mobile and email string
                // appended; the web screen opens with its own page analytics tags.
                String url = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getBookletURL() + getEncodedStringMobileEmail();
                addOrReplaceFragmentAdobeTags("rhi:profile:downloads:benefit booklet", "profile", "rhi:profile:downloads:benefit booklet", "rhi:profile:downloads:benefit booklet","rhi:profile:downloads", "rhi:profile:downloads:benefit booklet",
                        ShowWebcontent.newInstance(getString(R.string.benefit_booklet), url), Constants.SHOW_WEB_CONTENT);
                break;
            }

            case "OPD_CARD" : {
                contextData = getBaseActionContextData("downloads:OPD Card", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                // This reads the stored policy type, not the policy data type used by HEALTH_CARD;
                // only RETAIL goes to the direct OPD request, and every other value opens a member
                // picker.
                if(LocalStorage.getInstance(getContext()).getPolicyType().equals("RETAIL")){
                    addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.opd_card_request), EnumSelfDownloadType.OPD), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                }else {
                    addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "opd_card", ""), Constants.OPD_SELECT_MEMBERS_FRAGMENT);
                }
                break;
            }

            case "DOWNLOAD_FORMS" : {
                contextData = getBaseActionContextData("downloads:Download forms", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                // Same URL scheme as the booklet, opened through the plain web view helper without
                // page analytics tags.
                String url = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getFormsURL() + getEncodedStringMobileEmail();
                openWebviewFragment(getString(R.string.forms), url);
                break;
            }

            case "DOWNLOAD_POLICY_TC" : {
                contextData = getBaseActionContextData("downloads:Download policy T&C", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                // Same scheme as the booklet URL, with the product name parameter joined by an
                // ampersand after the mobile and email part.
                String url = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyTandCURL()
                        + getEncodedStringMobileEmail() + "&" + getProductNameQueryParameter();
                openWebviewFragmentAdobeTags("rhi:profile:downloads:policy tnc", "profile", "rhi:profile:downloads:policy tnc", "rhi:profile:downloads:policy tnc","rhi:profile:downloads", "rhi:profile:downloads:policy tnc", getString(R.string.policy_tnc), url);
                break;
            }

            case "80_D_CERTIFICATE" : {
                contextData = getBaseActionContextData("downloads:80-D Certificate Soft Copy", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                // The third argument labels the origin as My Documents; Policy Certificate below
                // reuses the DP type with the same label.
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_80d_certificate_only), EnumSelfDownloadType.POLICY_CERT_80D, "My Documents"), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;
            }

            case "POLICY_CERTIFICATE" : {
                contextData = getBaseActionContextData("downloads:Policy Certificate Soft Copy", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.policy_certificate_soft_copy), EnumSelfDownloadType.DP, "My Documents"), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
                break;
            }

            case "PPHC_REPORTS" : {
                contextData = getBaseActionContextData("downloads:PPHC Reports", "rhi:profile:downloads");
                MobileCore.trackAction("rhi:profile:downloads", contextData);
                addOrReplaceFragment(ExistingAppointmentNewFragment.newInstance(true, "My Documents"), Constants.EXISTING_APPOINTMENT_NEW_FRAGMENT);
                break;
            }
        }
    }

    /**
     * Always hides the loader; only a no-connection error shows a toast, and every other Volley
     * error passes silently.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }

    /**
     * Shows the stored current policy number; it needs localStorage20, so it works only after init
     * has run.
     */
    public void setTvPolicyNumberText(){
        tvPolicyNumber.setText(localStorage20.getPolicyNumber());
    }
}
