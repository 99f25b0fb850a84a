/*
 * Asks the user for a pin code, checks its format on the device, then asks the backend whether the
 * service covers it, and moves on to member and plan selection when it does. validatePincode
 * stores the entered code, shows a loader and sends the request with this fragment as the
 * listener. onResponse or onVolleyError then hides the loader and opens a dialog, shows a toast or
 * opens the next screen. The stored pinCode is what the next screen receives, so it always holds
 * the last code that passed the format check.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.niramaya;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.valnodor.healthinsurance.model.helper.app_model.niramaya.pinverification.NiramayaPinCodeVerificationResponseModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class NiramayaPincodeFragment extends BaseFragment implements ResponseListener {

    public static final String TAG = "NiramayaPincodeFragment";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.et_pincode)
    EditText etPincode;

    /**
     * Set only after the format check passes, and read when the user continues from the success
     * dialog.
     */
    private String pinCode;

    /**
     * The text is trimmed before the check, so surrounding spaces do not make a valid code fail.
     * Any exception while building or sending the request hides the loader and shows a toast. An
     * invalid code gets a one-button alert with id 477 whose listener does nothing.
     */
    private void validatePincode() {
        String pincode = etPincode.getText().toString().trim();
        if (Utils.isPinCodeValid(pincode)) {
            Utils.hideSoftKeyboard(requireActivity());
            pinCode = pincode;
            try {
                showLoader();
                NetworkUtils.getData(
                        requireActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildPincodeRequest(pincode),
                        NiramayaPinCodeVerificationResponseModel.class,
                        this);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }
        } else {
            showAlertWithData("",
                    getString(R.string.please_enter_pincode),
                    getString(R.string.ok),
                    477,
                    new ListenerWithData() {
                        @Override
                        public void onListen(int id) {
                        }
                    });
        }
    }

    /**
     * For pincode "560001" this builds an object whose ACTION is "niramaya_pincode_availability"
     * and whose INPUT holds the device id and "pincode": "560001"; requireContext throws when the
     * fragment is detached.
     */
    private JSONObject buildPincodeRequest(String pincode) throws JSONException, NullPointerException {
        JSONObject rootIn = new JSONObject();
        JSONObject input = new JSONObject();

        rootIn.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        rootIn.put(Constants.ACTION, "niramaya_pincode_availability");

        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        input.put("pincode", pincode);

        rootIn.put(Constants.INPUT, input);

        return rootIn;
    }

    public static NiramayaPincodeFragment newInstance() {
        return new NiramayaPincodeFragment();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View layout) {
        tvToolbarTitle.setText(getString(R.string.niramaya_pincode_title));
    }

    /**
     * The outer status must match SUCCESS_CODE, ignoring case and surrounding spaces, before the
     * inner status is read. An inner "success" offers continue or cancel, "error" shows the server
     * message, and any other status shows nothing. A wrong response type or a missing field throws
     * and ends in the generic toast.
     */
    @Override
    public void onResponse(Response response) {
        hideLoader();
        try {
            NiramayaPinCodeVerificationResponseModel pinCodeVerificationResponseModel = ((NiramayaPinCodeVerificationResponseModel) response);
            if (pinCodeVerificationResponseModel.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                if (pinCodeVerificationResponseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("success")) {
                    showAlertWithData("",
                            pinCodeVerificationResponseModel.getItems().getResponseMessage(),
                            getString(R.string.continue_string),
                            getString(R.string.cancel),
                            476,
                            new ListenerWithData() {
                                @Override
                                public void onListen(int id) {
                                    // Only id 476 leads on to the next screen, which gets the pin
                                    // code stored by validatePincode.
                                    if (id == 476) {
                                        addOrReplaceFragment(NiramayaMemberAndPlanDetailsFragment.newInstance
                                                        (pinCode),
                                                NiramayaMemberAndPlanDetailsFragment.TAG);
                                    }
                                }
                            });
                } else if (pinCodeVerificationResponseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("error")) {
                    showAlertWithData("",
                            pinCodeVerificationResponseModel.getItems().getResponseMessage(),
                            getString(R.string.ok),
                            477,
                            new ListenerWithData() {
                                @Override
                                public void onListen(int id) {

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
    protected int getContentResource() {
        return R.layout.fragment_niramaya_pincode;
    }

    @OnClick({R.id.navBackBtn, R.id.btn_niramaya_pin_validate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            // The keyboard is hidden even when the code fails validation; validatePincode hides it
            // again on the success path.
            case R.id.btn_niramaya_pin_validate:
                Utils.hideSoftKeyboard(requireActivity());
                validatePincode();
                break;
        }
    }

    @Override
    public void onVolleyError(VolleyError e) {
        // The loader shown by validatePincode is hidden for every kind of error before the branch
        // below.
        hideLoader();
        // Only a lost connection offers a retry, and the retry reads the text field again. Other
        // errors show a generic message.
        if (e instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    validatePincode();
                }
            });
        } else {
            customToast(getString(R.string.something_went_wrong), true);
        }
    }
}
