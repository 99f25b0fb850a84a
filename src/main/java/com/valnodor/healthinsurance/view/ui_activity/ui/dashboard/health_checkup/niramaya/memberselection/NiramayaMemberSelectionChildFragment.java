/*
 * Shows the members on the current policy with the health checkup packages each can book, lets the
 * user toggle packages while a running total is kept, and passes the chosen packages on to the pin
 * code step. init calls fetchPackageList, which posts a request built from the policy data in
 * LocalStorage. onResponse maps the reply, together with the stored member details, into
 * memberItems and binds it to a NiramayaUpdatedMemberListAdapter whose listener is this fragment,
 * so row clicks come back through onPlanItemClick and onViewPlanDetailsClick. memberItems is
 * shared by those callbacks and by onNextClicked, so it has to be filled by a successful package
 * list reply before they can do anything. The Next path writes the selection, ordered by member
 * age, into the activity-scoped AmexViewModel and then opens AmexPinCodeFragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.memberselection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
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
import com.valnodor.healthinsurance.controller.utils.listener.OnAmexPlanItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.AppointmentBookingPackageListModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.NiramayaUpdatedMemberListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexPinCodeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.plandetails.AmexPlanDetailsFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use the {@link NiramayaMemberSelectionChildFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NiramayaMemberSelectionChildFragment extends BaseFragment implements ResponseListenerWithDiff, OnAmexPlanItemClickListener {

    public static final String TAG = "NiramayaMemberSelectionSubFr";

    /**
     * Stays null until onResponse maps a successful package list. The adapter that raises the plan
     * callbacks is created in that same step, right after this field is set.
     */
    private List<AmexMemberListModel.MemberItem> memberItems;
    private NiramayaUpdatedMemberListAdapter memberListAdapter;

    @BindView(R.id.rv_amex_members)
    RecyclerView rvThyroMember;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    private AmexViewModel viewModel;
    /**
     * Read from the "from" argument. Null makes plan details open in-app, and any other value
     * makes them download instead. It is also passed on to AmexPinCodeFragment.
     */
    private String fromScreen;
    /**
     * PLAN_LIST_API_CALL tags the package list request so that onResponse can recognise its reply.
     */
    public static final int PLAN_LIST_API_CALL = 321 , PLAN_VALIDATION_API_CALL = 354;

    /**
     * Downloads the plan document for planId only when storage read permission is already granted.
     * Otherwise it requests the permission and returns without downloading. Any exception,
     * including a JSONException from building the body, is printed and dropped.
     */
    private void downloadPlanDetails(String planId) {
        try{
            if (checkPermissionForReadStorage()) {
                // We have permission to access external storage and proceed further
                new DownloadFileFromURL(NiramayaMemberSelectionChildFragment.this,getContext(),"C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",buildPlanDetailsRequest(planId),"Plan Details",1).callDownloader();
            } else {
                // Ask for the permission
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region fetchPackageList Method
    private void fetchPackageList() {
        // Connectivity is checked first, so when offline no loader is shown and only a toast
        // appears.
        if (Utils.hasInternetAccess(requireContext())) {
            try {
                showLoader();
                // Cleared before the call because onVolleyError handles a 400 status with its own
                // alert.
                showToastOn400NetworkError = false;
                // This fragment is the listener, so the reply arrives in onResponse or
                // onVolleyError tagged with PLAN_LIST_API_CALL.
                NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildMemberListRequest(), AppointmentBookingPackageListModel.class, this, PLAN_LIST_API_CALL);
            } catch (Exception e) {
                // The loader shown above must be hidden here, because a request that fails while
                // being built or sent never reaches onResponse's finally block.
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }
    // endregion


    // region DownloadPlanDetails Request method
    private JSONObject buildPlanDetailsRequest(String planId) throws JSONException {
        // Wraps an input object holding planId, the plan type "Book" and the stored policy type
        // under the shared action name and action keys.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.ACTION_BUY_HEALTH_CHECK_LIST);

        JSONObject inputObj = new JSONObject();
        inputObj.put(Constants.PLAN_ID, planId);
        inputObj.put(Constants.PLAN_TYPE, "Book");
        inputObj.put(Constants.POLICY_TYPE, LocalStorage.getInstance(requireContext()).getPolicyType());

        jsonObject.put(Constants.INPUT, inputObj);
        return jsonObject;
    }

    // region MemberListRequest method
    private JSONObject buildMemberListRequest() throws JSONException, NullPointerException {
        // Adds one entry per stored member, with customer id, name, age, sum assured, relation and
        // lowercase gender, next to the policy number, product code, policy type and plan number.
        // A null policy data object or a null gender throws, and the caller catches it.
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.ACTION_PCKLIST);

        JSONObject inputObj = new JSONObject();
        inputObj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
        inputObj.put(Constants.PRODUCT_CODE, localStorage.getProductCode());
        inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
        inputObj.put(Constants.PLAN_NUM, localStorage.getPolicyNumberData().getPlanNumber());
        JSONArray memberListArray = new JSONArray();

        // Stays empty unless a member matches. On a non-RETAIL policy it is the EmployeeID of the
        // member with relationship MMBR. On a RETAIL policy it is "00" plus the self member's
        // customer id, so customer id 12345 gives "0012345". When several members match, the last
        // one wins.
        String employeeId = "";
        for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
            JSONObject memberListJsonObj = new JSONObject();
            memberListJsonObj.put(Constants.CUSTOMER_ID, member.getCustomerID());
            if (!"RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "MMBR".equalsIgnoreCase(member.getRelationship())) {
                employeeId = member.getEmployeeID();
            } else if ("RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "self".equalsIgnoreCase(member.getRelationship())) {
                employeeId = "00" + member.getCustomerID();
            }
            // The last-first name is preferred, and getName is used only when that name is null.
            if (member.getLastFirstName() != null) {
                memberListJsonObj.put(Constants.CUSTOMER_NAME, member.getLastFirstName());
            } else
                memberListJsonObj.put(Constants.CUSTOMER_NAME, member.getName());

            memberListJsonObj.put(Constants.AGE, member.getAgeString());
            // The policy-level sum insured is parsed as a BigDecimal and truncated to a whole
            // number, so "500000.75" is sent as "500000". The same value repeats on every member,
            // and a non-numeric string throws NumberFormatException.
            memberListJsonObj.put(Constants.SUM_ASSURED, "" + new BigDecimal(localStorage.getPolicyNumberData().getSumInsured()).longValue());
            memberListJsonObj.put(Constants.RELATION, member.getRelationship());
            memberListJsonObj.put(Constants.GENDER, member.getGender().toLowerCase());
            memberListArray.put(memberListJsonObj);
        }
        inputObj.put(Constants.EMPLOYEE_ID, employeeId);
        inputObj.put(Constants.MEMBER_LIST, memberListArray);

        jsonObject.put(Constants.INPUT, inputObj);
        return jsonObject;
    }

    public NiramayaMemberSelectionChildFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NiramayaMemberSelectionChildFragment.
     */

    public static NiramayaMemberSelectionChildFragment newInstance(String value) {
        // The value is stored under "from" so that it survives fragment re-creation, and init
        // reads it back into fromScreen.
        Bundle args = new Bundle();
        NiramayaMemberSelectionChildFragment fragment = new NiramayaMemberSelectionChildFragment();
        args.putString("from",value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sub_niramaya_member_selection;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // When no arguments are set, fromScreen stays null, which selects in-app plan details.
        if(getArguments() != null) {
            fromScreen = getArguments().getString("from");
        }
        tvToolbarTitle.setText(getString(R.string.book_appointments));
        // The total stays hidden until onPlanItemClick computes a non-zero sum.
        tvTotalAmount.setVisibility(View.GONE);
        tvTotalAmount.setText(getString(R.string.total_amount_w_placeholder, String.valueOf(Utils.convertToCurrency(0.0))));
        // Scoping to the activity shares one AmexViewModel instance with the fragments opened from
        // here.
        viewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);
        ((SimpleItemAnimator) rvThyroMember.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are disabled and the animator is then removed, so notifyItemChanged in
        // onPlanItemClick redraws a row without a cross-fade.
        rvThyroMember.setItemAnimator(null);
        // The rows appear only after onResponse handles the reply.
        fetchPackageList();
    }

    /**
     * One handler serves both the Next button and the toolbar back button, and it branches on the
     * view id.
     */
    @OnClick({R.id.ll_amex_next_button, R.id.navBackBtn})
    void onNextClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_amex_next_button:
                Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> selectedPlansByMember = new HashMap<>();
                // memberItems is still null when the package list never loaded, for example after
                // an error reply.
                if (memberItems == null) {
                    customToast(getString(R.string.warn_you_need_to_select_atleast_one_member), false);
                    return;
                }
                // Groups each selected plan under its member. Members with no selected plan get no
                // key, so a list with nothing selected leaves the map empty.
                for (AmexMemberListModel.MemberItem memberItem : memberItems) {
                    for (AmexMemberListModel.PlanItem planItem : memberItem.getPlanItemList()) {
                        if (planItem.isSelected()) {
                            List<AmexMemberListModel.PlanItem> list = selectedPlansByMember.get(memberItem.getMember());
                            if (list != null) {
                                list.add(planItem);
                            } else {
                                list = new ArrayList<>();
                                list.add(planItem);
                            }

                            // The put is needed to store a newly created list. For an existing
                            // list it stores the same reference again.
                            selectedPlansByMember.put(memberItem.getMember(), list);
                        }
                    }
                }
                if (selectedPlansByMember.isEmpty()) {
                    customToast(getString(R.string.please_select_members_to_book_appointment), false);
                } else {
                    // Sorts members oldest first, so ages 8, 42 and 35 become 42, 35, 8.
                    // Collections.sort is stable, so members of equal age keep the HashMap
                    // iteration order, which is unspecified.
                    ArrayList<AmexMemberListModel.Member> listKeys = new ArrayList<>(selectedPlansByMember.keySet());
                    Collections.sort(listKeys, new Comparator<AmexMemberListModel.Member>() {
                        @Override
                        public int compare(AmexMemberListModel.Member o1, AmexMemberListModel.Member o2) {
                            return Integer.compare(o2.getAgeInt(), o1.getAgeInt());
                        }
                    });
                    // Creating a Map of type LinkedMap so it has insertion order which is descending in
                    // member age decide by comparator.
                    Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> map = new LinkedHashMap<>();
                    for (AmexMemberListModel.Member memberKey : listKeys) {
                        // Every key in listKeys came from selectedPlansByMember, so this check always passes.
                        if (selectedPlansByMember.containsKey(memberKey)) {
                            map.put(memberKey,selectedPlansByMember.get(memberKey));
                        }
                    }
                    // The ordered map goes into the shared view model before AmexPinCodeFragment
                    // is opened with the same fromScreen.
                    viewModel.setAmountMap(map);
                    addOrReplaceFragment(AmexPinCodeFragment.newInstance(fromScreen), "AmexPinCodeFragment");
                }
                break;
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onPlanItemClick(String memberId, AmexMemberListModel.PlanItem planItem) {
        // Locates the member row by building a Member from planItem.getMemberId() and comparing it
        // with equals.
        AmexMemberListModel.Member member = new AmexMemberListModel.Member(planItem.getMemberId());
        int memberPosition =-1;
        for(int i=0;i<memberItems.size();i++){
            if (memberItems.get(i).getMember().equals(member)) {
                memberPosition = i;
                break;
            }
        }
        if(memberPosition != -1) {
            // indexOf relies on PlanItem.equals. If either the member or the plan is not found, no
            // flag changes, but the total is still recomputed below.
            int planItemPosition = memberItems.get(memberPosition).getPlanItemList()
                    .indexOf(planItem);
            if(planItemPosition != -1) {
                // Flips the stored item's flag using the clicked item's current state, then
                // redraws only that member's row.
                memberItems.get(memberPosition).getPlanItemList()
                        .get(planItemPosition).setSelected(!planItem.isSelected());
                memberListAdapter.notifyItemChanged(memberPosition);
            }
        }
        // Recomputes the total over every member's selected plans instead of adding or subtracting
        // the clicked price, and a blank discounted price counts as 0. For example, selected plans
        // at "1500" and "" plus an unselected one at "900" give 1500.0.
        double totalAmountForMember;
        double totAmount=0.0;
        for (AmexMemberListModel.MemberItem memberItems: memberItems) {
            for (AmexMemberListModel.PlanItem planItems:memberItems.getPlanItemList()) {
                if(planItems.isSelected())
                    totalAmountForMember =  (planItems.getDiscountedPrice().equalsIgnoreCase("") || planItems.getDiscountedPrice().equalsIgnoreCase(null))?Double.valueOf(0.0):Double.valueOf(planItems.getDiscountedPrice());
                else
                    totalAmountForMember = Double.valueOf(0.0);
                totAmount += totalAmountForMember;
            }
        }

        // A zero total hides the label again, for instance after every plan is deselected.
        if(totAmount != 0)
            tvTotalAmount.setVisibility(View.VISIBLE);
        else
            tvTotalAmount.setVisibility(View.GONE);

        tvTotalAmount.setText(getString(R.string.total_amount_w_placeholder, Utils.convertToCurrency(totAmount)));

    }

    // region onResponse Method
    @Override
    public void onResponse(Response response, int apiNo) {
        try {
            // The getActivity() check skips replies that arrive after the fragment has detached.
            if (apiNo == PLAN_LIST_API_CALL && getActivity() != null) {
                AppointmentBookingPackageListModel model = (AppointmentBookingPackageListModel) response;
                // A non-success status returns silently, and the finally block still hides the
                // loader.
                if (!model.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                    return;
                }
                // When the plan list is null or empty, an alert is shown instead of an empty list,
                // and tapping OK (type 0) goes back home.
                if(model.getItems().getPlanList() == null || (model.getItems().getPlanList() != null && model.getItems().getPlanList().isEmpty())){
                    showAlertWithData("", getString(R.string.no_booking_details_available), getString(R.string.ok), 0, new ListenerWithData() {
                        @Override
                        public void onListen(int type) {
                            if (type == 0) {
                                backToHome();
                            }
                        }
                    });
                    return;
                }
                boolean isCorporate = Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData());
                // The mapper combines the stored member details, the package reply, the corporate
                // flag and the localized infant label into the rows.
                AmexMemberListModel amexMemberListModel = AmexMemberListModel.Mapper.map(LocalStorage.getInstance(getActivity()).getPolicyNumberData().getMemberDetails(), model, isCorporate,getString(R.string.infant));
                memberItems = amexMemberListModel.getMemberItemList();
                // Passing this fragment as the listener is how plan clicks reach onPlanItemClick
                // and onViewPlanDetailsClick.
                memberListAdapter = new NiramayaUpdatedMemberListAdapter(memberItems, this);
                rvThyroMember.setAdapter(memberListAdapter);
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast or a null field in the model, is printed and
            // dropped, and the finally block hides the loader on every path.
            e.printStackTrace();
        } finally {
            hideLoader();
        }
    }
    // endregion

    @Override
    public void onViewPlanDetailsClick(String UID, AmexMemberListModel.PlanItem planItem) {
        // With no source screen, details open in-app from the member's gender and the plan name.
        // Otherwise the plan document is downloaded by plan id.
        if (fromScreen == null) {
            AmexMemberListModel.Member member = null;
            AmexMemberListModel.Member newMember = new AmexMemberListModel.Member(planItem.getMemberId());
            for (int i = 0; i < memberItems.size(); i++) {
                if (memberItems.get(i).getMember().equals(newMember)) {
                    member = memberItems.get(i).getMember();
                    break;
                }
            }
            if (member != null) {
                // Only the exact uppercase values map to "M" or "F", and anything else maps to
                // "A". Because equals is case sensitive, "Male" gives "A".
                String gender = member.getGender().equals("MALE") ? "M" : member.getGender().equals("FEMALE") ? "F" : "A";
                viewModel.setPlanDetailsDTO(gender, planItem.getPlanName());
                addOrReplaceFragment(AmexPlanDetailsFragment.newInstance(), "AmexPlanDetailsFragment");
            }
        } else {
            downloadPlanDetails(planItem.getPlanId());
        }

    }

    @Override
    public void onVolleyError(final VolleyError error, int serviceType) {
        // The loader is hidden before branching, so every error path clears it.
        hideLoader();
        try {
            if (error instanceof NoConnectionError) {
                // The no-connection dialog offers a retry that runs fetchPackageList again.
                openNoConnectionDialog(new NoInternetListener() {
                    @Override
                    public void retryConnection() {
                        fetchPackageList();
                    }
                });
                return;
            } else if (error.networkResponse == null) {
                customToast(getString(R.string.something_went_wrong), true);
            } else if (400 == error.networkResponse.statusCode) {
                showAlertWithData("", getString(R.string.no_booking_details_available), getString(R.string.ok), 0, new ListenerWithData() {
                    @Override
                    public void onListen(int type) {
                        if (type == 0) {
                            backToHome();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public interface OnFragmentInteractionListener {
        void onNextClick(HashMap<AmexMemberListModel.Member, AmexMemberListModel.PlanItem> memberPlanItemHashMap);
    }
}
