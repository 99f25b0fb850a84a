/*
 * Shows a feedback form for the stored policy. Setup fills the insured-member card from
 * LocalStorage, fetches the query types and lists them in a dropdown RecyclerView, preselecting
 * the "Policy Related" entry when it is present. Submit needs a query type and a message, and
 * first opens a dialog to collect the mobile number or e-mail if the stored one is empty, before
 * posting the feedback. Both requests go through NetworkUtils.getData with this fragment as
 * listener, and requestType, set just before each call, tells onResponse whether to read the reply
 * as DataModel or StateModel. A successful submit shows a thank-you dialog whose listen() callback
 * navigates back.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DataModel;
import com.valnodor.healthinsurance.model.helper.app_model.hospital_locator.StateModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerResponseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends BaseFragment implements ResponseListener, View.OnTouchListener, Listener, OnSpinnerRvItemClickListener, TextWatcher {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tvPolicyNumber)
    protected TextView tvPolicyNumber;
    @BindView(R.id.rvRequestType)
    protected RecyclerView rvRequestType;
    @BindView(R.id.tvSelectedQuery)
    protected TextView tvSelectedQuery;
    @BindView(R.id.iim_name)
    protected TextView tvName;
    @BindView(R.id.iim_relation)
    protected TextView tvRelation;
    @BindView(R.id.iim_age)
    protected TextView tvAge;
    @BindView(R.id.iim_gender)
    protected TextView tvGender;
    @BindView(R.id.etMessage)
    protected AppCompatEditText etMessage;
    @BindView(R.id.tv_insured_member_title)
    protected TextView tvInsuredMemberTitle;
    /**
     * Display text of the chosen query entry; empty means nothing is chosen yet, which
     * submitBtnPressed rejects, and it is sent lower-cased as the query type.
     */
    private String selectedQueryType = "";
    /**
     * Created in init and cleared before a new list is shown; the entries themselves go straight
     * from the response data to the adapter.
     */
    private ArrayList<String> queryTypes;
    /**
     * Only one thank-you dialog is kept; a later successful submit dismisses the old one before
     * showing a new one.
     */
    private ServerResponseDialog responseDialog;
    // Tells onResponse which request the incoming response belongs to
    private RequestType requestType = RequestType.SERVICE;
    /**
     * Held in a field so the button and cancel handlers in showBillingDetailsDialog can dismiss
     * their own dialog; it is assigned before the dialog is shown, so it is set before either
     * handler can run.
     */
    private AlertDialog billingDialog;
    /**
     * Read from the stored policy data in init; showBillingDetailsDialog overwrites whichever one
     * was empty, in memory only.
     */
    private String mobileNumber, email;
    /**
     * Set in init; every other method that reads it depends on init having run first.
     */
    private LocalStorage localStorage2;


    public FeedbackFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the loader and posts the request to the current thread's looper so it starts after the
     * caller returns. requestType must be SERVICE before the call so that onResponse reads the
     * reply as DataModel; onResponse or onVolleyError hides the loader.
     */
    private void fetchQueryTypes() {
        showLoader();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    requestType = RequestType.SERVICE;
                    // submitFeedback uses the same endpoint string; the action value inside the
                    // request body is what tells the two calls apart.
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildQueryTypeRequest(),
                            DataModel.class,
                            FeedbackFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Works like fetchQueryTypes but marks the request as SUBMIT so that the reply is read as
     * StateModel. The body is built when the posted task runs, so it picks up the latest message
     * text and any contact details just entered in the dialog.
     */
    private void submitFeedback() {
        showLoader();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    requestType = RequestType.SUBMIT;
                    NetworkUtils.getData(getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildFeedbackRequest(),
                            StateModel.class,
                            FeedbackFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_feedback_new;
    }

    /**
     * Passes an empty argument bundle; the fragment reads all its data from LocalStorage instead.
     */
    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        // Hands off to the activity's back handling; listen() also calls it when the thank-you
        // dialog reports back.
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View v) {
        // The stored contact details are read first because submit validation depends on them;
        // filling the views and starting the first request are posted, so they run after init
        // returns.
        localStorage2 = LocalStorage.getInstance(getContext());
        mobileNumber = localStorage2.getPolicyNumberData().getPhone();
        email = localStorage2.getPolicyNumberData().getEmail_id();


        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        setToolbarTitle();
        // The list is created here, before the posted initView can start the request whose reply
        // clears it.
        queryTypes = new ArrayList<String>();
        // The touch listener only closes the dropdown when the message box is touched; the text
        // watcher methods have empty bodies.
        etMessage.setOnTouchListener(this);
        etMessage.addTextChangedListener(this);

    }

    /**
     * Builds the envelope {ACTION_NAME, ACTION = query-list action, INPUT {device id, type}}. A
     * JSONException is printed and the partly built object is still returned.
     */
    private JSONObject buildQueryTypeRequest() {
        JSONObject root = new JSONObject();
        try {
            root.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            root.put(Constants.ACTION, Constants.ACTION_FB_QUERY);
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputObject.put(Constants.ACTION_TYPE, Constants.TYPE);
            root.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * Uses the same envelope with the feedback action. INPUT carries the query type, policy
     * number, e-mail, mobile number, raw message text, customer name and device id.
     */
    private JSONObject buildFeedbackRequest() {
        JSONObject root = new JSONObject();
        try {
            root.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            root.put(Constants.ACTION, Constants.ACTION_FB);
            JSONObject inputObject = new JSONObject();
            // Example: choosing "Policy Related" sends "policy related".
            inputObject.put(Constants.QUERY_TYPE, selectedQueryType.toLowerCase());
            inputObject.put(Constants.POLICY_NO2, localStorage2.getPolicyNumber());
            inputObject.put(Constants.EMAIL, email);
            inputObject.put(Constants.MOBILE_NO, mobileNumber);
            inputObject.put(Constants.MESSAGE, etMessage.getText().toString());
            inputObject.put(Constants.NAME, localStorage2.getCustomerName());
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            root.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * The cast follows requestType, which holds the type of the request started most recently. A
     * null response skips all parsing but still hides the loader.
     */
    @Override
    public void onResponse(Response response) {

        if (response != null) {
            switch (requestType) {
                case SERVICE:
                    DataModel model = (DataModel) response;
                    // Any server message on the list reply is toasted, whether or not the status
                    // is a success.
                    if (model.getMessage() != null) {
                        toastMag(model.getMessage());
                    }
                    // The list is rebuilt only for a success code with non-null data; otherwise
                    // the dropdown keeps whatever adapter it already had.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus()) && model.getData() != null) {
                        queryTypes.clear();
                        showQueryTypes(model.getData());
                    }
                    break;
                case SUBMIT:
                    StateModel model1 =
                            (StateModel) response;
                    // On success the fixed thank-you dialog is shown; on any other status the
                    // server's message appears as an error toast.
                    if (Constants.SUCCESS_CODE.equalsIgnoreCase(model1.getStatus())) {
                        setServerResponseDialog(model1.getMessage());
                    } else {
                        customToast(model1.getMessage(), false);
                    }
                    break;
                default:
                    break;
            }
        }
        hideLoader();
    }

    /**
     * A fresh adapter is built on each call, with tag "fb" and this fragment as click listener.
     * Then the first entry whose value equals "Policy Related" (ignoring case) is selected through
     * the same click handler, so the field starts filled in. With no match, nothing is selected.
     */
    private void showQueryTypes(List<Map.Entry<String, String>> data) {
        if (data.size() > 6) {
            // With more than six entries the list height is fixed at 800 pixels so it scrolls;
            // with six or fewer the layout height is left as it is.
            rvRequestType.getLayoutParams().height = 800;

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SpinnerRecyclerviewItemAdapter adapter = new SpinnerRecyclerviewItemAdapter(data, this, "fb");
        rvRequestType.setLayoutManager(layoutManager);
        rvRequestType.setAdapter(adapter);

        for (Map.Entry<String, String> s : data) {
            if (s.getValue().equalsIgnoreCase("Policy Related")) {
                onSpinnerRvItemClick(s.getKey(), s.getValue(), "fb");
                break;
            }
        }
    }

    /**
     * Hides the loader for either request; the error is toasted only when its message is
     * non-empty.
     */
    @Override
    public void onVolleyError(VolleyError error) {

        hideLoader();
        if (error.getLocalizedMessage() != null && !error.getLocalizedMessage().isEmpty()) {
            customToast(error.getLocalizedMessage(), false);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.feedback));
    }

    /**
     * Toggles the dropdown; the keyboard is hidden first so it does not cover the list.
     */
    @OnClick(R.id.relativeRequest)
    protected void showRecyclerView() {

        Utils.hideSoftKeyboard(getActivity());
        if (rvRequestType.getVisibility() != View.VISIBLE) {
            rvRequestType.setVisibility(View.VISIBLE);
        } else {
            rvRequestType.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: query type, then the trimmed message (whitespace only counts as empty),
     * then mobile, then e-mail. A missing mobile opens a dialog for the mobile only. Once that
     * dialog succeeds it calls this method again, so a missing e-mail then opens a second dialog
     * for the e-mail. Feedback is sent only when all four are present.
     */
    @OnClick(R.id.btnSubmit)
    protected void submitBtnPressed() {
        if (rvRequestType.getVisibility() == View.VISIBLE) {
            rvRequestType.setVisibility(View.GONE);
        }
        if (selectedQueryType.isEmpty()) {
            toastMag(getString(R.string.plz_select_query_list));
        } else if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
            toastMag(getString(R.string.plz_enter_message));
        } else if (TextUtils.isEmpty(mobileNumber)) {
            showBillingDetailsDialog(true);
        } else if (TextUtils.isEmpty(email)) {
            showBillingDetailsDialog(false);
        } else {

            submitFeedback();
        }


    }

    /**
     * Closes the dropdown and returns true if it was open; otherwise returns false and changes
     * nothing.
     */
    public boolean isDropDownRvVisible() {
        if (rvRequestType.getVisibility() == View.VISIBLE) {
            rvRequestType.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Registered on the thank-you dialog in setServerResponseDialog; navigates back.
     */
    @Override
    public void listen() {
        backBtnPressed();
    }

    /**
     * Closes the dropdown, shows the value and stores it as the query type. If the value equals
     * the select_query_type placeholder text, it is drawn in the placeholder colour; otherwise it
     * uses the normal text colour.
     */
    @Override
    public void onSpinnerRvItemClick(String key, String value, String tag) {
        if (rvRequestType.getVisibility() == View.VISIBLE) {
            rvRequestType.setVisibility(View.GONE);
        }
        tvSelectedQuery.setText(value);
        selectedQueryType = value;
        if (tvSelectedQuery.getText().toString().equalsIgnoreCase(getString(R.string.select_query_type))) {
            tvSelectedQuery.setTextColor(ContextCompat.getColor(getContext(), R.color.appointment_filter_text_color));
        } else
            tvSelectedQuery.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color_rebranding));
    }

    /**
     * Returns false so the EditText still handles the touch itself (focus, cursor); the only
     * effect here is closing the dropdown.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {

            case R.id.etMessage:
                if (rvRequestType != null && rvRequestType.getVisibility() == View.VISIBLE) {
                    rvRequestType.setVisibility(View.GONE);
                }
                break;


        }
        return false;
    }


    /**
     * Shows the dialog through the child fragment manager with a fixed title and message, tag "fb"
     * and this fragment as listener, so that its callback lands in listen().
     */
    public void setServerResponseDialog(String response) {
        if (responseDialog != null) {
            responseDialog.dismiss();
        }
        responseDialog = new ServerResponseDialog();
        responseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        responseDialog.setListener(this);
        responseDialog.setMessage("Thank you for writing to us. Your feedback has been submitted, we will get in touch with you shortly.");
        responseDialog.setTitle("Thank you!");
        responseDialog.setTag("fb");
        responseDialog.show(getChildFragmentManager(), "Feedback Response");
    }


    // true asks only for the mobile number, false only for the e-mail address
    private void showBillingDetailsDialog(boolean askForMobile) {

        // Uses the billing-details layout with the address field hidden and only the field named
        // by askForMobile left visible.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_payment_billing_details, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(true);
        final Button btnUpdateBillingDetails = (Button) dialogView.findViewById(R.id.btnUpdateBillingDetails);
        btnUpdateBillingDetails.setText(getString(R.string.update_details));
        final TextInputLayout tlEmail = (TextInputLayout) dialogView.findViewById(R.id.textInputEmail);
        final TextInputLayout tlMobile = (TextInputLayout) dialogView.findViewById(R.id.textInputMobile);
        final TextInputLayout tlAddress = (TextInputLayout) dialogView.findViewById(R.id.textInputAddress);
        if (askForMobile) {
            tlAddress.setVisibility(View.GONE);
            tlEmail.setVisibility(View.GONE);
        } else {
            tlAddress.setVisibility(View.GONE);
            tlMobile.setVisibility(View.GONE);
        }

        final AppCompatEditText etEmail = (AppCompatEditText) dialogView.findViewById(R.id.etEmail);
        final AppCompatEditText etMobile = (AppCompatEditText) dialogView.findViewById(R.id.etMobile);
        btnUpdateBillingDetails.setOnClickListener(v -> {
            // 0 means the visible field is valid and 1 means it is not; a hidden field counts as
            // valid.
            int error;
            if (tlEmail.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    customToast(getString(R.string.plz_enter_email), false);
                    etEmail.requestFocus();
                    error = 1;
                } else if (!Validator.isValidEmail(etEmail.getText().toString())) {
                    customToast(getString(R.string.plz_enter_valid_email), false);
                    etEmail.requestFocus();
                    error = 1;
                } else {
                    error = 0;
                    email = etEmail.getText().toString();
                }
            } else
                error = 0;
            if (tlMobile.getVisibility() == View.VISIBLE) {
                if (error == 0) {
                    if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        customToast(getString(R.string.plz_enter_mobile), false);
                        error = 1;
                        etMobile.requestFocus();
                    } else if (!Validator.isValidMobileNumber(etMobile.getText().toString()) || Integer.parseInt(String.valueOf(etMobile.getText().charAt(0))) < 6) {
                        customToast(getString(R.string.plz_enter_valid_mobile), false);
                        error = 1;
                        etMobile.requestFocus();
                    } else {
                        error = 0;
                        mobileNumber = etMobile.getText().toString();
                    }
                }
            }

            // On success the dialog closes and submitBtnPressed runs again, so validation carries
            // on with the updated value.
            if (error == 0) {
                billingDialog.dismiss();
                submitBtnPressed();

            }

        });
        // Cancelling by back press or an outside tap leaves the contact details unchanged, so the
        // next submit asks again.
        alertDialogBuilder.setOnCancelListener(dialog -> {
            billingDialog.dismiss();

        });
        billingDialog = alertDialogBuilder.create();

        billingDialog.show();
    }

    /**
     * Tracks the screen, starts the query-type fetch and fills the policy number and member card.
     */
    private void initView() {
        trackScreen("Feedback Screen");
        fetchQueryTypes();
        tvPolicyNumber.setText(localStorage2.getPolicyNumber());
        boolean group = Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData());


        // Every member whose relationship is SELF or MMBR (ignoring case) writes into the same
        // views, so the last match decides the name, age, relation and gender. The proposer title
        // stays once it has been set.
        for (int i = 0; i < localStorage2.getPolicyNumberData().getMemberDetails().size(); i++) {
            MemberDetail memberDetail = localStorage2.getPolicyNumberData().getMemberDetails().get(i);
            if ("SELF".equalsIgnoreCase(localStorage2.getPolicyNumberData().getMemberDetails().get(i).getRelationship()) || "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                tvName.setText(memberDetail.getName());
                // Example: age 34 shows "34yrs"; on a corporate policy an age below 1 shows the
                // infant string instead.
                String age = memberDetail.getAge() + "yrs";
                if (group && memberDetail.getAge() < 1) {
                    age = getString(R.string.infant);
                }
                tvAge.setText(age);
                // This check is case-sensitive, unlike the loop's filter, so only an exact "SELF"
                // proposer changes the title.
                if (memberDetail.getRelationship().equals("SELF") && memberDetail.isProposer()) {
                    tvInsuredMemberTitle.setText("Proposer Details");
                }
                tvRelation.setText(RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), getContext()));
                if (!TextUtils.isEmpty(memberDetail.getGender())) {
                    // Shows the first letter in upper case, for example "female" becomes "F".
                    tvGender.setText(memberDetail.getGender().toUpperCase().substring(0, 1));
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    /**
     * SERVICE marks the query-type list request and SUBMIT marks the feedback post.
     */
    private enum RequestType {
        SERVICE,
        SUBMIT
    }
}
