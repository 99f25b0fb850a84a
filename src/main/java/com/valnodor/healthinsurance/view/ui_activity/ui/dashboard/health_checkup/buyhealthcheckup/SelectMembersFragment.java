/*
 * Lets the user pick which family members a health checkup plan is bought for, and totals the
 * price. The plan arrives as JSON in the arguments and survives recreation through the saved
 * state. After the view is set up, a posted task records the plan type and builds the member list,
 * sorted oldest first, by matching the plan's members against the stored policy's member details.
 * Each row click flips that member's selection and recomputes the total shown on the pay button.
 * Submit passes the selected members and the total to HomeActivity to start payment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SelectMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectMembersFragment extends BaseFragment implements OnGenericRvItemClickListener {

  /**
   * Static, so it is shared by every instance and holds the type of the plan most recently
   * initialized.
   */
  public static String plan_type;
  @BindView(R.id.fsm_members_rv)
  protected RecyclerView rvMembers;
  @BindView(R.id.fsm_submit)
  protected Button btnSubmit;
  private PlanList planList;
  /**
   * Sum of the costs of the currently selected members; updateTotalCost rebuilds it from scratch
   * and setBtnSubmit reads it.
   */
  private double totalCost = 0.00;
  private List<IMember> members;
  @BindView(R.id.tvToolbarTitle)
  protected TextView tvToolbarTitle;
  private RecyclerView.Adapter membersAdapter;

  private List<IMember> buildMemberList() {
    List<IMember> iMembers = new ArrayList<>();
    // A plan member whose customer id matches no stored detail (ignoring case) adds nothing, and
    // one that matches several details adds one row per match. The price comes from the plan
    // member; everything else comes from the stored detail.
    for (MembersList member : planList.getMemberList()) {
      for (MemberDetail memberDetail : LocalStorage.getInstance(getContext())
          .getPolicyNumberData()
          .getMemberDetails()) {
        if (memberDetail.getCustomerID().equalsIgnoreCase(member.getCustomerId())) {
          iMembers.add(
              new IMember(
                  RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), getContext()),
                  memberDetail.getName(),
                  memberDetail.getLastFirstName(),
                  Double.valueOf(member.getPrice()),
                  String.valueOf(memberDetail.getAge()),
                  memberDetail.getAgeString(),
                  memberDetail.getGender(),
                  memberDetail.getCustomerID()));
        }
      }
    }

    // Oldest member first
    Collections.sort(
        iMembers,
        new Comparator<IMember>() {
          @Override
          public int compare(IMember o1, IMember o2) {

            // Ages are compared crosswise (o2Age before o1Age), which sorts descending: ages 30, 62 and 5
            // become 62, 30, 5. Ages must still be integer strings at this point, because the loop
            // below rewrites them.
            int o2Age = Integer.valueOf(o2.getAge());
            int o1Age = Integer.valueOf(o1.getAge());

            return Integer.compare(o2Age, o1Age);
          }
        });

    // Turns each numeric age into display text, so "62" becomes "62yrs". Under a corporate policy
    // an age of "0" becomes the infant string instead; otherwise it becomes "0yrs".
    for (int i = 0; i < iMembers.size(); i++) {
      String age = iMembers.get(i).getAge();
      String years = age + "yrs";
      if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData())
          && Integer.valueOf(age) < 1) {
        years = getString(R.string.infant);
      }
      iMembers.get(i).setAge(years);
    }

    return iMembers;
  }

  public static SelectMembersFragment newInstance(PlanList planList) {

    Bundle args = new Bundle();
    args.putString("plan_list", new Gson().toJson(planList));

    SelectMembersFragment fragment = new SelectMembersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_select_members;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View v) {
    // The Handler is bound to the calling thread's looper, so plan_type and the view setup run in
    // a later message, after init has returned.
    new Handler()
        .post(
            new Runnable() {
              @Override
              public void run() {
                plan_type = planList.getPlanType();
                initView();
              }
            });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The key is removed after reading, so a recreated fragment finds no JSON in its arguments and
    // gets null from Gson. It then takes the plan from savedInstanceState, which
    // onSaveInstanceState fills.
    if (getArguments() != null) {
      planList =
          new Gson().fromJson(getArguments().getString("plan_list"), new TypeToken<PlanList>() {}.getType());
      getArguments().remove("plan_list");
    }
    if (planList == null && savedInstanceState != null) {
      planList =
          new Gson().fromJson(savedInstanceState.getString("plan_list"), new TypeToken<PlanList>() {}.getType());
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("plan_list", new Gson().toJson(planList));
  }

  @OnClick(R.id.navBackBtn)
  public void backBtnPressed() {
    getActivity().onBackPressed();
  }

  @Override
  public void onRvItemClick(View view) {
    // The clicked row's adapter position indexes members directly, since the adapter was built
    // from that same list.
    int position = rvMembers.getChildAdapterPosition(view);
    toggleMemberSelection(position);
  }

  private void toggleMemberSelection(int position) {
    members.get(position).setSelected(!members.get(position).isSelected());
    membersAdapter.notifyItemChanged(position);
    updateTotalCost();
  }

  private void setupMemberList() {
    members = buildMemberList();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // With one member the pay button text is set right away; with more, it is first set by the
    // first toggle.
    if (members.size() == 1) {
      updateTotalCost();
    }
    membersAdapter = new SelectMembersAdapter(members, requireContext(), this);

    ((SimpleItemAnimator) rvMembers.getItemAnimator()).setSupportsChangeAnimations(false);
    // With no item animator, notifyItemChanged in toggleMemberSelection redraws the row at once.
    rvMembers.setItemAnimator(null);
    rvMembers.setLayoutManager(layoutManager);
    rvMembers.setAdapter(membersAdapter);
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.buy_health_checkup));
  }

  private void updateTotalCost() {
    // Example: selected members costing 1500.0 and 999.5 give 2499.5, shown as the pay_inr string,
    // a space and 2499.5.
    totalCost = 0.0;
    for (int i = 0; i < members.size(); i++) {
      if (members.get(i).isSelected()) {
        totalCost += members.get(i).getCost();
      }
    }
    btnSubmit.setText(getString(R.string.pay_inr) + " " + totalCost);
  }

  private void initView() {
    trackScreen("HCK Select Member Screen");
    setToolbarTitle();
    setupMemberList();
  }

  @OnClick(R.id.fsm_submit)
  public void setBtnSubmit() {
    // The check uses the total rather than a count, so selected members whose prices sum to zero
    // also get the toast.
    if (totalCost <= 0) {
      toastMag("Please select a member");
    } else {
      List<IMember> selectedMembers = new ArrayList<>();
      for (IMember member : members) {
        if (member.isSelected()) {
          selectedMembers.add(member);
        }
      }
      ((HomeActivity) getActivity()).apiCallForPayuInit(planList, selectedMembers, totalCost);
    }
  }

}
