/*
 * Collects a student traveller's choices (destination group, pre-existing disease answer, policy
 * tenure, university) and writes each one to LocalStorage as soon as it changes. The next button
 * then sends a premium request, and its reply opens TravelExploreActivity. newInstance passes the
 * basic model and the member list as Gson strings, and init turns them back into objects. initView
 * is posted to run after init, and it is the only place that assigns localStorage. Both request
 * builders read from localStorage, so they can only run once initView has run. Replies come back
 * through onResponse, which tells them apart by request code.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentResponseForPED;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.TravelExploreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelStudentCountrySelectionPreLoginFragment extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.segmentedButtonGroup1)
    protected SegmentedButtonGroup segmentedButtonGroup1;

    @BindView(R.id.segmentedButtonGroup2)
    protected SegmentedButtonGroup segmentedButtonGroup2;

    @BindView(R.id.spinnerTenure)
    protected Spinner spinnerTenure;

    @BindView(R.id.etUniversity)
    protected EditText etUniversity;

    @BindView(R.id.btnNext)
    protected Button btnNext;

    @BindView(R.id.linearBottom)
    protected LinearLayout linearBottom;

    @BindView(R.id.ivInfoIcon)
    protected ImageView ivInfoIcon;

    /**
     * Holds the month number taken from the spinner label, then is overwritten with the policy
     * tenure map key whose value matches that number.
     */
    private String selectedTenureCode;


    /**
     * These defaults match position 0 of each segmented group. initView writes them to storage, so
     * a request sent without tapping either group still carries them.
     */
    private String travellingTo = "2";
    private String studentPed = "no";

    /**
     * Parsed from the arguments. buildStudentPremiumJson reads members from this list, while
     * buildTravelLeadsJson reads the member list held in storage.
     */
    public List<TravelMemberListModel> travelMemberListModelListUpdated;
    private TravelBasicModel travelBasicModel;

    private LocalStorage localStorage;

    public TravelStudentCountrySelectionPreLoginFragment() {
    }

    /**
     * Both objects are turned into JSON strings with Gson, so init rebuilds new instances from the
     * arguments instead of holding the caller's objects.
     */
    public static TravelStudentCountrySelectionPreLoginFragment newInstance(List<TravelMemberListModel> travelMemberListModelListUpdated, TravelBasicModel travelBasicModel) {
        Bundle bundle = new Bundle();
        bundle.putString("travel_basic_model",new Gson().toJson(travelBasicModel));
        bundle.putString("member_list",new Gson().toJson(travelMemberListModelListUpdated));

        TravelStudentCountrySelectionPreLoginFragment fragment = new TravelStudentCountrySelectionPreLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_student_country_selection_pre_login;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            // A TypeToken keeps the generic List element type at runtime, which Gson needs to
            // build TravelMemberListModel items. If there are no arguments, both fields stay null.
            travelBasicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
            travelMemberListModelListUpdated = new Gson().fromJson(getArguments().getString("member_list"), new TypeToken<List<TravelMemberListModel>>() {
            }.getType());

        }

        // Posting to a Handler on the current thread's looper runs initView on a later pass of the
        // message loop, after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Builds and sends the lead request on a later loop pass. Its reply uses request code
     * 10101022, which onResponse does not act on, so nothing in this class reacts to it.
     */
    private void requestTravelLeads() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = buildTravelLeadsJson();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, TravelLeadsModel.class, TravelStudentCountrySelectionPreLoginFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds and sends the premium request. onResponse matches its reply by request code 10101023
     * and continues the flow from there.
     */
    private void requestStudentPremium() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = buildStudentPremiumJson();
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", jsonObject, TravelStudentResponseForPED.class, TravelStudentCountrySelectionPreLoginFragment.this, 10101023);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps an input object inside the action envelope. The input holds the device and visitor
     * ids, fixed product, plan and stage markers, proposer contact details, the student choices
     * saved in storage, and the checked members. Any exception is printed and the partly filled
     * object is still returned.
     */
    private JSONObject buildTravelLeadsJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, "journey_leads");
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            inputObject.put("productName", "tr");
            inputObject.put("plan", "explore");
            inputObject.put("leadStage", "tr4");
            inputObject.put("email_id", localStorage.getTravelProposerEmail());
            inputObject.put("first_name", localStorage.getTravelProposerMemberFirstName());
            inputObject.put("last_name", localStorage.getTravelProposerMemberLastName());
            inputObject.put("country_code", localStorage.getTravelCountryCode());
            inputObject.put("mobile_no", localStorage.getTravelProposerMobile());
            inputObject.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            inputObject.put("tenure", localStorage.getTravelStudentTenure());
            inputObject.put("is_ped", localStorage.getTravelStudentPED());

            // Only checks that the banner flag is non-null. Any stored value, whatever it is,
            // sends "1".
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                inputObject.put("is_banner", "1");
            }

            JSONArray memberArray = new JSONArray();
            // Only members that are non-null and checked are added, each with relation and date of
            // birth. A JSON object made for a skipped member is simply dropped.
            if (localStorage.getTravelMemberList().size() != 0) {
                for (TravelMemberListModel model : localStorage.getTravelMemberList()) {
                    JSONObject memberObject = new JSONObject();
                    if (model != null && model.isChecked()) {
                        memberObject.put(Constants.RELATION, model.getRelation());
                        memberObject.put(Constants.DOB, model.getDob());
                        memberArray.put(memberObject);
                    }
                }
            }
            inputObject.put("member_list", memberArray);
            object.put(Constants.INPUT, inputObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * Same envelope with a different action, without the lead and contact fields. Members come
     * from the fragment's argument list, not from storage.
     */
    private JSONObject buildStudentPremiumJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, "student_explore_premium");
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            inputObject.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            inputObject.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            inputObject.put("tenure", localStorage.getTravelStudentTenure());
            inputObject.put("is_ped", localStorage.getTravelStudentPED());

            JSONArray memberArray = new JSONArray();
            // Loops over the list parsed in init. The list is never null-checked here, and any
            // exception is caught below.
            for (TravelMemberListModel model : travelMemberListModelListUpdated) {
                JSONObject memberObject = new JSONObject();
                if (model != null && model.isChecked()) {
                    memberObject.put(Constants.RELATION, model.getRelation());
                    memberObject.put(Constants.DOB, model.getDob());
                    memberArray.put(memberObject);
                }
            }
            inputObject.put("member_list", memberArray);
            object.put(Constants.INPUT, inputObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    private void initView() {
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance_for_student));

        // Must come first, because every listener below and both request builders use
        // localStorage. Tenure and months are reset to null so the next-button check fails until a
        // real tenure is picked, even if older values were left in storage.
        localStorage = LocalStorage.getInstance(getContext());
        localStorage.setTravelStudentTravellingTo(travellingTo);
        localStorage.setTravelStudentPED(studentPed);
        localStorage.setTravelStudentTenure(null);
        localStorage.setTravelStudentTenureMonths(null);

        // Index 0 is a placeholder label. Each map value follows in map order, for example "1"
        // becomes "1 Month" and "6" becomes "6 Months". The number in front is parsed back out in
        // onItemSelected.
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Policy Tenure (Months)");
        for (Map.Entry<String, String> entry : travelBasicModel.getTravelStudent().getPolicyTenure().entrySet()) {
            if (entry.getValue().equals("1")) {
                spinnerArray.add(entry.getValue() + " Month");
            } else {
                spinnerArray.add(entry.getValue() + " Months");
            }
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_tenure_spinner_item_new, R.id.text1, spinnerArray) {

            // Greys out the placeholder row in the dropdown so it reads as a hint, not as a
            // choice.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                if (position == 0) {
                    tv.setTextColor(getResources().getColor(R.color.light_gray_rounded_edit_new));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text_color_opd_transaction));
                }
                return v;
            }

            // Makes the placeholder impossible to pick from the dropdown. It can still be the
            // shown selection at the start, and onItemSelected handles that case.
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_tenure_list_adapter_new);
        spinnerTenure.setAdapter(spinnerArrayAdapter);
        spinnerTenure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the text before the first space. "6 Months" gives "6", while the
                // placeholder "Policy Tenure (Months)" gives "Policy". That matches no map value,
                // so the stored tenure stays null.
                selectedTenureCode = spinnerTenure.getSelectedItem().toString().substring(0, spinnerTenure.getSelectedItem().toString().indexOf(" "));
                // Reverse lookup from value to key. The key is stored as the tenure and the value
                // as the month count. If two keys share a value, the last one in iteration order
                // wins.
                for (Map.Entry<String, String> entry : travelBasicModel.getTravelStudent().getPolicyTenure().entrySet()) {
                    if (entry.getValue().equals(selectedTenureCode)) {
                        selectedTenureCode = entry.getKey();
                        localStorage.setTravelStudentTenure(selectedTenureCode);
                        localStorage.setTravelStudentTenureMonths(entry.getValue());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ivInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTravelToolTipDialog(getResources().getString(R.string.ped_info_text));
            }
        });

        // Position 0 stores "2" and any other position stores "1", in line with the field's
        // default of "2".
        segmentedButtonGroup1.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    travellingTo = "2";
                    localStorage.setTravelStudentTravellingTo(travellingTo);
                } else {
                    travellingTo = "1";
                    localStorage.setTravelStudentTravellingTo(travellingTo);
                }
            }
        });

        // Position 0 stores "no" and any other position stores "yes". The info icon above explains
        // this choice.
        segmentedButtonGroup2.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    studentPed = "no";
                    localStorage.setTravelStudentPED(studentPed);
                } else {
                    studentPed = "yes";
                    localStorage.setTravelStudentPED(studentPed);
                }
            }
        });

        etUniversity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text saves the university and styles the button as enabled. Clearing
                // the field only disables the button; the last non-empty university stays in
                // storage.
                if (etUniversity.getText().toString().length() > 0) {

                    localStorage.setTravelStudentUniversity(etUniversity.getText().toString());
                    btnNext.setEnabled(true);
                    btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only the disabled look is applied here. The enabled flag is left as the layout sets it
        // until the text watcher first runs.
        btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
        btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
    }

    @OnClick(R.id.btnNext)
    public void onProceedToQuoteClicked() {
        Utils.hideSoftKeyboard(getActivity());
        // Checks run in order: university first, then destination and tenure. Only when both pass
        // is the premium request sent, and the actual navigation happens in onResponse.
        if (etUniversity.getText().toString().equals("") || etUniversity.getText() == null) {
            customToast("Please enter University", 500);
        } else if (localStorage.getTravelStudentTravellingTo() == null || localStorage.getTravelStudentTenure() == null) {
            customToast("Please select Policy Tenure (Months)", 500);
        } else {
            requestStudentPremium();
        }
    }

    /**
     * Acts only on a non-null reply to the premium request. The lead request is posted first, so
     * its JSON is built after this method returns and sees the storage updates below. The stored
     * member list is copied into the student member list, and the reply and basic model are saved
     * for TravelExploreActivity, which is started with the "Student" marker.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            if (requestCode == 10101023) {
                requestTravelLeads();
                TravelStudentResponseForPED explorePackages = (TravelStudentResponseForPED) response;
                localStorage.setTravelStudentMemberList(localStorage.getTravelMemberList());
                localStorage.setTravelStudentResponseForPED(explorePackages);
                localStorage.setTravelBasicModel(travelBasicModel);

                Intent intent = new Intent(getActivity(), TravelExploreActivity.class);
                intent.putExtra("explore_from", "Student");
                startActivity(intent);
                hideLoader();
            }
        }
    }

    /**
     * Lets the base class handle the error, then hides the loader, which the success path also
     * hides.
     */
    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        super.onVolleyError(error, requestCode);
        hideLoader();
    }
}
