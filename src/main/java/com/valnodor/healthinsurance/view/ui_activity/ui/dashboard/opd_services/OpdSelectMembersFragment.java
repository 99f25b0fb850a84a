/*
 * Shows the policy's members in a list, records the one the user taps, and on Next sends that
 * member into one of several flows chosen by the tag argument: claim tracking, claim intimation,
 * health or OPD card download, document upload, discount connect, generic cashless or
 * reimbursement, or, by default, OPD payment. The four arguments travel from newInstance through
 * the fragment bundle into fields in onCreate, and are written back in onSaveInstanceState. init
 * sends an analytics state and posts initView, which sets the titles, builds the member list and
 * reshapes the header for the tag. Card downloads pass through a storage permission check to
 * DownloadFileFromURL. A separate card request goes through NetworkUtils, and its success opens a
 * ServerResponseDialog whose callbacks return to this fragment through listen and
 * downloadCouponListen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.OpdCard;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.SelfDownloadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdPaymentSelectMemberAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationCategorySearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.TrackYourClaimFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.Claim360EnterIntimationNumFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect.DiscountConnectSearchFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.CAContentFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the adapter's selection callback and the network response callback, plus Listener,
 * which setServerResponseDialog registers on the dialog it opens.
 */
public class OpdSelectMembersFragment extends BaseFragment implements OpdPaymentSelectMemberAdapter.OnSelectedMemberListener, AppBookResponseListener, Listener {

    @BindView(R.id.fsm_members_rv)
    protected RecyclerView rvMembers;
    @BindView(R.id.fosm_no_members)
    protected TextView tvNoMembersFound;
    @BindView(R.id.btnNext)
    protected Button btnNext;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Depending on the tag, this header pair shows the OPD center, shows the policy number in the
     * card flows, or is hidden in the claim and discount flows.
     */
    @BindView(R.id.tvCenterName)
    protected TextView tvCenterName;
    @BindView(R.id.tv_center_title)
    protected TextView tvCenterTitle;

    /**
     * Bundle.getString returns null for a missing key, so after onCreate any of these can be null
     * even though three start as empty strings.
     */
    private String centerId, centerName = "", tag = "", pageFrom = "";

    /**
     * Stays null until the adapter reports a tap; nextBtnPressed shows a toast and goes no further
     * while it is null.
     */
    private MemberDetail selectedMember;

    private List<MemberDetail> members;
    private RecyclerView.Adapter membersAdapter;

    public OpdSelectMembersFragment() {
        // Required empty public constructor
    }

    /**
     * The keys written here must match those read in onCreate and saved in onSaveInstanceState, or
     * the values are lost on creation or recreation.
     */
    public static OpdSelectMembersFragment newInstance(String centerId, String centerName, String tag, String pageFrom) {
        final Bundle args = new Bundle();
        args.putString("center_id", centerId);
        args.putString(Constants.CENTER_NAME, centerName);
        args.putString("tag", tag);
        args.putString(Constants.PAGE_FROM, pageFrom);
        OpdSelectMembersFragment fragment = new OpdSelectMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_opd_select_members;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read once and then removed from the bundle; a recreated fragment reads
        // the same values back from its saved state instead.
        Bundle gotBundle = savedInstanceState != null ? savedInstanceState : getArguments();

        if (null != gotBundle) {
            centerId = gotBundle.getString("center_id");
            centerName = gotBundle.getString(Constants.CENTER_NAME);
            tag = gotBundle.getString("tag");
            pageFrom = gotBundle.getString(Constants.PAGE_FROM);
            gotBundle.remove("center_id");
            gotBundle.remove(Constants.CENTER_NAME);
            gotBundle.remove("tag");
            gotBundle.remove(Constants.PAGE_FROM);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys newInstance uses, so the savedInstanceState branch of onCreate finds
        // the values after recreation.
        outState.putString("center_id", centerId);
        outState.putString(Constants.CENTER_NAME, centerName);
        outState.putString("tag", tag);
        outState.putString(Constants.PAGE_FROM, pageFrom);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Picks the analytics page name from the tag, and a null tag counts as the OPD service
        // flow. A non-null tag outside the three checked here, such as health_card, sends no
        // state.
        if (tag != null) {
            if (tag.equalsIgnoreCase("tyc")) {

                // A pageFrom of "instaclaim", in any case, selects the instaclaim page names and
                // any other value selects the profile support ones. For example, "InstaClaim"
                // gives "rhi:profile:instaclaim:track claim" with column2 "instaclaim".
                String column10 = pageFrom.equalsIgnoreCase("instaclaim") ? "rhi:profile:instaclaim:track claim" : "rhi:profile:support:track claim";
                String column2 = pageFrom.equalsIgnoreCase("instaclaim") ? "instaclaim" : "profile";
                String eVar58 = pageFrom.equalsIgnoreCase("instaclaim") ? "rhi:profile:instaclaim:track claim" : "rhi:profile:support:track claim";
                String eVar61 = pageFrom.equalsIgnoreCase("instaclaim") ? "rhi:profile:instaclaim:track claim" : "rhi:profile:support:track claim";
                boolean b = pageFrom.equalsIgnoreCase("instaclaim");
                final HashMap<String, String> baseStateContextData = getBaseStateContextData(column10, column2, eVar58, eVar61, "rhi:home");
                MobileCore.trackState(pageFrom.equalsIgnoreCase("instaclaim") ? "rhi:profile:instaclaim:track claim" : "rhi:profile:support:track claim", baseStateContextData);
            } else if (tag.equalsIgnoreCase("claim_intimation")) {
                final HashMap<String, String> baseStateContextData = getBaseStateContextData("rhi:instaclaim:track claim",
                        "instaclaim",
                        "rhi:instaclaim:track claim",
                        "rhi:instaclaim:track claim",
                        "rhi:home");
                MobileCore.trackState("rhi:instaclaim:track claim", baseStateContextData);
            } else if (tag.equalsIgnoreCase("nav_claim_360")) {
                final HashMap<String, String> baseStateContextData = getBaseStateContextData("rhi:instaclaim:select documents",
                        "instaclaim",
                        "rhi:instaclaim:select documents",
                        "rhi:instaclaim:select documents",
                        "rhi:home");
                MobileCore.trackState("rhi:instaclaim:select documents", baseStateContextData);
            }
        } else {
            final HashMap<String, String> baseStateContextData = getBaseStateContextData("rhi:OPD Service:Selected member",
                    "OPD Service",
                    "rhi:OPD Service:Selected member",
                    "rhi:OPD Service:Selected member",
                    "rhi:OPD Service:Search Result");
            MobileCore.trackState("rhi:OPD Service:Selected member", baseStateContextData);
        }
        // Must be assigned before initView runs, because initView and getSelectableMembers both
        // read the policy data from it.
        localStorage = LocalStorage.getInstance(getContext());

        // Kept so the card downloads built in downloadSelectedCard can report back to this
        // fragment.
        downloadsListener = this;
        // The no-argument Handler uses the current thread's looper, so initView runs as a later
        // message on that thread, after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    private MyDownloadsListener downloadsListener;

    /**
     * Sets the toolbar and the member list first, then adjusts the header and the Next label
     * according to the tag.
     */
    private void initView() {
        trackScreen("OPD Select Member Screen");
        setToolbarTitle();
        setupMemberList();
        // The claim flows need no center, so both header views are removed from the layout.
        if ("tyc".equalsIgnoreCase(tag) || "claim_intimation".equalsIgnoreCase(tag) || "nav_claim_360".equalsIgnoreCase(tag) || "GENERIC_CASHLESS".equalsIgnoreCase(tag) || "GENERIC_REIMBURSEMENT".equalsIgnoreCase(tag)) {
            tvCenterName.setVisibility(View.GONE);
            tvCenterTitle.setVisibility(View.GONE);
        } else if ("health_card".equalsIgnoreCase(tag) || "opd_card".equalsIgnoreCase(tag)) {
            tvCenterName.setText(localStorage.getPolicyNumber());
            tvCenterTitle.setText(getString(R.string.policy_no));
            btnNext.setText(getString(R.string.download));
            if ("health_card".equalsIgnoreCase(tag)) {
                trackScreen("Health Card Download Screen");
            } else {
                trackScreen("OPD Card Download Screen");
            }
        } else if ("discount_connect".equalsIgnoreCase(tag)) {
            tvCenterName.setVisibility(View.GONE);
            tvCenterTitle.setVisibility(View.GONE);
            btnNext.setText(getString(R.string.next));
        } else {
            // With no center name, the header is relabelled as an OPD center ID and shows centerId
            // instead. For example, centerName "" and centerId "X" give the title opd_center_id
            // with text X.
            if (TextUtils.isEmpty(centerName)) {
                tvCenterTitle.setText(getString(R.string.opd_center_id));
                tvCenterName.setText(centerId);
            } else {
                tvCenterName.setText(centerName);
            }
        }

    }
    private LocalStorage localStorage;
    /**
     * Any tag not listed here, including GENERIC_CASHLESS and GENERIC_REIMBURSEMENT, gets the OPD
     * payment title, just as a null tag does.
     */
    private void setToolbarTitle() {
        if (tag != null) {
            if (tag.equalsIgnoreCase("tyc")) {
                tvToolbarTitle.setText(getString(R.string.track_your_claim));
                trackScreen("TYC Select Member Screen");
            } else if (tag.equalsIgnoreCase("claim_intimation")) {
                tvToolbarTitle.setText(getString(R.string.claim_intimation));
                trackScreen("CI Select Member Screen");
            } else if (tag.equalsIgnoreCase("health_card")) {
                tvToolbarTitle.setText(getString(R.string.health_card_request));
            } else if (tag.equalsIgnoreCase("opd_card")) {
                tvToolbarTitle.setText(getString(R.string.opd_card_request));
            } else if (tag.equalsIgnoreCase("nav_claim_360")) {
                tvToolbarTitle.setText(getString(R.string.upload_document));
            } else if (tag.equalsIgnoreCase("discount_connect")) {
                tvToolbarTitle.setText(getString(R.string.discount_connect));
            } else
                tvToolbarTitle.setText(getString(R.string.opd_payment));
        } else {
            tvToolbarTitle.setText(getString(R.string.opd_payment));
        }
    }
    /**
     * With no selectable members, the "no members" text is shown and Next is disabled, so
     * nextBtnPressed cannot be reached from this screen.
     */
    private void setupMemberList() {
        members = getSelectableMembers();
        if (members != null && members.size() > 0) {
            final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            membersAdapter = new OpdPaymentSelectMemberAdapter(requireContext(), members, this);
            ((SimpleItemAnimator) rvMembers.getItemAnimator()).setSupportsChangeAnimations(false);
            rvMembers.setItemAnimator(null);
            rvMembers.setLayoutManager(layoutManager);
            rvMembers.setAdapter(membersAdapter);
        } else {
            tvNoMembersFound.setVisibility(View.VISIBLE);
            btnNext.setEnabled(false);
        }
    }
    /**
     * Builds the list in three steps: filter out the proposer's own entry, sort by age, and, for
     * opd_card only, narrow the list to members holding an OPD card.
     */
    private List<MemberDetail> getSelectableMembers() {
        List<MemberDetail> members = new ArrayList<>();
        final String policyNumber = localStorage.getPolicyNumber();
        final PolicyNumber policyNumberData = localStorage.getPolicyNumberData();
        if (policyNumberData != null && policyNumberData.getMemberDetails() != null) {
            for (MemberDetail member : policyNumberData.getMemberDetails()) {
                // Drops only a member who is both "SELF" and the proposer. A SELF member who is
                // not the proposer is kept, and so is a proposer with another relationship.
                if (!member.getRelationship().equals("SELF") || !member.isProposer()) {
                    members.add(member);
                }
            }
        }
        if (members.size() != 0) {
            try {
                // oldest member first
                Collections.sort(members, new Comparator<MemberDetail>() {
                    @Override
                    public int compare(MemberDetail memberDetail, MemberDetail lhs) {

                        // Comparing the second argument's age with the first's sorts by descending
                        // age. For example, ages 30, 62 and 5 come out as 62, 30 and 5.
                        return Integer.compare(lhs.getAge(), memberDetail.getAge());
                    }
                });
            } catch (Exception e) {
                // A failure while sorting, such as an age that cannot be unboxed, is printed and
                // the list is returned as it stands.
                e.printStackTrace();
            }
        }
        // For opd_card, a member is kept when their customer ID matches a home-data OPD card entry
        // whose flag is "YES" in any case. A member who matches several such entries is added once
        // per match.
        List<MemberDetail> tmpList = new ArrayList<>();
        if ("opd_card".equalsIgnoreCase(tag)) {
            HomeModel homeModel = LocalStorage.getInstance(getContext()).getHomeModel();
            for (MemberDetail member : members) {
                if (homeModel != null) {
                    List<OpdCard> opdCards = homeModel.getItems().getOpdCards();
                    for (OpdCard opdCard : opdCards) {
                        if (opdCard.getCustomerId().equalsIgnoreCase(member.getCustomerID()) && opdCard.getIsOpdCard().equalsIgnoreCase("YES")) {
                            tmpList.add(member);
                        }
                    }
                }
            }
        }
        // If no member holds an OPD card, the filtered list is discarded and every selectable
        // member is shown.
        if ("opd_card".equalsIgnoreCase(tag) && tmpList.size() != 0) {
            members = tmpList;
        }


        return members;
    }
    /**
     * Each branch reads selectedMember, so the null check above has to come first.
     */
    @OnClick(R.id.btnNext)
    protected void nextBtnPressed() {
        if (selectedMember == null) {
            customToast(getString(R.string.opd_payment_select_member_empty), false);
            return;
        }
        HashMap<String, String> contextData = new HashMap<>();
        // As in init and setToolbarTitle, a null tag falls back to the OPD payment branch.
        String tag = this.tag == null ? "" : this.tag;
        if (tag.equalsIgnoreCase("tyc")) {
            addOrReplaceFragment(TrackYourClaimFragment.newInstance(selectedMember), Constants.TRACK_YOUR_CLAIM_FRAGMENT);
        } else if (tag.equalsIgnoreCase("claim_intimation")) {
            // The member is sent to analytics as "relationship,name,age", for example
            // "SPOUSE,Name,40".
            HashMap<String, String> data = getBaseActionContextData("Instaclaim:Next", "rhi:instaclaim:track claim");
            data.put("claimmember", selectedMember.getRelationship() + "," + selectedMember.getName() + "," + selectedMember.getAge());
            MobileCore.trackAction("rhi:instaclaim:track claim", data);

            addOrReplaceFragment(CAContentFragment.newInstance(getString(R.string.claim_intimation), "claim_intimation", "", selectedMember), Constants.CA_CONTENT_FRAGMENT);
        } else if (tag.equalsIgnoreCase("health_card") || tag.equalsIgnoreCase("opd_card")) {
            // Both card flows share downloadSelectedCard, which branches on the tag again to
            // choose the card type.
            downloadSelectedCard();
        } else if (tag.equalsIgnoreCase("nav_claim_360")) {
            HashMap<String, String> data = getBaseActionContextData("select documents:Next", "rhi:instaclaim:select documents");
            data.put("uploadmember", selectedMember.getRelationship() + "," + selectedMember.getName() + "," + selectedMember.getAge());
            MobileCore.trackAction("rhi:instaclaim:select documents", data);
            // Only the customer ID is passed on, with a null second argument and the "normal_flow"
            // mode.
            addOrReplaceFragment(Claim360EnterIntimationNumFragment.newInstance(selectedMember.getCustomerID(), null, "normal_flow"), "Claim360EnterIntimation");
        } else if (tag.equalsIgnoreCase("discount_connect")) {
            HashMap<String, String> data = getBaseActionContextData("rhi:home", "rhi:home");
            // Age is passed as a string, so a null age would fail here before the search screen
            // opens.
            addOrReplaceFragment(DiscountConnectSearchFragment.newInstance(selectedMember.getName(), selectedMember.getGender(), selectedMember.getAge().toString()), Constants.DISCOUNT_CONNECT_SEARCH_FRAGMENT);
        } else if (tag.equalsIgnoreCase("GENERIC_CASHLESS")) {
            HashMap<String, String> data = getBaseActionContextData("Instaclaim:Next", "rhi:instaclaim:track claim");
            data.put("trackmember", selectedMember.getRelationship() + "," + selectedMember.getName() + "," + selectedMember.getAge());
            MobileCore.trackAction("rhi:instaclaim:track claim", data);
            addOrReplaceFragment(ClaimIntimationCategorySearchFragment.newInstance(getString(R.string.cashless_letter), selectedMember), Constants.CLAIM_INTIMATION_CATEGORY_SEARCH_FRAGMENT);
        } else if (tag.equalsIgnoreCase("GENERIC_REIMBURSEMENT")) {

            HashMap<String, String> data = getBaseActionContextData("claim type:Reimbursement", "rhi:instaclaim:claim type");
            trackScreen("CI Reimbursement Click");

            addOrReplaceFragment(ClaimIntimationCategorySearchFragment.newInstance(getString(R.string.reimbursement_letter), selectedMember), Constants.CLAIM_INTIMATION_CATEGORY_SEARCH_FRAGMENT);
        } else {
            // Logs the member name and center, then hands the member, center ID and center name to
            // the payment screen.
            HashMap<String, String> data = getBaseActionContextData("Search Result: Selected member", "rhi:OPD Service:Selected member");
            data.put("member_details", selectedMember.getName());
            data.put("center_id", centerId);
            data.put("center_name", centerName);
            MobileCore.trackAction("rhi:OPD Service:Selected member", data);
            addOrReplaceFragment(OpdMakePaymentFragment.newInstance(selectedMember, centerId, centerName), Constants.OPD_MAKE_PAYMENT_FRAGMENT);
        }

    }

    @OnClick(R.id.btnBack)
    public void backBtnPressed() {
        // Also reached from listen, when the server response dialog reports back.
        getActivity().onBackPressed();
    }

    @Override
    public void onSelectedMember(MemberDetail member) {
        selectedMember = member;
    }

    /**
     * Shows the loader and posts the health card request. Its outcome arrives in onResponse or
     * onVolleyError, and each hides the loader. An exception thrown while sending is printed.
     */
    private void requestCardDetails() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCardRequestJson(), SelfDownloadsModel.class, OpdSelectMembersFragment.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(final Response response) {
        if (null != response) {
            SelfDownloadsModel responseModel = (SelfDownloadsModel) response;
            if (Constants.SUCCESS_CODE.equalsIgnoreCase(responseModel.getStatus()) && responseModel.getCaseID() != null) {
                setServerResponseDialog(responseModel.getCaseID(), responseModel.getTAT());
            }
        }
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();
        if (volleyError instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }

    /**
     * Produces action name and action keys plus an input object holding the policy number, the
     * selected member's customer ID and the device ID. It reads selectedMember, so a member must
     * already be chosen.
     */
    private JSONObject buildCardRequestJson() {
        final JSONObject cardObj = new JSONObject();
        try {
            cardObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            cardObj.put(Constants.ACTION, Constants.ACTION_HEALTH_CARD);
            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_NUMBER3, localStorage.getPolicyNumber());
            input.put(Constants.CUSTOMER_ID2, selectedMember.getCustomerID());
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            cardObj.put(Constants.INPUT, input);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardObj;
    }


    /**
     * Without storage permission this only asks for it, and onRequestPermissionsResult calls back
     * here once it is granted. Exceptions from building or starting the download are printed.
     */
    private void downloadSelectedCard() {
        try {

            if (checkPermissionForReadStorage()) {
                if (tag.equalsIgnoreCase("health_card")) {

                    // Both card types pass the same first string argument and the request from
                    // buildOpdCardJson. They differ only in the "HealthCard" or "OpdCard" label
                    // here and in the card type the JSON sets from the tag.
                    DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildOpdCardJson(), "HealthCard", 1, true);
                    downloadFileFromURL.callDownloader();//call download method of class
                } else if (tag.equalsIgnoreCase("opd_card")) {
                    DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(downloadsListener, getContext(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildOpdCardJson(), "OpdCard", 1, true);
                    downloadFileFromURL.callDownloader();//call download method of class
                }
            } else {

                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any earlier dialog so only one is open at a time. The message for caseId "C1" and
     * tat "3" reads "Case ID: C1", a line break, then "TAT: 3 days". Registering this fragment as
     * the listener routes the dialog's actions to listen and downloadCouponListen.
     */
    public void setServerResponseDialog(String caseId, final String tat) {
        if (serverResponseDialog != null) {
            serverResponseDialog.dismiss();


        }
        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);
        serverResponseDialog.setMessage("Case ID: " + caseId + "\nTAT: " + tat + " days");
        serverResponseDialog.setTitle(getString(R.string.case_id_success_line_1));
        serverResponseDialog.setTag("self");
        serverResponseDialog.show(getChildFragmentManager(), "Server Response");
    }

    @Override
    public void notifyDownloadCompleted() {
        super.notifyDownloadCompleted();
    }

    private ServerResponseDialog serverResponseDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadSelectedCard();
        } else {
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
                openSettings(getContext());
            } else {
                customToast(getString(R.string.permission_denied), false);
            }
        }
    }
    /**
     * Builds the card download request from the selected member and the stored policy, with its
     * shape depending on whether the policy type is RP or MP (retail) or anything else
     * (corporate).
     */
    private JSONObject buildOpdCardJson() {
        JSONObject opdCardObj = new JSONObject();
        try {
            opdCardObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            opdCardObj.put(Constants.ACTION, Constants.ACTION_HEALTH_OPD_CARD);
            JSONObject input = new JSONObject();
            PolicyNumber policyNumberData = localStorage.getPolicyNumberData();
            input.put(Constants.CUSTOMER_ID, selectedMember.getCustomerID());
            // The last-first name form is preferred when present; otherwise the plain name is
            // sent.
            if (selectedMember.getLastFirstName() != null)
                input.put(Constants.MEMBER_NAME, selectedMember.getLastFirstName());
            else
                input.put(Constants.MEMBER_NAME, selectedMember.getName());
            input.put(Constants.MEMBER_DOB, selectedMember.getDob());
            // Retail policies prefix the customer ID with "00" to form the employee ID. For
            // example, customer "123" gives "00123".
            if (policyNumberData.getPolicyType().equalsIgnoreCase("RP") || policyNumberData.getPolicyType().equalsIgnoreCase("MP")) {

                input.put(Constants.POLICY_TYPE, "RETAIL");
                input.put(Constants.EMPLOYEE_ID, "00" + selectedMember.getCustomerID());
            } else {
                // A corporate policy with no add-on codes sends the fixed array under "addon_code"
                // instead.
                if (policyNumberData.getAddonCode().isEmpty()) {
                    JSONArray addon = new JSONArray();
                    addon.put(1111);
                    input.put("addon_code", addon);
                }
                input.put(Constants.POLICY_TYPE, "CORPORATE");
                // Takes the employee ID of the first member whose relationship is "MMBR", in any
                // case. If no member matches, no employee ID key is sent.
                for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                        input.put(Constants.EMPLOYEE_ID, memberDetail.getEmployeeID());
                        break;
                    }
                }
            }


            input.put(Constants.POLICY_NUMBER, policyNumberData.getPolicyNum());
            // Retail requests also carry the product code and the add-on codes as integers. A
            // non-numeric code throws, and the catch returns the object without input attached,
            // because input is added only at the end.
            if (policyNumberData.getPolicyType().equalsIgnoreCase("RP") || policyNumberData.getPolicyType().equalsIgnoreCase("MP")) {
                input.put(Constants.PRODUCT_CODE, policyNumberData.getProductCode());


                JSONArray addon = new JSONArray();
                for (String s : localStorage.getPolicyNumberData().getAddonCode()) {
                    addon.put(Integer.valueOf(s));
                }
                input.put(Constants.ADD_ON, addon);
            }
            input.put(Constants.POLICY_START_DATE, policyNumberData.getPolicyStartDate());
            input.put(Constants.POLICY_END_DATE, policyNumberData.getPolicyEndDate());
            // Sets the card type from the tag: "HCK" for health_card and "OPD" for opd_card.
            if (tag.equalsIgnoreCase("health_card")) {
                input.put(Constants.CARD_TYPE, "HCK");
            } else if (tag.equalsIgnoreCase("opd_card")) {
                input.put(Constants.CARD_TYPE, "OPD");
            }

            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            opdCardObj.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return opdCardObj;
    }
    @Override
    public void listen() {
        backBtnPressed();
    }

    @Override
    public void downloadCouponListen() {
        requestCardDetails();
    }
}
