/*
 * Collects the street address, state and city for the booking flow, once the pin code and member
 * plans are already known. init reads the pin code and the member-to-plan map from the arguments,
 * locks the pin code field and asks the server for the cities of that pin code. onResponse fills
 * the state and the city dropdown, while onVolleyError offers a retry or leaves the screen.
 * selectedState comes only from the server reply and selectedCity only from a dropdown pick, and
 * the Next button checks both before passing everything to the appointment-date screen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode.CityStateByPincodeModel;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.uimodel.MemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ThyrocareAddressFragment extends BaseFragment {

    /**
     * Passed as the tag to addOrReplaceFragment when the member-and-plan screen opens this
     * fragment.
     */
    public static final String TAG = "ThyrocareAddressFragmen";
    public final static String DATA_PLAN_ITEM_MAP = "plan_item_data";
    public final static String DATA_PINCODE = "pin_code";
    private String pinCode;
    /**
     * Carried unchanged from the arguments to the appointment-date screen; this fragment never
     * reads its entries.
     */
    private HashMap<MemberListModel.Member, MemberListModel.PlanItem> planItemMap;
    @BindView(R.id.et_address_line_1)
    AppCompatEditText etAddressLine1;
    @BindView(R.id.et_thyro_city)
    AppCompatAutoCompleteTextView etThyroCity;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.et_thyro_state)
    AppCompatEditText etThyroState;
    @BindView(R.id.et_thyro_pincode)
    AppCompatEditText etThyroPincode;
    /**
     * selectedState is set only from the first city record of the server reply. selectedCity is
     * set only by picking a dropdown entry and is cleared by any edit to the city text, so an
     * empty value in either blocks the Next button.
     */
    private String selectedState, selectedCity;

    /**
     * Shows the loader and sends the city lookup. The loader is hidden again in onResponse or
     * onVolleyError, or in the catch below if the request body cannot be built.
     */
    private void fetchCities() {
        showLoader();
        try {
            // 212 is the request id checked again in onResponse
            NetworkUtils.getData(requireActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildCityRequest(),
                    CityStateByPincodeModel.class,
                    this, 212
            );
        } catch (JSONException e) {
            // A JSON build failure means no request was sent, so no reply will hide the loader;
            // the screen is closed instead of waiting.
            hideLoader();
            e.printStackTrace();
            somethingWentWrongAndBackPress();
        }
    }

    /**
     * Builds an object with the ACTION_NAME and ACTION keys, where ACTION is the
     * fetch-cities-by-pincode action, and an INPUT object holding PINCODE. With a null pinCode the
     * PINCODE key is left out, since JSONObject.put removes a key given a null value.
     */
    private JSONObject buildCityRequest() throws JSONException {
        JSONObject jObj = new JSONObject();
        jObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jObj.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES_BY_PINCODE);

        JSONObject jInObj = new JSONObject();
        jInObj.put(Constants.PINCODE, pinCode);
        jObj.put(Constants.INPUT, jInObj);
        return jObj;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_thyrocare_address;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        // Without arguments there is no pin code, so the screen only shows an error toast and
        // sends no request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pinCode = bundle.getString(DATA_PINCODE);
            // The map must have been stored by newInstance under DATA_PLAN_ITEM_MAP.
            planItemMap = (HashMap<MemberListModel.Member, MemberListModel.PlanItem>) bundle.getSerializable(DATA_PLAN_ITEM_MAP);
            etThyroPincode.setText(pinCode);
            // Pin code and state are fixed by the lookup, so only the address line and the city
            // stay editable.
            etThyroPincode.setEnabled(false);
            etThyroState.setEnabled(false);
            tvToolbarTitle.setText(getString(R.string.address));
            etThyroCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Utils.hideSoftKeyboard(getActivity());
                    // Stores the picked entry as text; appending an empty string turns the adapter
                    // item into its string form.
                    selectedCity = adapterView.getAdapter().getItem(i) + "";
                }
            });
            etThyroCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Opens the full suggestion list as soon as the field gains focus, without
                        // waiting for the user to type enough characters to start filtering.
                        etThyroCity.showDropDown();
                    }
                }
            });
            etThyroCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit, typed or deleted, voids an earlier pick, so text that was not
                    // chosen from the list never passes the city check in onViewClicked.
                    selectedCity = "";
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            fetchCities();
        } else
            customToast(getString(R.string.something_went_wrong), false);
    }

    /**
     * Called only after a reply with a non-empty state. It is skipped when the fragment has no
     * context, because the adapter needs one.
     */
    private void showCities(List<String> cities) {
        if (getContext() != null) {
            etThyroCity.setVisibility(View.VISIBLE);
            etThyroState.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cities);
            etThyroCity.setAdapter(adapter);
            // Moves focus to the address line and raises the keypad, so the user starts on the
            // first field to fill in.
            etAddressLine1.requestFocus();
            Utils.showKeypad(getContext());
        }
    }

    @Override
    public void onResponse(Response response, int requestId) {
        try {
            // 212 matches the id given to NetworkUtils.getData in fetchCities. For replies with
            // any other id, only the finally block runs.
            if (requestId == 212) {
                CityStateByPincodeModel model = (CityStateByPincodeModel) response;
                // A null or empty city list keeps the user here with an invalid-pin-code toast. A
                // list whose first record has no state closes the screen instead.
                if (model.getCities() != null && model.getCities().size() > 0) {
                    List<String> cities = new ArrayList<>();
                    for (int i = 0; i < model.getCities().size(); i++) {
                        cities.add(model.getCities().get(i).getCity());
                    }
                    // The state is taken from the first record only. For a reply with cities A and
                    // B both in state S, the state field shows S and the dropdown lists A then B
                    // in reply order.
                    selectedState = model.getCities().get(0).getState();
                    if (!TextUtils.isEmpty(selectedState)) {
                        etThyroState.setText(selectedState);
                        showCities(cities);
                    } else
                        somethingWentWrongAndBackPress();
                } else
                    customToast(getString(R.string.invalid_pincode), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including a failed cast or parse caught above, so the loader
            // started in fetchCities is always dismissed.
            hideLoader();
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestId) {
        hideLoader();
        // A missing connection opens a dialog whose retry reruns fetchCities with a fresh loader;
        // any other network error closes the screen.
        if (error instanceof NoConnectionError)
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    fetchCities();
                }
            });
        else
            somethingWentWrongAndBackPress();
    }

    @OnClick({R.id.navBackBtn, R.id.btn_thyro_address_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_thyro_address_next:
                // Fields are checked in screen order (address, state, city), and only the first
                // failure is reported and focused.
                String address1 = etAddressLine1.getText().toString();
                if (TextUtils.isEmpty(address1)) {
                    customToast(getString(R.string.error_invalid_address), true);
                    etAddressLine1.requestFocus();
                } else if (TextUtils.isEmpty(selectedState)) {
                    customToast(getString(R.string.plz_enter_state_hint), true);
                    etThyroState.requestFocus();
                } else if (TextUtils.isEmpty(selectedCity)) {
                    customToast(getString(R.string.plz_select_city), true);
                    etThyroCity.requestFocus();
                } else {
                    // Passes the address line, state, city, pin code and the unchanged plan map to
                    // the appointment-date screen.
                    addOrReplaceFragment(ThyrocareBookAppointmentDateFragment.newInstance(address1, selectedState, selectedCity, pinCode, planItemMap),
                            "ThyrocareBookAppointmen");
                }
                break;
        }
    }

    /**
     * Stores the pin code and plan map in the arguments bundle under DATA_PINCODE and
     * DATA_PLAN_ITEM_MAP, which init reads back; the map goes in as a Serializable.
     */
    public static ThyrocareAddressFragment newInstance(String pinCode,
                                                       HashMap<MemberListModel.Member, MemberListModel.PlanItem> planItemMap) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA_PINCODE, pinCode);
        bundle.putSerializable(DATA_PLAN_ITEM_MAP, planItemMap);
        ThyrocareAddressFragment fragment = new ThyrocareAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
