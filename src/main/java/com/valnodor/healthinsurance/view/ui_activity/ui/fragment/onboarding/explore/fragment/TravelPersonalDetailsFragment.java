/*
 * Collects the travel proposer's personal, address and nominee details, checks them, saves them to
 * LocalStorage and moves on to the insured-details step. init rebuilds its fields from Gson JSON
 * arguments and posts initView, which prefills the form from storage and wires the spinners, text
 * watchers and analytics. A six-character pincode triggers a city/state request. onResponse picks
 * out its reply by request code and fills the city spinner and state field. The Next click
 * validates the form, writes the personal-details map, rebuilds the proposer member, opens the
 * next fragment for the chosen flow and then posts the journey-leads request, which reads what was
 * just stored. The birth date comes from a spinner-style picker; a bounded trip start-date
 * calendar is offered only when a from argument was passed.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.Validator;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.fetchcitystatebypincode.CityStateByPincodeModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialogNormal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for the replies to both network requests, telling them apart by the integer request code
 * given to NetworkUtils.getData, and takes the results of both date dialogs.
 */
public class TravelPersonalDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener, OnDateTimeSelectListener {
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tvDOB)
    protected TextView tvDOB;
    @BindView(R.id.linearBottom)
    protected LinearLayout linearBottom;
    @BindView(R.id.llPanCard)
    protected LinearLayout llPanCard;
    @BindView(R.id.ll_fname)
    protected LinearLayout ll_fname;
    @BindView(R.id.ll_lname)
    protected LinearLayout ll_lname;
    @BindView(R.id.ll_mobile)
    protected LinearLayout ll_mobile;
    @BindView(R.id.llDOB)
    protected LinearLayout llDOB;
    @BindView(R.id.ll_email)
    protected LinearLayout ll_email;
    @BindView(R.id.llAddressTitle)
    protected RelativeLayout llAddressTitle;
    @BindView(R.id.llAddressDetails)
    protected LinearLayout llAddressDetails;
    @BindView(R.id.llNomineeTitle)
    protected RelativeLayout llNomineeTitle;
    @BindView(R.id.llNomineeDetails)
    protected LinearLayout llNomineeDetails;
    @BindView(R.id.llPersonalTitle)
    protected RelativeLayout llPersonalTitle;
    @BindView(R.id.llPersonalDetails)
    protected LinearLayout llPersonalDetails;
    @BindView(R.id.llRelation)
    protected LinearLayout llRelation;
    @BindView(R.id.ll_landmark)
    protected LinearLayout ll_landmark;
    @BindView(R.id.ll_city)
    protected LinearLayout ll_city;
    @BindView(R.id.ll_state)
    protected LinearLayout ll_state;
    @BindView(R.id.ll_pincode)
    protected LinearLayout ll_pincode;
    @BindView(R.id.ll_address2)
    protected LinearLayout ll_address2;
    @BindView(R.id.ll_address1)
    protected LinearLayout ll_address1;
    @BindView(R.id.ll_nominee_name)
    protected LinearLayout ll_nominee_name;
    @BindView(R.id.viewAddress)
    protected View viewAddress;
    @BindView(R.id.viewNominee)
    protected View viewNominee;
    @BindView(R.id.viewPersonal)
    protected View viewPersonal;
    @BindView(R.id.ivMale)
    protected ImageView ivMale;
    @BindView(R.id.ivFemale)
    protected ImageView ivFemale;
    @BindView(R.id.spinnerRelation)
    Spinner spinnerRelation;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;
    @BindView(R.id.et_fname)
    protected EditText etFname;
    @BindView(R.id.et_lname)
    protected EditText etLname;
    @BindView(R.id.et_mobile)
    protected EditText etMobile;
    @BindView(R.id.et_email)
    protected EditText etEmail;
    @BindView(R.id.et_pan)
    protected EditText etPan;
    @BindView(R.id.et_address1)
    protected EditText etAddress1;
    @BindView(R.id.et_address2)
    protected EditText etAddress2;
    @BindView(R.id.et_landmark)
    protected EditText etLandmark;
    @BindView(R.id.et_pincode)
    protected EditText etPincode;
    @BindView(R.id.et_state)
    protected EditText etState;
    @BindView(R.id.et_nominee_name)
    protected EditText etNomineeName;
    @BindView(R.id.tvStartDate)
    protected TextView tvStartDate;
    @BindView(R.id.llStartDate)
    protected LinearLayout llStartDate;
    @BindView(R.id.llStartDateLayout)
    protected LinearLayout llStartDateLayout;
    /**
     * Rebuilt from the arguments in init; its nominee-relation map supplies the spinner labels
     * (its values) and the keys sent as nominee_relation.
     */
    private TravelBasicModel travelBasicModel;
    /**
     * gender is "MALE" or "FEMALE", set in initView and by the radio clicks; dob is either a
     * member's stored dob or dd-MM-yyyy from onDateSet; nomineeRelation holds a relation key, not
     * its label, and stays null until a real relation is chosen; city mirrors the city spinner's
     * text, starting at the "City" placeholder.
     */
    private String gender, dob, nomineeRelation, city;


    /**
     * relationList keeps the "Choose Relation" hint at index 0 ahead of the relation labels;
     * cityList is replaced by each successful city/state reply.
     */
    private List<String> relationList, cityList;
    private ArrayAdapter<String> relationAdapter, cityAdapter;
    /**
     * Parsed from the arguments; the Next handler swaps the checked proposer for a rebuilt SELF
     * entry, and buildJourneyLeadsRequest sends its checked members.
     */
    private List<TravelMemberListModel> memberList;
    /**
     * Read from the arguments only when from is null, and handed unchanged to
     * TravelInsuredDetailsFragment.
     */
    private Map<String, String> nonResidentProof;
    /**
     * Non-null only when the from overload of newInstance built this fragment; it shows the
     * start-date row and sends Next to the student insured-details screen instead of the regular
     * one.
     */
    private String from;
    private LocalStorage localStorage;
    /**
     * Filled by the Next handler and saved with setPersonalDetailsMap; buildJourneyLeadsRequest
     * reads the stored copy, not this field.
     */
    private HashMap<String, String> personalDetailsMap;

    /**
     * Shows the loader and tags the request with 10101023, so the reply reaches the city branch of
     * onResponse, which hides the loader; onVolleyError hides it on a network failure.
     */
    private void fetchCityStateByPincode() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCityStateRequest(), CityStateByPincodeModel.class, this, 10101023);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posting to a Handler defers the lead request until after the current click handling, so it
     * runs after btnNext has written the personal-details map into LocalStorage and updated the
     * member list that buildJourneyLeadsRequest reads.
     */
    private void submitJourneyLeads(){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Tagged 10101022 so onResponse can tell the lead reply from the city reply;
                    // the body is built inside run, so it reflects storage at the moment the
                    // posted task executes.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyLeadsRequest(), TravelLeadsModel.class, TravelPersonalDetailsFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Wraps the current pincode text, device id and visitor id in an INPUT object under the
     * fetch-cities action; the text is sent as it stands, and callers only ask for it at exactly
     * six characters or with a nonempty stored pincode.
     */
    private JSONObject buildCityStateRequest() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            obj.put(Constants.ACTION, Constants.ACTION_FETCH_CITIES_BY_PINCODE);
            JSONObject input = new JSONObject();
            input.put(Constants.PINCODE, etPincode.getText().toString());
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            obj.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * The request body comes from LocalStorage and the member list, not from the views. A non-null student
     * tenure selects the "tr6" student fields; otherwise the "tr7" trip fields are used. The saved
     * personal-details map is merged last, so its keys, such as first_name and mobile_no,
     * overwrite the same keys put from the proposer fields above.
     */
    private JSONObject buildJourneyLeadsRequest() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            obj.put(Constants.ACTION, "journey_leads");
            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            input.put("productName", "tr");
            input.put("plan", "explore");
            // Only a null tenure picks tr7; an empty tenure string still counts as set and takes
            // the tr6 branch.
            if (localStorage.getTravelStudentTenure() == null){
                input.put("leadStage", "tr7");
                input.put("travelling_to", localStorage.getTravellingTo());
                input.put("trip_type", localStorage.getTravelTripType());
                input.put("max_trip_days", localStorage.getTravelTripDays());
                input.put("start_date", localStorage.getTravelStartDate());
                input.put("end_date", localStorage.getTravelEndDate());
                input.put("is_ped", localStorage.getTravelPed());
                // Travelling-to codes "5" and "6" also send plan_type; si_key and premium are sent
                // for every code.
                if (localStorage.getTravellingTo().equals("5") || localStorage.getTravellingTo().equals("6")){
                    input.put("plan_type", localStorage.getTravelPlanType());
                    input.put("si_key", localStorage.getTravelSIKey());
                    input.put("premium", localStorage.getTravelPremium());
                }else {
                    input.put("si_key", localStorage.getTravelSIKey());
                    input.put("premium", localStorage.getTravelPremium());
                }
            }else {
                input.put("leadStage", "tr6");
                input.put("travelling_to", localStorage.getTravelStudentTravellingTo());
                input.put("tenure", localStorage.getTravelStudentTenure());
                input.put("is_ped", localStorage.getTravelStudentPED());
                input.put("plan_type", localStorage.getTravelPlanType());
                input.put("si_key", localStorage.getTravelSIKey());
                input.put("premium", localStorage.getTravelPremium());
            }
            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            // is_banner goes out as "1" whenever the banner flag is non-null, whatever its value;
            // otherwise the key is left out.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null){
                input.put("is_banner", "1");
            }
            for (Map.Entry<String, String> map : localStorage.getPersonalDetailsMap().entrySet()) {
                if (map != null) {
                    input.put(map.getKey(), map.getValue());
                }
            }

            // Only checked, non-null members are added, each with just relation and dob, so the
            // array may be empty if nothing is checked.
            JSONArray memberListArray = new JSONArray();
            for (TravelMemberListModel memberListModel :  memberList) {
                JSONObject memberObject = new JSONObject();
                if (memberListModel != null && memberListModel.isChecked()) {
                    memberObject.put(Constants.RELATION, memberListModel.getRelation());
                    memberObject.put(Constants.DOB, memberListModel.getDob());
                    memberListArray.put(memberObject);
                }
            }
            input.put("member_list", memberListArray);

            obj.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    private void initView() {
        // Keeps the keyboard closed on entry and resizes the window when it opens, which is what
        // the keyboard listener below reacts to when it hides the bottom bar.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        localStorage = LocalStorage.getInstance(getContext());
        // Starts with no chosen date; onDateSet fills it so the next birth-date picker reopens on
        // the last pick.
        datePickerModel = new DatePickerModel();
        personalDetailsMap = new HashMap<>();
        cityList = new ArrayList<>();
        // Clears any PAN left in storage from an earlier pass; only a Next pass with the PAN row
        // visible stores a new one.
        localStorage.setTravelPanNumber(null);
        // The title joins the standard-pay text, the rupee sign and the stored premium string
        // exactly as stored, commas included.
        tvToolbarTitle.setText(getString(R.string.standard_pay) + " " + getString(R.string.rupee_symbol) + "" + localStorage.getTravelPremium());

        // Name and mobile are prefilled from storage for guests and logged-in users alike; the
        // background checks below then mark the filled rows.
        etFname.setText(localStorage.getTravelProposerMemberFirstName());
        etLname.setText(localStorage.getTravelProposerMemberLastName());
        etMobile.setText(localStorage.getTravelProposerMobile());

        // Stops at the first checked proposer and takes its dob; every non-proposer visited before
        // it falls back to the stored proposer DOB or the placeholder. E.g. [spouse, proposer]
        // first sets the stored value, then the proposer's dob overwrites it. With an empty list
        // dob stays null and tvDOB keeps its layout text.
        for (TravelMemberListModel member : memberList) {
            if (member != null && member.isChecked() && member.isProposer()) {
                tvDOB.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
                tvDOB.setText(member.getDob());
                dob = member.getDob();
                break;
            } else {
                // Only the placeholder path sets a text colour here, so a stored DOB keeps the
                // view's current colour.
                if (localStorage.getTravelProposerDOB() != null){
                    tvDOB.setText(localStorage.getTravelProposerDOB());
                }else {
                    tvDOB.setTextColor(getResources().getColor(R.color.light_gray_edit_rebranding));
                    tvDOB.setText("DD/MM/YYYY");
                }
                dob = localStorage.getTravelProposerDOB();
            }
        }
        etEmail.setText(localStorage.getTravelProposerEmail());
        tvStartDate.setTextColor(getResources().getColor(R.color.light_gray_rounded_edit));

        // Address, nominee and pincode are prefilled only for logged-in users.
        if (localStorage.isLogin()){
            etAddress1.setText(localStorage.getTravelProposerAddress());
            etAddress2.setText(localStorage.getTravelProposerAddressLine2());
            etNomineeName.setText(localStorage.getTravelNomineeName());
            etLandmark.setText(localStorage.getTravelProposerLandmark());
            // The pincode watcher is attached further down, so this setText sends no request; the
            // explicit fetch does it instead. An empty stored pincode skips both.
            if (!TextUtils.isEmpty(localStorage.getTravelProposerPincode())){
                etPincode.setText(localStorage.getTravelProposerPincode());
                ll_pincode.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                fetchCityStateByPincode();
            }
        }

        // Any non-null from shows the start-date row; the Next handler asks for a start date only
        // in that case.
        if (from != null){
            llStartDateLayout.setVisibility(View.VISIBLE);
        }

        ivMale.setImageResource(R.drawable.ic_status_male_selected);
        ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
        // Defaults to male, matching the icons just set; the analytics block below therefore
        // reports MALE every time.
        gender = "MALE";

        // Expects the stored premium to be a number string, possibly with thousands commas:
        // "52,340" becomes 52340.0, at least 50000, so the PAN row shows, while "49,999" hides it.
        // A null or non-numeric value makes this line throw.
        double premium = Double.parseDouble(localStorage.getTravelPremium().replace(",", ""));

        if (premium >= 50000) {
            llPanCard.setVisibility(View.VISIBLE);
        } else {
            llPanCard.setVisibility(View.GONE);
        }

        // Each row gets the filled background when its prefilled field is nonempty; the watchers
        // below keep this in step as the user types.
        if (etFname.getText().toString().equals("")){
            ll_fname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_fname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etLname.getText().toString().equals("")){
            ll_lname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_lname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etMobile.getText().toString().equals("")){
            ll_mobile.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_mobile.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        // The DOB row treats the "DD/MM/YYYY" placeholder the same as blank text.
        if (tvDOB.getText().toString().equals("DD/MM/YYYY") || tvDOB.getText().toString().equals("")){
            llDOB.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            llDOB.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etEmail.getText().toString().equals("")){
            ll_email.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_email.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etAddress1.getText().toString().equals("")){
            ll_address1.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_address1.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etAddress2.getText().toString().equals("")){
            ll_address2.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_address2.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etLandmark.getText().toString().equals("")){
            ll_landmark.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_landmark.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etPincode.getText().toString().equals("")){
            ll_pincode.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_pincode.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        if (etNomineeName.getText().toString().equals("")){
             ll_nominee_name.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
        }else {
            ll_nominee_name.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }

        // Registered against the view lifecycle owner, so it is tied to this view's lifetime; the
        // null check covers a callback when the bottom bar is not bound.
        KeyboardVisibilityEvent.setEventListener(getActivity(), getViewLifecycleOwner(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (linearBottom != null) {
                    if (isOpen) {
                        linearBottom.setVisibility(View.GONE);
                    } else {
                        linearBottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Labels follow the hint in the relation map's iteration order, so the spinner order is
        // whatever that map yields.
        relationList = new ArrayList<>();
        relationList.add("Choose Relation");
        for (Map.Entry<String, String> relation : travelBasicModel.getNomineeRelations().entrySet()) {
            relationList.add(relation.getValue());
        }
        // Position 0 cannot be picked from the drop-down and is drawn grey, yet it is the initial
        // selection, where it matches no relation label.
        relationAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, relationList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(getResources().getColor(R.color.light_gray_edit_rebranding));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
                }
                return view;
            }
        };
        relationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);
        spinnerRelation.setAdapter(relationAdapter);

        // For a logged-in user with a stored relation key, selects that key's label and records
        // the key, stopping at the first match; getPosition returns the first equal label, so with
        // duplicate labels the first one is selected.
        for (Map.Entry<String, String> relation : travelBasicModel.getNomineeRelations().entrySet()) {
            if (localStorage.isLogin()){
                if (!TextUtils.isEmpty(localStorage.getTravelNomineeRelation())){
                    if (localStorage.getTravelNomineeRelation().equals(relation.getKey())){
                        nomineeRelation = relation.getKey();
                        spinnerRelation.setSelection(((ArrayAdapter<String>) spinnerRelation.getAdapter()).getPosition(relation.getValue()));
                        llRelation.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                        break;
                    }
                }
            }
        }

        // Turns the chosen label back into a key by scanning every relation; with the hint
        // selected nothing matches and nomineeRelation keeps its previous value. The loop does not
        // break, so if two keys share a label the last one scanned wins.
        spinnerRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                for (Map.Entry<String, String> relation : travelBasicModel.getNomineeRelations().entrySet()) {
                    if (spinnerRelation.getSelectedItem().toString().equals(relation.getValue())) {
                        nomineeRelation = relation.getKey();
                        llRelation.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Disabled with the single "City" placeholder until a city/state reply fills and enables
        // it, so city starts as "City" rather than empty.
        spinnerCity.setEnabled(false);
        cityList.add("City");
        cityAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, cityList);
        cityAdapter.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);
        spinnerCity.setAdapter(cityAdapter);
        city = spinnerCity.getSelectedItem().toString();

        // Keeps city in step with the selection; the Next handler reads the spinner itself for the
        // map and uses city only for the nonempty test.
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                city = spinnerCity.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etFname.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 1) {
                    ll_fname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                } else {
                    ll_fname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }
            }
        });

        etLname.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() < 1) {
                    ll_lname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                } else {
                    ll_lname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }
            }
        });

        // Unlike the other rows, mobile counts as filled only at exactly 10 characters: 9 or 11
        // digits show the empty style, though Next only requires the field to be nonempty.
        etMobile.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {
                    ll_mobile.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                } else {
                    ll_mobile.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                }
            }
        });

        // The style follows Utils.isEmailValid on the whole field text; the Next handler validates
        // with Validator.isValidEmail instead.
        etEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (Utils.isEmailValid(etEmail.getText().toString())) {
                    ll_email.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                } else {
                    ll_email.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                }

            }
        });

        etAddress1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() < 1) {
                    ll_address1.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                } else {
                    ll_address1.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }
            }
        });

        etAddress2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() < 1) {
                    ll_address2.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                } else {
                    ll_address2.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }
            }
        });

        etLandmark.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() < 1) {
                    ll_landmark.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                } else {
                    ll_landmark.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }
            }
        });

        etNomineeName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() < 1) {
                    ll_nominee_name.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                } else {
                    ll_nominee_name.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }
            }
        });

        // Sends a city/state request every time the text changes while it is six characters long,
        // so replacing one digit of a complete pincode sends a fresh request; other lengths only
        // reset the style and leave city and state as they were.
        etPincode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 6) {
                    ll_pincode.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                    fetchCityStateByPincode();
                } else {
                    ll_pincode.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_bg));
                }
            }
        });


        // Page names and the previous-step label go to the inherited getBaseStateContextData; the
        // name, DOB and mobile fields added below are only those with nonempty text right now,
        // which after prefill reflect stored values.
        HashMap<String, String> stateContextData = getBaseStateContextData("Complete Proposer Details requirement Page", "explore", "Complete Proposer Details requirement Page", "Complete Proposer Details requirement Page", "Final Plan Selection Page with buy now click");
        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            stateContextData.put("userType", "signed-In");
        } else {
            stateContextData.put("userType", "guest");
        }
        stateContextData.put("insuranceName", "explore");
        stateContextData.put("insuranceType", "Travel");
        if (!etFname.getText().toString().equals("")) {
            stateContextData.put("fName", etFname.getText().toString());
        }
        if (!etLname.getText().toString().equals("")) {
            stateContextData.put("lName", etLname.getText().toString());
        }

        if (!tvDOB.getText().toString().equals("") || tvDOB.getText().toString().equals(null)) {
            stateContextData.put("dob", tvDOB.getText().toString());
        }

        if (!etMobile.getText().toString().equals("")) {
            stateContextData.put("mobileno", etMobile.getText().toString());
        }

        if (gender.equals("MALE")) {
            stateContextData.put("gender", "MALE");
        } else if (gender.equals("FEMALE")) {
            stateContextData.put("gender", "FEMALE");
        }

        stateContextData.put("premium", localStorage.getTravelPremium());

        // Turns the stored travelling-to code into a plan label; a null code or one outside "1" to
        // "6" adds no plan key.
        if (localStorage.getTravellingTo() != null){
            if (localStorage.getTravellingTo().equals("1")){
                stateContextData.put("plan", "Explore Asia");
            }else if (localStorage.getTravellingTo().equals("2")){
                stateContextData.put("plan", "Explore Africa");
            }else if (localStorage.getTravellingTo().equals("3")){
                stateContextData.put("plan", "Explore Europe");
            }else if (localStorage.getTravellingTo().equals("4")){
                stateContextData.put("plan", "Explore Canada");
            }else if (localStorage.getTravellingTo().equals("5")){
                stateContextData.put("plan", "Explore Worldwide");
            }else if (localStorage.getTravellingTo().equals("6")){
                stateContextData.put("plan", "Explore WW-excl. US/Canada");
            }
        }

        // Sent once for each run of initView, after every key is in place.
        MobileCore.trackState("Complete Proposer Details requirement Page", stateContextData);

    }

    /**
     * Each argument becomes a JSON string through Gson so it fits in the Bundle; this overload
     * carries the non-resident proof map and no from value, which selects the regular flow in init
     * and in the Next handler.
     */
    public static TravelPersonalDetailsFragment newInstance(Map<String, String> nonResidentProof, List<TravelMemberListModel> memberList, TravelBasicModel travelBasicModel) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MEMBER_LIST, new Gson().toJson(memberList));
        bundle.putString("non_resident_proof", new Gson().toJson(nonResidentProof));
        bundle.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        TravelPersonalDetailsFragment fragment = new TravelPersonalDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries a from string instead of the proof map; any non-null value turns on the start-date
     * row and the student-flow navigation. With from null, init parses the proof map from an
     * absent key, and Gson then yields null.
     */
    public static TravelPersonalDetailsFragment newInstance(String from, List<TravelMemberListModel> memberList, TravelBasicModel travelBasicModel) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MEMBER_LIST, new Gson().toJson(memberList));
        bundle.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        bundle.putString("from", from);
        TravelPersonalDetailsFragment fragment = new TravelPersonalDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TypeToken keeps the generic list and map types when parsing the JSON back. initView is
     * posted rather than called, so it runs on a later pass of the main looper, once init has
     * returned.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            memberList = (List<TravelMemberListModel>) new Gson().fromJson(getArguments().getString(Constants.MEMBER_LIST), new TypeToken<ArrayList<TravelMemberListModel>>() {
            }.getType());
            travelBasicModel = (TravelBasicModel) new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
            from = getArguments().getString("from");
            if (from == null) {
                nonResidentProof = (Map<String, String>) new Gson().fromJson(getArguments().getString("non_resident_proof"), new TypeToken<Map<String, String>>() {
                }.getType());
            }
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }


    /**
     * ButterKnife sends every listed click here; the three section headers toggle their detail
     * panels with the inherited expand and collapse helpers and swap the arrow icon to match.
     */
    @OnClick({R.id.llAddressTitle, R.id.llNomineeTitle, R.id.llPersonalTitle, R.id.rrMale, R.id.rrFemale, R.id.btnNext, R.id.navBackBtn, R.id.llDOB, R.id.llStartDateLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAddressTitle:
                if (llAddressDetails.getVisibility() == View.GONE) {
                    expand(llAddressDetails);
                    viewAddress.setBackground(getResources().getDrawable(R.drawable.ic_collapse_rebranding));
                } else {
                    collapse(llAddressDetails);
                    viewAddress.setBackground(getResources().getDrawable(R.drawable.ic_expand_rebranding));
                }

                break;
            case R.id.llNomineeTitle:
                if (llNomineeDetails.getVisibility() == View.GONE) {
                    expand(llNomineeDetails);
                    viewNominee.setBackground(getResources().getDrawable(R.drawable.ic_collapse_rebranding));
                } else {
                    collapse(llNomineeDetails);
                    viewNominee.setBackground(getResources().getDrawable(R.drawable.ic_expand_rebranding));
                }

                break;
            case R.id.llPersonalTitle:
                if (llPersonalDetails.getVisibility() == View.GONE) {
                    expand(llPersonalDetails);
                    viewPersonal.setBackground(getResources().getDrawable(R.drawable.ic_collapse_rebranding));
                } else {
                    collapse(llPersonalDetails);
                    viewPersonal.setBackground(getResources().getDrawable(R.drawable.ic_expand_rebranding));
                }

                break;

            // The male and female rows only swap the icons and set the gender string.
            case R.id.rrMale:
                ivMale.setImageResource(R.drawable.ic_status_male_selected);
                ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                gender = "MALE";
                break;

            case R.id.rrFemale:
                ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                gender = "FEMALE";
                break;

            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;

            case R.id.btnNext:
                // Checks run in order: PAN when its row is visible, then email format, then the
                // required-field test; each failure shows one message and stops there.
                Utils.hideSoftKeyboard(getActivity());

                if (llPanCard.getVisibility() == View.VISIBLE) {
                    String panNumber = etPan.getText().toString();
                    if (panNumber.isEmpty()) {
                        toastMag(getString(R.string.empty_pan_number));
                        etPan.requestFocus();
                        return;
                    }
                    // An empty PAN, one under 10 characters and one failing
                    // Utils.validatePanNumber are each rejected with a message and focus; the
                    // length test runs before the pattern test.
                    if (panNumber.length() < 10) {
                        toastMag(getString(R.string.valid_pan_number));
                        etPan.requestFocus();
                        return;
                    }

                    if (!Utils.validatePanNumber(panNumber)) {
                        toastMag(getString(R.string.valid_pan_number));
                        etPan.requestFocus();
                        return;
                    }
                }

                if (!Validator.isValidEmail(etEmail.getText().toString())) {
                    toastMag(getString(R.string.plz_enter_valid_email));
                    etEmail.requestFocus();
                    return;
                }

                if (!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(etFname.getText().toString()) && !TextUtils.isEmpty(etLname.getText().toString()) && !TextUtils.isEmpty(etMobile.getText().toString()) && !TextUtils.isEmpty(dob) && !TextUtils.isEmpty(etEmail.getText().toString()) && !TextUtils.isEmpty(etAddress1.getText().toString()) && !TextUtils.isEmpty(etLandmark.getText().toString()) && !TextUtils.isEmpty(etPincode.getText().toString()) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(etState.getText().toString()) && !TextUtils.isEmpty(etNomineeName.getText().toString())) {
                    personalDetailsMap.put("gender", gender);
                    personalDetailsMap.put("first_name", etFname.getText().toString());
                    personalDetailsMap.put("last_name", etLname.getText().toString());
                    personalDetailsMap.put("mobile_no", etMobile.getText().toString());
                    // Mobile and the proposer's full name are stored before the nominee-relation
                    // check, so they stay saved even when that check returns early.
                    localStorage.setTravelProposerMobile(etMobile.getText().toString());
                    localStorage.setTravelProposerMember(etFname.getText().toString()+" "+ etLname.getText().toString());

                    personalDetailsMap.put("dob", dob);
                    personalDetailsMap.put("email", etEmail.getText().toString());
                    if (llPanCard.getVisibility() == View.VISIBLE) {
                        personalDetailsMap.put("pancard", etPan.getText().toString());
                        localStorage.setTravelPanNumber(etPan.getText().toString());
                    }
                    personalDetailsMap.put("address1", etAddress1.getText().toString());
                    personalDetailsMap.put("address2", etAddress2.getText().toString());
                    personalDetailsMap.put("landmark", etLandmark.getText().toString());
                    personalDetailsMap.put("pincode", etPincode.getText().toString());
                    personalDetailsMap.put("city", spinnerCity.getSelectedItem().toString());
                    personalDetailsMap.put("state", etState.getText().toString());
                    personalDetailsMap.put("nominee_name", etNomineeName.getText().toString());
                    // Checked here rather than in the condition above because the spinner hint
                    // leaves nomineeRelation null.
                    if (nomineeRelation == null){
                        customToast("Please select Nominee Relation", 500);
                        return;
                    }else {
                        personalDetailsMap.put("nominee_relation", nomineeRelation);
                    }

                    // buildJourneyLeadsRequest merges the stored map, so it has to be saved before
                    // submitJourneyLeads is called below.
                    localStorage.setPersonalDetailsMap(personalDetailsMap);
                    localStorage.setProposerGender(gender);

                    Utils.hideSoftKeyboard(getActivity());

                    // Student path: needs a start date other than the placeholder, swaps the
                    // proposer entry, and opens the student insured-details screen only for an
                    // adult proposer.
                    if (from != null){
                        if (tvStartDate.getText() != null){
                            if (!tvStartDate.getText().equals("DD/MM/YYYY")){
                                try {
                                    // Removes each checked proposer and appends a SELF entry built
                                    // from the form names, dob and gender; any exception in the
                                    // loop is caught and ignored, and the flow goes on with
                                    // whatever the list then holds.
                                    for (TravelMemberListModel member : memberList) {
                                        if (member.isChecked() && member.isProposer()) {
                                            memberList.remove(member);
                                            memberList.add(new TravelMemberListModel("Self - Primary Member", "SELF", dob, Utils.isMemberAdult(dob), etFname.getText().toString() + " " + etLname.getText().toString(), etFname.getText().toString(), etLname.getText().toString(), gender, 1, true, true));
                                        }
                                    }
                                } catch (Exception exception) {

                                }
                                try {
                                    // Utils.isMemberAdult returns a string; only "yes" moves on,
                                    // and any other value shows the age message and stays on this
                                    // screen.
                                    if (Utils.isMemberAdult(dob).equals("yes")) {
                                        localStorage.setTravelStudentMemberList(memberList);
                                        addOrReplaceFragment(TravelStudentInsuredDetailsFragment.newInstance(memberList, travelBasicModel), Constants.TRAVEL_STUDENT_INSURED_DETAILS_FRAGMENT);
                                    } else {
                                        customToast("Proposer age should be above 18", 500);
                                    }
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }
                            }else {
                                customToast("Please enter Start Date", 500);
                            }
                        }else {
                            customToast("Please fill in the mandatory details", 500);
                        }
                    }else {
                        // Regular path: the same proposer swap as the student path, then the
                        // regular insured-details screen, which also receives nonResidentProof.
                        try {
                            for (TravelMemberListModel member : memberList) {
                                if (member.isChecked() && member.isProposer()) {
                                    memberList.remove(member);
                                    memberList.add(new TravelMemberListModel("Self - Primary Member", "SELF", dob, Utils.isMemberAdult(dob), etFname.getText().toString() + " " + etLname.getText().toString(), etFname.getText().toString(), etLname.getText().toString(), gender, 1, true, true));
                                }
                            }
                        } catch (Exception exception) {

                        }
                        try {
                            if (Utils.isMemberAdult(dob).equals("yes")) {
                                // The lead request is posted once, after the branch; it reads
                                // the member list updated above, since the posted task runs
                                // later.
                                localStorage.setTravelMemberList(memberList);
                                addOrReplaceFragment(TravelInsuredDetailsFragment.newInstance(nonResidentProof, memberList, travelBasicModel), Constants.TRAVEL_INSURED_DETAILS_FRAGMENT);
                            } else {
                                customToast("Proposer age should be above 18", 500);
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    // Reached after either branch once the nominee check has passed, including
                    // when the start-date or age check showed a message and no screen was opened.
                    submitJourneyLeads();
                } else {
                    // Names only the first empty field, in the same order as the test above.
                    if (TextUtils.isEmpty(etFname.getText().toString())){
                        customToast("Please enter First Name", 500);
                    }else if (TextUtils.isEmpty(etLname.getText().toString())){
                        customToast("Please enter Last Name", 500);
                    }else if (TextUtils.isEmpty(etMobile.getText().toString())){
                        customToast("Please enter Mobile No.", 500);
                    }else if (TextUtils.isEmpty(dob)){
                        customToast("Please enter Date of Birth", 500);
                    }else if (TextUtils.isEmpty(etEmail.getText().toString())){
                        customToast("Please enter Email", 500);
                    }else if (TextUtils.isEmpty(etAddress1.getText().toString())){
                        customToast("Please enter Address Line 1", 500);
                    }else if (TextUtils.isEmpty(etLandmark.getText().toString())) {
                        customToast("Please enter Landmark", 500);
                    }else if (TextUtils.isEmpty(etPincode.getText().toString())){
                        customToast("Please enter Pincode", 500);
                    }else if (TextUtils.isEmpty(city)){
                        customToast("Please enter City", 500);
                    } else if (TextUtils.isEmpty(etState.getText().toString())){
                        customToast("Please enter State", 500);
                    }else if (TextUtils.isEmpty(etNomineeName.getText().toString())){
                        customToast("Please enter Nominee Name", 500);
                    }

                }
                break;
            // The DOB row opens the spinner-style birth-date picker; the start-date row opens the
            // bounded calendar dialog.
            case R.id.llDOB:
                openDatePickerDialog();
                break;
            case R.id.llStartDateLayout:
                openDatePickerDialog(true);
                break;
        }
    }

    /**
     * The inherited handler runs first, then the loader shown by the city request is hidden.
     */
    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        super.onVolleyError(volleyError, requestCode);
        hideLoader();
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            switch (requestCode) {
                case 10101022:
                    if (localStorage.getTravelStudentTenure()  != null) {

                    }

                    break;

                // Replaces the city choices with the reply's cities in order and takes the state
                // from the first city. An empty or missing list shows the invalid-pincode message
                // and leaves the earlier cities and state in place. The loader is hidden in both
                // cases.
                case 10101023:
                    CityStateByPincodeModel cityStateByPincodeModel = (CityStateByPincodeModel) response;
                    if (cityStateByPincodeModel.getCities() != null && cityStateByPincodeModel.getCities().size() > 0) {
                        cityList = new ArrayList<>();
                        for (int i = 0; i < cityStateByPincodeModel.getCities().size(); i++) {
                            cityList.add(cityStateByPincodeModel.getCities().get(i).getCity());
                        }
                        spinnerCity.setEnabled(true);
                        cityAdapter.clear();
                        cityAdapter.addAll(cityList);
                        cityAdapter.notifyDataSetChanged();
                        etState.setText(cityStateByPincodeModel.getCities().get(0).getState());

                        ll_city.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                        ll_state.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                    } else {
                        customToast(getString(R.string.invalid_pincode),false);
                    }
                    hideLoader();
                    break;
            }
        }
    }

    /**
     * Layout resource handed to BaseFragment for this screen.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_personal_details;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Holds the last picked birth date; showSimpleCalendar uses its fields in place of the
     * defaults when they are not -1.
     */
    private DatePickerModel datePickerModel;
    private void openDatePickerDialog() {
        showSimpleCalendar(this, datePickerModel);
    }


    /**
     * Opens on year 1975 with today's month and day, except where datePickerModel already has a
     * value for that part; e.g. after picking year 1990, month index 2, day 5 the next opening
     * starts on that date.
     */
    @Override
    public void showSimpleCalendar(DatePickerDialog.OnDateSetListener callback,
                                   DatePickerModel datePickerModel) {
        final Calendar c = Calendar.getInstance();
        int year = 1975;
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (datePickerModel != null) {
            if (datePickerModel.getYear() != -1) {
                year = datePickerModel.getYear();
            }
            if (datePickerModel.getMonth() != -1) {
                month = datePickerModel.getMonth();
            }
            if (datePickerModel.getDay() != -1) {
                day = datePickerModel.getDay();
            }
        }

        // Birth dates are limited to the past
        DatePickerDialog datePicker = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, callback, year, month, day);
        datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The limit is one second before the current time, so today is the last day that can be
        // picked.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePicker.show();
    }

    /**
     * DatePicker months are 0-based: year 1990, month 2, day 5 shows "05/03/1990" and sets dob to
     * "05-03-1990". Month is padded when below 9 because month + 1 is then a single digit. The
     * model keeps the raw 0-based month for the next opening.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(dayOfMonth);

        String dateMonth = dayOfMonth + "";
        String monthOfYear = (month + 1) + "";

        if (dayOfMonth < 10) {
            dateMonth = "0" + dayOfMonth;
        }
        if (month < 9) {
            monthOfYear = "0" + (month + 1);
        }

        tvDOB.setText(dateMonth + "/" + monthOfYear + "/" + year);
        dob = (dateMonth + "/" + monthOfYear + "/" + year).replace("/", "-");

        tvDOB.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
        llDOB.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
    }


    @Override
    public void setSelectedTimeSlot(Slot selectedTimeSlot) {

    }

    private CalendarPickerDialogNormal calendarDialog;
    /**
     * Both bounds are built from today as unpadded day/month/year strings, and the dialog opens on
     * the minimum. The maximum adds 181 to the day number alone and keeps the month and year: day
     * 10 of month 4 gives "191/4/" followed by the year. Any dialog still showing is dismissed
     * first, so only one is open at a time.
     */
    public void openDatePickerDialog(boolean from) {
        int month;
        int day;
        int year;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 0);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        String minDate = day + "/" + (month + 1) + "/" + year;
        String maxDate = (day + 181) + "/" + (month + 1) + "/" + year;

        if (calendarDialog != null) {
            calendarDialog.dismiss();
        }
        calendarDialog = new CalendarPickerDialogNormal();
        calendarDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        calendarDialog.setListener(this);
        calendarDialog.setDate(minDate);
        calendarDialog.setMinimumDate(minDate);
        calendarDialog.setMaximumDate(maxDate);
        calendarDialog.show(getChildFragmentManager(), "Date picker");
    }

    /**
     * The picked date is converted by Utils.convertDateTimeBirthDateToNormal, then its slashes
     * become dashes for both the label and storage. buildJourneyLeadsRequest sends the stored
     * value as start_date when no student tenure is stored, and the Next handler compares the
     * label against the placeholder.
     */
    @Override
    public void setSelectedDate(String date) {
        date = Utils.convertDateTimeBirthDateToNormal(date);
        tvStartDate.setText(date.replace("/", "-"));
        localStorage.setTravelStartDate(date.replace("/", "-"));
        tvStartDate.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
        llStartDate.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
    }

}
