/*
 * Lets the user pick which insured members a health-checkup plan appointment is for, then passes
 * the chosen members to the center search screen. onCreate restores the plan from its JSON
 * argument or from saved state. init defers initView, which builds the member list by matching the
 * plan's member IDs against the stored policy's member details, sorts it oldest first and shows it
 * in a RecyclerView. Row taps flip each member's selected flag in that shared list. The Next
 * button collects the flagged members, reports an analytics action and opens the next fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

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

import com.adobe.marketing.mobile.MobileCore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdSelectMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingCenterSearchFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SelectMembersForHckPackageFragment extends BaseFragment implements OnGenericRvItemClickListener {

    public static String plan_type;
    @BindView(R.id.btnNext)
    protected Button btnNext;
    @BindView(R.id.fsm_members_rv)
    protected RecyclerView rvMembers;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Plan decoded from JSON in onCreate; its member IDs drive buildMemberList, and its ID and
     * type are passed on in openCenterSearch.
     */
    private PlanList planList;
    private RecyclerView.Adapter membersAdapter;
    /**
     * Backing list shared with the adapter, so the selection flags set here are what the rows and
     * nextBtnPressed both read.
     */
    private List<IOpdMember> members;
    /**
     * Assigned in initView before setupRecyclerView runs, and buildMemberList relies on it.
     */
    private LocalStorage localStorage;

    /**
     * Returns an empty list when planList is null. Otherwise it adds one entry for each pair of
     * plan member and policy member whose customer IDs match ignoring case, so a repeated ID
     * yields repeated rows.
     */
    private List<IOpdMember> buildMemberList() {
        List<IOpdMember> members = new ArrayList<>();
        if (planList != null) {
            for (MembersList mL : planList.getMemberList()) {
                for (MemberDetail m : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (m.getCustomerID().equalsIgnoreCase(mL.getCustomerId())) {
                        // Any gender other than MALE (case ignored) becomes "F". The age is stored
                        // as a plain numeric string here and is relabelled after sorting.
                        IOpdMember iOpdMember = new IOpdMember(
                                m.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                                RelationshipConverter.getRelationAbbrevation(m.getRelationship(), getContext()),
                                m.getName(),
                                m.getLastFirstName(),
                                String.valueOf(m.getAge()),
                                m.getAgeString(),
                                m.getCustomerID()
                        );
                        members.add(iOpdMember);
                    }
                }
            }
        }

        try {
            // Sorts by parsed age, oldest first: with ages "5" and "30" the comparator computes
            // compare(30, 5), which is positive, so 30 comes first. A parse failure is printed and
            // list building carries on.
            Collections.sort(members, new Comparator<IOpdMember>() {
                @Override
                public int compare(IOpdMember o1, IOpdMember o2) {
                    return Integer.compare(Integer.valueOf(o2.getAge()), Integer.valueOf(o1.getAge()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the sort because it overwrites each numeric age with display text such as
        // "30yrs", which could no longer be parsed as an integer.
        for (int i = 0; i < members.size(); i++) {
            String age = members.get(i).getAge();
            String ageText = age + "yrs";
            // For corporate policies only, an age below 1, such as "0", shows the infant string
            // instead of "0yrs".
            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData())) {
                if (Integer.valueOf(age) < 1) {
                    ageText = getString(R.string.infant);
                }
            }
            members.get(i).setAge(ageText);
        }
        return members;
    }

    /**
     * Opens the center search with the selected members plus the plan's ID and type; every other
     * argument is a fixed value.
     */
    private void openCenterSearch(List<IOpdMember> members) {
        addOrReplaceFragment(AppBookingCenterSearchFragment.newInstance(
                members,
                planList.getPlanId(),
                planList.getPlanType(),
                false,
                null,
                null,
                new ArrayList<>(),
                false
        ), Constants.APP_BOOKING_CENTER_SEARCH_FRAGMENT);
    }

    /**
     * Flips one row's selected flag in the shared list and rebinds only that row.
     */
    private void toggleMemberSelection(int position) {
        members.get(position).setSelected(!members.get(position).isSelected());
        membersAdapter.notifyItemChanged(position);
    }

    /**
     * When exactly one member matches the plan, that member starts out selected, so Next works
     * without a tap.
     */
    private void setupRecyclerView() {
        members = buildMemberList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        if (members.size() == 1) {
            members.get(0).setSelected(true);
        }
        membersAdapter = new OpdSelectMembersAdapter(members, this);
        ((SimpleItemAnimator) rvMembers.getItemAnimator()).setSupportsChangeAnimations(false);
        rvMembers.setItemAnimator(null);
        rvMembers.setLayoutManager(linearLayoutManager);
        rvMembers.setAdapter(membersAdapter);
    }

    /**
     * Needs the bound views and a context, so it runs from the Handler post in init.
     */
    private void initView() {
        trackScreen("Book Appointment Select Member Screen");
        localStorage = LocalStorage.getInstance(getContext());
        tvToolbarTitle.setText(getString(R.string.appointment_booking));
        setupRecyclerView();
    }

    /**
     * The plan is stored as a JSON string under "plan_list", the same key that onCreate and
     * onSaveInstanceState use.
     */
    public static SelectMembersForHckPackageFragment newInstance(PlanList planList) {
        Bundle bd = new Bundle();
        bd.putString("plan_list", new Gson().toJson(planList));
        SelectMembersForHckPackageFragment fragment = new SelectMembersForHckPackageFragment();
        fragment.setArguments(bd);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_app_book_select_members;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Reports this screen's state to the analytics SDK each time the view is initialised.
        MobileCore.trackState("rhi:health checkup:book an appointment:select members", getBaseStateContextData("rhi:health checkup:book an appointment:select members", "health checkup", "rhi:health checkup:book an appointment:select members", "rhi:health checkup:book an appointment:select members", "rhi:health checkup:book an appointment"));

        // A Handler built with no looper posts to the current thread's queue, so initView runs
        // only after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick(R.id.btnNext)
    protected void nextBtnPressed() {
        // Each selected member overwrites the "appointmentmember" entry. The tracked action
        // therefore carries only the last selected member in list order, formatted as relation,
        // name and age text.
        HashMap<String, String> hashMap = getBaseActionContextData("Select members:Next", "rhi:health checkup:book an appointment:select members");
        List<IOpdMember> selectedMembers = new ArrayList<>();
        for (IOpdMember m : members) {
            if (m.isSelected()) {
                hashMap.put("appointmentmember", m.getRelation() + "," + m.getName() + "," + m.getAge());
                selectedMembers.add(m);
            }
        }
        // When nothing is selected, no action is tracked and a toast asks for a selection.
        if (selectedMembers.size() > 0) {
            MobileCore.trackAction("rhi:health checkup:book an appointment:select members", hashMap);
            openCenterSearch(selectedMembers);
        } else {
            toastMag("Please select a member");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is removed after it is read. A later onCreate then gets no plan from it and
        // falls back to the copy written by onSaveInstanceState.
        if (getArguments() != null) {
            planList = new Gson().fromJson(getArguments().getString("plan_list"), new TypeToken<PlanList>() {
            }.getType());
            getArguments().remove("plan_list");
        }
        if (planList == null && savedInstanceState != null) {
            planList = new Gson().fromJson(savedInstanceState.getString("plan_list"), new TypeToken<PlanList>() {
            }.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key so that onCreate can rebuild planList after the argument has
        // been removed.
        outState.putString("plan_list", new Gson().toJson(planList));
    }

    @Override
    public void onRvItemClick(View view) {
        toggleMemberSelection(rvMembers.getChildAdapterPosition(view));
    }

}
