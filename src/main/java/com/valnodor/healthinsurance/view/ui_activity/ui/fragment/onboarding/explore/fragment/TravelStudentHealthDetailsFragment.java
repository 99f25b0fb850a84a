/*
 * Collects a student travel policy's health declaration, optional covers and consent ticks, checks
 * them, and sends a create-policy request before opening the payment summary. newInstance
 * serializes the base model and member list into the arguments; init restores them and posts
 * initView, which binds seven member checklists and wires the toggles, spinner and checkboxes that
 * write answers into the shared member models and consent strings. On Next, onViewClicked tests
 * those answers against the stored pre-existing-disease choice and the consent ticks, and then
 * createPolicy posts buildCreatePolicyRequest. onResponse either asks for a PAN and resends, or
 * opens the payment summary and posts a journey-leads request built from the same models. Most
 * request fields are read from LocalStorage, so they must be stored before Next is pressed.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.interfaces.TextViewSpanClickableListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForCreatePolicy;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentMemberListFinalModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxCancerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxHeartAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxHospitalizationDescAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxKidneyAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxLiverAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxOtherDescAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxStrokeAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TnCAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the network callback for both requests, as the row-click listener given to the checklist
 * and terms adapters, and as the click target for the span in the terms text. State moves one way:
 * widgets write into memberList and the string flags, and the two request builders read them back
 * together with LocalStorage.
 */
public class TravelStudentHealthDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener, TextViewSpanClickableListener,
        OnGenericRvItemClickListenerWithBoolean {

    /**
     * Members rebuilt from the arguments by init. Every checklist adapter gets this same list
     * instance, and optional-cover answers plus the maternity slot code are stored on element 0
     * only. Element 0 is also the single source for the institute and sponsor fields in both
     * requests.
     */
    private List<TravelStudentMemberListFinalModel> memberList;
    /**
     * Medical-history question. Position 1 means Yes. It gates both the disease groups shown and
     * the disease keys sent in buildCreatePolicyRequest.
     */
    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;

    /**
     * Hospitalization question. Position 1 means Yes and opens the hospitalization member list.
     * onViewClicked combines it with segmentedButtonGroup into four cases.
     */
    @BindView(R.id.segmentedButtonGroup2)
    SegmentedButtonGroup segmentedButtonGroup2;

    @BindView(R.id.llLiver)
    protected LinearLayout llLiver;
    @BindView(R.id.llCancer)
    protected LinearLayout llCancer;
    @BindView(R.id.llHeart)
    protected LinearLayout llHeart;
    @BindView(R.id.llKidney)
    protected LinearLayout llKidney;
    @BindView(R.id.llStroke)
    protected LinearLayout llStroke;
    @BindView(R.id.llOther)
    protected LinearLayout llOther;
    @BindView(R.id.llOtherHospitalization)
    protected LinearLayout llOtherHospitalization;
    @BindView(R.id.llHealthDetails)
    protected LinearLayout llHealthDetails;
    @BindView(R.id.llQuestion1)
    protected LinearLayout llQuestion1;
    @BindView(R.id.rvMemberListCheckboxLiver)
    protected RecyclerView rvMemberListCheckboxLiver;
    @BindView(R.id.rvMemberListCheckboxCancer)
    protected RecyclerView rvMemberListCheckboxCancer;
    @BindView(R.id.rvMemberListCheckboxHeart)
    protected RecyclerView rvMemberListCheckboxHeart;
    @BindView(R.id.rvMemberListCheckboxKidney)
    protected RecyclerView rvMemberListCheckboxKidney;
    @BindView(R.id.rvMemberListCheckboxStroke)
    protected RecyclerView rvMemberListCheckboxStroke;
    @BindView(R.id.rvMemberListCheckboxOther)
    protected RecyclerView rvMemberListCheckboxOther;
    @BindView(R.id.rvMemberListCheckboxHospitalization)
    protected RecyclerView rvMemberListCheckboxHospitalization;
    @BindView(R.id.llMaternitySpinner)
    protected LinearLayout llMaternitySpinner;
    @BindView(R.id.maternitySpinner)
    Spinner maternitySpinner;

    /**
     * Optional-cover toggles 1 to 6. Each one writes T001 to T006 on element 0 of memberList.
     * Position 1 stores "YES" and any other position stores "NO".
     */
    @BindView(R.id.segmentedButtonGroupOptional1)
    SegmentedButtonGroup segmentedButtonGroupOptional1;
    @BindView(R.id.segmentedButtonGroupOptional2)
    SegmentedButtonGroup segmentedButtonGroupOptional2;
    @BindView(R.id.segmentedButtonGroupOptional3)
    SegmentedButtonGroup segmentedButtonGroupOptional3;
    @BindView(R.id.segmentedButtonGroupOptional4)
    SegmentedButtonGroup segmentedButtonGroupOptional4;
    @BindView(R.id.segmentedButtonGroupOptional5)
    SegmentedButtonGroup segmentedButtonGroupOptional5;
    @BindView(R.id.segmentedButtonGroupOptional6)
    SegmentedButtonGroup segmentedButtonGroupOptional6;
    /**
     * Disease-group toggles. Each one expands or collapses its member checklist.
     * buildCreatePolicyRequest reads their positions again when the request is built, not the
     * stored booleans.
     */
    @BindView(R.id.segmentedButtonGroupLiver)
    SegmentedButtonGroup segmentedButtonGroupLiver;
    @BindView(R.id.segmentedButtonGroupCancer)
    SegmentedButtonGroup segmentedButtonGroupCancer;
    @BindView(R.id.segmentedButtonGroupHeart)
    SegmentedButtonGroup segmentedButtonGroupHeart;
    @BindView(R.id.segmentedButtonGroupKidney)
    SegmentedButtonGroup segmentedButtonGroupKidney;
    @BindView(R.id.segmentedButtonGroupStroke)
    SegmentedButtonGroup segmentedButtonGroupStroke;
    @BindView(R.id.segmentedButtonGroupOther)
    SegmentedButtonGroup segmentedButtonGroupOther;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    /**
     * Overlay faded in when the payment summary opens, or when a row click reports false through
     * onRvItemClick.
     */
    @BindView(R.id.transparentView)
    View translucentView;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.linearBottom)
    protected LinearLayout linearBottom;
    /**
     * Resets every answer on the screen when it is ticked. Unticking it restores nothing.
     */
    @BindView(R.id.cbNoToAllQuestion)
    CheckBox cbNoToAllQuestion;
    @BindView(R.id.cb_terms)
    CheckBox cbTerms;
    @BindView(R.id.cb_trip_start)
    CheckBox cbTripStartFromIndia;
    @BindView(R.id.cb_field_alerts)
    CheckBox cbFieldAlerts;
    @BindView(R.id.cb_go_green)
    CheckBox cbGoGreen;

    //Booleans to check which question is selected
    private boolean hasMedicalHistory;
    private boolean hasHospitalization;

    //Booleans to check which medical question is selected
    private boolean liverSelected;
    private boolean cancerSelected;
    private boolean heartSelected;
    private boolean kidneySelected;
    private boolean strokeSelected;
    private boolean otherSelected;

    private String noToAllAnswer;
    /**
     * Starts as the stored PAN in initView and is replaced by whatever the PAN dialog accepts.
     * onResponse tests only this field for emptiness, not the stored value.
     */
    private String panNumber;

    private LocalStorage localStorage;
    /**
     * Consent flags are sent as the strings "YES" or "NO", never as booleans. They start at "NO",
     * so a box that is never touched is sent as "NO".
     */
    private String termsAccepted = "NO";
    private String tripStartsFromIndia = "NO";
    private String fieldAlerts = "NO";
    private String goGreen = "NO";
    /**
     * Read only by the terms dialog, which takes its texts and cookie lines from the nested terms
     * data.
     */
    private TravelBasicModel basicModel;
    private Dialog tncDialog;
    /**
     * Three spinner labels. Their indexes 0, 1 and 2 select the slot codes set in the spinner
     * listener.
     */
    private List<String> siOptions;
    /**
     * Reassigned from LocalStorage by each request builder. The empty map created in initView is
     * replaced before it is ever read.
     */
    private HashMap<String, String> personalDetailsMap;

    /**
     * Gson turns both objects into JSON strings so they fit in the argument Bundle. The fragment
     * therefore works on its own deserialized copies, and changes to memberList here do not reach
     * the caller's list.
     */
    public static TravelStudentHealthDetailsFragment newInstance(TravelBasicModel travelBasicModel, List<TravelStudentMemberListFinalModel> memberList) {
        Bundle args = new Bundle();
        args.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        args.putString("update_member_list", new Gson().toJson(memberList));
        TravelStudentHealthDetailsFragment fragment = new TravelStudentHealthDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        if (getArguments() != null) {
            // TypeToken keeps the generic element type, so the list comes back as
            // TravelStudentMemberListFinalModel objects rather than untyped maps.
            basicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
            memberList = new Gson().fromJson(getArguments().getString("update_member_list"), new TypeToken<List<TravelStudentMemberListFinalModel>>() {
            }.getType());
        }
        // Handler() binds to the current thread's looper, so initView runs on a later message,
        // after init returns. Until then localStorage is null and no listener is attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_student_health_details;
    }

    /**
     * Shows the loader and then builds and sends the create-policy request on a later main-thread
     * message. Request code 10101023 is the only one onResponse acts on. Any exception thrown
     * while sending is printed and swallowed.
     */
    private void createPolicy() {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    // The request body is built at the moment the message runs, so it picks up the
                    // widget positions and answers as they are at that point.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCreatePolicyRequest(), TravelResponseForCreatePolicy.class, TravelStudentHealthDetailsFragment.this, 10101023);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends the lead request without a loader. Its request code 10101022 is not matched in
     * onResponse, so the reply leads to no further step here.
     */
    private void submitJourneyLeads() {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyLeadsRequest(), TravelLeadsModel.class, TravelStudentHealthDetailsFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds the create-policy body as action name, action and input. Input holds device and
     * visitor ids, trip values from LocalStorage, institute and sponsor data from the first
     * member, the consent strings, the personal-details map, member identities, medical answers,
     * optional covers and the premium.
     */
    private JSONObject buildCreatePolicyRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "student_explore_create_policy");

            JSONObject input = new JSONObject();
            JSONArray array = null;
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            // Relies on the localStorage field assigned in initView. The visitor id above comes
            // from a separately constructed LocalStorage instead.
            input.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            input.put("plan_type", localStorage.getTravelPlanType());
            input.put("si_key", localStorage.getTravelSIKey());
            input.put("start_date", localStorage.getTravelStartDate());
            input.put("tenure", localStorage.getTravelStudentTenure());
            input.put("is_ped", localStorage.getTravelStudentPED());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            // All institute and sponsor fields come from memberList.get(0). With an empty list
            // this throws, the catch below prints it, and the body goes out without an input
            // object.
            input.put("institute_name", memberList.get(0).getInstituteName());
            input.put("course_name", memberList.get(0).getCourseName());
            input.put("institute_address", memberList.get(0).getInstituteAddress());
            input.put("institute_country", memberList.get(0).getInstituteCountry());
            input.put("sponsor_name", memberList.get(0).getSponsorName());
            input.put("sponsor_dob", memberList.get(0).getSponsorDob());
            input.put("sponsor_relation", memberList.get(0).getSponsorRelation());
            // A missing PAN is sent as an empty string, so the pancard key is always present.
            if (localStorage.getTravelPanNumber() != null) {
                input.put("pancard", localStorage.getTravelPanNumber());
            } else {
                input.put("pancard", "");
            }
            input.put("field_alerts",fieldAlerts);
            input.put("tnc",termsAccepted);
            input.put("trip_starts_from_india",tripStartsFromIndia);
            input.put("is_goGreen", goGreen);

            //Personal Details
            personalDetailsMap = localStorage.getPersonalDetailsMap();
            // Copies every personal-details entry into input under its own key. JSONObject.put
            // replaces existing keys, so a map key equal to an earlier field, such as mobile_no,
            // overrides that field.
            for (Map.Entry entry : personalDetailsMap.entrySet()) {
                if (entry != null) {
                    input.put((String) entry.getKey(), entry.getValue());
                }
            }

            array = new JSONArray();
            // One entry per non-null member, in list order. A null member is skipped, so array
            // positions can differ from memberList indexes.
            for (TravelStudentMemberListFinalModel model : memberList) {
                JSONObject medicalMemberListObject = new JSONObject();
                if (model != null) {
                    medicalMemberListObject.put(Constants.SALUTATION, model.getSalutation());
                    medicalMemberListObject.put(Constants.RELATION, model.getRelation());
                    medicalMemberListObject.put(Constants.FIRST_NAME, model.getFirstName());
                    medicalMemberListObject.put(Constants.LAST_NAME, model.getLastName());
                    medicalMemberListObject.put(Constants.DOB, model.getDob());
                    medicalMemberListObject.put(Constants.PASSPORT, model.getPassport());
                    array.put(medicalMemberListObject);
                }
            }
            input.put("member_list", array);

            array = new JSONArray();
            // Compares with the exact lowercase string "yes". For "no", or any other value,
            // medical is sent as an empty array.
            if (localStorage.getTravelStudentPED().equals("yes")) {
                for (TravelStudentMemberListFinalModel model : memberList) {
                    JSONObject medicalObject = new JSONObject();
                    if (model != null) {
                        medicalObject.put(Constants.RELATION, model.getRelation());
                        medicalObject.put(Constants.PASSPORT, model.getPassport());

                        // Each key is added only for an exact "YES" while medical history and the
                        // matching disease group are Yes. onViewClicked pairs these
                        // getters with the disease groups: 128 with liver, 114 with cancer, 143
                        // with heart, 129 with kidney, 164 with stroke and 210 with other.
                        if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupLiver.getPosition() == 1 && model.getGet_128().equals("YES")) {
                            medicalObject.put("128", "YES");
                        }
                        if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupCancer.getPosition() == 1 && model.getGet_114().equals("YES")) {
                            medicalObject.put("114", "YES");
                        }
                        if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupHeart.getPosition() == 1 && model.getGet_143().equals("YES")) {
                            medicalObject.put("143", "YES");
                        }
                        if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupKidney.getPosition() == 1 && model.getGet_129().equals("YES")) {
                            medicalObject.put("129", "YES");
                        }
                        if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupStroke.getPosition() == 1 && model.getGet_164().equals("YES")) {
                            medicalObject.put("164", "YES");
                        }
                        if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupOther.getPosition() == 1 && model.getGet_210().equals("YES")) {
                            medicalObject.put("210", "YES");
                        }
                        // The description and hospitalization answers are sent whenever they are
                        // non-empty, even if their toggles are No. Any non-empty value set by the
                        // checklists is passed through unchanged.
                        if (!model.getGet_210_1().equals("")) {
                            medicalObject.put("210_1", model.getGet_210_1());
                        }
                        if (!model.getGet_q001().equals("")) {
                            medicalObject.put("Q001", model.getGet_q001());
                        }
                        if (!model.getGet_q0011().equals("")) {
                            medicalObject.put("Q001_1", model.getGet_q0011());
                        }
                        array.put(medicalObject);
                    }
                }
            }
            input.put("medical", array);
            //Travel Optional Covers

            JSONObject optionalCovers = new JSONObject();

            // A key is added only for the exact value "YES", so "NO" and the empty string both
            // leave it out. If every cover is declined, optional_covers is an empty object.
            if (memberList.get(0).getT001().equals("YES")) {
                optionalCovers.put("T001", "YES");
            }
            if (memberList.get(0).getT002().equals("YES")) {
                optionalCovers.put("T002", "YES");
            }
            if (memberList.get(0).getT003().equals("YES")) {
                optionalCovers.put("T003", "YES");
            }
            if (memberList.get(0).getT004().equals("YES")) {
                optionalCovers.put("T004", "YES");
                // T004_1 is sent only together with T004. It holds the spinner's slot code, which
                // Yes on this cover sets from the spinner's current choice.
                optionalCovers.put("T004_1", memberList.get(0).getT0041());
            }
            if (memberList.get(0).getT005().equals("YES")) {
                optionalCovers.put("T005", "YES");
            }
            if (memberList.get(0).getT006().equals("YES")) {
                optionalCovers.put("T006", "YES");
            }

            input.put("optional_covers", optionalCovers);

            input.put("premium", localStorage.getTravelPremium());

            // Input is attached last. If any step above throws, the catch returns only the action
            // fields and none of the collected data.
            jsonObject.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the lead body with the same member, medical and cover sections as the create-policy
     * body, plus product and stage markers and an optional banner flag. It runs only after a
     * create-policy response has been accepted.
     */
    private JSONObject buildJourneyLeadsRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "journey_leads");

            JSONObject input = new JSONObject();
            JSONArray array = null;
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            // Fixed product and stage values identify this lead. They do not depend on any answer
            // on the screen.
            input.put("productName", "tr");
            input.put("leadStage", "tr8");
            input.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            input.put("tenure", localStorage.getTravelStudentTenure());
            input.put("is_ped", localStorage.getTravelStudentPED());
            input.put("plan_type", localStorage.getTravelPlanType());
            input.put("si_key", localStorage.getTravelSIKey());
            input.put("premium", localStorage.getTravelPremium());
            // is_banner is added only when the banner marker is stored, and it is never sent with
            // another value.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                input.put("is_banner", "1");
            }
            if (localStorage.getTravelPanNumber() != null) {
                input.put("pancard", localStorage.getTravelPanNumber());
            } else {
                input.put("pancard", "");
            }
            // These keys were already written above. JSONObject.put replaces values, so each key
            // appears once with the same value read again.
            input.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            input.put("plan_type", localStorage.getTravelPlanType());
            input.put("si_key", localStorage.getTravelSIKey());
            input.put("start_date", localStorage.getTravelStartDate());
            input.put("tenure", localStorage.getTravelStudentTenure());
            input.put("is_ped", localStorage.getTravelStudentPED());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            input.put("institute_name", memberList.get(0).getInstituteName());
            input.put("course_name", memberList.get(0).getCourseName());
            input.put("institute_address", memberList.get(0).getInstituteAddress());
            input.put("institute_country", memberList.get(0).getInstituteCountry());
            input.put("sponsor_name", memberList.get(0).getSponsorName());
            input.put("sponsor_dob", memberList.get(0).getSponsorDob());
            input.put("sponsor_relation", memberList.get(0).getSponsorRelation());
            if (localStorage.getTravelPanNumber() != null) {
                input.put("pancard", localStorage.getTravelPanNumber());
            } else {
                input.put("pancard", "");
            }
            input.put("field_alerts",fieldAlerts);
            input.put("tnc",termsAccepted);
            input.put("trip_starts_from_india",tripStartsFromIndia);

            //Personal Details
            personalDetailsMap = localStorage.getPersonalDetailsMap();
            for (Map.Entry entry : personalDetailsMap.entrySet()) {
                if (entry != null) {
                    input.put((String) entry.getKey(), entry.getValue());
                }
            }

            array = new JSONArray();
            for (TravelStudentMemberListFinalModel model : memberList) {
                JSONObject medicalMemberListObject = new JSONObject();
                if (model != null) {
                    medicalMemberListObject.put(Constants.SALUTATION, model.getSalutation());
                    medicalMemberListObject.put(Constants.RELATION, model.getRelation());
                    medicalMemberListObject.put(Constants.FIRST_NAME, model.getFirstName());
                    medicalMemberListObject.put(Constants.LAST_NAME, model.getLastName());
                    medicalMemberListObject.put(Constants.DOB, model.getDob());
                    medicalMemberListObject.put(Constants.PASSPORT, model.getPassport());
                    array.put(medicalMemberListObject);
                }
            }

            input.put("member_list", array);

            array = new JSONArray();
            // Unlike the create-policy body, this section does not look at the PED value or any
            // toggle position. Every non-null member gets an entry with all of its non-empty
            // answers, including answers under groups later switched back to No.
            for (TravelStudentMemberListFinalModel model : memberList) {
                JSONObject medicalObject = new JSONObject();
                if (model != null) {
                    medicalObject.put(Constants.RELATION, model.getRelation());
                    medicalObject.put(Constants.PASSPORT, model.getPassport());

                    if (model.getGet_128().equals("YES")) {
                        medicalObject.put("128", "YES");
                    }
                    if (model.getGet_114().equals("YES")) {
                        medicalObject.put("114", "YES");
                    }
                    if (model.getGet_143().equals("YES")) {
                        medicalObject.put("143", "YES");
                    }
                    if (model.getGet_129().equals("YES")) {
                        medicalObject.put("129", "YES");
                    }
                    if (model.getGet_164().equals("YES")) {
                        medicalObject.put("164", "YES");
                    }
                    if (model.getGet_210().equals("YES")) {
                        medicalObject.put("210", "YES");
                    }
                    if (!model.getGet_210_1().equals("")) {
                        medicalObject.put("210_1", model.getGet_210_1());
                    }
                    if (!model.getGet_q001().equals("")) {
                        medicalObject.put("Q001", model.getGet_q001());
                    }
                    if (!model.getGet_q0011().equals("")) {
                        medicalObject.put("Q001_1", model.getGet_q0011());
                    }

                    array.put(medicalObject);

                }
            }
            input.put("medical", array);

            //Travel Optional Covers

            JSONObject optionalCovers = new JSONObject();

            if (memberList.get(0).getT001().equals("YES")) {
                optionalCovers.put("T001", "YES");
            }
            if (memberList.get(0).getT002().equals("YES")) {
                optionalCovers.put("T002", "YES");
            }
            if (memberList.get(0).getT003().equals("YES")) {
                optionalCovers.put("T003", "YES");
            }
            if (memberList.get(0).getT004().equals("YES")) {
                optionalCovers.put("T004", "YES");
                optionalCovers.put("T004_1", memberList.get(0).getT0041());
            }
            if (memberList.get(0).getT005().equals("YES")) {
                optionalCovers.put("T005", "YES");
            }
            if (memberList.get(0).getT006().equals("YES")) {
                optionalCovers.put("T006", "YES");
            }

            input.put("optional_covers", optionalCovers);

            input.put("premium", localStorage.getTravelPremium());

            jsonObject.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Runs one message after init and wires the whole screen. The order matters: localStorage must
     * be set before the toolbar reads the premium, and the final reset loop runs after the
     * adapters take memberList.
     */
    private void initView() {
        // Resizes the window for the keyboard and keeps it hidden when the screen opens, so the
        // bottom bar can be hidden by the keyboard listener below.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        String travelTnCText = getString(R.string.health_terms);
        // Makes part of the terms text clickable with request id 1. onTextViewSpanClick opens the
        // terms dialog only for that id.
        setTextViewSpan(tvTerms, travelTnCText, 22, 40, this, false, true, true, R.color.buy_new_journey_black, 1);
        localStorage = LocalStorage.getInstance(getContext());
        panNumber = localStorage.getTravelPanNumber();
        // set option question
        siOptions = new ArrayList<>();
        siOptions.add("1,000 $");
        siOptions.add("5,000 $");
        siOptions.add("Upto SI");
        // Shows the stored premium in the toolbar with the rupee symbol. It is the same value both
        // request bodies send as premium.
        tvToolbarTitle.setText(getString(R.string.standard_pay) + " " + getString(R.string.rupee_symbol) + localStorage.getTravelPremium());

        personalDetailsMap = new HashMap<>();
        // Labels are collected in memberList order, so label i belongs to member i in every
        // checklist.
        List<String> memberNameList = new ArrayList<>();
        for (TravelStudentMemberListFinalModel model : memberList) {
            memberNameList.add(model.getRelationDesc());
        }
        // All seven adapters share memberList and register this fragment as both click listeners.
        // This fragment itself only ever clears the answer fields, so any non-empty answer the
        // validator or builders see comes through these shared model objects.
        MemberListCheckboxLiverAdapter memberListCheckboxLiverAdapter = new MemberListCheckboxLiverAdapter("student", memberList, memberNameList, this, this);
        MemberListCheckboxCancerAdapter memberListCheckboxCancerAdapter = new MemberListCheckboxCancerAdapter("student", memberList, memberNameList, this, this);
        MemberListCheckboxHeartAdapter memberListCheckboxHeartAdapter = new MemberListCheckboxHeartAdapter("student", memberList, memberNameList, this, this);
        MemberListCheckboxKidneyAdapter memberListCheckboxKidneyAdapter = new MemberListCheckboxKidneyAdapter("student", memberList, memberNameList, this, this);
        MemberListCheckboxStrokeAdapter memberListCheckboxStrokeAdapter = new MemberListCheckboxStrokeAdapter("student", memberList, memberNameList, this, this);
        MemberListCheckboxOtherDescAdapter memberListCheckboxOtherDescAdapter = new MemberListCheckboxOtherDescAdapter("student", memberList, memberNameList, this, this);
        MemberListCheckboxHospitalizationDescAdapter memberListCheckboxHospitalizationDescAdapter = new MemberListCheckboxHospitalizationDescAdapter("student", memberList, memberNameList, this, this);

        LinearLayoutManager liverLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager cancerLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager heartLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager kidneyLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager strokeLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager otherLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager hospitalizationLayoutManager = new LinearLayoutManager(getContext());

        rvMemberListCheckboxLiver.setLayoutManager(liverLayoutManager);
        rvMemberListCheckboxLiver.setAdapter(memberListCheckboxLiverAdapter);

        rvMemberListCheckboxCancer.setLayoutManager(cancerLayoutManager);
        rvMemberListCheckboxCancer.setAdapter(memberListCheckboxCancerAdapter);

        rvMemberListCheckboxHeart.setLayoutManager(heartLayoutManager);
        rvMemberListCheckboxHeart.setAdapter(memberListCheckboxHeartAdapter);

        rvMemberListCheckboxKidney.setLayoutManager(kidneyLayoutManager);
        rvMemberListCheckboxKidney.setAdapter(memberListCheckboxKidneyAdapter);

        rvMemberListCheckboxStroke.setLayoutManager(strokeLayoutManager);
        rvMemberListCheckboxStroke.setAdapter(memberListCheckboxStrokeAdapter);

        rvMemberListCheckboxOther.setLayoutManager(otherLayoutManager);
        rvMemberListCheckboxOther.setAdapter(memberListCheckboxOtherDescAdapter);

        rvMemberListCheckboxHospitalization.setLayoutManager(hospitalizationLayoutManager);
        rvMemberListCheckboxHospitalization.setAdapter(memberListCheckboxHospitalizationDescAdapter);

        // Disease groups and the hospitalization block start hidden. The medical-history and
        // hospitalization toggles bring them back.
        llLiver.setVisibility(View.GONE);
        llCancer.setVisibility(View.GONE);
        llHeart.setVisibility(View.GONE);
        llKidney.setVisibility(View.GONE);
        llStroke.setVisibility(View.GONE);
        llOther.setVisibility(View.GONE);
        llOtherHospitalization.setVisibility(View.GONE);

        collapse(rvMemberListCheckboxLiver);
        collapse(rvMemberListCheckboxCancer);
        collapse(rvMemberListCheckboxHeart);
        collapse(rvMemberListCheckboxKidney);
        collapse(rvMemberListCheckboxStroke);
        collapse(rvMemberListCheckboxOther);
        collapse(llOtherHospitalization);
        collapse(llMaternitySpinner);

        // Spinner rows come from siOptions, so a row's index is its index in that list.
        ArrayAdapter<String> maternityOptionsAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, siOptions);
        maternityOptionsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_list_adapter);
        maternitySpinner.setAdapter(maternityOptionsAdapter);

        // Default slot code for the first spinner row. The reset loop at the end of this method
        // clears it again, and Yes on cover 4 sets it again from the spinner.
        memberList.get(0).setT0041("P:A:A");

        // Hides the bottom bar while the keyboard is open and shows it again when the keyboard
        // closes. The listener is tied to the view lifecycle owner, and the null check covers a
        // bar that is not bound.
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

        // Maps the selected row to a slot code on the first member: row 0 gives "P:A:A", row 1
        // gives "A:P:A" and row 2 gives "A:A:P". Reading the spinner's own position gives the same
        // result as the i argument.
        maternitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (maternitySpinner.getSelectedItemPosition() == 0) {
                    memberList.get(0).setT0041("P:A:A");
                }
                if (maternitySpinner.getSelectedItemPosition() == 1) {
                    memberList.get(0).setT0041("A:P:A");
                }
                if (maternitySpinner.getSelectedItemPosition() == 2) {
                    memberList.get(0).setT0041("A:A:P");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Positions other than 1 store "NO", so any later Yes-to-No change removes T001 from the
        // request.
        segmentedButtonGroupOptional1.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 1) {
                    memberList.get(0).setT001("YES");
                } else {
                    memberList.get(0).setT001("NO");
                }
            }
        });

        segmentedButtonGroupOptional2.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 1) {
                    memberList.get(0).setT002("YES");
                } else {
                    memberList.get(0).setT002("NO");
                }
            }
        });

        segmentedButtonGroupOptional3.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 1) {
                    memberList.get(0).setT003("YES");
                } else {
                    memberList.get(0).setT003("NO");
                }
            }
        });

        // On Yes, the spinner listener is called by hand because the spinner fires it only on a
        // change. This rebuilds T004_1 from the row already shown after it was cleared. On No,
        // T004 becomes "NO", and T004_1 is left as it is but is not sent without T004.
        segmentedButtonGroupOptional4.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 1) {
                    memberList.get(0).setT004("YES");
                    maternitySpinner.getOnItemSelectedListener().onItemSelected(maternitySpinner, maternitySpinner.getSelectedView(), maternitySpinner.getSelectedItemPosition(), maternitySpinner.getSelectedItemId());
                    expand(llMaternitySpinner);
                } else {
                    memberList.get(0).setT004("NO");
                    collapse(llMaternitySpinner);
                }
            }
        });

        segmentedButtonGroupOptional5.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 1) {
                    memberList.get(0).setT005("YES");
                } else {
                    memberList.get(0).setT005("NO");
                }
            }
        });

        segmentedButtonGroupOptional6.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 1) {
                    memberList.get(0).setT006("YES");
                } else {
                    memberList.get(0).setT006("NO");
                }
            }
        });

        // Only shows or hides the six disease groups. Their toggle positions are kept, but
        // buildCreatePolicyRequest also requires this toggle to be at 1, so answers in hidden
        // groups are not sent in the create-policy body.
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    hasMedicalHistory = false;
                    llLiver.setVisibility(View.GONE);
                    llCancer.setVisibility(View.GONE);
                    llHeart.setVisibility(View.GONE);
                    llKidney.setVisibility(View.GONE);
                    llStroke.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);
                } else {
                    hasMedicalHistory = true;
                    llLiver.setVisibility(View.VISIBLE);
                    llCancer.setVisibility(View.VISIBLE);
                    llHeart.setVisibility(View.VISIBLE);
                    llKidney.setVisibility(View.VISIBLE);
                    llStroke.setVisibility(View.VISIBLE);
                    llOther.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens or closes the hospitalization member list. Its position alone decides which
        // validation branch onViewClicked takes.
        segmentedButtonGroup2.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    hasHospitalization = false;
                    collapse(llOtherHospitalization);
                } else {
                    hasMedicalHistory = true;
                    expand(llOtherHospitalization);
                }
            }
        });

        // This listener and the five after it follow one pattern: position 0 collapses the group's
        // member checklist, and any other position expands it. The position itself is read again
        // later by the validator and the builder.
        segmentedButtonGroupLiver.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    liverSelected = false;
                    collapse(rvMemberListCheckboxLiver);
                } else {
                    liverSelected = true;
                    expand(rvMemberListCheckboxLiver);
                }
            }
        });
        segmentedButtonGroupCancer.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    cancerSelected = false;

                    collapse(rvMemberListCheckboxCancer);
                } else {
                    cancerSelected = true;

                    expand(rvMemberListCheckboxCancer);
                }
            }
        });
        segmentedButtonGroupHeart.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    heartSelected = false;
                    collapse(rvMemberListCheckboxHeart);

                } else {
                    heartSelected = true;
                    expand(rvMemberListCheckboxHeart);

                }
            }
        });
        segmentedButtonGroupKidney.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    kidneySelected = false;
                    collapse(rvMemberListCheckboxKidney);

                } else {
                    kidneySelected = true;
                    expand(rvMemberListCheckboxKidney);

                }
            }
        });
        segmentedButtonGroupStroke.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    strokeSelected = false;
                    collapse(rvMemberListCheckboxStroke);

                } else {
                    strokeSelected = true;

                    expand(rvMemberListCheckboxStroke);

                }
            }
        });
        segmentedButtonGroupOther.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {

                if (position == 0) {
                    otherSelected = false;

                    collapse(rvMemberListCheckboxOther);

                } else {
                    otherSelected = true;
                    expand(rvMemberListCheckboxOther);

                }
            }
        });

        // A tick returns every toggle to position 0, hides the groups, clears every medical and
        // cover answer on every member and refreshes all seven lists. The consent checkboxes are
        // not touched.
        cbNoToAllQuestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    noToAllAnswer = "YES";
                    CompoundButtonCompat.setButtonTintList(cbNoToAllQuestion, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    //Setting Visibilities
                    llLiver.setVisibility(View.GONE);
                    llCancer.setVisibility(View.GONE);
                    llHeart.setVisibility(View.GONE);
                    llKidney.setVisibility(View.GONE);
                    llStroke.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);


                    segmentedButtonGroupOptional1.setPosition(0);
                    segmentedButtonGroupOptional2.setPosition(0);
                    segmentedButtonGroupOptional3.setPosition(0);
                    segmentedButtonGroupOptional4.setPosition(0);
                    segmentedButtonGroupOptional5.setPosition(0);
                    segmentedButtonGroupOptional6.setPosition(0);
                    segmentedButtonGroup.setPosition(0);
                    segmentedButtonGroup2.setPosition(0);
                    segmentedButtonGroupLiver.setPosition(0);
                    segmentedButtonGroupCancer.setPosition(0);
                    segmentedButtonGroupHeart.setPosition(0);
                    segmentedButtonGroupKidney.setPosition(0);
                    segmentedButtonGroupStroke.setPosition(0);
                    segmentedButtonGroupOther.setPosition(0);

                    collapse(llMaternitySpinner);
                    collapse(llOtherHospitalization);
                    for (TravelStudentMemberListFinalModel model : memberList) {
                        model.setGet_128("");
                        model.setGet_114("");
                        model.setGet_143("");
                        model.setGet_129("");
                        model.setGet_164("");
                        model.setGet_210("");
                        model.setGet_210_1("");
                        model.setGet_q0011("");
                        model.setGet_q001("");
                        model.setT001("");
                        model.setT002("");
                        model.setT003("");
                        model.setT004("");
                        model.setT0041("");
                        model.setT005("");
                        model.setT006("");
                    }
                    // The adapters show the member objects directly, so a refresh is needed to
                    // redraw the cleared answers.
                    memberListCheckboxLiverAdapter.notifyDataSetChanged();
                    memberListCheckboxCancerAdapter.notifyDataSetChanged();
                    memberListCheckboxKidneyAdapter.notifyDataSetChanged();
                    memberListCheckboxHeartAdapter.notifyDataSetChanged();
                    memberListCheckboxStrokeAdapter.notifyDataSetChanged();
                    memberListCheckboxOtherDescAdapter.notifyDataSetChanged();
                    memberListCheckboxHospitalizationDescAdapter.notifyDataSetChanged();

                } else {
                    noToAllAnswer = "NO";
                    CompoundButtonCompat.setButtonTintList(cbNoToAllQuestion, getResources().getColorStateList(R.color.buy_new_journey_black));
                }
            }
        });

        // This listener and the next three keep a "YES"/"NO" string in step with their box and
        // change its tint. The strings are sent as tnc, trip_starts_from_india, field_alerts and
        // is_goGreen.
        cbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CompoundButtonCompat.setButtonTintList(cbTerms, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    termsAccepted = "YES";
                } else {
                    CompoundButtonCompat.setButtonTintList(cbTerms, getResources().getColorStateList(R.color.buy_new_journey_black));
                    termsAccepted = "NO";
                }
            }
        });
        cbTripStartFromIndia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CompoundButtonCompat.setButtonTintList(cbTripStartFromIndia, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    tripStartsFromIndia = "YES";
                } else {
                    CompoundButtonCompat.setButtonTintList(cbTripStartFromIndia, getResources().getColorStateList(R.color.buy_new_journey_black));
                    tripStartsFromIndia = "NO";
                }
            }
        });
        cbFieldAlerts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CompoundButtonCompat.setButtonTintList(cbFieldAlerts, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    fieldAlerts = "YES";
                } else {
                    CompoundButtonCompat.setButtonTintList(cbFieldAlerts, getResources().getColorStateList(R.color.buy_new_journey_black));
                    fieldAlerts = "NO";
                }
            }
        });
        // Both states use the same tint. Only the goGreen string changes.
        cbGoGreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CompoundButtonCompat.setButtonTintList(cbGoGreen, getResources().getColorStateList(R.color.blue_text_color_rebranding));
                    goGreen = "YES";
                } else {
                    CompoundButtonCompat.setButtonTintList(cbGoGreen, getResources().getColorStateList(R.color.blue_text_color_rebranding));
                    goGreen = "NO";
                }
            }
        });

        // Gives every member an empty string in each answer field, replacing values carried in the
        // arguments. The validator and builders call equals on these getters, and they treat an
        // empty string as not answered.
        for (TravelStudentMemberListFinalModel model : memberList) {
            model.setGet_128("");
            model.setGet_114("");
            model.setGet_143("");
            model.setGet_129("");
            model.setGet_164("");
            model.setGet_210("");
            model.setGet_210_1("");
            model.setGet_q0011("");
            model.setGet_q001("");
            model.setT001("");
            model.setT002("");
            model.setT003("");
            model.setT004("");
            model.setT0041("");
            model.setT005("");
            model.setT006("");
        }

    }


    /**
     * Acts only on the create-policy reply, request code 10101023. A null response or any other
     * code is ignored, and in that case the loader is not hidden here.
     */
    @Override
    public void onResponse(Response response, int responseCode) {
        if (response != null) {
            if (responseCode == 10101023) {
                TravelResponseForCreatePolicy travelResponseForCreatePolicyModel = (TravelResponseForCreatePolicy) response;
                // Stores the whole create-policy reply before branching, so it is saved on both
                // the PAN path and the summary path.
                localStorage.setTravelCreatePolicyResponse(travelResponseForCreatePolicyModel);
                // A PAN number is required for premiums of 50000 and above
                if (Double.valueOf(travelResponseForCreatePolicyModel.getMsg().getPremium()) >= 50000 && TextUtils.isEmpty(panNumber)) {
                    // Example: a premium string of "50000" parses to 50000.0 and opens the PAN
                    // dialog when panNumber is empty. "49999.5" goes straight to the payment
                    // summary.
                    View builderView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_pan_number_enter, null);
                    EditText panEditText = builderView.findViewById(R.id.et_pan_number);
                    Button panSubmitBtn = builderView.findViewById(R.id.btn_pan_submit);

                    // The dialog cannot be cancelled, so the only way out is a PAN that passes all
                    // three checks.
                    ValnodorAlertDialog building = new ValnodorAlertDialog.Builder(builderView)
                            .setIsCancelable(false)
                            .create();
                    panSubmitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checks run in order: empty input, fewer than 10 characters, then
                            // Utils.validatePanNumber. The first check that fails shows its
                            // message and keeps the dialog open.
                            panNumber = panEditText.getText().toString();
                            if (panNumber.isEmpty()) {
                                toastMag(getString(R.string.empty_pan_number));
                            } else if (panNumber.length() < 10) {
                                toastMag(getString(R.string.valid_pan_number));
                            } else if (!Utils.validatePanNumber(panNumber)) {
                                toastMag(getString(R.string.valid_pan_number));

                            } else {
                                building.dismiss();
                                // buildCreatePolicyRequest reads pancard from localStorage, not
                                // from panNumber, so the entered number must be stored for the new
                                // request to carry it.
                                localStorage.setTravelPanNumber(panNumber);
                                createPolicy();
                            }
                        }
                    });
                    // The loader is hidden below while the dialog is open. createPolicy shows it
                    // again when a PAN is accepted.
                    building.show(getChildFragmentManager(), "Pan enter dialog");
                } else {
                    // Opens the payment summary with the create-policy reply and this fragment.
                    // The journey-leads request is sent only after that, so a lead is recorded
                    // only for an accepted policy reply.
                    translucentView.setVisibility(View.VISIBLE);
                    translucentView.animate().alpha(2.0f).setDuration(1000).setListener(null);
                    addOrReplaceFragment(TravelPaymentSummaryFragment.newInstance(travelResponseForCreatePolicyModel, this), Constants.TRAVEL_PAYMENT_SUMMARY_FRAGMENT);
                    submitJourneyLeads();
                }
                hideLoader();
            }
        }
    }

    /**
     * Row clicks that pass a view need no handling here. Only the boolean form changes the screen.
     */
    @Override
    public void onRvItemClick(View view) {

    }

    /**
     * False fades the overlay in and makes it visible. True fades it to zero alpha but leaves it
     * visible.
     */
    @Override
    public void onRvItemClick(boolean isRvItemClick) {
        if (translucentView != null) {
            if (!isRvItemClick) {
                translucentView.setVisibility(View.VISIBLE);
                translucentView.animate().alpha(2.0f).setDuration(1000).setListener(null);
            } else {
                translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
            }
        }
    }

    /**
     * Only span id 1 is handled, which is the id initView gives the terms text. A new dialog is
     * built and shown on each click, so its contents come fresh from basicModel every time.
     */
    @Override
    public void onTextViewSpanClick(int requestId) {
        if (requestId == 1) {
            tncDialog = new Dialog(getActivity());
            tncDialog.setContentView(R.layout.travel_dialog_tnc_common);
            tncDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            tncDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            RecyclerView tncRecyclerView = (RecyclerView) tncDialog.findViewById(R.id.rvTnCText);
            TextView tvTitle1 = tncDialog.findViewById(R.id.tvInnerTitle1);
            TextView tvTitle2 = tncDialog.findViewById(R.id.tvInnerTitle2);
            TextView tvText1 = tncDialog.findViewById(R.id.tvInnerText1);
            ImageView tvCloseImg = (ImageView) tncDialog.findViewById(R.id.ivClose);
            LinearLayout linearLayout = tncDialog.findViewById(R.id.llTnCTitle);


            List<String> cookiesDescription = new ArrayList<>();
            // The cookie lines are copied into a new list before they go to the adapter, so the
            // adapter does not hold the model's own list.
            cookiesDescription.addAll(basicModel.getTnc().getProposerSummary().getTnc().getCookies());
            TnCAdapter tnCAdapter = new TnCAdapter(cookiesDescription, this);
            tncRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            tncRecyclerView.setAdapter(tnCAdapter);

            tvTitle1.setTextColor(getResources().getColor(R.color.dialog_tnc_blue));
            tvTitle2.setTextColor(getResources().getColor(R.color.dialog_tnc_blue));

            tvTitle1.setText("Terms and conditions of use");
            tvText1.setText(basicModel.getTnc().getProposerSummary().getTnc().getTermsAndConditionsOfUse());
            tvTitle2.setText("Cookies");

            tncDialog.setCancelable(true);
            tncDialog.show();

            tvCloseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tncDialog.dismiss();
                }
            });
        }

    }

    /**
     * Back delegates to the activity. Next runs the per-member checks and then the two consent
     * checks, and calls createPolicy only when nothing failed.
     */
    @OnClick({R.id.navBackBtn, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            case R.id.btnNext:

                // Starts true and is set false at the first failure. Every failure inside the loop
                // also breaks out of it, so at most one member message is shown.
                boolean isAllFieldsChecked = true;

                // The toggle positions are the same for every member, so the checks that use only
                // toggles fail on the first non-null member. An empty list, or one with only
                // nulls, skips straight to the consent checks.
                for (TravelStudentMemberListFinalModel model : memberList) {

                    if (model == null) {
                        continue;
                    }

                    // The stored PED value is compared case-sensitively with "yes" and "no". Any
                    // other value skips every member check.
                    if (localStorage.getTravelStudentPED().equals("yes")) {

                        // With PED "yes", at least one of the two questions must be Yes. Example:
                        // both toggles at 0 shows the PED message and stops.
                        if (segmentedButtonGroup.getPosition() != 1 && segmentedButtonGroup2.getPosition() != 1) {

                            customToast("You have selected PED as \"YES\". So, you can't select NO for - Pre-existing diseases.", 500);
                            isAllFieldsChecked = false;
                            break;
                        } else if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroup2.getPosition() == 0) {

                            // Medical history Yes and hospitalization No: at least one disease
                            // group must be Yes. After that, the first Yes group whose answer is
                            // empty for this member fails.
                            if (segmentedButtonGroupLiver.getPosition() != 1 && segmentedButtonGroupCancer.getPosition() != 1 && segmentedButtonGroupHeart.getPosition() != 1 && segmentedButtonGroupKidney.getPosition() != 1 && segmentedButtonGroupStroke.getPosition() != 1 && segmentedButtonGroupOther.getPosition() != 1) {
                                customToast("Please select at least one disease from Medical History.", 500);
                                isAllFieldsChecked = false;
                                break;
                            } else {

                                if (segmentedButtonGroupLiver.getPosition() == 1 && model.getGet_128().equals("")) {

                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                } else if (segmentedButtonGroupCancer.getPosition() == 1 && model.getGet_114().equals("")) {

                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                } else if (segmentedButtonGroupHeart.getPosition() == 1 && model.getGet_143().equals("")) {

                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                } else if (segmentedButtonGroupKidney.getPosition() == 1 && model.getGet_129().equals("")) {

                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                } else if (segmentedButtonGroupStroke.getPosition() == 1 && model.getGet_164().equals("")) {

                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                } else if (segmentedButtonGroupOther.getPosition() == 1 && model.getGet_210().equals("")) {

                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                } else if (segmentedButtonGroupOther.getPosition() == 1 && (model.getGet_210().equals("YES")) && model.getGet_210_1().equals("")) {

                                    // A member ticked under Other must also have a description.
                                    customToast("Other Description cannot be empty for selected member", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                } else if (!(model.getGet_210().equals("YES")) && !model.getGet_210_1().equals("")){

                                    // A description without an Other tick fails too. This check
                                    // does not look at the Other toggle.
                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                }

                            }


                        } else if (segmentedButtonGroup.getPosition() == 0 && segmentedButtonGroup2.getPosition() == 1) {

                            // Medical history No and hospitalization Yes: every member needs a
                            // hospitalization answer, and a "YES" answer needs a reason. A reason
                            // without an answer also fails.
                            if (model.getGet_q001().equals("YES") && model.getGet_q0011().equals("")) {

                                customToast("Reason for Hospitalization/Treatment cannot be empty for selected member", 500);
                                isAllFieldsChecked = false;
                                break;

                            } else if(model.getGet_q001().equals("")&&!model.getGet_q0011().equals("")){

                                customToast("Please select the insured member.", 500);
                                isAllFieldsChecked = false;
                                break;

                            }

                            else if (model.getGet_q001().equals("") && model.getGet_q0011().equals("")) {


                                customToast("Please select the insured member.", 500);
                                isAllFieldsChecked = false;
                                break;
                            }
                        } else if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroup2.getPosition() == 1) {

                            // Both Yes: at least one disease group must be Yes, and each member
                            // needs at least one non-empty disease answer. The same
                            // Other-description rules apply, and the hospitalization rules are
                            // checked last.
                            if (segmentedButtonGroupLiver.getPosition() != 1 && segmentedButtonGroupCancer.getPosition() != 1 && segmentedButtonGroupHeart.getPosition() != 1 && segmentedButtonGroupKidney.getPosition() != 1 && segmentedButtonGroupStroke.getPosition() != 1 && segmentedButtonGroupOther.getPosition() != 1) {

                                customToast("Please select at least one disease from Medical History.", 500);
                                isAllFieldsChecked = false;
                                break;
                            } else {
                                // This test is not limited to groups that are Yes, so an answer
                                // left in a group switched back to No still counts.
                                if (model.getGet_128().equals("") && model.getGet_114().equals("") && model.getGet_143().equals("") &&
                                        model.getGet_129().equals("") && model.getGet_164().equals("") && model.getGet_210().equals("")) {

                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;

                                }
                                else if (model.getGet_210().equals("YES") && model.getGet_210_1().equals("")){
                                    customToast("Other Description cannot be empty for selected member", 500);
                                    isAllFieldsChecked = false;
                                    break;
                                }
                                else if(!model.getGet_210().equals("YES")&&!model.getGet_210_1().equals("")){
                                    customToast("Please select the insured member.", 500);
                                    isAllFieldsChecked = false;
                                    break;
                                }
                                else if (segmentedButtonGroup2.getPosition() == 1){

                                    if (model.getGet_q001().equals("YES") && model.getGet_q0011().equals("")) {

                                        customToast("Reason for Hospitalization/Treatment cannot be empty for selected member", 500);
                                        isAllFieldsChecked = false;
                                        break;

                                    }
                                    else if(model.getGet_q001().equals("")&&model.getGet_q0011().equals("")){

                                        customToast("Please select the insured member.", 500);
                                        isAllFieldsChecked = false;
                                        break;

                                    }
                                    else if(model.getGet_q001().equals("")&&!model.getGet_q0011().equals("")){

                                        customToast("Please select the insured member.", 500);
                                        isAllFieldsChecked = false;
                                        break;

                                    }
                                    else {


                                        isAllFieldsChecked = true;
                                    }


                                }
                            }

                        }

                    }
                    else if (localStorage.getTravelStudentPED().equals("no")) {

                        // With PED "no", either question at Yes fails on the first non-null
                        // member.
                        if (segmentedButtonGroup.getPosition() == 1 || segmentedButtonGroup2.getPosition() == 1) {
                            customToast("You have selected PED as \"NO\". So, you can't select YES for - Pre-existing diseases.", 500);
                            isAllFieldsChecked = false;
                            break;
                        }

                    }


                }

                // This break leaves the switch, so a missing terms tick stops the request even
                // when every member check passed. The trip tick below works the same way.
                if (!cbTerms.isChecked()) {
                    isAllFieldsChecked = false;
                    customToast("Kindly agree with the mentioned Terms & Conditions.", 500);
                    break;
                }

                if (!cbTripStartFromIndia.isChecked()) {
                    isAllFieldsChecked = false;
                    customToast("Please check Trip start from India only.", 500);
                    break;
                }

                // Reached only when the member loop found no failure and both required boxes are
                // ticked. The field alerts and go-green boxes are optional.
                if (isAllFieldsChecked) {
                    createPolicy();
                }
                break;
        }


    }

    /**
     * Network failures are first handled by the base class, then the loader is hidden so the
     * screen can be used again.
     */
    @Override
    public void onVolleyError(VolleyError volleyError, int responseId) {
        super.onVolleyError(volleyError, responseId);
        hideLoader();
    }
}
