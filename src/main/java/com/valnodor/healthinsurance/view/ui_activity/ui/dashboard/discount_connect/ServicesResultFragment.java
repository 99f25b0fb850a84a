/*
 * Fragment that shows a list of DiscountConnectSuggestion results and opens SearchResultFragment
 * for the tapped entry. newInstance serializes the suggestions to JSON in the arguments, along
 * with the city name and the city and state ids. onCreate restores these into fields, and init
 * later builds the RecyclerView from them. Click handling maps the tapped row back to the same
 * list the adapter received, so the list and the adapter must stay in step.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.search_center.DiscountConnectSuggestion;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DiscountConnectServiceAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.reflect.Type;
import java.util.List;

public class ServicesResultFragment extends BaseFragment implements OnGenericRvItemClickListener {


    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.fcsr_search_result_rv)
    protected RecyclerView rvSearchResult;

    private String city, cityId, stateId;
    private DiscountConnectServiceAdapter adapter;

    private List<DiscountConnectSuggestion> suggestions;


    /**
     * Stores the list as a Gson JSON string because a Bundle cannot hold an arbitrary object list
     * directly.
     */
    public static ServicesResultFragment newInstance(List<DiscountConnectSuggestion> suggestions, String city, String cityId, String stateId) {
        Bundle args = new Bundle();
        args.putString("discount_service_result", new Gson().toJson(suggestions));
        args.putString(Constants.ACTION_CITY, city);
        args.putString(Constants.CITY_ID, cityId);
        args.putString(Constants.STATE_ID, stateId);
        ServicesResultFragment fragment = new ServicesResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The TypeToken keeps the generic element type, so Gson builds
            // DiscountConnectSuggestion objects rather than untyped maps.
            Type type = new TypeToken<List<DiscountConnectSuggestion>>() {
            }.getType();
            suggestions = new Gson().fromJson(getArguments().getString("discount_service_result"), type);
            city = getArguments().getString(Constants.ACTION_CITY);
            cityId = getArguments().getString(Constants.CITY_ID);
            stateId = getArguments().getString(Constants.STATE_ID);
        }
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Posting to a Handler created on the calling thread defers list setup to a later message
        // on that thread's looper. The toolbar title is therefore set before the adapter exists.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setUpList();
            }
        });
        tvToolbarTitle.setText(getString(R.string.discount_connect));
    }

    private void setUpList() {
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The adapter receives the same suggestions list that onRvItemClick indexes into, so
        // adapter positions line up with list indices.
        adapter = new DiscountConnectServiceAdapter(suggestions, this, city);
        rvSearchResult.setLayoutManager(manager);
        rvSearchResult.setAdapter(adapter);
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRvItemClick(View v) {
        // Converts the clicked row view into its adapter position, which is then used as an index
        // into suggestions.
        int position = rvSearchResult.getChildAdapterPosition(v);
        // Passes the chosen suggestion with the stored city and state ids, and empty strings for
        // the three remaining arguments.
        addOrReplaceFragment(SearchResultFragment.newInstance(suggestions.get(position), cityId, stateId, "", "", ""), Constants.SEARCH_RESULT_FRAGMENT);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_common_search_result;
    }
}
