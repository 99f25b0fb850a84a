/*
 * Drives the first step of a claim intimation or of an OPD payment search, depending on the claim
 * type string passed in. The user first picks a claim category from a server list. The category
 * whose key is IPD opens a state, then city, then hospital or center cascade. Each level is
 * fetched over the network and fills an autocomplete or list. Every other category shows date,
 * diagnosis and amount fields instead. Each fetch method records the request kind in requestType
 * just before sending, and onResponse, onVolleyError and retryConnection switch on that one shared
 * field to cast and handle the reply. In the city and center maps the key "-1" marks a
 * user-entered "other" choice, which reveals manual hospital address fields. The search button
 * then opens the step 4, step 5, search result or OPD result fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim;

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
import android.view.WindowManager;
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithTag;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.FetchCentersModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchCityModel;
import com.valnodor.healthinsurance.model.helper.app_model.FetchStateModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.ClaimCategoryModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.StateIntimateItem;
import com.valnodor.healthinsurance.model.helper.app_model.claims.StateIntimateModel;
import com.valnodor.healthinsurance.model.helper.app_model.claims.UserInputHospitalData;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.master_center.MasterCenterData;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ClaimTypeListItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CustomAutoCompleteAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.StatesListItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdPaymentSearchResultFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialogNormal;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own callback for network replies, list row taps, autocomplete footer taps, date
 * picker results and no-connection retries, so each interface method here is reached from an
 * adapter, dialog or request this fragment creates.
 */
public class ClaimIntimationCategorySearchFragment extends BaseFragment implements ResponseListener, OnSpinnerRvItemClickListener, View.OnTouchListener, NoInternetListener, OnGenericRvItemClickListener, CustomAutoCompleteAdapter.OnFooterClickListener, OnGenericRvItemClickListenerWithTag, OnDateTimeSelectListener {
    @BindView(R.id.atvYourCity)
    AppCompatAutoCompleteTextView atvYourCity;
    @BindView(R.id.atvDoctorCenter)
    AppCompatAutoCompleteTextView atvDoctorCenter;
    @BindView(R.id.tvSelectedState)
    TextView tvSelectedState;
    @BindView(R.id.rvState)
    RecyclerView rvState;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvLocateMe)
    TextView tvLocateMe;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.relativeState)
    RelativeLayout relativeState;
    @BindView(R.id.rvClaimType)
    RecyclerView rvClaimType;
    @BindView(R.id.tvSelectClaimType)
    TextView tvSelectClaimType;
    /**
     * Overwritten by every fetch method right before it sends, so it always names the most
     * recently started request; onResponse casts the reply to the model class that matches this
     * value.
     */
    RequestType requestType = RequestType.STATE;
    @BindView(R.id.edCityNameUserInput)
    EditText edCityNameUserInput;
    @BindView(R.id.edHospitalNameUserInput)
    EditText edHospitalNameUserInput;
    @BindView(R.id.etAddressLine1)
    EditText etAddressLine1;
    @BindView(R.id.etAddressLine2)
    EditText etAddressLine2;
    @BindView(R.id.etHospitalDistrict)
    EditText etHospitalDistrict;
    @BindView(R.id.etHospitalPincode)
    EditText etHospitalPincode;
    @BindView(R.id.tvlDiagnosis)
    TextInputLayout tvlDiagnosis;
    @BindView(R.id.tvlExpectedAmount)
    TextInputLayout tvlExpectedAmount;
    @BindView(R.id.tvlDateOfDischarge)
    TextInputLayout tvlDateOfDischarge;
    @BindView(R.id.linearDetails)
    LinearLayout linearDetails;
    @BindView(R.id.linearStateSection)
    LinearLayout linearStateSection;
    @BindView(R.id.relativeTop)
    RelativeLayout relativeTop;
    @BindView(R.id.tvlDateOfAdmission)
    TextInputLayout tvlDateOfAdmission;
    @BindView(R.id.fci_date_of_discharge)
    protected CustomEditText etDateOfDischarge;
    @BindView(R.id.fci_date_of_admission)
    protected CustomEditText etDateOfAdmission;
    @BindView(R.id.fci_initial_diagnosis)
    protected TextInputEditText etInitialDiagnosis;
    @BindView(R.id.fci_expected_amount)
    protected TextInputEditText etExpectedAmount;
    @BindView(R.id.adcs_reimbursement_link)
    TextView tvReimbursement;
    @BindView(R.id.llCityName)
    LinearLayout llCityName;
    @BindView(R.id.llHospitalName)
    LinearLayout llHospitalName;
    @BindView(R.id.fdcs_doctor_locality_title)
    TextView tvDoctorLocalityTitle;
    /**
     * Holds the manual hospital entry fields (city name, hospital name, address lines, district,
     * pincode); it is shown only when a city or center with id "-1" is chosen or typed.
     */
    @BindView(R.id.ll_other_hospital_options)
    LinearLayout llOtherHospitalOptionHolder;


    /**
     * Display names that back the city and center dropdowns; they are cleared and refilled in
     * place on every reply and reset whenever the state changes.
     */
    private ArrayList<String> cityNames = new ArrayList<>();
    private ArrayList<String> centerNames = new ArrayList<>();
    /**
     * Both maps go from server id to display name and are rebuilt from scratch on each reply; the
     * key "-1" holds the "other" entry, and lookups by that key drive the manual entry fields and
     * the footer text.
     */
    private HashMap<String, String> cityMap, centerMap;
    private CustomAutoCompleteAdapter cityAdapter, centerAdapter;
    /**
     * Provider list from the latest PROVIDERS reply, or null when that reply had none;
     * validateSearchInput uses it to decide whether a search with no hospital chosen can open the
     * result list.
     */
    private List<Map.Entry<String, String>> providers;
    /**
     * Ids stay empty until a row is chosen, and an empty id is what the validation checks treat as
     * "not selected". claimType comes from the "tag" argument; any value other than the cashless
     * or reimbursement string runs the OPD payment flow.
     */
    private String stateId = "", cityId = "", centerId = "", claimType = "";
    private boolean footerShowsCity = false;
    private ClaimCategoryModel claimCategoryModel;

    /**
     * Filled by the date picker and by validateDetailsInput; they are passed to step 5 only after
     * validation has read the current field text into them.
     */
    private String expectedAmount = "", initialDiagnosis = "", admissionDate = "", dischargeDate = "";
    /**
     * Row position of the tapped claim category, -1 until a row is tapped; searchBtnPressed treats
     * position 0 as the location search flow and any higher position as the details flow.
     */
    private int claimTypeIndex = -1;


    private ArrayAdapter<String> cityArrayAdapter, centerArrayAdapter;

    /**
     * Only one picker dialog is kept; opening a new one dismisses the previous instance first.
     */
    private CalendarPickerDialogNormal datePicker;

    /**
     * Full center list from the last OPD CENTER reply, non-OPD centers included; searchBtnPressed
     * looks up the chosen center's name here by id.
     */
    private List<MasterCenterData> centers;
    /**
     * States from the claim flows, holding only entries whose validity flag is "1"; row positions
     * in rvState index into this list.
     */
    private List<StateIntimateItem> stateItems;
    private List<String> claimTypeNames;
    private MemberDetail memberDetail;
    /**
     * Tells setSelectedDate which field the next picked date belongs to; each flag is cleared once
     * its date is applied.
     */
    private boolean pickingAdmission = false, pickingDischarge = false;

    /**
     * Names sent as analytics context and passed on to step 4 together with the ids.
     */
    private String selectedStateName, selectedCityName, selectedHospitalName;


    /**
     * Wires the city and center autocompletes. Item clicks resolve the chosen text to an id, text
     * watchers reset ids on any edit and detect the "other" entry, and focus or click opens the
     * dropdown. Called once from initView.
     */
    private void setupListeners() {
        atvYourCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text watcher runs first, when the chosen text is placed in the field, and
                // clears cityId; this loop then restores it by finding the map key whose value
                // equals the tapped text, e.g. {"12":"Pune"} and tapping "Pune" gives cityId "12".
                // After a match selectedCityName holds that name.
                for (Map.Entry<String, String> entry : cityMap.entrySet()) {
                    selectedCityName = entry.getValue();
                    if (entry.getValue().equals(parent.getItemAtPosition(position))) {
                        cityId = entry.getKey();
                        break;
                    }
                }
                // Clearing the center field fires the center text watcher, so centerId is reset
                // along with the text before the new list is fetched.
                atvDoctorCenter.setText("");

                // Claim flows load hospitals through the providers request for the chosen city.
                // The OPD flow loads centers for the state and city pair.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resolves the tapped center text to its id the same way. Id "-1" opens the manual
                // hospital fields and hides the city name row; any other id hides them. Both
                // branches empty the manual fields so stale typed data is never submitted.
                for (Map.Entry<String, String> entry : centerMap.entrySet()) {
                    selectedHospitalName = entry.getValue();
                    if (entry.getValue().equals(parent.getItemAtPosition(position))) {
                        centerId = entry.getKey();
                        if (centerId.equals("-1")) {
                            llOtherHospitalOptionHolder.setVisibility(View.VISIBLE);
                            llCityName.setVisibility(View.GONE);
                            clearHospitalFields();
                        } else {
                            llOtherHospitalOptionHolder.setVisibility(View.GONE);
                            clearHospitalFields();
                        }
                        break;
                    }
                }
                Utils.hideSoftKeyboard(getActivity());

            }
        });
        atvYourCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Applied on every edit so the keyboard state and resize mode stay set while the
                // city dropdown is in use.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the city text invalidates the city and everything under it. The
                // center text, names and adapter are dropped, so a new center list must be fetched
                // after the next city choice.
                cityId = "";
                atvDoctorCenter.setText("");
                centerNames.clear();
                atvDoctorCenter.setAdapter(null);
                // Before the first CITY reply cityMap is null, so an edit only resets the ids and
                // leaves the panels as they are.
                if (cityMap != null) {
                    // Exact match with the "other" city name, e.g. text "Other" when
                    // cityMap.get("-1") is "Other", sets cityId "-1". It shows the manual city and
                    // hospital fields and hides the hospital dropdown row. Any other text restores
                    // the dropdown row.
                    if (s.toString().equals(cityMap.get("-1"))) {
                        cityId = "-1";
                        clearHospitalFields();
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
            public void afterTextChanged(Editable s) {
            }
        });
        atvDoctorCenter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit resets centerId, and only exact text equal to the "other" center name
                // sets "-1"; a real choice gets its id afterwards from the item click listener.
                centerId = "";
                if (centerMap != null) {
                    if (s.toString().equals(centerMap.get("-1"))) {
                        centerId = "-1";
                        clearHospitalFields();
                        llOtherHospitalOptionHolder.setVisibility(View.VISIBLE);
                        llCityName.setVisibility(View.GONE);
                    } else {
                        centerId = "";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        atvYourCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An autocomplete normally lists suggestions only after text is typed; opening the
                // dropdown on focus and on click lets the user pick from the full list at once.
                if (null != atvYourCity)
                    if (hasFocus) {
                        atvYourCity.showDropDown();
                    }
            }
        });
        atvYourCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != atvYourCity)
                    atvYourCity.showDropDown();
            }
        });

        atvDoctorCenter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != atvDoctorCenter)
                    if (hasFocus) {
                        atvDoctorCenter.showDropDown();
                    }
            }
        });

        atvDoctorCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != atvDoctorCenter)
                    atvDoctorCenter.showDropDown();
            }
        });
    }

    /**
     * Shows the loader and sends the OPD centers request. The loader is hidden again in onResponse
     * or onVolleyError. All six fetch methods pass the same first argument to NetworkUtils.getData
     * and differ only in body, model class and requestType.
     */
    private void fetchCenters(String stateId, String cityId) {
        showLoader();
        try {
            requestType = RequestType.CENTER;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCentersRequest(stateId, cityId), FetchCentersModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the cities of one state; buildCitiesRequest picks the claim or OPD body shape from
     * claimType, and the reply is handled in the CITY branch of onResponse.
     */
    private void fetchCities(String stateId) {
        showLoader();
        try {
            requestType = RequestType.CITY;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCitiesRequest(stateId), FetchCityModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First request of the screen, sent from init; its reply fills claimTypeNames and the claim
     * type list.
     */
    private void fetchClaimCategories() {
        showLoader();
        try {
            requestType = RequestType.CLAIM_CATEGORY;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildClaimCategoryRequest(), ClaimCategoryModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the states offered to the claim flows for the current claimType and policy; the reply
     * is filtered by validity in the STATE_INTIMATE branch.
     */
    private void fetchStateIntimate() {
        showLoader();
        try {
            requestType = RequestType.STATE_INTIMATE;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildStateIntimateRequest(), StateIntimateModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the state list used by the OPD flow; the reply is shown through setupSpinnerList.
     */
    private void fetchStates() {
        showLoader();
        try {
            requestType = RequestType.STATE;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildStatesRequest(), FetchStateModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses buildCentersRequest with the stateId field. In the claim flows that builder sends the
     * providers action, and the reply is parsed as FetchCityModel and read through getProviders.
     */
    private void fetchProviders(String cityId) {
        showLoader();
        try {
            requestType = RequestType.PROVIDERS;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCentersRequest(stateId, cityId), FetchCityModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once, posted from init. It installs the listeners and clears the claim category, amount
     * and type kept in LocalStorage so nothing from an earlier claim carries over. It also sets
     * the panels, toolbar text and hints for the current flow.
     */
    private void initView() {
        setupListeners();

        LocalStorage.getInstance(getContext()).setClaimCategory(null);
        LocalStorage.getInstance(getContext()).setClaimAmount(null);
        LocalStorage.getInstance(getContext()).setClaimType(null);
        // Starts with the details panel hidden and the location panel shown; onRvItemClick
        // switches between them once a claim type is picked.
        if (linearDetails != null && linearStateSection != null) {
            linearDetails.setVisibility(View.GONE);
            linearStateSection.setVisibility(View.VISIBLE);
        }
        // Only the cashless flow offers the link that switches to reimbursement.
        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
            tvReimbursement.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(getString(R.string.switch_to_reimbursement_text));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Utils.hideSoftKeyboard(getActivity());
                    // Changing claimType here makes every later request builder send the
                    // reimbursement variant, so the state list is fetched again and the chosen
                    // city and center with their ids and adapters are dropped.
                    claimType = getString(R.string.reimbursement_letter);
                    fetchStateIntimate();
                    atvYourCity.setText("");
                    atvDoctorCenter.setText("");
                    atvYourCity.setAdapter(null);
                    atvDoctorCenter.setAdapter(null);
                    cityId = "";
                    centerId = "";
                    tvReimbursement.setVisibility(View.GONE);
                    tvSelectedState.setText(getString(R.string.select_your_state));
                    if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
                        cityNames.add("Other");
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }
            }, 81, 101, 0);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.hyperlink_color)), 81, 101, 0);
            tvReimbursement.setText(spannableString);
            // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent
            // highlight keeps the tapped range from being tinted.
            tvReimbursement.setMovementMethod(LinkMovementMethod.getInstance());
            tvReimbursement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
        // Both claim flows share the hospital wording and screen name; anything else is labelled
        // as the OPD center search.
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
     * Empties only the manual hospital inputs and leaves their visibility unchanged; callers set
     * visibility themselves.
     */
    private void clearHospitalFields() {
        edCityNameUserInput.setText("");
        edHospitalNameUserInput.setText("");
        etAddressLine1.setText("");
        etAddressLine2.setText("");
        etHospitalPincode.setText("");
        etHospitalDistrict.setText("");
    }

    /**
     * Also empties diagnosis and amount, not just dates. It runs on every claim type tap so values
     * typed for one category are not sent under another.
     */
    private void clearDateFields() {
        etDateOfAdmission.setText("");
        etDateOfDischarge.setText("");
        etInitialDiagnosis.setText("");
        etExpectedAmount.setText("");
        admissionDate = "";
        dischargeDate = "";
    }

    // Fills names and map from entries, keeping the last "-1"/"Other" entry at the end
    private void populateEntries(List<Map.Entry<String, String>> entries, ArrayList<String> names_ref, HashMap<String, String> map_ref) {
        // A second "other" entry replaces the first one seen, so only the last one is kept;
        // earlier ones are dropped from both the names and the map.
        Map.Entry<String, String> lastEntry = null;
        boolean entryFound = false;
        for (Map.Entry<String, String> entry : entries) {
            // An entry counts as "other" by key "-1" or by the value "Other" in any case. An entry
            // matched only by value keeps its own key, and centerMap.get("-1") then finds nothing
            // for it.
            if (entry.getKey().equals("-1") || entry.getValue().equalsIgnoreCase("Other")) {
                lastEntry = entry;
                entryFound = true;
            } else {
                names_ref.add(entry.getValue());
                map_ref.put(entry.getKey(), entry.getValue());
            }
        }
        // Example: [("3","A"),("-1","Other"),("5","B")] yields names [A, B, Other], with all three
        // pairs in the map.
        if (entryFound) {
            names_ref.add(lastEntry.getValue());
            map_ref.put(lastEntry.getKey(), lastEntry.getValue());
        }
    }


    /**
     * Claim flows send the providers action with claim type, the underscore state and city keys,
     * and the stored policy number and type. The OPD flow sends only state and city under the
     * other key pair. A JSONException is printed and the partly built object is still returned.
     */
    private JSONObject buildCentersRequest(String stateId, String cityId) {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                requestJsonObject.put(Constants.ACTION, Constants.ACTION_CI_FETCH_PROVIDERS);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.CLAIM_TYPE, claimType);
                jsonObject.put(Constants.INPUT_STATE_ID_, stateId);
                jsonObject.put(Constants.INPUT_CITY_ID_, cityId);
                jsonObject.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
                jsonObject.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
                requestJsonObject.put(Constants.INPUT, jsonObject);
            } else {
                requestJsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_CENTERS);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.INPUT_STATE_ID, stateId);
                jsonObject.put(Constants.INPUT_CITY_ID, cityId);
                requestJsonObject.put(Constants.INPUT, jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJsonObject;
    }

    /**
     * Same two-way split as buildCentersRequest. Claim flows add the policy number and type to the
     * state id; the OPD flow sends the state id alone.
     */
    private JSONObject buildCitiesRequest(String stateId) {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                requestJsonObject.put(Constants.ACTION, Constants.ACTION_CI_FETCH_CITIES);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.INPUT_STATE_ID_, stateId);
                jsonObject.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
                jsonObject.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
                requestJsonObject.put(Constants.INPUT, jsonObject);
            } else {
                requestJsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Constants.INPUT_STATE_ID, stateId);
                requestJsonObject.put(Constants.INPUT, jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJsonObject;
    }

    /**
     * The claim type travels under the key "tag" and is read back into claimType in onCreate; the
     * member is stored as Gson JSON in the Bundle and parsed back the same way.
     */
    public static ClaimIntimationCategorySearchFragment newInstance(String cityType, MemberDetail memberDetail) {
        Bundle args = new Bundle();
        args.putString("tag", cityType);
        args.putString(Constants.MEMBER_DETAILS, new Gson().toJson(memberDetail));
        ClaimIntimationCategorySearchFragment fragment = new ClaimIntimationCategorySearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The claim category request carries only the device id besides the shared action fields.
     */
    private JSONObject buildClaimCategoryRequest() {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestJsonObject.put(Constants.ACTION, Constants.ACTION_CLAIM_CATEGORY);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
            requestJsonObject.put(Constants.INPUT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJsonObject;
    }

    /**
     * Sent for both claim flows; its reply depends on the claim type and the policy read from
     * LocalStorage at call time.
     */
    private JSONObject buildStateIntimateRequest() {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestJsonObject.put(Constants.ACTION, Constants.ACTION_CI_FETCH_STATES);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.CLAIM_TYPE, claimType);
            jsonObject.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
            jsonObject.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
            requestJsonObject.put(Constants.INPUT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJsonObject;
    }

    /**
     * The OPD state request only sets the states flag to true in its input object.
     */
    private JSONObject buildStatesRequest() {
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestJsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_STATES);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.INPUT_STATES, true);
            requestJsonObject.put(Constants.INPUT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJsonObject;
    }

    /**
     * With five or more categories the list height is fixed at 500 pixels so it scrolls within the
     * screen; shorter lists keep the layout height. The adapter calls back into
     * onRvItemClick(View, String).
     */
    private void setupClaimTypeList() {
        if (claimTypeNames.size() >= 5) {
            rvClaimType.getLayoutParams().height = 500;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ClaimTypeListItemAdapter spinnerRecyclerviewItemAdapter = new ClaimTypeListItemAdapter(claimTypeNames, this);
        rvClaimType.setNestedScrollingEnabled(true);
        rvClaimType.setLayoutManager(linearLayoutManager);
        rvClaimType.setAdapter(spinnerRecyclerviewItemAdapter);
    }

    /**
     * Same sizing rule for the claim state list. StatesListItemAdapter calls back into
     * onRvItemClick(View), which reads the row position from rvState.
     */
    private void setupStateIntimateList() {
        if (stateItems.size() >= 5) {
            rvState.getLayoutParams().height = 500;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        StatesListItemAdapter spinnerRecyclerviewItemAdapter = new StatesListItemAdapter(stateItems, this);
        rvState.setNestedScrollingEnabled(true);
        rvState.setLayoutManager(linearLayoutManager);
        rvState.setAdapter(spinnerRecyclerviewItemAdapter);
    }

    /**
     * The OPD state list shares rvState with the claim state list. SpinnerRecyclerviewItemAdapter
     * reports taps through onSpinnerRvItemClick, passing the "st" tag as the drop-down type.
     */
    private void setupSpinnerList(List<Map.Entry<String, String>> items) {
        if (items.size() >= 5) {
            rvState.getLayoutParams().height = 500;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        SpinnerRecyclerviewItemAdapter spinnerRecyclerviewItemAdapter = new SpinnerRecyclerviewItemAdapter(items, this, "st");
        rvState.setNestedScrollingEnabled(true);
        rvState.setLayoutManager(linearLayoutManager);
        rvState.setAdapter(spinnerRecyclerviewItemAdapter);
    }

    @OnClick(R.id.ivBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Sends the MobileCore analytics state for the current flow, then creates the lists the
     * CLAIM_CATEGORY reply appends to before that request is sent. initView is posted to the main
     * thread's queue, so it runs after init has returned and the category request has started.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {
        HashMap<String, String> contextData = new HashMap<>();
        if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
            MobileCore.trackState("rhi:instaclaim:cashless:claim details", getBaseStateContextData("rhi:instaclaim:cashless:claim details", "instaclaim", "rhi:instaclaim:cashless:claim details", "rhi:instaclaim:cashless:claim details", "rhi:instaclaim:claim type"));
        } else if (claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
            MobileCore.trackState("rhi:instaclaim:reimbursement:claim details", getBaseStateContextData("rhi:instaclaim:reimbursement:claim details", "instaclaim", "rhi:instaclaim:reimbursement:claim details", "rhi:instaclaim:reimbursement:claim details", "rhi:instaclaim:claim type"));
        } else {
            MobileCore.trackState("rhi:OPD Service:Search", getBaseStateContextData("rhi:OPD Service:Search", "OPD Service", "rhi:OPD Service:Search", "rhi:OPD Service:Search", "rhi:OPD Service:QR payment"));
        }
        tvLocateMe.setVisibility(View.GONE);
        stateItems = new ArrayList<>();
        claimTypeNames = new ArrayList<>();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        fetchClaimCategories();
        // centers must be non-null before a CENTER reply arrives, because that branch calls
        // centers.clear() before replacing the list.
        centers = new ArrayList<>();
    }

    /**
     * Closes the state list if it is open and reports whether it did, so a caller can treat that
     * as handling the event.
     */
    public boolean isDropDownRvVisible() {
        if (rvState.getVisibility() == View.VISIBLE) {
            rvState.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    /**
     * One layout serves both the claim intimation and the OPD payment variants of this screen.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_opd_payment_search;
    }

    /**
     * Without arguments claimType stays "" and memberDetail stays null, and every check then takes
     * the OPD branch.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            claimType = getArguments().getString("tag");
            memberDetail = new Gson().fromJson(getArguments().getString(Constants.MEMBER_DETAILS), new TypeToken<MemberDetail>() {
            }.getType());
        }
    }

    @Override
    public void onFooterClicked() {
        // One adapter footer callback serves both fields. footerShowsCity says which field the tap
        // belongs to and flips after each tap. The CITY response sets it to true and the CENTER and
        // PROVIDERS responses set it to false.
        if (footerShowsCity) {
            if (cityMap != null) {
                // Setting the "other" name as text fires the city watcher, which sets cityId to
                // "-1" and opens the manual fields. The center branch below works the same way for
                // centerId.
                atvYourCity.setText(cityMap.get("-1"));
            }
            atvYourCity.dismissDropDown();
            footerShowsCity = false;
        } else {
            if (centerMap != null) {
                atvDoctorCenter.setText(centerMap.get("-1"));
            }
            atvDoctorCenter.dismissDropDown();
            footerShowsCity = true;
        }
    }

    /**
     * Casts the reply by the current requestType. The finally block hides the loader even when
     * parsing throws, and a null reply only hides the loader.
     */
    @Override
    public void onResponse(Response obj) {
        if (obj != null) {
            try {
                switch (requestType) {
                    case STATE:
                        // The state list is reversed in place before display. City and center data
                        // are cleared whatever the status, so no stale city list survives a new
                        // state fetch.
                        FetchStateModel fetchStateModel = (FetchStateModel) obj;
                        if (fetchStateModel.getStatus().equalsIgnoreCase("200")) {
                            if (fetchStateModel.getStates() != null) {
                                List<Map.Entry<String, String>> sortedList = fetchStateModel.getStates();
                                Collections.reverse(sortedList);
                                setupSpinnerList(sortedList);
                            }
                        }
                        cityNames.clear();
                        centerNames.clear();
                        atvYourCity.setAdapter(null);
                        atvDoctorCenter.setAdapter(null);
                        break;
                    case CITY:
                        // Example: a reply [("-1","Other"),("9","X"),("4","Y")] is reversed to
                        // [("4","Y"),("9","X"),("-1","Other")] and gives names [Y, X, Other] with
                        // all three pairs in cityMap.
                        FetchCityModel fetchCityModel = (FetchCityModel) obj;
                        if (fetchCityModel.getStatus().equalsIgnoreCase("200")) {
                            if (fetchCityModel.getCity() != null) {
                                List<Map.Entry<String, String>> sortedList1 = fetchCityModel.getCity();

                                cityMap = new HashMap<>();
                                Collections.reverse(sortedList1);
                                cityNames.clear();
                                populateEntries(sortedList1, cityNames, cityMap);
                                // Outside cashless the "other" name is taken out of the list and
                                // shown as the adapter footer instead; without one a plain
                                // ArrayAdapter is used.
                                if (!claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
                                    String others = cityMap.get("-1");
                                    if (!TextUtils.isEmpty(others)) {
                                        cityNames.remove(others);
                                        cityAdapter = new CustomAutoCompleteAdapter(requireContext(), android.R.layout.simple_list_item_1, cityNames, others);
                                        // Makes the next footer tap apply to the city field;
                                        // onFooterClicked flips it afterwards.
                                        footerShowsCity = true;
                                        cityAdapter.setOnFooterClickListener(this);
                                        atvYourCity.setAdapter(cityAdapter);
                                    } else {
                                        cityArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, cityNames);
                                        atvYourCity.setAdapter(cityArrayAdapter);
                                    }
                                } else {
                                    // In the cashless flow the literal "Other" is dropped from the
                                    // visible list, while cityMap keeps its entry, so the city
                                    // watcher still knows that name.
                                    cityNames.remove("Other");
                                    cityArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, cityNames);
                                    atvYourCity.setAdapter(cityArrayAdapter);
                                }
                            }
                        }
                        // A new city list always invalidates the center list below it.
                        centerNames.clear();
                        atvDoctorCenter.setAdapter(null);


                        break;
                    case CENTER:
                        FetchCentersModel fetchCentersModel = (FetchCentersModel) obj;
                        if (fetchCentersModel.getStatus().equalsIgnoreCase("200")) {
                            // Only centers flagged with OPD value 1 are offered. Adding at the
                            // running index i is the same as appending, so the reply order is kept
                            // before the reverse.
                            if (fetchCentersModel.getCenters() != null && fetchCentersModel.getCenters().size() > 0) {
                                centers.clear();
                                // centers keeps the full reply, not only the OPD-flagged subset,
                                // for the name lookup in searchBtnPressed.
                                centers = fetchCentersModel.getCenters();
                                List<Map.Entry<String, String>> sortedList = new ArrayList<>();
                                int i = 0;
                                for (int j = 0; j < fetchCentersModel.getCenters().size(); j++) {
                                    MasterCenterData temp = fetchCentersModel.getCenters().get(j);
                                    if (temp.getiSOPD() == 1) {
                                        sortedList.add(i++, new AbstractMap.SimpleEntry<>(String.valueOf(temp.getcENTERID()), temp.getcENTERNAME()));
                                    }
                                }
                                centerMap = new HashMap<>();
                                Collections.reverse(sortedList);
                                centerNames.clear();
                                populateEntries(sortedList, centerNames, centerMap);
                                String others = centerMap.get("-1");
                                if (!TextUtils.isEmpty(others)) {
                                    centerNames.remove(others);
                                    centerAdapter = new CustomAutoCompleteAdapter(requireContext(), android.R.layout.simple_list_item_1, centerNames, others);
                                    // Makes the next footer tap apply to the center field.
                                    footerShowsCity = false;
                                    centerAdapter.setOnFooterClickListener(this);
                                    atvDoctorCenter.setAdapter(centerAdapter);
                                } else {
                                    centerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, centerNames);
                                    atvDoctorCenter.setAdapter(centerArrayAdapter);
                                }
                            } else {
                                if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                                    customToast(getString(R.string.no_hospital_found), false);
                                }
                            }
                        }
                        break;
                    case STATE_INTIMATE:
                        StateIntimateModel stateIntimateModel = (StateIntimateModel) obj;
                        if (stateIntimateModel.getStatus().equalsIgnoreCase("200")) {
                            if (stateIntimateModel.getStates() != null) {
                                stateItems.clear();
                                for (StateIntimateItem state : stateIntimateModel.getStates()) {
                                    // Only states whose validity flag is the string "1" are
                                    // listed, so rvState positions match this filtered list.
                                    if ("1".equalsIgnoreCase(state.getIsValid())) {
                                        stateItems.add(state);
                                    }
                                }
                                setupStateIntimateList();
                            }
                        }
                        break;
                    case PROVIDERS:
                        FetchCityModel fetchProvidersModel = (FetchCityModel) obj;
                        if (fetchProvidersModel.getStatus().equalsIgnoreCase("200")) {
                            if (fetchProvidersModel.getProviders() != null) {
                                // The reply list is reversed in place and kept as providers, so
                                // validateSearchInput sees the same list the dropdown was built
                                // from.
                                providers = fetchProvidersModel.getProviders();
                                centerMap = new HashMap<>();
                                Collections.reverse(providers);
                                centerNames.clear();
                                populateEntries(providers, centerNames, centerMap);
                                String others = centerMap.get("-1");
                                if (!TextUtils.isEmpty(others)) {
                                    centerNames.remove(others);
                                    centerAdapter = new CustomAutoCompleteAdapter(requireContext(), android.R.layout.simple_list_item_1, centerNames, others);
                                    footerShowsCity = false;
                                    centerAdapter.setOnFooterClickListener(this);
                                    atvDoctorCenter.setAdapter(centerAdapter);
                                } else {
                                    centerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, centerNames);
                                    atvDoctorCenter.setAdapter(centerArrayAdapter);
                                }
                            } else {
                                // A reply without providers clears both references, and
                                // validateSearchInput then reports that no hospital was found.
                                providers = null;
                                centerMap = null;
                                if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                                    customToast(getString(R.string.no_hospital_found), false);
                                }
                            }
                        }
                        break;

                    case CLAIM_CATEGORY:
                        claimCategoryModel = (ClaimCategoryModel) obj;
                        if (claimCategoryModel.getStatus().equalsIgnoreCase("200")) {
                            if (claimCategoryModel.getCategories() != null) {
                                // Names are appended in the order the categories map yields them.
                                // Row positions in the claim type list index this list, and
                                // onRvItemClick maps a name back to its key.
                                for (Map.Entry<String, String> entry : claimCategoryModel.getCategories().entrySet()) {
                                    claimTypeNames.add(entry.getValue());
                                }
                                setupClaimTypeList();
                            }
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                hideLoader();
            }

        } else {
            hideLoader();
        }
    }

    @Override
    public void onRvItemClick(View v) {
        switch (v.getId()) {

            default:
                // Reached from the claim state list; the tapped row's adapter position indexes
                // stateItems, which holds the same filtered entries the adapter shows.
                int pos = rvState.getChildAdapterPosition(v);

                if (rvState.getVisibility() == View.VISIBLE) {
                    rvState.setVisibility(View.GONE);
                }
                tvSelectedState.setText(stateItems.get(pos).getStateName());
                selectedStateName = stateItems.get(pos).getStateName();
                // Choosing a state resets everything below it: city and center text, names,
                // adapters, the manual hospital fields and their panels. The city field is enabled
                // and the new state's cities are fetched.
                cityId = "";
                atvYourCity.setText("");
                atvDoctorCenter.setText("");
                cityNames.clear();
                centerNames.clear();
                clearHospitalFields();
                atvYourCity.setAdapter(null);
                atvDoctorCenter.setAdapter(null);
                llCityName.setVisibility(View.GONE);
                llHospitalName.setVisibility(View.VISIBLE);
                // The cashless flow shows the reimbursement link again after each state choice.
                if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
                    tvReimbursement.setVisibility(View.VISIBLE);
                }
                atvYourCity.setEnabled(true);
                llOtherHospitalOptionHolder.setVisibility(View.GONE);
                stateId = stateItems.get(pos).getStateID();
                fetchCities(stateId);
                break;
        }
    }


    /**
     * OPD state choice from SpinnerRecyclerviewItemAdapter, where itemId is the state id. City and
     * center are reset and the cities fetched, while the manual hospital fields are left as they
     * are.
     */
    @Override
    public void onSpinnerRvItemClick(String itemId, String itemName, String dropDownType) {

        if (rvState.getVisibility() == View.VISIBLE)
            rvState.setVisibility(View.GONE);

        tvSelectedState.setText(itemName);
        cityId = "";
        atvYourCity.setText("");
        atvDoctorCenter.setText("");
        cityNames.clear();
        centerNames.clear();
        atvYourCity.setAdapter(null);
        atvDoctorCenter.setAdapter(null);
        stateId = itemId;
        fetchCities(stateId);

    }

    /**
     * Touching either autocomplete closes the open state list. Returning false lets the touch
     * carry on to the field itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.atvDoctorCenter:
                if (rvState.getVisibility() == View.VISIBLE)
                    rvState.setVisibility(View.GONE);
                break;
            case R.id.atvYourCity:
                if (rvState.getVisibility() == View.VISIBLE)
                    rvState.setVisibility(View.GONE);
                break;
        }
        return false;

    }


    /**
     * Only NetworkError gets a message. The state and category requests open the no-connection
     * dialog, whose retry reaches retryConnection; city and center failures show a toast. Other
     * errors and request kinds only hide the loader.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NetworkError) {
            switch (requestType) {
                case STATE:
                case STATE_INTIMATE:
                case CLAIM_CATEGORY:
                    openNoConnectionDialog(this);
                    break;
                case CITY:
                case CENTER:

                    customToast(getString(R.string.no_internet_connection_available), false);
                    break;
            }
        }
    }

    @OnClick(R.id.fci_date_of_admission)
    protected void openDatePickerAdmission() {
        // Choosing a new admission date always clears the discharge date, because the discharge
        // picker uses the admission date as its minimum.
        pickingAdmission = true;
        etDateOfDischarge.setText("");
        dischargeDate = "";
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 0);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, hence the +1; day and month are not zero-padded, so single
        // digits stay one character wide.
        String currentDate = day + "/" + (month + 1) + "/" + year;
        // Only an empty admissionDate is set to today, so reopening the picker starts from the
        // date chosen before.
        if (TextUtils.isEmpty(admissionDate)) {
            admissionDate = Utils.convertDateTimeDDMMMYYYY(currentDate);
        }
        // Cashless claims cannot have an admission date before today; other flows pass an empty
        // minimum.
        if (claimType.equals(getString(R.string.cashless_letter))) {
            openDatePickerDialog(admissionDate, currentDate);
        } else {
            openDatePickerDialog(admissionDate, "");
        }
    }

    /**
     * Dismisses any open picker before creating a new one, so only one dialog is shown at a time.
     * The picked date returns through setSelectedDate.
     */
    public void openDatePickerDialog(String defaultDate, String minimumDate) {
        if (datePicker != null) {
            datePicker.dismiss();
        }
        datePicker = new CalendarPickerDialogNormal();
        datePicker.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        datePicker.setListener(this);
        datePicker.setDate(defaultDate);
        datePicker.setMinimumDate(minimumDate);
        datePicker.show(getChildFragmentManager(), "Date picker");
    }

    @OnClick(R.id.fci_date_of_discharge)
    protected void openDatePickerDischarge() {
        // The flags are set before the admission check, so setSelectedDate would route to the
        // discharge field even when this method returns early.
        pickingAdmission = false;
        pickingDischarge = true;
        if (TextUtils.isEmpty(etDateOfAdmission.getText())) {
            customToast(getString(R.string.plz_select_date_of_admission), false);
            return;
        }
        // With no discharge date yet the picker starts at the admission date, which is also the
        // earliest date it allows.
        if (TextUtils.isEmpty(dischargeDate)) {
            dischargeDate = admissionDate;
        }
        openDatePickerDialog(dischargeDate, Utils.convertDateTimeBirthDateToNormal(admissionDate));
    }

    /**
     * Repeats exactly the request kinds for which onVolleyError opens the no-connection dialog.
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
            case CLAIM_CATEGORY:
                fetchClaimCategories();
                break;
        }
    }


    @OnClick(R.id.btnSearch)
    protected void searchBtnPressed() {
        // Position 0 of the claim type list runs the location search. onRvItemClick opens that
        // flow for the key "IPD", so IPD has to be the first category row for the two to agree.
        if (claimTypeIndex == 0) {
            String addressJSON = null;
            // With the "other" city or no city chosen, the typed city name stands in for cityId
            // and centerId is forced to "-1". If nothing is chosen and nothing typed, cityId stays
            // "" and validation asks for a city.
            if (cityId.equals("-1") || cityId.equals("")) {
                cityId = edCityNameUserInput.getText().toString();
                addressJSON = edHospitalNameUserInput.getText().toString().trim();
                centerId = "-1";
            }
            // Closes the state list if it is open before the screen may be replaced.
            isDropDownRvVisible();
            if (validateSearchInput()) {
                HashMap<String, String> map = new HashMap<>();
                // OPD flow: finds the chosen center in centers by id, so the list passed on holds
                // at most one center. It sends the search analytics and opens the OPD result
                // fragment.
                if (!claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) && !claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                    ArrayList<MasterCenterData> center = new ArrayList<>();
                    String centerName = "";
                    for (MasterCenterData data : centers) {
                        if (String.valueOf(data.getcENTERID()).equals(centerId)) {
                            centerName = data.getcENTERNAME();
                            center.add(data);
                            break;
                        }
                    }
                    map = getBaseActionContextData("Search: OPD search", "rhi:OPD Service:Search");
                    map.put("center_id", centerId);
                    MobileCore.trackAction("rhi:OPD Service:Search", map);
                    addOrReplaceFragment(OpdPaymentSearchResultFragment.newInstance(center, centerId, centerName), Constants.OPD_PAYMENT_SEARCH_RESULT_FRAGMENT);
                } else {
                    // A "-1" center replaces addressJSON with the manual hospital JSON.
                    // buildHospitalJson has already shown the reason when it returns null, so the
                    // search stops here.
                    if (centerId.equals("-1")) {
                        if (TextUtils.isEmpty(addressJSON = buildHospitalJson())) {
                            return;
                        }
                    }
                    if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter))) {
                        map = getBaseActionContextData("claim details:Search", "rhi:instaclaim:cashless:claim details");
                        map.put("state", selectedStateName);
                        map.put("city", selectedCityName);
                        map.put("hospital", selectedHospitalName);

                        MobileCore.trackAction("rhi:instaclaim:cashless:claim details", map);
                    } else {
                        map = getBaseActionContextData("claim details:Search", "rhi:instaclaim:reimbursement:claim details");
                        map.put("state", selectedStateName);
                        map.put("city", selectedCityName);
                        map.put("hospital", selectedHospitalName);
                        MobileCore.trackAction("rhi:instaclaim:reimbursement:claim details", map);
                    }
                    // addressJSON is non-null exactly when centerId was "-1" here. In that case
                    // the hospital JSON is sent in the same argument slot that otherwise carries
                    // the chosen hospital name.
                    if (addressJSON != null) {
                        addOrReplaceFragment(ClaimIntimationStep4Fragment.newInstanceForCityState(memberDetail, stateId, cityId, centerId, claimType, addressJSON, selectedStateName, selectedCityName), Constants.CLAIM_INTIMATION_4_FRAGMENT);
                    } else {
                        addOrReplaceFragment(ClaimIntimationStep4Fragment.newInstanceForCityState(memberDetail, stateId, cityId, centerId, claimType, selectedHospitalName, selectedStateName, selectedCityName), Constants.CLAIM_INTIMATION_4_FRAGMENT);
                    }
                }
            }
        } else {
            // With no claim type tapped yet only an error toast is shown; any position above 0
            // must pass validateDetailsInput before step 5 opens.
            if (claimTypeIndex < 0) {
                customToast(getString(R.string.claim_type_error), 500);
                return;
            }
            if (validateDetailsInput()) {

                // The dates are converted with the same helper that gives the discharge picker its
                // minimum, so step 5 receives both dates in one format.
                addOrReplaceFragment(ClaimIntimationStep5Fragment.newInstance(memberDetail, claimTypeNames, claimType, Utils.convertDateTimeBirthDateToNormal(admissionDate), Utils.convertDateTimeBirthDateToNormal(dischargeDate), initialDiagnosis, expectedAmount), Constants.CLAIM_INTIMATION_5_FRAGMENT);
            }
        }
    }

    /**
     * Checks run in order state, city, center, and the first empty one decides the message.
     */
    private boolean validateSearchInput() {
        if (TextUtils.isEmpty(stateId)) {
            customToast(getString(R.string.plz_select_state), false);
            return false;
        }
        if (TextUtils.isEmpty(cityId)) {
            customToast(getString(R.string.plz_select_city), false);
            return false;
        }
        // In the claim flows an empty center is not only an error. If providers were loaded, the
        // full result list for the state and city opens instead, and false is still returned so
        // the caller does nothing more.
        if (TextUtils.isEmpty(centerId)) {
            if (claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {

                if (providers != null) {
                    if (providers.size() > 0) {
                        addOrReplaceFragment(ClaimIntimationSearchResultFragment.newInstance(centerMap, tvSelectedState.getText().toString(), atvYourCity.getText().toString(), memberDetail, stateId, cityId, claimType), Constants.CLAIM_INTIMATION_SEARCH_RESULT);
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
        }
        return true;
    }

    private boolean validateDetailsInput() {

        // Trimmed field text is stored first so the values passed to step 5 match what was
        // validated.
        initialDiagnosis = etInitialDiagnosis.getText().toString().trim();
        expectedAmount = etExpectedAmount.getText().toString().trim();

        if (TextUtils.isEmpty(etDateOfAdmission.getText())) {
            customToast(getString(R.string.plz_select_date_of_admission), false);
            return false;
        }
        // The category key was stored by onRvItemClick. Hospicash needs a discharge date, while
        // every other category needs a diagnosis and an amount, matching the fields that method
        // shows.
        if (LocalStorage.getInstance(getContext()).getClaimCategory().equalsIgnoreCase("Hospicash")) {
            if (TextUtils.isEmpty(etDateOfDischarge.getText())) {
                customToast(getString(R.string.plz_select_date_of_discharge), false);
                return false;
            }
        } else {
            if (TextUtils.isEmpty(initialDiagnosis)) {
                customToast(getString(R.string.plz_enter_initial_diagnosis), false);
                return false;
            }
            if (TextUtils.isEmpty(expectedAmount)) {
                customToast(getString(R.string.plz_enter_amount2), false);
                return false;
            }
        }
        return true;
    }

    /**
     * Validates the manual hospital fields in order, stops at the first failure with a toast and
     * returns null, or returns the Gson JSON of the filled model.
     */
    private String buildHospitalJson() {
        UserInputHospitalData userInputHospitalData = new UserInputHospitalData();
        if (TextUtils.isEmpty(edHospitalNameUserInput.getText().toString().trim())) {
            customToast("Hospital Name is required", false);
            return null;
        }
        userInputHospitalData.setHospitalName(edHospitalNameUserInput.getText().toString().trim());
        if (TextUtils.isEmpty(etAddressLine1.getText().toString())) {
            customToast("Address Line1 is required", false);
            return null;
        }
        userInputHospitalData.setHospitalaAddressLineOne(etAddressLine1.getText().toString().trim());
        if (TextUtils.isEmpty(etAddressLine2.getText().toString())) {
            customToast("Address Line2 is required", false);
            return null;
        }
        userInputHospitalData.setHospitalAddressLine2(etAddressLine2.getText().toString().trim());
        if (TextUtils.isEmpty(etHospitalDistrict.getText().toString().trim())) {
            customToast("District is required", false);
            return null;
        }
        userInputHospitalData.setDistrict(etHospitalDistrict.getText().toString());
        // The pincode must be exactly six characters after trimming; "41100" with five characters
        // is rejected.
        if (!TextUtils.isEmpty(etHospitalPincode.getText().toString().trim()) && etHospitalPincode.getText().toString().trim().length() == 6) {
            userInputHospitalData.setPin(etHospitalPincode.getText().toString());
            return new Gson().toJson(userInputHospitalData);
        } else {
            customToast("Invalid pincode field", false);
            return null;
        }
    }

    /**
     * Routes the date by whichever flag is set, then clears that flag. A date arriving with
     * neither flag set is ignored.
     */
    @Override
    public void setSelectedDate(String date) {
        if (pickingAdmission) {
            pickingAdmission = false;
            admissionDate = date;
            etDateOfAdmission.setText(date);
        } else if (pickingDischarge) {
            pickingDischarge = false;
            dischargeDate = date;
            etDateOfDischarge.setText(date);
        }
    }

    /**
     * Time slots are not used by this screen; only the date callback is handled.
     */
    @Override
    public void setSelectedTimeSlot(Slot slot) {
    }

    /**
     * Names the request kind kept in requestType.
     */
    private enum RequestType {
        STATE, CITY, CENTER, STATE_INTIMATE, PROVIDERS, CLAIM_CATEGORY
    }

    @OnClick(R.id.tvSelectClaimType)
    protected void showClaimTypeRv() {
        Utils.hideSoftKeyboard(getActivity());
        // The adapter is only attached once the category reply has arrived, so a tap before that
        // shows a message instead of an empty list.
        if (rvClaimType.getAdapter() == null) {
            toastMag("No Claim Type found");
            return;
        }
        // Each tap toggles the list between shown and hidden.
        if (rvClaimType.getVisibility() != View.VISIBLE)
            rvClaimType.setVisibility(View.VISIBLE);
        else
            rvClaimType.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvSelectedState)
    protected void showStatesRv() {
        Utils.hideSoftKeyboard(getActivity());
        // rvState has no adapter until a state list reply arrives, in either flow.
        if (rvState.getAdapter() == null) {
            toastMag(getString(R.string.no_states_found));
            return;
        }
        if (rvState.getVisibility() != View.VISIBLE)
            rvState.setVisibility(View.VISIBLE);
        else
            rvState.setVisibility(View.GONE);

    }

    @Override
    public void onRvItemClick(View v, String strName) {


        // Reached from the claim type list. The row position becomes claimTypeIndex, and the date,
        // diagnosis and amount fields are cleared before the new category is applied.
        int pos = rvClaimType.getChildAdapterPosition(v);
        claimTypeIndex = pos;
        if (rvClaimType.getVisibility() == View.VISIBLE)
            rvClaimType.setVisibility(View.GONE);
        clearDateFields();


        tvSelectClaimType.setText(claimTypeNames.get(pos));

        // Finds the category key whose display value matches the tapped name. Only the first match
        // is used, because each branch returns.
        for (Map.Entry<String, String> key : claimCategoryModel.getCategories().entrySet()) {
            if (key.getValue().equals(claimTypeNames.get(pos))) {
                // IPD runs the location search: it fetches the state list for the current flow and
                // shows the location panels in place of the details panel.
                if (key.getKey().equals("IPD")) {
                    tvlDateOfAdmission.setHint(getString(R.string.date_of_admission));
                    tvlDiagnosis.setHint(getString(R.string.initial_diagnosis_details));
                    tvlExpectedAmount.setHint(getString(R.string.claimed_amount_hint));
                    btnSearch.setText("SEARCH");
                    if(claimType.equalsIgnoreCase(getString(R.string.cashless_letter)) || claimType.equalsIgnoreCase(getString(R.string.reimbursement_letter))) {
                        fetchStateIntimate();
                    } else {
                        fetchStates();
                    }
                    if (linearDetails != null && relativeTop != null && linearStateSection != null) {
                        linearDetails.setVisibility(View.GONE);
                        relativeTop.setVisibility(View.VISIBLE);
                        linearStateSection.setVisibility(View.VISIBLE);
                    }
                    LocalStorage.getInstance(getContext()).setClaimCategory(key.getKey().toString());
                    return;
                } else if (key.getKey().equals("OPD") || key.getKey().equals("Hospicash") || key.getKey().equals("CI") || key.getKey().equals("PA")) {
                    btnSearch.setText("NEXT");
                    if (linearDetails != null && relativeTop != null && linearStateSection != null) {
                        linearDetails.setVisibility(View.VISIBLE);
                        relativeTop.setVisibility(View.GONE);
                        linearStateSection.setVisibility(View.GONE);
                    }
                    if (key.getKey().equals("OPD")) {
                        tvlDateOfAdmission.setHint(getString(R.string.date_of_investigation));
                        tvlDiagnosis.setHint(getString(R.string.initial_diagnosis_details));
                        tvlExpectedAmount.setHint(getString(R.string.claimed_amount_hint));
                    }
                    if (key.getKey().equals("CI")) {
                        tvlDateOfAdmission.setHint(getString(R.string.date_of_admission));
                        tvlDiagnosis.setHint(getString(R.string.initial_diagnosis_details));
                        tvlExpectedAmount.setHint(getString(R.string.claimed_amount_sum_insured));
                    }
                    if (key.getKey().equals("PA")) {
                        tvlDateOfAdmission.setHint(getString(R.string.date_of_death));
                        tvlDiagnosis.setHint(getString(R.string.diagnosis));
                        tvlExpectedAmount.setHint(getString(R.string.claimed_amount_sum_insured));
                    }
                    // Hospicash shows admission and discharge dates and hides diagnosis and
                    // amount. The others hide discharge and show diagnosis and amount, the same
                    // split validateDetailsInput checks.
                    if (key.getKey().equals("Hospicash")) {
                        tvlDateOfAdmission.setHint(getString(R.string.date_of_admission));
                        if (tvlDiagnosis != null && tvlExpectedAmount != null && tvlDateOfAdmission != null && tvlDateOfDischarge != null) {
                            tvlDateOfAdmission.setVisibility(View.VISIBLE);
                            tvlDateOfDischarge.setVisibility(View.VISIBLE);
                            tvlDiagnosis.setVisibility(View.GONE);
                            tvlExpectedAmount.setVisibility(View.GONE);
                        }
                    } else {
                        if (tvlDiagnosis != null && tvlExpectedAmount != null && tvlDateOfAdmission != null && tvlDateOfDischarge != null) {
                            tvlDateOfAdmission.setVisibility(View.VISIBLE);
                            tvlDateOfDischarge.setVisibility(View.GONE);
                            tvlDiagnosis.setVisibility(View.VISIBLE);
                            tvlExpectedAmount.setVisibility(View.VISIBLE);
                        }

                    }
                    // Stores the category key so validateDetailsInput can read it. A key outside
                    // the listed five only gets the cleared fields and changes nothing else.
                    LocalStorage.getInstance(getContext()).setClaimCategory(key.getKey().toString());
                    return;
                }
            }
        }
    }
}
