/*
 * Shows the policy's members in a list so the user can pick one for an e-consultation, and lets
 * them ring one of two stored contact numbers. Setup is deferred: init records an analytics state
 * and posts initView, which loads LocalStorage, builds the member list from policy data (oldest
 * first, ages turned into display text) and selects the first row. Row taps go through
 * onRvItemClick to selectMember, which leaves exactly the tapped member selected and shows its id.
 * A contact tap posts a network request whose JSON payload describes the selected member and the
 * policy, then passes the matching stored number to onCall.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.e_consultation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center.OpdTransactionData;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdSelectMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Select members fragment of e-consultation module.
 */
public class EConsultationSelectMemberFragment extends BaseFragment implements OnGenericRvItemClickListener, ResponseListenerWithDiff {

    @BindView(R.id.fsm_members_rv)
    protected RecyclerView rvMembers;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvMemberID)
    TextView tvMemberID;
    @BindView(R.id.btnContact1)
    protected LinearLayout btnContact1;
    @BindView(R.id.btnContact2)
    protected LinearLayout btnContact2;

    /**
     * Set only inside initView, which runs from a posted runnable, so it is null until that
     * runnable has run; the contact handlers and the payload builder both read it.
     */
    private LocalStorage localStorage25;
    private RecyclerView.Adapter adapter;
    /**
     * The member whose details go into the call payload: the first member after setup, then
     * whichever row was last tapped, and null when the policy has no members.
     */
    private IOpdMember selectedMember;
    /**
     * The same list the adapter was given, so selection flags changed here show in the rows after
     * notifyDataSetChanged.
     */
    private List<IOpdMember> members;

    /**
     * New instance of e-consultation select member fragment
     *
     * @return a new instance of fragment
     */
    public static EConsultationSelectMemberFragment newInstance() {
        // No arguments are passed; the bundle stays empty.
        Bundle args = new Bundle();
        EConsultationSelectMemberFragment fragment = new EConsultationSelectMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.navBackBtn})
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tvContact1)
    protected void contactOneClicked() {
        // The request is only queued here, so its payload is built after onCall has already been
        // invoked with the first number.
        sendCallRequest();
        onCall(localStorage25.getHomeModel().getItems().getEconNumbers().getP1());
    }

    @OnClick(R.id.tvContact2)
    protected void contactTwoClicked() {
        sendCallRequest();
        onCall(localStorage25.getHomeModel().getItems().getEconNumbers().getP2());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_e_consultation_select_member;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        MobileCore.trackState("rhi:health checkup:book an appointment:select members",getBaseStateContextData("rhi:health checkup:book an appointment:select members",
                "health checkup","rhi:health checkup:book an appointment:select members",
                "rhi:health checkup:book an appointment:select members","rhi:health checkup:book an appointment"));
        // Posting to a Handler on the current thread's looper makes initView run after init has
        // returned rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void initView() {
        trackScreen("Book Appointment Select Member Screen");
        localStorage25 = LocalStorage.getInstance(getContext());
        tvToolbarTitle.setText(getString(R.string.e_consultation));
        setupRecyclerView();
    }

    /**
     * Success replies to the call request arrive here and are ignored.
     */
    @Override
    public void onResponse(Response response, int requestType) {

    }

    @Override
    public void onVolleyError(@Nullable VolleyError error, int requestType) {
        super.onVolleyError(error, requestType);
        hideLoader();
    }

    @Override
    public void onRvItemClick(View caller) {
        // Adapter position can be NO_POSITION (-1) if the row is detached; such a tap is ignored.
        int position = rvMembers.getChildAdapterPosition(caller);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectMember(position);
    }

    private void sendCallRequest() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Request type 10101023 tags this call, so its outcome comes back to
                    // onResponse or onVolleyError with that number; any exception while sending is
                    // printed and dropped.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildCallPayload(), OpdTransactionData.class, EConsultationSelectMemberFragment.this,
                            10101023);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private JSONObject buildCallPayload() {
        JSONObject jsonObject = new JSONObject();
        String employeeId = null;
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "e_con_call_v2");
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObjectInput.put(Constants.CUSTOMER_ID, selectedMember.getCustomerId());
            jsonObjectInput.put("phone", localStorage25.getPolicyNumberData().getPhone());
            jsonObjectInput.put(Constants.DOB, localStorage25.getSelfMemberDOB());
            jsonObjectInput.put(Constants.CUSTOMER_NAME, selectedMember.getName());
            jsonObjectInput.put("vendor_name", "ZOYLO");
            jsonObjectInput.put(Constants.POLICY_NUMBER, localStorage25.getPolicyNumber());
            // Policy type RP or Retail, in any case, is sent as retail; every other value is sent
            // as corporate.
            if (localStorage25.getPolicyType().equalsIgnoreCase("RP") || localStorage25.getPolicyType().equalsIgnoreCase("Retail")) {
                jsonObjectInput.put(Constants.POLICY_TYPE, "retail");
            } else {
                jsonObjectInput.put(Constants.POLICY_TYPE, "corporate");
            }
            LocalStorage localStorage = LocalStorage.getInstance(requireContext());

            List<MemberDetail> memberDetails = localStorage.getPolicyNumberData().getMemberDetails();
            // The last SELF or MMBR member supplies the employee id
            for (MemberDetail memberDetail : memberDetails) {

                if (memberDetail.getRelationship().equalsIgnoreCase("SELF")
                        || memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                    employeeId = memberDetail.getCustomerID();
                }

            }

            String gender = null;
            // MALE or M maps to M and FEMALE or F maps to F, ignoring case; any other value leaves
            // gender null.
            if (selectedMember.getGender().equalsIgnoreCase("MALE") || selectedMember.getGender().equalsIgnoreCase("M"))
                gender = "M";
            if (selectedMember.getGender().equalsIgnoreCase("FEMALE") || selectedMember.getGender().equalsIgnoreCase("F"))
                gender = "F";
            // JSONObject.put with a null value removes the key, so a missing SELF or MMBR member
            // or an unrecognised gender leaves that field out of the payload.
            jsonObjectInput.put("employeeId", employeeId);
            jsonObjectInput.put(Constants.EMAIL, localStorage25.getPolicyNumberData().getEmail_id());
            jsonObjectInput.put(Constants.GENDER, gender);
            jsonObject.put(Constants.INPUT, jsonObjectInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds display models from the stored member details, orders them oldest first, then
     * rewrites each age as display text.
     */
    private List<IOpdMember> buildMemberList() {
        List<IOpdMember> memberList = new ArrayList<>();
        IOpdMember member;
        for (MemberDetail memberDetail : localStorage25.getPolicyNumberData().getMemberDetails()) {
            // "MALE" or "M" (any case) becomes "M"; any other gender becomes "F" here, unlike the
            // call payload's gender mapping, which leaves unrecognised genders null.
            member = new IOpdMember((memberDetail.getGender().equalsIgnoreCase("MALE") || memberDetail.getGender().equalsIgnoreCase("M")) ? "M" : "F",
                    RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), getContext()),
                    memberDetail.getName(), memberDetail.getLastFirstName(), String.valueOf(memberDetail.getAge()),
                    memberDetail.getAgeString(), memberDetail.getCustomerID());
            memberList.add(member);
        }

        try {
            // Sorts on the numeric age while it is still a plain number; comparing member 2
            // against member 1 gives descending order, so ages 5, 40, 0 become 40, 5, 0. A
            // non-numeric age throws, and the caught exception leaves the list in whatever order
            // the sort had reached.
            Collections.sort(memberList, new Comparator<IOpdMember>() {
                @Override
                public int compare(IOpdMember iOpdMember1, IOpdMember iOpdMember2) {
                    return Integer.compare(Integer.valueOf(iOpdMember2.getAge()), Integer.valueOf(iOpdMember1.getAge()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each age then gains a yrs suffix, so 40 becomes 40yrs; for a corporate policy an age
        // below 1, such as 0, shows the infant string instead.
        for (int i = 0; i < memberList.size(); i++) {
            String age = memberList.get(i).getAge();
            String tempAge = age + "yrs";

            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData())) {

                if (Integer.valueOf(age) < 1) {
                    tempAge = getString(R.string.infant);
                }
            }
            memberList.get(i).setAge(tempAge);
        }

        return memberList;
    }

    /**
     * Clearing every flag first means the toggle on the next line always marks the tapped member
     * selected, and tapping the already selected row keeps it selected.
     */
    private void selectMember(int pos) {
        for (IOpdMember member : members) member.setSelected(false);
        members.get(pos).setSelected(!members.get(pos).isSelected());
        tvMemberID.setText("Member ID: " + members.get(pos).getCustomerId());
        selectedMember = members.get(pos);
        // A full refresh is used because the previously selected row changed as well as the tapped
        // one.
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        members = buildMemberList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // With an empty list no row is selected, tvMemberID keeps its layout text and
        // selectedMember stays null.
        if (members.size() > 0) {
            members.get(0).setSelected(true);
            tvMemberID.setText("Member ID: " + members.get(0).getCustomerId());
            selectedMember = members.get(0);
        }
        adapter = new OpdSelectMembersAdapter(members, "econ", this);
        ((SimpleItemAnimator) rvMembers.getItemAnimator()).setSupportsChangeAnimations(false);
        rvMembers.setItemAnimator(null);
        rvMembers.setLayoutManager(layoutManager);
        rvMembers.setAdapter(adapter);
    }
}
