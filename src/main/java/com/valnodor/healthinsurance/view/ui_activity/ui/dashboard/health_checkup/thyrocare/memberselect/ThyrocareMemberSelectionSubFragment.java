/*
 * Lets the user pick policy members and one health-checkup plan for each, then hands the picks to
 * the parent fragment. On init it posts a package-list request built from locally stored policy
 * data, and the reply is mapped into member rows shown by the adapter. Tapping a plan records the
 * member, plan and row index as a pending pick and posts a validation request. Only a successful
 * reply whose disabled flag is false moves that pair into selectedMembers and updates the total.
 * The next button passes the pin code and that map to the parent fragment, which onAttach requires
 * to implement the listener interface.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare.memberselect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.OnPlanItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.AppointmentBookingPackageListModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.ThyrocarePlanValidationResponse;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel.MemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ThyrocareMemberListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the network reply listener, the plan-click listener and the member-row listener, so
 * the adapter and the network layer both call back into this one instance.
 */
public class ThyrocareMemberSelectionSubFragment extends BaseFragment implements ResponseListenerWithDiff, OnPlanItemClickListener,
        ThyrocareMemberListAdapter.OnMemberClickListener {

    public static final String TAG = "ThyrocareMemberSelectio";

    public static final String DATA_PINCODE = "pin_code";
    /**
     * Request codes sent with each call and switched on in onResponse and onVolleyError to tell
     * the two replies apart.
     */
    public static final int PLAN_LIST_API_CALL = 321;
    public static final int PLAN_VALIDATION_API_CALL = 354;
    @BindView(R.id.rv_thyro_members)
    RecyclerView rvThyroMember;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Set in onAttach from the parent fragment; read only when the next button is pressed.
     */
    private OnFragmentInteractionListener interactionListener;
    private String pinCode;
    private ThyrocareMemberListAdapter memberAdapter;
    /**
     * Built from the package-list reply and null until it arrives, so the row and plan callbacks
     * assume the list has loaded.
     */
    private List<MemberListModel.MemberItem> memberItems;
    /**
     * Confirmed picks, one plan per member key, so a second validated plan for the same member
     * replaces the first. The values feed the total amount, and this same map object is handed to
     * the parent on next.
     */
    private HashMap<MemberListModel.Member, MemberListModel.PlanItem> selectedMembers = new HashMap<>();
    /**
     * These three fields hold the pick awaiting validation. They are set in onPlanItemClick, read
     * when the validation reply or a retry arrives, and cleared when the plan is rejected;
     * selectedIndex is -1 when nothing is pending.
     */
    private MemberListModel.PlanItem selectedPlan;
    private MemberListModel.Member selectedMember;
    private int selectedIndex = -1;

    /**
     * Stores the pin code in the arguments bundle, which init reads back; with no arguments, init
     * shows an error and goes back.
     */
    public static ThyrocareMemberSelectionSubFragment newInstance(String pinCode) {
        Bundle args = new Bundle();
        args.putString(DATA_PINCODE, pinCode);
        ThyrocareMemberSelectionSubFragment fragment = new ThyrocareMemberSelectionSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses each confirmed plan's discounted price as a double and sums them; for example "499"
     * and "1200.50" give 1699.5, which is then formatted as currency. An empty map shows a total
     * of 0.
     */
    private void updateTotalAmount() {
        double totalAmount = 0;
        for (Map.Entry<MemberListModel.Member, MemberListModel.PlanItem> map : selectedMembers.entrySet()) {
            totalAmount += Double.valueOf(map.getValue().getDiscountedPrice());
        }
        tvTotalAmount.setText(getString(R.string.total_amount_w_placeholder, Utils.convertToCurrency(totalAmount)));
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_thyrocare_member_selection;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        Bundle data = getArguments();
        if (null != data) {
            pinCode = data.getString(DATA_PINCODE);
            // Shows a zero total before any plan is confirmed.
            tvTotalAmount.setText(getString(R.string.total_amount_w_placeholder, String.valueOf(Utils.convertToCurrency(0.0))));
            // The cast assumes the default animator is a SimpleItemAnimator. Change animations are
            // turned off and then the animator is removed, so notifyItemChanged redraws a row
            // without animating it.
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) rvThyroMember.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
            rvThyroMember.setItemAnimator(null);
            loadPackageList();
        } else {
            customToast(getString(R.string.something_went_wrong), true);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent fragment is accepted as the listener, not the activity; any other parent
        // makes attach throw.
        if (getParentFragment() instanceof OnFragmentInteractionListener) {
            interactionListener = (OnFragmentInteractionListener) getParentFragment();
        } else {
            throw new IllegalArgumentException("Must implement " + OnFragmentInteractionListener.class.getSimpleName());
        }
    }

    /**
     * Toggles a member row, or shows an alert if the member has no plans. Both selecting and
     * deselecting remove the member from the confirmed map, so a newly selected row has no
     * confirmed plan until validation succeeds.
     */
    @Override
    public void onItemClick(int position) {
        if (memberItems.get(position).getPlanItems().isEmpty()) {
            showAlertWithData("", getString(R.string.msg_no_thyroplan_available_to_book), getString(R.string.ok),
                    477, new ListenerWithData() {
                        @Override
                        public void onListen(int data) { }
                    });
        } else {
            // Deselecting also clears the row's shown plan; selecting leaves that field as it was.
            if (memberItems.get(position).isSelected()) {
                memberItems.get(position).setSelected(false);
                memberItems.get(position).setSelectedPlan(null);
            } else {
                memberItems.get(position).setSelected(true);
            }
            selectedMembers.remove(memberItems.get(position).getMember());
            updateTotalAmount();
            memberAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Finds the row by building a Member from the plan's member id and comparing with equals. It
     * then uses the row's own Member object, so the map key is the same instance the row holds.
     */
    @Override
    public void onPlanItemClick(String s, MemberListModel.PlanItem planItem) {
        MemberListModel.Member existingMember = new MemberListModel.Member(planItem.getMemberId());
        int commonIndex = -1;
        for (int i = 0; i < memberItems.size(); ++i) {
            if (memberItems.get(i).getMember().equals(existingMember)) {
                commonIndex = i;
                existingMember = memberItems.get(i).getMember();
                break;
            }
        }

        // A plan with an empty rate cannot be picked. If no row matches the member id, the tap
        // does nothing.
        if (TextUtils.isEmpty(planItem.getRate())) {
            showAlertWithData("", getString(R.string.warn_cannot_select_plan), getString(R.string.ok),
                    477, new ListenerWithData() {
                        @Override
                        public void onListen(int data) { }
                    });
        } else {
            if (commonIndex != -1) {
                // Records the pending pick before sending; the reply handler reads these fields to
                // apply or discard it.
                selectedPlan = planItem;
                selectedMember = existingMember;
                selectedIndex = commonIndex;
                validatePlan(existingMember, planItem);
            }
        }
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        try {
            switch (requestCode) {
                case PLAN_LIST_API_CALL:
                    if (getActivity() != null) {
                        AppointmentBookingPackageListModel packageList = (AppointmentBookingPackageListModel) response;

                        // On a non-success status no adapter is set, so no rows appear and
                        // memberItems stays null.
                        if(packageList.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            // The corporate flag and the infant label go into the mapper along
                            // with the stored member details.
                            boolean isCorporate = Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData());
                            List<MemberDetail> mData = LocalStorage.getInstance(getActivity()).getPolicyNumberData().getMemberDetails();
                            this.memberItems = MemberListModel.Mapper.map(mData, packageList, isCorporate, getString(R.string.infant)).getMemberItemList();
                            memberAdapter = new ThyrocareMemberListAdapter(this.memberItems, this, this);
                            rvThyroMember.setAdapter(memberAdapter);
                        }
                    }
                    break;
                case PLAN_VALIDATION_API_CALL:
                    if (getActivity() != null) {
                        ThyrocarePlanValidationResponse resValidate = (ThyrocarePlanValidationResponse)response;
                        // A non-success status does nothing beyond hiding the loader. A null
                        // disabled flag falls into the rejection branch, just like true.
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(resValidate.getStatus().trim())) {
                            //success

                            if (resValidate.getIsDisabled() != null && !resValidate.getIsDisabled()) {
                                // Confirms the pending pick: the map entry replaces any earlier
                                // plan for that member, the total is recomputed, and the row is
                                // marked selected with its plan list collapsed.
                                if (selectedMember != null && selectedPlan != null && selectedIndex != -1) {
                                    selectedMembers.put(selectedMember, selectedPlan);
                                    updateTotalAmount();

                                    memberItems.get(selectedIndex).setSelected(true);
                                    memberItems.get(selectedIndex).setPlanListVisible(false);
                                    memberItems.get(selectedIndex).setSelectedPlan(selectedPlan);

                                    memberAdapter.notifyItemChanged(selectedIndex);
                                } else {
                                    customToast(getString(R.string.something_went_wrong), true);
                                }
                            } else {
                                // Rejection clears the pending pick and shows the server's
                                // message. A later retry then finds nothing to validate and
                                // reloads the list instead.
                                selectedMember = null;
                                selectedPlan = null;
                                selectedIndex = -1;

                                showAlertWithData("", resValidate.getMsg(),
                                        getString(R.string.ok), 345, new ListenerWithData() {
                                            @Override
                                            public void onListen(int data) {

                                            }
                                        });
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoader();
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // Every error hides the loader, but only a lost connection offers retry. Retry repeats
        // the validation call when that call failed, and otherwise reloads the package list.
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    if (requestCode == PLAN_VALIDATION_API_CALL && selectedMember != null && selectedPlan != null) {
                        validatePlan(selectedMember, selectedPlan);
                    } else {
                        loadPackageList();
                    }
                }
            });
        }
    }

    @Override
    public void onSelectPlanClick(int position) {
        if (memberItems.get(position).isPlanListVisible()) {
            memberItems.get(position).setPlanListVisible(false);
        } else {
            memberItems.get(position).setPlanListVisible(true);
        }
        memberAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.ll_next_button)
    public void onViewClicked(View view) {
        // With no confirmed member, a toast is shown and the parent is not called.
        if (view.getId() == R.id.ll_next_button) {
            if (selectedMembers.isEmpty()) {
                customToast(getString(R.string.warn_you_need_to_select_atleast_one_member), false);
            } else {
                interactionListener.onNextClick(pinCode, selectedMembers);
            }
        }
    }

    /**
     * Shows the loader before posting. If building the request fails, the loader is hidden and a
     * toast is shown; with no internet only a toast appears. The reply arrives in onResponse or
     * onVolleyError tagged PLAN_LIST_API_CALL.
     */
    private void loadPackageList() {
        if (Utils.hasInternetAccess(requireContext())) {
            try {
                showLoader();
                JSONObject jsonParam = buildPackageListRequest();
                NetworkUtils.getData(requireActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        jsonParam, AppointmentBookingPackageListModel.class, this, PLAN_LIST_API_CALL);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

    /**
     * Follows the same pattern as loadPackageList but tags the call PLAN_VALIDATION_API_CALL, and
     * a build failure only hides the loader without a toast.
     */
    private void validatePlan(MemberListModel.Member member, MemberListModel.PlanItem selectedPlan) {
        if (Utils.hasInternetAccess(requireContext())) {
            showLoader();
            try {
                JSONObject jsonParam = buildValidationRequest(member, selectedPlan);
                NetworkUtils.getData(requireActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        jsonParam, ThyrocarePlanValidationResponse.class, this, PLAN_VALIDATION_API_CALL);
            } catch (Exception e) {
                e.printStackTrace();
                hideLoader();
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

    /**
     * Puts the action fields at the top level. Under the input key go the policy details, the
     * addon codes as integers, one entry per stored member, and an employee id. Any exception
     * thrown here, including NullPointerException, is caught by loadPackageList.
     */
    private JSONObject buildPackageListRequest() throws JSONException, NullPointerException {
        String EmpId = "";
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());
        JSONObject req = new JSONObject();
        req.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        req.put(Constants.ACTION, Constants.ACTION_PCKLIST);

        JSONObject inputObj = new JSONObject();
        inputObj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
        inputObj.put(Constants.PRODUCT_CODE, localStorage.getProductCode());
        inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
        inputObj.put(Constants.PLAN_NUM,  localStorage.getPolicyNumberData().getPlanNumber());

        inputObj.put(Constants.POLICY_EXPIRY_DATE, Utils.convertDateTimeDDMMMYYYYNew(localStorage.getPolicyNumberData().getPolicyEndDate()));

        JSONArray addons = new JSONArray();
        for (String addon : localStorage.getPolicyNumberData().getAddonCode()) {
            // Each addon code is parsed as an integer, and a non-numeric code throws
            // NumberFormatException.
            addons.put(Integer.valueOf(addon));
        }
        inputObj.put(Constants.ADD_ON, addons);

        JSONArray memberArray = new JSONArray();
        for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
            JSONObject memberObj = new JSONObject();
            memberObj.put(Constants.CUSTOMER_ID, member.getCustomerID());
            // The last matching member sets the employee id. For a non-RETAIL policy it is the
            // MMBR member's employee id; for RETAIL it is "00" plus the self member's customer id,
            // so 12345 gives "0012345". With no match it stays empty.
            if (!"RETAIL".equalsIgnoreCase(localStorage.getPolicyType())
                    && "MMBR".equalsIgnoreCase(member.getRelationship())) {
                EmpId = member.getEmployeeID();
            } else if ("RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) &&
                    "self".equalsIgnoreCase(member.getRelationship())) {
                EmpId = "00" + member.getCustomerID();
            }


            // Sends the last-first name when present and falls back to the plain name.
            if (member.getLastFirstName() != null){
                memberObj.put(Constants.CUSTOMER_NAME, member.getLastFirstName());
            } else {
                memberObj.put(Constants.CUSTOMER_NAME, member.getName());
            }

            memberObj.put(Constants.AGE, member.getAgeString());
            // The sum insured is parsed by BigDecimal and truncated to a whole number sent as a
            // string, so "500000.75" becomes "500000".
            memberObj.put(Constants.SUM_ASSURED, "" + new BigDecimal(localStorage.getPolicyNumberData().getSumInsured()).longValue());
            memberObj.put(Constants.RELATION, member.getRelationship());
            // A null gender throws here. The value is lowercased, unlike in the validation
            // request.
            memberObj.put(Constants.GENDER, member.getGender().toLowerCase());

            memberArray.put(memberObj);
        }

        inputObj.put(Constants.EMPLOYEE_ID, EmpId);
        inputObj.put(Constants.MEMBER_LIST, memberArray);
        req.put(Constants.INPUT, inputObj);

        return req;
    }

    /**
     * Builds the request for one member and the chosen plan from the row's Member, the plan id,
     * the device id and the stored policy data.
     */
    private JSONObject buildValidationRequest(MemberListModel.Member member, MemberListModel.PlanItem selectedPlan) throws JSONException {
        JSONObject reqJsn = new JSONObject();

        JSONObject reqObj = new JSONObject();
        JSONArray memberArray = new JSONArray();
        PolicyNumber policyData = LocalStorage.getInstance(requireContext()).getPolicyNumberData();

        reqObj.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));

        reqObj.put(Constants.POLICY_NUMBER, String.valueOf(policyData.getPolicyNum()));

        // Here the stored policy type is first converted with getPolicyTypeFromAbbreviationCode,
        // while the package-list request sends the type from LocalStorage unconverted.
        reqObj.put(Constants.POLICY_TYPE, Utils.getPolicyTypeFromAbbreviationCode(policyData.getPolicyType()));

        String EmpIdStr = null;

        // Takes the first member whose relationship is exactly "SELF" or "MMBR", case-sensitive.
        // If none matches, the value stays null, and org.json put with a null value leaves the key
        // out.
        for (MemberDetail detail : policyData.getMemberDetails()) {
            if (detail.getRelationship().equals("SELF") || detail.getRelationship().equals("MMBR")) {
                EmpIdStr = detail.getEmployeeID();
                break;
            }
        }
        reqObj.put(Constants.EMPLOYEE_ID, EmpIdStr);
        reqObj.put(Constants.PLAN_ID, selectedPlan.getPlanId());

        JSONObject memberObj = new JSONObject();
        memberObj.put(Constants.CUSTOMER_ID, member.getId());
        memberObj.put(Constants.CUSTOMER_NAME, member.getName());
        memberObj.put(Constants.AGE, member.getAge());
        // The sum insured is sent as stored, not truncated as in the package-list request.
        memberObj.put(Constants.SUM_ASSURED, policyData.getSumInsured());
        memberObj.put(Constants.RELATION, member.getRelationshipCode());
        memberObj.put(Constants.GENDER, member.getGender());

        memberArray.put(memberObj);
        reqObj.put(Constants.MEMBER_LIST, memberArray);

        reqJsn.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        reqJsn.put(Constants.ACTION, "thyro_validate_appointment");
        reqJsn.put(Constants.INPUT, reqObj);

        return reqJsn;
    }

    /**
     * Implemented by the parent fragment, which receives the pin code and the fragment's own map
     * of confirmed picks.
     */
    public interface OnFragmentInteractionListener {
        void onNextClick(String pinCode, HashMap<MemberListModel.Member, MemberListModel.PlanItem> selectedMembers);
    }
}
