/*
 * Lets the user enter a pin code, checks its format locally, and sends it to a backend
 * availability action, moving on to the member and plan details screen only when the server
 * reports success. A tap on the validate button goes through onViewClicked to submitPincode, which
 * calls buildPincodeRequest and then NetworkUtils.getData with this fragment as the
 * ResponseListener. The reply arrives in onResponse or onVolleyError, and each of these hides the
 * loader shown before the request. The accepted pin code is stored in a field and read later when
 * the continue action opens the next fragment. A lost connection offers a retry that runs
 * submitPincode again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.thyrocare;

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
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.thyrocare.pinverification.ThyrocarePinCodeVerificationResponseModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ThyrocarePincodeFragment extends BaseFragment implements ResponseListener {
    public static final String TAG = "ThyrocarePincodeFragmen";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.et_pincode)
    EditText etPincode;
    /**
     * Set only after the local format check passes and before the request is sent; onResponse
     * passes it on to the next fragment.
     */
    private String pincode;

    public static ThyrocarePincodeFragment newInstance() {
        return new ThyrocarePincodeFragment();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        tvToolbarTitle.setText(getString(R.string.thyro_pincode_title));
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_thyrocare_pincode;
    }

    @Override
    public void onResponse(Response response) {
        // Hidden first, so every path below, including the exception path, leaves no loader on
        // screen.
        hideLoader();
        try {
            // The cast and the chained getters sit inside the try, so a response of another type
            // or a null field ends in the generic toast rather than a crash.
            ThyrocarePinCodeVerificationResponseModel pincodeVerificationResponseModel = (ThyrocarePinCodeVerificationResponseModel) response;
            // Two status levels are checked, each trimmed and compared case-insensitively: the
            // outer status against Constants.SUCCESS_CODE, then the inner response status against
            // "success" or "error". When the outer status does not match, or the inner status is
            // neither value, no dialog or toast is shown.
            if (pincodeVerificationResponseModel.getStatus().trim().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                if (pincodeVerificationResponseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("success")) {

                    // The listener opens the next fragment only when it is called with 476, the
                    // code passed in here; any other action leaves the user on this screen.
                    showAlertWithData("", pincodeVerificationResponseModel.getItems().getResponseMessage(), getString(R.string.continue_string), getString(R.string.cancel), 476, new ListenerWithData() {
                        @Override
                        public void onListen(int action) {
                            if (action == 476) {
                                // Uses the stored field rather than the text box, so edits made
                                // after submitting do not change the pin code that is passed on.
                                addOrReplaceFragment(ThyrocareMemberAndPlanDetailsFragment.newInstance(pincode), "ThyrocareMemberAndPlanD");
                            }
                        }
                    });
                } else if (pincodeVerificationResponseModel.getItems().getResponseStatus().trim().equalsIgnoreCase("error")) {
                    // The error message gets a single OK button and an empty listener, so the user
                    // stays here to correct the pin code.
                    showAlertWithData("", pincodeVerificationResponseModel.getItems().getResponseMessage(), getString(R.string.ok), 477, new ListenerWithData() {
                        @Override
                        public void onListen(int action) {
                        }
                    });
                }

            }
        } catch (Exception e) {
            customToast(getString(R.string.something_went_wrong), true);
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_thyro_pin_validate, R.id.navBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_thyro_pin_validate:
                // The keyboard is hidden before validation, so it also closes when the entry turns
                // out to be invalid.
                Utils.hideSoftKeyboard(requireActivity());
                submitPincode();
                break;
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
        }
    }

    private void submitPincode() {
        // Trimmed so that surrounding spaces do not fail validation or reach the request.
        String pincode = etPincode.getText().toString().trim();
        if (Utils.isPinCodeValid(pincode)) {
            Utils.hideSoftKeyboard(requireActivity());
            this.pincode = pincode;
            try {
                showLoader();
                // The arguments are the endpoint string, the JSON body, the class the reply is
                // parsed into, and this fragment as the callback target. Any exception thrown
                // while building the body is caught below, which hides the loader again.
                NetworkUtils.getData(requireActivity(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildPincodeRequest(pincode),
                        ThyrocarePinCodeVerificationResponseModel.class, this);
            } catch (Exception e) {
                hideLoader();
                e.printStackTrace();
                customToast(getString(R.string.something_went_wrong), true);
            }
        } else {
            // An entry that fails the local check shows the invalid pin code alert, and nothing is
            // sent.
            showAlertWithData("", getString(R.string.invalid_pincode), getString(R.string.ok), 477, new ListenerWithData() {
                @Override
                public void onListen(int action) {
                }
            });
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Only a lost connection offers a retry; all other Volley errors show a generic message.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(new NoInternetListener() {
                @Override
                public void retryConnection() {
                    // Retry reads the text box again and repeats validation, so a value edited
                    // while the dialog is open is the one that gets sent.
                    submitPincode();
                }
            });
        } else {
            customToast(getString(R.string.something_went_wrong), true);
        }
    }

    /**
     * Wraps an input object in an action envelope: ACTION "thyro_pincode_availability",
     * ACTION_NAME, and INPUT holding the device id, pin code and API key. A null anywhere in the
     * chain that reads the API key throws NullPointerException, which submitPincode catches.
     */
    private JSONObject buildPincodeRequest(String pincode) throws JSONException, NullPointerException {
        String apiKey = LocalStorage.getInstance(requireContext()).getHomeModel().getItems().getThyrocareApiKey();
        JSONObject action = new JSONObject();
        JSONObject input = new JSONObject();
        input.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        input.put("pincode", pincode);
        input.put("thyrocare_api_key", apiKey);
        action.put(Constants.ACTION, "thyro_pincode_availability");
        action.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        action.put(Constants.INPUT, input);
        return action;
    }
}
