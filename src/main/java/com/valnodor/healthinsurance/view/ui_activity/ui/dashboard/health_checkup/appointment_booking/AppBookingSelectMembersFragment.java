/*
 * Shows the policy members covered by a health-checkup plan, lets the user tick one or more, and
 * hands the ticked ones to the center search screen. The plan arrives as a JSON string in the
 * fragment arguments and is decoded in onCreate, and onSaveInstanceState writes a copy back to
 * saved state. init posts initView, which builds the member rows by matching plan members against
 * the stored policy members. Row taps flip a selection flag on the shared members list, and Next
 * reads those flags back.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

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
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.HomeVisitSlot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdSelectMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AppBookingSelectMembersFragment extends BaseFragment implements OnGenericRvItemClickListener {

    @BindView(R.id.fsm_members_rv)
    protected RecyclerView rvMembers;
    @BindView(R.id.btnNext)
    protected Button btnNext;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;


    private PlanList planList;
    private List<IOpdMember> members;
    private RecyclerView.Adapter membersAdapter;
    private LocalStorage localStorage;

    public static String plan_type;

    public AppBookingSelectMembersFragment() {
    }

    /**
     * Builds one row for each pair of plan member and stored policy member whose customer IDs
     * match ignoring case, sorts the rows oldest first and rewrites each age as display text. With
     * no plan the result is an empty list.
     */
    private List<IOpdMember> buildMemberList() {
        List<IOpdMember> list = new ArrayList<>();

        if (planList != null) {
            for (MembersList mem : planList.getMemberList()) {
                // A customer ID that appears twice among the stored member details yields two rows
                // for the same plan member.
                for (MemberDetail member_detail : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (member_detail.getCustomerID().equalsIgnoreCase(mem.getCustomerId())) {
                        // Any gender other than "MALE", in any case, is stored as "F". The age is
                        // passed as a plain number string so that the sort below can parse it.
                        IOpdMember member = new IOpdMember(member_detail.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                                RelationshipConverter.getRelationAbbrevation(member_detail.getRelationship(), getContext()), member_detail.getName(), member_detail.getLastFirstName(), String.valueOf(member_detail.getAge()),
                                member_detail.getAgeString(), member_detail.getCustomerID());
                        list.add(member);
                    }
                }
            }
        }


        // The comparator parses each age as an integer and compares the second against the first,
        // which gives descending order: ages 5, 40, 12 become 40, 12, 5. An exception from the
        // sort is printed and swallowed, so the list may stay unsorted.
        try {
            // Sort the list using a custom comparator
            Collections.sort(list, new Comparator<IOpdMember>() {
                @Override
                public int compare(IOpdMember o1, IOpdMember o2) {
                    // Compare the 'getAge()' values
                    // Convert the age to an integer for comparison
                    return Integer.compare(Integer.parseInt(o2.getAge()), Integer.parseInt(o1.getAge()));
                }
            });
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        // This runs after sorting because the sort needs bare numbers; afterwards "40" reads
        // "40yrs".
        for(int i=0;i<list.size();i++){
            String age= list.get(i).getAge();
            String finalAge=age+"yrs";
            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData())) {
                // Only on a corporate policy does an age of 0 show the infant text instead of
                // "0yrs".
                if (Integer.valueOf(age) < 1) {
                    finalAge = getString(R.string.infant);
                }
            }
            list.get(i).setAge(finalAge);
        }
        return list;
    }

    private void openCenterSearch(List<IOpdMember> selected_mem) {
        // Passes the plan ID and type with an empty home-visit slot list; the remaining flag and
        // null arguments are fixed for this route.
        addOrReplaceFragment(AppBookingCenterSearchFragment.newInstance(selected_mem, planList.getPlanId(), planList.getPlanType(), false, null, null,new ArrayList<HomeVisitSlot>(),false),
                Constants.APP_BOOKING_CENTER_SEARCH_FRAGMENT);
    }

    /**
     * The position must index members, the same list the adapter was built on, so that the flipped
     * flag and the redrawn row agree.
     */
    private void toggleMemberSelection(int position) {
        members.get(position).setSelected(!members.get(position).isSelected());
        membersAdapter.notifyItemChanged(position);

    }

    private void setupMemberList() {
        members = buildMemberList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A plan with a single matched member is preselected, so the user can press Next without
        // tapping.
        if (members.size() == 1) {
            members.get(0).setSelected(true);
        }

        membersAdapter = new OpdSelectMembersAdapter(members, this);
        ((SimpleItemAnimator) rvMembers.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the item animator removed, notifyItemChanged redraws a toggled row in place.
        rvMembers.setItemAnimator(null);
        rvMembers.setLayoutManager(layoutManager);
        rvMembers.setAdapter(membersAdapter);
    }

    private void initView() {
        trackScreen("Book Appointment Select Member Screen");
        localStorage = LocalStorage.getInstance(getContext());
        tvToolbarTitle.setText(getString(R.string.appointment_booking));
        setupMemberList();
    }

    //view initialising ends here

    // fragment creator method
    public static AppBookingSelectMembersFragment newInstance(PlanList planList) {
        Bundle args = new Bundle();
        // The plan travels as JSON text, which onCreate turns back into a PlanList.
        args.putString("plan_list", new Gson().toJson(planList));
        AppBookingSelectMembersFragment fragment = new AppBookingSelectMembersFragment();
        fragment.setArguments(args);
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
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        MobileCore.trackState("rhi:health checkup:book an appointment:select members", getBaseStateContextData(
                "rhi:health checkup:book an appointment:select members",
                "health checkup", "rhi:health checkup:book an appointment:select members",
                "rhi:health checkup:book an appointment:select members","rhi:health checkup:book an appointment"));

        // Deferred to a later turn of the thread's message loop, so the member list is built after
        // init returns.
        new Handler().post(this::initView);
    }

    @OnClick(R.id.btnNext)
    protected void nextBtnPressed() {
        HashMap<String, String> add_data = getBaseActionContextData("Select members:Next", "rhi:health checkup:book an appointment:select members");
        List<IOpdMember> selectedMembers = new ArrayList<>();
        for (IOpdMember member : members) {
            if (member.isSelected()) {
                // Every selected member writes the same key, so the tracked value holds the last
                // selected member in list order.
                add_data.put("appointmentmember", member.getRelation()+","+member.getName()+","+member.getAge());
                selectedMembers.add(member);
            }
        }
        // Tracking and navigation happen only when at least one member is ticked; otherwise a
        // toast asks for a selection.
        if (selectedMembers.size() > 0) {
            MobileCore.trackAction("rhi:health checkup:book an appointment:select members", add_data);
            openCenterSearch(selectedMembers);
        } else {
            toastMag("Please select a member");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The plan arrives as JSON from newInstance; the argument is removed afterwards, so a
            // recreated fragment reads the plan from its saved state instead.
            this.planList = new Gson().fromJson(getArguments().getString("plan_list"),
                    new TypeToken<PlanList>() {
                    }.getType());
            getArguments().remove("plan_list");
        }
        // Restores from saved state only when the arguments gave no plan, which is the case after
        // the argument was removed on first creation.
        if (planList == null && savedInstanceState != null && savedInstanceState.getString("plan_list") != null) {
            this.planList = new Gson().fromJson(savedInstanceState.getString("plan_list"),
                    new TypeToken<PlanList>() {
                    }.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Leaves the key out of saved state when no plan was loaded, matching the null check in
        // onCreate.
        if (planList != null) {
            outState.putString("plan_list", new Gson().toJson(planList));
        }
    }

    @Override
    public void onRvItemClick(View v) {
        // Maps the tapped row view back to its adapter position before toggling.
        toggleMemberSelection(rvMembers.getChildAdapterPosition(v));
    }
}
