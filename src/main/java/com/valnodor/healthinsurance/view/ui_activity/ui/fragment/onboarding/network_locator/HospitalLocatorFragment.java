/*
 * Runs a hospital and OPD-centre locator screen where the user picks a network type, then a state,
 * then a city, and optionally a hospital name; results open in
 * HospitalLocatorSearchResultFragment. Every backend call goes through NetworkUtils.getData to the
 * same endpoint string, with a JSON body from one of the build...Json helpers. All replies arrive
 * at the single onResponse, so currentStage is set just before each call to tell onResponse how to
 * cast and handle the reply. Choosing a network type whose name contains "opd" sets opdMode, which
 * sends state, city, centre and nearby requests to the OPD actions and converts their replies into
 * the same LatLongHospitalCentersModel the hospital path uses. Searches by location or city, and
 * exact-name picks, save the shown hospitals as recent ones in LocalStorage, and the recent-search
 * button shows those again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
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
import com.valnodor.healthinsurance.model.helper.app_model.FetchCentersModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchCityModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchStateModel;
import com.valnodor.healthinsurance.model.helper.app_model.branch_locator.BranchData;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.HospitalData;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.HospitalStates;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.LatLongHospitalCentersModel;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.StateModel;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HLSearchItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.OnboardActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the callback target for its own drop-down adapters, the search-item adapter,
 * NetworkUtils replies and errors, the no-connection dialog and map clicks, so each of those
 * receives this instance.
 */
public class HospitalLocatorFragment extends BaseFragment implements View.OnTouchListener,
        OnSpinnerRvItemClickListener,
        NoInternetListener,
        GoogleMapsInterface,
        OnGenericRvItemClickListener,
        ResponseListener, TollFreeListener {

    /**
     * Network-type drop-down, toggled by showNetworkTypeRv and filled from the SERVICE reply.
     */
    @BindView(R.id.rvNetworkType)
    RecyclerView rvNetworkType;
    /**
     * State drop-down; its adapter stays null until a state reply arrives, and showStatesRv uses
     * that null to ask for a network type first.
     */
    @BindView(R.id.rvState)
    RecyclerView rvState;
    /**
     * City field whose suggestions come from cityNames; editing it clears the chosen city id, and
     * picking a suggestion recovers the id from cityIdMap.
     */
    @BindView(R.id.etYourCity)
    AppCompatAutoCompleteTextView etYourCity;
    @BindView(R.id.searchResultRV)
    RecyclerView searchResultRV;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.tvSelectedState)
    TextView tvSelectedState;
    @BindView(R.id.tvSelectedNetwork)
    TextView tvSelectedNetwork;
    @BindView(R.id.linearSearchResult)
    LinearLayout linearSearchResult;
    @BindView(R.id.relativeState)
    RelativeLayout relativeState;
    @BindView(R.id.relativeTop)
    RelativeLayout relativeTop;
    @BindView(R.id.linearTop)
    RelativeLayout linearTop;
    @BindView(R.id.tvLocateMe)
    TextView tvLocateMe;
    /**
     * Hospital field whose suggestions are the names of the centres last loaded for the chosen
     * city.
     */
    @BindView(R.id.etHospitalLocality)
    AppCompatAutoCompleteTextView etHospitalLocality;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnRecentSearch)
    TextView btnRecentSearch;

    @BindView(R.id.tvHeaderLine1)
    TextView tvHeaderLine1;

    private boolean searchResultShown;
    private TollFreeListener tollFreeListener;

    /**
     * Names the request in flight, so onResponse knows which model type to cast a reply to and
     * retryConnection knows which request to send again.
     */
    private enum RequestStage {
        SERVICE,
        STATE,
        CITY,
        HOSPITAL,
        SEARCH,
        LAT_LONG_CENTER,
        OPD_STATES,
        OPD_CITIES,
        OPD_CENTERS,
        OPD_SEARCH,
        OPD_LAT_LONG_CENTERS
    }

    /**
     * Holds one stage at a time, so a reply is read as the type of the most recently started
     * request.
     */
    private RequestStage currentStage = RequestStage.SERVICE;
    ArrayAdapter<String> hospitalAdapter;
    ArrayAdapter<String> cityAdapter;
    RecyclerView.Adapter searchResultAdapter;
    private HospitalData hospitalData = new HospitalData();
    /**
     * List given to the search-item adapter and the result fragment; SEARCH and OPD_SEARCH replies
     * replace it with a copy of the loaded centres, while name picks clear it and put one hospital
     * in it.
     */
    private List<HospitalData> hospitals;
    //for opd
    private boolean opdMode = false;
    /**
     * Maps city id to city name and is rebuilt on each city reply; a city pick scans its values to
     * find the id.
     */
    private HashMap<String, String> cityIdMap;
    private List<Map.Entry<String, String>> stateEntries;

    /**
     * Set only by setLatLongForSearch; while either is null, validateSearchInput never takes the
     * nearby-search path.
     */
    private String latitude;
    private String longitude;
    /**
     * Empty means no city is picked. Any edit of the city text resets it, so a typed name that was
     * never picked from the list fails validation.
     */
    private String selectedCityId = "";
    private String selectedStateId = "";
    /**
     * Centres from the last HOSPITAL, SEARCH or OPD reply. openHospitalByName and
     * openHospitalContaining search only this model, so each new request changes what a typed name
     * can match.
     */
    private LatLongHospitalCentersModel hospitalCentersModel;

    /**
     * Display name of the chosen network type. It is empty until picked, which blocks both search
     * and Locate Me, and its lowercased prefix picks the hospital type in buildLatLongCentersJson.
     */
    private String networkType = "";
    private String selectedStateName = "";
    /**
     * Set as a side effect of buildServiceJson whenever a service id is passed, which happens on
     * the state request, and sent again in buildCityJson.
     */
    private String serviceType;

    /**
     * Backing lists of the two autocomplete adapters; onResponse casts cityNames to ArrayList,
     * which holds because initView creates both as ArrayList.
     */
    private List<String> cityNames;
    private List<String> hospitalNames;
    /**
     * Entry tag from the arguments: "profile", "home" or any other value chooses the analytics
     * page names, compared without case.
     */
    private String pageFrom = "";

    @Override
    protected int getContentResource() {
        return R.layout.fragment_h_locator_search_new;
    }

    @Override
    public void onRvItemClick(View view) {

    }

    @OnClick(R.id.imgBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Reports the page view, then posts initView to the handler so the view setup and the first
     * request run after the current message finishes.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View mView) {

        // Page name for the context data: profile entry gives the support page, home gives the
        // network locator page, and anything else gives the visitor page.
        String state = "rhi:profile:network locator:hospital locator";
        if (pageFrom.equalsIgnoreCase("profile")) {

            state = "rhi:profile:support:hospital locator";
        } else if (pageFrom.equalsIgnoreCase("home")) {
            state = "rhi:profile:network locator:hospital locator";
        } else {
            state = "rhi:visitor:hospital locator";
        }
        // The section is "profile" for profile or home entry and "visitor" otherwise; the previous
        // page is the downloads page, the home page or the splash screen, chosen in the same
        // order.
        HashMap<String, String> npsStateMap = getBaseStateContextData(state, pageFrom.equalsIgnoreCase("profile")||pageFrom.equalsIgnoreCase("home")?"profile":"visitor",
                pageFrom.equalsIgnoreCase("profile")?"rhi:profile:support:hospital locator":pageFrom.equalsIgnoreCase("home")?"rhi:profile:network locator:hospital locator":"rhi:visitor:hospital locator",
                pageFrom.equalsIgnoreCase("profile")?"rhi:profile:support:hospital locator":pageFrom.equalsIgnoreCase("home")?"rhi:profile:network locator:hospital locator":"rhi:visitor:hospital locator",
                pageFrom.equalsIgnoreCase("profile")?"rhi:profile:downloads":pageFrom.equalsIgnoreCase("home")?"rhi:home": "splash screen");
        // Chooses the name passed to trackState again: profile entry gives the support page, and
        // every other entry gives the network locator page.
        if (pageFrom.equalsIgnoreCase("profile")) {

            state = "rhi:profile:support:hospital locator";
        } else if (pageFrom.equalsIgnoreCase("home")) {
            state = "rhi:profile:network locator:hospital locator";
        } else {
            state = "rhi:profile:network locator:hospital locator";
        }
        MobileCore.trackState(state,npsStateMap);

        //draw view
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });


    }

    /**
     * Hides whichever drop-down is open, checking the network-type list first, and returns true if
     * it hid one. At most one list is hidden per call, so with both open the state list stays
     * visible.
     */
    public boolean isDropDownRvVisible() {
        if (rvNetworkType.getVisibility() == View.VISIBLE) {
            rvNetworkType.setVisibility(View.GONE);
            return true;
        } else if (rvState.getVisibility() == View.VISIBLE) {
            rvState.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    /**
     * Sends the Locate Me action, then asks the host activity for the current position through
     * getCurrentLatLong; setLatLongForSearch is the method that takes coordinates and starts the
     * nearby search.
     */
    @OnClick(R.id.tvLocateMe)
    protected void locateMePressed() {

        String state = "rhi:profile:network locator:hospital locator";
        if (pageFrom.equalsIgnoreCase("profile")) {

            state = "rhi:profile:support:hospital locator";
        } else if (pageFrom.equalsIgnoreCase("home")) {
            state = "rhi:profile:network locator:hospital locator";
        } else {
            state = "rhi:visitor:hospital locator";
        }
        HashMap<String, String> npsStateMap = getBaseActionContextData("Hospital locator:LocateMe",
                pageFrom.equalsIgnoreCase("profile")?"rhi:profile:support:hospital locator":pageFrom.equalsIgnoreCase("home")?"rhi:profile:network locator:hospital locator":"rhi:visitor:hospital locator");
        if (pageFrom.equalsIgnoreCase("profile")) {

            state = "rhi:profile:support:hospital locator";
        } else if (pageFrom.equalsIgnoreCase("home")) {
            state = "rhi:profile:network locator:hospital locator";
        } else {
            state = "rhi:profile:network locator:hospital locator";
        }
        MobileCore.trackState(state,npsStateMap);

        // Without a network type no position is asked for, since the nearby search needs it for
        // the hospital type or OPD mode.
        if (networkType.isEmpty()) {
            toastMag(getString(R.string.plz_select_ntw_type));

        } else {
            if (getActivity() != null) {
                // Any host other than HomeActivity is cast to OnboardActivity, so the fragment
                // must sit in one of these two activities or the cast throws.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).getCurrentLatLong();
                } else {
                    ((OnboardActivity) getActivity()).getCurrentLatLong();
                }
            }
        }
    }

    /**
     * Builds the views and sends the first request, the network-type list, whose reply fills
     * rvNetworkType.
     */
    private void initView() {

        // The field only carries this fragment into the search-item adapter as its toll-free
        // listener.
        tollFreeListener = this;
        if (tvHeaderLine1 != null)
            tvHeaderLine1.setVisibility(View.GONE);

        trackScreen("Network Locator Screen");
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so the fields
        // and drop-downs stay above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvToolbarTitle.setText(getString(R.string.hospital_locator));

        List<String> servicesNames = new ArrayList<>();
        List<String> states = new ArrayList<>();

        fetchServices();

        hospitals = new ArrayList<>();
        // The adapter keeps this list instance, so later code that assigns a new list to hospitals
        // does not change what this adapter shows.
        searchResultAdapter = new HLSearchItemAdapter(hospitals, this, this, tollFreeListener,
                "hl", getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultRV.setLayoutManager(layoutManager);
        searchResultRV.setAdapter(searchResultAdapter);


        cityNames = new ArrayList<>();
        // Starts with empty suggestions; city replies later fill cityNames and set a new adapter.
        cityAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, cityNames);
        etYourCity.setAdapter(cityAdapter);

        hospitalNames = new ArrayList<>();
        hospitalAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, hospitalNames);
        etHospitalLocality.setAdapter(hospitalAdapter);
        // Listeners are added after the adapters exist, because the city watcher and the pick
        // handlers touch etHospitalLocality and its adapter.
        setupAutoComplete();
        // Adds the underline flag to the existing paint flags, so other flags such as
        // anti-aliasing stay set.
        btnRecentSearch.setPaintFlags(btnRecentSearch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setupAutoComplete() {

        etYourCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including setText("") from clearSearchFields, drops the city id and
                // the hospital suggestions, so neither can refer to a city other than the one
                // shown.
                selectedCityId = "";
                etHospitalLocality.setText("");
                etHospitalLocality.setAdapter(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picking a suggestion first replaces the text, which fires the watcher and clears
        // selectedCityId; this handler then sets the id again.
        etYourCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cityIdMap is keyed by id, so the id is found by scanning values. If two cities
                // share a name, the last match in map order wins; if none matches, the id stays
                // empty.
                for (Map.Entry<String, String> entry : cityIdMap.entrySet()) {
                    if(entry.getValue().equals(parent.getItemAtPosition(position))) {
                        selectedCityId = entry.getKey();
                    }
                }
                etHospitalLocality.setText("");

                // In OPD mode the centre request gets the state and city ids as arguments; the
                // hospital request reads the same ids from the fields. A false search flag means
                // the reply only fills hospital suggestions.
                if(opdMode)
                {
                    fetchOpdCentersByCity(selectedStateId, selectedCityId, false);
                }
                else {
                    fetchHospitalCenters(false, false);
                }
                Utils.hideSoftKeyboard(getActivity());

            }

        });
        // A picked hospital name equals a centre name exactly, because the suggestions were built
        // from the loaded centres.
        etHospitalLocality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideSoftKeyboard(getActivity());

                openHospitalByName(parent.getItemAtPosition(position).toString());
            }

        });
        // Opens the suggestions on every touch, even with empty text; returning false lets the
        // field still take focus and place the cursor.
        etHospitalLocality.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etHospitalLocality.showDropDown();
                return false;
            }
        });

    }

    /**
     * The request is posted, so currentStage becomes CITY only when the runnable runs, not when
     * this method returns; the loader shows at once.
     */
    private void fetchCitiesForState(String stateId) {
        showLoader();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    currentStage = RequestStage.CITY;
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildCityJson(stateId),
                            StateModel.class,
                            HospitalLocatorFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A location search and a button search both use SEARCH, whose reply opens the results screen;
     * a city pick passes both false and uses HOSPITAL, whose reply only fills the hospital
     * suggestions.
     */
    private void fetchHospitalCenters(boolean isByLatLong, boolean isSearched) {
        if(isByLatLong || isSearched) {
            currentStage = RequestStage.SEARCH;
        }
        else {
            currentStage = RequestStage.HOSPITAL;
        }
        showLoader();
        try {

            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildLatLongCentersJson(isByLatLong),
                    LatLongHospitalCentersModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses OPD_SEARCH, so the reply opens the results screen the same way as a button search in
     * OPD mode.
     */
    private void fetchNearbyOpdCenters() {
        currentStage = RequestStage.OPD_SEARCH;
        showLoader();
        try {

            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildOpdLatLongJson(),
                    FetchCentersModel.class, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the list of network types; no service id is passed, so buildServiceJson leaves
     * serviceType unchanged.
     */
    private void fetchServices() {
        showLoader();
        try {
            currentStage = RequestStage.SERVICE;

            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildServiceJson(Constants.ACTION_SERVICE, null), StateModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A true isSearch opens the results screen from the reply; false only fills the hospital
     * suggestions.
     */
    private void fetchOpdCentersByCity(String stateId, String cityId, boolean isSearch) {

        if(isSearch) {
            currentStage = RequestStage.OPD_SEARCH;
        }
        else {
            currentStage = RequestStage.OPD_CENTERS;
        }
        showLoader();
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildCenterSearchJson(stateId, cityId),
                    FetchCentersModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * OPD city list for a state; the reply is a FetchCityModel, not the StateModel used on the
     * hospital path.
     */
    private void fetchOpdCities(String stateId) {
        showLoader();
        try {
            currentStage = RequestStage.OPD_CITIES;
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildCitiesJson(stateId), FetchCityModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OPD state list; it does not depend on a service id, unlike the hospital state request.
     */
    private void fetchOpdStates() {
        showLoader();
        try {
            currentStage = RequestStage.OPD_STATES;
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildStatesJson(), FetchStateModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posted like fetchCitiesForState. serviceId is sent as the service type and, through
     * buildServiceJson, stored in serviceType for the later city request.
     */
    private void fetchStateCenters(String tag, String serviceId) {
        showLoader();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    currentStage = RequestStage.STATE;
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildServiceJson(Constants.ACTION_STATE, serviceId), StateModel.class, HospitalLocatorFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null when newInstance got a null pageFrom, because no argument is put
        // then.
        pageFrom = getArguments().getString(Constants.PAGE_FROM);
    }

    /**
     * Finds the first centre whose name equals the text exactly, case-sensitive, puts it alone in
     * hospitals, saves it as recent and opens the results with no branches. Returns false with no
     * side effects when no model is loaded or nothing matches.
     */
    private boolean openHospitalByName(String hospitalName) {
        if(hospitalCentersModel != null && hospitalCentersModel.getCenters() != null) {
            for (int i = 0; i < hospitalCentersModel.getCenters().size(); i++) {
                HospitalData hospital = hospitalCentersModel.getCenters().get(i);
                if (hospitalName.equals(hospital.getHospitalname())) {

                    ArrayList<BranchData> branches = new ArrayList<>();
                    hospitals.clear();
                    hospitals.add(hospital);
                    LinkedHashSet<HospitalData> hSet = new LinkedHashSet(hospitals);
                    LocalStorage.getInstance(getContext()).saveRecentHospitalsList(hSet);

                    addOrReplaceFragment(HospitalLocatorSearchResultFragment
                                    .newInstance("hl", hospitals, branches),
                            Constants.HospitalLocatorSearchResultFragment);

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fallback for typed text: opens the first centre whose name contains the text,
     * case-sensitive, so "Care" matches "City Care Hospital" but "care" does not. This path does
     * not save the hospital as recent.
     */
    private boolean openHospitalContaining(String hospitalName) {
        if(hospitalCentersModel != null && hospitalCentersModel.getCenters() != null) {
            for (int i = 0; i < hospitalCentersModel.getCenters().size(); i++) {
                HospitalData hospital = hospitalCentersModel.getCenters().get(i);
                if (hospital.getHospitalname().contains(hospitalName)) {

                    ArrayList<BranchData> branches = new ArrayList<>();
                    hospitals.clear();
                    hospitals.add(hospital);

                    addOrReplaceFragment(HospitalLocatorSearchResultFragment
                                    .newInstance("hl", hospitals, branches),
                            Constants.HospitalLocatorSearchResultFragment);

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clearing the city text also fires the city watcher, which empties selectedCityId and the
     * hospital suggestions.
     */
    private void clearSearchFields() {
        etHospitalLocality.setText("");
        etYourCity.setText("");
    }

    /**
     * Each entry's key is a city id and its value a display name; names keep the reply order as
     * reversed by the caller, while ids go into the map keyed by id.
     */
    private void populateCityList(List<Map.Entry<String, String>> cities, ArrayList<String> names, HashMap<String, String> ids)
    {
        for (Map.Entry<String, String> entry : cities) {
            names.add(entry.getValue());
            ids.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Only a lost connection opens the dialog, with this fragment as the NoInternetListener whose
     * retryConnection repeats the request; other errors just hide the loader.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    /**
     * Single handler for every reply, cast according to currentStage. A cast mismatch or a null
     * field in the reply throws, and the catch at the end hides the loader.
     */
    @Override
    public void onResponse(Response response) {
        if(response != null) {
            try {
                switch (currentStage) {
                    // States are reversed before display. A server message is shown as a toast
                    // whatever the status, and old city and hospital suggestions are dropped
                    // because they belong to the previous network type.
                    case OPD_STATES:
                        FetchStateModel fetchStateModel = (FetchStateModel) response;
                        if (fetchStateModel.getStatus().equalsIgnoreCase("200") && fetchStateModel.getStates() != null) {
                            stateEntries = fetchStateModel.getStates();
                            Collections.reverse(stateEntries);
                            showStates(stateEntries);
                        }

                        if (fetchStateModel.getMessage() != null) {
                            //show toast with error message
                            customToast(fetchStateModel.getMessage(), false);
                        }
                        cityNames.clear();
                        hospitalNames.clear();
                        etYourCity.setAdapter(null);
                        etHospitalLocality.setAdapter(null);
                        // Asks for the position right away, so choosing an OPD type starts a
                        // nearby search before any state is picked.
                        locateMePressed();
                        hideLoader();
                        break;
                    // Fills the city suggestions in reversed reply order and empties the hospital
                    // suggestions, which belonged to the previous state.
                    case OPD_CITIES:
                        FetchCityModel fetchCityModel = (FetchCityModel) response;
                        if (fetchCityModel.getCity() != null) {
                            List<Map.Entry<String, String>> cities = fetchCityModel.getCity();
                            cityIdMap = new HashMap<>();
                            Collections.reverse(cities);

                            cityNames.clear();

                            populateCityList(cities, (ArrayList<String>) cityNames, cityIdMap);
                            // A new adapter is set so the field reads the refilled list.
                            cityAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, cityNames);
                            etYourCity.setAdapter(cityAdapter);
                        }
                        if (fetchCityModel.getMessage() != null) {
                            //show toast with error message
                            customToast(fetchCityModel.getMessage(), false);
                        }

                        hospitalNames.clear();
                        etHospitalLocality.setAdapter(null);

                        hideLoader();
                        break;
                    // The converted model keeps only centres flagged as OPD. A status of 200 with
                    // none left shows the no-data toast; any other status shows nothing.
                    case OPD_CENTERS:
                        convertOpdCenters((FetchCentersModel) response);
                        if (hospitalCentersModel.getStatus().equalsIgnoreCase("200")) {
                            if (hospitalCentersModel.getCenters() != null && hospitalCentersModel.getCenters().size() > 0) {
                                hospitalNames.clear();
                                for (int i = 0; i < hospitalCentersModel.getCenters().size(); i++) {
                                    hospitalNames.add(hospitalCentersModel.getCenters().get(i).getHospitalname());
                                }
                                hospitalAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, hospitalNames);
                                etHospitalLocality.setAdapter(hospitalAdapter);
                            }
                            else {
                                customToast(getString(R.string.no_data_for_hospital_locator), true);
                            }
                        }
                        hideLoader();
                        break;
                    // Same filtering as OPD_CENTERS, but a non-empty result opens the results
                    // screen and is saved as recent.
                    case OPD_SEARCH:
                        convertOpdCenters((FetchCentersModel) response);
                        if (hospitalCentersModel.getStatus().equalsIgnoreCase("200")) {
                            if (hospitalCentersModel.getCenters() != null && hospitalCentersModel.getCenters().size() > 0) {

                                hospitalNames.clear();

                                // A copy, so later clears of hospitals leave
                                // hospitalCentersModel's centres whole.
                                hospitals = new ArrayList<>(hospitalCentersModel.getCenters());
                                // The result screen gets no branches, only hospitals.
                                ArrayList<BranchData> preSearchedBranches = new ArrayList<>();

                                addOrReplaceFragment(HospitalLocatorSearchResultFragment
                                                .newInstance("hl", hospitals, preSearchedBranches),
                                        Constants.HospitalLocatorSearchResultFragment);

                                // LinkedHashSet keeps the result order and drops entries that
                                // HospitalData's equals treats as duplicates.
                                LinkedHashSet<HospitalData> hSet = new LinkedHashSet(hospitals);
                                LocalStorage.getInstance(getContext()).saveRecentHospitalsList(hSet);
                            } else {
                                customToast(getString(R.string.no_data_for_hospital_locator), true);
                            }
                        }
                        hideLoader();
                        break;
                    // Same handling as OPD_CITIES, but the cities come from StateModel data.
                    case CITY:
                        StateModel stateModel = (StateModel) response;
                        if (stateModel.getData() != null) {
                            List<Map.Entry<String, String>> cities = stateModel.getData();
                            cityIdMap = new HashMap<>();
                            Collections.reverse(cities);

                            cityNames.clear();
                            populateCityList(cities, (ArrayList<String>) cityNames, cityIdMap);
                            cityAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, cityNames);
                            etYourCity.setAdapter(cityAdapter);

                        }
                        if (stateModel.getMessage() != null) {
                            //show toast with error message
                            customToast(stateModel.getMessage(), false);
                        }

                        hospitalNames.clear();
                        etHospitalLocality.setAdapter(null);
                        hideLoader();
                        break;
                    // No status check here: an empty or missing centre list shows the no-data
                    // toast, and any other list becomes the hospital suggestions.
                    case HOSPITAL:
                        hospitalCentersModel = (LatLongHospitalCentersModel) response;
                        if (hospitalCentersModel.getCenters() != null && hospitalCentersModel.getCenters().size() > 0) {
                            hospitalNames.clear();
                            for (int i = 0; i < hospitalCentersModel.getCenters().size(); i++) {
                                hospitalNames.add(hospitalCentersModel.getCenters().get(i).getHospitalname());
                            }
                            hospitalAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, hospitalNames);
                            etHospitalLocality.setAdapter(hospitalAdapter);
                        } else {
                            customToast(getString(R.string.no_data_for_hospital_locator), true);
                        }
                        hideLoader();
                        break;

                    // Network types are reversed before display. An isPpn of 1 stores the flag and
                    // hides Locate Me for this view.
                    case SERVICE:
                        StateModel serviceModel = (StateModel) response;
                        if (serviceModel.getData() != null) {
                            List<Map.Entry<String, String>> states = serviceModel.getData();
                            Collections.reverse(states);
                            showNetworkTypes(states);
                        }
                        if (serviceModel.getIsPpn()!=null&&serviceModel.getIsPpn()==1) {
                            LocalStorage.getInstance(getContext()).setPPN("ppn");
                            tvLocateMe.setVisibility(View.GONE);
                        }

                        if (serviceModel.getMessage() != null) {
                            //show toast with error message
                            customToast(serviceModel.getMessage(), false);
                        }


                        hideLoader();
                        break;
                    // A non-empty result opens the results screen and is saved as recent; an empty
                    // one only shows the no-data toast.
                    case SEARCH:
                        hospitalCentersModel = (LatLongHospitalCentersModel) response;
                        if (hospitalCentersModel.getCenters() != null && hospitalCentersModel.getCenters().size() > 0) {
                            // A copy, so later clears of hospitals leave the model's centres
                            // whole for the next pick by name.
                            hospitals = new ArrayList<>(hospitalCentersModel.getCenters());

                            ArrayList<BranchData> branches = new ArrayList<>();
                            addOrReplaceFragment(HospitalLocatorSearchResultFragment
                                            .newInstance("hl", hospitals, branches),
                                    Constants.HospitalLocatorSearchResultFragment);

                            LinkedHashSet<HospitalData> hSet = new LinkedHashSet(hospitals);
                            LocalStorage.getInstance(getContext()).saveRecentHospitalsList(hSet);
                        } else {
                            customToast(getString(R.string.no_data_for_hospital_locator), true);
                        }
                        hideLoader();
                        break;
                    // A new state list makes the old city and hospital suggestions invalid, so
                    // both lists and both adapters are cleared.
                    case STATE:
                        StateModel stateModelS = (StateModel) response;
                        if (stateModelS.getData() != null) {
                            stateEntries = stateModelS.getData();
                            Collections.reverse(stateEntries);
                            showStates(stateEntries);
                        }

                        if (stateModelS.getMessage() != null) {
                            //show toast with error message
                            customToast(stateModelS.getMessage(), false);
                        }
                        cityNames.clear();
                        hospitalNames.clear();
                        etYourCity.setAdapter(null);
                        etHospitalLocality.setAdapter(null);
                        hideLoader();
                        break;
                    default:
                        break;
                }


            } catch (Exception e) {
                e.printStackTrace();
                hideLoader();
            }
        }

    }

    /**
     * Builds a new hospital model from an OPD reply so the rest of the class treats both modes
     * alike. Only centres with iSOPD equal to 1 are kept: with flags 1, 0, 1 two centres remain.
     * The centre id becomes the network id, and the city name is wrapped in a HospitalStates. A
     * null centre list throws, and onResponse catches it.
     */
    private void convertOpdCenters(FetchCentersModel model)
    {
        hospitalCentersModel = new LatLongHospitalCentersModel();
        hospitalCentersModel.setStatus(model.getStatus());
        List<HospitalData> centers = new ArrayList<>();
        for (MasterCenterData masterCenterData : model.getCenters())
        {
            if (masterCenterData.getiSOPD() == 1)
            {
                HospitalData hospitalData = new HospitalData();
                hospitalData.setState(masterCenterData.getsTATENAME());
                hospitalData.setHospitalname(masterCenterData.getcENTERNAME());
                hospitalData.setNetworkId(masterCenterData.getcENTERID());
                hospitalData.setLatitude(masterCenterData.getLatitude());
                hospitalData.setLongitude(masterCenterData.getLongitude());
                hospitalData.setDistance(masterCenterData.getDistance());
                HospitalStates city = new HospitalStates();
                city.setName(masterCenterData.getcITYNAME());
                hospitalData.setCitiesData(city);
                centers.add(hospitalData);

            }
        }
        hospitalCentersModel.setCenters(centers);
    }

    /**
     * Body shape shared by every builder: action name, action, and an input object holding the
     * device id, plus visitor_id when nobody is logged in.
     */
    private JSONObject buildCenterSearchJson(String stateId, String cityId) {
        JSONObject details = new JSONObject();
        try {
            details.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            details.put(Constants.ACTION, Constants.ACTION_FETCH_CENTERS);
            JSONObject objectInput = new JSONObject();

            objectInput.put(Constants.INPUT_STATE_ID, stateId);
            objectInput.put(Constants.INPUT_CITY_ID, cityId);

            // A JSONException stops filling the input, and the body is returned without the fields
            // not yet added.
            objectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (!LocalStorage.getInstance(getContext()).isLogin())
                objectInput.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());

            details.put(Constants.INPUT, objectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * OPD city request: only the state id, device id and, for visitors, the visitor id.
     */
    private JSONObject buildCitiesJson(String stateId) {
        JSONObject details = new JSONObject();
        try {
            details.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            details.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES);
            JSONObject objectInput = new JSONObject();

            objectInput.put(Constants.INPUT_STATE_ID, stateId);

            objectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (!LocalStorage.getInstance(getContext()).isLogin())
                objectInput.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());

            details.put(Constants.INPUT, objectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * Hospital city request: sends serviceType, stored by the earlier state request, and adds the
     * policy number and type when they are stored.
     */
    private JSONObject buildCityJson(String stateId) {
        JSONObject details = new JSONObject();
        try {
            details.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            details.put(Constants.ACTION, Constants.ACTION_CITY);
            JSONObject objectInput = new JSONObject();

            objectInput.put(Constants.SERVICE_TYPE, serviceType);
            objectInput.put(Constants.STATE_ID, stateId);

            objectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (LocalStorage.getInstance(getContext()).getPolicyNumber() != null) {
                objectInput.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
            }
            if (LocalStorage.getInstance(getContext()).getPolicyType() != null) {
                objectInput.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
            }

            if (!LocalStorage.getInstance(getContext()).isLogin())
                objectInput.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());

            details.put(Constants.INPUT, objectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * Centre request for the hospital path, used both for a city's suggestions and for searches.
     */
    private JSONObject buildLatLongCentersJson(boolean byLatLong) {
        JSONObject details = new JSONObject();
        try {
            details.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            details.put(Constants.ACTION, Constants.LAT_LONG_CENTERS);
            JSONObject objectInput = new JSONObject();

            // A location search sends only the coordinates; otherwise the chosen state and city
            // ids are sent, even if empty.
            if (byLatLong) {
                objectInput.put(Constants.LAT, latitude);
                objectInput.put(Constants.LONG, longitude);
            }
            else {
                objectInput.put("state_id", selectedStateId);
                objectInput.put("cityID", selectedCityId);
            }

            if (LocalStorage.getInstance(getContext()).getPolicyNumber() != null) {
                objectInput.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
            }
            if (LocalStorage.getInstance(getContext()).getPolicyType() != null) {
                objectInput.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
            }

            objectInput.put(Constants.TYPE_INPUT, "hospitalLocator");

            // Maps the network name, lowercased, by prefix: "Everyday Care" becomes "everyday",
            // "Hospital Network" becomes "network", "Non..." becomes "nonpreferred", "Smart..."
            // becomes "smart", "Corporate..." becomes "ppn", and any other name becomes "". A name
            // starting with "certified" keeps "certified".
            String typeHospital = "certified";

            if (!networkType.toLowerCase().startsWith("certified")) {
                if (networkType.toLowerCase().startsWith("everyday")) {
                    typeHospital = "everyday";
                } else if (networkType.toLowerCase().startsWith("hospital")) {
                    typeHospital = "network";
                } else if (networkType.toLowerCase().startsWith("non")) {
                    typeHospital = "nonpreferred";
                } else if (networkType.toLowerCase().startsWith("smart")) {
                    typeHospital = "smart";
                } else if (networkType.toLowerCase().startsWith("corporate")) {
                    typeHospital = "ppn";
                } else {
                    typeHospital = "";
                }
            }
            objectInput.put(Constants.HOSPITAL_TYPE, typeHospital);
            objectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (!LocalStorage.getInstance(getContext()).isLogin())
                objectInput.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            details.put(Constants.INPUT, objectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * With a null pageFrom the argument is left unset.
     */
    public static HospitalLocatorFragment newInstance(String pageFrom) {

        Bundle args = new Bundle();

        if (pageFrom != null)
            args.putString(Constants.PAGE_FROM, pageFrom);
        HospitalLocatorFragment fragment = new HospitalLocatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nearby OPD request: only the coordinates and the discountConnect type, with no state, city
     * or policy fields.
     */
    private JSONObject buildOpdLatLongJson() {
        JSONObject details = new JSONObject();
        try {
            details.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            details.put(Constants.ACTION, Constants.LAT_LONG_CENTERS);
            JSONObject objectInput = new JSONObject();

            objectInput.put(Constants.LAT, latitude);
            objectInput.put(Constants.LONG, longitude);

            objectInput.put(Constants.TYPE_INPUT, "discountConnect");
            objectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (!LocalStorage.getInstance(getContext()).isLogin())
                objectInput.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            details.put(Constants.INPUT, objectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * Used for both the network-type list (id null) and the state list (id is the chosen service
     * id). A non-null id is also stored in serviceType, so building this body changes fragment
     * state.
     */
    private JSONObject buildServiceJson(String action, String id) {
        JSONObject details = new JSONObject();
        try {
            details.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            details.put(Constants.ACTION, action);

            JSONObject objectInput = new JSONObject();
            if (id != null) {
                objectInput.put(Constants.SERVICE_TYPE, id);
                serviceType = id;
            }

            objectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (LocalStorage.getInstance(getContext()).getPolicyNumber() != null) {
                objectInput.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
            }
            if (LocalStorage.getInstance(getContext()).getPolicyType() != null) {
                objectInput.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
            }

            if (!LocalStorage.getInstance(getContext()).isLogin())
                objectInput.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            details.put(Constants.INPUT, objectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * OPD state request: a true states flag in the input, with no service or policy fields.
     */
    private JSONObject buildStatesJson() {
        JSONObject details = new JSONObject();
        try {
            details.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            details.put(Constants.ACTION, Constants.ACTION_FETCH_STATES);

            JSONObject objectInput = new JSONObject();

            objectInput.put(Constants.INPUT_STATES, true);

            objectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));

            if (!LocalStorage.getInstance(getContext()).isLogin())
                objectInput.put("visitor_id", LocalStorage.getInstance(getContext()).getVisitorId());
            details.put(Constants.INPUT, objectInput);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * The "nt" tag sends clicks on these rows to the network-type branch of onSpinnerRvItemClick.
     */
    private void showNetworkTypes(List<Map.Entry<String, String>> items) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SpinnerRecyclerviewItemAdapter spinnerAdapter = new SpinnerRecyclerviewItemAdapter(items, this, "nt");
        rvNetworkType.setLayoutManager(layoutManager);
        rvNetworkType.setAdapter(spinnerAdapter);
    }
    private void showStates(List<Map.Entry<String, String>> items) {
        if(items.size()>6){
            // More than six states set the list height to 800 pixels so it scrolls; for six or
            // fewer the height in the layout params is left as it is.
            rvState.getLayoutParams().height = 800;
        }
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getContext());
        // The "st" tag sends clicks on these rows to the state branch of onSpinnerRvItemClick.
        SpinnerRecyclerviewItemAdapter spinnerAdapter = new SpinnerRecyclerviewItemAdapter(items,this,"st");
        rvState.setNestedScrollingEnabled(true);
        rvState.setLayoutManager(mLayoutManager);
        rvState.setAdapter(spinnerAdapter);
    }

    @Override
    public void onSpinnerRvItemClick(String id, String item, String tag) {
        try {
            // tag says which drop-down sent the click; id is the server id and item the display
            // text of the chosen row.
            switch (tag) {
                case "nt":
                    if (rvNetworkType.getVisibility() == View.VISIBLE) {
                        rvNetworkType.setVisibility(View.GONE);
                    }

                    // A new network type resets the state label, the state and both fields. It
                    // also nulls the state adapter, so the state drop-down will not open until the
                    // new states arrive.
                    tvSelectedNetwork.setText(item);
                    networkType = item;
                    tvSelectedState.setText(getString(R.string.select_your_state));
                    if (rvState.getVisibility() == View.VISIBLE) {
                        rvState.setVisibility(View.GONE);
                    }
                    selectedStateName = "";
                    rvState.setAdapter(null);
                    clearSearchFields();

                    // corporate network without a token: ask the user to log in first
                    if (LocalStorage.getInstance(getContext()).getToken() == null && networkType.toLowerCase().contains("corporate")) {
                        // Reuses the PAN-entry layout with its text field hidden, turning it into
                        // a login prompt whose button opens the visitor home screen.
                        LayoutInflater popUpLayout = LayoutInflater.from(requireContext());
                        @SuppressLint("InflateParams") View panNumberEdit = popUpLayout.inflate(R.layout.layout_pan_number_enter, null);
                        EditText panText = panNumberEdit.findViewById(R.id.et_pan_number);
                        panText.setVisibility(View.GONE);
                        Button submit = panNumberEdit.findViewById(R.id.btn_pan_submit);
                        submit.setText("LOGIN");
                        TextView tvTitle = panNumberEdit.findViewById(R.id.pan_title);
                        TextView tvMsg = panNumberEdit.findViewById(R.id.pan_msg);
                        tvTitle.setText("Login as Corporate Customer to Continue");
                        tvMsg.setText("Please click on login to view corporate customer network locator");
                        ValnodorAlertDialog alertDialog = new ValnodorAlertDialog.Builder(panNumberEdit).setIsCancelable(false).create();
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addOrReplaceFragment(VisitorHomeFragment.newInstance(), Constants.VISITOR_HOME_FRAGMENT);
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show(getChildFragmentManager(), "PPN enter dialog");
                    } else {
                            // The "opd" check is a substring test on the lowercased name, and it
                            // decides opdMode for every later step.
                            if (networkType.toLowerCase().contains("opd")) {
                                opdMode = true;
                                fetchOpdStates();
                            } else {
                                opdMode = false;
                                fetchStateCenters(Constants.SERVICE_TYPE, id);
                            }
                    }

                    break;
                // selectedStateName marks a state as chosen for validation; clearSearchFields also
                // clears the city id through the city watcher.
                case "st":
                    if (rvState.getVisibility() == View.VISIBLE) {
                        rvState.setVisibility(View.GONE);
                    }
                    tvSelectedState.setText(item);
                    selectedStateId = id;
                    selectedStateName = item;
                    clearSearchFields();
                    if(opdMode)
                    {
                        selectedStateId = id;
                        fetchOpdCities(id);
                    }
                    else
                    {
                        fetchCitiesForState(id);
                    }

                    break;

                default:
                    break;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Hides both drop-downs when either text field is touched and returns false, so the field
     * still handles the touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {

            case R.id.etYourCity:
            case R.id.etHospitalLocality:
                if (rvNetworkType.getVisibility() == View.VISIBLE) {
                    rvNetworkType.setVisibility(View.GONE);
                }
                if (rvState.getVisibility() == View.VISIBLE) {
                    rvState.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Opens the map at the hospital's coordinates, labelled with its name.
     */
    @Override
    public void onLocationClick(String latitude, String longitude, String hospitalName) {
        openGoogleMaps(latitude, longitude, hospitalName,false);
    }

    @Override
    public void onLocationClick(String latitude, String longitude) {

    }

    /**
     * Shows the stored recent hospitals in reverse of their stored order. A null or empty list
     * only shows the no-data toast.
     */
    @OnClick(R.id.btnRecentSearch)
    protected void recentSearchBtnPressed() {
        ArrayList<BranchData> branches = new ArrayList<>();
        List<HospitalData> reverseHospitals = new ArrayList<>();
        if(LocalStorage.getInstance(getContext()).getRecentHospitalsList() == null)
        {
            customToast(getString(R.string.no_data_for_hospital_locator), true);
            return;
        }

        if (LocalStorage.getInstance(getContext()).getRecentHospitalsList().size() > 0) {
            reverseHospitals.addAll(LocalStorage.getInstance(getContext()).getRecentHospitalsList());
            Collections.reverse(reverseHospitals);
            addOrReplaceFragment(HospitalLocatorSearchResultFragment
                            .newInstance("hl", reverseHospitals, branches),
                    Constants.HospitalLocatorSearchResultFragment);
        } else {
            customToast(getString(R.string.no_data_for_hospital_locator), true);
        }
    }

    @Override
    public void retryConnection() {
        // The service list, the city lists and the search are retried after a lost connection.
        switch (currentStage) {
            case SERVICE:
                fetchServices();
                break;
            case CITY:
                fetchCitiesForState(selectedStateId);
                break;
            case OPD_CITIES:
                fetchOpdCities(selectedStateId);
                break;
            // Searches are retried through searchBtnPressed, which validates again and sends the
            // search analytics action again.
            case SEARCH:
            case OPD_SEARCH:
                searchBtnPressed();
                break;
        }
    }

    /**
     * Hides an open drop-down, then validates. A typed hospital name is resolved from the loaded
     * centres with no request, exact match first and then substring; without a name, all centres
     * of the chosen city are requested. When validation starts a nearby search and returns false,
     * nothing below it runs, including the analytics.
     */
    @OnClick(R.id.btnSearch)
    protected void searchBtnPressed() {

        String state = "rhi:profile:network locator:hospital locator";

        isDropDownRvVisible();
        if (!validateSearchInput())
            return;
        // The match uses the untrimmed text, so a trailing space breaks the exact match and is
        // kept in the substring test.
        if(!TextUtils.isEmpty(etHospitalLocality.getText().toString().trim())) {
            boolean hospitalFound = openHospitalByName(etHospitalLocality.getText().toString());
            if (!hospitalFound)
            {
                hospitalFound = openHospitalContaining(etHospitalLocality.getText().toString());
                if (!hospitalFound) {
                    customToast(getString(R.string.no_data_for_hospital_locator), true);
                }
            }

        }
        else {
            if(opdMode) {
                fetchOpdCentersByCity(selectedStateId, selectedCityId, true);
            }
            else {
                fetchHospitalCenters(false, true);
            }
        }


        if (pageFrom.equalsIgnoreCase("profile")) {

            state = "rhi:profile:support:hospital locator";
        } else if (pageFrom.equalsIgnoreCase("home")) {
            state = "rhi:profile:network locator:hospital locator";
        } else {
            state = "rhi:visitor:hospital locator";
        }
        // The action data carries the state label, the city text and the hospital text as shown at
        // the time of the search.
        HashMap<String, String> npsStateMap = getBaseActionContextData("Hospital locator:Search",
                pageFrom.equalsIgnoreCase("profile")?"rhi:profile:support:hospital locator":pageFrom.equalsIgnoreCase("home")?"rhi:profile:network locator:hospital locator":"rhi:visitor:hospital locator");
        npsStateMap.put("state",tvSelectedState.getText().toString());
        npsStateMap.put("city",etYourCity.getText().toString());
        npsStateMap.put("hospital",etHospitalLocality.getText().toString());
        if (pageFrom.equalsIgnoreCase("profile")) {

            state = "rhi:profile:support:hospital locator";
        } else if (pageFrom.equalsIgnoreCase("home")) {
            state = "rhi:profile:network locator:hospital locator";
        } else {
            state = "rhi:visitor:hospital locator";
        }
        MobileCore.trackAction(state,npsStateMap);

    }

    /**
     * Checks in order: network type; then, if no state and no city were picked but a position is
     * known, it starts a nearby search and returns false so the caller stops; then state; then
     * city.
     */
    private boolean validateSearchInput() {

        String city = etYourCity.getText().toString().isEmpty() ? "" : etYourCity.getText().toString().trim();
        String hospital = etHospitalLocality.getText().toString().isEmpty() ? "" : etHospitalLocality.getText().toString().trim();

        if (networkType.isEmpty()) {
            toastMag(getString(R.string.plz_select_ntw_type));
            return false;
        }
        // After Locate Me has stored coordinates, pressing Search with no state and no city
        // repeats the nearby search instead of asking for a state.
        if(selectedStateName.isEmpty() && selectedCityId.isEmpty() &&
                latitude != null && longitude != null) {
            if(opdMode)
            {
                fetchNearbyOpdCenters();
            }
            else {
                fetchHospitalCenters(true, true);
            }

            return false;
        }

        if(selectedStateName.isEmpty()) {
            toastMag(getString(R.string.plz_select_state));
            return false;
        }

        // The city check uses the id, not the text, so a typed city that was never picked from the
        // list fails here and moves focus to the field.
        if(selectedCityId.isEmpty()) {
            toastMag(getString(R.string.plz_select_city));
            etYourCity.requestFocus();
            return false;
        }

        return true;
    }


    public boolean searchResultVisibility() {
        return searchResultShown;
    }

    /**
     * Stores the coordinates for later searches and starts a nearby search at once: the OPD form
     * when opdMode is set, otherwise the hospital form using networkType for the hospital type.
     */
    public void setLatLongForSearch(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        if(opdMode)
        {
            fetchNearbyOpdCenters();
        }
        else {
            fetchHospitalCenters(true, true);
        }
    }

    /**
     * Toggles the network-type list, hiding the keyboard first so it does not cover the list.
     */
    @OnClick(R.id.tvSelectedNetwork)
    protected void showNetworkTypeRv() {
        Utils.hideSoftKeyboard(getActivity());
        if (rvNetworkType.getVisibility() != View.VISIBLE) {
            rvNetworkType.setVisibility(View.VISIBLE);
        } else {
            rvNetworkType.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the network-type list, then toggles the state list; with no state adapter set yet it
     * only asks for a network type.
     */
    @OnClick(R.id.tvSelectedState)
    protected void showStatesRv() {
        Utils.hideSoftKeyboard(getActivity());
        if (rvNetworkType.getVisibility() == View.VISIBLE) {
            rvNetworkType.setVisibility(View.GONE);
        }
        if (rvState.getAdapter() == null) {
            toastMag(getString(R.string.plz_select_ntw_type));
            return;
        }
        if (rvState.getVisibility() != View.VISIBLE) {
            rvState.setVisibility(View.VISIBLE);
        } else {
            rvState.setVisibility(View.GONE);
        }
    }
}
