/*
 * Hosts the pre-login travel member selection screen with two tabs, self/family and student, each
 * a child fragment backed by member lists in LocalStorage. init parses the TravelBasicModel from
 * the arguments and posts initView. initView records an analytics page state, builds the pager and
 * leaves Next disabled until a tab reports a selection through onRvItemClick(String).
 * onNextClicked validates the stored members for the active tab and shows a toast on a failed
 * check. When the checks pass, it copies the list between the member and student slots in
 * LocalStorage, posts a leads request and opens the matching country selection fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelPagerAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This fragment is handed to both tab fragments through newInstance, as both listener types; the
 * boolean callback drives the overlay and the String callback drives the Next button.
 */
public class TravelMemberSelectionPreLoginFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListenerWithBoolean, OnGenericRvItemClickListenerWithList {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_travel_plan)
    ViewPager viewPager;
    @BindView(R.id.transparentView)
    View translucentView;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.btnNext)
    public Button btnNext;
    /**
     * Parsed from the arguments in init and passed to both tabs and to the next country selection
     * screen; null if the fragment had no arguments.
     */
    private TravelBasicModel basicModel;
    /**
     * Set by createTabFragment during setupPager; onNextClicked reads this tab's
     * travelMemberListModelListUpdated, so Next depends on the pager having been built.
     */
    private TravelAddMemberSelfPreLoginFragment selfMemberFragment;
    private TravelAddMemberStudentPreLoginFragment studentMemberFragment;
    /**
     * Starts at 0 to match the first tab, self/family; only the tab listener changes it.
     */
    private int selectedTabIndex = 0;
    /**
     * Assigned in initView and null before it, so buildJourneyLeadsPayload and onNextClicked
     * depend on initView having run.
     */
    private LocalStorage localStorage;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_member_selection_pre_login;
    }

    /**
     * Page order fixes the tab indices: position 1 becomes tab 0 (self/family) and position 2
     * becomes tab 1 (student), which is what selectedTabIndex is compared against.
     */
    private void setupPager() {
        TravelPagerAdapter adapter = new TravelPagerAdapter(getChildFragmentManager());
        adapter.addFragment(createTabFragment(1));
        adapter.addFragment(createTabFragment(2));

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The payload is built inside the posted task, so it reflects LocalStorage as it stands when
     * the task runs, after onNextClicked has updated the lists and started navigation.
     */
    private void sendLeadsRequest() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The response or error comes back to this fragment, tagged with the given
                    // request code; an exception thrown while starting the request is only
                    // printed.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyLeadsPayload(), TravelLeadsModel.class, TravelMemberSelectionPreLoginFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * If any step throws, the stack trace is printed and the partly filled object is still
     * returned, so the request can go out without an input object.
     */
    private JSONObject buildJourneyLeadsPayload() {
        JSONObject journeyLead = new JSONObject();
        try {
            journeyLead.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            journeyLead.put(Constants.ACTION, "journey_leads");
            JSONObject input = new JSONObject();
            JSONArray memberList = new JSONArray();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            input.put("productName", "tr");
            input.put("plan", "explore");
            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());
            input.put("leadStage", "tr3");
            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            // is_banner is sent as "1" whenever any banner flag is stored, whatever its value.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                input.put("is_banner", "1");
            }
            if (localStorage.getTravelMemberList().size() != 0) {
                for (TravelMemberListModel memberListModel : localStorage.getTravelMemberList()) {
                    JSONObject member = new JSONObject();
                    // Only checked, non-null members are added, each with relation and DOB; for
                    // example, SELF checked and SPSE unchecked gives a one-element member_list.
                    if (memberListModel != null && memberListModel.isChecked()) {
                        member.put(Constants.RELATION, memberListModel.getRelation());
                        member.put(Constants.DOB, memberListModel.getDob());
                        memberList.put(member);
                    }
                }
            }
            // Always present, as an empty array when no stored member is checked.
            input.put("member_list", memberList);
            journeyLead.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return journeyLead;
    }

    private void initView() {
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance));

        // This must come before the analytics map and any other use of localStorage in this
        // method.
        localStorage = LocalStorage.getInstance(getContext());

        // The page state is extended with login status and proposer contact details before
        // MobileCore.trackState records it.
        HashMap<String, String> stateMap = getBaseStateContextData("Policy Type Selection Page", "explore", "Policy Type Selection Page", "Policy Type Selection Page", "Proposer Details with mobile number enter page");
        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            stateMap.put("userType", "signed-In");
        } else {
            stateMap.put("userType", "guest");
        }
        stateMap.put("insuranceName", "explore");
        stateMap.put("insuranceType", "Travel");
        stateMap.put("mobileno", localStorage.getTravelProposerMobile());
        stateMap.put("name", localStorage.getTravelProposerMember());
        stateMap.put("email", localStorage.getTravelProposerEmail());
        MobileCore.trackState("Policy Type Selection Page", stateMap);

        // With only two pages, a limit of 3 keeps both tab fragments in place while switching
        // tabs, so the references set by createTabFragment keep pointing at the pages shown.
        viewPager.setOffscreenPageLimit(3);
        setupPager();


        // Any stored destination is cleared each time this screen sets up.
        localStorage.setTravellingTo(null);


        // Next starts disabled with the disabled styling; only onRvItemClick(String) with a
        // non-null value enables it.
        btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
        btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
        btnNext.setEnabled(false);

        // Keeps selectedTabIndex in step with the shown tab, which decides the validation branch
        // in onNextClicked, and logs an analytics action naming the tab; index 0 is self/family
        // and any other index is student.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabIndex = tab.getPosition();
                if (selectedTabIndex == 0) {
                    HashMap<String, String> map = getBaseActionContextData("Policy Type Selection Page:Self/Family", "Policy Type Selection Page");
                    map.put("insuranceName", "explore");
                    map.put("insuranceType", "Travel");
                    MobileCore.trackAction("Policy Type Selection Page", map);
                } else {
                    HashMap<String, String> map = getBaseActionContextData("Policy Type Selection Page:Student", "Policy Type Selection Page");
                    map.put("insuranceName", "explore");
                    map.put("insuranceType", "Travel");
                    MobileCore.trackAction("Policy Type Selection Page", map);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * The model is stored as a JSON string in the arguments, and init parses it back.
     */
    public static TravelMemberSelectionPreLoginFragment newInstance(TravelBasicModel basicModel) {
        Bundle args = new Bundle();
        String bas = new Gson().toJson(basicModel);
        args.putString("travel_basic_model", bas);

        TravelMemberSelectionPreLoginFragment fragment = new TravelMemberSelectionPreLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Positions are 1-based: 1 builds the self/family tab and 2 builds the student tab, each kept
     * in its field; any other value returns null.
     */
    Fragment createTabFragment(int position) {
        switch (position) {
            case 1:
                selfMemberFragment = TravelAddMemberSelfPreLoginFragment.newInstance(basicModel, TravelMemberSelectionPreLoginFragment.this, TravelMemberSelectionPreLoginFragment.this);
                Bundle args = new Bundle();
                args.putString("travel_basic_model", new Gson().toJson(basicModel));
                selfMemberFragment.setArguments(args);
                return selfMemberFragment;
            case 2:
                studentMemberFragment = TravelAddMemberStudentPreLoginFragment.newInstance(basicModel, TravelMemberSelectionPreLoginFragment.this, TravelMemberSelectionPreLoginFragment.this);
                Bundle args2 = new Bundle();
                args2.putString("travel_basic_model", new Gson().toJson(basicModel));
                studentMemberFragment.setArguments(args2);
                return studentMemberFragment;
        }
        return null;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Parses the model first, so basicModel is set before the posted initView builds the tabs from
     * it.
     */
    @Override
    protected void init(@Nullable Bundle bundle, View view) {
        if (getArguments() != null) {
            String basicCr = getArguments().getString("travel_basic_model");
            Type basicType = new TypeToken<TravelBasicModel>() {
            }.getType();
            basicModel = new Gson().fromJson(basicCr, basicType);
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Validates the members of the active tab; when the checks pass it stores the lists, sends the
     * leads request and moves to the next screen, and otherwise it leaves the user here.
     */
    @OnClick(R.id.btnNext)
    protected void onNextClicked() {
        // isEmptyAge true means every checked member has a DOB. The flags start in their passing
        // state, except isMeAdultForSelf, which only the self check can set.
        boolean isEmptyAge = true;
        boolean isMeStudent = true;
        boolean selected = false;
        boolean isMeAdultForStudent = true;
        boolean isMeAdultForSelf = false;
        boolean isNotChildMajor = true;
        if (selectedTabIndex == 0) {
            //ADULT
            if (selfMemberFragment.travelMemberListModelListUpdated.size() == 0) {
                // If the self tab has reported no members yet, its list is filled from storage;
                // the checks below read the stored list.
                selfMemberFragment.travelMemberListModelListUpdated.addAll(localStorage.getTravelMemberList());
            }
            for (TravelMemberListModel memberListModel : localStorage.getTravelMemberList()) {
                if (memberListModel.isChecked()) {
                    selected = true;
                }
            }

            // Example: SELF checked with a DOB and SONM checked with "ENTER DOB" leave isEmptyAge
            // false, so the DOB toast is shown.
            if (selected) {
                isEmptyAge = true;
                for (TravelMemberListModel memberListModel : localStorage.getTravelMemberList()) {
                    if (memberListModel.isChecked()) {
                        // once a selected member lacks a DOB the flag stays false
                        isEmptyAge = !memberListModel.getDob().equals("ENTER DOB") && !memberListModel.getDob().equals("") && isEmptyAge;

                        if (memberListModel.getRelation().equals("SELF")) {
                            localStorage.setTravelProposerDOB(memberListModel.getDob());
                        }

                        boolean isChild = memberListModel.getRelation().equals("SPSE");
                        isChild = !memberListModel.getRelation().equals("FATH");
                        isChild = !memberListModel.getRelation().equals("MOTH");
                        isChild = !memberListModel.getRelation().equals("SONM");
                        isChild = !memberListModel.getRelation().equals("UDTR");
                        isChild = memberListModel.getIsAdult().equals("yes");


                        for (TravelMemberListModel travelMemberListModel : localStorage.getTravelMemberList()) {

                        }

                        // These four relation codes are checked as children; when
                        // Utils.isChildAgeValid answers "no", a toast is shown for that member and
                        // isNotChildMajor blocks navigation.
                        if (memberListModel.getRelation().equals("SONM") || memberListModel.getRelation().equals("UDTR")
                                || memberListModel.getRelation().equals("GSON") || memberListModel.getRelation().equals("GDAU")) {

                            try {
                                //If TYPE IS CHILD
                                if (Utils.isChildAgeValid(memberListModel.getDob()).equals("no")) {

                                    customToast("Age of " + memberListModel.getRelationDesc() + " cannot be more then 24", 500);
                                    isNotChildMajor = false;
                                }


                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }


                    }


                    //Self validation
                    if (localStorage.getTravelProposerMember().equals(memberListModel.getName()) && localStorage.getTravelProposerMemberFirstName().equals(memberListModel.getFirstName())
                            && localStorage.getTravelProposerMemberLastName().equals(memberListModel.getLastName())) {

                        // Reached for every member, checked or not, whose name, first name and
                        // last name match the stored proposer; an adult match sets
                        // isMeAdultForSelf and stores the DOB as proposer DOB.
                        if (memberListModel.getIsAdult().equals("yes")) {
                            isMeAdultForSelf = true;
                            localStorage.setTravelProposerDOB(memberListModel.getDob());
                        }


                        if (!memberListModel.getDob().equals("ENTER DOB")) {
                            memberListModel.getDob().equals("");
                        }

                    }
                }

                // Only the first failing check in this chain shows a toast here; a child-age
                // failure has already shown its toast in the loop, so nothing more is shown.
                if (!isEmptyAge) {
                    customToast("Please enter DOB for selected members to proceed further", 500);
                } else if (!isMeAdultForSelf && localStorage.getIsProposerChecked()) {
                    customToast("Age entered for " + localStorage.getTravelProposerMember() + " as Self - Primary Member should be greater than or equal to 18 years.", 500);
                } else if (isNotChildMajor) {
                    // The adult list is copied into the student slot; the leads payload later
                    // reads the member list itself.
                    localStorage.setTravelStudentMemberList(localStorage.getTravelMemberList());
                    sendLeadsRequest();
                    addOrReplaceFragment(TravelSelfFamilyCountrySelectionPreLoginFragment.newInstance(basicModel), Constants.TRAVEL_SELF_FAMILY_COUNTRY_SELECTION_PRE_LOGIN_FRAGMENT);
                }
            } else {
                customToast("Please select the insured members", 500);
            }
        } else {
            // The tab's list is replaced with the stored student list, so the loop checks what
            // storage holds rather than earlier tab contents.
            studentMemberFragment.travelMemberListModelListUpdated.clear();
            studentMemberFragment.travelMemberListModelListUpdated.addAll(localStorage.getTravelStudentMemberList());
            try {
                // Stops at the first checked member that fails. A missing DOB sets isEmptyAge
                // false, and its toast is shown after the loop. The proposer, matched by name, is
                // checked with isStudentAgeValidForProposer; everyone else is checked with
                // isStudentAgeValid.
                for (TravelMemberListModel memberListModel : studentMemberFragment.travelMemberListModelListUpdated) {

                    if (memberListModel.isChecked()) {
                        if (memberListModel.getDob().equals("ENTER DOB") || memberListModel.getDob().equals("")) {
                            isEmptyAge = false;
                            break;
                        } else if (Utils.isStudentAgeValid(memberListModel.getDob()).equals("no") && !memberListModel.getName().equals(localStorage.getTravelProposerMember())) {
                            // isEmptyAge stays true, so the later DOB toast is skipped;
                            // isMeStudent false then stops navigation without a second toast.
                            isEmptyAge = true;
                            isMeStudent = false;
                            customToast("Selected member should have age between 12-40 years", 500);
                            break;
                        } else if (Utils.isStudentAgeValidForProposer(memberListModel.getDob()).equals("no") && memberListModel.getName().equals(localStorage.getTravelProposerMember())) {
                            isEmptyAge = true;
                            isMeStudent = false;
                            customToast("Age entered for " + localStorage.getTravelProposerMember() + " as Self - Primary Member should have age between 18 - 40 years.", 500);
                            break;
                        }


                        if (memberListModel.getRelation().equals("SELF")) {

                            localStorage.setTravelProposerDOB(memberListModel.getDob());

                            // A checked SELF member who is the proposer and is not adult per
                            // Utils.isMemberAdult leads to the proposer age toast after the loop.
                            if (Utils.isMemberAdult(memberListModel.getDob()).equals("no") && memberListModel.getName().equals(localStorage.getTravelProposerMember())) {
                                isMeAdultForStudent = false;
                            }
                        }
                    }
                    // Applies to every SELF member who is the proposer, checked or not, so the
                    // proposer DOB is stored even for an unchecked row.
                    if (memberListModel.getRelation().equals("SELF")) {
                        if (memberListModel.getName().equals(localStorage.getTravelProposerMember())) {
                            localStorage.setTravelProposerDOB(memberListModel.getDob());
                        }
                    }

                }

                // Example: the proposer is checked as SELF with a DOB that passes the proposer and
                // adult checks, and no DOBs are missing; all three flags stay true and the flow
                // moves on.
                if (isEmptyAge) {
                    if (isMeAdultForStudent) {
                        if (isMeStudent) {
                            // The student list becomes the member list, so the leads payload built
                            // later takes member_list from the students.
                            localStorage.setTravelMemberList(localStorage.getTravelStudentMemberList());
                            sendLeadsRequest();
                            addOrReplaceFragment(TravelStudentCountrySelectionPreLoginFragment.newInstance(studentMemberFragment.travelMemberListModelListUpdated, basicModel), Constants.TRAVEL_STUDENT_COUNTRY_SELECTION_PRE_LOGIN_FRAGMENT);
                        }


                    } else {
                        customToast("Age entered for " + localStorage.getTravelProposerMember() + " as Self - Primary Member should have age between 18 - 40 years.", 500);
                    }
                } else {
                    customToast("Please enter DOB for selected members to proceed further", 500);
                }
            } catch (Exception ex) {
                // Any exception during validation ends the click without a toast or navigation.
                ex.getMessage();
            }


        }
    }

    /**
     * Responses to the leads request are not used; navigation has already started in
     * onNextClicked.
     */
    @Override
    public void onResponse(Response response, int requestCode) {

    }

    @Override
    public void onRvItemClick(boolean b) {

        // true makes the overlay visible and animates its alpha over one second; false only
        // animates the alpha to 0 and leaves visibility unchanged.
        if (b) {
            translucentView.setVisibility(View.VISIBLE);
            translucentView.animate()
                    .alpha(2.0f)
                    .setDuration(1000)
                    .setListener(null);
        } else {
            translucentView.animate()
                    .alpha(0.0f)
                    .setDuration(1000)
                    .setListener(null);
        }


    }

    /**
     * Errors, including those from the leads request, go to the base handling first and then any
     * loader is hidden.
     */
    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        super.onVolleyError(volleyError, requestCode);
        hideLoader();
    }

    @Override
    public void onRvItemClick(String value) {
        // A non-null value enables Next with the active colours; null puts it back in the disabled
        // state that initView sets.
        if (value != null) {
            btnNext.setEnabled(true);
            btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
            btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));

        } else {
            btnNext.setEnabled(false);
            btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
            btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));

        }
    }
}
