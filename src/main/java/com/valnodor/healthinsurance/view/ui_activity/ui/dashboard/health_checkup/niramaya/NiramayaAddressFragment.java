/*
 * Collects the street address for a checkup booking whose pin code is already known. init reads
 * the pin code and the member-to-plan map from the arguments, locks the pin code and state fields,
 * wires the city dropdown and starts a city lookup for that pin code. onResponse fills the state
 * from the first returned city and offers every returned city in the dropdown. The Next button
 * checks address, state and city in that order. When all are set, it opens the appointment date
 * screen with everything collected, plus the map unchanged.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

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
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.uimodel.MemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NiramayaAddressFragment extends BaseFragment {
    public final static String TAG = "NiramayaAddressFragmen";
    public final static String DATA_PINCODE = "pin_code";
    public final static String DATA_PLAN_ITEM_MAP = "plan_item_data";

    @BindView(R.id.et_address_line_1)
    AppCompatEditText etAddressLine1;
    @BindView(R.id.et_thyro_city)
    AppCompatAutoCompleteTextView etThyroCity;
    @BindView(R.id.et_thyro_state)
    AppCompatEditText etThyroState;
    @BindView(R.id.et_thyro_pincode)
    AppCompatEditText etThyroPincode;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Set only from the arguments in init; used in the lookup request and passed on by Next.
     */
    private String pinCode;
    /**
     * Filled from the lookup response and never from typing, because the state field is disabled.
     */
    private String selectedState;
    /**
     * Empty unless the user picked an item from the city dropdown; any later edit of the city text
     * clears it again.
     */
    private String selectedCity;
    private HashMap<MemberListModel.Member, MemberListModel.PlanItem> planItemMap;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_niramaya_address;
    }

    private void fetchCityState() {
        showLoader();
        try {
            // onResponse matches request code 212 to recognise this lookup's reply, and this
            // fragment is passed as the callback.
            NetworkUtils.getData(requireActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildCityStateRequest(), CityStateByPincodeModel.class, this, 212);

        } catch (JSONException e) {
            // If the request body cannot be built, the loader is hidden and the screen backs out
            // through somethingWentWrongAndBackPress.
            hideLoader();
            e.printStackTrace();
            somethingWentWrongAndBackPress();
        }

    }

    /**
     * Builds {ACTION_NAME: ACTION_NAME_VALUE, ACTION: ACTION_FETCH_CITIES_BY_PINCODE, INPUT:
     * {PINCODE: pinCode}}, with keys and values taken from Constants and the stored pin code.
     */
    private JSONObject buildCityStateRequest() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        jsonObject.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES_BY_PINCODE);
        JSONObject inputObject = new JSONObject();
        inputObject.put(Constants.PINCODE, pinCode);
        jsonObject.put(Constants.INPUT, inputObject);
        return jsonObject;
    }

    private void showCityOptions(List<String> cityList) {
        // The lookup reply can arrive after the fragment is detached; without a context nothing is
        // shown.
        if (getContext() != null) {
            etThyroCity.setVisibility(View.VISIBLE);
            etThyroState.setVisibility(View.VISIBLE);
            final ArrayAdapter adapter = new ArrayAdapter<>(
                    getContext(),
                    android.R.layout.simple_list_item_1,
                    cityList);
            etThyroCity.setAdapter(adapter);
            // Focus goes to the address line rather than the city field, so the dropdown opens
            // only when the user moves to the city field, through the focus listener set in init.
            etAddressLine1.requestFocus();
            Utils.showKeypad(getContext());
        }
    }

    public static NiramayaAddressFragment newInstance(String pinCode, HashMap<MemberListModel.Member, MemberListModel.PlanItem> planItemMap) {
        Bundle args = new Bundle();
        args.putString(DATA_PINCODE, pinCode);
        args.putSerializable(DATA_PLAN_ITEM_MAP, planItemMap);
        NiramayaAddressFragment fragment = new NiramayaAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {
        Bundle bundle = getArguments();
        // Without arguments the screen shows a toast and stops: no listeners are set and no lookup
        // runs, so Next can never pass the state check.
        if (bundle != null) {
            pinCode = bundle.getString(DATA_PINCODE);
            planItemMap = (HashMap<MemberListModel.Member, MemberListModel.PlanItem>) bundle.getSerializable(DATA_PLAN_ITEM_MAP);
            etThyroPincode.setText(pinCode);
            etThyroPincode.setEnabled(false);
            etThyroState.setEnabled(false);
            tvToolbarTitle.setText(getString(R.string.address));
            etThyroCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Utils.hideSoftKeyboard(getActivity());
                    // Picking an item first replaces the text, which fires the watcher below and
                    // clears selectedCity. This listener then sets it, so the chosen city sticks.
                    selectedCity = parent.getAdapter().getItem(position) + "";
                }
            });

            etThyroCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        etThyroCity.showDropDown();
                    }
                }
            });

            etThyroCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing a city by hand leaves selectedCity empty, so Next accepts only a city
                    // picked from the list.
                    selectedCity = "";
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            fetchCityState();

        } else {
            customToast(getString(R.string.something_went_wrong), false);
        }

    }

    @Override
    public void onResponse(Response response, int responseCode) {
        if (responseCode == 212) {
            try {
                CityStateByPincodeModel cityStateByPinCode = (CityStateByPincodeModel) response;
                // A null or empty city list is reported with the invalid_pincode toast, and the
                // user stays on this screen.
                if (cityStateByPinCode.getCities() != null && cityStateByPinCode.getCities().size() > 0) {
                    List<String> cityList = new ArrayList<>();
                    for (int i = 0; i < cityStateByPinCode.getCities().size(); i++) {
                        cityList.add(cityStateByPinCode.getCities().get(i).getCity());
                    }
                    // The state is taken from the first city only; an empty state there backs out
                    // of the screen even if other cities exist.
                    selectedState = cityStateByPinCode.getCities().get(0).getState();
                    if (!TextUtils.isEmpty(selectedState)) {
                        etThyroState.setText(selectedState);
                        showCityOptions(cityList);
                    } else {
                        somethingWentWrongAndBackPress();
                    }
                } else {
                    customToast(getString(R.string.invalid_pincode), false);
                }
            } catch (Exception e) {
                // Any failure while reading the reply, such as a reply of another type, is only
                // logged; the finally block still hides the loader on every path.
                e.printStackTrace();
            } finally {
                hideLoader();
            }

        } else {
            hideLoader();
        }
    }


    @OnClick({R.id.navBackBtn, R.id.btn_thyro_address_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_thyro_address_next:
                // Checks run in order and stop at the first failure, showing its toast and
                // focusing its field. For example, an address with no city picked yields
                // plz_select_city and focuses the city field.
                String address = etAddressLine1.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    customToast(getString(R.string.error_invalid_address), true);
                    etAddressLine1.requestFocus();
                } else if (TextUtils.isEmpty(selectedState)) {
                    customToast(getString(R.string.plz_enter_state_hint), true);
                    etThyroState.requestFocus();
                } else if (TextUtils.isEmpty(selectedCity)) {
                    customToast(getString(R.string.plz_select_city), true);
                    etThyroCity.requestFocus();
                } else {
                    // The member-to-plan map from the arguments is forwarded as received.
                    addOrReplaceFragment(NiramayaBookAppointmentDateFragment.newInstance(address, selectedState, selectedCity, pinCode, planItemMap), "NiramayaBookAppointmen");
                }

                break;
        }
    }

    /**
     * NoConnectionError opens a dialog whose retry repeats the whole lookup. Other errors hide the
     * loader and show a toast.
     */
    @Override
    public void onVolleyError(VolleyError error, int errorCode) {
        // In this branch the loader stays up behind the dialog; a retry calls fetchCityState,
        // which shows it again before the new request.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    fetchCityState();
                }
            });
        } else {
            hideLoader();
            customToast(getString(R.string.something_went_wrong), false);
        }
    }
}
