/*
 * A travel-insurance screen that collects health declarations for each insured member, plus the
 * terms, trip-start, alerts and go-green checkboxes, then submits everything to create a policy.
 * newInstance packs the basic model and the member list into arguments as JSON, and init decodes
 * them before posting initView. initView hands one shared memberList to eight checkbox adapters,
 * so answers ticked in any list land in the same models that the two request builders and the
 * Next-button check later read. Next runs fetchCreatePolicy, and onResponse stores the result. If
 * the premium reaches 50000 and no PAN is stored, it asks for one first; otherwise it opens the
 * payment summary and sends the journey-leads request.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.adobe.marketing.mobile.MobileCore;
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
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListFinalModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForCreatePolicy;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.religarealertdialog.ValnodorAlertDialog;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxCancerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.MemberListCheckboxClaimReasonDescAdapter;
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
 * Registers itself as the listener for network replies, both adapter callback styles and the terms
 * span. Member models, request flags and the stored travel data therefore all flow through this
 * one instance.
 */
public class TravelHealthDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener, TextViewSpanClickableListener, OnGenericRvItemClickListenerWithBoolean {

    /**
     * Decoded from the arguments and shared by reference with all eight adapters, so the adapters
     * write each member's get_* answer fields straight into these objects. Next-button validation,
     * both request builders and the no-to-all reset all read or clear this same list.
     */
    private List<TravelMemberListFinalModel> memberList;
    /**
     * Read only when the terms dialog opens, for its cookie list and terms-of-use text.
     */
    private TravelBasicModel basicModel;
    /**
     * Written by the segmented-group listeners as sections open and close. The request builders
     * read the groups' positions directly, not these flags.
     */
    private boolean healthQuestionsShown, otherHospitalizationExpanded, claimReasonExpanded, liverExpanded, cancerExpanded, heartExpanded, kidneyExpanded, strokeExpanded, otherExpanded;
    /**
     * Assigned in initView, so the request builders and onResponse depend on initView having run
     * first.
     */
    private LocalStorage localStorage;
    /**
     * Loaded from storage in initView and replaced by the PAN dialog's input. While it is empty, a
     * premium of 50000 or more routes to the PAN dialog instead of the payment summary.
     */
    private String panNumber;
    @BindView(R.id.linearBottom)
    LinearLayout linearBottom;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    /**
     * These four flags are sent verbatim as "YES" or "NO". They start at "NO", and only their
     * checkbox listeners change them, so a request built before any tick sends "NO" for each.
     */
    private String termsAccepted = "NO";
    private String tripStartsFromIndia = "NO";
    private String fieldAlertsAnswer = "NO";
    private String goGreenAnswer = "NO";
    @BindView(R.id.cb_terms)
    CheckBox cbTerms;
    @BindView(R.id.cb_trip_start)
    CheckBox cbTripStartFromIndia;
    @BindView(R.id.cb_goGreen)
    CheckBox cbGoGreen;
    @BindView(R.id.cb_field_alerts)
    CheckBox cbFieldAlerts;
    /**
     * Overlay made visible and faded in before the payment summary is added, and toggled by the
     * adapters' boolean click callback.
     */
    @BindView(R.id.transparentView)
    View translucentView;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.llQuestion1)
    protected
    LinearLayout llQuestion1;
    @BindView(R.id.llHealthDetails)
    protected LinearLayout llHealthDetails;
    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    @BindView(R.id.segmentedButtonGroup2)
    SegmentedButtonGroup segmentedButtonGroup2;
    @BindView(R.id.segmentedButtonGroup3)
    SegmentedButtonGroup segmentedButtonGroup3;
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
    @BindView(R.id.llOtherHospitalization)
    protected
    LinearLayout llOtherHospitalization;
    @BindView(R.id.llClaimReason)
    protected
    LinearLayout llClaimReason;
    @BindView(R.id.rvMemberListCheckboxHospitalization)
    protected RecyclerView rvMemberListCheckboxHospitalization;
    @BindView(R.id.rvMemberListCheckboxClaimReason)
    protected RecyclerView rvMemberListCheckboxClaimReason;
    @BindView(R.id.llLiver)
    protected
    LinearLayout llLiver;
    @BindView(R.id.rvMemberListCheckboxLiver)
    protected RecyclerView rvMemberListCheckboxLiver;
    @BindView(R.id.llCancer)
    protected
    LinearLayout llCancer;
    @BindView(R.id.rvMemberListCheckboxCancer)
    protected RecyclerView rvMemberListCheckboxCancer;
    @BindView(R.id.llHeart)
    protected
    LinearLayout llHeart;
    @BindView(R.id.rvMemberListCheckboxHeart)
    protected RecyclerView rvMemberListCheckboxHeart;
    @BindView(R.id.llKidney)
    protected
    LinearLayout llKidney;
    @BindView(R.id.rvMemberListCheckboxKidney)
    protected RecyclerView rvMemberListCheckboxKidney;
    @BindView(R.id.llStroke)
    protected
    LinearLayout llStroke;
    @BindView(R.id.rvMemberListCheckboxStroke)
    protected RecyclerView rvMemberListCheckboxStroke;
    @BindView(R.id.llOther)
    protected
    LinearLayout llOther;
    @BindView(R.id.rvMemberListCheckboxOther)
    protected RecyclerView rvMemberListCheckboxOther;
    @BindView(R.id.cbNoToAllQuestion)
    CheckBox cbNoToAllQuestion;
    /**
     * Replaced with the stored personal-details map each time a request is built. Every entry is
     * copied as a flat key into the request's input object.
     */
    private HashMap<String, String> personalDetailsMap;

    /**
     * Holds "YES" while the no-to-all checkbox is ticked and "NO" after any Yes on the three
     * top-level groups. It stays null until one of those happens.
     */
    private String noToAllQuestionAnswer;

    /**
     * Holds the most recently built terms dialog, so the close button can dismiss it.
     */
    private Dialog tncDialog;

    /**
     * Serialises both objects to JSON strings because the Bundle holds only simple values.
     * Decoding them in init produces new model objects, so ticks on this screen change the
     * fragment's own copies and not the caller's list.
     */
    public static TravelHealthDetailsFragment newInstance(TravelBasicModel basicModel, List<TravelMemberListFinalModel> updatedMemberList) {
        Bundle args = new Bundle();
        args.putString("travel_basic_model", new Gson().toJson(basicModel));
        args.putString("update_member_list", new Gson().toJson(updatedMemberList));
        TravelHealthDetailsFragment fragment = new TravelHealthDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_health_details;
    }

    /**
     * Both models come only from the arguments. The view setup is posted to the current thread's
     * looper, so initView runs after init has returned rather than inside it.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            basicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
            memberList = new Gson().fromJson(getArguments().getString("update_member_list"),
                    new TypeToken<List<TravelMemberListFinalModel>>() {
                    }.getType());
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * The view-based click callback has no effect on this screen; only the boolean variant below
     * acts.
     */
    @Override
    public void onRvItemClick(View view) {

    }

    /**
     * Builds the request body inside the posted runnable, so it reads the checkbox flags and group
     * positions at the moment it runs. Called from the Next button and again from the PAN dialog's
     * submit. The reply arrives in onResponse under request code 10101023.
     */
    private void fetchCreatePolicy() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    // Passes the same string argument as fetchJourneyLeads. The code here decides
                    // which onResponse branch handles the reply.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCreatePolicyRequest(), TravelResponseForCreatePolicy.class,
                            TravelHealthDetailsFragment.this, 10101023);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Assembles the create-policy body: an action name and action at the top, then an input object
     * holding the stored trip fields, the four consent flags, the personal-details entries,
     * member_list, medical and premium. Any exception while building is printed, and the partly
     * filled object is still returned.
     */
    private JSONObject buildCreatePolicyRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "explore_create_policy");
            JSONObject jsonParams = new JSONObject();
            // Identifies the device and the visitor; the visitor id comes from a fresh
            // LocalStorage instance rather than the field.
            jsonParams.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonParams.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            jsonParams.put("travelling_to", localStorage.getTravellingTo());
            jsonParams.put("trip_type", localStorage.getTravelTripType());
            jsonParams.put("plan_type", localStorage.getTravelPlanType());
            jsonParams.put("si_key", localStorage.getTravelSIKey());
            jsonParams.put("start_date", localStorage.getTravelStartDate());
            jsonParams.put("end_date", localStorage.getTravelEndDate());
            jsonParams.put("max_trip_days", localStorage.getTravelTripDays());
            jsonParams.put("is_ped", localStorage.getTravelPed());
            jsonParams.put("country_code", localStorage.getTravelCountryCode());
            jsonParams.put("mobile_no", localStorage.getTravelProposerMobile());
            // Sends an empty string when no PAN is stored, so the pancard key is always present.
            if (localStorage.getTravelPanNumber() != null) {
                jsonParams.put("pancard", localStorage.getTravelPanNumber());
            } else {
                jsonParams.put("pancard", "");
            }
            jsonParams.put("field_alerts", fieldAlertsAnswer);
            jsonParams.put("tnc", termsAccepted);
            jsonParams.put("trip_starts_from_india", tripStartsFromIndia);
            jsonParams.put("is_goGreen", goGreenAnswer);
            // The personal-details entries are added after the fixed keys, and JSONObject.put
            // replaces an existing key. A map entry named "mobile_no", for example, would
            // overwrite the stored proposer mobile.
            personalDetailsMap = localStorage.getPersonalDetailsMap();

            for (Map.Entry<String, String> entry : personalDetailsMap.entrySet()) {
                if (entry != null) {
                    jsonParams.put(entry.getKey(), entry.getValue());
                }
            }

            JSONArray subJsonArray = new JSONArray();
            // The loop variable reuses the field's name, so inside the loop memberList is one
            // member. Null members are skipped, which means member_list can be shorter than the
            // list.
            for (TravelMemberListFinalModel memberList : memberList) {
                JSONObject subJsonParams = new JSONObject();
                if (memberList != null) {
                    subJsonParams.put(Constants.SALUTATION, memberList.getSalutation());
                    subJsonParams.put(Constants.RELATION, memberList.getRelation());
                    subJsonParams.put(Constants.FIRST_NAME, memberList.getFirstName());
                    subJsonParams.put(Constants.LAST_NAME, memberList.getLastName());
                    subJsonParams.put(Constants.DOB, memberList.getDob());
                    subJsonParams.put(Constants.PASSPORT_NATIONALITY, memberList.getPassportNationalityKey());
                    subJsonParams.put(Constants.PASSPORT, memberList.getPassport());
                    // Residence proof and proof details go only to members whose nationality key
                    // is not "IND". A member with any other key gets both fields; an "IND" member
                    // gets neither.
                    if (!memberList.getPassportNationalityKey().equals("IND")) {
                        subJsonParams.put(Constants.RESIDENT_PROOF, memberList.getResidentProof());
                        subJsonParams.put(Constants.PROOF_DETAILS, memberList.getProofDetails());
                    }
                    subJsonArray.put(subJsonParams);
                }
            }
            jsonParams.put("member_list", subJsonArray);

            // Builds a second array with one object per non-null member, in the same order as
            // member_list. Each object is keyed by relation and passport and carries only that
            // member's declared answers.
            JSONArray medicalJSONarray = new JSONArray();
            for (TravelMemberListFinalModel medicalList : memberList) {
                JSONObject medicalJsonParams = new JSONObject();
                if (medicalList != null) {
                    medicalJsonParams.put(Constants.RELATION, medicalList.getRelation());
                    medicalJsonParams.put(Constants.PASSPORT, medicalList.getPassport());

                    // Yes/no answers are sent only as "YES" entries, and a disease only while
                    // medical history and its group are Yes, so an unanswered or cleared question
                    // is absent rather than "NO". The free-text answers 210_1, T001 and T002 are
                    // sent only when non-empty.
                    if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupLiver.getPosition() == 1 && medicalList.getGet_128().equals("YES")) {
                        // For example, a member whose get_128 is "YES" while the liver group sits
                        // at position 0 produces no "128" key here, even though the model still
                        // says "YES".
                        medicalJsonParams.put("128", "YES");
                    }
                    if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupCancer.getPosition() == 1 && medicalList.getGet_114().equals("YES")) {
                        medicalJsonParams.put("114", "YES");
                    }
                    if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupHeart.getPosition() == 1 && medicalList.getGet_143().equals("YES")) {
                        medicalJsonParams.put("143", "YES");
                    }
                    if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupKidney.getPosition() == 1 && medicalList.getGet_129().equals("YES")) {
                        medicalJsonParams.put("129", "YES");
                    }
                    if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupStroke.getPosition() == 1 && medicalList.getGet_164().equals("YES")) {
                        medicalJsonParams.put("164", "YES");
                    }
                    if (segmentedButtonGroup.getPosition() == 1 && segmentedButtonGroupOther.getPosition() == 1 && medicalList.getGet_210().equals("YES")) {
                        medicalJsonParams.put("210", "YES");
                    }
                    // Unlike the YES keys above, these three free-text answers check no segmented
                    // group. Collapsing the hospitalization or claim section leaves typed text in
                    // the model, and it is still sent; only the no-to-all checkbox clears it.
                    if (!medicalList.getGet_210_1().equals("")) {
                        medicalJsonParams.put("210_1", medicalList.getGet_210_1());
                    }

                    if (!medicalList.getGet_T001().equals("")) {
                        medicalJsonParams.put("T001", medicalList.getGet_T001());
                    }

                    if (!medicalList.getGet_T002().equals("")) {
                        medicalJsonParams.put("T002", medicalList.getGet_T002());
                    }
                    medicalJSONarray.put(medicalJsonParams);
                }
            }
            jsonParams.put("medical", medicalJSONarray);
            // The premium comes from storage, the same value shown in the toolbar title.
            jsonParams.put("premium", localStorage.getTravelPremium());

            // Everything member-specific and trip-specific sits under the input key; only the
            // action fields are at the top level.
            jsonObject.put(Constants.INPUT, jsonParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sent without showing the loader, using request code 10101022. onResponse only handles
     * 10101023, so this reply triggers no action on this screen.
     */
    private void fetchJourneyLeads() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyLeadsRequest(), TravelLeadsModel.class, TravelHealthDetailsFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the journey-leads body. Like the create-policy body, it holds the trip fields, flags,
     * personal details and member and medical arrays. It adds the fixed product, plan and
     * lead-stage values plus the proposer's email and name, and leaves out is_goGreen and
     * salutation.
     */
    private JSONObject buildJourneyLeadsRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "journey_leads");
            JSONObject jsonParams = new JSONObject();
            jsonParams.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonParams.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            jsonParams.put("productName", "tr");
            jsonParams.put("plan", "explore");
            jsonParams.put("email_id", localStorage.getTravelProposerEmail());
            jsonParams.put("first_name", localStorage.getTravelProposerMemberFirstName());
            jsonParams.put("last_name", localStorage.getTravelProposerMemberLastName());
            jsonParams.put("leadStage", "tr9");
            jsonParams.put("travelling_to", localStorage.getTravellingTo());
            jsonParams.put("trip_type", localStorage.getTravelTripType());
            jsonParams.put("plan_type", localStorage.getTravelPlanType());
            jsonParams.put("si_key", localStorage.getTravelSIKey());
            jsonParams.put("start_date", localStorage.getTravelStartDate());
            jsonParams.put("end_date", localStorage.getTravelEndDate());
            jsonParams.put("max_trip_days", localStorage.getTravelTripDays());
            jsonParams.put("is_ped", localStorage.getTravelPed());
            jsonParams.put("country_code", localStorage.getTravelCountryCode());
            jsonParams.put("mobile_no", localStorage.getTravelProposerMobile());
            // An empty pancard is sent when storage has none, matching the create-policy body.
            if (localStorage.getTravelPanNumber() != null) {
                jsonParams.put("pancard", localStorage.getTravelPanNumber());
            } else {
                jsonParams.put("pancard", "");
            }
            jsonParams.put("field_alerts", fieldAlertsAnswer);
            jsonParams.put("tnc", termsAccepted);
            jsonParams.put("trip_starts_from_india", tripStartsFromIndia);


            // The map entries are copied after the fixed keys, so an entry with the same name
            // replaces the fixed value here as well.
            personalDetailsMap = localStorage.getPersonalDetailsMap();

            for (Map.Entry<String, String> entry : personalDetailsMap.entrySet()) {
                if (entry != null) {
                    jsonParams.put(entry.getKey(), entry.getValue());
                }
            }

            JSONArray subJsonArray = new JSONArray();
            // Null members are skipped. Unlike the create-policy body, residence proof and proof
            // details are sent for every member, including those whose nationality key is "IND".
            for (TravelMemberListFinalModel memberList : memberList) {
                JSONObject subJsonParams = new JSONObject();
                if (memberList != null) {
                    subJsonParams.put(Constants.RELATION, memberList.getRelation());
                    subJsonParams.put(Constants.FIRST_NAME, memberList.getFirstName());
                    subJsonParams.put(Constants.LAST_NAME, memberList.getLastName());
                    subJsonParams.put(Constants.DOB, memberList.getDob());
                    subJsonParams.put(Constants.PASSPORT_NATIONALITY, memberList.getPassportNationalityKey());
                    subJsonParams.put(Constants.PASSPORT, memberList.getPassport());
                    subJsonParams.put(Constants.RESIDENT_PROOF, memberList.getResidentProof());
                    subJsonParams.put(Constants.PROOF_DETAILS, memberList.getProofDetails());
                    subJsonArray.put(subJsonParams);
                }
            }
            jsonParams.put("member_list", subJsonArray);

            JSONArray medicalJSONarray = new JSONArray();
            for (TravelMemberListFinalModel medicalList : memberList) {
                JSONObject medicalJsonParams = new JSONObject();
                if (medicalList != null) {
                    medicalJsonParams.put(Constants.RELATION, medicalList.getRelation());
                    medicalJsonParams.put(Constants.PASSPORT, medicalList.getPassport());

                    // These YES keys are not gated by any segmented group. A "YES" left in a model
                    // after the medical-history group is switched back to 0 appears here but not
                    // in the create-policy body.
                    if (medicalList.getGet_128().equals("YES")) {
                        medicalJsonParams.put("128", "YES");
                    }
                    if (medicalList.getGet_114().equals("YES")) {
                        medicalJsonParams.put("114", "YES");
                    }
                    if (medicalList.getGet_143().equals("YES")) {
                        medicalJsonParams.put("143", "YES");
                    }
                    if (medicalList.getGet_129().equals("YES")) {
                        medicalJsonParams.put("129", "YES");
                    }
                    if (medicalList.getGet_164().equals("YES")) {
                        medicalJsonParams.put("164", "YES");
                    }
                    if (medicalList.getGet_210().equals("YES")) {
                        medicalJsonParams.put("210", "YES");
                    }
                    if (!medicalList.getGet_210_1().equals("")) {
                        medicalJsonParams.put("210_1", medicalList.getGet_210_1());
                    }

                    if (!medicalList.getGet_T001().equals("")) {
                        medicalJsonParams.put("T001", medicalList.getGet_T001());
                    }

                    if (!medicalList.getGet_T002().equals("")) {
                        medicalJsonParams.put("T002", medicalList.getGet_T002());
                    }
                    medicalJSONarray.put(medicalJsonParams);
                }
            }
            jsonParams.put("medical", medicalJSONarray);
            jsonParams.put("premium", localStorage.getTravelPremium());
            // Reads the banner marker through getInstance rather than the field. The key is sent
            // as "1" only when the marker is non-null and is otherwise absent.
            if(LocalStorage.getInstance(getContext()).getIsFromBanner()!=null){
                jsonParams.put("is_banner", "1");
            }
            // Exceptions are printed, and whatever was built so far is still returned.
            jsonObject.put(Constants.INPUT, jsonParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Ignores null responses and acts only on request code 10101023. The create-policy reply is
     * stored before anything else, so the PAN path and the summary path both see it saved.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            switch (requestCode) {
                case 10101023:
                    TravelResponseForCreatePolicy travelResponseForCreatePolicy = (TravelResponseForCreatePolicy) response;
                    localStorage.setTravelCreatePolicyResponse(travelResponseForCreatePolicy);
                    // A PAN is asked for when the premium reaches 50000 and none is stored yet
                    if (Double.valueOf(travelResponseForCreatePolicy.getMsg().getPremium()) >= 50000) {
                        // Example: a premium string of "65000.00" parses to 65000.0, and with no
                        // stored PAN the dialog opens. "49999" skips to the outer else and goes
                        // straight to the summary.
                        if (TextUtils.isEmpty(panNumber)) {
                            // Inflated without a parent, so the layout is hosted only by the alert
                            // dialog built from it.
                            View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_pan_number_enter, null);
                            EditText panInputNumber = view.findViewById(R.id.et_pan_number);
                            Button submit = view.findViewById(R.id.btn_pan_submit);
                            // Non-cancelable, so the dialog can be left only through a PAN that
                            // passes all three checks.
                            ValnodorAlertDialog panDialog = new ValnodorAlertDialog.Builder(view)
                                    .setIsCancelable(false)
                                    .create();
                            submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Checks in order: empty, fewer than 10 characters, then
                                    // Utils.validatePanNumber. For example, "ABC" stops at the
                                    // length check with the valid-PAN message. A PAN that passes
                                    // is stored and create-policy is sent again; since panNumber
                                    // is now set, that reply goes to the summary branch.
                                    panNumber = panInputNumber.getText().toString();
                                    if (panNumber.isEmpty()) {
                                        toastMag(getString(R.string.empty_pan_number));
                                    } else if (panNumber.length() < 10) {
                                        toastMag(getString(R.string.valid_pan_number));
                                    } else if (!Utils.validatePanNumber(panNumber)) {
                                        toastMag(getString(R.string.valid_pan_number));
                                    } else {
                                        panDialog.dismiss();
                                        localStorage.setTravelPanNumber(panNumber);
                                        fetchCreatePolicy();
                                    }
                                }
                            });
                            // Shown through the child fragment manager, so the dialog is tied to
                            // this fragment.
                            panDialog.show(getChildFragmentManager(), "Pan enter dialog");
                        } else {
                            // The overlay is shown and faded in before the payment summary
                            // fragment is added. The summary receives the create-policy reply and
                            // this fragment.
                            translucentView.setVisibility(View.VISIBLE);
                            translucentView.animate().alpha(2.0f)
                                    .setDuration(1000)
                                    .setListener(null);
                            addOrReplaceFragment(TravelPaymentSummaryFragment.newInstance(travelResponseForCreatePolicy, this), Constants.TRAVEL_PAYMENT_SUMMARY_FRAGMENT);
                            // The leads request is built after navigation starts, from the same
                            // stored and flag state the policy request used.
                            fetchJourneyLeads();
                        }

                    } else {
                        // Premiums under 50000 skip the PAN check entirely, whether or not a PAN
                        // is stored.
                        translucentView.setVisibility(View.VISIBLE);
                        translucentView.animate().alpha(2.0f)
                                .setDuration(1000)
                                .setListener(null);
                        addOrReplaceFragment(TravelPaymentSummaryFragment.newInstance(travelResponseForCreatePolicy, this), Constants.TRAVEL_PAYMENT_SUMMARY_FRAGMENT);
                        fetchJourneyLeads();
                    }
                    // Runs after every branch, including the one that only opens the PAN dialog,
                    // so the loader is gone while the dialog waits for input.
                    hideLoader();
                    break;
            }
        }
    }

    /**
     * Handles the Next and back buttons bound through the click annotation.
     */
    @OnClick({R.id.btnNext, R.id.navBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Validates members in list order and stops checking once one fails. Example: the
                // first member passes, and the second has get_T001_yes_no "YES" with an empty
                // get_T001. That gives one hospitalization toast, and no member after it is
                // checked.
                boolean properEntry = true;
                for (TravelMemberListFinalModel memberList : memberList) {

                    if (properEntry) {
                        if (memberList != null) {
                            // Each member can trigger at most one message, checking the other
                            // description first, then hospitalization, then the claim reason.
                            if (memberList.getGet_210_1_yes_no().equals("YES") && memberList.getGet_210_1().equals("")) {
                                properEntry = false;
                                customToast("Other Description cannot be empty for selected member", 500);
                            } else if (memberList.getGet_T001_yes_no().equals("YES") && memberList.getGet_T001().equals("")) {
                                properEntry = false;
                                customToast("Reason for Hospitalization/Treatment cannot be empty for selected member", 500);
                            } else if (memberList.getGet_T002_yes_no().equals("YES") && memberList.getGet_T002().equals("")) {
                                properEntry = false;
                                customToast("Reason for Claim cannot be empty for selected member", 500);
                            }
                        }
                    }
                }
                // The checkbox checks run even after a member check has failed, so two toasts can
                // appear together. Terms and trip start are required; field alerts and go-green
                // are optional.
                if (!cbTerms.isChecked()) {
                    customToast("Kindly agree with the mentioned Terms & Conditions.", 500);
                } else if (!cbTripStartFromIndia.isChecked()) {
                    customToast("Please check Trip start from India only.", 500);
                } else {
                    // The request is sent only when terms, trip start and every checked member
                    // pass.
                    if (properEntry) {
                        fetchCreatePolicy();
                    }
                }
                break;
            case R.id.navBackBtn:
                // Returns through the activity's back handling.
                requireActivity().onBackPressed();
                break;

        }
    }

    /**
     * Runs from the posted runnable in init, after the arguments have been decoded. It sets up
     * storage, analytics, the toolbar, the adapters and every listener.
     */
    private void initView() {
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the member
        // lists' text fields stay visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Makes part of the terms text clickable with this fragment as the listener, so span
        // clicks arrive in onTextViewSpanClick.
        setTextViewSpan(tvTerms, getString(R.string.health_terms),
                22,
                40, this, false, true,
                true, R.color.buy_new_journey_black, 1);

        // The field is assigned here, so both request builders and onResponse depend on this
        // method having run. The stored student tenure is cleared on entering this screen.
        localStorage = LocalStorage.getInstance(getContext());
        localStorage.setTravelStudentTenureMonths(null);

        // Reports this screen's state to analytics through MobileCore, with the user type,
        // insurance name and insurance type added to the base context data.
        HashMap<String, String> contextDataForState = getBaseStateContextData("PED questionnaire Page", "explore", "PED questionnaire Page", "PED questionnaire Page", "Enter Insured details Page");
        contextDataForState.put("userType", LocalStorage.getInstance(requireContext()).isLogin() ? "signed-In" : "guest");
        contextDataForState.put("insuranceName", "explore");
        contextDataForState.put("insuranceType", "Travel");
        MobileCore.trackState("PED questionnaire Page", contextDataForState);

        // The stored PAN decides later whether the PAN dialog is needed. The title shows the
        // stored premium after the rupee symbol.
        panNumber = localStorage.getTravelPanNumber();
        tvToolbarTitle.setText(getString(R.string.standard_pay) + " " + getString(R.string.rupee_symbol) + localStorage.getTravelPremium());

        personalDetailsMap = new HashMap<>();

        // Built in the same order as memberList, so index i of both lists describes the same
        // member for the adapters.
        List<String> relationDescList = new ArrayList<>();

        for (TravelMemberListFinalModel memberList : memberList) {
            relationDescList.add(memberList.getRelationDesc());
        }

        // All eight adapters receive the same memberList instance, so an answer ticked in any list
        // changes the shared models. This fragment is passed for both listener parameters.
        MemberListCheckboxLiverAdapter memberListCheckboxLiverAdapter = new MemberListCheckboxLiverAdapter(memberList, relationDescList, this, this);
        MemberListCheckboxCancerAdapter memberListCheckboxCancerAdapter = new MemberListCheckboxCancerAdapter(memberList, relationDescList, this, this);
        MemberListCheckboxHeartAdapter memberListCheckboxHeartAdapter = new MemberListCheckboxHeartAdapter(memberList, relationDescList, this, this);
        MemberListCheckboxKidneyAdapter memberListCheckboxKidneyAdapter = new MemberListCheckboxKidneyAdapter(memberList, relationDescList, this, this);
        MemberListCheckboxStrokeAdapter memberListCheckboxStrokeAdapter = new MemberListCheckboxStrokeAdapter(memberList, relationDescList, this, this);
        MemberListCheckboxOtherDescAdapter memberListCheckboxOtherDescAdapter = new MemberListCheckboxOtherDescAdapter(memberList, relationDescList, this, this);
        MemberListCheckboxHospitalizationDescAdapter memberListCheckboxHospitalizationDescAdapter = new MemberListCheckboxHospitalizationDescAdapter(memberList, relationDescList, this, this);
        MemberListCheckboxClaimReasonDescAdapter memberListCheckboxClaimReasonDescAdapter = new MemberListCheckboxClaimReasonDescAdapter(memberList, relationDescList, this, this);
        // A separate LayoutManager is needed for each RecyclerView, because one LayoutManager
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager liverManager = new LinearLayoutManager(getContext());
        LinearLayoutManager cancerManager = new LinearLayoutManager(getContext());
        LinearLayoutManager heartManager = new LinearLayoutManager(getContext());
        LinearLayoutManager kidneyManager = new LinearLayoutManager(getContext());
        LinearLayoutManager strokeManager = new LinearLayoutManager(getContext());
        LinearLayoutManager otherManager = new LinearLayoutManager(getContext());
        LinearLayoutManager otherHospitalizationManager = new LinearLayoutManager(getContext());
        LinearLayoutManager claimReasonManager = new LinearLayoutManager(getContext());
        rvMemberListCheckboxLiver.setLayoutManager(liverManager);
        rvMemberListCheckboxLiver.setAdapter(memberListCheckboxLiverAdapter);
        rvMemberListCheckboxCancer.setLayoutManager(cancerManager);
        rvMemberListCheckboxCancer.setAdapter(memberListCheckboxCancerAdapter);
        rvMemberListCheckboxHeart.setLayoutManager(heartManager);
        rvMemberListCheckboxHeart.setAdapter(memberListCheckboxHeartAdapter);
        rvMemberListCheckboxKidney.setLayoutManager(kidneyManager);
        rvMemberListCheckboxKidney.setAdapter(memberListCheckboxKidneyAdapter);
        rvMemberListCheckboxStroke.setLayoutManager(strokeManager);
        rvMemberListCheckboxStroke.setAdapter(memberListCheckboxStrokeAdapter);
        rvMemberListCheckboxOther.setLayoutManager(otherManager);
        rvMemberListCheckboxOther.setAdapter(memberListCheckboxOtherDescAdapter);
        rvMemberListCheckboxHospitalization.setLayoutManager(otherHospitalizationManager);
        rvMemberListCheckboxHospitalization.setAdapter(memberListCheckboxHospitalizationDescAdapter);
        rvMemberListCheckboxClaimReason.setLayoutManager(claimReasonManager);
        rvMemberListCheckboxClaimReason.setAdapter(memberListCheckboxClaimReasonDescAdapter);


        // Starts with the six disease rows hidden and every member list and description section
        // collapsed, matching every group's initial No position.
        llLiver.setVisibility(View.GONE);
        llCancer.setVisibility(View.GONE);
        llHeart.setVisibility(View.GONE);
        llKidney.setVisibility(View.GONE);
        llStroke.setVisibility(View.GONE);
        llOther.setVisibility(View.GONE);
        collapse(rvMemberListCheckboxLiver);
        collapse(rvMemberListCheckboxCancer);
        collapse(rvMemberListCheckboxHeart);
        collapse(rvMemberListCheckboxKidney);
        collapse(rvMemberListCheckboxStroke);
        collapse(rvMemberListCheckboxOther);
        collapse(llOtherHospitalization);
        collapse(llClaimReason);


        // Hides the bottom bar while the keyboard is open and shows it again on close. The
        // listener is bound to the view's lifecycle owner, and the null check covers a callback
        // arriving when the bound view is absent.
        KeyboardVisibilityEvent.setEventListener(getActivity(), getViewLifecycleOwner(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (linearBottom != null) {
                    if (isOpen) {
                        linearBottom.setVisibility(View.GONE);
                    } else
                        linearBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        // The medical-history group controls whether the six disease rows are visible. Choosing
        // Yes also unticks no-to-all, whose listener then restores the black tint.
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                // Position 0 only hides the question rows. Answers already ticked in the adapters
                // stay in memberList; the create-policy request leaves them out.
                if (position == 0) {
                    healthQuestionsShown = false;
                    llLiver.setVisibility(View.GONE);
                    llCancer.setVisibility(View.GONE);
                    llHeart.setVisibility(View.GONE);
                    llKidney.setVisibility(View.GONE);
                    llStroke.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);
                } else {
                    healthQuestionsShown = true;
                    cbNoToAllQuestion.setChecked(false);
                    noToAllQuestionAnswer = "NO";
                    llLiver.setVisibility(View.VISIBLE);
                    llCancer.setVisibility(View.VISIBLE);
                    llHeart.setVisibility(View.VISIBLE);
                    llKidney.setVisibility(View.VISIBLE);
                    llStroke.setVisibility(View.VISIBLE);
                    llOther.setVisibility(View.VISIBLE);
                }
            }
        });

        // Position 1 expands the hospitalization section and cancels no-to-all. Position 0 only
        // collapses it; typed reasons stay in the models and are still sent when non-empty.
        segmentedButtonGroup2.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    otherHospitalizationExpanded = false;
                    collapse(llOtherHospitalization);
                } else {
                    healthQuestionsShown = true;
                    expand(llOtherHospitalization);
                    cbNoToAllQuestion.setChecked(false);
                    noToAllQuestionAnswer = "NO";
                }
            }
        });

        // Works like the hospitalization group, but for the claim-reason section.
        segmentedButtonGroup3.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    claimReasonExpanded = false;
                    collapse(llClaimReason);
                } else {
                    healthQuestionsShown = true;
                    expand(llClaimReason);
                    cbNoToAllQuestion.setChecked(false);
                    noToAllQuestionAnswer = "NO";
                }
            }
        });

        // Each disease group opens or closes only its own member list. Create-policy sends that
        // disease's YES keys only while the group and the medical-history group are both at
        // position 1.
        segmentedButtonGroupLiver.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    liverExpanded = false;
                    collapse(rvMemberListCheckboxLiver);
                } else {
                    liverExpanded = true;
                    expand(rvMemberListCheckboxLiver);
                }
            }
        });

        segmentedButtonGroupCancer.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    cancerExpanded = false;
                    collapse(rvMemberListCheckboxCancer);
                } else {
                    cancerExpanded = true;
                    expand(rvMemberListCheckboxCancer);
                }
            }
        });
        segmentedButtonGroupHeart.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    heartExpanded = false;
                    collapse(rvMemberListCheckboxHeart);
                } else {
                    heartExpanded = true;
                    expand(rvMemberListCheckboxHeart);
                }
            }
        });
        segmentedButtonGroupKidney.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    kidneyExpanded = false;
                    collapse(rvMemberListCheckboxKidney);
                } else {
                    kidneyExpanded = true;
                    expand(rvMemberListCheckboxKidney);
                }
            }
        });
        segmentedButtonGroupStroke.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    strokeExpanded = false;
                    collapse(rvMemberListCheckboxStroke);
                } else {
                    strokeExpanded = true;
                    expand(rvMemberListCheckboxStroke);
                }
            }
        });
        segmentedButtonGroupOther.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    otherExpanded = false;
                    collapse(rvMemberListCheckboxOther);
                } else {
                    otherExpanded = true;
                    expand(rvMemberListCheckboxOther);
                }
            }
        });


        // Ticking resets the screen to an all-No state. All nine groups go back to position 0, and
        // the rows are hidden and collapsed. Twelve answer fields are cleared on every member, and
        // all eight adapters are refreshed so their checkboxes redraw from the emptied models.
        // Unticking only updates the flag and tint and restores nothing.
        cbNoToAllQuestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    noToAllQuestionAnswer = "YES";
                    CompoundButtonCompat.setButtonTintList(cbNoToAllQuestion, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    llLiver.setVisibility(View.GONE);
                    llCancer.setVisibility(View.GONE);
                    llHeart.setVisibility(View.GONE);
                    llKidney.setVisibility(View.GONE);
                    llStroke.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);
                    segmentedButtonGroup.setPosition(0);
                    segmentedButtonGroup2.setPosition(0);
                    segmentedButtonGroup3.setPosition(0);
                    segmentedButtonGroupLiver.setPosition(0);
                    segmentedButtonGroupCancer.setPosition(0);
                    segmentedButtonGroupHeart.setPosition(0);
                    segmentedButtonGroupKidney.setPosition(0);
                    segmentedButtonGroupStroke.setPosition(0);
                    segmentedButtonGroupOther.setPosition(0);
                    collapse(rvMemberListCheckboxLiver);
                    collapse(rvMemberListCheckboxCancer);
                    collapse(rvMemberListCheckboxHeart);
                    collapse(rvMemberListCheckboxKidney);
                    collapse(rvMemberListCheckboxStroke);
                    collapse(rvMemberListCheckboxOther);
                    collapse(llOtherHospitalization);
                    collapse(llClaimReason);

                    // The models are cleared before the adapters are notified, so the redraw shows
                    // the empty answers. Empty strings fail every "YES" and non-empty check in
                    // both builders.
                    for (TravelMemberListFinalModel memberList : memberList) {
                        memberList.setGet_128("");
                        memberList.setGet_114("");
                        memberList.setGet_143("");
                        memberList.setGet_129("");
                        memberList.setGet_164("");
                        memberList.setGet_210("");
                        memberList.setGet_210_1_yes_no("");
                        memberList.setGet_210_1("");
                        memberList.setGet_T001_yes_no("");
                        memberList.setGet_T001("");
                        memberList.setGet_T002_yes_no("");
                        memberList.setGet_T002("");
                    }
                    memberListCheckboxLiverAdapter.notifyDataSetChanged();
                    memberListCheckboxCancerAdapter.notifyDataSetChanged();
                    memberListCheckboxKidneyAdapter.notifyDataSetChanged();
                    memberListCheckboxHeartAdapter.notifyDataSetChanged();
                    memberListCheckboxStrokeAdapter.notifyDataSetChanged();
                    memberListCheckboxOtherDescAdapter.notifyDataSetChanged();
                    memberListCheckboxHospitalizationDescAdapter.notifyDataSetChanged();
                    memberListCheckboxClaimReasonDescAdapter.notifyDataSetChanged();
                } else {
                    noToAllQuestionAnswer = "NO";
                    CompoundButtonCompat.setButtonTintList(cbNoToAllQuestion, getResources().getColorStateList(R.color.buy_new_journey_black));
                }

            }
        });

        // The terms flag is read when a request is built. The Next button checks the checkbox
        // itself, not this flag.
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
        // Like the terms checkbox, this listener sets both the tint and the flag that is sent as
        // trip_starts_from_india.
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
        // Optional, and sent as field_alerts in both request bodies.
        cbFieldAlerts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CompoundButtonCompat.setButtonTintList(cbFieldAlerts, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    fieldAlertsAnswer = "YES";
                } else {
                    CompoundButtonCompat.setButtonTintList(cbFieldAlerts, getResources().getColorStateList(R.color.buy_new_journey_black));
                    fieldAlertsAnswer = "NO";
                }
            }
        });
        // Optional, and sent as is_goGreen only in the create-policy body.
        cbGoGreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CompoundButtonCompat.setButtonTintList(cbGoGreen, getResources().getColorStateList(R.color.buy_new_journey_blue));
                    goGreenAnswer = "YES";
                } else {
                    CompoundButtonCompat.setButtonTintList(cbGoGreen, getResources().getColorStateList(R.color.buy_new_journey_black));
                    goGreenAnswer = "NO";
                }
            }
        });
    }

    /**
     * After the base error handling, the loader is hidden so the user can press Next again.
     */
    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        super.onVolleyError(volleyError, requestCode);
        hideLoader();

    }


    /**
     * Called by the adapters with a selection state. False makes the overlay visible and fades it
     * in; true fades its alpha to zero without changing its visibility.
     */
    @Override
    public void onRvItemClick(boolean isSelected) {
        if (translucentView != null) {
            if (!isSelected) {
                translucentView.setVisibility(View.VISIBLE);
                translucentView.animate().alpha(2.0f)
                        .setDuration(1000)
                        .setListener(null);
            }else {
                translucentView.animate().alpha(0.0f)
                        .setDuration(1000)
                        .setListener(null);
            }

        }
    }

    /**
     * Only span position 1 opens the dialog, and each click builds a new one. Its content comes
     * from the terms data in basicModel.
     */
    @Override
    public void onTextViewSpanClick(int position) {
        if (position == 1) {
            tncDialog = new Dialog(getActivity());
            tncDialog.setContentView(R.layout.travel_dialog_tnc_common);
            tncDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            tncDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView rvTnCText = tncDialog.findViewById(R.id.rvTnCText);
            TextView tvInnerTitle1 = tncDialog.findViewById(R.id.tvInnerTitle1);
            TextView tvInnerTitle2 = tncDialog.findViewById(R.id.tvInnerTitle2);
            TextView tvInnerText1 = tncDialog.findViewById(R.id.tvInnerText1);
            ImageView ivClose = tncDialog.findViewById(R.id.ivClose);
            LinearLayout llTnCTitle = tncDialog.findViewById(R.id.llTnCTitle);

            List<String> tncCookiesList = new ArrayList<>();
            // The cookie lines are copied into a new list before being handed to the adapter, so
            // the adapter does not hold the model's own list.
            tncCookiesList.addAll(basicModel.getTnc().getProposerSummary().getTnc().getCookies());
            TnCAdapter tnCAdapter = new TnCAdapter(tncCookiesList, this);

            rvTnCText.setLayoutManager(new LinearLayoutManager(getContext()));
            rvTnCText.setAdapter(tnCAdapter);

            tvInnerTitle1.setTextColor(getResources().getColor(R.color.dialog_tnc_blue));
            tvInnerTitle2.setTextColor(getResources().getColor(R.color.dialog_tnc_blue));
            tvInnerTitle1.setText("Terms and conditions of use");
            tvInnerText1.setText(basicModel.getTnc().getProposerSummary().getTnc().getTermsAndConditionsOfUse());
            tvInnerTitle2.setText("Cookies");

            // Back or an outside tap can close the dialog as well as the close icon.
            tncDialog.setCancelable(true);
            tncDialog.show();

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close dismisses the dialog; a later click builds a new one.
                    tncDialog.dismiss();
                }
            });


        }
    }
}
