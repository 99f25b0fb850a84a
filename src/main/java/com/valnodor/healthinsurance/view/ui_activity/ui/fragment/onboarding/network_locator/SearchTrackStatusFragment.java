/*
 * Lists the policy status records found by a search and opens a details screen for the one the
 * user taps. newInstance stores the list as Gson JSON together with a proposal number. init
 * decodes both and posts initView, which gives a vertical RecyclerView an adapter built from the
 * list, the proposal number and this fragment as the click listener. The adapter's callback then
 * builds a SearchResultDetailFragment from the tapped record and the same proposal number.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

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
import com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status.PolicyStatusDOList;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.trackproposalstatus.SearchTrackPStatusAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class SearchTrackStatusFragment extends BaseFragment implements SearchTrackPStatusAdapter
        .OnClickTrackProposalDetailListener {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.fcsr_search_result_rv)
    RecyclerView fcsr_search_result_rv;
    
    /**
     * Stays null without arguments and is passed to the adapter as is.
     */
    List<PolicyStatusDOList> policyList;
    private String proposalNum;

    private void initView() {
        tvToolbarTitle.setText(getString(R.string.search_results));

        // A LinearLayoutManager with default settings lays the items out as a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        SearchTrackPStatusAdapter adapter = new SearchTrackPStatusAdapter( policyList,
                proposalNum,this);
        fcsr_search_result_rv.setLayoutManager(layoutManager);
        fcsr_search_result_rv.setAdapter(adapter);

    }

    public static SearchTrackStatusFragment newInstance(List<PolicyStatusDOList> policyDetailList, String proposalNum) {
        SearchTrackStatusFragment fragment = new SearchTrackStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", new Gson().toJson(policyDetailList));
        // The PROP_NUM key must match the one read in init. The detail screen uses PROPOSALNUM for
        // the same value.
        bundle.putString("PROP_NUM", proposalNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.navBackBtn})
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_search_track_status;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {


        if (getArguments() != null) {
            // The TypeToken carries the full List<PolicyStatusDOList> type, so Gson builds
            // PolicyStatusDOList elements. With a raw List class, Gson would produce maps instead.
            policyList = (new Gson()).fromJson(getArguments().getString("DATA"),
                    new TypeToken<List<PolicyStatusDOList>>() {
                    }.getType());
            proposalNum = getArguments().getString("PROP_NUM");
        }
        // Deferred to a later message on this thread's looper, after init returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void setOnClickTrackProposalDetail(PolicyStatusDOList policyDetail) {
        // The detail screen is tagged with its class name. It receives the list-wide proposalNum,
        // not a number per record.
        addOrReplaceFragment(SearchResultDetailFragment.newInstance(policyDetail,proposalNum),
                SearchResultDetailFragment.class.getName());
    }
}
