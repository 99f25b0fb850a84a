/*
 * Collects the details of one travelling student on a form, keeps them in the first entry of a
 * list of member records, and passes that list to the health details screen. init decodes the
 * selected members and the plan data from the fragment arguments with Gson, then posts initView.
 * initView copies the checked members into finalMemberList, fills the form, and wires spinners,
 * gender buttons and text watchers that write each edit straight into entry 0. Picked dates return
 * through onDateSet, which uses dobTarget to choose between the student's and the sponsor's date
 * of birth. btnNext checks entry 0, opens the next screen and then posts a lead request built from
 * local storage and the member list.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valnodor.healthinsurance.model.helper.app_model.DatePickerModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.InsurerRelationModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentMemberListFinalModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own network, spinner and date listener, so "this" can be handed to
 * NetworkUtils.getData and to the date dialog. Its class-level spinner callbacks have empty
 * bodies; each spinner gets its own anonymous listener in initView instead.
 */
public class TravelStudentInsuredDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.llTitle)
    protected RelativeLayout llTitle;
    @BindView(R.id.llDetails)
    protected RelativeLayout llDetails;
    @BindView(R.id.viewDetails)
    protected View viewDetails;
    @BindView(R.id.llSponserTitle)
    protected RelativeLayout llSponserTitle;
    @BindView(R.id.llSponserDetails)
    protected LinearLayout llSponserDetails;
    @BindView(R.id.viewSpouse)
    protected View viewSpouse;
    @BindView(R.id.llAddionalDetailsTitle)
    protected RelativeLayout llAdditionalDetailsTitle;
    @BindView(R.id.llAddionalDetails)
    protected LinearLayout llAdditionalDetails;
    @BindView(R.id.viewAdditional)
    protected View viewAdditional;
    @BindView(R.id.linearBottom)
    protected LinearLayout linearBottom;

    @BindView(R.id.ll_fname)
    protected LinearLayout ll_fname;
    @BindView(R.id.ll_lname)
    protected LinearLayout ll_lname;
    @BindView(R.id.ll_passport)
    protected LinearLayout ll_passport;
    @BindView(R.id.ll_sponser_name)
    protected LinearLayout ll_sponser_name;
    @BindView(R.id.ll_institute)
    protected LinearLayout ll_institute;
    @BindView(R.id.ll_course)
    protected LinearLayout ll_course;
    @BindView(R.id.ll_address)
    protected LinearLayout ll_address;
    @BindView(R.id.ll_country)
    protected LinearLayout ll_country;
    @BindView(R.id.et_fname)
    protected EditText etFname;
    @BindView(R.id.et_lname)
    protected EditText etLname;
    @BindView(R.id.et_passport)
    protected EditText et_passport;
    @BindView(R.id.et_sponsor_name)
    protected EditText etSponsorName;
    @BindView(R.id.et_institute)
    protected EditText etInstitute;
    @BindView(R.id.et_course)
    protected EditText etCourse;
    @BindView(R.id.et_address)
    protected EditText etAddress;
    @BindView(R.id.et_country)
    protected EditText etCountry;

    @BindView(R.id.tvDob)
    protected TextView tvDOB;
    @BindView(R.id.llDob)
    protected LinearLayout llDob;

    @BindView(R.id.llSelectStatus)
    protected RelativeLayout llSelectStatus;
    @BindView(R.id.ivMale)
    protected ImageView ivMale;
    @BindView(R.id.ivFemale)
    protected ImageView ivFemale;
    @BindView(R.id.tvSponserDob)
    protected TextView tvSponserDob;
    @BindView(R.id.llSponserDob)
    protected LinearLayout llSponserDob;
    @BindView(R.id.rrMale)
    protected RelativeLayout rrMale;
    @BindView(R.id.rrFemale)
    protected RelativeLayout rrFemale;
    /**
     * Plan data decoded from the "travel_basic_model" argument. It supplies the insured relation
     * list and the sponsor relation map that fill both spinners, and it is passed on unchanged to
     * the health details screen.
     */
    private TravelBasicModel travelBasicModel;
    /**
     * Members chosen on the previous screen; only entries whose isChecked() returns true are
     * copied into finalMemberList.
     */
    private List<TravelMemberListModel> memberList;
    /**
     * Key of the insured relation whose description matched the relation spinner's selection the
     * last time its listener ran.
     */
    private String relationKey;

    @BindView(R.id.llRelation)
    protected LinearLayout llRelation;
    /**
     * Key of the chosen sponsor relation. It stays null until the sponsor spinner selects text
     * found among the sponsor relation map's values, and btnNext will not continue while it is
     * null.
     */
    private String sponsorRelation;
    /**
     * Last date string built by onDateSet, in day-month-year form with dashes; both date targets
     * write to it.
     */
    private String formattedDob;
    /**
     * Set to "insurer" or "sponser" by the two date row clicks. onDateSet writes to the student's
     * date for "insurer" and to the sponsor's date for any other value.
     */
    private String dobTarget;
    @BindView(R.id.llSponserRelation)
    protected LinearLayout llSponserRelation;
    /**
     * Holds the last picked year, month and day so showSimpleCalendar reopens on that date. One
     * instance serves both date rows, so after the student's date is picked the sponsor picker
     * opens on that same date.
     */
    private DatePickerModel datePickerModel;
    /**
     * Records handed to the next screen. Every form listener reads or writes index 0, so this
     * screen edits only the first checked member even when several were checked.
     */
    private List<TravelStudentMemberListFinalModel> finalMemberList;
    @BindView(R.id.llDOB)
    protected RelativeLayout llDOB;
    /**
     * Assigned in initView and read by buildJourneyLeadsJson, so a lead request depends on
     * initView having run first.
     */
    private LocalStorage localStorage;

    @BindView(R.id.spinnerRelation)
    Spinner spinnerRelation;
    @BindView(R.id.spinnerSponserRelation)
    Spinner spinnerSponserRelation;

    public TravelStudentInsuredDetailsFragment() {
    }

    /**
     * Sends the lead record from a posted runnable, so the call runs after the current click
     * handling finishes. The reply arrives in onResponse with request code 10101022, whose body is
     * empty; errors go to onVolleyError. Any exception thrown while building or sending is printed
     * and dropped, so a failed lead request does not block the move to the next screen.
     */
    private void requestJourneyLeads() {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first argument is passed to NetworkUtils.getData as written; 10101022 is
                    // the request code handed back to the listener callbacks.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildJourneyLeadsJson(),
                            TravelLeadsModel.class,
                            TravelStudentInsuredDetailsFragment.this,
                            10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds an outer object holding the action name, the action "journey_leads" and an input
     * object. The input carries device and visitor ids, fixed product and stage values, the travel
     * choices saved in local storage, the stored personal details and a member_list array. If any
     * put throws, the trace is printed and the object is returned as built so far, so a request
     * can go out with fields missing.
     */
    private JSONObject buildJourneyLeadsJson() {
        JSONObject input = new JSONObject();
        try {

            input.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            input.put(Constants.ACTION, "journey_leads");

            JSONObject data = new JSONObject();
            data.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            // This builds a new LocalStorage from the activity for the visitor id, while the other
            // stored values come from the field set in initView.
            data.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            data.put("productName", "tr");
            data.put("leadStage", "tr7");
            data.put("country_code", localStorage.getTravelCountryCode());
            data.put("mobile_no", localStorage.getTravelProposerMobile());
            data.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            data.put("tenure", localStorage.getTravelStudentTenure());
            data.put("is_ped", localStorage.getTravelStudentPED());
            data.put("plan_type", localStorage.getTravelPlanType());
            data.put("si_key", localStorage.getTravelSIKey());
            data.put("premium", localStorage.getTravelPremium());

            // is_banner is added only when a banner flag is stored; otherwise the key is left out
            // entirely rather than sent with another value.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                data.put("is_banner", "1");
            }

            // Each stored personal detail becomes a top-level input field. JSONObject.put replaces
            // an existing key, so a map entry named like a field set above, for example mobile_no,
            // overwrites that field.
            for (Map.Entry<String, String> entry : localStorage.getPersonalDetailsMap().entrySet()) {
                if (entry != null) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }

            // Each member object holds only relation, names, date of birth and passport; the
            // institute, course and sponsor values stay in the records given to the next screen.
            // Null records are skipped, so the array can be shorter than finalMemberList.
            JSONArray memberArray = new JSONArray();

            for (TravelStudentMemberListFinalModel finalModel : finalMemberList) {
                JSONObject member = new JSONObject();

                if (finalModel != null) {
                    member.put(Constants.RELATION, finalModel.getRelation());
                    member.put(Constants.FIRST_NAME, finalModel.getFirstName());
                    member.put(Constants.LAST_NAME, finalModel.getLastName());
                    member.put(Constants.DOB, finalModel.getDob());
                    member.put(Constants.PASSPORT, finalModel.getPassport());

                    memberArray.put(member);
                }
            }

            // The member array and then the whole data object are attached last, so an exception
            // in the member loop leaves both out of the request.
            data.put("member_list", memberArray);

            input.put(Constants.INPUT, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }

    @Override
    public void onResponse(Response response, int requestCode) {

    }

    /**
     * Lets the base class handle the error first and then hides the loader.
     */
    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        super.onVolleyError(error, requestCode);
        hideLoader();
    }

    /**
     * Runs once, from the runnable posted by init. Everything after localStorage and
     * datePickerModel sits in one try block, so a failure such as a null member list stops all
     * later wiring and only shows the generic error toast.
     */
    private void initView() {
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the form
        // stays reachable above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        localStorage = LocalStorage.getInstance(getContext());
        datePickerModel = new DatePickerModel();
        Map<String, String> relations = new HashMap<>();

        try {
            // The list is created before anything else in the try block, so btnNext can check its
            // size even if the steps after this fail.
            finalMemberList = new ArrayList<>();

            // The toolbar joins the standard_pay text, the rupee symbol and the premium saved
            // earlier, for example premium "1250" shows right after the symbol with no space.
            tvToolbarTitle.setText(getString(R.string.standard_pay) + " " + getString(R.string.rupee_symbol) + localStorage.getTravelPremium());
            tvTitle.setText("Insured Member");

            // Hides the bottom button bar while the keyboard is open and shows it again on close;
            // the null check skips the change when the bound bar is not available.
            KeyboardVisibilityEvent.setEventListener(
                    getActivity(),
                    getViewLifecycleOwner(),
                    new KeyboardVisibilityEventListener() {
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

            // Each checked member becomes a new record built from its relation, relation
            // description, names, date of birth and adult flag, with empty strings for the other
            // constructor arguments; unchecked and null entries are skipped.
            for (TravelMemberListModel memberListModel : memberList) {

                if (memberListModel != null) {
                    if (memberListModel.isChecked()) {
                        finalMemberList.add(new TravelStudentMemberListFinalModel("", memberListModel.getRelation(), memberListModel.getRelationDesc(), memberListModel.getFirstName(), memberListModel.getLastName(), memberListModel.getDob(), memberListModel.getIsAdult(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
                    }
                }
            }
            // This throws if no member in memberList was checked. The catch at the end of
            // initView then shows an error toast, and every later step is skipped: no spinners,
            // no listeners, and no toolbar text beyond what was already set.
            if (!finalMemberList.get(0).getFirstName().equals("")){
                // Prefilled names get the filled background at once; an empty name keeps the
                // default background until its text watcher fires.
                ll_fname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
            }
            if (!finalMemberList.get(0).getLastName().equals("")){
                ll_lname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
            }
            // The relation and date rows get the filled background regardless of their content.
            llRelation.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
            llDob.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));

            // These texts are set before the text watchers are added further down, so filling the
            // form here does not run the watchers.
            etFname.setText(finalMemberList.get(0).getFirstName());
            etLname.setText(finalMemberList.get(0).getLastName());
            tvDOB.setText(finalMemberList.get(0).getDob());

            // Spinner entries are the descriptions from the insured relation list, in list order;
            // the listener maps the chosen description back to its key by comparing descriptions.
            List<String> relationList = new ArrayList<>();
            for (InsurerRelationModel insurerRelationModel : travelBasicModel.getInsurerRelation()) {
                relationList.add(insurerRelationModel.getDesc());
            }

            ArrayAdapter<String> relationsAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, relationList);
            relationsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);
            spinnerRelation.setAdapter(relationsAdapter);
            // Preselects the member's relation by looking up its description among the adapter
            // entries.
            spinnerRelation.setSelection(((ArrayAdapter<String>) spinnerRelation.getAdapter()).getPosition(finalMemberList.get(0).getRelationDesc()));
            // On each selection this derives the gender icons and salutation from the relation
            // text, then copies the matching key and description into entry 0. Male-only relations
            // give MR and female-only relations MS, with the gender picker locked. "Self - Primary
            // Member" with the proposer box checked follows the proposer's gender, and "Spouse"
            // takes the opposite one. Any other relation defaults to MR and unlocks the picker.
            spinnerRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    // The compared strings must equal the plan descriptions exactly, including
                    // case and spacing; a description spelled differently, such as "Grandson",
                    // falls through to the unlocked default branch.
                    if (spinnerRelation.getSelectedItem().toString().equals("Son") || spinnerRelation.getSelectedItem().toString().equals("Father") ||
                            spinnerRelation.getSelectedItem().toString().equals("Brother") || spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Brother In Law") || spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
                            spinnerRelation.getSelectedItem().toString().equals("Grand Father") || spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
                            spinnerRelation.getSelectedItem().toString().equals("Uncle") || spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
                        ivMale.setImageResource(R.drawable.ic_status_male_selected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                        llSelectStatus.setClickable(false);
                        finalMemberList.get(0).setSalutation("MR");
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Mother") || spinnerRelation.getSelectedItem().toString().equals("Sister") ||
                            spinnerRelation.getSelectedItem().toString().equals("Mother In Law") || spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Auntie") || spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") || spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
                            spinnerRelation.getSelectedItem().toString().equals("Niece") || spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
                        ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                        llSelectStatus.setClickable(false);
                        finalMemberList.get(0).setSalutation("MS");
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member") && localStorage.getIsProposerChecked()) {
                        // Only the exact text "MALE" counts as male here; any other stored gender
                        // value takes the female branch.
                        if (localStorage.getProposerGender().equals("MALE")) {
                            ivMale.setImageResource(R.drawable.ic_status_male_selected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MR");
                        } else {
                            ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MS");
                        }
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
                        // The insured spouse gets the salutation opposite to the proposer: a
                        // proposer stored as "MALE" gives MS, any other value gives MR.
                        if (localStorage.getProposerGender().equals("MALE")) {
                            ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MS");
                        } else {
                            ivMale.setImageResource(R.drawable.ic_status_male_selected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MR");
                        }
                    } else {
                        ivMale.setImageResource(R.drawable.ic_status_male_selected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                        llSelectStatus.setClickable(true);
                        finalMemberList.get(0).setSalutation("MR");
                    }

                    // The loop does not stop at a match, so if several relations share the chosen
                    // description the last one in the list sets the key.
                    for (InsurerRelationModel insurerRelationModel : travelBasicModel.getInsurerRelation()) {
                        if (spinnerRelation.getSelectedItem().toString().equals(insurerRelationModel.getDesc())) {
                            relationKey = insurerRelationModel.getKey();
                            finalMemberList.get(0).setRelation(insurerRelationModel.getKey());
                            finalMemberList.get(0).setRelationDesc(insurerRelationModel.getDesc());
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Applies the same gender rule once straight away, so icons and salutation match the
            // preselected relation without waiting for the spinner callback. This pass does not
            // touch the relation key or description in entry 0; only the listener updates those.
            if (spinnerRelation.getSelectedItem().toString().equals("Son") || spinnerRelation.getSelectedItem().toString().equals("Father") ||
                    spinnerRelation.getSelectedItem().toString().equals("Brother") || spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
                    spinnerRelation.getSelectedItem().toString().equals("Brother In Law") || spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
                    spinnerRelation.getSelectedItem().toString().equals("Grand Father") || spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
                    spinnerRelation.getSelectedItem().toString().equals("Uncle") || spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
                ivMale.setImageResource(R.drawable.ic_status_male_selected);
                ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                llSelectStatus.setClickable(false);
                finalMemberList.get(0).setSalutation("MR");
            } else if (spinnerRelation.getSelectedItem().toString().equals("Mother") || spinnerRelation.getSelectedItem().toString().equals("Sister") ||
                    spinnerRelation.getSelectedItem().toString().equals("Mother In Law") || spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
                    spinnerRelation.getSelectedItem().toString().equals("Auntie") || spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
                    spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") || spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
                    spinnerRelation.getSelectedItem().toString().equals("Niece") || spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
                ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                llSelectStatus.setClickable(false);
                finalMemberList.get(0).setSalutation("MS");
            } else if (spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member") && localStorage.getIsProposerChecked()) {
                if (localStorage.getProposerGender().equals("MALE")) {
                    ivMale.setImageResource(R.drawable.ic_status_male_selected);
                    ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                    llSelectStatus.setClickable(false);
                    finalMemberList.get(0).setSalutation("MR");
                } else {
                    ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                    ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                    llSelectStatus.setClickable(false);
                    finalMemberList.get(0).setSalutation("MS");
                }
            } else if (spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
                if (localStorage.getProposerGender().equals("MALE")) {
                    ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                    ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                    llSelectStatus.setClickable(false);
                    finalMemberList.get(0).setSalutation("MS");
                } else {
                    ivMale.setImageResource(R.drawable.ic_status_male_selected);
                    ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                    llSelectStatus.setClickable(false);
                    finalMemberList.get(0).setSalutation("MR");
                }
            } else {
                ivMale.setImageResource(R.drawable.ic_status_male_selected);
                ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                llSelectStatus.setClickable(true);
                finalMemberList.get(0).setSalutation("MR");
            }

            // Tapping the male button reapplies the relation rule, so for a relation with a fixed
            // gender the tap changes nothing. Only in the unlocked default branch does it pick the
            // male icon and MR.
            rrMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (spinnerRelation.getSelectedItem().toString().equals("Son") || spinnerRelation.getSelectedItem().toString().equals("Father") ||
                            spinnerRelation.getSelectedItem().toString().equals("Brother") || spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Brother In Law") || spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
                            spinnerRelation.getSelectedItem().toString().equals("Grand Father") || spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
                            spinnerRelation.getSelectedItem().toString().equals("Uncle") || spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
                        ivMale.setImageResource(R.drawable.ic_status_male_selected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                        llSelectStatus.setClickable(false);
                        finalMemberList.get(0).setSalutation("MR");
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Mother") || spinnerRelation.getSelectedItem().toString().equals("Sister") ||
                            spinnerRelation.getSelectedItem().toString().equals("Mother In Law") || spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Auntie") || spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") || spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
                            spinnerRelation.getSelectedItem().toString().equals("Niece") || spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
                        ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                        llSelectStatus.setClickable(false);
                        finalMemberList.get(0).setSalutation("MS");
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member") && localStorage.getIsProposerChecked()) {
                        if (localStorage.getProposerGender().equals("MALE")) {
                            ivMale.setImageResource(R.drawable.ic_status_male_selected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MR");
                        } else {
                            ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MS");
                        }
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
                        if (localStorage.getProposerGender().equals("MALE")) {
                            ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MS");
                        } else {
                            ivMale.setImageResource(R.drawable.ic_status_male_selected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MR");
                        }
                    } else {
                        ivMale.setImageResource(R.drawable.ic_status_male_selected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                        llSelectStatus.setClickable(true);
                        finalMemberList.get(0).setSalutation("MR");
                    }
                }
            });

            // Matches the male button in every branch except the unlocked default, where a tap
            // selects the female icon and MS. For example, with a relation outside every list,
            // tapping male and then female leaves entry 0 with salutation MS.
            rrFemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (spinnerRelation.getSelectedItem().toString().equals("Son") || spinnerRelation.getSelectedItem().toString().equals("Father") ||
                            spinnerRelation.getSelectedItem().toString().equals("Brother") || spinnerRelation.getSelectedItem().toString().equals("Father In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Brother In Law") || spinnerRelation.getSelectedItem().toString().equals("Grand Son") ||
                            spinnerRelation.getSelectedItem().toString().equals("Grand Father") || spinnerRelation.getSelectedItem().toString().equals("Nephew") ||
                            spinnerRelation.getSelectedItem().toString().equals("Uncle") || spinnerRelation.getSelectedItem().toString().equals("Son In Law")) {
                        ivMale.setImageResource(R.drawable.ic_status_male_selected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                        llSelectStatus.setClickable(false);
                        finalMemberList.get(0).setSalutation("MR");
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Mother") || spinnerRelation.getSelectedItem().toString().equals("Sister") ||
                            spinnerRelation.getSelectedItem().toString().equals("Mother In Law") || spinnerRelation.getSelectedItem().toString().equals("Sister In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Auntie") || spinnerRelation.getSelectedItem().toString().equals("Daughter In Law") ||
                            spinnerRelation.getSelectedItem().toString().equals("Grand Daughter") || spinnerRelation.getSelectedItem().toString().equals("Grand Mother") ||
                            spinnerRelation.getSelectedItem().toString().equals("Niece") || spinnerRelation.getSelectedItem().toString().equals("Daughter")) {
                        ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                        llSelectStatus.setClickable(false);
                        finalMemberList.get(0).setSalutation("MS");
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Self - Primary Member") && localStorage.getIsProposerChecked()) {
                        if (localStorage.getProposerGender().equals("MALE")) {
                            ivMale.setImageResource(R.drawable.ic_status_male_selected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MR");
                        } else {
                            ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MS");
                        }
                    } else if (spinnerRelation.getSelectedItem().toString().equals("Spouse")) {
                        if (localStorage.getProposerGender().equals("MALE")) {
                            ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MS");
                        } else {
                            ivMale.setImageResource(R.drawable.ic_status_male_selected);
                            ivFemale.setImageResource(R.drawable.ic_status_female_unselected);
                            llSelectStatus.setClickable(false);
                            finalMemberList.get(0).setSalutation("MR");
                        }
                    } else {
                        ivMale.setImageResource(R.drawable.ic_status_male_unselected);
                        ivFemale.setImageResource(R.drawable.ic_status_female_selected);
                        llSelectStatus.setClickable(true);
                        finalMemberList.get(0).setSalutation("MS");
                    }
                }
            });


            // Position 0 is a placeholder, so real sponsor relations start at index 1; the rest
            // follow the map's iteration order.
            List<String> sponsorRelationList = new ArrayList<>();
            sponsorRelationList.add("Choose Relation");

            for (Map.Entry<String, String> insurerRelationModel : travelBasicModel.getTravelStudent().getSponsorRelations().entrySet()) {
                sponsorRelationList.add(insurerRelationModel.getValue());
            }

            // Draws the placeholder row in grey and reports it as disabled, so it cannot be chosen
            // from the dropdown; real rows use the dark text colour.
            ArrayAdapter<String> sponsorRelationAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, sponsorRelationList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {

                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;

                    if (position == 0) {

                        tv.setTextColor(getResources().getColor(R.color.light_gray_edit_rebranding));
                    } else {

                        tv.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
                    }

                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {

                        return false;
                    } else {

                        return true;
                    }
                }

            };

            sponsorRelationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);

            spinnerSponserRelation.setAdapter(sponsorRelationAdapter);
            // Finds the map entry whose value equals the selected text and stores its key in
            // sponsorRelation and its key and value in entry 0, then marks the row filled. The
            // placeholder selected at setup matches no map value, so nothing is stored until a
            // real relation is picked.
            spinnerSponserRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    for (Map.Entry<String, String> insurerRelationModel : travelBasicModel.getTravelStudent().getSponsorRelations().entrySet()) {
                        if (spinnerSponserRelation.getSelectedItem().toString().equals(insurerRelationModel.getValue())) {
                            sponsorRelation = insurerRelationModel.getKey();
                            finalMemberList.get(0).setSponsorRelation(insurerRelationModel.getKey());
                            finalMemberList.get(0).setSponsorRelationDesc(insurerRelationModel.getValue());
                            llSponserRelation.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Each text watcher copies the full current text into entry 0 on every change and
            // marks its row filled. Clearing a field stores an empty string, which btnNext
            // reports, while the row keeps the filled background.
            etFname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    finalMemberList.get(0).setFirstName(s.toString());
                    ll_fname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etLname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    finalMemberList.get(0).setLastName(s.toString());
                    ll_lname.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            et_passport.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The typed value is always stored. The filled background is set only when it
                    // is one capital letter followed by seven digits, for example "A1234567".
                    // btnNext checks the stored value against the pattern again.
                    finalMemberList.get(0).setPassport(s.toString());
                    if (Pattern.matches("[A-Z]{1}[0-9]{7}", s.toString())){
                        ll_passport.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etInstitute.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    finalMemberList.get(0).setInstituteName(s.toString());
                    ll_institute.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etCourse.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    finalMemberList.get(0).setCourseName(s.toString());
                    ll_course.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The address and country fields are stored through setInstituteAddress and
                    // setInstituteCountry, so they end up in the institute fields of entry 0.
                    finalMemberList.get(0).setInstituteAddress(s.toString());
                    ll_address.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etCountry.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    finalMemberList.get(0).setInstituteCountry(s.toString());
                    ll_country.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etSponsorName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The sponsor name is stored even before a sponsor relation is chosen; btnNext
                    // checks the name before the relation.
                    finalMemberList.get(0).setSponsorName(s.toString());
                    ll_sponser_name.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            // Any exception from the setup above ends here; 500 is passed to customToast as its
            // duration argument.
            customToast(getString(R.string.something_went_wrong), 500);
        }
    }

    /**
     * Serializes the checked-member list and the plan model to JSON strings in the arguments so
     * init can rebuild them, including after the fragment is recreated. The keys used here must
     * match the ones read in init.
     */
    public static TravelStudentInsuredDetailsFragment newInstance(List<TravelMemberListModel> selectedMemberList, TravelBasicModel data) {
        TravelStudentInsuredDetailsFragment myFragment = new TravelStudentInsuredDetailsFragment();

        Bundle args = new Bundle();
        args.putString(Constants.MEMBER_LIST, new Gson().toJson(selectedMemberList));
        args.putString("travel_basic_model", new Gson().toJson(data));
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * Opens the calendar with this fragment as listener, so the picked date arrives in onDateSet.
     */
    private void openDatePickerDialog() {
        this.showSimpleCalendar(this, datePickerModel);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_student_insured_details;
    }

    /**
     * Decodes the two JSON arguments back into a member list and a plan model; without arguments
     * both stay null and initView ends in its catch block.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        if (getArguments() != null) {

            memberList = new Gson().fromJson(getArguments().getString(Constants.MEMBER_LIST), new TypeToken<ArrayList<TravelMemberListModel>>() {
            }.getType());
            travelBasicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
        }

        // initView is posted rather than called directly, so it runs only after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                initView();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Formats the pick as day-month-year with dashes. DatePicker months are zero-based, so year
     * 2001, monthOfYear 2 and day 5 give "05-03-2001", while monthOfYear 9 becomes "10" with no
     * padding.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

        // The raw values are stored with the zero-based month, so showSimpleCalendar can hand them
        // straight back to the dialog.
        datePickerModel.setYear(year);
        datePickerModel.setMonth(monthOfYear);
        datePickerModel.setDay(dayOfMonth);

        String stringDay = Integer.toString(dayOfMonth);
        String stringMonth = Integer.toString(monthOfYear + 1);


        if (dayOfMonth < 10) {
            stringDay = "0" + dayOfMonth;
        }
        if (monthOfYear < 9) {
            stringMonth = "0" + (monthOfYear + 1);
        }

        // dobTarget is set by the row clicks right after the dialog opens; that order holds
        // because the dialog reports a date only once the user confirms.
        if (dobTarget.equals("insurer")) {
            tvDOB.setText(stringDay + "-" + (stringMonth) + "-" + year);
            // The string is first built with slashes and then turned into dashes, so the stored
            // value equals the text shown on screen.
            formattedDob = (stringDay + "/" + (stringMonth) + "/" + year).replace("/", "-");
            tvDOB.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
            llDob.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
            finalMemberList.get(0).setDob(formattedDob);
        } else {
            tvSponserDob.setText(stringDay + "-" + (stringMonth) + "-" + year);
            formattedDob = (stringDay + "/" + (stringMonth) + "/" + year).replace("/", "-");
            tvSponserDob.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
            finalMemberList.get(0).setSponsorDob(formattedDob);
            llSponserDob.setBackground(getResources().getDrawable(R.drawable.rounded_edittext_filled_bg));
        }
    }

    /**
     * Handles the next button, the three collapsible section headers, both date rows and the back
     * button.
     */
    @OnClick({R.id.btnNext, R.id.llAddionalDetailsTitle, R.id.llDob, R.id.navBackBtn, R.id.llTitle, R.id.llSponserTitle, R.id.llSponsorDOB})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                Utils.hideSoftKeyboard(getActivity());

                // The size check keeps get(0) off an empty list; when no member was checked, the
                // button does nothing.
                if (finalMemberList.size() > 0) {

                    // Fields of entry 0 are checked in a fixed order, and only the first missing
                    // one is reported by toast.
                    if (finalMemberList.get(0).getFirstName().equals("")) {
                        customToast("Please enter First Name", 500);
                    } else if (finalMemberList.get(0).getLastName().equals("")) {
                        customToast("Please enter Last Name", 500);
                    } else if (finalMemberList.get(0).getDob().equals("")) {
                        customToast("Please enter Date of Birth", 500);
                    } else if (finalMemberList.get(0).getPassport().equals("")) {
                        customToast("Please enter Passport", 500);
                    } else if (finalMemberList.get(0).getInstituteName().equals("")) {
                        customToast("Please enter Name of Educational Institute", 500);
                    } else if (finalMemberList.get(0).getCourseName().equals("")) {
                        customToast("Please enter Name of Educational Course", 500);
                    } else if (finalMemberList.get(0).getInstituteAddress().equals("")) {
                        customToast("Please enter Address of Educational Institute", 500);
                    } else if (finalMemberList.get(0).getInstituteCountry().equals("")) {
                        customToast("Please enter Country", 500);
                    } else if (finalMemberList.get(0).getSponsorName().equals("")) {
                        customToast("Please enter Sponser's Name", 500);
                    } else if (sponsorRelation == null) {
                        customToast("Please choose Sponser's Relation", 500);
                    } else if (finalMemberList.get(0).getSponsorDob().equals("")) {
                        customToast("Please enter Sponser's Date of Birth", 500);
                    } else if (!Pattern.matches("[A-Z]{1}[0-9]{7}", finalMemberList.get(0).getPassport())){
                        customToast("Please enter valid Passport Number", 500);
                    } else {
                        // The next screen opens first with the plan model and the full record
                        // list, and the lead request is posted after, so a slow or failing request
                        // does not delay navigation.
                        addOrReplaceFragment(TravelStudentHealthDetailsFragment.newInstance(travelBasicModel, finalMemberList), Constants.TRAVEL_STUDENT_HEALTH_DETAILS_FRAGMENT);
                        requestJourneyLeads();
                    }
                }
                break;

            case R.id.llAddionalDetailsTitle:

                // Each header toggles its section by visibility: GONE means expand and show the
                // collapse icon; any other state collapses the section and shows the expand icon.
                if (llAdditionalDetails.getVisibility() == View.GONE) {
                    expand(llAdditionalDetails);
                    viewAdditional.setBackground(getResources().getDrawable(R.drawable.ic_collapse_rebranding));
                } else {
                    collapse(llAdditionalDetails);
                    viewAdditional.setBackground(getResources().getDrawable(R.drawable.ic_expand_rebranding));
                }
                break;

            case R.id.llDob:

                // Opening the dialog before setting the target works because onDateSet runs only
                // after the user confirms a date.
                this.openDatePickerDialog();
                dobTarget = "insurer";
                break;

            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;

            case R.id.llTitle:

                if (llDetails.getVisibility() == View.GONE) {
                    expand(llDetails);
                    viewDetails.setBackground(getResources().getDrawable(R.drawable.ic_collapse_rebranding));
                } else {
                    collapse(llDetails);
                    viewDetails.setBackground(getResources().getDrawable(R.drawable.ic_expand_rebranding));
                }
                break;

            case R.id.llSponserTitle:

                if (llSponserDetails.getVisibility() == View.GONE) {
                    expand(llSponserDetails);
                    viewSpouse.setBackground(getResources().getDrawable(R.drawable.ic_collapse_rebranding));
                } else {
                    collapse(llSponserDetails);
                    viewSpouse.setBackground(getResources().getDrawable(R.drawable.ic_expand_rebranding));
                }
                break;

            case R.id.llSponsorDOB:

                // Same order as the student row: the target is set after the dialog opens, and the
                // pick goes to the sponsor's date.
                this.openDatePickerDialog();
                dobTarget = "sponser";
                break;
        }
    }

    /**
     * Opens a date dialog starting at 1975 with today's month and day. Any stored year, month or
     * day other than -1 replaces the matching part on its own, so a stored year alone keeps
     * today's month and day.
     */
    @Override
    public void showSimpleCalendar(DatePickerDialog.OnDateSetListener dateListener, DatePickerModel datePickerModel) {

        final Calendar calendar = Calendar.getInstance();
        int yy = 1975;
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        if (datePickerModel != null) {
            yy = (datePickerModel.getYear() != -1) ? datePickerModel.getYear() : yy;
            mm = (datePickerModel.getMonth() != -1) ? datePickerModel.getMonth() : mm;
            dd = (datePickerModel.getDay() != -1) ? datePickerModel.getDay() : dd;
        }

        DatePickerDialog datePicker = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, dateListener, yy, mm, dd);
        datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The latest selectable date is one second before now, so no future date can be picked.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePicker.show();
    }
}
