/*
 * Shows the update-details menu for the currently selected policy: address, date of birth, email,
 * mobile, nominee, PAN, member contact details and name rectification. newInstance stores pageFrom
 * in the arguments, and onCreate reads it back. init then logs an analytics state and sets the
 * title, and posts initView. initView reads LocalStorage to decide whether the user is a member of
 * the policy, hides tiles for members, and caches formatted profile values in fields. For policies
 * whose type is not GP, it also requests the member list. onResponse, matched by request code
 * 10101023, reveals the member contact tile when selected members come back. Each tile click opens
 * a request fragment built from the cached values.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MemberLoginListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberList;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberListResponse;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DateOfBirthListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.SquareRelativeLayout;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification.NameRectificationSelectMemberFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelfUpdateDetailsFragment extends BaseFragment implements OnGenericRvItemClickListener, DateOfBirthListAdapter.OnClickMemberDobListener, ResponseListenerWithDiff, NoInternetListener, MemberLoginListener
{
    @BindView(R.id.tvToolbarTitle)
    protected TextView               tvToolbarTitle;
    @BindView(R.id.fud_edit_address)
    protected SquareRelativeLayout   edit_address;
    @BindView(R.id.fud_edit_dob)
    protected SquareRelativeLayout   edit_dob;
    @BindView(R.id.fud_edit_email_id)
    protected SquareRelativeLayout   edit_email_id;
    @BindView(R.id.fud_edit_member_contact_details)
    protected SquareRelativeLayout   edit_member_contact_details;
    @BindView(R.id.fud_edit_mobile_no)
    protected SquareRelativeLayout   edit_mobile_no;
    @BindView(R.id.fud_edit_nominee_details)
    protected SquareRelativeLayout   edit_nominee_details;
    @BindView(R.id.fud_edit_rectification_of_name)
    protected SquareRelativeLayout   edit_rectification_of_name;
    /**
     * This list is filled from the policy data only when the date-of-birth tile is tapped.
     */
    private   ArrayList<MemberDetail> memberDetails            = new ArrayList<>();
    /**
     * Set in init and used by every later step, so no method that reads it may run before init.
     */
    private   LocalStorage           localStorage22;
    private   String                 pageFrom;
    private   boolean                isPolicyMember            = false;
    /**
     * Rebuilt from each successful member-list response. It is passed to the member contact
     * screen.
     */
    private   List<MemberLoginMemberList> loginMembers;
    /**
     * These are filled in initView with "Not Available" or "" defaults, then handed to the request
     * fragments on tap. contactNumber is set only for policy members.
     */
    private String address = "", emailId = "", phone = "", nomineeName = "", nomineeRelationName = "", panCardNumber = "", customerName = "", contactNumber;

    /**
     * Builds the member-list request: the action name, the get-member-list action, and an input
     * object holding the policy number and type. Any exception is caught, so a failure part way
     * returns the object with only the keys put before it.
     */
    private JSONObject buildMemberListRequest()
    {
        JSONObject dataObj = new JSONObject();
        try
        {
            dataObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            dataObj.put(Constants.ACTION, Constants.ACTION_GET_MEMBER_LIST);
            JSONObject inputObj = new JSONObject();
            PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            inputObj.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            boolean isRP = policyNumber.getPolicyType().equalsIgnoreCase("RP") || policyNumber.getPolicyType().equalsIgnoreCase("MP");
            inputObj.put(Constants.POLICY_TYPE, isRP ? "RP" : "MP");
            dataObj.put(Constants.INPUT, inputObj);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return dataObj;
    }

    private void addSelfDobRequestFragment()
    {
        // Both null checks guard the copy, so a missing policy or member list leaves the field
        // list as it was.
        if(localStorage22.getPolicyNumberData() != null && localStorage22.getPolicyNumberData().getMemberDetails() != null)
        {
            for (MemberDetail memberDetail : localStorage22.getPolicyNumberData().getMemberDetails())
            {
                memberDetails.add(memberDetail);
            }
        }
        // The first entry whose relationship is SELF or MMBR opens the date-of-birth request.
        // break stops the loop so only one fragment is added.
        for (MemberDetail memberDetail : memberDetails)
        {
            if (memberDetail != null && (memberDetail.getRelationship().equalsIgnoreCase("SELF") || memberDetail.getRelationship().equalsIgnoreCase("MMBR")))
            {
                addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(memberDetail, "dob_request", pageFrom), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
                break;
            }
        }
    }

    private void setToolbarTitle()
    {
        tvToolbarTitle.setText(getString(R.string.update_details));
    }

    /**
     * The loader is shown before the request. An exception thrown while the request is being made
     * hides it here. Otherwise onResponse hides it.
     */
    private void apiCallForMemberLogin()
    {
        try{
            showLoader();
            // The last argument, 10101023, is the request code that onResponse switches on. Both
            // values must stay in step.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildMemberListRequest(), MemberLoginMemberListResponse.class, this, 10101023);
        } catch (Exception e){
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * pageFrom is put into the bundle only when it is not null. For a null value, onCreate reads
     * back null from getString.
     */
    public static SelfUpdateDetailsFragment newInstance(String pageFrom)
    {
        Bundle                  bundle   = new Bundle();
        if (pageFrom != null)
            bundle.putString(Constants.PAGE_FROM, pageFrom);
        SelfUpdateDetailsFragment fragment = new SelfUpdateDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed()
    {
        getActivity().onBackPressed();
    }

    /**
     * Callback from DateOfBirthListAdapter. It opens the date-of-birth request for the tapped
     * member, unlike the tile, which always uses the SELF or MMBR member.
     */
    @Override
    public void dobListener(View view, MemberDetail memberDetail)
    {
        addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(memberDetail, "dob_request", pageFrom), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
    }

    @Override
    protected int getContentResource()
    {
        return R.layout.fragment_new_update_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view)
    {
        localStorage22 = LocalStorage.getInstance(getContext());
        // pageFrom is read here and has already been set, because onCreate runs before init. The
        // value "Policy Related Services" picks the self-help names, and any other value picks the
        // profile-support names.
        String stateName = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:update details" : "rhi:profile:support:update details";
        String rhi2       = pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile";
        String rhi3       = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:update details" : "rhi:profile:support:update details";
        String rhi4       = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:update details" : "rhi:profile:support:update details";
        String rhi5       = pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:home" : "rhi:home";
        MobileCore.trackState(stateName, getBaseStateContextData(stateName, rhi2, rhi3, rhi4, rhi5));
        // The post runs initView after the current main-thread message finishes, which is after
        // the title is set below.
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                initView();
            }
        });
        setToolbarTitle();
    }

    public void initView()
    {
        ((HomeActivity) requireActivity()).doNotShowOpdPopUp();
        // This loop looks for the logged-in user's policy that matches the selected policy number.
        // When that policy's isMember flag is "true", it records the user's contact number for the
        // member-list filter in onResponse.
        List<PolicyNumber> policyNumbers = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber();
        for (PolicyNumber policyNumber : policyNumbers)
        {
            if (policyNumber.getPolicyNum().toString().equalsIgnoreCase(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString()))
            {
                if (LocalStorage.getInstance(getContext()).getPolicyNumberData().getIsMember().equalsIgnoreCase("true"))
                {
                    contactNumber = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getContactNum().toString();
                    // isPolicyMember is only ever set to true, never back to false. Once set, it
                    // stays set for later initView calls through updateDetails.
                    isPolicyMember = true;
                }
            }
        }
        // Members of the policy only see the options they are allowed to change
        if(isPolicyMember){
            if(edit_address != null)
                edit_address.setVisibility(View.GONE);
            if(edit_email_id != null)
                edit_email_id.setVisibility(View.GONE);
            if(edit_mobile_no != null)
                edit_mobile_no.setVisibility(View.GONE);
            if(edit_nominee_details != null)
                edit_nominee_details.setVisibility(View.GONE);
            if(edit_dob != null)
                edit_dob.setVisibility(View.GONE);
            edit_rectification_of_name.setVisibility(View.GONE);
        }
        trackScreen("SH Update Details Screen");
        // Every value is read from the policy data, not from the member, so any SELF or MMBR entry
        // yields the same values. The loop just overwrites them once per matching member.
        if(localStorage22.getPolicyNumberData() != null){
            for (MemberDetail memberDetail : localStorage22.getPolicyNumberData().getMemberDetails()) {
                if ("SELF".equalsIgnoreCase(memberDetail.getRelationship()) || "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    address = localStorage22.getPolicyNumberData().getAddress();
                    emailId = localStorage22.getPolicyNumberData().getEmail_id();
                    phone = localStorage22.getPolicyNumberData().getPhone();
                    nomineeName = localStorage22.getPolicyNumberData().getNomineeName();
                    nomineeRelationName = localStorage22.getPolicyNumberData().getNomineeRelationName();
                    panCardNumber = localStorage22.getPolicyNumberData().getPanCardNumber();
                    customerName = localStorage22.getCustomerName();

                    // The address stays "Not Available" when empty; otherwise the city, state and
                    // pincode are joined to it with ", ".
                    if(TextUtils.isEmpty(address))
                        address = "Not Available";
                    else {
                        // For example, the address "12 Main Rd" with city "Pune", an empty state
                        // and pincode "411001" becomes "12 Main Rd, Pune, 411001".
                        StringBuilder builder = new StringBuilder();
                        builder.append(address);
                        if(!TextUtils.isEmpty(localStorage22.getPolicyNumberData().getCity())) {
                            builder.append(", ").append(localStorage22.getPolicyNumberData().getCity());
                        }
                        if(!TextUtils.isEmpty(localStorage22.getPolicyNumberData().getState())) {
                            builder.append(", ").append(localStorage22.getPolicyNumberData().getState());
                        }
                        if(!TextUtils.isEmpty(localStorage22.getPolicyNumberData().getPincode())) {
                            builder.append(", ").append(localStorage22.getPolicyNumberData().getPincode());
                        }
                        address = builder.toString();
                    }
                    if(TextUtils.isEmpty(emailId))
                        emailId = "Not Available";
                    if(TextUtils.isEmpty(phone))
                        phone = "Not Available";
                    if(TextUtils.isEmpty(nomineeName))
                        nomineeName = "";
                    if(TextUtils.isEmpty(nomineeRelationName))
                        nomineeRelationName = "";
                    if(TextUtils.isEmpty(panCardNumber))
                        panCardNumber = "Not Available";
                    if(TextUtils.isEmpty(customerName))
                        customerName = "";
                }
            }
            // For policies whose type is not GP, the contact tile is made INVISIBLE, which keeps
            // its space in the layout. It becomes visible only when onResponse finds at least one
            // selected member. GP policies make no request, so the tile keeps its layout state.
            if(!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP"))
            {
                if(edit_member_contact_details != null)
                    edit_member_contact_details.setVisibility(View.INVISIBLE);
                apiCallForMemberLogin();
            }
        }
    }

    @OnClick(R.id.fud_edit_dob)
    public void openDobChangeRequestFragment()
    {
        // This goes through addSelfDobRequestFragment, which picks the SELF or MMBR member itself
        // instead of taking a tapped one.
        addSelfDobRequestFragment();
    }

    @OnClick(R.id.fud_edit_address)
    public void openEditAddressFragment()
    {
        addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(address, "address_request", pageFrom), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
    }

    @OnClick(R.id.fud_edit_email_id)
    public void openEditEmailFragment()
    {
        addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(emailId, "email_request", pageFrom), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
    }

    @OnClick(R.id.fud_edit_mobile_no)
    public void openEditMobileFragment()
    {
        addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(phone, "mobile_request", pageFrom), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
    }

    @OnClick(R.id.fud_edit_nominee_details)
    public void openEditNomineeDetailsFragment()
    {
        // The relation is read fresh from storage, not from nomineeRelationName, so the
        // empty-string default set in initView does not apply here.
        addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(nomineeName, localStorage22.getPolicyNumberData().getNomineeRelationName(), "nominee_request", pageFrom), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
    }
    @OnClick(R.id.fud_edit_pancard_details)
    public void openEditPancardDetailsFragment()
    {
        // The customer name is read fresh from storage. panCardNumber is the cached field, which
        // is "Not Available" when it was empty.
        addOrReplaceFragment(UpdateDetailsRequestFragment.newInstance(localStorage22.getCustomerName(), panCardNumber, "pancard request", pageFrom), Constants.UPDATE_DETAILS_REQUEST_FRAGMENT);
    }

    @OnClick(R.id.fud_edit_member_contact_details)
    public void openMemberContactDetailsChangeFragment()
    {
        // The list passed here is the one built by the most recent successful member-list
        // response.
        addOrReplaceFragment(MemberContactDetailsFragment.newInstance(loginMembers, pageFrom), Constants.MEMBER_CONTACT_DETAILS_FRAGMENT);
    }
    @OnClick(R.id.fud_edit_rectification_of_name)
    public void openNameRectificationFragment()
    {
        addOrReplaceFragment(NameRectificationSelectMemberFragment.newInstance("name_rectification"), Constants.NAME_RECTIFICATION_SELECT_MEMBER_FRAGMENT);
    }
    @Override
    public void onRvItemClick(View view)
    {

    }
    @Override
    public void onPositionSelectionListener(boolean isSelected, int selectedPosition)
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When there are no arguments, pageFrom stays null.
        if (getArguments() != null)
        {
            pageFrom = getArguments().getString(Constants.PAGE_FROM);
            // The argument is kept after it is read, so if the fragment is created again with
            // the same Bundle, pageFrom is restored.
            String p2 = "p2" + pageFrom;

        }
    }
    @Override
    public void onResponse(Response response, int requestType){
        // Any exception thrown while handling the response is caught below. Either way the final
        // hideLoader call still runs.
        try{
            if(response != null)
            {
                switch (requestType){

                    case  10101023:
                        hideLoader();
                        MemberLoginMemberListResponse memberListResponse = (MemberLoginMemberListResponse) response;
                        // A status other than the success code leaves loginMembers as it was and
                        // the tile unchanged.
                        if (memberListResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (memberListResponse.getMembers() != null) {
                                loginMembers = new ArrayList<>();
                                if(isPolicyMember){
                                    // A policy member gets only the selected entries whose phone
                                    // number matches the user's own contact number. Other users
                                    // get every selected entry.
                                    for (MemberLoginMemberList loginMember : memberListResponse.getMembers()) {
                                        if (loginMember.getSelected()){
                                            if(contactNumber.equalsIgnoreCase(loginMember.getPhoneNumber())){
                                                loginMembers.add(loginMember);
                                            }
                                        }
                                    }
                                }
                                else{
                                    for (MemberLoginMemberList loginMember : memberListResponse.getMembers()) {
                                        if (loginMember.getSelected()){
                                            loginMembers.add(loginMember);
                                        }
                                    }
                                }
                                // An empty result keeps the tile hidden. For example, two selected
                                // members with neither phone number matching gives size 0, so the
                                // tile stays invisible.
                                if(loginMembers.size() > 0){
                                    if(edit_member_contact_details != null)
                                        edit_member_contact_details.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        catch (Exception e){
            hideLoader();
            e.printStackTrace();
        }

        // This runs on every path, including a null response and any other request code, so the
        // loader never stays up after a response.
        hideLoader();
    }

    @Override
    public void retryConnection() {

    }

    /**
     * Reruns initView. This re-reads storage, refreshes the cached values and tile visibility, and
     * repeats the member-list request for policies whose type is not GP.
     */
    public void updateDetails() {
        initView();
    }
}
