/*
 * Lets the user pick health-checkup plans for each insured member and moves on to the pin-code
 * step. init builds a package-list request from LocalStorage policy data and sends it. onResponse
 * turns the reply into rows for AmexMemberListAdapter, which calls back into this fragment when a
 * plan is toggled or its details are opened. Toggling updates the selected flag on the shared
 * memberItemList and recomputes the total. Next collects the selected plans, orders members by age
 * and writes them to the shared AmexViewModel.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.memberselection;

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
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.amex.uimodel.AmexMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.AppointmentBookingPackageListModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AmexMemberListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexPinCodeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.plandetails.AmexPlanDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.plandetails.NiramayaPlanDetailsFragment;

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

public class AmexMemberSelectionChildFragment extends BaseFragment implements ResponseListenerWithDiff, OnAmexPlanItemClickListener {
    public static final String TAG = "AmexMemberSelectionSubFr";

    /**
     * Its callback carries one plan per member, unlike the list-per-member map this fragment
     * stores in the ViewModel.
     */
    public interface OnFragmentInteractionListener {
        void onNextClick(HashMap<AmexMemberListModel.Member, AmexMemberListModel.PlanItem> planMap);
    }

    /**
     * Request code passed to NetworkUtils.getData. onResponse handles a reply only when its code
     * matches this value.
     */
    public static final int PLAN_LIST_API_CALL = 321;
    public static final int PLAN_VALIDATION_API_CALL = 354;

    /**
     * Stays null until a successful package-list response arrives. The Next handler checks for
     * null, but the two adapter callbacks iterate it directly.
     */
    private List<AmexMemberListModel.MemberItem> memberItemList;
    @BindView(R.id.rv_amex_members)
    RecyclerView rvThyroMember;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    private AmexMemberListAdapter memberListAdapter;
    private String from;
    private AmexViewModel amexViewModel;

    public AmexMemberSelectionChildFragment() {
    }

    /**
     * A null "from" selects the Amex plan-details screen in onViewPlanDetailsClick. Any non-null
     * value selects the Niramaya screen, and the value is also forwarded to AmexPinCodeFragment.
     */
    public static AmexMemberSelectionChildFragment newInstance(String from) {
        AmexMemberSelectionChildFragment fragment = new AmexMemberSelectionChildFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_sub_amex_member_selection;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }

        tvTotalAmount.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.book_appointments));

        amexViewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);

        ((SimpleItemAnimator) rvThyroMember.getItemAnimator()).setSupportsChangeAnimations(false);
        rvThyroMember.setItemAnimator(null);

        loadPackageList();
    }

    @OnClick({R.id.ll_amex_next_button, R.id.navBackBtn})
    void onNextClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.ll_amex_next_button:
                // Collects only the selected plans, grouped by member. Members with no selected
                // plan get no entry, so the map is empty when nothing is ticked.
                Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> amountMap = new HashMap<>();

                if (memberItemList == null) {
                    customToast(getString(R.string.warn_you_need_to_select_atleast_one_member), false);
                    return;
                }

                for (AmexMemberListModel.MemberItem item : memberItemList) {
                    for (AmexMemberListModel.PlanItem planItem : item.getPlanItemList()) {
                        if (planItem.isSelected()) {
                            // Gets the member's existing list or creates one. The put below stores
                            // a newly created list and simply rewrites the key when the list
                            // already existed.
                            List<AmexMemberListModel.PlanItem> planItemList = amountMap.get(item.getMember());

                            if (planItemList != null) {
                                planItemList.add(planItem);
                            } else {
                                planItemList = new ArrayList<>();
                                planItemList.add(planItem);
                            }

                            amountMap.put(item.getMember(), planItemList);
                        }
                    }
                }

                if (amountMap.isEmpty()) {
                    customToast(getString(R.string.please_select_members_to_book_appointment), false);
                    return;
                }

                // Oldest member first
                ArrayList<AmexMemberListModel.Member> keyList = new ArrayList<>(amountMap.keySet());
                // Sorts by age, highest first. For ages 8 and 34, compare(8-year-old, 34-year-old)
                // returns Integer.compare(34, 8) = 1, so the 34-year-old comes first. Equal ages
                // keep whatever order the HashMap produced.
                Collections.sort(keyList, new Comparator<AmexMemberListModel.Member>() {
                    @Override
                    public int compare(AmexMemberListModel.Member o1, AmexMemberListModel.Member o2) {
                        return Integer.compare(o2.getAgeInt(), o1.getAgeInt());
                    }
                });

                // LinkedHashMap keeps the age order for later screens that read getAmountMap.
                Map<AmexMemberListModel.Member, List<AmexMemberListModel.PlanItem>> orderedMap = new LinkedHashMap<>();

                for (AmexMemberListModel.Member member : keyList) {
                    if (amountMap.containsKey(member)) {
                        orderedMap.put(member, amountMap.get(member));
                    }
                }

                // This must happen before navigating, because AmexPinCodeFragment shares the same
                // activity-scoped ViewModel.
                amexViewModel.setAmountMap(orderedMap);

                addOrReplaceFragment(AmexPinCodeFragment.newInstance(from), "AmexPinCodeFragment");
                break;
        }
    }

    /**
     * When offline, this only shows a toast and does not retry. Retrying is offered only in
     * onVolleyError when the error is a NoConnectionError.
     */
    private void loadPackageList() {
        if (Utils.hasInternetAccess(requireContext())) {
            try {
                showLoader();

                // Cleared before the request. onVolleyError handles a 400 itself by showing an
                // alert that leads back home.
                showToastOn400NetworkError = false;

                NetworkUtils.getData(requireActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildPackageListRequest(), AppointmentBookingPackageListModel.class, this, PLAN_LIST_API_CALL);
            } catch (Exception e) {
                // Catches the JSONException or NullPointerException declared by
                // buildPackageListRequest, and a NumberFormatException from parsing the sum
                // insured, before any request is sent.
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }
        } else {
            customToast(getString(R.string.no_internet_connection_available), false);
        }
    }

    /**
     * Produces a JSON object with two action fields at the top and an INPUT object inside. INPUT
     * holds policy number, product code, policy type, plan number, employee id and a member list.
     * It throws NullPointerException if the stored policy data, its member list or a member's
     * gender is null.
     */
    private JSONObject buildPackageListRequest() throws JSONException, NullPointerException {
        LocalStorage localStorage = LocalStorage.getInstance(requireContext());
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.ACTION_PCKLIST);

        JSONObject inputObject = new JSONObject();
        inputObject.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
        inputObject.put(Constants.PRODUCT_CODE, localStorage.getProductCode());
        inputObject.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
        inputObject.put(Constants.PLAN_NUM, localStorage.getPolicyNumberData().getPlanNumber());

        JSONArray memberDetailJsonArray = new JSONArray();
        // Stays empty if no member matches either rule below. If several match, the last match in
        // the loop wins.
        String empId = "";
        for (MemberDetail detail : localStorage.getPolicyNumberData().getMemberDetails()) {
            JSONObject memObject = new JSONObject();
            memObject.put(Constants.CUSTOMER_ID, detail.getCustomerID());

            // For non-RETAIL policies the employee id comes from the member whose relationship is
            // "MMBR". For RETAIL policies it is "00" followed by the self member's customer id, so
            // customer id 12345 gives "0012345".
            if (!"RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "MMBR".equalsIgnoreCase(detail.getRelationship())) {
                empId = detail.getEmployeeID();
            } else if ("RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "self".equalsIgnoreCase(detail.getRelationship())) {
                empId = "00" + detail.getCustomerID();
            }

            if (detail.getLastFirstName() != null) {
                memObject.put(Constants.CUSTOMER_NAME, detail.getLastFirstName());
            } else {
                memObject.put(Constants.CUSTOMER_NAME, detail.getName());
            }

            memObject.put(Constants.AGE, detail.getAgeString());
            // The same policy-wide sum insured is sent for every member. It is truncated to a
            // whole number, so "500000.75" becomes "500000". A non-numeric value throws a
            // NumberFormatException.
            memObject.put(Constants.SUM_ASSURED, String.valueOf(new BigDecimal(localStorage.getPolicyNumberData().getSumInsured()).longValue()));
            memObject.put(Constants.RELATION, detail.getRelationship());
            memObject.put(Constants.GENDER, detail.getGender().toLowerCase());

            memberDetailJsonArray.put(memObject);
        }

        inputObject.put(Constants.EMPLOYEE_ID, empId);
        inputObject.put(Constants.MEMBER_LIST, memberDetailJsonArray);

        jsonObject.put(Constants.INPUT, inputObject);
        return jsonObject;
    }

    @Override
    public void onViewPlanDetailsClick(String memberId, AmexMemberListModel.PlanItem planItem) {
        if (this.from == null) {
            AmexMemberListModel.Member memberClicked = null;
            AmexMemberListModel.Member member = new AmexMemberListModel.Member(planItem.getMemberId());

            for (int i = 0; i < memberItemList.size(); i++) {
                if (memberItemList.get(i).getMember().equals(member)) {
                    memberClicked = memberItemList.get(i).getMember();
                    break;
                }
            }

            if (memberClicked == null) {
                return;
            }

            String gender = memberClicked.getGender().equals("MALE") ? "M" : (memberClicked.getGender().equals("FEMALE") ? "F" : "A");
            amexViewModel.setPlanDetailsDTO(gender, planItem.getPlanName());

            addOrReplaceFragment(AmexPlanDetailsFragment.newInstance(), "AmexPlanDetailsFragment");
        } else {
            // On this path no PlanDetailsDTO is stored before the Niramaya screen opens.
            addOrReplaceFragment(NiramayaPlanDetailsFragment.newInstance(),
                    "NiramayaPlanDetailsFra");
        }
    }

    @Override
    public void onPlanItemClick(String memberId, AmexMemberListModel.PlanItem planItem) {
        AmexMemberListModel.Member member = new AmexMemberListModel.Member(planItem.getMemberId());

        int memberIndex = -1;
        for (int i = 0; i < memberItemList.size(); i++) {
            if (memberItemList.get(i).getMember().equals(member)) {
                memberIndex = i;
                break;
            }
        }

        if (memberIndex != -1) {
            int planIndex = memberItemList.get(memberIndex).getPlanItemList().indexOf(planItem);

            if (planIndex != -1) {
                memberItemList.get(memberIndex).getPlanItemList().get(planIndex).setSelected(!planItem.isSelected());
                memberListAdapter.notifyItemChanged(memberIndex);
            }
        }

        double totalAmount = 0;
        for (AmexMemberListModel.MemberItem item : memberItemList) {
            for (AmexMemberListModel.PlanItem plItem : item.getPlanItemList()) {
                if (plItem.isSelected()) {
                    // A blank or null discounted price counts as zero. A price that is not a
                    // number throws a NumberFormatException.
                    String discountPrice = plItem.getDiscountedPrice() == null || plItem.getDiscountedPrice().equalsIgnoreCase("") ? String.valueOf(0) : plItem.getDiscountedPrice();
                    totalAmount += Double.valueOf(discountPrice);
                }
            }
        }

        // The total is hidden when it is zero, including when all selected plans are free. The
        // text is still updated on the next line either way.
        if (totalAmount != 0)
            tvTotalAmount.setVisibility(View.VISIBLE);
        else
            tvTotalAmount.setVisibility(View.GONE);

        tvTotalAmount.setText(getString(R.string.total_amount_w_placeholder, Utils.convertToCurrency(totalAmount)));
    }

    @Override
    public void onResponse(Response response, int requestType) {
        try {
            if (requestType == PLAN_LIST_API_CALL) {
                if (getActivity() == null) {
                    return;
                }

                AppointmentBookingPackageListModel model = (AppointmentBookingPackageListModel) response;
                if (model.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {

                    if (model.getItems().getPlanList() == null || model.getItems().getPlanList().isEmpty()) {
                        // The alert has a single OK button at index 0, which returns to home. No
                        // adapter is set, so memberItemList stays null.
                        showAlertWithData("", getString(R.string.no_booking_details_available), getString(R.string.ok), 0, new ListenerWithData() {
                            @Override
                            public void onListen(int which) {
                                if (which == 0) {
                                    backToHome();
                                }
                            }
                        });
                        return;
                    }

                    boolean isCorp = Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData());
                    // Mapper builds one row per stored member from the package list. The corporate
                    // flag and the localized "infant" label are passed through to it.
                    memberItemList = AmexMemberListModel.Mapper.map(LocalStorage.getInstance(getActivity()).getPolicyNumberData().getMemberDetails(), model, isCorp, getString(R.string.infant)).getMemberItemList();

                    // The fragment is passed twice, so the adapter can call back into it through
                    // two listener roles.
                    memberListAdapter = new AmexMemberListAdapter(memberItemList, this, this);
                    rvThyroMember.setAdapter(memberListAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideLoader();
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestType) {
        hideLoader();

        try {

            if (error instanceof NoConnectionError) {
                openNoConnectionDialog(new NoInternetListener() {
                    @Override
                    public void retryConnection() {
                        loadPackageList();
                    }
                });
            } else if (400 == error.networkResponse.statusCode) {
                showAlertWithData("", getString(R.string.no_booking_details_available), getString(R.string.ok), 0, new ListenerWithData() {
                    @Override
                    public void onListen(int which) {
                        if (which == 0) {
                            backToHome();
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }
}
