/*
 * Runs a cascading state, city and hospital or center picker for two flows chosen by the
 * claim-type argument: OPD payment search, and cashless or reimbursement claim intimation. Each
 * pick clears the levels below it and starts the next request through NetworkUtils, with this
 * fragment as the listener. The shared requestType field records which request was started last,
 * so onResponse and onVolleyError know how to cast and handle whatever reply arrives. Replies fill
 * name lists and id maps that back the dropdowns; an "Other" entry (id -1) goes last or into a
 * clickable footer. The search button checks the chosen ids, then opens the OPD result screen or
 * the claim step screen, using typed hospital details when "Other" was chosen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.FetchCentersModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchCityModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchStateModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.StateIntimateItem;
import com.valnodor.healthinsurance.model.helper.app_model.claims.StateIntimateModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.UserInputHospitalData;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CustomAutoCompleteAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.StatesListItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.ClaimIntimationStep4Fragment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpdPaymentSearchFragment extends BaseFragment implements ResponseListener,
        OnSpinnerRvItemClickListener, View.OnTouchListener, NoInternetListener, OnGenericRvItemClickListener,
        CustomAutoCompleteAdapter.OnFooterClickListener {

    @BindView(R.id.adcs_reimbursement_link)
    TextView tvReimbursement;
    @BindView(R.id.relativeState)
    RelativeLayout relativeState;
    @BindView(R.id.tvSelectedState)
    TextView tvSelectedState;
    @BindView(R.id.rvState)
    RecyclerView rvState;
    @BindView(R.id.atvYourCity)
    AppCompatAutoCompleteTextView atvYourCity;
    @BindView(R.id.fdcs_doctor_locality_title)
    TextView tvDoctorLocalityTitle;

    @BindView(R.id.atvDoctorCenter)
    AppCompatAutoCompleteTextView atvDoctorCenter;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.tvLocateMe)
    TextView tvLocateMe;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.llCityName)
    LinearLayout llCityName;
    @BindView(R.id.llHospitalName)
    LinearLayout llHospitalName;
    @BindView(R.id.ll_other_hospital_options)
    LinearLayout llOtherHospitalOptionHolder;

    @BindView(R.id.edCityNameUserInput)
    EditText edCityNameUserInput;
    @BindView(R.id.edHospitalNameUserInput)
    EditText edHospitalNameUserInput;
    @BindView(R.id.etAddressLine1)
    EditText etAddressLine1;
    @BindView(R.id.etAddressLine2)
    EditText etAddressLine2;
    @BindView(R.id.etHospitalPincode)
    EditText etHospitalPincode;
    @BindView(R.id.etHospitalDistrict)
    EditText etHospitalDistrict;


    /**
     * Provider entries from the last PROVIDERS reply, reversed in place. validateSearchInputs uses
     * their count to decide between opening the hospital result list and showing "no hospital
     * found".
     */
    private List<Map.Entry<String, String>> providers;
    /**
     * Claim-flow states whose valid flag is "1". Only the STATE_INTIMATE reply fills this list,
     * and onRvItemClick indexes into it by adapter position.
     */
    private List<StateIntimateItem> states;
    /**
     * Names that back the city dropdown. When a footer adapter is used, the "Other" text is
     * removed from this list and shown as the footer instead.
     */
    private ArrayList<String> cityNames=new ArrayList<>();
    /**
     * City id to name, rebuilt on each CITY reply. The key "-1" marks the "Other" city, which the
     * text watcher and footer click both look up.
     */
    private HashMap<String,String> cityMap;
    private ArrayList<String> centerNames=new ArrayList<>();
    /**
     * Center or provider id to name, rebuilt on each CENTER or PROVIDERS reply. Key "-1" is the
     * "Other" hospital; it is also handed whole to the claim search-result screen.
     */
    private HashMap<String,String> centerMap;

    private ArrayAdapter<String> centerArrayAdapter;
    private CustomAutoCompleteAdapter centerAdapter;

    /**
     * Tells onFooterClicked which field's footer was tapped. A CITY reply with a footer sets it
     * true, and CENTER or PROVIDERS replies with a footer set it false.
     */
    private boolean footerForCity = false;

    private ArrayAdapter<String> cityArrayAdapter;
    private CustomAutoCompleteAdapter cityAdapter;
    /**
     * An empty claimType means the OPD flow; the cashless and reimbursement letters select claim
     * intimation. hospitalName and cityName are filled by the dropdown item clicks and are only
     * sent as analytics and step-four arguments.
     */
    private String claimType = "", hospitalName,cityName,stateName;

    /**
     * Type of the most recently started request. Every fetch method sets it before calling
     * NetworkUtils, and the reply handler casts the response by this value, so the order of
     * requests decides how a reply is read.
     */
    OpdPaymentSearchFragment.RequestType requestType = OpdPaymentSearchFragment.RequestType.STATE;
    /**
     * Empty means no state is chosen yet; validateSearchInputs checks this first.
     */
    private String stateId = "";
    /**
     * Empty means no city is chosen, and "-1" means "Other". searchBtnPressed can also overwrite
     * it with the typed city name.
     */
    private String cityId = "";
    /**
     * Empty means no center; "-1" means "Other", which makes the claim flow build the hospital
     * from the typed fields.
     */
    private String centerId = "";
    /**
     * Full, unfiltered center list from the last CENTER reply. searchBtnPressed scans it to find
     * the chosen center's name.
     */
    private List<MasterCenterData> centers;
    private MemberDetail memberDetail;


    /**
     * One value per fetch method, so onResponse can pick the matching model class for the reply.
     */
    private enum RequestType {
        STATE,
        CITY,
        CENTER,
        STATE_INTIMATE,
        PROVIDERS
    }

    @OnClick({R.id.imgBackBtn})
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_discount_connect_search;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        HashMap<String, Object> contextData = new HashMap<>();
        // The nested ternary picks one of three context-data sets by claimType: cashless,
        // reimbursement, or the OPD default used when claimType is anything else.
        MobileCore.trackState("rhi:OPD Service:Search", claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) ?
                getBaseStateContextData("rhi:instaclaim:cashless:claim details", "instaclaim", "rhi:instaclaim:cashless:claim details", "rhi:instaclaim:cashless:claim details", "rhi:instaclaim:claim type")
                :
                (claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter)) ? getBaseStateContextData("rhi:instaclaim:reimbursement:claim details", "instaclaim", "rhi:instaclaim:reimbursement:claim details", "rhi:instaclaim:reimbursement:claim details", "rhi:instaclaim:claim type") :
                        getBaseStateContextData("rhi:OPD Service:Search", "OPD Service", "rhi:OPD Service:Search", "rhi:OPD Service:Search", "rhi:OPD Service:QR payment")));

        // The locate-me option is hidden on this screen, so only the state, city and center
        // pickers are used.
        tvLocateMe.setVisibility(View.GONE);
        // Created before the first fetch because the STATE_INTIMATE reply clears and refills this
        // list.
        states = new ArrayList<>();
        // initView is posted to the current thread's message queue, so it runs after init returns;
        // the state request below has already been started by then.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        // Claim flows ask for claim-specific states, whose replies fill states for
        // StatesListItemAdapter. Any other claimType asks for the general state list, which goes
        // to SpinnerRecyclerviewItemAdapter.
        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
            fetchStateIntimate();
        } else {
            fetchStates();
        }
        centers = new ArrayList<>();
    }

    /**
     * Closes the state list if it is open and reports whether it was open. searchBtnPressed calls
     * it so the list never stays over the next screen.
     */
    public boolean isDropDownRvVisible(){
        if(rvState.getVisibility() == View.VISIBLE){
            rvState.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
    /**
     * Ties the city and center fields together: picking a city clears the center and fetches that
     * city's centers or providers, and the watchers keep cityId and centerId empty until an item
     * is actually picked.
     */
    private void setupAutoCompleteListeners() {
        atvYourCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loop finds the map entry whose name equals the clicked item. cityName is
                // reassigned on every pass, so after a match it holds the matched name and the
                // loop stops with cityId set to that key.
                Iterator itr = cityMap.entrySet().iterator();
                while(itr.hasNext()) {
                    Map.Entry pair = (Map.Entry) itr.next();
                    cityName= (String) pair.getValue();
                    String name = ">>>" + pair.getValue();
                    if (((String) pair.getValue()).equals(parent.getItemAtPosition(position))) {
                        String key = ">>>" + pair.getKey();
                        cityId = (String) pair.getKey();
                        break;
                    }
                }

                // Clearing the center text fires the center watcher, which resets centerId before
                // the new list loads.
                atvDoctorCenter.setText("");

                // Claim flows load providers by city alone; the OPD flow loads centers by state
                // and city.
                if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                    fetchProviders(cityId);
                } else {
                    fetchCenters(stateId, cityId);
                }

                Utils.hideSoftKeyboard(getActivity());
            }
        });
        atvDoctorCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same name-to-key search as for cities. On a match, centerId and hospitalName
                // hold the picked entry.
                Iterator itr = centerMap.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry pair = (Map.Entry) itr.next();
                    hospitalName = (String) pair.getValue();
                    String name = ">>>" + pair.getValue();
                    if (((String) pair.getValue()).equals(adapterView.getItemAtPosition(i))) {
                        String key = ">>>" + pair.getKey();
                        centerId = (String) pair.getKey();
                        // Picking "Other" (id -1) shows the manual hospital fields and hides the
                        // typed-city row. Either way, the manual inputs are wiped so earlier
                        // typing is not submitted.
                        if (centerId.equals("-1")) {
                            llOtherHospitalOptionHolder.setVisibility(View.VISIBLE);
                            llCityName.setVisibility(View.GONE);
                            clearHospitalInputs();
                        } else {
                            llOtherHospitalOptionHolder.setVisibility(View.GONE);
                            clearHospitalInputs();
                        }
                        break;
                    }
                }
                Utils.hideSoftKeyboard(getActivity());
            }
        });
        // Any edit to the city text drops the chosen city and the whole center list. An item click
        // then runs after this watcher and sets cityId again.
        atvYourCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cityId = "";
                atvDoctorCenter.setText("");
                centerNames.clear();
                atvDoctorCenter.setAdapter(null);

                //Other selected
                if (cityMap != null) {
                    // Text equal to the "-1" name means "Other" city: cityId becomes "-1", and the
                    // manual city and hospital fields replace the hospital dropdown. Any other
                    // text restores the dropdown layout.
                    if (s.toString().equals(cityMap.get("-1"))) {
                        cityId = "-1";
                        clearHospitalInputs();
                        llOtherHospitalOptionHolder.setVisibility(View.VISIBLE);
                        llHospitalName.setVisibility(View.GONE);
                        llCityName.setVisibility(View.VISIBLE);
                    } else {
                        cityId = "";
                        llOtherHospitalOptionHolder.setVisibility(View.GONE);
                        llHospitalName.setVisibility(View.VISIBLE);
                        llCityName.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        atvDoctorCenter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // centerId is reset on each edit, so only an item click or exact "Other" text
                // leaves it set.
                centerId = "";
                //Other selected
                if (centerMap != null) {
                    // Typing or footer-setting the exact "Other" name counts as choosing "-1",
                    // just as clicking it does.
                    if (s.toString().equals(centerMap.get("-1"))) {
                        centerId = "-1";
                        clearHospitalInputs();
                        llOtherHospitalOptionHolder.setVisibility(View.VISIBLE);
                        llCityName.setVisibility(View.GONE);
                    } else {
                        centerId = "";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // The dropdown opens on focus as well as on click, so the list appears without typing a
        // filter.
        atvYourCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (atvYourCity != null && b)
                    atvYourCity.showDropDown();
            }
        });
        atvYourCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (atvYourCity != null)
                    atvYourCity.showDropDown();
            }
        });
        atvDoctorCenter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (atvDoctorCenter != null && b)
                    atvDoctorCenter.showDropDown();
            }
        });

        atvDoctorCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (atvDoctorCenter != null)
                    atvDoctorCenter.showDropDown();
            }
        });

    }

    /**
     * Starts the OPD center lookup for the given state and city. The reply is handled by the
     * CENTER branch of onResponse, which keeps only OPD-enabled centers.
     */
    private void fetchCenters(String stateId, String cityId) {
        showLoader();
        try {
            requestType = OpdPaymentSearchFragment.RequestType.CENTER;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCentersRequest(stateId, cityId),
                    FetchCentersModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the city lookup for a state. The CITY branch fills cityMap and chooses between a
     * footer adapter and a plain adapter.
     */
    private void fetchCities(String stateId) {
        showLoader();
        try {
            requestType = OpdPaymentSearchFragment.RequestType.CITY;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCitiesRequest(stateId),
                    FetchCityModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the claim-specific state lookup using the current claimType, so it must be called
     * after claimType changes, as the reimbursement link does.
     */
    private void fetchStateIntimate() {
        showLoader();
        try {
            requestType = OpdPaymentSearchFragment.RequestType.STATE_INTIMATE;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildStateIntimateRequest(),
                    StateIntimateModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the general state lookup used by the OPD flow; the reply is reversed before it is
     * shown.
     */
    private void fetchStates() {
        showLoader();
        try {
            requestType = OpdPaymentSearchFragment.RequestType.STATE;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildStatesRequest(), FetchStateModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the centers request with an empty state id. In claim mode buildCentersRequest uses
     * only the city and claim type, and the reply is read as a FetchCityModel's providers.
     */
    private void fetchProviders(String cityId) {
        showLoader();
        try {
            requestType = OpdPaymentSearchFragment.RequestType.PROVIDERS;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCentersRequest("", cityId),
                    FetchCityModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties every manual hospital field so a later search cannot carry over text typed for an
     * earlier choice.
     */
    private void clearHospitalInputs(){
        edCityNameUserInput.setText("");
        edHospitalNameUserInput.setText("");
        etAddressLine1.setText("");
        etAddressLine2.setText("");
        etHospitalPincode.setText("");
        etHospitalDistrict.setText("");
    }

    /**
     * Wires the dropdown listeners, then sets titles and hints by flow. Cashless also gets a link
     * that switches the screen to reimbursement.
     */
    private void initView() {
        setupAutoCompleteListeners();
        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
            tvReimbursement.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(getString(R.string.switch_to_reimbursement_text));
            // The clickable and coloured range covers characters 81 to 101 of the
            // switch_to_reimbursement_text resource, so it depends on that text's length and
            // wording.
            int startPos = 81;
            int endPos = 101;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Utils.hideSoftKeyboard(getActivity());
                    // claimType changes before fetchStateIntimate, because the request builder
                    // reads it; the city and center fields and ids are then reset for the new
                    // flow.
                    claimType = getString(R.string.reimbursement_letter);
                    fetchStateIntimate();
                    atvYourCity.setText("");
                    atvDoctorCenter.setText("");
                    atvYourCity.setAdapter(null);
                    atvDoctorCenter.setAdapter(null);
                    cityId="";
                    centerId="";
                    tvReimbursement.setVisibility(View.GONE);
                    tvSelectedState.setText(getString(R.string.select_your_state));
                    if(claimType.equalsIgnoreCase(getString(R.string.cashless_letter))){
                        cityNames.add("Other");
                    }
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);

                }
            }, startPos, endPos, 0);

            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.hyperlink_color)), startPos, endPos, 0);
            tvReimbursement.setText(spannableString);
            tvReimbursement.setMovementMethod(LinkMovementMethod.getInstance()); // for touch event
            tvReimbursement.setHighlightColor(getResources().getColor(android.R.color.transparent)); // for remove span after click
        }
        // Titles, hints and the tracked screen name follow the flow: hospital wording for claims,
        // center wording for OPD.
        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
            tvToolbarTitle.setText(getString(R.string.claim_intimation));
            tvDoctorLocalityTitle.setText(getString(R.string.hospital_locality));
            atvDoctorCenter.setHint(getString(R.string.select_hospital_locality));
            trackScreen("CI Select Hospital/Locality Screen");
        } else {
            tvToolbarTitle.setText(getString(R.string.opd_payment));
            tvDoctorLocalityTitle.setText(getString(R.string.locality_center));
            atvDoctorCenter.setHint(getString(R.string.type_locality_center));
            trackScreen("OPD Select Center Screen");
        }
    }

    /**
     * Copies entries into the name list and id map, holding back the one whose key is "-1" or
     * whose name is "Other" (any case) so it lands last. Example: (1,A), (-1,Other), (2,B) gives
     * names [A, B, Other]. If several entries qualify, only the last one held back is added.
     */
    private void populateOptions(List<Map.Entry<String, String>> array, ArrayList<String> names, HashMap<String, String> map) {
        boolean setFooter = false;
        String footerKey = "", footerValue = "";
        for (Map.Entry<String, String> m : array) {
            if (!m.getKey().equals("-1") && !m.getValue().equalsIgnoreCase("Other")) {
                names.add(m.getValue());
                map.put(m.getKey(), m.getValue());
            } else {
                setFooter = true;
                footerKey = m.getKey();
                footerValue = m.getValue();
            }
        }
        if (setFooter) {
            names.add(footerValue);
            map.put(footerKey, footerValue);
        }
    }

    /**
     * Claim flows send the provider action with claim type and city id under the underscored key;
     * the OPD flow sends the centers action with both state and city ids.
     */
    private JSONObject buildCentersRequest(String stateId, String cityId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                jsonObject.put(Constants.ACTION, Constants.ACTION_CI_FETCH_PROVIDERS);
                JSONObject inputObj = new JSONObject();
                inputObj.put(Constants.CLAIM_TYPE, claimType);
                inputObj.put(Constants.INPUT_CITY_ID_, cityId);
                jsonObject.put(Constants.INPUT, inputObj);
            } else {
                jsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_CENTERS);
                JSONObject inputObj = new JSONObject();
                inputObj.put(Constants.INPUT_STATE_ID, stateId);
                inputObj.put(Constants.INPUT_CITY_ID, cityId);
                jsonObject.put(Constants.INPUT, inputObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same split as buildCentersRequest: the claim action uses the underscored state-id key, and
     * OPD uses the plain key.
     */
    private JSONObject buildCitiesRequest(String stateId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                jsonObject.put(Constants.ACTION, Constants.ACTION_CI_FETCH_CITIES);
                JSONObject inputObj = new JSONObject();
                inputObj.put(Constants.INPUT_STATE_ID_, stateId);
                jsonObject.put(Constants.INPUT, inputObj);
            } else {
                jsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES);
                JSONObject inputObj = new JSONObject();
                inputObj.put(Constants.INPUT_STATE_ID, stateId);
                jsonObject.put(Constants.INPUT, inputObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The claim type is sent so the server can return states for that claim type. onResponse then
     * keeps only items whose valid flag is "1".
     */
    private JSONObject buildStateIntimateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_CI_FETCH_STATES);
            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.CLAIM_TYPE, claimType);
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the states flag as true under the input object, together with the shared action-name
     * pair.
     */
    private JSONObject buildStatesRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_STATES);
            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.INPUT_STATES, true);
            jsonObject.put(Constants.INPUT, inputObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The "tag" argument carries the claim type, and the member is stored as Gson JSON; onCreate
     * reads both back before init runs.
     */
    public static OpdPaymentSearchFragment newInstance(String para, MemberDetail memberDetail) {
        Bundle args = new Bundle();
        args.putString("tag", para);
        args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));
        OpdPaymentSearchFragment fragment = new OpdPaymentSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showStateIntimateList() {
        // Five or more states fix the list height at 500 pixels so it scrolls; shorter lists keep
        // the layout's height.
        if (states.size() >= 5)
            rvState.getLayoutParams().height = 500;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        StatesListItemAdapter statesRvItemAdapter = new StatesListItemAdapter(states, this);
        rvState.setNestedScrollingEnabled(true);
        rvState.setLayoutManager(layoutManager);
        rvState.setAdapter(statesRvItemAdapter);
    }

    /**
     * Builds the OPD state list. The "st" tag is passed to the adapter, and clicks come back
     * through onSpinnerRvItemClick.
     */
    private void showStatesSpinnerList(List<Map.Entry<String, String>> statesList) {
        if (statesList.size() >= 5)
            rvState.getLayoutParams().height = 500;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SpinnerRecyclerviewItemAdapter adapter = new SpinnerRecyclerviewItemAdapter(statesList, this, "st");
        rvState.setNestedScrollingEnabled(true);
        rvState.setLayoutManager(layoutManager);
        rvState.setAdapter(adapter);
    }

    /**
     * Checks state, then city, then center, and reports only the first missing one. Every path
     * except a set centerId returns false.
     */
    private boolean validateSearchInputs() {
        if (TextUtils.isEmpty(stateId)) {
            customToast(getString(R.string.plz_select_state), false);
            return false;
        } else if (TextUtils.isEmpty(cityId)) {
            customToast(getString(R.string.plz_select_city), false);
            return false;
        } else if (TextUtils.isEmpty(centerId)) {
            // In claim flows an empty centerId is not an error when providers exist: the result
            // list of all hospitals in centerMap opens instead. The method still returns false, so
            // searchBtnPressed stops there.
            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                if (providers != null) {
                    if (providers.size() > 0) {
                        addOrReplaceFragment(ClaimIntimationSearchResultFragment.newInstance(centerMap, tvSelectedState.getText().toString(),atvYourCity.getText().toString(),memberDetail,stateId,cityId,claimType), Constants.CLAIM_INTIMATION_SEARCH_RESULT);
                    } else {
                        customToast(getString(R.string.no_hospital_found), false);
                    }
                } else {
                    customToast(getString(R.string.no_hospital_found), false);
                }
            } else {
                customToast(getString(R.string.plz_select_locality_center), false);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks the manual hospital fields in screen order and shows the first missing one, returning
     * null. The pincode must be exactly 6 characters after trimming. The district is stored
     * untrimmed.
     */
    private String buildHospitalJson() {
        UserInputHospitalData hospitalData = new UserInputHospitalData();

        if (TextUtils.isEmpty(edHospitalNameUserInput.getText().toString().trim())) {
            customToast("Hospital Name is required", false);
            return null;
        }
        hospitalData.setHospitalName(edHospitalNameUserInput.getText().toString().trim());

        // The address lines are checked untrimmed but stored trimmed, so a line of only spaces
        // passes and is saved as "".
        if (TextUtils.isEmpty(etAddressLine1.getText().toString())) {
            customToast("Address Line1 is required", false);
            return null;
        }
        hospitalData.setHospitalaAddressLineOne(etAddressLine1.getText().toString().trim());

        if (TextUtils.isEmpty(etAddressLine2.getText().toString())) {
            customToast("Address Line2 is required", false);
            return null;
        }
        hospitalData.setHospitalAddressLine2(etAddressLine2.getText().toString().trim());

        if (TextUtils.isEmpty(etHospitalDistrict.getText().toString().trim())) {
            customToast("District is required", false);
            return null;
        }

        hospitalData.setDistrict(etHospitalDistrict.getText().toString());

        // Example: " 123456 " passes the check, and setPin stores it without the spaces.
        if (TextUtils.isEmpty(etHospitalPincode.getText().toString().trim()) || etHospitalPincode.getText().toString().trim().length() != 6) {
            customToast("Invalid pincode field", false);
            return null;
        }

        hospitalData.setPin(etHospitalPincode.getText().toString().trim());

        return new Gson().toJson(hospitalData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments claimType stays "", which selects the OPD flow everywhere else.
        if (getArguments() != null) {
            claimType = getArguments().getString("tag");
            memberDetail =
                    (new Gson()).fromJson(
                            getArguments().getString(Constants.MEMBER_DETAILS),
                            new TypeToken<MemberDetail>() {
                            }.getType());
        }
    }

    /**
     * Puts the "-1" name into the field whose footer was tapped. The field's watcher then treats
     * it as the "Other" choice, and the flag flips to the other field.
     */
    @Override
    public void onFooterClicked() {
        if(footerForCity){
            atvYourCity.setText(cityMap.get("-1"));
            atvYourCity.dismissDropDown();
            footerForCity = false;
        }else{
            atvDoctorCenter.setText(centerMap.get("-1"));
            atvDoctorCenter.dismissDropDown();
            footerForCity = true;
        }
    }

    /**
     * Handles each reply according to requestType, the last request started. Exceptions are
     * printed and fall through to hideLoader; errors hide the loader and are rethrown.
     */
    @Override
    public void onResponse(Response response) {
        if (response != null) {
            try {
                switch (requestType) {
                    case STATE:
                        FetchStateModel fetchStateModel = (FetchStateModel) response;
                        if (fetchStateModel.getStatus().equalsIgnoreCase("200") && fetchStateModel.getStates() != null) {
                            List<Map.Entry<String, String>> statesList = fetchStateModel.getStates();
                            // The list is reversed before display. Example: server order X, Y, Z
                            // is shown as Z, Y, X.
                            Collections.reverse(statesList);
                            showStatesSpinnerList(statesList);
                        }
                        // A new state list empties both dropdowns, because any city or center list
                        // belongs to the previous state.
                        cityNames.clear();
                        centerNames.clear();
                        atvYourCity.setAdapter(null);
                        atvDoctorCenter.setAdapter(null);
                        break;
                    case CITY:
                        FetchCityModel fetchCityModel = (FetchCityModel) response;
                        if (fetchCityModel.getStatus().equalsIgnoreCase("200") && fetchCityModel.getCity() != null) {
                            List<Map.Entry<String, String>> city = fetchCityModel.getCity();
                            // A fresh map per reply keeps ids from the previous state out of the
                            // city lookup.
                            cityMap = new HashMap<>();
                            Collections.reverse(city);
                            cityNames.clear();
                            populateOptions(city, cityNames, cityMap);
                            // Outside cashless, a "-1" entry becomes a footer row rather than a
                            // list item. If "Other" came with another key, footerText is empty and
                            // "Other" stays the last plain row.
                            if(!claimType.equalsIgnoreCase(getString(R.string.cashless_letter))){
                                String footerText = cityMap.get("-1");
                                if(!TextUtils.isEmpty(footerText)) {
                                    cityNames.remove(footerText);
                                    cityAdapter = new CustomAutoCompleteAdapter(requireContext(), android.R.layout.simple_list_item_1, cityNames, footerText);
                                    footerForCity = true;
                                    cityAdapter.setOnFooterClickListener(this);
                                    atvYourCity.setAdapter(cityAdapter);
                                }else {
                                    cityArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cityNames);
                                    atvYourCity.setAdapter(cityArrayAdapter);
                                }
                            } else {
                                // Cashless drops the exact "Other" name from the list, though
                                // cityMap still holds it.
                                cityNames.remove("Other");
                                cityArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cityNames);
                                atvYourCity.setAdapter(cityArrayAdapter);
                            }
                        }
                        // Any city reply clears the center dropdown, since centers depend on the
                        // city.
                        centerNames.clear();
                        atvDoctorCenter.setAdapter(null);
                        break;
                    case CENTER:
                        FetchCentersModel fetchCentersModel = (FetchCentersModel) response;
                        if (fetchCentersModel.getStatus().equalsIgnoreCase("200")) {
                            // An empty or missing center list leaves the old dropdown and shows
                            // "no hospital found" only in claim flows.
                            if (fetchCentersModel.getCenters() != null && fetchCentersModel.getCenters().size() > 0) {
                                // The old list is cleared and then replaced by the full reply,
                                // which searchBtnPressed later searches by id.
                                centers.clear(); // clearing all data
                                centers = fetchCentersModel.getCenters();
                                int search=0;
                                List<Map.Entry<String, String>> centersCustomList = new ArrayList<>();
                                // Keeps centers whose OPD flag is 1, in server order. Inserting at
                                // the growing index search appends, and the list is then reversed
                                // like the others.
                                for (int m = 0; m < fetchCentersModel.getCenters().size(); m++) {
                                    MasterCenterData data = fetchCentersModel.getCenters().get(m);
                                      if (data.getiSOPD() == 1) {
                                        Map.Entry<String, String> e = new AbstractMap.SimpleEntry<>(String.valueOf(data.getcENTERID()), data.getcENTERNAME());
                                          centersCustomList.add(search,e);
                                        search++;
                                    }
                                }
                                centerMap = new HashMap<>();
                                Collections.reverse(centersCustomList);
                                centerNames.clear();

                                populateOptions(centersCustomList, centerNames, centerMap);
                                // A "-1" center becomes the footer of the custom adapter; without
                                // it a plain ArrayAdapter is used.
                                String footerText = centerMap.get("-1");
                                if (!TextUtils.isEmpty(footerText)) {
                                    centerNames.remove(footerText);
                                    centerAdapter = new CustomAutoCompleteAdapter(requireContext(), android.R.layout.simple_list_item_1, centerNames, footerText);
                                    footerForCity = false;
                                    centerAdapter.setOnFooterClickListener(this);
                                    atvDoctorCenter.setAdapter(centerAdapter);
                                } else {
                                    centerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, centerNames);
                                    atvDoctorCenter.setAdapter(centerArrayAdapter);
                                }
                            } else {
                                if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter)))
                                    customToast(getString(R.string.no_hospital_found), false);
                            }
                        }
                        break;
                    case STATE_INTIMATE:
                        StateIntimateModel stateIntimateModel = (StateIntimateModel) response;
                        if (stateIntimateModel.getStatus().equalsIgnoreCase("200") && stateIntimateModel.getStates() != null) {
                            states.clear();
                            for (StateIntimateItem item : stateIntimateModel.getStates()) {
                                // Only items flagged "1" are listed; showStateIntimateList is
                                // called only when the status is "200" and states are present.
                                if (item.getIsValid().equalsIgnoreCase("1")) {
                                    states.add(item);
                                }
                            }
                            showStateIntimateList();
                        }
                        break;
                    case PROVIDERS:
                        // Provider replies come as a FetchCityModel; the list is reversed in place
                        // and fed to the center field the same way as OPD centers.
                        FetchCityModel fetchProvidersModel = (FetchCityModel) response;
                        if (fetchProvidersModel.getStatus().equalsIgnoreCase("200")) {
                            if (fetchProvidersModel.getProviders() != null) {
                                providers = fetchProvidersModel.getProviders();
                                centerMap = new HashMap<>();
                                Collections.reverse(providers);
                                centerNames.clear();
                                populateOptions(providers, centerNames, centerMap);
                                String footerText = centerMap.get("-1");
                                if(!TextUtils.isEmpty(footerText)) {
                                    centerNames.remove(footerText);
                                    centerAdapter = new CustomAutoCompleteAdapter(requireContext(), android.R.layout.simple_list_item_1, centerNames, footerText);
                                    footerForCity = false;
                                    centerAdapter.setOnFooterClickListener(this);
                                    atvDoctorCenter.setAdapter(centerAdapter);
                                }else{
                                    centerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, centerNames);
                                    atvDoctorCenter.setAdapter(centerArrayAdapter);
                                }
                            } else {
                                if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter)))
                                    customToast(getString(R.string.no_hospital_found), false);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable t) {
                // Error-level throwables would skip the final hideLoader, so the loader is hidden
                // here before rethrowing.
                hideLoader();
                throw t;
            }
        }

        // Runs for a null response too, so the loader never stays up after a reply.
        hideLoader();
    }

    /**
     * Claim-flow state click. The clicked row's adapter position indexes states; NO_POSITION, for
     * a row no longer bound, is ignored.
     */
    @Override
    public void onRvItemClick(View itemView) {
        int pos = rvState.getChildAdapterPosition(itemView);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        String s=">>"+states.get(pos).getStateID();
        if (rvState.getVisibility() == View.VISIBLE)
            rvState.setVisibility(View.GONE);

        // Picking a state resets everything below it: city and center text, lists, adapters,
        // manual fields and their layout, and the "Other" ids.
        tvSelectedState.setText(states.get(pos).getStateName());
        stateName=states.get(pos).getStateName();
        cityId = "";
        atvYourCity.setText("");
        atvDoctorCenter.setText("");
        cityNames.clear();
        centerNames.clear();
        clearHospitalInputs();
        atvYourCity.setAdapter(null);
        atvDoctorCenter.setAdapter(null);
        llCityName.setVisibility(View.GONE);
        llHospitalName.setVisibility(View.VISIBLE);
        // The cashless switch link is shown again after each state pick.
        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
            tvReimbursement.setVisibility(View.VISIBLE);
        }
        atvYourCity.setEnabled(true);
        llOtherHospitalOptionHolder.setVisibility(View.GONE);
        // stateId is set last, right before the city fetch that uses it.
        stateId = states.get(pos).getStateID();
        fetchCities(stateId);
    }

    /**
     * OPD state click from the spinner adapter. The type argument is not used; city and center are
     * reset and cities are fetched for the new id.
     */
    @Override
    public void onSpinnerRvItemClick(String id, String name, String type) {
        String s=">>"+id;
        if (rvState.getVisibility() == View.VISIBLE)
            rvState.setVisibility(View.GONE);
        tvSelectedState.setText(name);
        cityId = "";
        atvYourCity.setText("");
        atvDoctorCenter.setText("");
        cityNames.clear();
        centerNames.clear();
        atvYourCity.setAdapter(null);
        atvDoctorCenter.setAdapter(null);
        stateId = id;
        fetchCities(stateId);
    }

    /**
     * Closes the state list when either text field is touched. Returning false lets the field
     * still get the touch for focus and typing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        int vid = v.getId();
        if (vid == R.id.atvDoctorCenter || vid == R.id.atvYourCity) {
            if(rvState.getVisibility() == View.VISIBLE){
                rvState.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Only network errors get feedback: state requests open the no-connection dialog, whose retry
     * comes back to retryConnection, and city or center requests show a toast. Other errors and
     * PROVIDERS requests just hide the loader.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NetworkError) {
            switch (requestType) {
                case STATE:
                case STATE_INTIMATE:
                    openNoConnectionDialog(this);
                    break;
                case CITY:
                case CENTER:
                    customToast(getString(R.string.no_internet_connection_available), false);
                    break;
            }
        }
    }

    /**
     * Retries only the two state requests, the ones whose errors open the no-connection dialog.
     */
    @Override
    public void retryConnection() {
        switch (requestType) {
            case STATE:
                fetchStates();
                break;
            case STATE_INTIMATE:
                fetchStateIntimate();
                break;
        }
    }

    /**
     * Turns the chosen or typed values into the next screen. "Other" or no city switches to typed
     * city and hospital values, validation may redirect or stop, then the OPD or claim branch
     * opens its screen.
     */
    @OnClick({R.id.btnSearch})
    protected void searchBtnPressed() {
        String hospitalJson = null;
        // Example: with the "Other" city (-1) and "Nashik" typed, cityId becomes "Nashik" and
        // centerId "-1". With no city picked and the city field empty, cityId stays "", and
        // validation asks for a city.
        if (cityId.equals("-1") || cityId.equals("")) { //other hospital
            cityId=edCityNameUserInput.getText().toString();
            hospitalJson=edHospitalNameUserInput.getText().toString().trim();
            centerId = "-1";
        }
        isDropDownRvVisible();
        // validateSearchInputs shows its own toast or opens the claim result list, so nothing else
        // happens here when it returns false.
        if (!validateSearchInputs()) return;
        String centerName = "";
        HashMap<String, String> contextData = new HashMap<>();

        if(!claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) && !claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))){

            // Takes the first center whose id string equals centerId. If none matches, centerName
            // stays "" and the list passed on is empty.
            ArrayList<MasterCenterData> matchedCenters = new ArrayList<>();
            for (MasterCenterData center : centers) {
                if (String.valueOf(center.getcENTERID()).equals(centerId)) {
                    centerName = center.getcENTERNAME();
                    matchedCenters.add(center);
                    break;
                }
            }

            contextData = getBaseActionContextData("Search: OPD search", "rhi:OPD Service:Search");
            contextData.put("center_id", centerId);
            MobileCore.trackAction("rhi:OPD Service:Search", contextData);

            addOrReplaceFragment(OpdPaymentSearchResultFragment.newInstance(matchedCenters, centerId, centerName), Constants.OPD_PAYMENT_SEARCH_RESULT_FRAGMENT);

        }else {
            // For "Other" the typed hospital value is replaced by JSON from buildHospitalJson; a
            // null or empty result means a field toast was shown and the search stops.
            if (centerId.equals("-1")) {
                hospitalJson = buildHospitalJson();
                if (TextUtils.isEmpty(hospitalJson)) {
                    return;
                }
            }

            // Analytics differ only by flow name; state, city and hospital come from the last
            // picks.
            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
                contextData = getBaseActionContextData("claim details:Search", "rhi:instaclaim:cashless:claim details");
                contextData.put("state",stateName);
                contextData.put("city",cityName);
                contextData.put("hospital",hospitalName);
                MobileCore.trackAction("rhi:instaclaim:cashless:claim details", contextData);
            } else {
                contextData = getBaseActionContextData("claim details:Search", "rhi:instaclaim:reimbursement:claim details");
                contextData.put("state",stateName);
                contextData.put("city",cityName);
                contextData.put("hospital",hospitalName);
                MobileCore.trackAction("rhi:instaclaim:reimbursement:claim details", contextData);
            }

            // The JSON form is passed only when hospitalJson is set; otherwise the picked hospital
            // name goes to step four.
            if (hospitalJson != null) {
                addOrReplaceFragment(ClaimIntimationStep4Fragment.newInstanceForCityState(memberDetail, stateId, cityId, centerId, claimType, hospitalJson,stateName,cityName), Constants.CLAIM_INTIMATION_4_FRAGMENT);
            }else {
                addOrReplaceFragment(ClaimIntimationStep4Fragment.newInstanceForCityState(memberDetail, stateId, cityId, centerId, claimType,hospitalName,stateName,cityName), Constants.CLAIM_INTIMATION_4_FRAGMENT);
            }
        }

    }

    @OnClick({R.id.ll_search_state})
    protected void showStatesRv() {
        Utils.hideSoftKeyboard(getActivity());
        // The adapter is set only after a state reply, so until then a "no states" toast is shown
        // instead of an empty list.
        if (rvState.getAdapter() == null) {
            toastMag(getString(R.string.no_states_found));
            return;
        }
        if (rvState.getVisibility() != View.VISIBLE)
            rvState.setVisibility(View.VISIBLE);
        else
            rvState.setVisibility(View.GONE);
    }

}
