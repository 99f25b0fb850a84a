/*
 * Lets a user submit a name and a 12-digit Aadhaar number for the stored policy, then shows the
 * server's reply. A submit click runs validateFields and then apiCallHome, which builds the body
 * with buildAadhaarUpdateJson and passes it to NetworkUtils with this fragment as the
 * ResponseListener. onResponse and onVolleyError each hide the loader. A success message opens a
 * ServerResponseDialog that has this fragment as its Listener, and listen() leaves the screen
 * through the back press.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.GenerateOTPModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkAadhaarFragment extends BaseFragment implements ResponseListener, Listener {

    @BindView(R.id.fla_aadhaar_number)
    protected AppCompatEditText etAadhaarNumber;

    @BindView(R.id.fla_name)
    protected AppCompatEditText etName;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Holds the latest dialog so that setServerResponseDialog can dismiss it before showing
     * another.
     */
    private ServerResponseDialog serverResponseDialog;

    /**
     * Builds the top-level action fields and an input object. The input holds the trimmed form
     * values, the first member whose relationship is SELF or MMBR (ignoring case), the device id
     * and the stored token. If no member matches, age, gender, policyNum and DOB are left out. A
     * JSONException stops the filling, and the partly built object is still returned.
     */
    private JSONObject buildAadhaarUpdateJson() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jObj.put(Constants.ACTION, Constants.ACTION_UPDATE_AADHAAR);

            JSONObject jsonInput = new JSONObject();
            jsonInput.put(Constants.NAME, etName.getText().toString().trim());
            jsonInput.put(Constants.AADHAAR_NUMBER, etAadhaarNumber.getText().toString().trim());

            // Age, gender, policy and DOB are taken from the first self/main member of the policy
            List<MemberDetail> memberDetailList = new LocalStorage(getContext()).getPolicyNumberData().getMemberDetails();
            for (MemberDetail member : memberDetailList) {
                String relation = member.getRelationship();
                if ("SELF".equalsIgnoreCase(relation) || "MMBR".equalsIgnoreCase(relation)) {
                    jsonInput.put(Constants.AGE, member.getAgeString());
                    jsonInput.put(Constants.GENDER, member.getGender().toLowerCase());
                    jsonInput.put("policyNum", new LocalStorage(getContext()).getPolicyNumber());
                    jsonInput.put(Constants.DOB, Utils.convertDOBDateTimeDDMMMYYYY(member.getDob()));

                    // Stops at the first matching member, so a later SELF or MMBR entry never
                    // overrides it.
                    break;
                }
            }

            jsonInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonInput.put("token", new LocalStorage(getContext()).getToken());
            jObj.put(Constants.INPUT, jsonInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }


    /**
     * find() alone would accept a match anywhere in the input, but the ^ and $ anchors that both
     * callers pass make it require the whole input.
     */
    private boolean matchesRegex(String regexString, String inputString) {
        Pattern pattern = Pattern.compile(regexString);
        Matcher matcher = pattern.matcher(inputString);
        return matcher.find();
    }

    private boolean validateFields() {
        // Requires twelve digits with a first digit from 2 to 9. "234567890123" passes,
        // "123456789012" fails on its first digit, and an 11-digit value fails on length.
        if (!matchesRegex("^[2-9]{1}[0-9]{11}$", etAadhaarNumber.getText().toString().trim())) {
            toastMag("Please enter valid Aadhaar Number");
            return false;
        }
        // Allows one or more characters, each a Unicode letter, space, dot, apostrophe or hyphen,
        // so an empty name or one containing digits is rejected.
        if (!matchesRegex("^[\\p{L} .'-]+$", etName.getText().toString().trim())) {
            toastMag("Please enter your name");
            return false;
        }
        return true;
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.link_your_aadhaar));
    }


    private void initView() {
        setToolbarTitle();
    }

    public static LinkAadhaarFragment newInstance() {
        Bundle args = new Bundle();
        LinkAadhaarFragment fragment = new LinkAadhaarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loader is shown before sending. If building or sending throws, the loader is hidden at
     * once.
     */
    public void apiCallHome() {
        showLoader();

        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildAadhaarUpdateJson(), GenerateOTPModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_link_aadhaar;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Handler() binds to the calling thread's looper, so initView runs as a later message
        // after init has returned.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void listen() {
        backBtnPressed();
    }

    @Override
    public void onResponse(Response btResponse) {
        // A null response, a failed cast or any other exception skips the message handling, but
        // hideLoader below still runs in every case.
        if (btResponse != null) {
            try {
                GenerateOTPModel generateOTPModel = (GenerateOTPModel) btResponse;
                // A status equal to SUCCESS_CODE (ignoring case) shows its message in a dialog.
                // Any other status shows it as a toast, and a null message shows nothing.
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(generateOTPModel.getStatus())) {
                    if (generateOTPModel.getMessage() != null) {
                        setServerResponseDialog(generateOTPModel.getMessage());
                    }
                } else {
                    if (generateOTPModel.getMessage() != null) {
                        toastMag(generateOTPModel.getMessage());
                    }
                }
            } catch (Exception e) {
            }
        }
        hideLoader();
    }


    @OnClick(R.id.fla_submit)
    protected void onSubmitClick() {
        // Nothing is sent unless both fields pass, and validateFields has already shown the
        // reason.
        if (!validateFields()) {
            return;
        }
        apiCallHome();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
    }

    public void setServerResponseDialog(String title) {
        // Dismissing the earlier dialog first keeps at most one on screen when replies arrive more
        // than once.
        if (serverResponseDialog != null) {
            serverResponseDialog.dismiss();
        }

        serverResponseDialog = new ServerResponseDialog();
        serverResponseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverResponseDialog.setListener(this);
        serverResponseDialog.setMessage(title);
        serverResponseDialog.setTag("LYA");
        serverResponseDialog.show(getChildFragmentManager(), "Link Your Aadhaar");
    }
}
