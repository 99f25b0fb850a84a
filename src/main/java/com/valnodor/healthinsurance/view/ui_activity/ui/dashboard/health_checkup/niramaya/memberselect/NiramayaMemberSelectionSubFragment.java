/*
 * Shows the policy's members with their health-checkup packages, lets the user pick one package
 * per member, and passes the picks to the parent fragment. init reads the pin code from the
 * arguments and calls loadMemberPackages, which sends the request built by buildRequestJson.
 * onResponse maps the reply into memberItems and installs the adapter. The adapter's callbacks
 * (onItemClick, onSelectPlanClick, onPlanItemClick) change memberItems and the shared
 * selectedPlans map, then redraw one row. updateTotalAmount re-sums selectedPlans after each
 * change, and the next button forwards the map only when it is non-empty; memberItems and
 * memberAdapter stay null until a successful plan-list response.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya.memberselect;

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
import com.valnodor.healthinsurance.controller.utils.listener.OnPlanItemClickListenerNiramaya;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.AppointmentBookingPackageListModelNiramaya;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.NiramayaPlanValidationResponse;
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel.MemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.NiramayaMemberListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NiramayaMemberSelectionSubFragment extends BaseFragment implements ResponseListenerWithDiff, OnPlanItemClickListenerNiramaya,
        NiramayaMemberListAdapter.OnMemberClickListener {

  /**
   * Request code that onResponse routes to the validation branch, which applies or discards the
   * selection held in pendingMember, pendingPlan and selectedIndex.
   */
  public static final int PLAN_VALIDATION_API_CALL = 354;


  private OnFragmentInteractionListener listener;
  private List<MemberListModel.MemberItem> memberItems;
  public static final String TAG = "NiramayaMemberSelection";
  /**
   * Request code passed to NetworkUtils.getData for the package list, so onResponse knows to cast
   * the reply to AppointmentBookingPackageListModelNiramaya.
   */
  public static final int PLAN_LIST_API_CALL = 321;
  public static final String DATA_PINCODE = "pin_code";

  private String pinCode;

  /**
   * Chosen plan per member, keyed by the Member instance taken from memberItems; putting a plan
   * for a member already present replaces its plan, so each member counts once in the total.
   */
  private HashMap<MemberListModel.Member, MemberListModel.PlanItem> selectedPlans = new HashMap<>();
  /**
   * Selection waiting for the plan-validation reply; reset to null and -1 when validation reports
   * the plan as disabled.
   */
  private MemberListModel.Member pendingMember;
  private MemberListModel.PlanItem pendingPlan;
  private int selectedIndex = -1;

  private NiramayaMemberListAdapter memberAdapter;


  @BindView(R.id.rv_thyro_members)
  RecyclerView rvThyroMember;
  @BindView(R.id.tv_total_amount)
  TextView tvTotalAmount;

  /**
   * Adds up the discounted price of every selected plan from scratch, so removals and replacements
   * need no bookkeeping; e.g. plans priced "499" and "1200" give 1699.0 before currency
   * formatting, and an empty map shows 0.
   */
  private void updateTotalAmount() {
    double total = 0;
    for (Map.Entry<MemberListModel.Member, MemberListModel.PlanItem> p : selectedPlans.entrySet()) {
      total += Double.valueOf(p.getValue().getDiscountedPrice());
    }
    tvTotalAmount.setText(getString(R.string.total_amount_w_placeholder, Utils.convertToCurrency(total)));
  }


  /**
   * Without internet only a toast is shown and the list stays empty. The loader shown here is
   * hidden by onResponse's finally block or by onVolleyError; the catch hides it if building or
   * sending the request throws.
   */
  private void loadMemberPackages() {
    // request the plan list for the policy members
    if (Utils.hasInternetAccess(requireContext())) {
      try {
        showLoader();
        NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                buildRequestJson(),
                AppointmentBookingPackageListModelNiramaya.class,
                this,
                PLAN_LIST_API_CALL);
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
   * Builds the plan-list request: action fields, then an input object with policy number, policy
   * type, one entry per stored member and a single employee id.
   */
  private JSONObject buildRequestJson() throws JSONException, NullPointerException {
    LocalStorage localStorage = LocalStorage.getInstance(requireContext());

    JSONObject request = new JSONObject();
    request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
    request.put(Constants.ACTION, Constants.ACTION_PCKLIST);

    JSONObject jsonInput = new JSONObject();
    jsonInput.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());

    jsonInput.put(Constants.POLICY_TYPE, localStorage.getPolicyType());

    JSONArray memberData = new JSONArray();
    // If no member matches the relationship checks below, the empty string is sent as the employee
    // id; if several match, the last one wins.
    String employeeId = "";
    for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
      JSONObject member = new JSONObject();
      member.put(Constants.CUSTOMER_ID, memberDetail.getCustomerID());
      // Non-RETAIL policies take the employee id of the MMBR member, while RETAIL policies use the
      // self member's customer id prefixed with "00", e.g. customer 12345 gives "0012345".
      if (!"RETAIL".equalsIgnoreCase(localStorage.getPolicyType())) {
        if ("MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
          employeeId = memberDetail.getEmployeeID();
        }
      } else {
        if ("self".equalsIgnoreCase(memberDetail.getRelationship())) {
          employeeId = "00" + memberDetail.getCustomerID();
        }
      }
      // Prefers the last-first name form and falls back to the plain name when it is null.
      if (memberDetail.getLastFirstName() != null) {
        member.put(Constants.CUSTOMER_NAME, memberDetail.getLastFirstName());
      } else {
        member.put(Constants.CUSTOMER_NAME, memberDetail.getName());
      }
      member.put(Constants.AGE, memberDetail.getAgeString());
      // The policy sum insured is truncated to a whole number through BigDecimal, e.g. "500000.75"
      // becomes "500000".
      member.put(Constants.SUM_ASSURED, String.valueOf(new BigDecimal(localStorage.getPolicyNumberData().getSumInsured()).longValue()));
      member.put(Constants.RELATION, memberDetail.getRelationship());
      member.put(Constants.GENDER, memberDetail.getGender().toLowerCase());
      memberData.put(member);
    }
    jsonInput.put(Constants.EMPLOYEE_ID, employeeId);
    jsonInput.put(Constants.MEMBER_LIST, memberData);

    request.put(Constants.INPUT, jsonInput);
    return request;
  }

  /**
   * Use this factory rather than the constructor, because init closes the screen when the pin-code
   * argument bundle is missing.
   */
  public static NiramayaMemberSelectionSubFragment newInstance(String pincode) {
    Bundle args = new Bundle();
    args.putString(DATA_PINCODE, pincode);
    NiramayaMemberSelectionSubFragment fragment = new NiramayaMemberSelectionSubFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View v) {
    Bundle b = getArguments();
    // With no arguments there is no pin code, so the screen toasts, goes back, and returns before
    // touching any view or starting a request.
    if (b == null) {
      customToast(getString(R.string.something_went_wrong), true);
      if (getActivity() != null) {
        getActivity().onBackPressed();
      }
      return;
    }

    pinCode = b.getString(DATA_PINCODE);
    tvTotalAmount.setText(getString(R.string.total_amount_w_placeholder, String.valueOf(Utils.convertToCurrency(0.0))));
    // Change animations are turned off, then the animator is removed entirely, so
    // notifyItemChanged redraws a row in place without a cross-fade.
    SimpleItemAnimator animator = (SimpleItemAnimator) rvThyroMember.getItemAnimator();
    animator.setSupportsChangeAnimations(false);
    rvThyroMember.setItemAnimator(null);
    loadMemberPackages();
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_niramaya_member_selection;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The listener must be the parent fragment, not the activity; attaching anywhere else throws
    // IllegalArgumentException.
    if (!(getParentFragment() instanceof OnFragmentInteractionListener)) {
      throw new IllegalArgumentException("Must implement " + OnFragmentInteractionListener.class.getSimpleName());
    }
    listener = (OnFragmentInteractionListener) getParentFragment();
  }

  /**
   * Toggles a member row. A member with no packages gets an alert and stays unchanged. In both
   * directions the member's plan is removed from selectedPlans, so a member only adds to the total
   * once a plan is picked through onPlanItemClick.
   */
  @Override
  public void onItemClick(int position) {
    if (memberItems.get(position).getPlanItems().isEmpty()) {
      showAlertWithData("", getString(R.string.msg_no_thyroplan_available_to_book), getString(R.string.ok), 477, new ListenerWithData() {
        @Override
        public void onListen(int code) {

        }
      });
      return;
    }
    if (memberItems.get(position).isSelected()) {
      memberItems.get(position).setSelected(false);
      memberItems.get(position).setSelectedPlan(null);
    } else {
      memberItems.get(position).setSelected(true);
    }
    selectedPlans.remove(memberItems.get(position).getMember());
    updateTotalAmount();
    memberAdapter.notifyItemChanged(position);
  }

  @Override
  public void onPlanItemClick(String memberName, MemberListModel.PlanItem planItem) {
    // A Member is built from the plan's member id only to find the matching row by equality, then
    // replaced by the row's own instance, which becomes the map key. If no row matches,
    // indexNewItem stays -1 and nothing changes.
    MemberListModel.Member member = new MemberListModel.Member(planItem.getMemberId());
    int indexNewItem = -1;
    for (int i = 0; i < memberItems.size(); i++) {
      if (memberItems.get(i).getMember().equals(member)) {
        indexNewItem = i;
        member = memberItems.get(i).getMember();
        break;
      }
    }
    // A plan with an empty rate is refused with an alert before any state is touched.
    if (TextUtils.isEmpty(planItem.getRate())) {
      showAlertWithData("", getString(R.string.warn_cannot_select_plan), getString(R.string.ok), 477, new ListenerWithData() {
        @Override
        public void onListen(int code) {

        }
      });
    } else if (indexNewItem != -1) {
      // Besides applying the choice at once, the pending fields keep it so a later validation
      // reply can act on the same member, plan and row.
      pendingPlan = planItem;
      pendingMember = member;
      selectedIndex = indexNewItem;
      if (member != null && planItem != null && indexNewItem != -1) {
        selectedPlans.put(member, planItem);
        updateTotalAmount();
        memberItems.get(selectedIndex).setSelected(true);
        memberItems.get(selectedIndex).setPlanListVisible(false);
        memberItems.get(selectedIndex).setSelectedPlan(pendingPlan);
        memberAdapter.notifyItemChanged(selectedIndex);
      }
      updateTotalAmount();
    }

  }


  @Override
  public void onResponse(Response response, int requestCode) {
    try {
      if (requestCode == PLAN_LIST_API_CALL) {
        try {
          if (getActivity() != null) {
            AppointmentBookingPackageListModelNiramaya model = (AppointmentBookingPackageListModelNiramaya) response;
            if (model.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
              boolean isCorporate = Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData());
              // The mapper receives the stored member details, the reply, the corporate-policy
              // flag and the localized infant label.
              memberItems = MemberListModel.Mapper.map(LocalStorage.getInstance(getActivity()).getPolicyNumberData().getMemberDetails(),
                      model, isCorporate, getString(R.string.infant)).getMemberItemList();
              memberAdapter = new NiramayaMemberListAdapter(
                      memberItems,
                      this, this);
              rvThyroMember.setAdapter(memberAdapter);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          customToast(getString(R.string.something_went_wrong), true);
        }
      } else if (requestCode == PLAN_VALIDATION_API_CALL) {
        if (getActivity() != null) {
          NiramayaPlanValidationResponse thyroPlanValidationResponse = (NiramayaPlanValidationResponse) response;
          if (Constants.SUCCESS_CODE.equalsIgnoreCase(thyroPlanValidationResponse.getStatus().trim())) {
            // A null isDisabled counts as disabled: the pending selection is dropped and the
            // server's message is shown. Otherwise the pending selection is applied just as in
            // onPlanItemClick.
            if (thyroPlanValidationResponse.getIsDisabled() == null || thyroPlanValidationResponse.getIsDisabled()) {
              pendingMember = null;
              pendingPlan = null;
              selectedIndex = -1;
              showAlertWithData("", thyroPlanValidationResponse.getMsg(), getString(R.string.ok), 345, new ListenerWithData() {
                @Override
                public void onListen(int code) {

                }
              });
            } else {
              if (pendingMember != null && pendingPlan != null && selectedIndex != -1) {
                selectedPlans.put(pendingMember, pendingPlan);
                updateTotalAmount();
                memberItems.get(selectedIndex).setSelected(true);
                memberItems.get(selectedIndex).setPlanListVisible(false);
                memberItems.get(selectedIndex).setSelectedPlan(pendingPlan);
                memberAdapter.notifyItemChanged(selectedIndex);
              } else {
                customToast(getString(R.string.something_went_wrong), true);
              }
            }
          }
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      hideLoader();
    }
  }


  @Override
  public void onSelectPlanClick(int position) {
    // Opens or closes the plan list under a row and redraws only that row; the selection is left
    // as it is.
    if (memberItems.get(position).isPlanListVisible()) {
      memberItems.get(position).setPlanListVisible(false);
    } else {
      memberItems.get(position).setPlanListVisible(true);
    }
    memberAdapter.notifyItemChanged(position);


  }

  /**
   * Moving on requires at least one member with a chosen plan; the listener receives the pin code
   * and this same selectedPlans map, not a copy.
   */
  @OnClick(R.id.ll_next_button)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ll_next_button) {
      if (selectedPlans.isEmpty()) {
        customToast(getString(R.string.warn_you_need_to_select_atleast_one_member), false);
      } else {
        listener.onNextClick(pinCode, selectedPlans);
      }
    }
  }

  @Override
  public void onVolleyError(VolleyError error, int requestCode) {
    hideLoader();
    if (error instanceof NoConnectionError) {
      openNoConnectionDialog(new NoInternetListener() {
        @Override
        public void retryConnection() {
          loadMemberPackages();
        }
      });
    }
  }

  /**
   * Implemented by the parent fragment, which receives the pin code and the member-to-plan map
   * when the user continues.
   */
  public interface OnFragmentInteractionListener {
    void onNextClick(String pinCode, HashMap<MemberListModel.Member, MemberListModel.PlanItem> data);
  }

}
