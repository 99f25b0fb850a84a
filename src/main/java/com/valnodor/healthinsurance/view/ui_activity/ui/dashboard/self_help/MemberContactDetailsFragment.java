/*
 * Shows the members of the selected policy whose contact details can be changed, in a list driven
 * by MemberLoginUpdateMobileAdapter. The arguments carry a JSON member list and a page label.
 * onCreate reads the label. init queues two main-thread tasks: initView first, then decoding of
 * the member list. initView uses LocalStorage to decide whether the selected policy is a member
 * policy and, unless its type is GP, sends a member-list request with id 10101023. onResponse
 * filters the returned members, replaces memberList, and builds or refreshes the list view.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MemberLoginListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberList;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberListResponse;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.adapter.MemberLoginUpdateMobileAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own network callback, no-internet listener and adapter listener, so NetworkUtils and
 * the adapter both call back into this fragment.
 */
public class MemberContactDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener, MemberLoginListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.modify_detail_section)
    protected LinearLayout modifyDetailSection;

    @BindView(R.id.rvMemberList)
    protected RecyclerView rvMemberList;

    private MemberLoginUpdateMobileAdapter adapter;
    /**
     * Starts as the list decoded from the arguments and is replaced by the filtered API result in
     * onResponse; it reaches the adapter only when setupRecyclerView runs.
     */
    private List<MemberLoginMemberList> memberList;
    private String pageFrom;
    /**
     * Filled by initView only for a member policy; onResponse then keeps only selected members
     * whose phone equals this number, compared case-insensitively.
     */
    private String contactNumber;
    private boolean isMemberPolicy = false;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_member_contact_details;
    }

    /**
     * method for building the basic object
     * for calling the post api.
     * @return the json object for the input param.
     */
    private JSONObject buildMemberListRequest() {
        final String RP_POLICY = "RP";
        JSONObject object = new JSONObject();
        // Any exception while filling the object is printed, and the partly built object is still
        // returned.
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, Constants.ACTION_GET_MEMBER_LIST);

            JSONObject input = new JSONObject();
            // Reads the policy currently chosen in local storage, the same policy that initView
            // checks.
            PolicyNumber selectedPolicy = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            input.put(Constants.POLICY_NUMBER, selectedPolicy.getPolicyNum());
            // Sends RP when the stored type is RP or MP in any letter case, and MP for any other
            // type; for example mp gives RP and GP gives MP.
            input.put(Constants.POLICY_TYPE,

                    (selectedPolicy.getPolicyType().equalsIgnoreCase(RP_POLICY) ||
                            selectedPolicy.getPolicyType().equalsIgnoreCase("MP")) ?
                            RP_POLICY : "MP");

            object.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * method for setting up the recycler view.
     */
    private void setupRecyclerView() {
        // A new adapter is created on each call, with this fragment passed twice as its listeners.
        this.adapter = new MemberLoginUpdateMobileAdapter(memberList,pageFrom,this,this);
        rvMemberList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMemberList.setAdapter(adapter);
    }

    public static MemberContactDetailsFragment newInstance(List<MemberLoginMemberList> memberList, String pageFrom) {
        Bundle bundle = new Bundle();
        // Only the exact label Policy Related Services is renamed; any other value, including
        // null, passes through unchanged.
        String page = ("Policy Related Services".equals(pageFrom))?
                "Member Contact Details" : pageFrom;
        // The list travels as a Gson JSON string and is decoded in init with a TypeToken of the
        // same list type.
        bundle.putString(Constants.MEMBER_LIST, new Gson().toJson(memberList));
        bundle.putString(Constants.PAGE_FROM, page);
        MemberContactDetailsFragment fragment = new MemberContactDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.alternate_number_change));
    }

    /**
     * method for calling the post api.
     */
    private void apiCallForMemberLogin() {
        try {
            // The loader is shown before the request; onResponse hides it, and the catch below
            // hides it if starting the call throws.
            showLoader();
            // The request id 10101023 is what onResponse checks to recognise this reply.
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildMemberListRequest(),
                    MemberLoginMemberListResponse.class,
                    this, 10101023);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    private void initView() {
        ((HomeActivity) requireActivity()).doNotShowOpdPopUp();
       // Walks the logged-in user's policy list and compares each policy number,
       // case-insensitively, with the selected policy.
       List<PolicyNumber> policyNumbers =  LocalStorage.getInstance(getContext()).getLoginData().getUserData().getPolicyNumber();
       for (PolicyNumber policyNo:policyNumbers){
           if (policyNo.getPolicyNum().toString()
                   .equalsIgnoreCase(
                           LocalStorage.getInstance(getContext()).getPolicyNumberData()
                   .getPolicyNum().toString())){

               // The member flag is read from the selected policy, not from the loop entry, so
               // every matching entry gives the same result.
               if ((LocalStorage.getInstance(getContext()).getPolicyNumberData()
                       .getIsMember().equalsIgnoreCase("true"))){

                   contactNumber = LocalStorage.getInstance(getContext()).getLoginData().getUserData().getContactNum().toString();
                   isMemberPolicy = true;
               }
           }
       }

        // The comparison is case-sensitive, so only exactly GP skips the request; in that case
        // onResponse never runs here and the list view is not filled.
        if (!LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equals("GP"))
            apiCallForMemberLogin();
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onPositionSelectionListener(boolean flag, int position) {

    }

    @Override
    public void retryConnection() {
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        LocalStorage.getInstance(getContext());
        // Both tasks are posted to this thread's looper and run after init returns, in posting
        // order, so initView runs before the argument list is decoded.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        setToolbarTitle();

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if(getArguments() !=null) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // MemberLoginMemberList objects for the list.
                        Type listType = new TypeToken<List<MemberLoginMemberList>>() {
                        }.getType();
                        memberList = new Gson().fromJson(getArguments().getString(Constants.MEMBER_LIST), listType);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key is removed after reading, so later reads of these arguments no longer find
            // the page label.
            pageFrom = getArguments().getString(Constants.PAGE_FROM);
            getArguments().remove(Constants.PAGE_FROM);
        }
    }


    @Override
    public void onResponse(Response response, int api_id) {
        // Replies with another id, and null responses, skip straight to the final hideLoader.
        if (response != null && api_id == 10101023) {
            try {
                hideLoader();
                MemberLoginMemberListResponse memberListResponse = (MemberLoginMemberListResponse) response;
                // A non-success status or a null member list leaves memberList and the list view
                // unchanged.
                if(memberListResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                    if(memberListResponse.getMembers() != null) {
                        memberList = new ArrayList<>();
                        // For example, with members A (selected, phone X), B (selected, phone Y)
                        // and C (not selected), a member policy with contact X keeps [A];
                        // otherwise the result is [A, B].
                        if (isMemberPolicy){
                            for (MemberLoginMemberList member: memberListResponse.getMembers()){
                                    if (member.getSelected() && contactNumber.equalsIgnoreCase(member.getPhoneNumber())) {
                                        memberList.add(member);
                                    }
                            }
                        } else  {
                            for (MemberLoginMemberList member : memberListResponse.getMembers()) {
                                if (member.getSelected()) {
                                    memberList.add(member);
                                }
                            }
                        }

                        // A non-empty result always gets a fresh adapter; an empty one only
                        // refreshes an adapter that already exists, so the list can be cleared but
                        // is never created empty.
                        if (memberList.size()>0){
                            setupRecyclerView();
                        } else if (adapter != null) {
                            adapter.updateMemberList(memberList);
                        }
                    }
                }
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
            }
        }
        // Runs for every callback, whatever its id or outcome, so the loader started by
        // apiCallForMemberLogin is hidden.
        hideLoader();
    }
}
