/*
 * Runs a form where the user picks a product type and up to two identifying details, validates
 * them, and sends a status lookup. The details are mobile number, email, policy number with date
 * of birth, or proposal number. Selection callbacks from three list adapters set the per-slot
 * *Selected flags and show or hide the matching input layouts. onClickSearch then copies the
 * chosen field text into the per-slot string fields, and buildSymptomCategoryPayload reads those
 * fields to fill the JSON input. The reply reaches onResponse under request code 34027 and leads
 * to a status message, a server error toast, or SearchTrackStatusFragment with the result list.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.model.helper.app_model.trackproposal_status.TPSResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DocTypeListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.NomineeRelationsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.trackproposalstatus.POlicyDetailsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.CustomEditText;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to five kinds of callback: product type clicks (onRvItemClick), first-detail clicks
 * (setOnClickPolicyDetail), second-detail clicks (setOnClickNomineeRelation), DatePickerDialog
 * results (onDateSet) and the shared date/time selector (setSelectedDate).
 */
public class TrackProposalStatusFragment extends BaseFragment implements OnGenericRvItemClickListenerWithList,
        NomineeRelationsListAdapter.OnClickNomineeRelationItemListener, DatePickerDialog.OnDateSetListener,
        OnDateTimeSelectListener, POlicyDetailsListAdapter.OnClickPolicyDetailsItemListener {

    /**
     * Views are bound by ButterKnife from the layout returned by getContentResource, so they are
     * only usable once the base class has bound that layout.
     */
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tvSelectedProductType)
    TextView tvSelectedProductType;
    @BindView(R.id.rvProductType)
    RecyclerView rvProductType;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;

    /**
     * Slot 1 views: the label showing the chosen first detail, its option list, and the two
     * containers that onRvItemClick shows once a product type is picked.
     */
    @BindView(R.id.tvPolicyDetail1)
    TextView tvPolicyDetail1;
    @BindView(R.id.rvPolicyDetail1)
    RecyclerView rvPolicyDetail1;
    @BindView(R.id.linearPolicyDetail1)
    LinearLayout linearPolicyDetail1;
    @BindView(R.id.relativePolicyDetail1)
    RelativeLayout relativePolicyDetail1;
    @BindView(R.id.ivArrow1)
    ImageView ivArrow1;
    /**
     * Slot 2 views, shown by setOnClickPolicyDetail for every first detail except Policy Number.
     */
    @BindView(R.id.tvPolicyDetail2)
    TextView tvPolicyDetail2;
    @BindView(R.id.rvPolicyDetail2)
    RecyclerView rvPolicyDetail2;
    @BindView(R.id.linearPolicyDetail2)
    LinearLayout linearPolicyDetail2;
    @BindView(R.id.relativePolicyDetail2)
    RelativeLayout relativePolicyDetail2;
    @BindView(R.id.ivArrow2)
    ImageView ivArrow2;

    /**
     * Input fields: the Pd1 suffix ties a field to slot 1 and Pd2 to slot 2.
     */
    @BindView(R.id.tvPolicyNumberPd1)
    AppCompatEditText tvPolicyNumberPd1;
    @BindView(R.id.tvPolicyNumberPd2)
    AppCompatEditText tvPolicyNumberPd2;
    @BindView(R.id.tvDobPd1)
    CustomEditText tvDobPd1;
    @BindView(R.id.tvDobPd2)
    CustomEditText tvDobPd2;
    @BindView(R.id.tvMobileNumberPd1)
    AppCompatEditText tvMobileNumberPd1;
    @BindView(R.id.tvEmailIdPd1)
    AppCompatEditText tvEmailIdPd1;
    @BindView(R.id.tvProposalNumberPd1)
    AppCompatEditText tvProposalNumberPd1;
    @BindView(R.id.tvMobileNumberPd2)
    AppCompatEditText tvMobileNumberPd2;
    @BindView(R.id.tvEmailIdPd2)
    AppCompatEditText tvEmailIdPd2;
    @BindView(R.id.tvProposalNumberPd2)
    AppCompatEditText tvProposalNumberPd2;
    /**
     * Wrappers around the input fields. Their visibility, not the fields' own, is toggled per
     * chosen detail, and the payload builder and both date callbacks read it to decide which slot
     * is in use.
     */
    @BindView(R.id.textLayoutPolicyNum1)
    TextInputLayout textLayoutPolicyNum1;
    @BindView(R.id.textLayoutDob)
    TextInputLayout textLayoutDob;
    @BindView(R.id.textLayoutMobnum1)
    TextInputLayout textLayoutMobnum1;
    @BindView(R.id.textLayoutEmail1)
    TextInputLayout textLayoutEmail1;
    @BindView(R.id.textLayoutProposalNum1)
    TextInputLayout textLayoutProposalNum1;
    @BindView(R.id.textLayoutPolicyNum2)
    TextInputLayout textLayoutPolicyNum2;
    @BindView(R.id.textLayoutDob2)
    TextInputLayout textLayoutDob2;
    @BindView(R.id.textLayoutMobnum2)
    TextInputLayout textLayoutMobnum2;
    @BindView(R.id.textLayoutEmail2)
    TextInputLayout textLayoutEmail2;
    @BindView(R.id.textLayoutProposalNum2)
    TextInputLayout textLayoutProposalNum2;
    /**
     * Options for the slot 1 list, filled by initView and handed to POlicyDetailsListAdapter in
     * setrvPolicyDetail1.
     */
    ArrayList<String> policyDetailTypes = new ArrayList<>();


    /**
     * Slot 1 choice flags, set only by setOnClickPolicyDetail, which turns one on and the other
     * three off. All four are false until the first choice is made.
     */
    boolean policyNumber1Selected = false;
    boolean email1Selected = false;
    boolean mobile1Selected = false;
    boolean proposal1Selected = false;

    /**
     * Slot 2 choice flags, set only by setOnClickNomineeRelation, so they keep their values
     * through a reset or a new slot 1 choice. Every use in onClickSearch and validate*2 is also
     * guarded by relativePolicyDetail2 being visible.
     */
    boolean policyNumber2Selected = false;
    boolean email2Selected = false;
    boolean mobile2Selected = false;
    boolean proposal2Selected = false;
    /**
     * Proposal number forwarded to SearchTrackStatusFragment. It is cleared at the start of each
     * search and filled only when the payload includes a proposal field.
     */
    String proposalNumber = null;

    /**
     * Values captured by onClickSearch. A non-null value tells buildSymptomCategoryPayload which
     * key to fill from which slot.
     */
    private String policyNumber1 = null;
    private String email1 = null;
    private String mobileNumber1 = null;
    private String proposalNumber1 = null;

    private String policyNumber2 = null;
    private String email2 = null;
    private String mobileNumber2 = null;
    private String proposalNumber2 = null;
    /**
     * Holds the last picked year, month and day so the calendar reopens on it. It is created in
     * initView, so the date pickers must not be opened before that runs.
     */
    private DatePickerModel datePickerModel;
    /**
     * Options for the slot 2 list: the three details other than the slot 1 choice, rebuilt in
     * setOnClickPolicyDetail. It is empty before any slot 1 choice.
     */
    ArrayList nomineeRelations = new ArrayList<>();


    /**
     * Builds {ACTION_NAME, ACTION: "policy_status", INPUT: {...}} with every input key always
     * present and unused keys set to "". For each key slot 1 is checked before slot 2. For
     * example, slot 1 Mobile Number and slot 2 Email ID give mobile_number from tvMobileNumberPd1,
     * email_id from tvEmailIdPd2, and "" for policy and proposal_number.
     */
    private JSONObject buildSymptomCategoryPayload() {
        JSONObject createJson = new JSONObject();
        JSONObject inputJson = new JSONObject();
        try {
            createJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            createJson.put(Constants.ACTION, "policy_status");

            // The proposal text is also kept in proposalNumber so onResponse can pass it to the
            // result screen.
            if (proposalNumber1 != null) {
                proposalNumber=tvProposalNumberPd1.getEditableText().toString();
                inputJson.put("proposal_number", tvProposalNumberPd1.getEditableText().toString());
            } else if (proposalNumber2 != null) {
                proposalNumber=tvProposalNumberPd2.getEditableText().toString();
                inputJson.put("proposal_number", tvProposalNumberPd2.getEditableText().toString());
            } else {
                inputJson.put("proposal_number", "");
            }

            // Policy uses the string stored by onClickSearch, while the other keys re-read the
            // field text.
            if (policyNumber1 != null) {
                inputJson.put("policy", policyNumber1);
            } else if (policyNumber2 != null) {
                inputJson.put("policy", policyNumber2);
            } else {
                inputJson.put("policy", "");
            }

            if (mobileNumber1 != null) {
                inputJson.put("mobile_number", tvMobileNumberPd1.getEditableText().toString());
            } else if (mobileNumber2 != null) {
                inputJson.put("mobile_number", tvMobileNumberPd2.getEditableText().toString());
            } else {
                inputJson.put("mobile_number", "");
            }

            if (email1 != null) {
                inputJson.put("email_id", tvEmailIdPd1.getEditableText().toString());
            } else if (email2 != null) {
                inputJson.put("email_id", tvEmailIdPd2.getEditableText().toString());
            } else {
                inputJson.put("email_id", "");
            }

            // The date is taken from whichever date-of-birth layout is visible, slot 1 first. It
            // is converted by Utils.convertDateTimeBirthDateToNormal from the display form written
            // by onDateSet or setSelectedDate.
            if (tvDobPd1.getText().toString() != null && textLayoutDob.getVisibility() == View.VISIBLE) {
                inputJson.put("dob", Utils.convertDateTimeBirthDateToNormal(tvDobPd1.getText().toString()));
            } else if (tvDobPd2.getText().toString() != null && textLayoutDob2.getVisibility() == View.VISIBLE) {
                inputJson.put("dob", Utils.convertDateTimeBirthDateToNormal(tvDobPd2.getText().toString()));
            } else {
                inputJson.put("dob", "");
            }

            // Device id and visitor id from LocalStorage are sent with every lookup, whichever
            // details were chosen.
            inputJson.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputJson.put("visitor_id", (new LocalStorage(getContext()).getVisitorId()));
            createJson.put(Constants.INPUT, inputJson);

        } catch (JSONException exception) {
            // On a JSONException the partly filled object is still returned and sent.
            exception.printStackTrace();
        }
        return createJson;
    }

    @OnClick(R.id.ivBack)
    public void backBtnPressed() {
        // Delegates to the host activity's back handling, which pops or finishes as the activity
        // decides.
        getActivity().onBackPressed();
    }

    /**
     * Creates the fragment with an arguments Bundle that is always set, so getArguments() in
     * onCreate is non-null. The page-from value is stored only when it is non-null.
     */
    public static TrackProposalStatusFragment newInstance(String pageFrom) {
        Bundle args = new Bundle();
        if (pageFrom != null)
            args.putString(Constants.PAGE_FROM, pageFrom);
        TrackProposalStatusFragment fragment = new TrackProposalStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_track_proposal_status;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Scrolls to the top, then posts initView to the current thread's looper so it runs after
        // init has returned.
        nestedScrollView.fullScroll(View.FOCUS_UP);
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getString(Constants.PAGE_FROM);

    }

    private void initView() {
        // Keeps the keyboard hidden on entry and resizes the window when the keyboard appears, so
        // lower fields are not covered.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        datePickerModel = new DatePickerModel();
        tvToolbarTitle.setText(R.string.trackproposalstatus);
        // The order added here is the order shown in the slot 1 list. The strings must match the
        // case labels in setOnClickPolicyDetail exactly.
        policyDetailTypes.add("Mobile Number");
        policyDetailTypes.add("Email ID");
        policyDetailTypes.add("Policy Number");
        policyDetailTypes.add("Proposal Number");
        // The date fields open the calendar on tap rather than accepting typed text. The keyboard
        // is hidden first so it does not cover the dialog.
        tvDobPd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                openDatePicker();
            }
        });
        // Leaves 100 pixels between the date text and the field's compound drawable.
        tvDobPd1.setCompoundDrawablePadding(100);

        tvDobPd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                openDobPicker2();
            }
        });
        tvDobPd2.setCompoundDrawablePadding(100);
    }

    private void openDobPicker2() {
        // Both date fields use the same dialog. Which field receives the date is decided later by
        // the visible date layout.
        Utils.hideKeypad(getContext(), tvDobPd2);
        openDatePickerDialog();
    }

    private void openDatePicker() {
        // Hides the keypad for the slot 1 date field before the calendar opens.
        Utils.hideKeypad(getContext(), tvDobPd1);
        openDatePickerDialog();
    }


    @Override
    public void onResponse(Response response, int requestCode) {
        super.onResponse(response, requestCode);
        if (response != null) {
            hideLoader();
            switch (requestCode) {
                case 34027:
                    TPSResponse tpsResponse = (TPSResponse) response;

                    // A status other than SUCCESS_CODE produces no message.
                    if (tpsResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                        // Three outcomes. A null error list means the first status item is read,
                        // and its message is shown only when its status is Invalid or Expired. An
                        // empty list opens the result screen. A non-empty list shows the first
                        // error description. The null-list case assumes the status list has at
                        // least one item.
                        if (tpsResponse.getItems().getErrorLists() == null) {

                            if (tpsResponse.getItems().getPolicyStatusDOList().get(0).getPolicyStatus().equalsIgnoreCase("Invalid")) {
                                customToast(tpsResponse.getItems().getPolicyStatusDOList().get(0).getPolicyStatusMessage(), false);
                            } else if (tpsResponse.getItems().getPolicyStatusDOList().get(0).getPolicyStatus().equalsIgnoreCase("Expired")) {
                                customToast(tpsResponse.getItems().getPolicyStatusDOList().get(0).getPolicyStatusMessage(), false);
                            }

                        } else if (tpsResponse.getItems().getErrorLists().size() == 0) {
                            // Passes the full status list and the proposal number captured while
                            // building the payload, which is null if no proposal field was used.
                            addOrReplaceFragment(SearchTrackStatusFragment.newInstance(tpsResponse.
                                    getItems().getPolicyStatusDOList(),proposalNumber), SearchTrackStatusFragment.class.getName());
                        } else {
                            customToast(tpsResponse.getItems().getErrorLists().get(0).getErrDescription(), false);

                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRvItemClick(String productType) {
        tvSelectedProductType.setText(productType);
        relativePolicyDetail1.setVisibility(View.VISIBLE);
        linearPolicyDetail1.setVisibility(View.VISIBLE);
        rvProductType.setVisibility(View.GONE);
        rvPolicyDetail1.setVisibility(View.GONE);
        rvPolicyDetail2.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvReset)
    public void onClickReset() {
        tvSelectedProductType.setText(null);
        tvPolicyDetail1.setText(null);
        tvPolicyDetail2.setText(null);
        tvDobPd1.setText(null);
        tvDobPd2.setText(null);
        policyNumber1 = null;
        policyNumber2 = null;
        tvPolicyNumberPd1.setText(null);
        tvPolicyNumberPd2.setText(null);
        tvMobileNumberPd1.setText(null);
        tvMobileNumberPd2.setText(null);
        tvEmailIdPd1.setText(null);
        tvEmailIdPd2.setText(null);
        tvProposalNumberPd1.setText(null);
        tvProposalNumberPd2.setText(null);
        textLayoutDob.setVisibility(View.GONE);
        policyNumber2 = null;
        relativePolicyDetail2.setVisibility(View.GONE);
        relativePolicyDetail1.setVisibility(View.GONE);
        linearPolicyDetail1.setVisibility(View.GONE);
        linearPolicyDetail2.setVisibility(View.GONE);
        textLayoutMobnum2.setVisibility(View.GONE);
        textLayoutDob2.setVisibility(View.GONE);
        textLayoutPolicyNum2.setVisibility(View.GONE);
        textLayoutEmail2.setVisibility(View.GONE);
        textLayoutProposalNum2.setVisibility(View.GONE);
        textLayoutMobnum1.setVisibility(View.GONE);
        textLayoutPolicyNum1.setVisibility(View.GONE);
        textLayoutEmail1.setVisibility(View.GONE);
        textLayoutProposalNum1.setVisibility(View.GONE);
        rvProductType.setVisibility(View.GONE);
        rvPolicyDetail2.setVisibility(View.GONE);
        rvPolicyDetail1.setVisibility(View.GONE);

    }

    @OnClick(R.id.tvProceed)
    public void onClickSearch() {
        policyNumber1 = email1 = mobileNumber1 = proposalNumber1 = proposalNumber = null;
        policyNumber2 = email2 = mobileNumber2 = proposalNumber2 = null;
        // These three checks only show a toast and do not stop the method; later branches still
        // decide whether a request goes out.
        if (tvSelectedProductType.getText().toString().isEmpty()) {
            customToast("Please select Product Type", 0);
        }
        if (tvPolicyDetail1.getText().toString().isEmpty() && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please select Policy Detail 1", 0);
        }
        if (tvPolicyDetail2.getText().toString().isEmpty() && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please select Policy Detail 2", 0);
        }

        // validatePolicyDetail1 already rejects an empty number or date, so a request is sent only
        // with a valid number and a chosen date.
        if (policyNumber1Selected && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            if (validatePolicyDetail1() && !tvPolicyNumberPd1.getEditableText().toString().isEmpty()
                    && !tvDobPd1.getText().toString().isEmpty()) {
                policyNumber1 = tvPolicyNumberPd1.getEditableText().toString();
                apiCall();
            }
        } else if (mobile1Selected && validateMobile1() && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            if (mobile1Selected && !tvMobileNumberPd1.getEditableText().toString().isEmpty()
                    && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
                mobileNumber1 = tvMobileNumberPd1.getEditableText().toString();
            }
            if (policyNumber2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validatePolicyDetail2() && policyNumber2Selected && !tvPolicyNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE && !tvDobPd2.getText().toString().isEmpty()) {
                    policyNumber2 = tvPolicyNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (mobile2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validateMobile2() && mobile2Selected && !tvMobileNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    mobileNumber2 = tvMobileNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (proposal2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validateProposal2() && proposal2Selected && !tvProposalNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    proposalNumber2 = tvProposalNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (email2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE
                    && validateEmail2()
                    && email2Selected && !tvEmailIdPd2.getEditableText().toString().isEmpty()
                    && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                email2 = tvEmailIdPd2.getEditableText().toString();
                apiCall();
            }
        } else if (proposal1Selected &&
                validateProposal1() && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            if (proposal1Selected && !tvProposalNumberPd1.getEditableText().toString().isEmpty()
                    && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
                proposalNumber1 = tvProposalNumberPd1.getEditableText().toString();
            }
            if (policyNumber2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validatePolicyDetail2() && policyNumber2Selected && !tvPolicyNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    policyNumber2 = tvPolicyNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (mobile2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validateMobile2() && mobile2Selected && !tvMobileNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    mobileNumber2 = tvMobileNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (proposal2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validateProposal2() && proposal2Selected && !tvProposalNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    proposalNumber2 = tvProposalNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (email2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE
                    && validateEmail2()
                    && email2Selected && !tvEmailIdPd2.getEditableText().toString().isEmpty()
                    && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                email2 = tvEmailIdPd2.getEditableText().toString();
                apiCall();
            }
        } else if (email1Selected && validateEmail1()
                && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            if (email1Selected && !tvEmailIdPd1.getEditableText().toString().isEmpty()
                    && relativePolicyDetail1.getVisibility() == View.VISIBLE) {
                email1 = tvEmailIdPd1.getEditableText().toString();
            }
            if (policyNumber2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validatePolicyDetail2() && policyNumber2Selected && !tvPolicyNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    policyNumber2 = tvPolicyNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (mobile2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validateMobile2() && mobile2Selected && !tvMobileNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    mobileNumber2 = tvMobileNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (proposal2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                if (validateProposal2() && proposal2Selected && !tvProposalNumberPd2.getEditableText().toString().isEmpty()
                        && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                    proposalNumber2 = tvProposalNumberPd2.getEditableText().toString();
                    apiCall();
                }
            } else if (email2Selected && relativePolicyDetail2.getVisibility() == View.VISIBLE
                    && validateEmail2()
                    && email2Selected && !tvEmailIdPd2.getEditableText().toString().isEmpty()
                    && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
                email2 = tvEmailIdPd2.getEditableText().toString();
                apiCall();
            }
        }

    }

    private void apiCall() {
        // Shows the loader before the request; onResponse or onVolleyError hides it.
        showLoader();
        try {
            // Sends the constant string, the payload built now from the captured values, the class
            // used to parse the reply, this fragment as callback, and request code 34027, which
            // onResponse switches on.
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildSymptomCategoryPayload(), TPSResponse.class, this,
                    34027);

        } catch (Exception e) {
            // Any exception thrown while issuing the request is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        datePickerModel.setYear(year);
        datePickerModel.setMonth(monthOfYear);
        datePickerModel.setDay(dayOfMonth);

        // Adds 1 to the month before formatting, so day 5 and monthOfYear 0 become "5/1/" followed
        // by the year, which Utils.convertDateTimeDDMMMYYYY reformats for display.
        String selectedDate = Utils.convertDateTimeDDMMMYYYY(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

        // The selection handlers keep at most one of the two date layouts visible, so the date
        // lands in the one field in use.
        if (textLayoutDob.getVisibility() == View.VISIBLE) {
            tvDobPd1.setText(selectedDate);
        }
        if (textLayoutDob2.getVisibility() == View.VISIBLE) {
            tvDobPd2.setText(selectedDate);
        }
    }

    public void openDatePickerDialog() {
        // Passes this fragment as listener and the shared model so the calendar starts on the last
        // picked date.
        showSimpleCalendar(TrackProposalStatusFragment.this, datePickerModel);
    }

    @Override
    public void setSelectedTimeSlot(Slot selectedTimeSlot) {

    }

    @Override
    public void setSelectedDate(String date) {
        if (textLayoutDob.getVisibility() == View.VISIBLE) {
            tvDobPd1.setText(date);
            Utils.hideSoftKeyboard(getActivity());
            tvDobPd1.setFocusable(false);

        }
        if (textLayoutDob2.getVisibility() == View.VISIBLE) {
            tvDobPd2.setText(date);
            Utils.hideSoftKeyboard(getActivity());
            tvDobPd2.setFocusable(false);
        }

    }


    @OnClick({R.id.tvSelectinglayout3, R.id.llProductType})
    public void setrvProductType() {
        if (rvProductType.getVisibility() == View.GONE || rvProductType.getVisibility() == View.INVISIBLE) {
            rvProductType.setVisibility(View.VISIBLE);
        } else {
            rvProductType.setVisibility(View.GONE);
        }
        Utils.hideSoftKeyboard(getActivity());
        ArrayList<String> productTypeList = new ArrayList<>();
        productTypeList.add("Health");
        productTypeList.add("Critical illness");
        productTypeList.add("Personal Accident");
        productTypeList.add("Travel");
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        DocTypeListAdapter adapter = new DocTypeListAdapter(productTypeList, this);
        rvProductType.setLayoutManager(layoutManager);
        rvProductType.setAdapter(adapter);

    }

    @OnClick({R.id.tvSelectinglayout4, R.id.llPolicyDetail1})
    public void setrvPolicyDetail1() {
        if (rvPolicyDetail1.getVisibility() == View.GONE) {
            rvPolicyDetail1.setVisibility(View.VISIBLE);

        } else {
            rvPolicyDetail1.setVisibility(View.GONE);
        }
        Utils.hideSoftKeyboard(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        POlicyDetailsListAdapter adapter = new POlicyDetailsListAdapter(policyDetailTypes, this);
        rvPolicyDetail1.setHasFixedSize(true);
        rvPolicyDetail1.setAdapter(adapter);
        rvPolicyDetail1.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.tvSelectinglayout5, R.id.llPolicyDetail2})
    public void setrvPolicyDetail2() {
        if (rvPolicyDetail2.getVisibility() == View.GONE) {
            rvPolicyDetail2.setVisibility(View.VISIBLE);
        } else {
            rvPolicyDetail2.setVisibility(View.GONE);
        }
        Utils.hideSoftKeyboard(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        NomineeRelationsListAdapter adapter = new NomineeRelationsListAdapter(nomineeRelations, this);
        rvPolicyDetail2.setHasFixedSize(true);
        rvPolicyDetail2.setAdapter(adapter);
        rvPolicyDetail2.setLayoutManager(layoutManager);

    }

    @Override
    public void setOnClickNomineeRelation(String nomineeRelation) {
        tvPolicyDetail2.setText(nomineeRelation);  //textview filled
        rvPolicyDetail2.setVisibility(View.GONE);
        rvPolicyDetail1.setVisibility(View.GONE);
        rvProductType.setVisibility(View.GONE);

        switch (nomineeRelation) {
            // Policy Number in slot 2 also shows the slot 2 date layout, since
            // validatePolicyDetail2 requires a date of birth.
            case "Policy Number":
                policyNumber2Selected = true;
                mobile2Selected = false;
                email2Selected = false;
                proposal2Selected = false;
                tvEmailIdPd2.setText(null);
                tvMobileNumberPd2.setText(null);
                tvProposalNumberPd2.setText(null);
                textLayoutEmail2.setVisibility(View.GONE);
                textLayoutPolicyNum2.setVisibility(View.VISIBLE);
                textLayoutDob2.setVisibility(View.VISIBLE);
                textLayoutMobnum2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.GONE);




                break;
            // Clears the other slot 2 inputs so a value left from an earlier choice cannot reach
            // the payload.
            case "Mobile Number":
                mobile2Selected = true;
                policyNumber2Selected = false;
                email2Selected = false;
                proposal2Selected = false;
                tvDobPd2.setText(null);
                tvProposalNumberPd2.setText(null);
                tvPolicyNumberPd2.setText(null);
                tvEmailIdPd2.setText(null);
                policyNumber2 = null;

                textLayoutEmail2.setVisibility(View.GONE);
                textLayoutMobnum2.setVisibility(View.VISIBLE);
                textLayoutPolicyNum2.setVisibility(View.GONE);
                textLayoutDob2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.GONE);
                break;
            case "Email ID":
                email2Selected = true;
                policyNumber2Selected = false;
                mobile2Selected = false;
                proposal2Selected = false;
                tvDobPd2.setText(null);
                tvProposalNumberPd2.setText(null);
                tvPolicyNumberPd2.setText(null);
                tvMobileNumberPd2.setText(null);
                policyNumber2 = null;


                textLayoutEmail2.setVisibility(View.VISIBLE);
                textLayoutPolicyNum2.setVisibility(View.GONE);
                textLayoutDob2.setVisibility(View.GONE);
                textLayoutMobnum2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.GONE);
                break;
            case "Proposal Number":
                proposal2Selected = true;
                mobile2Selected = false;
                email2Selected = false;
                policyNumber2Selected = false;
                policyNumber2 = null;
                tvMobileNumberPd2.setText(null);
                tvPolicyNumberPd2.setText(null);
                tvEmailIdPd2.setText(null);
                tvDobPd2.setText(null);



                textLayoutEmail2.setVisibility(View.GONE);
                textLayoutMobnum2.setVisibility(View.GONE);
                textLayoutDob2.setVisibility(View.GONE);
                textLayoutPolicyNum2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.VISIBLE);

                break;
        }


    }

    @Override
    public void setOnClickPolicyDetail(String policyDetail) {
        tvPolicyDetail1.setText(policyDetail);

        rvPolicyDetail1.setVisibility(View.GONE);
        rvPolicyDetail2.setVisibility(View.GONE);
        rvProductType.setVisibility(View.GONE);
        tvPolicyDetail2.setText(null);
        // Clearing before the cases add their three options keeps the list at exactly three
        // entries after a known choice.
        nomineeRelations.clear();

        switch (policyDetail) {
            // Policy Number is searched alone with a date of birth, so slot 2 is hidden and all
            // its inputs are cleared.
            case "Policy Number":
                policyNumber1Selected = true;
                email1Selected = false;
                mobile1Selected = false;
                proposal1Selected = false;
                textLayoutDob.setVisibility(View.VISIBLE);
                linearPolicyDetail2.setVisibility(View.GONE);
                relativePolicyDetail2.setVisibility(View.GONE);
                tvEmailIdPd1.setText(null);
                tvMobileNumberPd1.setText(null);
                tvProposalNumberPd1.setText(null);
                policyNumber2 = null;
                tvPolicyNumberPd2.setText(null);
                tvDobPd2.setText(null);
                tvMobileNumberPd2.setText(null);
                tvEmailIdPd2.setText(null);
                tvProposalNumberPd2.setText(null);
                nomineeRelations.add("Mobile Number");
                nomineeRelations.add("Email ID");
                nomineeRelations.add("Proposal Number");
                textLayoutMobnum2.setVisibility(View.GONE);
                textLayoutPolicyNum2.setVisibility(View.GONE);
                textLayoutDob2.setVisibility(View.GONE);
                tvDobPd2.setText(null);
                textLayoutEmail2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.GONE);
                textLayoutMobnum1.setVisibility(View.GONE);
                textLayoutPolicyNum1.setVisibility(View.VISIBLE);
                textLayoutEmail1.setVisibility(View.GONE);
                textLayoutProposalNum1.setVisibility(View.GONE);

                break;

            // Every case other than Policy Number shows slot 2 and clears and hides all its
            // inputs. The user then has to pick a slot 2 detail before onClickSearch can send
            // anything.
            case "Mobile Number":
                mobile1Selected = true;
                policyNumber1Selected = false;
                email1Selected = false;
                proposal1Selected = false;
                textLayoutDob.setVisibility(View.GONE);
                tvProposalNumberPd1.setText(null);
                tvDobPd1.setText(null);
                tvPolicyNumberPd1.setText(null);
                tvEmailIdPd1.setText(null);
                policyNumber1 = null;
                linearPolicyDetail2.setVisibility(View.VISIBLE);
                relativePolicyDetail2.setVisibility(View.VISIBLE);
                nomineeRelations.add("Email ID");
                nomineeRelations.add("Policy Number");
                nomineeRelations.add("Proposal Number");
                tvPolicyNumberPd2.setText(null);
                tvDobPd2.setText(null);
                policyNumber2 = null;
                tvMobileNumberPd2.setText(null);
                tvEmailIdPd2.setText(null);
                tvProposalNumberPd2.setText(null);
                textLayoutMobnum2.setVisibility(View.GONE);
                textLayoutPolicyNum2.setVisibility(View.GONE);
                textLayoutDob2.setVisibility(View.GONE);
                textLayoutEmail2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.GONE);
                textLayoutMobnum1.setVisibility(View.VISIBLE);
                textLayoutPolicyNum1.setVisibility(View.GONE);
                textLayoutEmail1.setVisibility(View.GONE);
                textLayoutProposalNum1.setVisibility(View.GONE);

                break;

            case "Email ID":
                email1Selected = true;
                policyNumber1Selected = false;
                mobile1Selected = false;
                proposal1Selected = false;
                textLayoutDob.setVisibility(View.GONE);
                tvProposalNumberPd1.setText(null);
                tvDobPd1.setText(null);
                tvPolicyNumberPd1.setText(null);
                tvMobileNumberPd1.setText(null);
                policyNumber1 = null;
                linearPolicyDetail2.setVisibility(View.VISIBLE);
                relativePolicyDetail2.setVisibility(View.VISIBLE);
                nomineeRelations.add("Mobile Number");
                nomineeRelations.add("Policy Number");
                nomineeRelations.add("Proposal Number");
                tvPolicyNumberPd2.setText(null);
                tvDobPd2.setText(null);
                tvMobileNumberPd2.setText(null);
                policyNumber2=null;
                tvEmailIdPd2.setText(null);
                tvProposalNumberPd2.setText(null);
                textLayoutMobnum2.setVisibility(View.GONE);
                textLayoutPolicyNum2.setVisibility(View.GONE);
                textLayoutDob2.setVisibility(View.GONE);
                textLayoutEmail2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.GONE);
                textLayoutMobnum1.setVisibility(View.GONE);
                textLayoutPolicyNum1.setVisibility(View.GONE);
                textLayoutEmail1.setVisibility(View.VISIBLE);
                textLayoutProposalNum1.setVisibility(View.GONE);

                break;
            // The proposal layout for slot 1 is shown, and its length limit is enforced by
            // validateProposal1.
            case "Proposal Number":
                proposal1Selected = true;
                policyNumber1Selected = false;
                mobile1Selected = false;
                email1Selected = false;
                textLayoutDob.setVisibility(View.GONE);
                tvMobileNumberPd1.setText(null);
                tvDobPd1.setText(null);
                tvPolicyNumberPd1.setText(null);
                tvEmailIdPd1.setText(null);
                policyNumber1=null;
                linearPolicyDetail2.setVisibility(View.VISIBLE);
                relativePolicyDetail2.setVisibility(View.VISIBLE);
                nomineeRelations.add("Mobile Number");
                nomineeRelations.add("Email ID");
                nomineeRelations.add("Policy Number");
                tvPolicyNumberPd2.setText(null);
                tvDobPd2.setText(null);
                policyNumber2=null;
                tvMobileNumberPd2.setText(null);
                tvEmailIdPd2.setText(null);
                tvProposalNumberPd2.setText(null);
                textLayoutMobnum2.setVisibility(View.GONE);
                textLayoutPolicyNum2.setVisibility(View.GONE);
                textLayoutDob2.setVisibility(View.GONE);
                textLayoutEmail2.setVisibility(View.GONE);
                textLayoutProposalNum2.setVisibility(View.GONE);
                textLayoutMobnum1.setVisibility(View.GONE);
                textLayoutPolicyNum1.setVisibility(View.GONE);
                textLayoutEmail1.setVisibility(View.GONE);
                textLayoutProposalNum1.setVisibility(View.VISIBLE);

                break;


        }
    }

    /**
     * Runs the checks in order (empty number, number format, missing date) and stops at the first
     * failure with a toast. Each check also requires the slot 1 flag and a visible slot, so it
     * returns true when this slot is not in use.
     */
    private boolean validatePolicyDetail1() {
        if (policyNumber1Selected && tvPolicyNumberPd1.getEditableText().toString().isEmpty() &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please enter Policy Number", 0);
            tvPolicyNumberPd1.requestFocus();
            return false;
        }

        if (policyNumber1Selected && !isValidPolicyNumber(tvPolicyNumberPd1.getEditableText().toString()) &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast(getString(R.string.plz_enter_valid_policy), false);
            tvPolicyNumberPd1.requestFocus();
            return false;
        }

        if (policyNumber1Selected && tvDobPd1.getText().toString().isEmpty() &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please enter Date of Birth", 0);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the slot 1 checks, in the same order, to the slot 2 policy number and date.
     */
    private boolean validatePolicyDetail2() {
        if (policyNumber2Selected && tvPolicyNumberPd2.getEditableText().toString().isEmpty() &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please enter Policy Number", 0);
            tvPolicyNumberPd2.requestFocus();
            return false;
        }

        if (policyNumber2Selected && !isValidPolicyNumber(tvPolicyNumberPd2.getEditableText().toString()) &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast(getString(R.string.plz_enter_valid_policy), false);
            tvPolicyNumberPd2.requestFocus();
            return false;
        }

        if (policyNumber2Selected && tvDobPd2.getText().toString().isEmpty() &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE && relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please enter Date of Birth", 0);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accepts only digit-only text that also passes Validator.isValidPolicyNo.
     */
    private boolean isValidPolicyNumber(@NonNull String policyNumber) {
        return TextUtils.isDigitsOnly(policyNumber) && Validator.isValidPolicyNo(policyNumber);
    }

    /**
     * Rejects only text longer than 10 characters or empty text. For example, "12345678901" (11
     * characters) is rejected, while a 5-digit entry passes.
     */
    private boolean validateMobile1() {
        if (mobile1Selected && tvMobileNumberPd1.getEditableText().toString().length() > 10 &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please enter valid Mobile Number", 0);
            tvMobileNumberPd1.requestFocus();
            return false;

        }
        if (mobile1Selected && tvMobileNumberPd1.getEditableText().toString().isEmpty() &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please enter Mobile Number", 0);
            tvMobileNumberPd1.requestFocus();
            return false;

        } else {
            return true;
        }
    }

    /**
     * Applies the slot 1 mobile rules to slot 2: more than 10 characters or empty fails.
     */
    private boolean validateMobile2() {
        if (mobile2Selected && tvMobileNumberPd2.getEditableText().toString().length() > 10 &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please enter valid Mobile Number", 0);
            tvMobileNumberPd2.requestFocus();
            return false;

        }
        if (mobile2Selected && tvMobileNumberPd2.getEditableText().toString().isEmpty() &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please enter Mobile Number", 0);
            tvMobileNumberPd2.requestFocus();
            return false;

        } else {
            return true;
        }
    }

    /**
     * Checks for empty text first so the more specific toast is shown, then checks the format with
     * Validator.isValidEmail.
     */
    private boolean validateEmail1() {
        if (email1Selected && tvEmailIdPd1.getEditableText().toString().isEmpty() &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please enter Email Id", 0);
            tvEmailIdPd1.requestFocus();
            return false;
        }

        if (email1Selected && !Validator.isValidEmail(tvEmailIdPd1.getEditableText().toString()) &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast(getString(R.string.plz_enter_valid_email), 0);
            tvEmailIdPd1.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the same two email checks to the slot 2 field.
     */
    private boolean validateEmail2() {
        if (email2Selected && tvEmailIdPd2.getEditableText().toString().isEmpty() &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please enter Email Id", 0);
            tvEmailIdPd2.requestFocus();
            return false;
        }

        if (email2Selected && !Validator.isValidEmail(tvEmailIdPd2.getEditableText().toString()) &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast(getString(R.string.plz_enter_valid_email), 0);
            tvEmailIdPd2.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fails on empty text or more than 13 characters. Exactly 13 characters passes, and the
     * content itself is not checked.
     */
    private boolean validateProposal1() {
        if (proposal1Selected && tvProposalNumberPd1.getEditableText().toString().isEmpty() &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please enter Proposal Number", 0);
            tvProposalNumberPd1.requestFocus();
            return false;
        }

        if (proposal1Selected && tvProposalNumberPd1.getEditableText().toString().length() > 13 &&
                relativePolicyDetail1.getVisibility() == View.VISIBLE) {
            customToast("Please enter valid Proposal Number", 0);
            tvProposalNumberPd1.requestFocus();
            return false;
        }

        else {
            return true;
        }
    }

    /**
     * Applies the same empty and 13-character limit checks to the slot 2 proposal field.
     */
    private boolean validateProposal2() {
        if (proposal2Selected && tvProposalNumberPd2.getEditableText().toString().isEmpty() &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please enter Proposal Number", 0);
            tvProposalNumberPd2.requestFocus();
            return false;
        }

        if (proposal2Selected && tvProposalNumberPd2.getEditableText().toString().length() > 13 &&
                relativePolicyDetail2.getVisibility() == View.VISIBLE) {
            customToast("Please enter valid Proposal Number", 0);
            tvProposalNumberPd2.requestFocus();
            return false;
        }

        else {
            return true;
        }
    }


    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        super.onVolleyError(error, requestCode);
        hideLoader();
    }


}
