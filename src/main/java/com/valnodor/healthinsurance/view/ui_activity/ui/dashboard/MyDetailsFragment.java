/*
 * Shows the policy holder's details screen: contact data, product, policy type, sum insured,
 * policy and renewal periods, and a list of insured members. initView is posted from init. It
 * reads the policy from the "DATA" argument or, when there are no arguments, from LocalStorage's
 * current policy, then fills the views and starts the network work. When member login applies, the
 * member-list request (id 1089666) runs first and its response starts the NCB request (id
 * 10101024); otherwise the NCB request runs alone. The NCB response turns the sorted members, the
 * NCB maps, zeroNcbValue and memberLoginResponse into label/value rows for the RecyclerView
 * adapter.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.AllPolicyDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberList;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberListResponse;
import com.valnodor.healthinsurance.model.helper.app_model.ncb.NCBDetails;
import com.valnodor.healthinsurance.model.helper.app_model.ncb.NCBModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.MyDetailsMemberDetailsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the response listener so NetworkUtils.getData can call onResponse and onVolleyError
 * with the request id it was given; that id is how the two requests are told apart.
 */
public class MyDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener {
    @BindView(R.id.ll_first_policy_com_date_holder)
    protected LinearLayout llFirstPolicyHolder;
    @BindView(R.id.rv_member_details)
    protected RecyclerView rvMemberDetails;
    @BindView(R.id.tv_policy_number)
    protected TextView tvPolicyNumber;
    @BindView(R.id.tv_first_commencement_date)
    protected TextView tvFirstPolicyCommencementDate;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tv_primary_member_name)
    protected TextView tvPrimaryMemberName;
    @BindView(R.id.tv_email)
    protected TextView tvEmail;
    @BindView(R.id.tv_mobile_number)
    protected TextView tvMobileNumber;
    @BindView(R.id.tv_product_name)
    protected TextView tvProductName;
    @BindView(R.id.tv_policy_type)
    protected TextView tvPolicyType;
    @BindView(R.id.tv_policy_period)
    protected TextView tvPolicyPeriod;
    @BindView(R.id.tv_renewal_period)
    protected TextView tvPolicyRenewalPeriod;
    @BindView(R.id.tv_address)
    protected TextView tvAddress;
    @BindView(R.id.tv_sum_insured)
    protected TextView tvSumInsured;
    @BindView(R.id.ll_ncb)
    protected LinearLayout llNCB;
    @BindView(R.id.tv_ncb)
    protected TextView tvNCB;
    @BindView(R.id.tv_title_renewal_period)
    protected TextView tvTitleRenewalPeriod;
    @BindView(R.id.ll_scgbs_note)
    protected LinearLayout ll_scgbs;
    @BindView(R.id.tv_scgbs_note)
    protected TextView tvScgbsNote;
    /**
     * Filled in initView from the policy's product symbol. It stays empty when the symbol is null
     * or is not one of the three names handled there.
     */
    String currencySymbol;
    /**
     * The policy's member list, sorted oldest first in initView. onResponse reads it again, so the
     * NCB response must arrive after initView has set it.
     */
    List<MemberDetail> members;
    /**
     * Set to true only when the policy type is "GP". The member rows then leave out DOB and show
     * the infant string for ages below 1.
     */
    boolean isCorporate = false;
    /**
     * Becomes true in initView only when the stored policy qualifies for member login. It decides
     * whether the member-list request runs before the NCB request.
     */
    boolean memberLoginEnabled = false;
    /**
     * Holds the formatted text of a zero NCB amount taken from the NCB response. Member rows whose
     * NCB or NCB Super text equals it are left out. It is never reset, so a value from an earlier
     * response can carry over.
     */
    String zeroNcbValue = "";
    /**
     * Each element is a one-entry map from a row label to its value. Each member's block ends with
     * an empty-key, empty-value map that acts as a separator row.
     */
    public ArrayList<HashMap<String, String>> membersList = new ArrayList<>();
    /**
     * Keys are "NCB" plus a customer ID. The map is created in initView, and onResponse writes to
     * it without a null check, so initView must run first.
     */
    private HashMap<String, String> ncbValues;
    /**
     * Keys are "NCB Super" plus a customer ID, with the same creation order as ncbValues.
     */
    private HashMap<String, String> ncbSuperValues;
    /**
     * The customer ID of the last "SELF" or "MMBR" member in the sorted list; it is sent in the
     * NCB request. It stays null if no member has either relationship.
     */
    private String customerId;
    /**
     * Stays null when the member-list call is not made or its status is not success. Member rows
     * then get no login-access row.
     */
    private MemberLoginMemberListResponse memberLoginResponse;

    /**
     * Builds the member-list request body as ACTION_NAME, ACTION and an INPUT object holding the
     * policy number and a policy type. Any exception is printed and the body is returned as far as
     * it was built, possibly without INPUT.
     */
    private JSONObject buildMemberListRequest() {
        JSONObject json = new JSONObject();
        JSONObject input = null;
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.ACTION_GET_MEMBER_LIST);
            input = new JSONObject();
            PolicyNumber policyData = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            input.put(Constants.POLICY_NUMBER, policyData.getPolicyNum());
            // Maps the stored type to the request type. "RP" or "MP", in any case, become "RP";
            // every other value becomes "MP", so "GP" is sent as "MP".
            if (policyData.getPolicyType().equalsIgnoreCase("RP") || policyData.getPolicyType().equalsIgnoreCase("MP"))
                input.put(Constants.POLICY_TYPE, "RP");
            else
                input.put(Constants.POLICY_TYPE, "MP");
            json.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the NCB request body from the device ID, the stored policy number and customerId.
     * customerId is only set by initView's member loop, so this must run after that loop. If
     * customerId is null, org.json's put removes the key rather than storing a null.
     */
    private JSONObject buildNcbRequest() {
        JSONObject json = new JSONObject();
        JSONObject input = null;
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, Constants.ACTION_GET_NCB);
            input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum());
            input.put(Constants.CUSTOMER_ID, customerId);
            json.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * Hands the back button to the activity's own back handling.
     */
    @OnClick(R.id.btn_back)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Stores the policy under the "DATA" key. initView reads that key whenever arguments are
     * present.
     */
    public static MyDetailsFragment newInstance(AllPolicyDetailsModel.PolicyDetail policyDetails) {
        MyDetailsFragment myDetailsFragment = new MyDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", policyDetails);
        myDetailsFragment.setArguments(bundle);
        return myDetailsFragment;
    }

    /**
     * Creates the fragment with no arguments, so initView falls back to the current policy in
     * LocalStorage.
     */
    public static MyDetailsFragment newInstance() {
        return new MyDetailsFragment();
    }


    /**
     * Drops the last row, which is the blank separator added after the final member, so the list
     * does not end on an empty row. With zero rows nothing is removed. A new adapter and layout
     * manager are set on each call, and nested scrolling is turned off so the list scrolls with
     * its parent.
     */
    private void refreshMemberList() {
        if (membersList.size() > 0) {
            membersList.remove(membersList.size() - 1);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        MyDetailsMemberDetailsAdapter myDetailsMemberDetailsAdapter = new MyDetailsMemberDetailsAdapter(membersList, this);
        rvMemberDetails.setLayoutManager(linearLayoutManager);
        rvMemberDetails.setNestedScrollingEnabled(false);
        rvMemberDetails.setAdapter(myDetailsMemberDetailsAdapter);
    }

    /**
     * Supplies the layout that BaseFragment inflates for this screen.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_details;
    }

    /**
     * initView is posted to a Handler on the current thread's looper, so it runs in a later
     * message-loop turn, after init has returned.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Copies the same set of fields from either of the two policy models, so initView can fill the
     * views without knowing which source it got.
     */
    private static class PolicyInfo {
        private String emailId;
        private String phone;
        private String address;
        private String city;
        private String state;
        private String pincode;
        private String policyNum;
        private String policyType;
        private String sumInsured;
        private String productName;
        private String firstCommencementDate;
        private String noClaimBonusAmt;
        private String productSymbol;
        private String policyStartDate;
        private String policyEndDate;

        private List<MemberDetail> memberDetails;
        private String familyName;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFirstCommencementDate() {
            return firstCommencementDate;
        }

        public List<MemberDetail> getMemberDetails() {
            return memberDetails;
        }

        public String getPhone() {
            return phone;
        }

        public String getNoClaimBonusAmt() {
            return noClaimBonusAmt;
        }

        public String getPincode() {
            return pincode;
        }

        public String getPolicyEndDate() {
            return policyEndDate;
        }

        public String getPolicyNum() {
            return policyNum;
        }

        public String getPolicyStartDate() {
            return policyStartDate;
        }

        public String getPolicyType() {
            return policyType;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSymbol() {
            return productSymbol;
        }

        public String getState() {
            return state;
        }

        public String getSumInsured() {
            return sumInsured;
        }

        /**
         * Copies fields from a stored PolicyNumber. The policy number goes through String.valueOf,
         * so a null number becomes the text "null". The member list is iterated here, so it must
         * not be null.
         */
        PolicyInfo(PolicyNumber policy) {
            emailId = policy.getEmail_id();
            phone = policy.getPhone();
            address = policy.getAddress();
            city = policy.getCity();
            state = policy.getState();
            pincode = policy.getPincode();
            policyNum = String.valueOf(policy.getPolicyNum());
            policyType = policy.getPolicyType();
            sumInsured = policy.getSumInsured();
            productName = policy.getProductName();
            firstCommencementDate = policy.getFirstCommencementDate();
            noClaimBonusAmt = policy.getNoClaimBonusAmt();
            productSymbol = policy.getProductSymbol();
            policyStartDate = policy.getPolicyStartDate();
            policyEndDate = policy.getPolicyEndDate();
            memberDetails = policy.getMemberDetails();
            policy.isRenewalsApplicable();
            for (MemberDetail member : policy.getMemberDetails()) {
                if ("SELF".equalsIgnoreCase(member.getRelationship()) || "MMBR".equalsIgnoreCase(member.getRelationship())) {
                    member.getName();
                    break;
                }
            }
            familyName = policy.getFamilyName();
        }

        /**
         * Copies the same fields from an AllPolicyDetailsModel.PolicyDetail. Its member list is
         * also iterated and must not be null.
         */
        PolicyInfo(AllPolicyDetailsModel.PolicyDetail policy) {
            emailId = policy.getEmailId();
            phone = policy.getPhone();
            address = policy.getAddress();
            city = policy.getCity();
            state = policy.getState();
            pincode = policy.getPincode();
            policyNum = String.valueOf(policy.getPolicyNum());
            policyType = policy.getPolicyType();
            sumInsured = policy.getSumInsured();
            productName = policy.getProductName();
            firstCommencementDate = policy.getFirstCommencementDate();
            noClaimBonusAmt = policy.getNoClaimBonusAmt();
            productSymbol = policy.getProductSymbol();
            policyStartDate = policy.getPolicyStartDate();
            policyEndDate = policy.getPolicyEndDate();
            memberDetails = policy.getMemberDetails();
            if (policy.getIsRenewals() != null)
                policy.getIsRenewals();
            for (MemberDetail member : policy.getMemberDetails()) {
                if ("SELF".equalsIgnoreCase(member.getRelationship()) || "MMBR".equalsIgnoreCase(member.getRelationship())) {
                    member.getName();
                    break;
                }
            }
            familyName = policy.getFamilyName();
        }

        /**
         * Picks the constructor from the runtime type of the argument. Any other type throws
         * IllegalArgumentException, and so does null, because instanceof is false for null. In
         * initView that exception is caught and the rest of the screen is left unfilled.
         */
        static <T> PolicyInfo create(T policy) {
            if (policy instanceof AllPolicyDetailsModel.PolicyDetail) {
                return new PolicyInfo((AllPolicyDetailsModel.PolicyDetail) policy);
            } else if (policy instanceof PolicyNumber) {
                return new PolicyInfo((PolicyNumber) policy);
            } else {
                throw new IllegalArgumentException("Unknown data type encountered.");
            }
        }
    }

    /**
     * True when the start date is non-empty and Utils.getDiffInDateFromRenewalDate returns zero or
     * more for it; an empty date is false without calling Utils.
     */
    private boolean isWithinRenewalDate(String start) {
        return !TextUtils.isEmpty(start) && Utils.getDiffInDateFromRenewalDate(start) >= 0;
    }

    /**
     * The whole body sits inside one try block. Any exception stops the remaining views from being
     * filled and also skips the network calls and the analytics state.
     */
    private void initView() {
        try {

            trackScreen("My Details Screen");

            tvToolbarTitle.setText(getString(R.string.my_details));
            ncbValues = new HashMap<String, String>();
            ncbSuperValues = new HashMap<String, String>();
            HashMap<String, String> memberName = new HashMap<String, String>();
            HashMap<String, String> gender = new HashMap<String, String>();
            HashMap<String, String> relationship = new HashMap<String, String>();
            HashMap<String, String> dob = new HashMap<String, String>();
            HashMap<String, String> age = new HashMap<String, String>();
            HashMap<String, String> ncb = new HashMap<String, String>();
            HashMap<String, String> ncbSuper = new HashMap<String, String>();

            PolicyInfo policy;
            // When arguments exist, the "DATA" parcelable is used; otherwise the current policy
            // from LocalStorage is used.
            if (getArguments() != null) policy =
                    PolicyInfo.create(
                            (AllPolicyDetailsModel.PolicyDetail) getArguments().getParcelable
                                    ("DATA"));
            else policy = PolicyInfo.create(LocalStorage.getInstance(getContext())
                    .getPolicyNumberData());
            // The note is shown only when the stored string is non-null and non-empty. Otherwise
            // the layout's own visibility for the note is kept.
            if (LocalStorage.getInstance(requireContext()).getIsScgbs() != null && !LocalStorage.getInstance(requireContext()).getIsScgbs().isEmpty()) {
                ll_scgbs.setVisibility(View.VISIBLE);
                tvScgbsNote.setText(LocalStorage.getInstance(requireContext()).getIsScgbs());
            }
            // An empty or null email, and below it an empty or null phone, show "NA".
            String emailId = policy.getEmailId();
            if (!TextUtils.isEmpty(emailId)) {
                tvEmail.setText(emailId);
            } else {
                tvEmail.setText("NA");
            }

            String phone = policy.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                tvMobileNumber.setText(phone);
            } else {
                tvMobileNumber.setText("NA");
            }
            tvPolicyNumber.setText(String.valueOf(policy.getPolicyNum()));

            StringBuilder policyHolderAddress = new StringBuilder();

            // Adds the family name to the product name. If the name already has "(", the family
            // name is added after " - ", so "Plan (A)" with "Health" gives "Plan (A) - Health".
            // Otherwise it goes in brackets, so "Plan" gives "Plan (Health)". An empty product
            // name shows "NA".
            if (!TextUtils.isEmpty(policy.getProductName())) {
                if (!TextUtils.isEmpty(policy.getFamilyName())) {
                    if (policy.getProductName().contains("(")) {
                        tvProductName.setText(policy.getProductName() + " - " + policy.getFamilyName());
                    } else {
                        tvProductName.setText(policy.getProductName() + " (" + policy.getFamilyName() + ")");
                    }
                } else {
                    tvProductName.setText(policy.getProductName());
                }
            } else {
                tvProductName.setText("NA");
            }

            // Builds the address from the non-empty parts. For example "12 Road", "Pune", "MH" and
            // "411001" give "12 Road, Pune, MH - 411001". If every part is empty, the R.string.na
            // text is shown.
            if (!TextUtils.isEmpty(policy.getAddress())) {
                policyHolderAddress.append(policy.getAddress());
            }
            if (!TextUtils.isEmpty(policy.getCity())) {
                policyHolderAddress.append(", ");
                policyHolderAddress.append(policy.getCity());
            }
            if (!TextUtils.isEmpty(policy.getState())) {
                policyHolderAddress.append(", ");
                policyHolderAddress.append(policy.getState());
            }
            if (!TextUtils.isEmpty(policy.getPincode())) {
                policyHolderAddress.append(" - ");
                policyHolderAddress.append(policy.getPincode());
            }
            if (policyHolderAddress.toString().length() == 0) {
                tvAddress.setText(getString(R.string.na));
            } else {
                tvAddress.setText(policyHolderAddress.toString());
            }


            String ptype;
            // "RP" or "MP" show RETAIL. "GP" shows CORPORATE and sets isCorporate. Any other type
            // shows GROUP RETAIL.
            if ("RP".equalsIgnoreCase(policy.getPolicyType()) || "MP".equalsIgnoreCase(policy.getPolicyType()))
                ptype = "RETAIL";
            else if (policy.getPolicyType().equalsIgnoreCase("GP")) {
                ptype = "CORPORATE";
                isCorporate = true;
            } else
                ptype = "GROUP RETAIL";

            tvPolicyType.setText(ptype);

            // The formatted amount starts with a currency character; it is replaced by the policy's own symbol
            String sumInsured = Utils.convertToCurrency(Double.valueOf(policy.getSumInsured()));
            // The formatted text is split around its own first character. When that gives more
            // than one piece, the second piece is the amount placed after the policy's symbol.
            Character currencySymbolSumInsured = sumInsured.charAt(0);
            String[] sumInsuredList = sumInsured.split(currencySymbolSumInsured.toString());
            currencySymbol = "";
            if (policy.getProductSymbol() != null) {
                // Only "RUPEE", "DOLLAR" and "EURO" pick a symbol. Any other name leaves
                // currencySymbol empty, so the amount is shown with no symbol.
                switch (policy.getProductSymbol()) {
                    case "RUPEE":
                        currencySymbol = getString(R.string.rupee_symbol);
                        break;
                    case "DOLLAR":
                        currencySymbol = getString(R.string.doller_symbol);
                        break;
                    case "EURO":
                        currencySymbol = getString(R.string.euro_symbol);
                        break;
                }
            }

            // If the split gave a single piece, the formatted text is shown unchanged, with its
            // original first character.
            if (sumInsuredList.length > 1) {
                sumInsured = currencySymbol + sumInsuredList[1];
            }
            tvSumInsured.setText(sumInsured);

            // Both dates are needed to show the policy period. The renewal period runs from one
            // day after the end date to one year after the end date, both computed by Utils from
            // the end date.
            if (!TextUtils.isEmpty(policy.getPolicyStartDate()) && !TextUtils.isEmpty(policy.getPolicyEndDate())) {
                String from = Utils.convertDOBDateTimeYYYYMMDD(policy.getPolicyStartDate());
                String to = Utils.convertDOBDateTimeYYYYMMDD(policy.getPolicyEndDate());
                tvPolicyPeriod.setText("FROM ".concat(from).concat(" TO ").concat(to));
                if (isWithinRenewalDate(policy.getPolicyStartDate())) {
                    String fromDate = policy.getPolicyEndDate();
                    String nextDateToFrom = Utils.addOneDayToTheDate(fromDate);
                    String nextDateToTo = Utils.addOneYearToTheDate(fromDate);
                    // The renewal text is set only when both computed dates are non-empty.
                    // Otherwise the view keeps its layout text.
                    if (!TextUtils.isEmpty(nextDateToFrom)
                            && !TextUtils.isEmpty(nextDateToTo)) {
                        String policyRenewalPeriod = String.format("FROM %s TO %s", Utils.convertDOBDateTimeYYYYMMDD(nextDateToFrom),
                                Utils.convertDOBDateTimeYYYYMMDD(nextDateToTo));
                        tvPolicyRenewalPeriod.setText(policyRenewalPeriod);
                    }

                } else {
                    // Outside the renewal window both the renewal title and its value are hidden.
                    tvTitleRenewalPeriod.setVisibility(View.GONE);
                    tvPolicyRenewalPeriod.setVisibility(View.GONE);
                }
            } else {

                // Without both dates, the policy period and the renewal period show the
                // R.string.na text, and the renewal title stays visible.
                tvPolicyPeriod.setText(getString(R.string.na));
                tvPolicyRenewalPeriod.setText(getString(R.string.na));
            }
            // Runs after the date branch, so the "Travel" family always hides the renewal rows,
            // whatever the dates were.
            if (policy.getFamilyName() != null) {
                if (policy.getFamilyName().equals("Travel")) {
                    tvTitleRenewalPeriod.setVisibility(View.GONE);
                    tvPolicyRenewalPeriod.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(policy.getFirstCommencementDate())) {
                llFirstPolicyHolder.setVisibility(View.VISIBLE);
                tvFirstPolicyCommencementDate.setText(Utils.convertDOBDateTimeYYYYMMDD(policy.getFirstCommencementDate()));
            } else {
                llFirstPolicyHolder.setVisibility(View.GONE);
            }
            // The NCB block is shown only for a non-empty amount that is not exactly "0".
            // Otherwise the layout's own visibility is kept.
            if (!TextUtils.isEmpty(policy.getNoClaimBonusAmt()) && !policy.getNoClaimBonusAmt().equals("0")) {
                llNCB.setVisibility(View.VISIBLE);
                tvNCB.setText(Utils.convertToCurrency(Double.valueOf((policy.getNoClaimBonusAmt()))));
            }
            members = policy.getMemberDetails();

            // The parameters are named in reverse, so member1's age is compared to member2's and
            // the order is descending by age. Ages 5, 40, 38 become 40, 38, 5. Collections.sort is
            // stable, so members of equal age keep their order.
            Collections.sort(members, new Comparator<MemberDetail>() {
                @Override
                public int compare(MemberDetail member2, MemberDetail member1) {
                    return (Integer.compare(member1.getAge(), member2.getAge()));
                }
            });

            // There is no break here, so the last "SELF" or "MMBR" member in the sorted list sets
            // the displayed name and customerId. These matches are case-sensitive, unlike the ones
            // in PolicyInfo.
            for (MemberDetail member : members) {
                if (member.getRelationship().equals("SELF") || member.getRelationship().equals("MMBR")) {
                    tvPrimaryMemberName.setText(member.getName());
                    customerId = member.getCustomerID();
                }
            }
            // Member login applies only when all of these hold: the stored policy type is not
            // "GP", a policy in the login data has the same number as the stored policy, the
            // stored isMember flag is "false", and the policy is not expired. The check reads
            // LocalStorage's policy even when the screen was opened with a "DATA" argument.
            if (!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP")) {
                for (PolicyNumber pnData : LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber()) {
                    if ((pnData.getPolicyNum().toString().equalsIgnoreCase(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyNum().toString())) && (LocalStorage.getInstance(getContext()).getPolicyNumberData().getIsMember().equalsIgnoreCase("false")) && !LocalStorage.getInstance(getContext()).IsPolicyExpired()) {
                        memberLoginEnabled = true;
                    }
                }
            }
            // Only one chain is started: either the member-list request, whose response then
            // starts the NCB request, or the NCB request directly.
            if (!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP") && memberLoginEnabled) {
                apiCallForMemberLogin();
            } else {
                apiCallForNCBData();
            }

            // Adds the shown policy fields to the base page context and sends them to Adobe
            // MobileCore as this page's state.
            HashMap stateMap = getBaseStateContextData("rhi:profile:my details", "profile", "rhi:profile:my details","rhi:profile:my details","rhi:home");
            stateMap.put("memberemail",policy.getEmailId());
            stateMap.put("membermobno",policy.getPhone());
            stateMap.put("memberaddress",policy.getAddress());
            stateMap.put("memberpolicyno",policy.getPolicyNum());
            stateMap.put("memberpolicyperiod",policy.getPolicyStartDate()+" To "+policy.getPolicyEndDate());
            stateMap.put("memberpolicytype",policy.getPolicyType());
            stateMap.put("memberproductname",policy.getProductName());
            stateMap.put("membersuminsured",policy.getSumInsured());
            stateMap.put("memberclaimbonus",policy.getNoClaimBonusAmt());
            MobileCore.trackState("rhi:profile:my details", stateMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader and sends the member-list request with id 1089666. The loader stays up
     * through the NCB request that follows and is hidden in the NCB response, in onVolleyError, or
     * here if the call throws.
     */
    public void apiCallForMemberLogin() {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildMemberListRequest(), MemberLoginMemberListResponse.class,
                    this, 1089666);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * A null response is ignored. Otherwise the request id picks the branch: 1089666 for the
     * member list, 10101024 for NCB.
     */
    @Override
    public void onResponse(Response response, int id) {
        if (response != null) {
            if(id == 1089666){
                try{
                    // The loader is not hidden in this branch, because the NCB request follows
                    // either way.
                    memberLoginResponse = (MemberLoginMemberListResponse) response;
                    // If the member-list status is not success, the list is dropped and the NCB
                    // call is still made, so members are shown without login access.
                    if (memberLoginResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        apiCallForNCBData();
                    } else {
                        memberLoginResponse = null;
                        apiCallForNCBData();
                    }
                }catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            } else if (id == 10101024) {
                try {
                    hideLoader();
                    membersList.clear();
                    int index = 0;
                    int nbcIndex = 0;
                    Map<String, NCBDetails> ncbMemberDetails = new LinkedHashMap<>();
                    NCBModel ncbModel = (NCBModel) response;

                    // If the status is not success or the NCB map is empty, no NCB entries are
                    // stored and the member rows are built without NCB values.
                    if (ncbModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE) && !ncbModel.getNCBDetails().isEmpty()) {
                        // NCB entries are rebuilt in the sorted member order. Response keys with
                        // no matching member are dropped.
                        for (MemberDetail memberDetail : members) {
                            for (Map.Entry memberMap : ncbModel.getNCBDetails().entrySet()) {
                                if (memberMap.getKey().equals(memberDetail.getCustomerID())) {
                                    ncbMemberDetails.put(memberDetail.getCustomerID(), (NCBDetails) memberMap.getValue());
                                }
                            }
                        }
                        ncbModel.setNcbDetails(ncbMemberDetails);
                        // Formats both amounts for each entry. A raw value of exactly "0" for NCB,
                        // or failing that for NCB Super, records its formatted text in
                        // zeroNcbValue; a later entry of this kind overwrites an earlier one. A
                        // non-numeric amount throws, the exception is caught, and the adapter is
                        // not refreshed.
                        for (Iterator it = ncbModel.getNCBDetails().entrySet().iterator(); it.hasNext(); ) {
                            Map.Entry pair = (Map.Entry) it.next();
                            String ncb = null;
                            String ncbSuper = null;
                            ncb = Utils.convertToCurrency(Double.valueOf(ncbModel.getNCBDetails().get(pair.getKey().toString()).getNcb()));
                            ncbSuper = Utils.convertToCurrency(Double.valueOf(ncbModel.getNCBDetails().get(pair.getKey().toString()).getNcbSuper()));
                            if (ncbModel.getNCBDetails().get(pair.getKey().toString()).getNcb().equals("0")) {
                                zeroNcbValue = ncb;
                            } else if (ncbModel.getNCBDetails().get(pair.getKey().toString()).getNcbSuper().equals("0")) {
                                zeroNcbValue = ncbSuper;
                            }
                            // Keys are built from each entry's customer ID. They are looked up
                            // again later by each insured member's customer ID.
                            ncbValues.put("NCB" + pair.getKey(), ncb);
                            ncbSuperValues.put("NCB Super" + pair.getKey(), ncbSuper);
                            nbcIndex = nbcIndex + 1;
                        }

                    }
                    for (MemberDetail member : members) {
                        // Only insured members are listed. Each one's NCB values are looked up by
                        // its own customer ID.
                        if (member.getIsInsured()) {
                            // Each row is its own one-entry map because the adapter takes a list
                            // of maps, one per row.
                            HashMap<String, String> ncb = new HashMap<String, String>();
                            HashMap<String, String> ncbSuper = new HashMap<String, String>();
                            HashMap<String, String> memberName = new HashMap<String, String>();
                            HashMap<String, String> age = new HashMap<String, String>();
                            HashMap<String, String> dob = new HashMap<String, String>();
                            HashMap<String, String> gender = new HashMap<String, String>();
                            HashMap<String, String> relationship = new HashMap<String, String>();
                            HashMap<String, String> customerIdHashMap = new HashMap<String, String>();
                            HashMap<String, String> loginAccess = new HashMap<String, String>();
                            HashMap<String, String> emptyHashMap = new HashMap<String, String>();

                            memberName.put("Member Name:", member.getName());
                            dob.put("DOB:", Utils.convertDOBDateTimeYYYYMMDD(member.getDob()));

                            // For corporate policies an age below 1 (for example 0) is shown as
                            // the infant string. Other policies show the number as it is.
                            String memberAge = String.valueOf(member.getAge());
                            if (isCorporate && member.getAge() < 1)
                                memberAge = getString(R.string.infant);

                            age.put("Age:", memberAge);
                            gender.put("Gender:", member.getGender());
                            relationship.put("Relationship:", RelationshipConverter.getRelationAbbrevation(member.getRelationship(), getContext()));
                            customerIdHashMap.put("Customer ID:", member.getCustomerID());
                            // A member gets a login-access row only if a member-list entry has the
                            // same customer ID. If several entries match, the last one's selected
                            // flag wins.
                            if (memberLoginResponse != null) {
                                for (MemberLoginMemberList memberLogin : memberLoginResponse.getMembers()) {
                                    if (member.getCustomerID().equals(memberLogin.getCustomerId())) {
                                        if (memberLogin.getSelected()) {
                                            loginAccess.put("Member Login Access:", "TRUE");
                                        } else {
                                            loginAccess.put("Member Login Access:", "FALSE");
                                        }
                                    }
                                }
                            }
                            // For a non-corporate member with login access and both NCB values,
                            // the block is name, DOB, age, gender, relationship, customer ID,
                            // login access, NCB, NCB Super and then this blank row, ten rows in
                            // total.
                            emptyHashMap.put("", "");
                            membersList.add(memberName);
                            // Corporate members get no DOB row.
                            if (!isCorporate)
                                membersList.add(dob);
                            membersList.add(age);
                            membersList.add(gender);
                            membersList.add(relationship);
                            membersList.add(customerIdHashMap);
                            if (memberLoginResponse != null && loginAccess.size() > 0) {
                                membersList.add(loginAccess);
                            }
                            // A member with no NCB entry gets no NCB rows.
                            String memberNcb = ncbValues.get("NCB" + member.getCustomerID());
                            // A formatted amount equal to the recorded zero text is skipped, so
                            // zero NCB values produce no row.
                            if (memberNcb != null && !memberNcb.equals(zeroNcbValue)) {
                                ncb.put("NCB:", memberNcb);
                                membersList.add(ncb);
                            }
                            String memberNcbSuper = ncbSuperValues.get("NCB Super" + member.getCustomerID());
                            if (memberNcbSuper != null && !memberNcbSuper.equals(zeroNcbValue)) {
                                ncbSuper.put("NCB Super:", memberNcbSuper);
                                membersList.add(ncbSuper);
                            }
                            membersList.add(emptyHashMap);
                            index = index + 1;
                            // The primary name is set again, this time only among insured members.
                            // The last "SELF" or "MMBR" one wins.
                            if (member.getRelationship().equals("SELF") || member.getRelationship().equals("MMBR")) {
                                tvPrimaryMemberName.setText(member.getName());
                            }

                        }
                    }
                    // Hands the finished rows to a new adapter, after the trailing separator row
                    // has been removed.
                    refreshMemberList();
                } catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hides the loader for a failure of either request. Only a NoConnectionError opens the
     * no-connection dialog, with this fragment as its listener; other errors just end the loader.
     */
    @Override
    public void onVolleyError(VolleyError error, int id) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {

    }

    /**
     * Posts the request to a Handler so that it runs after the current callback returns. The body
     * is built at run time, so it uses the customerId that initView set. The NCB response comes
     * back with id 10101024.
     */
    public void apiCallForNCBData() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildNcbRequest(), NCBModel.class,
                            MyDetailsFragment.this, 10101024);
                } catch (Exception e) {
                    hideLoader();
                    e.printStackTrace();
                }
            }
        });
    }
}
