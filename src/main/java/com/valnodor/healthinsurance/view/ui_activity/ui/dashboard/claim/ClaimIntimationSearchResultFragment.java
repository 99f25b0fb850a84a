/*
 * Fragment that lists the care centers found by a claim intimation search and moves to the next
 * step when one is picked. newInstance packs the center map, location names and ids, the claim
 * type and the member as JSON into the arguments, and onCreate unpacks them. init sets the toolbar
 * title and posts initView, which builds the list adapter. A pick comes back through
 * onSpinnerRvItemClick, which opens either a hospital details form or step 4 of the intimation.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ClaimIntimationSearchItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimIntimationSearchResultFragment extends BaseFragment implements OnSpinnerRvItemClickListener {
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.fcsr_search_result_rv)
    protected RecyclerView rvSearchResult;
    /**
     * The empty defaults apply only when there are no arguments; with arguments, a missing key
     * leaves the field null because Bundle.getString returns null.
     */
    private String city = "";
    private String state = "";
    /**
     * Stays null when the fragment has no arguments, so populateResults needs the fragment to be
     * built by newInstance.
     */
    private HashMap<String, String> centers;
    private MemberDetail memberDetail;
    private String stateId = "";
    private String cityId = "";
    private String claimType = "";

    /**
     * Copies the map entries into a list in HashMap iteration order, which is unspecified. The
     * list goes to the adapter with this fragment as click listener and a subtitle built from city
     * and state; for city A and state B the subtitle is "A, B".
     */
    private void populateResults(){
        List<Map.Entry<String,String>> alCenters = new ArrayList<>();
        for (Map.Entry e : centers.entrySet()) {
            System.out.println(e.getKey() + " : " + e.getValue());
            alCenters.add(e);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ClaimIntimationSearchItemAdapter rvAdapter = new ClaimIntimationSearchItemAdapter(
                alCenters,
                this,
                city + ", " + state);
        rvSearchResult.setLayoutManager(linearLayoutManager);
        rvSearchResult.setAdapter(rvAdapter);
    }

    private void initView() {
        populateResults();
    }

    public static ClaimIntimationSearchResultFragment newInstance(
            HashMap<String, String> res,
            String state,
            String city,
            MemberDetail memberDetail,
            String stateID,
            String cityId,
            String claimType
    ) {
        Bundle args = new Bundle();
        args.putString(Constants.CITY, city);
        args.putString(Constants.STATE, state);
        args.putSerializable(Constants.CENTERS_HASH_MAP, res);
        // MemberDetail travels as a Gson JSON string and is rebuilt in onCreate, while the center
        // map is stored as a Serializable.
        args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));
        args.putString(Constants.STATE_ID, stateID);
        args.putString(Constants.CITY_ID, cityId);
        args.putString(Constants.CLAIM_TYPE, claimType);
        ClaimIntimationSearchResultFragment fragment = new ClaimIntimationSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({
            R.id.navBackBtn
    })
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View layout) {
        // The posted runnable runs after init returns, so the toolbar title below is set first and
        // the list is filled on a later loop turn.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        tvToolbarTitle.setText(getString(R.string.claim_intimation));
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            city = getArguments().getString(Constants.CITY);
            state = getArguments().getString(Constants.STATE);
            claimType = getArguments().getString(Constants.CLAIM_TYPE);
            // Unchecked cast: the Serializable is taken to be the same HashMap<String, String>
            // that newInstance stored.
            centers = (HashMap<String, String>) getArguments().getSerializable(Constants.CENTERS_HASH_MAP);
            memberDetail = new Gson().fromJson(getArguments().getString(Constants.MEMBER_DETAILS), new TypeToken<MemberDetail>(){}.getType());
            stateId = getArguments().getString(Constants.STATE_ID);
            cityId = getArguments().getString(Constants.CITY_ID);
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_common_search_result;
    }

    @Override
    public void onSpinnerRvItemClick(String id, String name, String usedFor) {
        // An id of "-1" stands for a location outside the list and opens the hospital details
        // form; any other id is a center id and goes straight to step 4, with null as the last
        // argument.
        if(id.equals("-1")) { // other location proceed
            addOrReplaceFragment(HospitalDetailsInputFragment.newInstance(
                    memberDetail,
                    stateId,
                    cityId,
                    id,
                    claimType
            ), "HospitalDetailsInputFra");
        } else {
            addOrReplaceFragment(ClaimIntimationStep4Fragment.newInstance(
                    memberDetail,
                    stateId,
                    cityId,
                    id,
                    claimType,
                    null
            ), Constants.CLAIM_INTIMATION_4_FRAGMENT);
        }
    }
}
