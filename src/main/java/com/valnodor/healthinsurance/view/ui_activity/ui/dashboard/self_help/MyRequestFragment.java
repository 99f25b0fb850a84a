/*
 * Lets the user type or pick a 10-character case id, checks it, records analytics, and asks the
 * server for that case's status, opening a details screen when the reply succeeds. init records
 * the screen state and posts initView, which sets the toolbar title and fills the dropdown with
 * stored case ids. A Next tap runs validateCaseId, which stores the trimmed input in caseId;
 * buildRequestBody reads that field, so validation must run before the request. The fragment is
 * its own ResponseListener, and onResponse and onVolleyError both hide the loader that
 * requestCaseStatus shows.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.self_help.my_request.MyRequestModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONObject;

public class MyRequestFragment extends BaseFragment implements ResponseListener {

    /**
     * Set only by validateCaseId, so it stays empty until the first Next tap; it is sent as the
     * request's case id.
     */
    private String caseId = "";

    /**
     * Origin label read from the arguments; when it equals "Policy Related Services" (case
     * ignored), analytics use self-help names, otherwise profile-support names.
     */
    private String pageFrom = "";

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.fmrn_edittext_case_id)
    protected AppCompatAutoCompleteTextView etCaseID;

    /**
     * The loader is shown before the call; if getData throws, the exception is only printed.
     */
    private void requestCaseStatus() {
        showLoader();

        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRequestBody(), MyRequestModel.class, this);

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Produces {ACTION_NAME, ACTION, INPUT: {CASE_ID: caseId}} from the current caseId; a JSON
     * error is printed and the partly filled object is still returned.
     */
    private JSONObject buildRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, Constants.ACTION_SELF_RETRIEVE_CASE);

            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put(Constants.CASE_ID, this.caseId);

            jsonObject.put(Constants.INPUT, jsonObjectInput);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // A case id must be present and exactly 10 characters long
    private boolean validateCaseId() {
        Utils.hideSoftKeyboard(getActivity());

        // Trimming means "  AB12345678 " passes the length check and is stored without the spaces.
        this.caseId = etCaseID.getText().toString().trim();
        if (this.caseId.isEmpty()) {
            customToast(getString(R.string.plz_enter_case_id), false);
            etCaseID.requestFocus();
            return false;
        } else if (this.caseId.length() != 10) {
            customToast(getString(R.string.plz_enter_valid_case_id), false);
            etCaseID.requestFocus();
            return false;
        }
        return true;
    }

    private void initView() {
        trackScreen("SH My Request Status Enter Case ID Screen");
        tvToolbarTitle.setText(getString(R.string.my_request));
        // Only a non-null list gives the field suggestions; with null no adapter is set, so the
        // dropdown has nothing to show.
        LinkedList<String> caseIds = LocalStorage.getInstance(getContext()).getMscrmCaseIds();
        if (caseIds != null) {
            ArrayAdapter<String> caseIdAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, caseIds);
            etCaseID.setAdapter(caseIdAdapter);
        }
        // Opening the dropdown on click as well as on focus gain lets a later tap reopen it while
        // the field already has focus.
        etCaseID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etCaseID != null) {
                    etCaseID.showDropDown();
                }
            }
        });
        etCaseID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (etCaseID != null && hasFocus) {
                    etCaseID.showDropDown();
                }
            }
        });
    }

    /**
     * Only the origin label is passed in; onCreate reads it back into pageFrom.
     */
    public static MyRequestFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString(Constants.PAGE_FROM, from);

        MyRequestFragment fragment = new MyRequestFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_request_new;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Each of the five context values picks its self-help or profile variant from the same
        // origin test.
        HashMap<String, String> contextDataMap = getBaseStateContextData(pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:my request" : "rhi:profile:support:my request",
                pageFrom.equalsIgnoreCase("Policy Related Services") ? "self help" : "profile",
                pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:my request" : "rhi:profile:support:my request",
                pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:my request" : "rhi:profile:support:my request",
                pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:home" : "rhi:profile:support:update details");

        // The negated test selects the same state name as the context data above.
        MobileCore.trackState(!pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:profile:support:my request" : "rhi:self help:my request", contextDataMap);

        // Posting to a Handler runs initView after the current main-thread message has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick(R.id.fmrn_btn_next)
    protected void nextBtnPressed() {
        if (!validateCaseId()) return;

        // The action is recorded only for a case id that passed validation, and it carries that id
        // under "caseid".
        HashMap<String, String> actionData = getBaseActionContextData("My request:Next",pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:self help:my request" : "rhi:profile:support:my request");
        actionData.put("caseid", caseId);
        MobileCore.trackAction(!pageFrom.equalsIgnoreCase("Policy Related Services") ? "rhi:profile:support:my request" : "rhi:self help:my request", actionData);

        requestCaseStatus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageFrom = getArguments().getString(Constants.PAGE_FROM);
            // Removes any "notification" entry from the arguments bundle.
            getArguments().remove("notification");
        }
    }

    @Override
    public void onResponse(Response response) {
        if (response != null) {
            // The cast relies on requestCaseStatus having asked for MyRequestModel.class.
            MyRequestModel myRequestModel = (MyRequestModel)response;
            // Only a success status with non-null data clears the field and opens the details
            // screen; any other reply just hides the loader with no message.
            if (Constants.SUCCESS_CODE.equalsIgnoreCase(myRequestModel.getStatus())) {
                if (myRequestModel.getData() != null) {
                    etCaseID.setText("");
                    addOrReplaceFragment(MyRequestDetailsFragment.newInstance(myRequestModel.getData()), Constants.MY_REQUEST_DETAILS_FRAGMENT);
                }
            }
        }
        // Runs for every reply, including a null one, so the loader never stays up after a
        // response.
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        // Only a no-connection error shows a message; other errors close the loader silently.
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.error_internet), false);
        }
    }
}
