/*
 * Collects the proposer's name and mobile number, plus an e-mail address for the travel plan, and
 * then either continues a travel journey or sends a callback lead for the other plan types. The
 * arguments carry a serialized TravelBasicModel, the plan type and an optional banner. init defers
 * initView. initView clears earlier proposer data in LocalStorage, prefills signed-in users, wires
 * the text watchers that drive the tick icons and the button styling, and sends an analytics page
 * state. For "Travel", reaching ten mobile characters posts lead stage one, and a valid Next
 * stores the proposer, posts stage two and opens the next journey fragment. For other plans, Next
 * posts a trigger lead, and its response opens a web page chosen by plan type.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.CountriesModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.BannersItem;
import com.valnodor.healthinsurance.model.helper.app_model.trigger_lead_buynewpolicy.TriggerLeadModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.CountryCodeAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TnCAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Serves as its own network callback, as the row-click listener for the country list and the T&C
 * list, and as the span listener for the terms text.
 */
public class TravelProposerDetailFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener, TextViewSpanClickableListener {

    @BindView(R.id.btnNext)
    protected Button btnNext;
    @BindView(R.id.cbTerms)
    protected CheckBox cbTerms;
    @BindView(R.id.et_email)
    protected EditText etEmail;
    @BindView(R.id.et_mobile_number)
    protected EditText etMobileNumber;
    @BindView(R.id.et_name)
    protected EditText etName;
    @BindView(R.id.iv_email_check)
    protected ImageView ivEmailCheck;
    @BindView(R.id.iv_mobile_check)
    protected ImageView ivMobileCheck;
    @BindView(R.id.iv_name_check)
    protected ImageView ivNameCheck;
    @BindView(R.id.llCountryCode)
    protected LinearLayout llCountryCode;
    @BindView(R.id.llMobileNumber)
    protected LinearLayout llMobileNumber;
    @BindView(R.id.ll_terms)
    protected LinearLayout llTerms;
    @BindView(R.id.rrEmail)
    protected LinearLayout rrEmail;
    @BindView(R.id.rrProposerName)
    protected LinearLayout rrProposerName;
    @BindView(R.id.rrProposerScreen)
    protected RelativeLayout rrProposerScreen;
    @BindView(R.id.rvCountryCode)
    protected RecyclerView rvCountryCode;
    @BindView(R.id.tvCountryCode)
    protected TextView tvCountryCode;
    @BindView(R.id.tv_terms)
    protected TextView tvTerms;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Built in initView over countries; rows report their clicks to onRvItemClick.
     */
    private CountryCodeAdapter countryCodeAdapter;
    /**
     * Parsed from "banner_item_model". It stays null when the two-argument newInstance was used,
     * because Gson returns null for a null JSON string; Health then falls back to the plan URL.
     */
    private BannersItem banner;
    /**
     * Taken from travelBasicModel. The adapter and onRvItemClick both index this same list, so
     * adapter positions match list indexes.
     */
    private List<CountriesModel> countries;

    /**
     * Assigned in initView. The proposer fields written through it are read back when the
     * stage-two lead body is built.
     */
    private LocalStorage localStorage;

    /**
     * Copy of the quote-box T&C lines, filled in initView and listed in the terms dialog.
     */
    private List<String> tncList;
    /**
     * Holds the most recent terms dialog; each span click replaces it with a new one.
     */
    private Dialog tncDialog;
    /**
     * Supplies countries, T&C text, EIA data and plan URLs. initView dereferences it without a
     * null check, so the arguments must contain it.
     */
    private TravelBasicModel travelBasicModel;
    /**
     * Mirrors the terms checkbox; onNextClicked reads this flag rather than the checkbox.
     * Non-Travel plans start with it set to true.
     */
    private boolean termsAccepted = false;
    /**
     * Value of the "from" argument, such as "Travel", "Health", "Cancer" or "Secure". Any value
     * other than "Travel" takes the trigger-lead path in onNextClicked.
     */
    private String planType;
    /**
     * Prefilled name, e-mail and phone of a signed-in user, kept as originals. They stay null for
     * guests, so onNextClicked then leaves the changed flags unwritten.
     */
    private String proposerName;
    private String proposerEmail;
    private String proposerMobile;

    /**
     * Hands the toolbar back icon to the activity's normal back handling.
     */
    @OnClick({R.id.ivBack})
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        if (getArguments() != null) {
            planType = getArguments().getString("from");
            travelBasicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
        }


        if (getArguments() != null) {
            planType = getArguments().getString("from");
            travelBasicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());


            // A missing "banner_item_model" key yields null here, which is how the two-argument
            // factory's instances end up with no banner.
            banner = new Gson().fromJson(getArguments().getString("banner_item_model"), new TypeToken<BannersItem>() {
            }.getType());


        }

        // Posting to the main-thread Handler runs initView only after init returns. Until it runs,
        // localStorage, countries and tncList are null, and the click handlers depend on them.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick({R.id.llCountryCode})
    protected void onCountryCodeClicked() {
        // Toggles the country dropdown. A row pick, a tap on the background or a tap on the title
        // also closes it.
        if (rvCountryCode.getVisibility() == View.GONE) {
            rvCountryCode.setVisibility(View.VISIBLE);
        } else {
            rvCountryCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnNext})
    protected void onNextClicked() {
        // Travel requires all three fields. Other plans hide the e-mail field, so only name and
        // mobile are checked for them.
        if (planType.equals("Travel")) {
            if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etMobileNumber.getText().toString()) && !TextUtils.isEmpty(etEmail.getText().toString())) {
                // The values are stored before the terms and format checks, so they stay in
                // LocalStorage even when a later check only shows a toast.
                localStorage.setTravelProposerMember(etName.getText().toString());
                localStorage.setTravelProposerMobile(etMobileNumber.getText().toString());
                localStorage.setTravelProposerEmail(etEmail.getText().toString());

                // Compares the entry with the prefilled name. For a guest, proposerName is null
                // and the flag keeps whatever value it had.
                if (proposerName != null) {
                    if (!proposerName.equals(etName.getText().toString())) {
                        localStorage.setIsProposerChanged(true);
                    } else {
                        localStorage.setIsProposerChanged(false);
                    }
                }

                if (proposerEmail != null) {
                    if (!proposerEmail.equals(etEmail.getText().toString())) {
                        localStorage.setIsProposerEmailMobileChanged(true);
                    } else {
                        localStorage.setIsProposerEmailMobileChanged(false);
                    }
                }

                // This reuses the email/mobile flag. When both originals are set, the flag is
                // true if either the email or the mobile field changed.
                if (proposerMobile != null) {
                    if (!proposerMobile.equals(etMobileNumber.getText().toString())) {
                        localStorage.setIsProposerEmailMobileChanged(true);
                    } else if (proposerEmail == null || proposerEmail.equals(etEmail.getText().toString())) {
                        localStorage.setIsProposerEmailMobileChanged(false);
                    }
                }


                // The first word becomes the first name, and the remaining words, joined by single
                // spaces, become the last name. Example: "Jo Ann Lee" trims and splits to
                // ["Jo","Ann","Lee"], and the loop below builds "Ann Lee".
                if (etName.getText().toString().contains(" ")) {
                    String string = etName.getText().toString().trim();
                    String[] array = string.split(" ");
                    if (array.length > 0) {
                        localStorage.setTravelProposerMemberFirstName(array[0]);
                    }
                    // Example "Jo ": it contains a space, trims to "Jo" and splits to one word, so
                    // the loop builds an empty last name and the stored last name keeps its
                    // previous value.
                    if (string.length() > 1) {
                        int index = 1;
                        StringBuilder lastname = new StringBuilder();
                        for (String name : array) {
                            // index counts words from 1. Word 1 is the first name and is skipped;
                            // every later word is appended, with a space after it unless it is the
                            // last word. For three words, index 2 appends "Ann " and index 3
                            // appends "Lee".
                            if (index != 1) {
                                lastname.append(name);
                                if (index < array.length) {
                                    lastname.append(" ");
                                }

                            }

                            index++;
                        }

                        if (!lastname.toString().equals("")) {
                            localStorage.setTravelProposerMemberLastName(lastname.toString());
                        }
                    }

                } else {
                    // With no space in the entry, the whole text becomes the first name and the
                    // last name is blanked.
                    localStorage.setTravelProposerMemberFirstName(etName.getText().toString());
                    localStorage.setTravelProposerMemberLastName("");
                }


                // The check order decides which toast appears: terms first, then a mobile of
                // exactly 10 characters, then e-mail format, then the name rules.
                if (termsAccepted) {
                    if (etMobileNumber.getText().toString().length() == 10) {
                        Utils.hideSoftKeyboard(getActivity());
                        if (!Validator.isValidEmail(etEmail.getText().toString())) {
                            customToast(getString(R.string.plz_enter_valid_email), 500);
                        } else if (etName.getText().toString().length() < 1) {
                            customToast(getString(R.string.plz_enter_valid_name), 500);
                        } else if (Pattern.compile("[0-9]").matcher(etName.getText().toString()).find()) {
                            customToast("Please enter valid name", 500);
                        } else {
                            // Both branches post stage two and then navigate. The post runs on a
                            // later main-loop pass, after the fragment call has been issued.
                            // Signed-in users go to country selection; guests go to member
                            // selection before login.
                            if (localStorage.isLogin()) {

                                postTravelLeadStageTwo();

                                addOrReplaceFragment(TravelCountrySelectionFragment.newInstance(travelBasicModel), Constants.TRAVEL_COUNTRY_SELECTION_FRAGMENT);

                            } else {

                                postTravelLeadStageTwo();

                                addOrReplaceFragment(TravelMemberSelectionPreLoginFragment.newInstance(travelBasicModel), Constants.TRAVEL_MEMBER_SELECTION_PRE_LOGIN_FRAGMENT);
                            }
                        }
                    } else {
                        customToast(getString(R.string.plz_enter_valid_proposer_mobile), 500);
                    }
                } else {
                    customToast("Please select the terms", 500);
                }


            } else {
                customToast("Please enter all the details", 500);
            }
        } else {
            if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etMobileNumber.getText().toString())) {
                // For these plans initView sets termsAccepted to true and hides the terms row, so
                // this check is normally already met.
                if (termsAccepted) {
                    if (etMobileNumber.getText().toString().length() == 10) {

                        // The reply arrives with request code 10101023, which onResponse turns
                        // into a web page.
                        submitTriggerLead();

                    } else {
                        customToast(getString(R.string.plz_enter_valid_mobile), 500);
                    }
                } else {
                    customToast("Please select the terms", 500);
                }


            } else {
                customToast("Please enter all the details", 500);
            }
        }
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // Only the trigger-lead reply is acted on. Replies to the travel stages (10101021 and
        // 10101022) arrive here and fall through. The loader shown by submitTriggerLead is hidden
        // here.
        if (response != null && requestCode == 10101023) {
            hideLoader();
            // The plan type picks the page title and the URL from travelBasicModel. "Travel" and
            // unknown values match no case, so nothing opens.
            switch (planType) {
                case "Health":
                    // When a banner is present but has no redirect URL, the plan URL is used as a
                    // fallback.
                    if (banner != null && banner.getRedirectUrl() != null) {
                        openWebviewFragment("Health Insurance", banner.getRedirectUrl());
                    } else {
                        openWebviewFragment("Health Insurance", travelBasicModel.getHealthUrl());
                    }
                    break;
                case "Cancer":
                    openWebviewFragment("Super Mediclaim Insurance", travelBasicModel.getMediclaimUrl());
                    break;
                case "Secure":
                    openWebviewFragment("Personal Accident Insurance", travelBasicModel.getPaUrl());
                    break;
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies on every resume the mode initView sets: the keyboard starts hidden and the
        // window resizes when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onRvItemClick(View view) {
        // This index points into countries because the adapter was built from that same list.
        int position = rvCountryCode.getChildAdapterPosition(view);
        // The code is shown in parentheses, for example "(+91)"; the stored code ("+91") is what
        // the lead JSONs send as country_code.
        tvCountryCode.setText("(" + countries.get(position).getExt() + ")");
        // Overrides the "+91" default set in initView. Both travel lead builders read this stored
        // value when they run.
        localStorage.setTravelCountryCode(countries.get(position).getExt());
        tvCountryCode.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
        // Closes the dropdown once a code is picked.
        if (rvCountryCode.getVisibility() == View.VISIBLE) {
            rvCountryCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rrProposerScreen})
    public void onScreenClicked() {
        // A tap on the screen background closes the country dropdown and the soft keyboard.
        rvCountryCode.setVisibility(View.GONE);

        Utils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onTextViewSpanClick(int position) {
        // Only span id 1, the terms link made clickable in initView, opens a dialog; any other id
        // does nothing.
        switch (position) {
            case 1:
                // A new dialog is built on each click. Its list shows the tncList lines, and its
                // two headings show the quote-box title and subtitle.
                tncDialog = new Dialog(getActivity());
                tncDialog.setContentView(R.layout.travel_dialog_tnc_common);
                tncDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
                tncDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                RecyclerView rvTnCText = (RecyclerView) tncDialog.findViewById(R.id.rvTnCText);
                TextView tvInnerTitle1 = (TextView) tncDialog.findViewById(R.id.tvInnerTitle1);
                TextView tvInnerTitle2 = (TextView) tncDialog.findViewById(R.id.tvInnerTitle2);
                TextView tvInnerText1 = (TextView) tncDialog.findViewById(R.id.tvInnerText1);
                ImageView ivClose = (ImageView) tncDialog.findViewById(R.id.ivClose);
                LinearLayout llTnCTitle = (LinearLayout) tncDialog.findViewById(R.id.llTnCTitle);

                // This fragment is passed as the row listener, so T&C row clicks also arrive at
                // onRvItemClick.
                TnCAdapter tnCAdapter = new TnCAdapter(tncList, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                rvTnCText.setLayoutManager(linearLayoutManager);
                rvTnCText.setAdapter(tnCAdapter);
                // The single text block is hidden; the recycler list shows the terms instead.
                tvInnerText1.setVisibility(View.GONE);
                tvInnerTitle1.setText(travelBasicModel.getTnc().getQuotebox().getTitle());
                tvInnerTitle2.setText(travelBasicModel.getTnc().getQuotebox().getSubTitle());


                // Being cancelable, the dialog also closes on back or an outside tap, not only
                // through the close icon.
                tncDialog.setCancelable(true);
                tncDialog.show();
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss() removes the dialog window, and the next span click replaces
                        // tncDialog with a new one.
                        tncDialog.dismiss();
                    }
                });
                break;
        }
    }

    @OnClick({R.id.tvToolbarTitle})
    public void onTitleClicked() {
        // A tap on the title behaves like a background tap: dropdown and keyboard close.
        rvCountryCode.setVisibility(View.GONE);

        Utils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // The base handling runs first. The loader is then hidden for any request code, including
        // the travel stages, which never showed one.
        super.onVolleyError(error, requestCode);
        hideLoader();

    }


    private void postTravelLeadStageTwo() {
        // The request is sent on a later main-thread pass. Any exception while building or sending
        // is printed and dropped, with no message to the user. The reply comes back with code
        // 10101022.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // All three senders post to this same endpoint string. The action and
                    // leadStage values in the body are what tell the requests apart.
                    String url = "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";
                    NetworkUtils.getData(getActivity(), url, buildLeadStageTwoJson(), TravelLeadsModel.class, TravelProposerDetailFragment.this, 10101022);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void postTravelLeadStageOne() {
        // Called each time the mobile field reaches 10 characters on Travel, so editing the number
        // away and back sends it again. It shows no loader and replies with code 10101021.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";
                    NetworkUtils.getData(getActivity(), url, buildLeadStageOneJson(), TravelLeadsModel.class, TravelProposerDetailFragment.this, 10101021);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void submitTriggerLead() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loader is shown inside the runnable and is hidden by onResponse or
                    // onVolleyError.
                    showLoader();
                    String url = "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";
                    NetworkUtils.getData(getActivity(), url, buildTriggerLeadJson(), TriggerLeadModel.class, TravelProposerDetailFragment.this, 10101023);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private JSONObject buildLeadStageOneJson() {
        // The envelope has the action name and action at the top level, with the payload nested
        // under Constants.INPUT.
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, "journey_leads");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            jsonObject.put("productName", "tr");
            jsonObject.put("plan", "explore");
            // Stage "tr1" carries only device, visitor, product, plan, stage, country code and
            // mobile, since the rest is not yet validated when it is sent.
            jsonObject.put("leadStage", "tr1");

            // is_banner is added only when a banner flag is stored; otherwise the key is absent
            // rather than "0".
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                jsonObject.put("is_banner", "1");
            }
            // This is "+91" unless a country row was picked.
            jsonObject.put("country_code", localStorage.getTravelCountryCode());
            jsonObject.put("mobile_no", etMobileNumber.getText().toString());

            object.put(Constants.INPUT, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    private JSONObject buildLeadStageTwoJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, "journey_leads");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            jsonObject.put("productName", "tr");
            jsonObject.put("plan", "explore");
            // Stage "tr2" adds e-mail and names read from LocalStorage, which onNextClicked wrote
            // just before posting. The mobile number is read from the field when the runnable
            // runs.
            jsonObject.put("leadStage", "tr2");
            jsonObject.put("email_id", localStorage.getTravelProposerEmail());
            jsonObject.put("first_name", localStorage.getTravelProposerMemberFirstName());
            jsonObject.put("last_name", localStorage.getTravelProposerMemberLastName());
            jsonObject.put("country_code", localStorage.getTravelCountryCode());
            jsonObject.put("mobile_no", etMobileNumber.getText().toString());
            jsonObject.put("email_id", localStorage.getTravelProposerEmail());
            jsonObject.put("first_name", localStorage.getTravelProposerMemberFirstName());
            jsonObject.put("last_name", localStorage.getTravelProposerMemberLastName());
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                jsonObject.put("is_banner", "1");
            }


            object.put(Constants.INPUT, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    private JSONObject buildTriggerLeadJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            // The trigger lead uses its own action constant, unlike the "journey_leads" action of
            // the travel stages.
            object.put(Constants.ACTION, Constants.ACTION_TRIGGER_LEAD);

            JSONObject jsonObject = new JSONObject();
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                jsonObject.put("is_banner", "1");
            }
            // Name and mobile are taken straight from the fields, and the plan comes from
            // planType.
            jsonObject.put(Constants.NAME, etName.getText().toString());
            jsonObject.put(Constants.MOBILE_NUMBER, etMobileNumber.getText().toString());
            jsonObject.put(Constants.PLAN, planType);
            jsonObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getActivity()));


            // A guest is identified by a stored token when there is one, otherwise by visitor id.
            // Signed-in users send neither key here.
            if (!LocalStorage.getInstance(getContext()).isLogin()) {
                if (new LocalStorage(getActivity()).getToken() != null) {
                    jsonObject.put("token", new LocalStorage(getActivity()).getToken());

                } else {
                    jsonObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
                }
            }

            object.put(Constants.INPUT, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    private void initView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(R.string.international_travel_insurance);
        localStorage = LocalStorage.getInstance(getContext());
        // The adapter built below and onRvItemClick share this list.
        countries = travelBasicModel.getCountries();
        // Clears proposer details left from an earlier journey before any prefill. The country
        // code is nulled here and then set to its "+91" default further down.
        localStorage.setTravelProposerMobile(null);
        localStorage.setTravelCountryCode(null);
        localStorage.setTravelProposerMember(null);
        localStorage.setTravelProposerAddress(null);
        localStorage.setTravelProposerPincode(null);
        localStorage.setTravelProposerEmail(null);
        localStorage.setTravelProposerMemberFirstName(null);
        // The last name is reset to "" rather than null, matching what the no-space path in
        // onNextClicked stores.
        localStorage.setTravelProposerMemberLastName("");
        localStorage.setTravelProposerDOB(null);
        tncList = new ArrayList<>();
        tncList.addAll(travelBasicModel.getTnc().getQuotebox().getTnc());
        // Non-Travel plans hide the e-mail field, pre-accept the terms and hide the terms row.
        // Travel starts with the terms unchecked and a greyed button.
        if (!planType.equals("Travel")) {
            rrEmail.setVisibility(View.GONE);
            cbTerms.setChecked(true);
            termsAccepted = true;
            CompoundButtonCompat.setButtonTintList(cbTerms, getResources().getColorStateList(R.color.buy_new_journey_blue));
            llTerms.setVisibility(View.GONE);
        } else {
            // Only the button's look changes; it stays clickable, and onNextClicked repeats every
            // check.
            btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
            btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
            cbTerms.setChecked(false);
            termsAccepted = false;
            CompoundButtonCompat.setButtonTintList(cbTerms, getResources().getColorStateList(R.color.buy_new_journey_black));
        }
        localStorage.setTravelCountryCode("+91");
        // The EIA text and link are read from the plan's map under the keys "eia_account_creation"
        // and "link" and stored in LocalStorage.
        localStorage.setEIAText(travelBasicModel.getEiaAccountCreation().get("eia_account_creation"));
        localStorage.setEIALink(travelBasicModel.getEiaAccountCreation().get("link"));

        // Characters 22 to 40 of the terms string become a clickable span with this fragment as
        // listener; the final argument 1 is the id that onTextViewSpanClick handles.
        setTextViewSpan(tvTerms, getString(R.string.travel_terms), 22, 40, this, false, true, true, R.color.buy_new_journey_black, 1);

        countryCodeAdapter = new CountryCodeAdapter(countries, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvCountryCode.setLayoutManager(linearLayoutManager);
        rvCountryCode.setHasFixedSize(true);
        rvCountryCode.setAdapter(countryCodeAdapter);
        // Prefills from the first member whose relationship is "SELF" or "MMBR". Contact, address
        // and nominee data come from the policy-level record, and the name, e-mail and phone are
        // kept as originals.
        if (localStorage.isLogin()) {
            for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                    // No watcher fires for these setText calls because the watchers are added
                    // later. That is why the ticks are set by hand after the loop and why no
                    // stage-one lead is posted for a prefilled number.
                    etMobileNumber.setText(localStorage.getPolicyNumberData().getPhone());
                    etName.setText(memberDetail.getName());
                    etEmail.setText(localStorage.getPolicyNumberData().getEmail_id());
                    localStorage.setTravelProposerAddress(localStorage.getPolicyNumberData().getAddress());
                    localStorage.setTravelProposerPincode(localStorage.getPolicyNumberData().getPincode());
                    localStorage.setTravelProposerEmail(localStorage.getPolicyNumberData().getEmail_id());
                    localStorage.setTravelProposerDOB(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()));
                    localStorage.setTravelProposerAddressLine2(localStorage.getPolicyNumberData().getAddress_2());
                    localStorage.setTravelProposerLandmark(localStorage.getPolicyNumberData().getLandmark());
                    localStorage.setTravelNomineeName(localStorage.getPolicyNumberData().getNomineeName());
                    localStorage.setTravelNomineeRelation(localStorage.getPolicyNumberData().getNomineeRelation());

                    proposerName = memberDetail.getName();
                    proposerEmail = localStorage.getPolicyNumberData().getEmail_id();
                    proposerMobile = localStorage.getPolicyNumberData().getPhone();

                    break;
                }
            }

            // The mobile tick is shown without a length check. The name tick is hidden when the
            // name holds a digit, and the e-mail tick follows the validator.
            ivMobileCheck.setVisibility(View.VISIBLE);
            if (Pattern.compile("[0-9]").matcher(etName.getText().toString()).find()) {
                // string contains number
                ivNameCheck.setVisibility(View.GONE);
            } else ivNameCheck.setVisibility(View.VISIBLE);
            if (Validator.isValidEmail(etEmail.getText().toString())) {
                ivEmailCheck.setVisibility(View.VISIBLE);
            } else {
                ivEmailCheck.setVisibility(View.GONE);
            }


        } else {
            ivMobileCheck.setVisibility(View.GONE);
            ivEmailCheck.setVisibility(View.GONE);
            ivNameCheck.setVisibility(View.GONE);
        }
        // The e-mail field is hidden on non-Travel plans, so its tick is forced visible. The
        // three-tick checks then depend only on name and mobile.
        if (!planType.equals("Travel")) {
            ivEmailCheck.setVisibility(View.VISIBLE);
        }


        // Checking the box sets termsAccepted and styles the button as enabled only if all three
        // ticks are visible. Unchecking always greys the button.
        cbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    termsAccepted = true;
                    CompoundButtonCompat.setButtonTintList(cbTerms, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    if (ivMobileCheck.getVisibility() == View.VISIBLE && ivEmailCheck.getVisibility() == View.VISIBLE && ivNameCheck.getVisibility() == View.VISIBLE ) {
                        btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
                        btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
                    }
                }
                else {
                    termsAccepted = false;
                    CompoundButtonCompat.setButtonTintList(cbTerms, getResources().getColorStateList(R.color.buy_new_journey_black));

                    btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
                }
            }
        });

        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly 10 characters counts as valid. Any other length, such as 9 or 11, hides
                // the tick and greys the button.
                if (charSequence.length() == 10) {
                    ivMobileCheck.setVisibility(View.VISIBLE);
                    // Only the travel journey records a stage-one lead as soon as the number is
                    // complete.
                    if (planType.equals("Travel")) {
                        postTravelLeadStageOne();
                    }
                    if (ivMobileCheck.getVisibility() == View.VISIBLE && ivEmailCheck.getVisibility() == View.VISIBLE && ivNameCheck.getVisibility() == View.VISIBLE && cbTerms.isChecked()) {
                        btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
                        btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
                    }
                } else {
                    ivMobileCheck.setVisibility(View.GONE);
                    btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text gets a tick, including text with digits; onNextClicked
                // rejects digits later.
                if (charSequence.length() >= 1) {
                    ivNameCheck.setVisibility(View.VISIBLE);
                    if (ivMobileCheck.getVisibility() == View.VISIBLE && ivEmailCheck.getVisibility() == View.VISIBLE && ivNameCheck.getVisibility() == View.VISIBLE && cbTerms.isChecked()) {
                        btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
                        btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
                    }
                } else {
                    ivNameCheck.setVisibility(View.GONE);
                    btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only Travel restyles the button as enabled here; the field is hidden on the
                // other plans.
                if (Validator.isValidEmail(etEmail.getText().toString())) {
                    ivEmailCheck.setVisibility(View.VISIBLE);
                    if (ivMobileCheck.getVisibility() == View.VISIBLE && ivEmailCheck.getVisibility() == View.VISIBLE && ivNameCheck.getVisibility() == View.VISIBLE && cbTerms.isChecked()) {
                        if (planType.equals("Travel")){
                            btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
                            btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
                        }

                    }
                } else {
                    ivEmailCheck.setVisibility(View.GONE);
                    btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Analytics data starts from the base page values. Signed-in users also get any non-empty
        // prefilled mobile, name and e-mail. userType is set from the login state.
        HashMap<String, String> contextDataMap;
        if (localStorage.isLogin()) {
            contextDataMap = getBaseStateContextData("Proposer Details with mobile number enter page", "explore", "Proposer Details with mobile number enter page", "Proposer Details with mobile number enter page", "PLAN SELECTION PAGE");
            if (!etMobileNumber.getText().toString().equals("")) {
                contextDataMap.put("mobileno", etMobileNumber.getText().toString());
            }
            if (!etName.getText().toString().equals("")) {
                contextDataMap.put("name", etName.getText().toString());
            }
            if (!etEmail.getText().toString().equals("")) {
                contextDataMap.put("email", etEmail.getText().toString());
            }


            if (LocalStorage.getInstance(requireContext()).isLogin()) {
                contextDataMap.put("userType", "signed-In");
            } else {
                contextDataMap.put("userType", "guest");
            }



        } else {

            contextDataMap = getBaseStateContextData("Proposer Details with mobile number enter page", "explore", "Proposer Details with mobile number enter page", "Proposer Details with mobile number enter page", "PLAN SELECTION PAGE");
            if (LocalStorage.getInstance(requireContext()).isLogin()) {
                contextDataMap.put("userType", "signed-In");
            } else {
                contextDataMap.put("userType", "guest");
            }
        }

        // The plan type sets the toolbar title and the insuranceName and insuranceType pair sent
        // with the page state. A value matching no case keeps the travel title set earlier and
        // sends no state.
        switch (planType) {
            case "Health":
                tvToolbarTitle.setText(getString(R.string.international_health_insurance));
                contextDataMap.put("insuranceName", "care");
                contextDataMap.put("insuranceType", "Health");
                MobileCore.trackState("Proposer Details with mobile number enter page", contextDataMap);



                break;
            case "Travel":
                tvToolbarTitle.setText(getString(R.string.international_travel_insurance));
                contextDataMap.put("insuranceName", "explore");
                contextDataMap.put("insuranceType", "Travel");
                MobileCore.trackState("Proposer Details with mobile number enter page", contextDataMap);


                break;
            case "Cancer":
                tvToolbarTitle.setText(getString(R.string.international_mediclaim_insurance));
                contextDataMap.put("insuranceName", "cancer");
                contextDataMap.put("insuranceType", "Health");
                MobileCore.trackState("Proposer Details with mobile number enter page", contextDataMap);

                break;
            case "Secure":
                tvToolbarTitle.setText(getString(R.string.international_personal_insurance));
                contextDataMap.put("insuranceName", "Fixed Benefit Plans");
                contextDataMap.put("insuranceType", "Secure");
                MobileCore.trackState("Proposer Details with mobile number enter page", contextDataMap);
                break;
        }
    }

    /**
     * Factory without a banner: "banner_item_model" is left out, so banner ends up null.
     */
    public static TravelProposerDetailFragment newInstance(TravelBasicModel travelBasicModel, String from) {
        Bundle args = new Bundle();
        args.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        args.putString("from", from);
        TravelProposerDetailFragment fragment = new TravelProposerDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        // Layout inflated for this screen.
        return R.layout.fragment_travel_proposer_detail;
    }



    /**
     * Opens an in-app web page with the given toolbar title. onResponse uses it after a trigger
     * lead.
     */
    public void openWebviewFragment(String toolbarTitle, String url) {
        addOrReplaceFragment(ShowWebcontent.newInstance(toolbarTitle, url), Constants.SHOW_WEB_CONTENT);
    }

    /**
     * Factory that also serializes the banner, so the Health result can open the banner's redirect
     * URL instead of the plan URL.
     */
    public static TravelProposerDetailFragment newInstance(TravelBasicModel travelBasicModel, BannersItem banner, String from) {
        Bundle args = new Bundle();
        args.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        args.putString("banner_item_model", new Gson().toJson(banner));
        args.putString("from", from);
        TravelProposerDetailFragment fragment = new TravelProposerDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }



}
