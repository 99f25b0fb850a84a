/*
 * Collects the visit address for a health checkup once the pin code has been accepted. On init it
 * reads the pin code from the activity-scoped AmexViewModel, pre-fills the address line from the
 * stored policy data and asks the server for the cities of that pin code. The reply comes back to
 * onResponse under request type 212 and fills the state and the city dropdown. The fields state
 * and selectedCity are shared by that handler, the city listeners and the Next click, which will
 * not move on until address, state and a picked city are all set; it then stores them in the view
 * model and adds the appointment date screen with the same fromScreen value.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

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
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode.CityStateByPincodeModel;
import com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode.CityStateData;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AmexAddressFragment extends BaseFragment {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.et_address_line_1)
    AppCompatEditText etAddressLine1;
    @BindView(R.id.et_thyro_city)
    AppCompatAutoCompleteTextView etThyroCity;
    @BindView(R.id.et_thyro_state)
    AppCompatEditText etThyroState;
    @BindView(R.id.et_thyro_pincode)
    AppCompatEditText etThyroPincode;

    /**
     * Shared with the pin code and appointment screens because it is taken from the activity, not
     * from this fragment.
     */
    private AmexViewModel viewModel;
    private String fromScreen, pinCode;
    /**
     * Set only from the first city entry of the server reply; the state field is disabled, so the
     * user can never type it.
     */
    private String state;
    /**
     * Holds a city only when it came from the dropdown or was the single returned city; any edit
     * of the city text resets it to empty, which the Next check rejects.
     */
    private String selectedCity;

    public static final String TAG = "AmexAddressFragmen";

    /**
     * Shows the loader and sends the city lookup; the loader is hidden by onResponse's finally
     * block, by onVolleyError, or in the catch here when the request body cannot be built, because
     * then no reply will ever arrive.
     */
    private void fetchCitiesByPincode() {
        showLoader();
        try {
            NetworkUtils.getData(
                    requireActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76"
                    , buildCitiesRequest(),
                    CityStateByPincodeModel.class, this, 212
            );
        } catch (JSONException e) {
            hideLoader();
            e.printStackTrace();
            // Without a city list this screen has nothing to offer, so it leaves.
            somethingWentWrongAndBackPress();
        }
    }

    /**
     * Builds the envelope from the fixed action name, the fetch-by-pincode action and an input
     * object holding only pinCode, so init must set pinCode before this runs.
     */
    private JSONObject buildCitiesRequest() throws JSONException {
        JSONObject mainRequest = new JSONObject();
        JSONObject input = new JSONObject();
        mainRequest.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        mainRequest.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES_BY_PINCODE);
        input.put(Constants.PINCODE, pinCode);
        mainRequest.put(Constants.INPUT, input);
        return mainRequest;
    }

    /**
     * Skipped when the fragment has no context, for example after it was detached while the
     * request was in flight. Otherwise it reveals the city and state fields, feeds the names to
     * the dropdown and moves focus to the address line with the keypad open.
     */
    private void showCityList(List<String> cityList) {
        if(getContext()!=null){
            etThyroCity.setVisibility(View.VISIBLE);
            etThyroState.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>
                    (getContext(),
                            android.R.layout.simple_list_item_1, cityList);
            etThyroCity.setAdapter(adapter);
            etAddressLine1.requestFocus();
            Utils.showKeypad(getContext());
        }
    }

    /**
     * Passes the caller's "from" value through the arguments so it survives fragment re-creation
     * and can be handed on to the date screen.
     */
    public static AmexAddressFragment newInstance(String from) {
        Bundle bundle = new Bundle();
        AmexAddressFragment fragment = new AmexAddressFragment();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_niramaya_address;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            fromScreen = getArguments().getString("from");
        }
        viewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);
        // Relies on AmexPinCodeFragment storing the verified pin before adding this screen; the
        // pin field is then locked so the city list always matches it.
        pinCode = viewModel.getPinCode();
        etThyroPincode.setText(pinCode);
        etThyroPincode.setEnabled(false);
        etThyroState.setEnabled(false);
        tvToolbarTitle.setText(getString(R.string.address));
        // The dropdown writes its text before calling this listener, so the text watcher has
        // already cleared selectedCity and this assignment is the one that stands. Example:
        // picking "Pune" first fires onTextChanged (selectedCity = "") and then this (selectedCity
        // = "Pune").
        etThyroCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideSoftKeyboard(getActivity());
                selectedCity = parent.getAdapter().getItem(position) + "";
            }
        });
        // Opens the list as soon as the field gains focus, without waiting for typed characters.
        etThyroCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etThyroCity.showDropDown();
                }
            }
        });
        // Clearing on every change means free-typed text, even text that matches a listed city,
        // never counts as a selection.
        etThyroCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectedCity = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The address is only a pre-fill; the Next check reads whatever the field holds at click
        // time.
        PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
        String address = policyNumber.getAddress();
        etAddressLine1.setText(address);
        fetchCitiesByPincode();
    }

    /**
     * Routes by the request type given to getData; only 212 is handled, and any other type just
     * hides the loader.
     */
    @Override
    public void onResponse(Response response, int requestType) {
        try {
            if (requestType == 212) {
                CityStateByPincodeModel cityStateByPincodeModel = (CityStateByPincodeModel) response;
                if (cityStateByPincodeModel.getCities() != null && cityStateByPincodeModel.getCities().size() > 0) {
                    List<String> cityList = new ArrayList<>();
                    // Keeps every returned city, in server order.
                    for (int i = 0; i < cityStateByPincodeModel.getCities().size(); i++) {
                        String city = cityStateByPincodeModel.getCities().get(i).getCity();
                        cityList.add(city);
                    }
                    // The state comes from the first entry alone; the states of later entries are
                    // ignored. An empty state makes the reply unusable, so the screen backs out.
                    state = cityStateByPincodeModel.getCities().get(0).getState();
                    if (!TextUtils.isEmpty(state)) {
                        etThyroState.setText(state);
                        // Order matters: setText fires the text watcher, which clears
                        // selectedCity, so it is set again right after. With one city the field is
                        // filled and selected; with two or more it stays empty until the user
                        // picks one.
                        if (cityList.size() == 1) {
                            etThyroCity.setText(cityList.get(0));
                            selectedCity = cityList.get(0);
                        }
                        showCityList(cityList);
                        // The finally block still runs on this return, so the loader is hidden on
                        // every path.
                        return;
                    }else{
                        somethingWentWrongAndBackPress();
                    }

                } else {
                    // A null or empty city list keeps the user on this screen with a toast instead
                    // of backing out, and state stays unset.
                    customToast(getString(R.string.invalid_pincode), false);

                }
            }


        } catch (Exception e) {
            // Any failure, including a failed cast of the response, is only printed; the screen
            // keeps whatever it already shows.
            e.printStackTrace();
        } finally {
            hideLoader();
        }
    }

    @OnClick({R.id.navBackBtn, R.id.btn_address_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_address_next:
                String addressLine1 = etAddressLine1.getText().toString();

                // Checks run in the order address, state, city; the first failure toasts, focuses
                // that field and stops, so nothing reaches the view model unless all three pass.
                if (TextUtils.isEmpty(addressLine1)) {
                    customToast(getString(R.string.error_invalid_address), true);
                    etAddressLine1.requestFocus();
                    return;
                }
                // State is still unset here when the lookup returned no cities, because it is only
                // assigned from a non-empty reply.
                if (TextUtils.isEmpty(state)) {
                    customToast(getString(R.string.plz_enter_state_hint), true);
                    etThyroState.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(selectedCity)) {
                    customToast(getString(R.string.plz_select_city), true);
                    etThyroCity.requestFocus();
                    return;
                }
                // Written only after every check passed, and before the date screen is added.
                viewModel.setAddressFieldOne(addressLine1);
                viewModel.setState(state);
                viewModel.setCity(selectedCity);
                addOrReplaceFragment(AmexBookAppointmentDateFragment.newInstance(fromScreen), "AmexBookAppoDateFra");
                break;
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError, int requestType) {
        hideLoader();
        // Only a lost connection offers a retry, which repeats the whole city lookup with its own
        // loader; any other error leaves the screen.
        if (volleyError instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    fetchCitiesByPincode();
                }
            });
        } else {
            somethingWentWrongAndBackPress();
        }
    }
}
