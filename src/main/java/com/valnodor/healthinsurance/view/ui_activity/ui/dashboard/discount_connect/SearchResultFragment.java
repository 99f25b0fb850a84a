/*
 * Shows paged Discount Connect search results for a chosen suggestion, city and state. newInstance
 * packs the suggestion as JSON, together with the ids and person details, into arguments; onCreate
 * unpacks them, and init posts initView, which sends the first search and sets up the list. Each
 * request is built from the suggestion and the current startIndex/endIndex window. onResponse
 * appends results and either advances the window or marks the last page, and the pagination scroll
 * listener reads loading and lastPage and asks for more through loadSearchResults. Tapping a
 * result opens DiscountConnectItemInfoFragment for that row, passing the same name, gender and
 * age.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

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
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.PaginationScrollListener;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.DiscountConnectSearchModel;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.SearchResultModel;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.search_center.DiscountConnectSuggestion;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DiscountConnectSearchAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the row-click listener handed to the adapter and the response listener handed to
 * NetworkUtils.getData, so results and row taps come back through the methods below.
 */
public class SearchResultFragment extends BaseFragment implements OnGenericRvItemClickListener, ResponseListener {

    @Override
    protected int getContentResource() {
        return R.layout.fragment_common_search_result;
    }

    /**
     * Filled in by the matching binding class, which fails if either id is missing from the
     * layout.
     */
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.fcsr_search_result_rv)
    protected RecyclerView rvSearchResult;
    /**
     * Shared by the adapter and onRvItemClick; a tapped row is looked up here by its adapter
     * position, so the list order must match what the adapter shows.
     */
    private List<SearchResultModel> searchResults;
    private DiscountConnectSearchAdapter adapter;
    private DiscountConnectSuggestion suggestion;
    /**
     * Start as empty strings, but onCreate overwrites them with whatever the arguments hold, which
     * is null if newInstance was given null.
     */
    private String cityId = "", stateId = "";
    /**
     * loading keeps requests from overlapping and lastPage stops further paging; the scroll
     * listener reads both through its overrides.
     */
    private boolean loading = false, lastPage = false;
    /**
     * Result window sent as strings in each request; it starts at 0..10 and moves only after a
     * page of 11 or more results.
     */
    private int startIndex = 0, endIndex = 10;
    private String name, gender, age;

    /**
     * The suggestion is stored as a Gson JSON string so it fits in the Bundle; onCreate parses it
     * back into a DiscountConnectSuggestion.
     */
    public static SearchResultFragment newInstance(DiscountConnectSuggestion suggestion, String cityId, String stateId, String name, String gender, String age) {
        Bundle args = new Bundle();
        args.putString(Constants.ACTION_DISCOUNT_CONNECT_CENTER, new Gson().toJson(suggestion));
        args.putString(Constants.CITY_ID, cityId);
        args.putString(Constants.STATE_ID, stateId);
        args.putString(Constants.NAME, name);
        args.putString(Constants.GENDER, gender);
        args.putString(Constants.AGE, age);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {


        // Reports the results screen state to Adobe analytics each time init runs, before the list
        // is built.
        HashMap<String, String> param = getBaseStateContextData("rhi:discount connect:results", "discount connect", "rhi:discount connect:results", "rhi:discount connect:results", "rhi:discount connect:coupon selector");

        MobileCore.trackState("rhi:discount connect:results", param);


        // Defers initView to a later message on this thread's queue, so init returns and the
        // toolbar title below is set before the first request starts.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        tvToolbarTitle.setText(getString(R.string.discount_connect));
    }

    /**
     * onResponse writes into searchResults and adapter, which only the next line creates, so a
     * response must not be delivered before initView returns.
     */
    private void initView() {
        trackScreen("DC Search Results(Docotor/Centers) Screen");
        loadSearchResults();
        setUpRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The TypeToken gives Gson the target type for rebuilding the suggestion that
            // newInstance wrote as JSON.
            suggestion = new Gson().fromJson(getArguments().getString(Constants.ACTION_DISCOUNT_CONNECT_CENTER)
                    , new TypeToken<DiscountConnectSuggestion>() {

                    }.getType());
            cityId = getArguments().getString(Constants.CITY_ID);
            stateId = getArguments().getString(Constants.STATE_ID);
            name = getArguments().getString(Constants.NAME);
            gender = getArguments().getString(Constants.GENDER);
            age = getArguments().getString(Constants.AGE);
            // All keys stay in the arguments, so a later onCreate from restored arguments reads
            // them again.
        }
    }

    /**
     * Builds the list and hooks up pagination: the anonymous listener reads the loading and
     * lastPage fields live through its overrides and calls loadSearchResults for the next window.
     */
    private void setUpRecyclerView() {
        searchResults = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new DiscountConnectSearchAdapter(searchResults, this);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setAdapter(adapter);
        rvSearchResult.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected void loadMoreItems() {
                loadSearchResults();
            }
        });
    }


    /**
     * Builds the request for the current window and passes DiscountConnectSearchModel.class with
     * this fragment as listener; onResponse casts its argument to that type.
     */
    private void loadSearchResults() {
        // Set before the call so the scroll listener cannot start a second request while this one
        // is pending. onResponse or onVolleyError clears it.
        loading = true;
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildSearchRequest(), DiscountConnectSearchModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each suggestion id goes into the input object as its getter returns it, under a Constants
     * key except center_id, which is a literal key. RETURN_COUNT is false and the window indices
     * are strings, for example "11" and "21" on the second page. A JSONException is printed and
     * the partly filled object is still returned.
     */
    private JSONObject buildSearchRequest() {
        JSONObject searchRequest = new JSONObject();
        try {
            searchRequest.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            searchRequest.put(Constants.ACTION, Constants.ACTION_DISCOUNT_CONNECT_SEARCH);
            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.SERVICE_ID, suggestion.getServiceId());
            inputObj.put("center_id", suggestion.getCenterId());
            inputObj.put(Constants.SPECIALITY_ID, suggestion.getSpecialityId());
            inputObj.put(Constants.AILMENT_ID, suggestion.getSpecialityIdsForAilment());
            inputObj.put(Constants.DOCTOR_ID, suggestion.getDoctorId());
            inputObj.put(Constants.STATE_ID, stateId);
            inputObj.put(Constants.CITY_ID, cityId);
            inputObj.put(Constants.RETURN_COUNT, false);
            inputObj.put(Constants.START_INDEX, String.valueOf(startIndex));
            inputObj.put(Constants.END_INDEX, String.valueOf(endIndex));
            searchRequest.put(Constants.INPUT, inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return searchRequest;
    }

    @Override
    public void onResponse(Response response) {
        try {
            DiscountConnectSearchModel searchModel = (DiscountConnectSearchModel) response;
            if (searchModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                if (searchModel.getItems() != null && searchModel.getItems().getSearchResult() != null && searchModel.getItems().getSearchResult().size() > 0) {
                    // A page of fewer than 11 results is treated as the last. Otherwise the window
                    // moves past endIndex: 0..10 becomes 11..21, then 22..32.
                    if (searchModel.getItems().getSearchResult().size() < 11) {
                        lastPage = true;
                    } else {
                        startIndex = endIndex + 1;
                        endIndex = startIndex + 10;
                    }
                    searchResults.addAll(searchModel.getItems().getSearchResult());
                    adapter.notify(searchResults);
                    loading = false;
                } else {
                    // An empty first page shows the no-centers toast and ends paging at once.
                    if (startIndex == 0) {
                        customToast(getString(R.string.dicount_connect_no_centers_for_service), false);
                        loading = false;
                        lastPage = true;
                    }
                }
            } else {
                // A non-success status clears loading so another request can start, with the
                // window unchanged.
                loading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
        } finally {
            hideLoader();
        }
    }

    @Override
    public void onRvItemClick(View view) {
        int childAdapterPosition = rvSearchResult.getChildAdapterPosition(view);

        HashMap<String, String> param = getBaseActionContextData("Results:More info", "rhi:discount connect:results");
        param.put("resultforcoupon", searchResults.get(childAdapterPosition).getCenter_name());

        MobileCore.trackAction("rhi:discount connect:results", param);

        addOrReplaceFragment(DiscountConnectItemInfoFragment.newInstance(searchResults.get(childAdapterPosition), suggestion.getCenterId(), name, gender, age), Constants.DISCOUNT_CONNECT_ITEM_INFO_FRAGMENT);
    }

    @Override
    public void onVolleyError(VolleyError volleyError) {
        loading = false;
        hideLoader();
    }
}
