/*
 * Lists the policy members stored on the device so the user can pick one for an e-consultation,
 * then requests a consultation link for that member and opens it in a web view. init posts
 * initView, which reads the MOBILE argument and LocalStorage and then builds the list through
 * setupRecyclerView and loadMembers. Row taps go through onRvItemClick to selectMember, which
 * keeps exactly one member selected in selectedMember. The contact button runs apiCall, which
 * sends buildVisitRequest's JSON with request id 10102. onResponse matches that id and opens the
 * returned URL when the status is a success, and both error callbacks hide the loader.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GetVisitModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdSelectMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVisitSelectMemberFragment extends BaseFragment implements OnGenericRvItemClickListener {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.fsm_members_rv)
    RecyclerView fsm_members_rv;

    private RecyclerView.Adapter adapter;
    private List<IOpdMember> members;
    private LocalStorage localStorage;
    /**
     * Set to the first member when the list is not empty and replaced by selectMember;
     * buildVisitRequest reads it for the id, name and gender.
     */
    private IOpdMember selectedMember = null;
    /**
     * Comes from the MOBILE argument that newInstance stores; it stays null when the fragment has
     * no arguments.
     */
    private String mobileNumber = null;

    /**
     * Reads selectedMember and localStorage, so it must run after initView has set them and a
     * member is selected; with an empty member list selectedMember stays null.
     */
    private JSONObject buildVisitRequest() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "e_con_call_v2");

            JSONObject jobj = new JSONObject();
            jobj.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jobj.put(Constants.CUSTOMER_ID, selectedMember.getCustomerId());
            jobj.put("phone", mobileNumber);
            jobj.put(Constants.DOB, localStorage.getSelfMemberDOB());
            jobj.put(Constants.CUSTOMER_NAME, selectedMember.getName());
            jobj.put("vendor_name", "GET VISIT");
            jobj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());

            // "RP" or "Retail" in any letter case is sent as retail; every other policy type,
            // including an empty one, is sent as corporate.
            if (localStorage.getPolicyType().equalsIgnoreCase("RP")
                    || localStorage.getPolicyType().equalsIgnoreCase("Retail")) {
                jobj.put(Constants.POLICY_TYPE, "retail");
            } else {
                jobj.put(Constants.POLICY_TYPE, "corporate");
            }


            String empId = null;
            String gender = null;

            // The employee id is the customer id of the last SELF/MMBR member
            for (MemberDetail respNumberData : LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails()) {
                if (respNumberData.getRelationship().equalsIgnoreCase("SELF") || respNumberData.getRelationship().equalsIgnoreCase("MMBR")) {
                    empId = respNumberData.getCustomerID();
                }
            }

            // For example "male" or "m" becomes "M" and "Female" becomes "F"; any other value
            // leaves gender null in the request.
            if (selectedMember.getGender().equalsIgnoreCase("MALE") || selectedMember.getGender().equalsIgnoreCase("M")) {
                gender = "M";
            }
            if (selectedMember.getGender().equalsIgnoreCase("FEMALE") || selectedMember.getGender().equalsIgnoreCase("F")) {
                gender = "F";
            }

            jobj.put("employeeId", empId);
            jobj.put(Constants.EMAIL, localStorage.getPolicyNumberData().getEmail_id());

            jobj.put(Constants.GENDER, gender);


            jsonObject.put(Constants.INPUT, jobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private List<IOpdMember> loadMembers() {
        List<IOpdMember> memberList = new ArrayList<>();
        IOpdMember icon;
        List<MemberDetail> list = localStorage.getPolicyNumberData().getMemberDetails();
        for (MemberDetail d : list) {
            // "MALE" or "M" (any case) becomes "M"; any other gender becomes "F" here, unlike
            // buildVisitRequest, which leaves unrecognised genders null.
            icon = new IOpdMember((d.getGender().equalsIgnoreCase("MALE") || d.getGender().equalsIgnoreCase("M"))?"M":"F",
                    RelationshipConverter.getRelationAbbrevation(d.getRelationship(), getContext()),
                    d.getName(),
                    d.getLastFirstName(),
                    String.valueOf(d.getAge()),
                    d.getAgeString(),
                    d.getCustomerID());
            memberList.add(icon);
        }


        // Oldest member first
        try {
            Collections.sort(memberList, new Comparator<IOpdMember>() {
                @Override
                public int compare(IOpdMember o1, IOpdMember o2) {
                    // Comparing o2 before o1 reverses the natural order, so ages "5" and "40" sort
                    // as 40 then 5; any exception thrown while sorting is only printed.
                    return Integer.compare(Integer.valueOf(o2.getAge()), Integer.valueOf(o1.getAge()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This must run after the sort because the sort parses the plain numeric ages, and labels
        // such as "40yrs" would no longer parse.
        for (int i = 0; i < memberList.size(); i++) {
            String age = memberList.get(i).getAge();
            String ageLabel = age + "yrs";
            // Only corporate policies replace an age under 1 with the infant text, so age "0"
            // shows as infant there but as "0yrs" on a retail policy.
            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData())) {
                int ageYears = Integer.valueOf(age);
                if (ageYears < 1) {
                    ageLabel = getString(R.string.infant);
                }
            }

            memberList.get(i).setAge(ageLabel);
        }
        return memberList;
    }

    private void selectMember(int position) {
        for (IOpdMember member : members) {
            member.setSelected(false);
        }
        selectedMember = members.get(position);
        // Every flag was just cleared, so this toggle always leaves the tapped member selected,
        // and tapping the selected row again does not deselect it.
        members.get(position).setSelected(!members.get(position).isSelected());
        // A full refresh is used because the previously selected row changes as well as the tapped
        // one.
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        members = loadMembers();
        if (members.size() > 0) {
            members.get(0).setSelected(true);
            selectedMember = members.get(0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new OpdSelectMembersAdapter(members, "getVisit", this);
        ((SimpleItemAnimator) fsm_members_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        fsm_members_rv.setItemAnimator(null);

        fsm_members_rv.setLayoutManager(layoutManager);
        fsm_members_rv.setAdapter(adapter);
    }

    private void initView() {
        if (getArguments() != null) {
            mobileNumber = getArguments().getString("MOBILE");
        }
        tvToolbarTitle.setText(getString(R.string.e_consultation));
        localStorage = LocalStorage.getInstance(getContext());
        setupRecyclerView();
    }

    public GetVisitSelectMemberFragment() {
    }

    /**
     * The mobile number is stored under "MOBILE", the key that initView reads back.
     */
    public static GetVisitSelectMemberFragment newInstance(String mobile) {
        GetVisitSelectMemberFragment fragment = new GetVisitSelectMemberFragment();
        Bundle args = new Bundle();
        args.putString("MOBILE", mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnContact2)
    public void apiCall() {
        // The Handler is created on the calling thread's looper, so the request starts on a later
        // pass of that looper, after the click handler has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    // The id 10102 is how onResponse recognises this reply; if building or sending
                    // the request throws, the loader is hidden here instead.
                    NetworkUtils.getData(getActivity(),"C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildVisitRequest(), GetVisitModel.class, GetVisitSelectMemberFragment.this, 10102);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoader();
                }
            }
        });
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_get_visit_select_member;

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // initView is posted rather than called directly, so it runs after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onResponse(Response response, int id) {
        super.onResponse(response, id);
        if (response != null) {
            hideLoader();
            // Only replies for 10102 are handled; a reply whose status is not a success only hides
            // the loader.
            if (id == 10102) {
                GetVisitModel getVisitModel = (GetVisitModel) response;
                if (getVisitModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                    String url = getVisitModel.getItems().getUrl();
                    openWebviewFragment(getString(R.string.e_consultation), url);
                }
            }
        }
    }

    @Override
    public void onRvItemClick(View v) {
        int position = fsm_members_rv.getChildAdapterPosition(v);
        // NO_POSITION means the tapped view no longer maps to an adapter item, so the tap is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectMember(position);
    }


    @Override
    public void onVolleyError(VolleyError error, int id) {
        super.onVolleyError(error, id);
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        super.onVolleyError(error);
        hideLoader();
    }
}
