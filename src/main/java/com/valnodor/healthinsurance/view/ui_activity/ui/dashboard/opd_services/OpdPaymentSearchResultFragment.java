/*
 * Shows OPD center search results as a vertical list, logs Adobe analytics for the screen and for
 * a tap, then moves on to member selection. newInstance turns the result list into JSON with Gson
 * and stores it in the arguments Bundle with the center id and name, and onCreate reads them back
 * into fields. init sets the toolbar title and posts initView, which builds the adapter from
 * searchResults, so onCreate must have run first or the adapter gets null.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdSearchResultItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpdPaymentSearchResultFragment extends BaseFragment implements OnGenericRvItemClickListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.fcsr_search_result_rv)
    protected RecyclerView rvSearchResult;

    /**
     * Parsed from the "search_list" argument in onCreate; stays null when there are no arguments
     * or the stored JSON was "null".
     */
    private List<MasterCenterData> searchResults;

    /**
     * Read from the arguments together with centerName; every item tap uses these two values, not
     * values taken from the tapped item.
     */
    private String centerId;

    private String centerName;

    /**
     * Any exception while attaching the layout manager or adapter is only printed, and the list is
     * left without content.
     */
    private void setupRecyclerView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSearchResult.setLayoutManager(layoutManager);
            OpdSearchResultItemAdapter adapter = new OpdSearchResultItemAdapter(searchResults, this);
            rvSearchResult.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        trackScreen("OPD Search Center Results Screen");
        this.setupRecyclerView();
    }

    /**
     * The list is stored as a JSON string under "search_list"; a null list becomes "null" and
     * parses back to null in onCreate.
     */
    public static OpdPaymentSearchResultFragment newInstance(List<MasterCenterData> datum, String centerId, String centerName) {
        Bundle bundle = new Bundle();
        String dataString = new Gson().toJson(datum);
        bundle.putString("search_list", dataString);
        bundle.putString("center_id", centerId);
        bundle.putString(Constants.CENTER_NAME, centerName);
        OpdPaymentSearchResultFragment opdPaymentSearchResultFragment = new OpdPaymentSearchResultFragment();
        opdPaymentSearchResultFragment.setArguments(bundle);
        return opdPaymentSearchResultFragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        String state = "rhi:OPD Service:Search Result";
        MobileCore.trackState(state, getBaseStateContextData(state, "OPD Service", state, state, "rhi:OPD Service:Search"));
        // The Handler uses the calling thread's looper, so initView runs after this method returns
        // and after the toolbar title below is set.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                OpdPaymentSearchResultFragment.this.initView();
            }
        });
        tvToolbarTitle.setText(getString(R.string.opd_payment));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            String dataString = getArguments().getString("search_list");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MasterCenterData objects rather than maps.
            Type itemsListType = new TypeToken<ArrayList<MasterCenterData>>() {
            }.getType();
            searchResults = new Gson().fromJson(dataString, itemsListType);

            centerId = getArguments().getString("center_id");

            centerName = getArguments().getString(Constants.CENTER_NAME);
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_common_search_result;
    }

    /**
     * The clicked view is ignored: every tap logs an action tagged with the held center, then
     * opens member selection with that center id and name, "opd" and an empty string.
     */
    @Override
    public void onRvItemClick(View view) {
        String state = "rhi:OPD Service:Search Result";
        HashMap<String, String> data = getBaseActionContextData("Search Result: search", state);
        data.put("center_id", centerId);
        data.put("center_name", centerName);
        MobileCore.trackAction(state, data);
        String nextScreenTitle = Constants.OPD_SELECT_MEMBERS_FRAGMENT;
        addOrReplaceFragment(OpdSelectMembersFragment.newInstance(centerId, centerName, "opd", ""), nextScreenTitle);
    }
}
