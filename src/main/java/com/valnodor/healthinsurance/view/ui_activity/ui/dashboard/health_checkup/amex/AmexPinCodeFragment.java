/*
 * Asks for a pin code and checks it with the server before the address screen opens. A click on
 * the validate button runs verifyPinCode, which checks the format locally, sends the request and
 * gets its answer through onResponse or onVolleyError, since this fragment passes itself as the
 * ResponseListener. Only when both the outer status and the item status report success is the pin
 * code stored in the activity-scoped AmexViewModel and AmexAddressFragment added, carrying the
 * same fromScreen value.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.amex.pinverification.AmexPinCodeVerificationResponseModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class AmexPinCodeFragment extends BaseFragment implements ResponseListener {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.et_pincode)
    EditText etPincode;

    /**
     * Obtained in onActivityCreated from the activity, so AmexAddressFragment, which asks the same
     * activity, gets this instance and the pin code set here.
     */
    private AmexViewModel viewModel;
    /**
     * Holds the pin that was sent, so onResponse stores the pin that was actually checked even if
     * the field is edited meanwhile.
     */
    private String pinCode;
    private String fromScreen;
    public static final String TAG = "AmexPinCodeFragment";

    private void verifyPinCode() {
        // Trimmed so surrounding spaces neither fail the check nor reach the server.
        String etPin = etPincode.getText().toString().trim();
        // Input that fails the check never reaches the network; it only shows an alert whose
        // listener does nothing.
        if (Utils.isPinCodeValid(etPin)) {
            Utils.hideSoftKeyboard(requireActivity());
            pinCode = etPin;
            try {
                showLoader();
                NetworkUtils.getData(
                        requireActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76"
                        , buildPinCodeRequest(etPin),
                        AmexPinCodeVerificationResponseModel.class, this
                );
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }


        } else {
            showAlertWithData("", getString(R.string.please_enter_pincode), getString(R.string.ok), 477, new ListenerWithData() {
                @Override
                public void onListen(int data) {

                }
            });
        }
    }

    /**
     * Builds the envelope from the shared action name, a literal action string and an input
     * holding the device id and the pin code; requireContext throws if the fragment is detached.
     */
    private JSONObject buildPinCodeRequest(String pinCode) throws JSONException, NullPointerException {
        JSONObject mainRequest = new JSONObject();
        JSONObject input = new JSONObject();
        mainRequest.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        mainRequest.put(Constants.ACTION, "niramaya_pincode_availability");
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        input.put("pincode", pinCode);

        mainRequest.put(Constants.INPUT, input);
        return mainRequest;
    }


    /**
     * Passes the caller's "from" value through the arguments so it survives re-creation and
     * reaches the address screen.
     */
    public static AmexPinCodeFragment newInstance(String from) {
        Bundle bundle = new Bundle();
        AmexPinCodeFragment fragment = new AmexPinCodeFragment();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_amex_pincode;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            fromScreen = getArguments().getString("from");
        }
        tvToolbarTitle.setText(getString(R.string.niramaya_pincode_title));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, after init; its only use is in onResponse, which follows a click.
        viewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);
    }

    @Override
    public void onResponse(Response response) {
        // Hidden first so every path, including the catch, ends without the loader.
        hideLoader();

        try {
            AmexPinCodeVerificationResponseModel amexPinCodeVerificationResponseModel = (AmexPinCodeVerificationResponseModel) response;
            // Two levels must agree: the outer status must equal SUCCESS_CODE, compared trimmed
            // and ignoring case, and then the item status decides. An outer failure, or an item
            // status other than "success" or "error", shows nothing at all.
            if (amexPinCodeVerificationResponseModel.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                // Example: an item status of " Success " passes after trimming and case folding,
                // so the pin is stored and the address screen added.
                if (amexPinCodeVerificationResponseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("success")) {
                    viewModel.setPinCode(pinCode);
                    addOrReplaceFragment(AmexAddressFragment.newInstance(fromScreen), AmexAddressFragment.TAG);
                } else if (amexPinCodeVerificationResponseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("error")) {
                    // The alert shows the server's own message.
                    showAlertWithData("", amexPinCodeVerificationResponseModel.getItems().getResponseMessage(), getString(R.string.ok), 477, new ListenerWithData() {
                        @Override
                        public void onListen(int data) {

                        }
                    });
                }
            }


        } catch (Exception e) {
            // Covers a null status, null items or a response of another type; each ends in a
            // generic toast.
            customToast(getString(R.string.something_went_wrong), true);
            e.printStackTrace();
        }
    }

    @OnClick({R.id.navBackBtn, R.id.btn_amex_pin_validate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_amex_pin_validate:
                Utils.hideSoftKeyboard(requireActivity());
                verifyPinCode();
                break;
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();
        // The retry re-reads the field, so a pin edited while the dialog was open is the one that
        // gets sent.
        if (volleyError instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    verifyPinCode();
                }
            });
        } else {
            // Other errors keep the user here with a toast, unlike the address screen, which backs
            // out.
            customToast(getString(R.string.something_went_wrong), true);
        }
    }
}
