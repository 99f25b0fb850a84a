/*
 * Runs a branch search screen in which the user picks a state from a dropdown list, then a city,
 * and gets the matching branches, or asks for the branches near the current location. Each request
 * first sets the shared searchMode field, and onResponse switches on that field to pick the model
 * type and what to do with the reply, so a reply is always read according to the most recently
 * started request. The state pick triggers the city request, and the search button sends the
 * branch search. Both the search reply and the location reply open a result fragment with the
 * returned branches. The search panel at the top collapses and expands by animating its height,
 * and a lost connection re-sends the request of the current mode.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.GoogleMapsInterface;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TollFreeListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.branch_locator.BranchData;
import com.valnodor.healthinsurance.model.helper.app_model.branch_locator.BranchModel;
import com.valnodor.healthinsurance.model.helper.app_model.branch_locator.LatLongBranchCentersModel;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.StateModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.BranchSearchItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own response, retry, list-click, touch, state-pick and maps listener, so
 * every callback in this class routes back into the same shared fields.
 */
public class BranchLocatorFragment extends BaseFragment implements ResponseListener, NoInternetListener,
        OnGenericRvItemClickListener, View.OnTouchListener,
        OnSpinnerRvItemClickListener, GoogleMapsInterface {

    @BindView(R.id.tvHeaderLine1)
    TextView tvHeaderLine1;

    @BindView(R.id.tvSelectedState)
    TextView tvSelectedState;

    @BindView(R.id.relativeNetworkType)
    RelativeLayout relativeNetworkType;

    @BindView(R.id.etYourCity)
    AppCompatAutoCompleteTextView etYourCity;

    @BindView(R.id.linearHospital)
    LinearLayout linearHospital;

    @BindView(R.id.btnRecentSearch)
    TextView recentSearch;

    @BindView(R.id.searchResultRV)
    RecyclerView searchResultRV;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.rvState)
    RecyclerView rvState;

    @BindView(R.id.linearSearchResult)
    LinearLayout linearSearchResult;

    @BindView(R.id.relativeState)
    RelativeLayout relativeState;

    @BindView(R.id.linearTop)
    RelativeLayout linearTop;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    /**
     * States from the last state reply, reversed before display; each entry maps a state id to its
     * name.
     */
    List<Map.Entry<String, String>> stateList;

    private TollFreeListener listener;

    private List<BranchData> branchList;
    /**
     * Empty means no city is resolved yet. A dropdown pick, a typed name matched in
     * validateSearchInput, or a preselected branch sets it, and any edit of the city text clears
     * it again through the text watcher.
     */
    private String selectedCityId = "";
    private String cityInput = "";
    private String selectedState = "";
    private String selectedStateId = "";
    private String latitude;
    private String longitude;
    /**
     * When set, the next city reply fills in this branch's city and starts the search on its own.
     * It is reset to null once used and whenever a location search starts.
     */
    private BranchData preselectedBranch;
    /**
     * Tracks whether the results panel is showing, as set by showBottomView and hideBottomView and
     * reported by searchResultVisibility.
     */
    private boolean bottomViewVisible = false;
    /**
     * City id to city name, rebuilt on each city reply and still null before the first one
     * arrives.
     */
    private HashMap<String, String> cityMap;
    /**
     * Backing list for cityAdapter, so clearing or filling it changes what the dropdown offers.
     */
    private List<String> cityNames;
    ArrayAdapter<String> cityAdapter;
    RecyclerView.Adapter searchAdapter;
    /**
     * Decides how onResponse casts and handles the next reply, and which request retryConnection
     * repeats.
     */
    private BranchLocatorFragment.SearchMode searchMode = SearchMode.STATE;
    /**
     * Panel height saved by collapseTopPanel so expandTopPanel can grow back to it. It stays 0
     * until the first collapse.
     */
    private int topPanelHeight;

    public static BranchLocatorFragment newInstance() {
        Bundle args = new Bundle();
        BranchLocatorFragment fragment = new BranchLocatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_h_locator_search_new;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Reports the screen view to Adobe analytics before the view setup below runs.
        MobileCore.trackState("rhi:Branch Locator",
                getBaseStateContextData("rhi:Branch Locator", "home", "rhi:Branch Locator",
                        "rhi:Branch Locator", "rhi:Contact Us"));
        // initView is posted to the main looper, so it runs after init returns. Until then
        // cityNames, branchList and the adapters are still null.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        tvHeaderLine1.setText(getString(R.string.branch_locator_line1));

        // Hides the network-type, hospital and recent-search sections of the layout, which this
        // screen does not show.
        relativeNetworkType.setVisibility(View.GONE);
        linearHospital.setVisibility(View.GONE);
        recentSearch.setVisibility(View.GONE);
    }

    private void initView() {
        // Set before the adapter is built because the adapter takes it as one of its listeners.
        listener = this;
        trackScreen("Branch Locator Screen");
        // Resize mode keeps the city field and its dropdown visible above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.branch_locator));

        cityNames = new ArrayList<>();
        // The adapter wraps cityNames itself, so later clear() calls on that list empty the
        // dropdown as well.
        cityAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, cityNames);
        etYourCity.setAdapter(cityAdapter);

        branchList = new ArrayList<>();
        // The adapter gets the initial branchList object. Search replies later point branchList at
        // a new list and hand that list to the result fragment instead.
        searchAdapter = new BranchSearchItemAdapter((ArrayList<BranchData>) branchList, BranchLocatorFragment.this, this, listener, "bl");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        searchResultRV.setLayoutManager(layoutManager);
        searchResultRV.setAdapter(searchAdapter);

        // The city field listeners are wired before the first request, so the state reply finds
        // them in place.
        setupCityField();
        loadStates();
    }

    private void setupCityField() {
        etYourCity.setOnTouchListener(this);
        etYourCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                // Finds the id whose name equals the picked text. With duplicate names the last
                // match in HashMap order wins, so the id may belong to either city.
                for (Map.Entry<String, String> entry : cityMap.entrySet()) {
                    if (entry.getValue().equals(parent.getItemAtPosition(pos))) {
                        selectedCityId = entry.getKey();
                    }
                }
                Utils.hideSoftKeyboard(getActivity());
            }
        });

        etYourCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the text, including programmatic setText, drops the resolved id.
                // Callers therefore have to assign selectedCityId after setting the text.
                selectedCityId = "";
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadStates() {
        // The loader shows at once, while the request and the mode change wait for the posted
        // runnable.
        showLoader();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The mode is set inside the posted runnable, right before the call, so it
                    // holds whatever request is sent last.
                    searchMode = SearchMode.STATE;
                    // All four requests pass the same second argument and differ only in their
                    // JSON body and the model class used to parse the reply.
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildStateRequest(), StateModel.class, BranchLocatorFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadCities(String stateId) {
        showLoader();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // City replies are also parsed as StateModel, because they share the same
                    // id-to-name entry list.
                    searchMode = SearchMode.CITY;
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildCityRequest(stateId), StateModel.class, BranchLocatorFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the state and city loads, this runs straight away instead of being posted, because it
     * is called from a click or from a reply.
     */
    private void searchBranches(String cityId) {
        showLoader();
        try {
            searchMode = SearchMode.SEARCH;
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildBranchSearchRequest(cityId), BranchModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.locateMe)
    protected void locateMePressed() {
        MobileCore.trackAction("rhi:Branch Locator", getBaseActionContextData("BranchLocator:LocateMe", "rhi:Branch Locator"));
        // Any host other than HomeActivity is cast to OnboardActivity, so the fragment only works
        // inside one of these two activities.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getCurrentLatLong();
        } else {
            ((OnboardActivity) getActivity()).getCurrentLatLong();
        }
    }

    @OnClick(R.id.btn_search)
    protected void searchBtnPressed() {
        // Closes the open state list before validating. The returned flag is not needed here.
        isDropDownRvVisible();
        if (!validateSearchInput()) {
            return;
        }
        // validateSearchInput may have just filled selectedCityId from the typed text, so the id
        // is read after it.
        searchBranches(selectedCityId);
        // Analytics records the state name and the raw city text, not the resolved id.
        HashMap<String, String> contextData = getBaseActionContextData("Branch locator:Search", "rhi:Branch Locator");
        contextData.put("state", selectedState);
        contextData.put("city", etYourCity.getText().toString());
        MobileCore.trackAction("rhi:profile:downloads", contextData);
    }

    private void loadBranchesByLatLong() {
        // Unlike the other loaders, the mode is set before the loader shows and before the request
        // is built.
        searchMode = SearchMode.LAT_LONG_CENTER;
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildLatLongRequest(), LatLongBranchCentersModel.class,
                    BranchLocatorFragment.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void collapseTopPanel() {
        linearSearchResult.setVisibility(View.VISIBLE);
        // The height is measured before shrinking, so it has to run while the panel is still laid
        // out at full height.
        topPanelHeight = linearTop.getHeight();
        ValueAnimator valueAnimator = animateTopPanelHeight(topPanelHeight, 0);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The panel is removed from layout only after the height animation finishes.
                linearTop.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    private void expandTopPanel() {
        // The panel becomes visible first so the height change can be seen as it grows.
        linearTop.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = animateTopPanelHeight(0, topPanelHeight);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The results section hides only once the panel is back to full height.
                linearSearchResult.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Builds the animator but does not start it, so callers can attach their end listeners first.
     * Each frame writes the animated value into the panel's layout height, for example from 420
     * down to 0 when collapsing.
     */
    private ValueAnimator animateTopPanelHeight(int start, int finish) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, finish);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = linearTop.getLayoutParams();
                layoutParams.height = value;
                linearTop.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    @OnClick(R.id.ivBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onResponse(Response response) {
        // A null reply skips all handling, but the loader is still hidden below.
        if (response != null) {
            switch (searchMode) {
                case STATE:
                    StateModel model = (StateModel) response;
                    if (model.getData() != null) {
                        stateList = model.getData();
                        // The reply list is reversed in place before display, so states show in
                        // the opposite order to how they arrive.
                        Collections.reverse(stateList);
                        showStateList(stateList);
                    }
                    if (model.getMessage() != null) {
                        customToast(model.getMessage(), false);
                    }
                    // A fresh state list empties the city dropdown and detaches its adapter until
                    // a state's cities load.
                    cityNames.clear();
                    etYourCity.setAdapter(null);
                    break;
                case CITY:
                    StateModel cityModel = (StateModel) response;
                    if (cityModel.getData() != null) {
                        List<Map.Entry<String, String>> list = cityModel.getData();
                        // A fresh map for each city reply drops any cities of the state picked
                        // before.
                        cityMap = new HashMap<>();
                        Collections.reverse(list);
                        cityNames.clear();
                        fillCityMaps(list, (ArrayList<String>) cityNames, cityMap);
                        cityAdapter = new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_list_item_1, cityNames);
                        etYourCity.setAdapter(cityAdapter);

                        if (preselectedBranch != null) {
                            for (Map.Entry<String, String> entry : cityMap.entrySet()) {
                                if (entry.getKey().equals(String.valueOf(preselectedBranch.getCityId()))) {
                                    // setText fires the text watcher, which clears selectedCityId,
                                    // so the id is assigned only after this line.
                                    etYourCity.setText(entry.getValue());
                                    selectedCityId = entry.getKey();
                                    preselectedBranch = null;
                                    // Runs the same validation and search as a button press, now
                                    // that a state and a city id are set.
                                    searchBtnPressed();
                                    break;
                                }
                            }

                        }
                    }
                    if (cityModel.getMessage() != null) {
                        customToast(cityModel.getMessage(), false);
                    }
                    break;
                case SEARCH:
                    BranchModel searchModel = (BranchModel) response;
                    if (searchModel.getData() != null) {
                        // An empty result list opens nothing. Only the server message, if any, is
                        // shown.
                        if (searchModel.getData().size() > 0) {
                            branchList.clear();
                            branchList = searchModel.getData();
                            addOrReplaceFragment(HospitalLocatorSearchResultFragment.newInstance("bl", new ArrayList<>(), branchList),
                                    Constants.HospitalLocatorSearchResultFragment);
                        }
                    }
                    if (searchModel.getMessage() != null) {
                        customToast(searchModel.getMessage(), false);
                    }
                    break;
                case LAT_LONG_CENTER:
                    LatLongBranchCentersModel latLongBranchCentersModel = (LatLongBranchCentersModel) response;
                    // A status other than the success code shows nothing at all. A success with no
                    // centers shows the no-location-data toast.
                    if (latLongBranchCentersModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        if (latLongBranchCentersModel.getCenters() != null && latLongBranchCentersModel.getCenters().size() > 0) {
                            branchList.clear();
                            branchList = latLongBranchCentersModel.getCenters();
                            addOrReplaceFragment(HospitalLocatorSearchResultFragment.newInstance("bl", new ArrayList<>(), branchList),
                                    Constants.HospitalLocatorSearchResultFragment);
                        } else {
                            customToast(getString(R.string.no_data_based_location), false);
                        }
                    }
                    break;
            }
        }
        // Runs for every reply and every mode, pairing with the showLoader call that started the
        // request.
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Only a missing connection opens the retry dialog. Other Volley errors just hide the
        // loader.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {
        // After a lost connection the request of the current mode is sent again.
        switch (searchMode) {
            // Each retry reuses the ids kept from the last state pick or search and the
            // coordinates kept by setLatLongForSearch.
            case SEARCH:
                searchBranches(selectedCityId);
                break;
            case STATE:
                loadStates();
                break;
            case CITY:
                loadCities(selectedStateId);
                break;
            case LAT_LONG_CENTER:
                loadBranchesByLatLong();
                break;
        }

    }

    @Override
    public void onRvItemClick(View view) {

    }

    @Override
    public void onLocationClick(@Nullable String latitude, @Nullable String longitude) {

    }

    @Override
    public void onLocationClick(@NonNull String latitude, @NonNull String longitude, @NonNull String name) {
        // The fourth argument is passed as false, and the name goes with the coordinates to the
        // maps call.
        openGoogleMaps(latitude, longitude, name, false);
    }

    @OnClick(R.id.relativeState)
    protected void showStatesRv() {
        // The keyboard is hidden so it does not cover the list as it opens.
        Utils.hideSoftKeyboard(getActivity());
        if (rvState.getVisibility() != View.VISIBLE)
            rvState.setVisibility(View.VISIBLE);
        else
            rvState.setVisibility(View.GONE);
    }

    private void showStateList(List<Map.Entry<String, String>> stateList) {
        // The list is capped at a fixed 800 pixels only when it has more than six states. For
        // example, seven states get the fixed height, while six keep the layout's own height.
        if (stateList.size() > 6) {
            rvState.getLayoutParams().height = 800;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SpinnerRecyclerviewItemAdapter adapter = new SpinnerRecyclerviewItemAdapter(stateList, this, "st");
        // Nested scrolling lets the capped list scroll inside the outer NestedScrollView.
        rvState.setNestedScrollingEnabled(true);
        rvState.setLayoutManager(layoutManager);
        rvState.setAdapter(adapter);
    }

    private JSONObject buildStateRequest() {
        // Every request body has the same envelope: an action name, the action, and an input
        // object with the device id. The visitor id is added only when no user is logged in.
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, Constants.BRANCH_LOCATOR_STATE);
            JSONObject data = new JSONObject();
            {
                data.put(Constants.SERVICE_TYPE, "BL");
                data.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
                if (!LocalStorage.getInstance(getContext()).isLogin())
                    data.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            }
            object.put(Constants.INPUT, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private JSONObject buildCityRequest(String stateId) {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, Constants.BRANCH_LOCATOR_CITY);
            JSONObject data = new JSONObject();
            {
                data.put(Constants.SERVICE_TYPE, "BL");
                // The state id is sent as a string, as stored from the state list entry.
                data.put(Constants.STATE_ID, stateId);
                data.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
                if (!LocalStorage.getInstance(getContext()).isLogin())
                    data.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            }
            object.put(Constants.INPUT, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private JSONObject buildBranchSearchRequest(String cityId) {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, Constants.BRANCH_LOCATOR);
            JSONObject data = new JSONObject();
            {
                // The branch search sends lowercase "bl" as the service type, while the state and
                // city requests send "BL".
                data.put(Constants.SERVICE_TYPE, "bl");
                data.put(Constants.CITY_ID, cityId);
                data.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
                if (!LocalStorage.getInstance(getContext()).isLogin())
                    data.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            }
            object.put(Constants.INPUT, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private JSONObject buildLatLongRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, Constants.LAT_LONG_CENTERS);
            JSONObject data = new JSONObject();
            {
                // latitude and longitude stay null until setLatLongForSearch runs. With org.json,
                // putting a null value removes the key, so the key is left out of the request.
                data.put(Constants.LAT, latitude);
                data.put(Constants.LONG, longitude);
                data.put(Constants.TYPE_INPUT, "branchLocator");
                data.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
                if (!LocalStorage.getInstance(getContext()).isLogin())
                    data.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            }
            object.put(Constants.INPUT, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private void fillCityMaps(List<Map.Entry<String, String>> list, ArrayList<String> cityArray, HashMap<String, String> cityMap) {
        // The names list keeps duplicate names, while the map keeps one name per id, with a later
        // duplicate id overwriting an earlier one.
        for (Map.Entry<String, String> entry : list) {
            cityArray.add(entry.getValue());
            cityMap.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * OnItemClick from State RecyclerView Adapter
     */
    @Override
    public void onSpinnerRvItemClick(String id, String value, String selectedType) {
        if (rvState.getVisibility() == View.VISIBLE)
            rvState.setVisibility(View.GONE);
        // Stores the picked state name, which validateSearchInput requires before a search can
        // run.
        tvSelectedState.setText(value);
        selectedState = value;
        // Clearing the text also clears selectedCityId through the text watcher, so a city from
        // the previous state can't be searched.
        clearCityText();
        // The state id is kept for retryConnection, then the cities for this state are requested.
        selectedStateId = id;
        loadCities(id);
    }

    private void clearCityText() {
        etYourCity.setText("");
    }


    /**
     * Auto Complete TextView
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.etYourCity) {
            if (rvState.getVisibility() == View.VISIBLE)
                rvState.setVisibility(View.GONE);
        }
        // Returning false leaves the touch to the field itself, so focus and the keyboard still
        // work.
        return false;
    }


    /**
     * Helper Methods
     */
    public boolean isDropDownRvVisible() {
        // Returns true when the state list was open and has now been closed, so a caller can use a
        // press just to dismiss it.
        if (rvState.getVisibility() == View.VISIBLE) {
            rvState.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private boolean validateSearchInput() {
        // The trimmed text is what gets matched, so surrounding spaces don't prevent a match.
        cityInput = etYourCity.getText().toString().trim();
        if (selectedState.isEmpty()) {
            toastMag(getString(R.string.plz_select_state));
            return false;
        } else if (selectedCityId.isEmpty()) {
            if (!TextUtils.isEmpty(cityInput) && cityMap != null) {
                // cityMap is null until the first city list arrives, so the typed name is only
                // matched once cities have loaded.
                for (Map.Entry<String, String> entry : cityMap.entrySet()) {
                    // The match ignores case, so typing "pune" resolves to the id of "Pune" and
                    // the search can go ahead without a dropdown pick.
                    if (cityInput.equalsIgnoreCase(entry.getValue())) {
                        selectedCityId = entry.getKey();
                        return true;
                    }
                }
            }
            // Reached when no cities have loaded yet, the field is empty, or the text matches no
            // city name.
            toastMag(getString(R.string.plz_select_city));
            etYourCity.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * One value per request kind. It tells onResponse which model class the reply is and tells
     * retryConnection which request to re-send.
     */
    private enum SearchMode {
        STATE,
        CITY,
        SEARCH,
        LAT_LONG_CENTER;
    }

    public void setLatLongForSearch(String latitude, String longitude) {
        // Clearing this keeps a later city reply from starting a search on its own, then the
        // coordinates are stored and the nearby-centers request is sent at once.
        preselectedBranch = null;
        this.latitude = latitude;
        this.longitude = longitude;
        loadBranchesByLatLong();
    }

    public void showBottomView() {
        // The flag is set before the animation starts, so searchResultVisibility already reports
        // the new state while the panel is still moving.
        bottomViewVisible = true;
        collapseTopPanel();
    }

    public void hideBottomView() {
        bottomViewVisible = false;
        expandTopPanel();
    }

    public boolean searchResultVisibility() {
        return bottomViewVisible;
    }
}
