/*
 * Collects name, age, gender and relationship for one person who is not picked from a member list,
 * then builds a single booking member and moves on by age: under 18 goes to the center search,
 * otherwise to date selection. The plan and the home-visit slots arrive as JSON in the arguments
 * and are kept in saved state. Age must be typed before the gender list opens, and gender chosen
 * before the relationship list opens. The relationship options are rebuilt from age and gender
 * whenever either changes, which also resets the chosen relationship label.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.CommonStringModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.HomeVisitSlot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CommonListItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeVisitMemberDetailsFragment extends BaseFragment implements OnGenericRvItemClickListenerWithTag {

  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.rvGender)
  RecyclerView rvGender;
  @BindView(R.id.rvRelationship)
  RecyclerView rvRelationship;
  @BindView(R.id.tvSelectedGender)
  TextView tvSelectedGender;
  @BindView(R.id.tvSelectedRelationship)
  TextView tvSelectedRelationship;
  //Relative Layouts for selecting options
  @BindView(R.id.fba_rl_relationship)
  RelativeLayout rlRelationship;
  @BindView(R.id.fba_rl_gender)
  RelativeLayout rlGender;
  @BindView(R.id.atvYourName)
  AppCompatAutoCompleteTextView atvYourName;
  @BindView(R.id.atvAge)
  AppCompatAutoCompleteTextView atvAge;
  @BindView(R.id.btnNext)
  Button btnNext;
  private String memberName;
  private String age;
  /**
   * The age with a leading "0" prepended, built in validateInputs.
   */
  private String paddedAge;
  /**
   * Starts empty rather than null, so the genderCode.equals("M") checks work before any gender is
   * picked.
   */
  private String genderCode = "";
  /**
   * Holds the display name of the chosen relationship, not an abbreviation.
   */
  private String relationshipCode;

  private PlanList planList;
  /**
   * Home-visit slots, passed through unchanged to whichever screen follows.
   */
  private List<HomeVisitSlot> slots;
  private RecyclerView.Adapter relationshipAdapter;
  private RecyclerView.Adapter genderAdapter;
  private ArrayList<CommonStringModel> genders = new ArrayList<>();
  private ArrayList<CommonStringModel> relationships = new ArrayList<>();

  /**
   * Shows a fixed two-row gender list; the abbreviation of the tapped row becomes genderCode.
   */
  private void setupGenderList() {

    CommonStringModel male = new CommonStringModel();
    male.setName("Male");
    male.setAbbrevation("M");

    CommonStringModel female = new CommonStringModel();
    female.setName("Female");
    female.setAbbrevation("F");


    genders.add(male);
    genders.add(female);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

    // The title string given to each adapter comes back in onRvItemClick and tells the two lists
    // apart.
    genderAdapter = new CommonListItemAdapter(genders, getString(R.string.opd_gender),  this);

    rvGender.setNestedScrollingEnabled(false);
    rvGender.setLayoutManager(layoutManager);
    rvGender.setAdapter(genderAdapter);

  }

  /**
   * Fills the relationship options before any age or gender is known, with the kid flag set and
   * the male flag clear, matching the argument order of the later calls.
   */
  private void setupRelationshipList() {

    relationships.clear();
    relationships.addAll(RelationshipConverter.getHomeVisitRelationship( true, false));

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

    relationshipAdapter = new CommonListItemAdapter(relationships, getString(R.string.title_relationship),  this);

    rvRelationship.setNestedScrollingEnabled(false);
    rvRelationship.setLayoutManager(layoutManager);
    rvRelationship.setAdapter(relationshipAdapter);
  }

  /**
   * Checks name, age, gender and relationship in that order, showing a toast for the first failure
   * and stopping there. Gender and relationship count as missing while their labels still show the
   * placeholder text. Ages up to 120 pass, so "120" is accepted and "121" rejected. On success
   * memberName, age and paddedAge are set for onNextPressed.
   */
  private boolean validateInputs() {
    //Name Input
    if (TextUtils.isEmpty(atvYourName.getText())) {
      customToast(getString(R.string.error_enter_name), false);
      return false;
    }
    memberName = atvYourName.getText().toString();

    //Age Input
    if (TextUtils.isEmpty(atvAge.getText())) {
      customToast(getString(R.string.error_enter_age), false);
      return false;
    } else if (Integer.valueOf(atvAge.getText().toString()) > 120) {
      customToast(getString(R.string.error_enter_valid_age), false);
      return false;
    }
    age = atvAge.getText().toString();
    // For example, "7" becomes "07" and "45" becomes "045".
    paddedAge = "0".concat(age);

    //Gender Selection
    if (tvSelectedGender.getText().equals(getString(R.string.select_gender))) {
      customToast(getString(R.string.error_select_gender), false);
      return false;
    }

    //Relationship Selection
    if (tvSelectedRelationship.getText().equals(getString(R.string.select_relationship))) {
      customToast(getString(R.string.error_select_relationship), false);
      return false;
    }

    return true;
  }

  private void initView() {
    tvToolbarTitle.setText(getString(R.string.appointment_booking));
    setupGenderList();
    setupRelationshipList();

    // Any age edit closes the relationship list and, when the text is not empty, rebuilds its
    // options for the new age and the current gender.
    atvAge.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        rvRelationship.setVisibility(View.GONE);
        if (!editable.toString().isEmpty()) {
          int age = Integer.valueOf(editable.toString());
          relationships.clear();
          // Under 18 picks the kid options: 17 uses the kid set and 18 the adult set.
          if (age < 18)
            relationships.addAll(RelationshipConverter.getHomeVisitRelationship(true, genderCode.equals("M")));
          else
            relationships.addAll(RelationshipConverter.getHomeVisitRelationship( false, genderCode.equals("M")));

          // The label is reset because a relationship picked for the old age may not be in the new
          // list.
          if (relationshipAdapter != null) {
            tvSelectedRelationship.setText(getString(R.string.select_relationship));
            relationshipAdapter.notifyDataSetChanged();
          }
        }
      }
    });
  }

  /**
   * Both values are serialized to JSON text; onCreate decodes them and removes the keys.
   */
  public static HomeVisitMemberDetailsFragment newInstance(PlanList planList, List<HomeVisitSlot> slot_List) {
    Bundle args = new Bundle();
    args.putString("plan_list", new Gson().toJson(planList));
    args.putString(Constants.SLOT_LIST, new Gson().toJson(slot_List));
    HomeVisitMemberDetailsFragment fragment = new HomeVisitMemberDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_book_appmnt_member_details;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View rootView) {
    // initView runs on a later turn of the message loop, after init returns.
    new Handler().post(this::initView);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      this.planList = new Gson().fromJson(getArguments().getString("plan_list"),
              new TypeToken<PlanList>() {}.getType());
      this.slots = new Gson().fromJson(getArguments().getString(Constants.SLOT_LIST),new TypeToken<List<HomeVisitSlot>>() {}.getType());
      getArguments().remove("plan_list");
      getArguments().remove(Constants.SLOT_LIST);
    }
    // Plan and slots are read from saved state only when the arguments gave no plan, as happens
    // after the keys were removed on first creation.
    if (planList == null && savedInstanceState != null) {
      this.planList = new Gson().fromJson(savedInstanceState.getString("plan_list"), new TypeToken<PlanList>() {}.getType());
      this.slots = new Gson().fromJson(savedInstanceState.getString(Constants.SLOT_LIST), new TypeToken<List<HomeVisitSlot>>() {}.getType());
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both values are written on every save, so a recreated fragment can restore them through the
    // branch in onCreate.
    outState.putString("plan_list", new Gson().toJson(planList));
    outState.putString(Constants.SLOT_LIST, new Gson().toJson(slots));
  }

  @OnClick(R.id.navBackBtn)
  public void backBtnPressed() {
    getActivity().onBackPressed();
  }

  @OnClick(R.id.btnNext)
  protected void onNextPressed() {
    if (validateInputs()) {

      // Uses the same age text rule as the member list screen: "<age>yrs", or the infant text for
      // age 0 on a corporate policy.
      String finalAge=age+"yrs";

      if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData())) {
        if (Integer.valueOf(age) < 1) {
          finalAge = getString(R.string.infant);
        }
      }

      // The typed name fills both name fields, and the customer ID is taken from the plan's first
      // member.
      IOpdMember member = new IOpdMember(genderCode, relationshipCode, memberName, memberName, finalAge, paddedAge, planList.getMemberList().get(0).getCustomerId());
      List<IOpdMember> selectedMember = new ArrayList<>();
      selectedMember.add(member);
      // Kids go to the center search with the slots, and adults go to the date screen with the
      // slots and a true flag: 17 opens the center search, 18 the date screen.
      if (Integer.valueOf(atvAge.getText().toString()) < 18) {
        addOrReplaceFragment(AppBookingCenterSearchFragment.newInstance(selectedMember, planList.getPlanId(), planList.getPlanType(), false, null, null,slots,false),
                Constants.APP_BOOKING_CENTER_SEARCH_FRAGMENT);
      } else {
        addOrReplaceFragment(AppBookingSelectDateFragment.newInstance(selectedMember, planList.getPlanId(), planList.getPlanType(), slots, true),
                Constants.APP_BOOKING_TIME_DATE_FRAGMENT);
      }
    }
  }
  @Override
  public void onRvItemClick(View header, String title) {
    // The title tag identifies which list was tapped; any title other than the gender title is
    // treated as a relationship tap.
    if (title.equals(getString(R.string.opd_gender))) {
      int pos = rvGender.getChildAdapterPosition(header);
      String gender_title = ">>".concat(genders.get(pos).getName());
      rvGender.setVisibility(View.GONE);
      tvSelectedGender.setText(genders.get(pos).getName());
      genderCode = genders.get(pos).getAbbrevation();
      relationships.clear();
      // An empty age counts as not a kid, so the adult options are used.
      boolean is_kid = (!TextUtils.isEmpty(atvAge.getText()) && Integer.valueOf(atvAge.getText().toString()) < 18);
      relationships.addAll(RelationshipConverter.getHomeVisitRelationship(is_kid, genderCode.equals("M")));
      relationshipAdapter.notifyDataSetChanged();
      // A new gender invalidates the shown relationship, so its label returns to the placeholder
      // and validateInputs will ask for it again.
      tvSelectedRelationship.setText(getString(R.string.select_relationship));
    } else {
      int pos = rvRelationship.getChildAdapterPosition(header);
      String relationship_title = ">>".concat(relationships.get(pos).getName());
      rvRelationship.setVisibility(View.GONE);
      tvSelectedRelationship.setText(relationships.get(pos).getName());
      relationshipCode = relationships.get(pos).getName();
    }
  }
  @OnClick(R.id.fba_rl_gender)
  protected void showGenderRv() {
    Utils.hideSoftKeyboard(getActivity());
    // Age is required first because the gender choice rebuilds the relationship options from it.
    if(TextUtils.isEmpty(atvAge.getText())){
      customToast(getString(R.string.error_enter_age), false);
      return;
    }
    if (rvGender.getVisibility() != View.VISIBLE) {
      rvGender.setVisibility(View.VISIBLE);
    } else {
      rvGender.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.fba_rl_relationship)
  protected void showRelationshipRv() {
    Utils.hideSoftKeyboard(getActivity());
    if(TextUtils.isEmpty(atvAge.getText())){
      customToast(getString(R.string.error_enter_age), false);
      return;
    }
    // A gender is required because the relationship options depend on it.
    if(tvSelectedGender.getText().equals(getString(R.string.select_gender))){
      customToast(getString(R.string.error_select_gender), false);
      return;
    }
    if (rvRelationship.getVisibility() != View.VISIBLE) {
      rvRelationship.setVisibility(View.VISIBLE);
    } else {
      rvRelationship.setVisibility(View.GONE);
    }
  }
}
