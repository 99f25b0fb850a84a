/*
 * Collects the address for a health-checkup package booking, plus a mobile number and consent
 * checkbox for policies of type GP or CORPORATE. init reads the stored policy to choose which
 * fields show, takes the pin code from the activity-scoped AmexViewModel, prefills the address
 * line and sends a request whose reply, code 212, fills in the state and city suggestions. The
 * next button checks the fields in a fixed order, writes address, state and city into the shared
 * view model, and opens the appointment screen, passing the mobile number only for those policy
 * types.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode.CityStateByPincodeModel;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HckPackageAddressFragment extends BaseFragment {

    public static final String TAG = "HcKPackageAddressFragment";

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.et_address_line_1)
    AppCompatEditText etAddressLine1;
    @BindView(R.id.et_thyro_state)
    AppCompatEditText etThyroState;
    @BindView(R.id.et_thyro_city)
    AppCompatAutoCompleteTextView etThyroCity;
    @BindView(R.id.et_thyro_pincode)
    AppCompatEditText etThyroPincode;
    @BindView(R.id.et_mobile_no)
    AppCompatEditText etMobileNo;
    @BindView(R.id.cb_disclaimer)
    AppCompatCheckBox cb_disclaimer;
    @BindView(R.id.tilMobileNumber)
    TextInputLayout tilMobileNumber;
    @BindView(R.id.tvMobileNum)
    TextView tvMobileNum;

    /**
     * state and city hold the values accepted for submission, kept apart from the text boxes:
     * state comes only from the pin-code reply, city only from a dropdown pick or a single-city
     * reply.
     */
    private String state, city, pinCode;
    private AmexViewModel amexViewModel;

    public HckPackageAddressFragment() {
    }

    /**
     * navBackBtn is also listed in onViewClicked, but that switch has no case for it, so this
     * method is the one that acts on it.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick({R.id.navBackBtn, R.id.btn_address_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address_next:
                Utils.hideSoftKeyboard(getActivity());
                // The mobile checks apply only while the field is visible, that is for GP or
                // CORPORATE policies; otherwise its text is ignored.
                if (TextUtils.isEmpty(etMobileNo.getText().toString()) && etMobileNo.getVisibility() == View.VISIBLE) {
                    customToast(getString(R.string.enter_your_mobile_nmber), true);
                    etMobileNo.requestFocus();
                } else if (etMobileNo.getText().toString().length() < 10 && etMobileNo.getVisibility() == View.VISIBLE) {
                    customToast("Please enter valid mobile number.", true);
                    etMobileNo.requestFocus();
                } else {
                    String address1 = etAddressLine1.getText().toString();
                    // Errors show one at a time in this order: address, state, city, consent; the
                    // first failure shows its toast and stops the rest.
                    if (TextUtils.isEmpty(address1)) {
                        customToast(getString(R.string.error_invalid_address), true);
                        etAddressLine1.requestFocus();
                    } else if (TextUtils.isEmpty(state)) {
                        customToast(getString(R.string.plz_enter_state_hint), true);
                        etThyroState.requestFocus();
                    } else if (TextUtils.isEmpty(city)) {
                        customToast(getString(R.string.plz_select_city), true);
                        etThyroCity.requestFocus();
                    } else if (!cb_disclaimer.isChecked() && cb_disclaimer.getVisibility() == View.VISIBLE) {
                        customToast(getString(R.string.agree_terms_con), true);
                    } else {
                        // The view model is scoped to the activity, so later screens in the same
                        // activity can read these values.
                        amexViewModel.setAddressFieldOne(address1);
                        amexViewModel.setState(state);
                        amexViewModel.setCity(city);
                        // Same policy-type test as in init, so the number is passed exactly when
                        // the mobile field was shown.
                        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP") ||
                                LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("CORPORATE")) {
                            addOrReplaceFragment(BookAppointmentForHealthPackageFragment.newInstance(etMobileNo.getText().toString()), "BookAppointmentForHckPackage");
                        } else {
                            addOrReplaceFragment(BookAppointmentForHealthPackageFragment.newInstance(), "BookAppointmentForHckPackage");
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_hck_address;
    }

    public static HckPackageAddressFragment newInstance() {
        return new HckPackageAddressFragment();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View fragmentRootView) {
        // GP or CORPORATE, compared ignoring case, turns on the mobile-number block and the
        // consent checkbox; any other type hides them and uses the plain address title.
        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP") ||
                LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("CORPORATE")) {
            etMobileNo.setVisibility(View.VISIBLE);
            tvMobileNum.setVisibility(View.VISIBLE);
            tilMobileNumber.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText("Mobile Number & Address");
            cb_disclaimer.setVisibility(View.VISIBLE);
            // Html.fromHtml lets the leading asterisk carry its own colour within the checkbox
            // label.
            cb_disclaimer.setText(Html.fromHtml("<font color='#231F20'>*</font> I, hereby, authorize Acme Assurance to share my contact number with its Diagnostic service partners for the purpose of blood sample collection."));
        } else {
            etMobileNo.setVisibility(View.GONE);
            tvMobileNum.setVisibility(View.GONE);
            tilMobileNumber.setVisibility(View.GONE);
            tvToolbarTitle.setText(getString(R.string.address));
            cb_disclaimer.setVisibility(View.GONE);
        }
        // At activity scope this is the same view model instance that earlier screens of the
        // activity used, which is where the pin code is read from.
        amexViewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);
        pinCode = amexViewModel.getPinCode();
        etThyroPincode.setText(pinCode);
        // Pin code and state cannot be edited here; state is filled in only from the reply.
        etThyroPincode.setEnabled(false);
        etThyroState.setEnabled(false);
        etThyroCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.hideSoftKeyboard(getActivity());
                // The box's text is replaced before this listener runs, so the watcher's clearing
                // happens first and this assignment is what remains.
                city = parent.getAdapter().getItem(position) + "";
            }
        });
        etThyroCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Opens the suggestions on focus, so the list appears without typing.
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
                // Any change, even typing a full city name by hand, resets the accepted city.
                city = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        PolicyNumber data = LocalStorage.getInstance(getContext()).getPolicyNumberData();
        etAddressLine1.setText(data.getAddress());
        fetchCityStateByPincode();
    }


    @Override
    public void onResponse(Response response, int requestCode) {

        switch (requestCode) {
            // 212 is the request code passed with the pin-code request in fetchCityStateByPincode.
            case 212:
                try {
                    CityStateByPincodeModel model = (CityStateByPincodeModel) response;
                    if (model.getCities() != null && model.getCities().size() > 0) {
                        List<String> cityList = new ArrayList<>();
                        for (int i = 0; i < model.getCities().size(); i++) {
                            cityList.add(model.getCities().get(i).getCity());
                        }
                        // State comes from the first entry alone; with entries (Pune, MH) and
                        // (Khadki, MH) it is MH.
                        state = model.getCities().get(0).getState();
                        if (!TextUtils.isEmpty(state)) {
                            etThyroState.setText(state);
                            if (cityList.size() == 1) {
                                // setText runs the text watcher, which clears city, so city has to
                                // be assigned after this line.
                                etThyroCity.setText(cityList.get(0));
                                city = cityList.get(0);
                            }
                            showCities(cityList);
                        } else {
                            // A reply with cities but no state is treated as a failure and leaves
                            // the screen.
                            somethingWentWrongAndBackPress();
                        }
                    } else {
                        // No cities means the pin code was not recognised; state stays unset, so
                        // the next button stops at the state check.
                        customToast(getString(R.string.invalid_pincode), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally hides the loader whether parsing succeeded or threw.
                    hideLoader();
                }
                break;
            default:
                // Replies with any other code only hide the loader.
                hideLoader();
                break;
        }
    }

    private void fetchCityStateByPincode() {
        // The loader is hidden later in onResponse or onVolleyError, or in the catch below if the
        // request body cannot be built.
        showLoader();
        try {
            // Sends the request with code 212 and this fragment as the callback, so the reply
            // reaches onResponse.
            NetworkUtils.getData(requireActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCityStateRequest(),
                    CityStateByPincodeModel.class, this, 212);
        } catch (JSONException e) {
            hideLoader();
            e.printStackTrace();
            somethingWentWrongAndBackPress();
        }
    }

    private JSONObject buildCityStateRequest() throws JSONException {
        JSONObject request = new JSONObject();
        // The body carries the action name, the fetch-cities action and an input object holding
        // only the pin code.
        request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        request.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES_BY_PINCODE);
        JSONObject input = new JSONObject();
        input.put(Constants.PINCODE, pinCode);
        request.put(Constants.INPUT, input);
        return request;
    }

    private void showCities(List<String> cities) {
        Context mContext = getContext();
        if (mContext != null) {
            etThyroCity.setVisibility(View.VISIBLE);
            etThyroState.setVisibility(View.VISIBLE);
            // The cities become the suggestions of the auto-complete box, one simple row each.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, cities);
            etThyroCity.setAdapter(adapter);
            // The keypad is raised so the user can start typing or picking a city straight away.
            Utils.showKeypad(mContext);
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // Only a connection error offers a retry, which re-sends the same pin-code request; any
        // other error hides the loader and shows a generic toast.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    fetchCityStateByPincode();
                }
            });
        } else {
            hideLoader();
            customToast(getString(R.string.something_went_wrong), true);
        }
    }
}
