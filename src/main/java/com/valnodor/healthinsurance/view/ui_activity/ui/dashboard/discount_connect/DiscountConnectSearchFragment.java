/*
 * Runs a three-step lookup for a discount center. The user picks a state from a list, then a city
 * from an autocomplete filled for that state, then types at least three characters of a doctor or
 * center name to get server suggestions. A picked suggestion that passes validation opens
 * SearchResultFragment with the member name, gender and age taken from the arguments. Every
 * request goes through NetworkUtils.getData with this fragment as the listener, and the shared
 * stage field tells onResponse and onVolleyError which reply to expect. Text watchers reset the
 * later steps whenever an earlier one changes. A location path asks the host activity for
 * coordinates, fetches nearby centers, and uses the first one to select its state and then, once
 * cities arrive, its city.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.discount_connect;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.FetchCentersModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchCityModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchStateModel;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.search_center.DiscountConnectCenterData;
import com.valnodor.healthinsurance.model.helper.app_model.discount_connect.search_center.DiscountConnectSuggestion;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network listener, the state-list click listener, the no-connection retry target and
 * the touch listener for its own views, so each callback below shares the fields of one screen.
 */
public class DiscountConnectSearchFragment extends BaseFragment implements ResponseListener,
        OnSpinnerRvItemClickListener, NoInternetListener, View.OnTouchListener {

    @BindView(R.id.atvDoctorCenter)
    protected AppCompatAutoCompleteTextView atvDoctorCenter;
    @BindView(R.id.atvYourCity)
    protected AppCompatAutoCompleteTextView atvYourCity;
    @BindView(R.id.relativeState)
    RelativeLayout relativeState;
    @BindView(R.id.rvDiscountServices)
    protected RecyclerView rvDiscountServices;
    /**
     * Collapsible list of states. Tapping tvSelectedState shows or hides it. Touching either text
     * field, picking a state or pressing search hides it again.
     */
    @BindView(R.id.rvState)
    RecyclerView rvState;
    @BindView(R.id.tvSelectedService)
    protected TextView tvSelectedService;
    @BindView(R.id.tvSelectedState)
    TextView tvSelectedState;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    private ArrayAdapter<String> centerAdapter;
    private ArrayAdapter<String> cityAdapter;
    /**
     * Maps city id to city name for the chosen state. Typed or clicked city text is compared
     * against its values, ignoring case, to recover the id. It is null until the first successful
     * city reply and is replaced by each later one.
     */
    private HashMap<String, String> cityMap;
    /**
     * Backing list of the center dropdown. It is created in initView, so code that clears it
     * depends on initView having run.
     */
    private List<String> centerNames;
    /**
     * Created as an ArrayList in initView, which is what makes the ArrayList cast in the city
     * reply handler hold.
     */
    private List<String> cityNames;
    /**
     * State id/name entries in the reversed order in which they are shown, kept so that a location
     * result can find its state by id.
     */
    private List<Map.Entry<String, String>> states;

    /**
     * Becomes true only when a dropdown item matches a suggestion name. Any edit of the center
     * text clears it, and validateInputs refuses to continue while it is false.
     */
    private boolean centerSelected = false;
    /**
     * An empty string means "not chosen yet". TextUtils.isEmpty on stateId and cityId is how each
     * step checks that the earlier one is done. Latitude and longitude are filled only by
     * setLatLongForSearch.
     */
    private String latitude = "", longitude = "", stateId = "", cityId = "", cityName = "";
    /**
     * First center from a location reply. It is held until the city reply for its state arrives,
     * so its city can be selected, and then set back to null.
     */
    private MasterCenterData preselectedCenter;
    /**
     * This value decides how onResponse casts the reply. A new request sets it at once, so a reply
     * still pending from an earlier request is then read as the newer type, except a late search
     * reply, which is ignored.
     */
    SearchStage stage = SearchStage.STATE;
    /**
     * Suggestions from the last successful, non-empty search reply. Dropdown clicks are matched
     * against their result names.
     */
    private List<DiscountConnectSuggestion> suggestions;
    /**
     * The suggestion chosen for the current center text. The search button navigates only when
     * this is set.
     */
    private DiscountConnectSuggestion selectedSuggestion;
    /**
     * Copied from the fragment arguments in init and passed unchanged to SearchResultFragment.
     */
    private String memberName, memberGender, memberAge;
    /**
     * Set by a dropdown pick that passed validation, so search replies still fill the adapter but
     * the dropdown is closed again right after it opens, until the center text next changes.
     */
    private Boolean suppressDropDown = false;

    /**
     * onResponse handles STATE, CITY, SEARCH and LAT_LONG_CENTER. Any other stage falls to its
     * default branch, which only hides the loader.
     */
    private enum SearchStage {
        STATE, CITY, CENTER, SEARCH, SEARCH_FINAL, LAT_LONG_CENTER
    }

    /**
     * Wires the item-click and text listeners of both autocomplete fields. It runs from initView
     * before the name lists are created, which is only safe because the listeners act when events
     * fire later.
     */
    private void attachListeners() {

        atvYourCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // If cityId is still empty, the clicked name is looked up by value in cityMap,
                // ignoring case, to set the id and name and move focus to the center field.
                Utils.hideSoftKeyboard(getActivity());
                if (cityId.equalsIgnoreCase("") || cityId.equalsIgnoreCase(null)) {

                    for (Map.Entry<String, String> entry : cityMap.entrySet()) {
                        ">>>".concat(entry.getValue());

                        if (entry.getValue().equalsIgnoreCase(parent.getItemAtPosition(position).toString())) {
                            ">>>".concat(entry.getKey());
                            cityId = entry.getKey();
                            cityName = entry.getValue();
                            atvDoctorCenter.requestFocus();
                            break;
                        }
                    }
                }
                // Clearing the center text fires the center watcher with a length of zero, which
                // drops any earlier center pick and detaches the suggestion list.
                atvDoctorCenter.setText("");
            }
        });

        atvDoctorCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Utils.hideSoftKeyboard(getActivity());
                // The first suggestion whose name equals the clicked text and that passes
                // validation is used. The loop stops only after it navigates.
                for (DiscountConnectSuggestion suggestion : suggestions) {
                    if (parent != null && suggestion.getResultName() != null &&
                            suggestion.getResultName().equals(parent.getItemAtPosition(position).toString())) {

                        // Set before validateInputs, because validation rejects the input while no
                        // center is selected.
                        centerSelected = true;
                        selectedSuggestion = suggestion;
                        trackSelection();
                        if (validateInputs()) {
                            suppressDropDown = true;
                            addOrReplaceFragment(SearchResultFragment.newInstance(suggestion, cityId, stateId, memberName, memberGender, memberAge), Constants.SEARCH_RESULT_FRAGMENT);
                            break;
                        }
                    }
                }
            }
        });

        atvDoctorCenter.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any change to the center text drops an earlier pick.
                centerSelected = false;
                selectedSuggestion = null;
                suppressDropDown = false;

                // Below three characters the suggestion list is emptied and detached, so old names
                // cannot be shown or picked.
                if (s.length() < 3) {
                    atvDoctorCenter.dismissDropDown();
                    centerNames.clear();
                    atvDoctorCenter.setAdapter(null);
                } else {

                    // before < count means characters were added. For example, typing the third
                    // letter of "abc" gives before 0 and count 1, so a search is sent. A backspace
                    // from "abcd" to "abc" gives before 1 and count 0, so no search is sent.
                    if (s.length() > 2 && before < count) {

                        // State is checked before city, so the one toast shown names the earliest
                        // missing step.
                        if (TextUtils.isEmpty(stateId)) {
                            customToast(getString(R.string.plz_select_state), false);
                        } else if (TextUtils.isEmpty(cityId)) {
                            customToast(getString(R.string.plz_select_city), false);
                        } else {
                            searchCenters();
                        }
                    }
                }
                if (count > 3) {
                    for (int i = 0; i < centerNames.size() - 1; i++) {
                        if (s.toString().equals(centerNames.get(i))) {

                        }
                    }
                }
            }
        });

        atvDoctorCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (atvDoctorCenter != null) {
                    // Shows whatever suggestions the adapter still holds when the field is tapped.
                    atvDoctorCenter.showDropDown();
                }
            }
        });

        atvYourCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit invalidates the chosen city. cityId is set again only when the trimmed
                // text equals a city name, ignoring case; for example, "pune " matches "Pune".
                cityId = "";
                // Emptying the center field here also clears the center selection through its own
                // watcher.
                atvDoctorCenter.setText("");
                if (centerNames != null) {
                    centerNames.clear();
                }
                atvDoctorCenter.setAdapter(null);
                if (s.length() > 0 && cityMap != null) {

                    for (Map.Entry<String, String> entry : cityMap.entrySet()) {
                        if (s.toString().trim().equalsIgnoreCase(entry.getValue())) {
                            ">>>".concat(entry.getKey());
                            cityId = entry.getKey();
                            cityName = entry.getValue();
                            atvDoctorCenter.requestFocus();
                            // Stops at the first matching entry. With duplicate names, which id
                            // wins depends on HashMap iteration order.
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the state, city and center text, as they are shown, as one analytics action on every
     * successful pick or search.
     */
    private void trackSelection() {
        HashMap<String, String> headerMap = getBaseActionContextData("Coupon selector:Search", "rhi:discount connect:coupon selector");
        headerMap.put("state", tvSelectedState.getText().toString());
        headerMap.put("city", atvYourCity.getText().toString());
        headerMap.put("centername", atvDoctorCenter.getText().toString());
        MobileCore.trackAction("rhi:discount connect:coupon selector", headerMap);
    }

    @OnClick(R.id.llBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Sets stage to SEARCH before the request, so that onResponse casts the reply as center data.
     * No loader is shown for this request, and a failure to send is only printed.
     */
    private void searchCenters() {
        stage = SearchStage.SEARCH;
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildSearchRequest(),
                    DiscountConnectCenterData.class,
                    this
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Response response) {

        // A search reply that arrives after a newer request is ignored, leaving that request's
        // loader shown.
        if (response instanceof DiscountConnectCenterData && stage != SearchStage.SEARCH) {
            return;
        }

        // Otherwise the loader is hidden even when the reply is null or a cast or parse throws.
        if (response != null) {
            try {
                // The switch follows the current stage, not the runtime type of the reply, so the
                // cast can throw if the two differ. The catch below absorbs that.
                switch (stage) {
                    case STATE:
                        FetchStateModel states = (FetchStateModel) response;
                        if (states.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE) && states.getStates() != null) {
                            this.states = states.getStates();
                            // Reversed in place, so this.states and the shown list share the
                            // reversed order.
                            Collections.reverse(this.states);
                            showStatesList(this.states);
                        }

                        // The city names and both adapters are cleared after any states reply,
                        // even a failed one.
                        cityNames.clear();
                        atvYourCity.setAdapter(null);
                        atvDoctorCenter.setAdapter(null);
                        break;
                    case CITY:
                        FetchCityModel citiesResponse = (FetchCityModel) response;
                        if (citiesResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE) && citiesResponse.getCity() != null) {
                            List<Map.Entry<String, String>> cities = citiesResponse.getCity();
                            cityMap = new HashMap<>();
                            // Reversed before filling, so the city dropdown shows the server order
                            // backwards.
                            Collections.reverse(cities);
                            cityNames.clear();
                            fillCityData(cities, (ArrayList<String>) cityNames, cityMap);
                            cityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cityNames);
                            atvYourCity.setAdapter(cityAdapter);
                            // Selects the city of a location-picked center by its exact,
                            // case-sensitive name.
                            if (preselectedCenter != null) {
                                for (Map.Entry<String, String> entry : cityMap.entrySet()) {
                                    if (entry.getValue().equals(preselectedCenter.getcITYNAME())) {
                                        this.cityName = entry.getValue();
                                        // Setting the text fires the city watcher, which blanks
                                        // cityId and the center field before matching again. That
                                        // is why cityId is assigned after setText.
                                        atvYourCity.setText(this.cityName);
                                        cityId = entry.getKey();
                                        // Cleared so that a later city reply for another state
                                        // does not reapply this city.
                                        preselectedCenter = null;
                                        break;
                                    }
                                }
                            }
                        }

                        atvDoctorCenter.setAdapter(null);
                        break;
                    case SEARCH:
                        DiscountConnectCenterData data = (DiscountConnectCenterData) response;
                        // The status is compared from the constant's side, so a null status counts
                        // as failure instead of throwing.
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(data.getStatus())) {
                            // An empty suggestion list leaves the previous suggestions and
                            // dropdown as they were.
                            if (data.getItems().getSuggestion().size() > 0) {
                                suggestions = data.getItems().getSuggestion();
                                centerNames.clear();
                                atvDoctorCenter.setAdapter(null);

                                for (DiscountConnectSuggestion centerItem : data.getItems().getSuggestion()) {
                                    centerNames.add(centerItem.getResultName());
                                }
                                centerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, centerNames);
                                atvDoctorCenter.setAdapter(centerAdapter);
                                atvDoctorCenter.showDropDown();
                                // The dropdown is opened and then closed at once while a validated
                                // pick is pending, so the adapter is still refreshed.
                                if (suppressDropDown) {
                                    atvDoctorCenter.dismissDropDown();
                                }
                            }
                        } else {
                            // On failure the server's own message is shown.
                            toastMag(data.getItems().getResponseMessage());
                        }
                        break;
                    case LAT_LONG_CENTER:
                        FetchCentersModel model = (FetchCentersModel) response;

                        if (model.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (model.getCenters() != null && model.getCenters().size() > 0) {
                                // Only the first returned center is used.
                                preselectedCenter = model.getCenters().get(0);

                                // If no states have arrived yet, nothing is selected and
                                // preselectedCenter waits unused.
                                if (this.states != null) {
                                    for (int i = 0; i < this.states.size(); i++) {
                                        Map.Entry<String, String> stateItem = this.states.get(i);

                                        if (stateItem.getKey().equals(preselectedCenter.getsTATEID())) {
                                            // Reuses the state-click path, which resets the fields
                                            // and fetches cities. The CITY branch then applies
                                            // preselectedCenter.
                                            onSpinnerRvItemClick(stateItem.getKey(), stateItem.getValue(), "st");
                                            break;
                                        }
                                    }
                                }

                            } else {
                                customToast(getString(R.string.no_data_based_location), false);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        hideLoader();
    }

    /**
     * Shows the loader, switches stage to CITY and requests the cities of one state.
     */
    private void fetchCities(String stateId) {
        showLoader();
        try {
            stage = SearchStage.CITY;
            NetworkUtils.getData(
                    getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildCitiesRequest(stateId),
                    FetchCityModel.class,
                    this
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also the retry target when the first request found no connection.
     */
    private void fetchStates() {
        showLoader();
        try {
            stage = SearchStage.STATE;
            NetworkUtils.getData(
                    getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildStatesRequest(),
                    FetchStateModel.class,
                    this
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stage is set before the request. The analytics action is sent only if getData returns
     * without throwing.
     */
    private void fetchCentersByLocation() {
        stage = SearchStage.LAT_LONG_CENTER;
        showLoader();

        try {
            NetworkUtils.getData(
                    getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildLatLongRequest(),
                    FetchCentersModel.class,
                    this
            );

            HashMap<String, String> headerMap = getBaseActionContextData("Coupon selector:Locate me", "coupon selector");
            headerMap.put("latitude", this.latitude);
            headerMap.put("longitude", this.longitude);
            MobileCore.trackAction("rhi:discount connect:coupon selector", headerMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds names to the list in input order and id/name pairs to the map. A repeated id overwrites
     * the map entry, while the list keeps both names.
     */
    private void fillCityData(List<Map.Entry<String, String>> cities, ArrayList<String> arrCity, HashMap<String, String> mapCity) {
        for (Map.Entry<String, String> city : cities) {
            arrCity.add(city.getValue());
            mapCity.put(city.getKey(), city.getValue());
        }
    }


    /**
     * Builds the request as an object holding the action name, the action, and an input object
     * with the state id and the IS_DC flag set to 1. On a JSONException the partly filled object
     * is still returned.
     */
    private JSONObject buildCitiesRequest(String stateId) {
        JSONObject reqObject = new JSONObject();
        try {
            reqObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            reqObject.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES);
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.INPUT_STATE_ID, stateId);

            inputObject.put(Constants.IS_DC, 1);

            reqObject.put(Constants.INPUT, inputObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reqObject;
    }

    /**
     * Runs from a posted Runnable, so it runs after init has already set the title and started the
     * states request.
     */
    private void initView() {
        trackScreen("DC Select Doctor/Center Screen");
        atvYourCity.setOnTouchListener(this);
        // Both fields use onTouch only to collapse the state list.
        atvDoctorCenter.setOnTouchListener(this);

        attachListeners();

        cityNames = new ArrayList<>();
        cityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cityNames);
        atvYourCity.setAdapter(cityAdapter);

        // Created last, after the listeners that reference it are attached.
        centerNames = new ArrayList<>();
    }

    /**
     * Policy types RP and MP are sent as RETAIL with their product code. Every other type is sent
     * as CORPORATE, without a product code.
     */
    private JSONObject buildSearchRequest() {
        JSONObject reqObject = new JSONObject();
        try {
            reqObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            reqObject.put(Constants.ACTION, Constants.ACTION_DISCOUNT_CONNECT_CENTER);
            JSONObject inputObject = new JSONObject();

            PolicyNumber policyNumberData = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            inputObject.put(Constants.POLICY_NUMBER, policyNumberData.getPolicyNum());
            if ("RP".equals(policyNumberData.getPolicyType()) ||
                    "MP".equals(policyNumberData.getPolicyType())) {
                inputObject.put(Constants.POLICY_TYPE, "RETAIL");
                inputObject.put(Constants.PRODUCT_CODE, policyNumberData.getProductCode());
            } else {
                inputObject.put(Constants.POLICY_TYPE, "CORPORATE");
            }

            // The search text is trimmed here, while validateInputs measures the untrimmed text.
            inputObject.put("text", atvDoctorCenter.getText().toString().trim());
            inputObject.put(Constants.STATE_ID, stateId);
            inputObject.put(Constants.CITY_ID, cityId);

            // The package number and add-on code come from the same stored policy data as the
            // policy number.
            inputObject.put("package_number", LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPackageNumber());

            inputObject.put(Constants.ADD_ON, LocalStorage.getInstance(requireContext()).getPolicyNumberData().getAddonCode());

            reqObject.put(Constants.INPUT, inputObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reqObject;
    }

    /**
     * Latitude and longitude are sent as the strings received by setLatLongForSearch.
     */
    private JSONObject buildLatLongRequest() {
        JSONObject reqObject = new JSONObject();
        try {
            reqObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            reqObject.put(Constants.ACTION, Constants.LAT_LONG_CENTERS);
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.LAT, latitude);
            inputObject.put(Constants.LONG, longitude);
            inputObject.put(Constants.TYPE_INPUT, "discountConnect");

            reqObject.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reqObject;
    }

    /**
     * The INPUT_STATES value is the string "true", while IS_DC is the number 1.
     */
    private JSONObject buildStatesRequest() {
        JSONObject reqObject = new JSONObject();
        try {
            reqObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            reqObject.put(Constants.ACTION, Constants.ACTION_FETCH_STATES);
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.INPUT_STATES, "true");

            inputObject.put(Constants.IS_DC, 1);

            reqObject.put(Constants.INPUT, inputObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reqObject;
    }

    /**
     * With five or more states the list gets a fixed height of 500 pixels so it scrolls. Shorter
     * lists keep the height from the layout.
     */
    private void showStatesList(List<Map.Entry<String, String>> stateList) {
        if (stateList.size() >= 5)
            rvState.getLayoutParams().height = 500;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The "st" tag is returned as the third argument of onSpinnerRvItemClick.
        RecyclerView.Adapter adapter = new SpinnerRecyclerviewItemAdapter(stateList, this, "st");

        rvState.setNestedScrollingEnabled(true);
        rvState.setLayoutManager(layoutManager);
        rvState.setAdapter(adapter);
    }

    /**
     * Checks run in order: state, city, empty center text, fewer than three characters, and no
     * picked suggestion. The first failure shows its message and returns false. For example, "ab"
     * with a state and city chosen fails the length check and refocuses the center field.
     */
    private boolean validateInputs() {

        if (TextUtils.isEmpty(stateId)) {
            customToast(getString(R.string.plz_select_state), false);
            return false;
        }

        if (TextUtils.isEmpty(cityId)) {
            customToast(getString(R.string.plz_select_city), false);
            return false;
        }

        if (atvDoctorCenter.getText().toString().isEmpty()) {
            toastMag(getString(R.string.plz_enter_doctor_center_name));
            atvDoctorCenter.requestFocus();
            return false;
        } else if (atvDoctorCenter.getText().toString().length() < 3) {
            toastMag(getString(R.string.plz_enter_doctor_center_name_length));
            atvDoctorCenter.requestFocus();
            return false;
        } else if (!centerSelected) {
            toastMag(getString(R.string.plz_select_doctor_center_name));
            atvDoctorCenter.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_discount_connect_search;
    }

    /**
     * Stores the member name, gender and age as arguments, which init reads back.
     */
    public static DiscountConnectSearchFragment newInstance(String name, String gender, String age) {
        Bundle args = new Bundle();
        args.putString(Constants.NAME, name);
        args.putString(Constants.GENDER, gender);
        args.putString(Constants.AGE, age);

        DiscountConnectSearchFragment fragment = new DiscountConnectSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, rather than letting the
        // keyboard cover it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        HashMap<String, String> contextData = getBaseStateContextData("rhi:discount connect:coupon selector", "discount connect", "rhi:discount connect:coupon selector", "rhi:discount connect:coupon selector", "rhi:home");

        if (getArguments() != null) {
            memberName = getArguments().getString(Constants.NAME);
            memberGender = getArguments().getString(Constants.GENDER);
            memberAge = getArguments().getString(Constants.AGE);
        }

        MobileCore.trackState("rhi:discount connect:coupon selector", contextData);

        // Posting defers initView until after the rest of init, including fetchStates, has run.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        tvToolbarTitle.setText(getString(R.string.discount_connect));
        fetchStates();
    }

    @OnClick(R.id.tvSelectedState)
    protected void showStatesRv() {
        Utils.hideSoftKeyboard(getActivity());


        // There is no adapter until a successful states reply, so a tap before then only shows a
        // toast.
        if (rvState.getAdapter() == null) {
            toastMag(getString(R.string.no_states_found));
            return;
        }

        if (rvState.getVisibility() != View.VISIBLE) {
            rvState.setVisibility(View.VISIBLE);
        } else {
            rvState.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnSearch)
    public void searchBtnPressed() {
        // Called for its side effect of hiding the state list. Its return value is not needed
        // here.
        isDropDownRvVisible();

        if (!validateInputs())
            return;

        // Navigation needs both a passing validation and a suggestion picked for the current
        // center text.
        if (selectedSuggestion != null) {
            trackSelection();
            addOrReplaceFragment(SearchResultFragment.newInstance(selectedSuggestion, cityId, stateId, memberName, memberGender, memberAge), Constants.SEARCH_RESULT_FRAGMENT);
        }
    }

    @Override
    public void onSpinnerRvItemClick(String id, String value, String object) {
        ">>".concat(id);
        // Hides the list after a pick.
        if (rvState.getVisibility() == View.VISIBLE)
            rvState.setVisibility(View.GONE);

        tvSelectedState.setText(value);

        // Clears city and center before the new stateId is stored. The setText calls fire both
        // watchers, which clear the center selection too.
        cityId = "";
        atvYourCity.setText("");
        atvDoctorCenter.setText("");

        cityNames.clear();
        centerNames.clear();
        atvYourCity.setAdapter(null);
        atvDoctorCenter.setAdapter(null);

        stateId = id;
        // The loader and the CITY stage are set inside fetchCities.
        fetchCities(id);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both text fields collapse the state list when touched.
        switch (v.getId()) {
            case R.id.atvDoctorCenter:
            case R.id.atvYourCity:
                if (rvState.getVisibility() == View.VISIBLE) {
                    rvState.setVisibility(View.GONE);
                }
                break;
        }
        // Returning false lets the text fields still handle the touch, for focus and cursor
        // placement.
        return false;
    }

    @Override
    public void retryConnection() {
        // Repeats only the states request. Later steps start again from the state pick.
        fetchStates();
    }

    /**
     * Hides the state list if it is open and reports whether it was open.
     */
    public boolean isDropDownRvVisible() {
        if (rvState.getVisibility() == View.VISIBLE) {
            rvState.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * The fragment must be hosted by HomeActivity, or the cast throws. The coordinates come back
     * through setLatLongForSearch.
     */
    @OnClick(R.id.ibtnLocateMe)
    void locateMe() {
        MobileCore.trackAction("rhi:discount connect:coupon selector", getBaseActionContextData("Coupon selector:LocateMe", "rhi:discount connect:coupon selector"));
        ((HomeActivity) getActivity()).getCurrentLatLong();
    }

    /**
     * Entry point for coordinates. Any earlier location pick is dropped before the new request.
     */
    public void setLatLongForSearch(String lat, String lng) {
        preselectedCenter = null;
        this.latitude = lat;
        this.longitude = lng;
        fetchCentersByLocation();
    }

    /**
     * Only NoConnectionError gets a message: a retry dialog during the states stage and a toast
     * during the city, center or search stages. Any other error, or any other stage, only hides
     * the loader.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();

        if (error instanceof NoConnectionError) {
            switch (stage) {
                case STATE:
                    openNoConnectionDialog(this);
                    break;
                case CITY:
                case CENTER:
                case SEARCH:
                    customToast(getString(R.string.no_internet_connection_available), false);
                    break;
            }
        }
    }
}
