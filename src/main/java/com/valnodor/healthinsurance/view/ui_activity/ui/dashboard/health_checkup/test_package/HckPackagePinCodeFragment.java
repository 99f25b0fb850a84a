/*
 * Lets the user enter a pincode and checks it with a server call before moving on to the address
 * step. A click on the validate button first runs a local format check through
 * Utils.isPinCodeValid. It then sends a JSON request through NetworkUtils.getData, with this
 * fragment as the ResponseListener. onResponse either stores the pincode in the activity-scoped
 * AmexViewModel and opens HckPackageAddressFragment, or shows the server's error message.
 * onVolleyError offers a retry when the connection is lost, and each callback hides the loader
 * shown before the request.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class HckPackagePinCodeFragment extends BaseFragment implements ResponseListener {

    public static final String TAG = "HckPinCodeFragment";

    @BindView(R.id.et_pincode)
    EditText etPincode;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private String pinCode;

    /**
     * Set in onActivityCreated and read in onResponse.
     */
    private AmexViewModel amexViewModel;


    @Override
    protected int getContentResource() {
        return R.layout.fragment_hck_package_pin_code;
    }

    public static HckPackagePinCodeFragment newInstance() {
        return new HckPackagePinCodeFragment();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View mRootView) {
        tvToolbarTitle.setText(getString(R.string.match_pincode));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to requireActivity() lets other fragments of the same activity read the pincode
        // stored here.
        amexViewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);
    }

    @OnClick({R.id.navBackBtn, R.id.btn_amex_pin_validate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btn_amex_pin_validate:
                Utils.hideSoftKeyboard(requireActivity());
                submitPinCode();
                break;
        }
    }

    /**
     * Reads the field again on each call, so a retry from the no-connection dialog resends
     * whatever the field holds at that moment.
     */
    private void submitPinCode() {
        String pinCode = etPincode.getText().toString().trim();
        // Invalid input only shows a short toast: no request is sent and the stored pincode is
        // left as it was.
        if (Utils.isPinCodeValid(pinCode)) {
            Utils.hideSoftKeyboard(requireActivity());
            // The pincode is kept in a field because onResponse needs it after the call returns.
            this.pinCode = pinCode;
            // A failure while building the request or starting the call hides the loader here and
            // shows a generic error toast.
            try {
                showLoader();
                NetworkUtils.getData(requireActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildPinCodeRequest(pinCode),
                        AmexPinCodeVerificationResponseModel.class,
                        this);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }

        } else {
            customToast(getString(R.string.please_enter_valid_pincode), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds an outer object holding the action name, the pincode-availability action string and
     * an INPUT object, which carries the device id and the pincode, all under keys from Constants.
     */
    private JSONObject buildPinCodeRequest(String pinCode) throws JSONException, NullPointerException {
        JSONObject mainJsonObject = new JSONObject();
        JSONObject jsonObjectInput = new JSONObject();

        mainJsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        mainJsonObject.put(Constants.ACTION, "niramaya_pincode_availability");
        jsonObjectInput.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        jsonObjectInput.put("pincode", pinCode);
        mainJsonObject.put(Constants.INPUT, jsonObjectInput);
        return mainJsonObject;
    }

    @Override
    public void onResponse(Response tData) {
        hideLoader();
        try {
            // The cast assumes the response type requested in submitPinCode. A mismatch or a null
            // field lands in the catch and shows a generic error toast.
            AmexPinCodeVerificationResponseModel responseModel = (AmexPinCodeVerificationResponseModel) tData;
            if (responseModel.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                if (responseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("success")) {
                    amexViewModel.setPinCode(pinCode);
                    addOrReplaceFragment(HckPackageAddressFragment.newInstance(), "HcKPackageAddressFragment");
                } else if (responseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("error")) {
                    showAlertWithData("", responseModel.getItems().getResponseMessage(), getString(R.string.ok),
                            477, new ListenerWithData() {
                                // The alert callback is empty, so dismissing the alert leaves the
                                // user on this screen to edit the pincode.
                                @Override
                                public void onListen(int data) {

                                }
                            });
                }
            }
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
            e.printStackTrace();
        }
    }

    @Override
    public void onVolleyError(VolleyError tag) {
        hideLoader();
        // Only a NoConnectionError gets a dialog; other Volley errors just hide the loader and
        // show no message.
        if (tag instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    // Retrying calls submitPinCode, which validates the current field contents
                    // again and resends them.
                    submitPinCode();
                }
            });
        }
    }
}
