/*
 * Builds the list of people to insure under a student travel plan, lets the user change it through
 * an add-member dialog, checks birth dates and ages, then requests a premium and opens the explore
 * screen. init parses the TravelBasicModel argument and posts initView, which seeds
 * travelMemberList from the proposer or, for a logged-in user, from policy member details, and
 * shows it in the main RecyclerView. The dialog's Done button rebuilds selectedMembers from
 * travelMemberList plus the relation adapter's counts. onProceedToQuoteClicked validates
 * selectedMembers and calls requestStudentPremium. Its reply triggers requestJourneyLeads, stores
 * results in LocalStorage and starts TravelExploreActivity. localStorage carries the proposer flag
 * and member lists between these steps.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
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
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelStudentResponseForPED;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.TravelExploreActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelRelationListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelStudentMemberListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes itself to both adapters as listener and callback target. It receives network replies
 * through onResponse and onVolleyError, told apart by the integer request code given to
 * NetworkUtils.getData.
 */
public class TravelStudentMemberSelectionFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.dummy_outer_layout)
    protected LinearLayout dummyOuterLayout;
    @BindView(R.id.ll_add_member)
    protected LinearLayout llAddMember;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.rr_group)
    protected RelativeLayout rrGroup;
    @BindView(R.id.transparentView)
    View translucentView;

    @BindView(R.id.rvMemberList)
    RecyclerView rvMemberListSelf;

    /**
     * Overlay inside the add-member dialog; tapping it hides the dialog and fades the page overlay
     * out.
     */
    private View dialogTranslucentView;
    private LocalStorage localStorage;
    private TravelBasicModel travelBasicModel;
    private TravelStudentMemberListAdapter travelStudentMemberListAdapter;
    private TravelRelationListAdapter travelRelationListAdapter;
    private DatePickerModel datePickerModel;
    private Dialog travelAddMemberDialog;
    private CheckBox checkBoxSelf;
    private RecyclerView rvMemberList;
    private Button btnDone;
    private List<InsurerRelationModel> insurerRelationList;
    private List<String> insurerRelationListEdited;
    /**
     * Collects rows during initView. Insertion order is kept, and entries that
     * TravelMemberListModel's equals and hashCode treat as the same are added only once.
     */
    private LinkedHashSet<TravelMemberListModel> travelMemberListSet;
    /**
     * Base rows shown in the main list. They are copied into selectedMembers on Done, or when
     * nothing was selected before proceeding.
     */
    private List<TravelMemberListModel> travelMemberList;

    /**
     * Replaced on each Done press by the relation adapter's memberSelectionCount map. Its size
     * picks which Done branch runs.
     */
    HashMap<String, TravelMemberListModel> memberSelectionMap;
    private LinearLayoutManager memberListLinearLayoutManager;
    private LinearLayoutManager selfMemberListLinearLayoutManager;
    private Window window;



    /**
     * The Handler is created on the calling thread's looper, so the request is sent from a later
     * message rather than inside the caller. onResponse has no branch for code 10101022, so this
     * reply starts nothing further here.
     */
    private void requestJourneyLeads() {

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyLeadsJson(), TravelLeadsModel.class,
                            TravelStudentMemberSelectionFragment.this, 10101022);
                } catch (Exception e) {
                    // A failure while sending is only printed; no toast is shown and the loader is
                    // not hidden here.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The reply to this request, tagged 10101023, is what onResponse acts on to move to the
     * explore screen.
     */
    private void requestStudentPremium() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // Please don't change the request id field
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildStudentPremiumJson(),
                            TravelStudentResponseForPED.class, TravelStudentMemberSelectionFragment.this, 10101023);
                } catch (Exception e) {
                    // As with the leads request, a send failure is printed and the screen stays
                    // where it is.
                    e.printStackTrace();
                }
            }
        });
    }

    // Request Jsons

    private JSONObject buildJourneyLeadsJson() {

        // Builds an envelope with the action name and the "journey_leads" action, plus an input
        // object of proposer, trip and member fields. Any exception stops filling at that point,
        // and the partly built object is still returned.
        JSONObject mainObject = new JSONObject();

        try {
            mainObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            mainObject.put(Constants.ACTION, "journey_leads");

            //Input
            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());

            input.put("productName", "tr");
            input.put("plan", "explore");
            input.put("leadStage", "tr4");
            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            input.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            input.put("tenure", localStorage.getTravelStudentTenure());
            input.put("is_ped", localStorage.getTravelStudentPED());
            // Any non-null banner value, whatever it holds, adds is_banner as "1"; a null leaves
            // the key out.
            if(LocalStorage.getInstance(getContext()).getIsFromBanner()!= null) {
                input.put("is_banner", "1");
            }
            JSONArray memberList = new JSONArray();

            List<TravelMemberListModel> travelMemberList;
            // Reads the general travel member list, not selectedMembers. onResponse stores the
            // student list there after posting this request, and the posted build runs only after
            // onResponse returns, so the build sees that stored list.
            if(localStorage.getTravelMemberList().size() != 0)
            {
                travelMemberList = localStorage.getTravelMemberList();
                for (TravelMemberListModel t : travelMemberList) {
                    JSONObject object = new JSONObject();
                    // Null and unchecked rows are skipped. Each remaining row adds one object with
                    // its relation key and DOB.
                    if(t != null) {
                        if(t.isChecked()){
                            object.put(Constants.RELATION, t.getRelation()); //this returns key
                            object.put(Constants.DOB, t.getDob());
                            memberList.put(object);
                        }
                    }
                }
            }


            input.put("member_list", memberList);

            mainObject.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mainObject;
    }

    private JSONObject buildStudentPremiumJson() {

        // Same envelope as the leads request, with the "student_explore_premium" action. The
        // member list comes from selectedMembers, so onProceedToQuoteClicked must fill it before
        // this runs.
        JSONObject mainObject = new JSONObject();

        try {
            mainObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            mainObject.put(Constants.ACTION, "student_explore_premium");

            //Input
            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            input.put("travelling_to", localStorage.getTravelStudentTravellingTo());
            input.put("tenure", localStorage.getTravelStudentTenure());
            input.put("is_ped", localStorage.getTravelStudentPED());

            JSONArray memberList = new JSONArray();

            // Only checked rows are sent. If selectedMembers holds a checked SELF row and an
            // unchecked second row, member_list gets one object.
            for (TravelMemberListModel t : selectedMembers) {
                JSONObject object = new JSONObject();
                if(t != null) {
                    if(t.isChecked()){
                        object.put(Constants.RELATION, t.getRelation()); //this returns key
                        object.put(Constants.DOB, t.getDob());
                        memberList.put(object);
                    }
                }
            }

            input.put("member_list", memberList);

            mainObject.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mainObject;
    }


    /**
     * Creates every field that the click handlers, dialog and callbacks use, so none of them work
     * until the Runnable posted by init has run.
     */
    private void initView() {

        // Keeps the keyboard hidden on entry and resizes the window when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvToolbarTitle.setText(getString(R.string.international_travel_insurance_for_student));
        localStorage = LocalStorage.getInstance(getContext());
        datePickerModel = new DatePickerModel();
        memberSelectionMap = new HashMap<>();
        // Depends on init having parsed travelBasicModel from the arguments.
        insurerRelationList = travelBasicModel.getInsurerRelation(); // get list of relations here
        travelMemberListSet = new LinkedHashSet<>();
        travelMemberList = new ArrayList<>();
        selectedMembers = new ArrayList<>();
        insurerRelationListEdited = new ArrayList<>();

        //edit list of relations for app shared pref
        for (InsurerRelationModel c : insurerRelationList) {
            insurerRelationListEdited.add(c.getDesc());
        }

        localStorage.setInsurerRelationList(insurerRelationListEdited);

        rrGroup.setAlpha((float) 1.0);
        new ArrayList<>();

        Context context = getActivity();

        // The dialog is built once here and reused. Each add-member click shows it, closing hides
        // it, and onDestroyView dismisses it.
        travelAddMemberDialog = new Dialog(context, R.style.CustomDialog);
        travelAddMemberDialog.setContentView(R.layout.fragment_travel_add_member);

        checkBoxSelf = travelAddMemberDialog.findViewById(R.id.checkboxSelf);
        rvMemberList = travelAddMemberDialog.findViewById(R.id.rvMemberList);
        btnDone = travelAddMemberDialog.findViewById(R.id.btnDone);

        dialogTranslucentView = travelAddMemberDialog.findViewById(R.id.transparentView);

        // The relation adapter in "student" mode records per-relation choices in its
        // memberSelectionCount map, which Done reads.
        travelRelationListAdapter = new TravelRelationListAdapter(insurerRelationList, this, this, "student");
        memberListLinearLayoutManager = new LinearLayoutManager(getContext());
        selfMemberListLinearLayoutManager = new LinearLayoutManager(getContext());
        window = travelAddMemberDialog.getWindow();
        rvMemberList.setLayoutManager(memberListLinearLayoutManager);
        rvMemberList.setAdapter(travelRelationListAdapter);


        // Stores the still-empty list first; it is replaced at the end of this method once the
        // rows are built.
        localStorage.setTravelStudentMemberList(travelMemberList);


        // if member is logged in
        if(localStorage.isLogin() == true && localStorage.getIsProposerChanged() == true){
            localStorage.setIsProposerChecked(true);
            travelMemberListSet.add(new TravelMemberListModel("Self - Primary Member", "SELF", "","",
                    localStorage.getTravelProposerMember(),
                    localStorage.getTravelProposerMemberFirstName(),
                    localStorage.getTravelProposerMemberLastName(),"",1, true,  true));
        }

        // Two passes over the policies: the first places the matching proposer row early in the
        // set, and the second adds every member.
        if(localStorage.isLogin() == true){
            List<PolicyNumber> policyNumberList = localStorage.getLoginData().getUserData().getPolicyNumber();

            /*
             * Logic for pre-populating member details in case of log in*/

            // SELF members are added first so the list starts with them
            for(PolicyNumber pn :policyNumberList) {
                if (pn != null) {
                    if (pn.getMemberDetails() != null) {
                        for (MemberDetail  md :pn.getMemberDetails()) {
                            // Any exception for one member, for example a null relationship, hides
                            // the loader and moves on to the next member.
                            try {
                            if(md.getRelationship().equals("SELF") || md.getRelationship().equals("MMBR")) {

                                        for (InsurerRelationModel irm : insurerRelationList) {
                                            if (irm.getKey().equals("SELF")) {

                                                if (localStorage.getTravelProposerMember().equals(md.getName())) {

                                                    if (localStorage.getIsProposerChanged() == false && localStorage.getTravelProposerDOB().equals(Utils.convertDOBDateTimeDDMMYYYY(md.getDob()))) {
                                                        travelMemberListSet.add(new TravelMemberListModel(irm.getDesc(),
                                                                                                            irm.getKey(),
                                                                                                            Utils.convertDOBDateTimeDDMMYYYY(md.getDob()),
                                                                                                            Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(md.getDob())),
                                                                                                            md.getName(),
                                                                                                            md.getFirstName(),
                                                                                                            md.getLastName(),
                                                                                                            md.getGender(),
                                                                                                            1,
                                                                                                            true,
                                                                                                            true));
                                                        localStorage.getTravelProposerMember();
                                                        localStorage.getTravelProposerMemberFirstName();
                                                        localStorage.getTravelProposerMemberLastName();
                                                        String proposerChecked = "" + localStorage.getIsProposerChecked();
                                                        localStorage.getTravelProposerDOB();
                                                        Utils.convertDOBDateTimeDDMMYYYY(md.getDob());

                                                        break;
                                                    }
                                                }

                                            }
                                        }

                                }
                            } catch (Exception e) {
                                // Only the loader is hidden; the member that failed is left out of
                                // the list.
                                hideLoader();
                            }

                        }
                    }
                }
            }

            // rest of the policy number details
            for(PolicyNumber pn :policyNumberList) {
                if (pn != null) {
                    if (pn.getMemberDetails() != null) {
                        for (MemberDetail  md :pn.getMemberDetails()) {
                            try {
                            if(md.getRelationship().equals("SELF") || md.getRelationship().equals("MMBR")) {

                                        for (InsurerRelationModel irm : insurerRelationList) {
                                            if (irm.getKey().equals("SELF")) {

                                                // The proposer match is tested again. If the
                                                // resulting row equals the one from the first pass,
                                                // the set keeps the earlier entry in its front
                                                // position.
                                                if (localStorage.getTravelProposerMember().equals(md.getName()) && localStorage.getIsProposerChanged() == false && localStorage.getTravelProposerDOB().equals(Utils.convertDOBDateTimeDDMMYYYY(md.getDob()))) {
                                                    travelMemberListSet.add(new TravelMemberListModel(irm.getDesc(),
                                                                                                        irm.getKey(),
                                                                                                        Utils.convertDOBDateTimeDDMMYYYY(md.getDob()),
                                                                                                        Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(md.getDob())),
                                                                                                        md.getName(),
                                                                                                        md.getFirstName(),
                                                                                                        md.getLastName(),
                                                                                                        md.getGender(),
                                                                                                        1, true, true));
                                                    localStorage.getTravelProposerMember();
                                                    localStorage.getTravelProposerMemberFirstName();
                                                    localStorage.getTravelProposerMemberLastName();
                                                    String proposerChecked = "" + localStorage.getIsProposerChecked();
                                                    localStorage.getTravelProposerDOB();
                                                    Utils.convertDOBDateTimeDDMMYYYY(md.getDob());

                                                    break;
                                                } else {
                                                    // Any other SELF or MMBR member, such as another
                                                    // holder on the policy, still gets the SELF relation
                                                    // key, marked unchecked.
                                                    travelMemberListSet.add(new TravelMemberListModel(irm.getDesc(),
                                                                                                        irm.getKey(),
                                                                                                        Utils.convertDOBDateTimeDDMMYYYY(md.getDob()),
                                                                                                        Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(md.getDob())),
                                                                                                        md.getName(),
                                                                                                        md.getFirstName(),
                                                                                                        md.getLastName(),
                                                                                                        md.getGender(),
                                                                                                        1, false, false));
                                                }

                                            }
                                        }

                                } else {
                                    // Other relationships get one row for each insurer relation
                                    // whose key equals the member's relationship. A relationship
                                    // with no matching key adds nothing.
                                    for (InsurerRelationModel irm : insurerRelationList) {
                                        if (irm.getKey().equals(md.getRelationship())) {
                                            travelMemberListSet.add(new TravelMemberListModel(irm.getDesc(),
                                                                                                md.getRelationship(),
                                                                                                Utils.convertDOBDateTimeDDMMYYYY(md.getDob()),
                                                                                                Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(md.getDob())),
                                                                                                md.getName(),
                                                                                                md.getFirstName(),
                                                                                                md.getLastName(),
                                                                                                md.getGender(),
                                                                                                1, false, false));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // As in the first pass, the failing member is dropped and the loop
                                // continues.
                                hideLoader();
                            }

                        }
                    }
                }
            }



            /*
             * Logic for pre-populating member details in case of log in + above code*/

            //For selecting proposer as a checkbox
            localStorage.setIsProposerChecked(true);
        } else {
            // A user who is not logged in starts with just the proposer row, with empty DOB
            // fields, already checked.
            travelMemberListSet.add(new TravelMemberListModel("Self - Primary Member", "SELF", "","",
                    localStorage.getTravelProposerMember(),
                    localStorage.getTravelProposerMemberFirstName(),
                    localStorage.getTravelProposerMemberLastName(), "",1, true,  true));
            //For selecting proposer as a checkbox
            localStorage.setIsProposerChecked(true);
        }


        // The set is turned into a list in insertion order. The adapter gets this same list
        // object, which is also what LocalStorage is given.
        travelMemberList = new ArrayList<>(travelMemberListSet);
        localStorage.setTravelStudentMemberList((ArrayList) travelMemberList);

        travelStudentMemberListAdapter = new TravelStudentMemberListAdapter(travelMemberList, insurerRelationList, this);
        rvMemberListSelf.setLayoutManager(selfMemberListLinearLayoutManager);
        rvMemberListSelf.setAdapter(travelStudentMemberListAdapter);

    }

    /**
     * Gson turns the model into a JSON string so the Bundle can hold it; init parses it back with
     * the same key.
     */
    public static TravelStudentMemberSelectionFragment newInstance(TravelBasicModel TravelBasicModel, String FROM){
        Bundle bundle = new Bundle();
        bundle.putString("travel_basic_model", new Gson().toJson(TravelBasicModel));
        bundle.putString("from", FROM);
        TravelStudentMemberSelectionFragment myFragmentObject = new TravelStudentMemberSelectionFragment();
        myFragmentObject.setArguments(bundle);
        return myFragmentObject;
    }


    @OnClick(R.id.backImageView)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_student_member_selection;
    }

    /**
     * Dismissing first keeps the reused dialog from staying attached to the activity window once
     * the fragment's view is gone.
     */
    @Override
    public void onDestroyView() {
        if (travelAddMemberDialog != null) {
            travelAddMemberDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected void init(@Nullable Bundle bundle, View view) {

        // Without arguments, travelBasicModel stays null, and initView reads its relations.
        if (getArguments() != null) {
            getArguments().getString("from");
            travelBasicModel = new Gson().fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
        }

        // views are set up on a later pass of the main loop
        Handler handler = new Handler();
        // initView runs only after init returns, on a later message of this looper. Everything it
        // sets up, including localStorage and the dialog, exists only from then on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Fragments are created by the framework through a public no-argument constructor; arguments
     * reach this class through newInstance instead.
     */
    public TravelStudentMemberSelectionFragment() {
        getContext();
        new HashMap<>();
        new HashMap<>();
    }

    /**
     * Item clicks from the adapters are accepted with no action taken.
     */
    @Override
    public void onRvItemClick(View view) {

    }

    /**
     * Each click registers the dialog's listeners again, replacing the earlier ones. State kept
     * from a previous opening, such as the relation adapter's counts, carries over because the
     * dialog is only hidden.
     */
    @OnClick(R.id.btnAddMember)
    public void onAddMemberClicked() {

        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(R.color.transparent);
        travelAddMemberDialog.setCancelable(true);
        travelAddMemberDialog.show();

        // The checkbox is synced from the stored proposer flag before its new listener is set. If
        // a listener from an earlier opening exists, this setChecked may still call it.
        if(localStorage.getIsProposerChecked() == true) {
            checkBoxSelf.setChecked(true);
            checkBoxSelf.setTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
            CompoundButtonCompat.setButtonTintList(checkBoxSelf, getResources().getColorStateList(R.color.blue_text_color_rebranding));
        } else if(localStorage.getIsProposerChecked() != true) {
            checkBoxSelf.setChecked(false);
            checkBoxSelf.setTextColor(getResources().getColor(R.color.black_text_color_rebranding));
            CompoundButtonCompat.setButtonTintList(checkBoxSelf, getResources().getColorStateList(R.color.black_text_color_rebranding));
        }

        // The page overlay fades in over one second and fades out when the dialog closes through
        // the overlay or Done.
        translucentView.setVisibility(View.VISIBLE);
        translucentView.animate().alpha(1.0f).setDuration(1000).setListener(null);

        dialogTranslucentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide rather than dismiss keeps the dialog and its views for the next opening.
                travelAddMemberDialog.hide();
                translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
            }
        });

        // Mirrors the checkbox into the stored proposer flag and switches between blue and black
        // text and tint. Calling setChecked with the state it already has changes nothing, so this
        // does not loop.
        checkBoxSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked)
            {
                // If it is checked then for the rest of the
                // application it would be checked
                if(checkBoxSelf.isChecked() == true) {
                    checkBoxSelf.setChecked(true);
                    localStorage.setIsProposerChecked(true);
                    checkBoxSelf.setTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
                    CompoundButtonCompat.setButtonTintList(checkBoxSelf, getResources().getColorStateList(R.color.blue_text_color_rebranding));
                } else {
                    checkBoxSelf.setChecked(false);
                    localStorage.setIsProposerChecked(false);
                    checkBoxSelf.setTextColor(getResources().getColor(R.color.black_text_color_rebranding));
                    CompoundButtonCompat.setButtonTintList(checkBoxSelf, getResources().getColorStateList(R.color.black_text_color_rebranding));
                }
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Takes the adapter's map by reference, so later changes in the adapter show up
                // here too.
                memberSelectionMap = travelRelationListAdapter.memberSelectionCount;

                // With exactly one entry, selectedMembers becomes travelMemberList followed by
                // count copies of that entry. One base row and a count of 2 gives three rows. The
                // copies get an empty string where other rows carry the isMemberAdult result.
                if(memberSelectionMap.size() == 1) {
                    // get checked item
                    selectedMembers.clear();
                    selectedMembers.addAll(travelMemberList);
                    for (Map.Entry<String, TravelMemberListModel> entry : memberSelectionMap.entrySet()) { // only shows the selected items
                        for(int i=0;i<entry.getValue().getCount();i++) {
                            selectedMembers.add(new TravelMemberListModel(
                                    entry.getValue().getRelationDesc(),
                                    entry.getValue().getRelation(),
                                    entry.getValue().getDob(),"",
                                    entry.getValue().getName(),
                                    entry.getValue().getFirstName(),
                                    entry.getValue().getLastName(),
                                    entry.getValue().getGender(),
                                    1,
                                    entry.getValue().isChecked(),
                                    entry.getValue().isProposer()));
                        }
                    }

                    if(checkBoxSelf.isChecked() == true) {
                        localStorage.setIsProposerChecked(true);
                    } else {
                        localStorage.setIsProposerChecked(false);
                    }
                    // The main list then shows the rebuilt selection.
                    travelStudentMemberListAdapter.updateMemberList(selectedMembers);
                    travelAddMemberDialog.hide();
                    translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
                } else if (memberSelectionMap.size() < 1 && localStorage.getIsProposerChecked() == false) { // checkbox not ticked at all
                    customToast("Please select a member to be insured.",500);
                } else if (memberSelectionMap.size() > 1){ // prompt to select only 1 member
                    customToast("You can only insure upto 1 member.", 500);
                } else {
                    travelAddMemberDialog.hide();
                    translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
                }

            }
        });
    }

    /**
     * Saves the picked date in datePickerModel so showSimpleCalendar opens on it next time.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(day);

        String strDay = Integer.toString(day);
        // DatePicker months start at 0, so 1 is added; month 2 becomes "03" and day 5 becomes
        // "05".
        int monthOfYear = month + 1;
        String strMonth = Integer.toString(monthOfYear);

        if(day<10)
            strDay = "0" + day;
        if(month<10)
            strMonth = "0" + monthOfYear;
    }

    /**
     * Created in initView, replaced by Done and used by the premium request.
     */
    private List<TravelMemberListModel> selectedMembers;

    @OnClick(R.id.btnProceedToQuote)
    public void onProceedToQuoteClicked() {

        boolean isDobFilled = true;
        boolean isMemberAdultInProposer = true;
        boolean isCallAPI = true;

        // If Done never filled the selection, all base rows are used as they are, with their own
        // checked flags.
        if(selectedMembers.size() == 0) {
            selectedMembers.clear();
            selectedMembers.addAll(travelMemberList);
        }

        try{
            // Only checked rows are validated. The first with no DOB, either the "ENTER DOB"
            // placeholder or an empty value, or with a student age rejected by
            // Utils.isStudentAgeValid, stops the loop. The age message names the 18–40 proposer
            // range when the row's name is the proposer's, and otherwise the 12–40 range.
            for(TravelMemberListModel sm : selectedMembers) {
                if(sm.isChecked()) {
                    if(sm.getDob().equals("ENTER DOB") || sm.getDob().equals("")) {
                        isDobFilled = false;
                        break;
                    } else {
                        if (Utils.isStudentAgeValid(sm.getDob()).equals("no") && !sm.getName().equals(localStorage.getTravelProposerMember())) {
                            isCallAPI = false;
                            customToast("Selected member should have age between 12-40 years", 500);
                            break;
                        } else if(Utils.isStudentAgeValid(sm.getDob()).equals("no") && sm.getName().equals(localStorage.getTravelProposerMember())) {
                            isCallAPI = false;
                            customToast("Age entered for " + localStorage.getTravelProposerMember() + " as " + "Self - Primary Member should have age between 18 - 40 years.", 500);
                            break;
                        }
                        // A checked SELF row's DOB becomes the stored proposer DOB. A proposer who
                        // is not an adult blocks the request.
                        if(sm.getRelation().equals("SELF")) {
                            localStorage.setTravelProposerDOB(sm.getDob()); // for updated proposer age selection
                            if (Utils.isMemberAdult(sm.getDob()).equals("no") && sm.getName().equals(localStorage.getTravelProposerMember())) {
                                isMemberAdultInProposer = false;
                            }
                        }
                    }
                }
                // Whether checked or not, the proposer's own SELF row also updates the stored DOB.
                if(sm.getRelation().equals("SELF")) {
                    if(sm.getName().equals(localStorage.getTravelProposerMember())) {
                        localStorage.setTravelProposerDOB(sm.getDob());
                    }
                }
            }

            // Missing DOB is reported before the proposer-adult check. After an age error,
            // isCallAPI is false, so no request is sent and only that one toast appears.
            if (isDobFilled == false) {
                customToast("Please enter DOB for selected members to proceed further", 500);
            } else if(isMemberAdultInProposer == false) {
                customToast("Age entered for " + localStorage.getTravelProposerMember() + " as " + "Self - Primary Member should have age between 18 - 40 years.", 500);
            } else {
                // call API
                if(isCallAPI==true) {
                    requestStudentPremium();
                }
            }
        } catch(Exception e) {
            // An exception in the checks, such as a null DOB or name, ends the method with no
            // message and no request.
            e.getMessage();
        }

    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // Null replies and any request code other than 10101023 are ignored.
        if(response != null) {
            if (requestCode == 10101023) {
                // call leads API
                requestJourneyLeads();

                TravelStudentResponseForPED travelStudentResponseForPED = (TravelStudentResponseForPED) response;

                // Copies the student member list into the general travel member list that the
                // leads request reads.
                localStorage.setTravelMemberList(localStorage.getTravelStudentMemberList());
                localStorage.setTravelStudentMemberList(localStorage.getTravelStudentMemberList());
                localStorage.setTravelStudentResponseForPED(travelStudentResponseForPED);
                localStorage.setTravelBasicModel(travelBasicModel);

                Intent exploreActivity = new Intent(getActivity(), TravelExploreActivity.class);
                // The "Student" extra is how TravelExploreActivity receives which flow opened it.
                exploreActivity.putExtra("explore_from", "Student");
                startActivity(exploreActivity);

                hideLoader();
            }
        }

    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // The base class handles the error first; the loader is then hidden so the screen is
        // usable again.
        super.onVolleyError(error, requestCode);
        hideLoader();
    }


    @Override
    public void showSimpleCalendar(DatePickerDialog.OnDateSetListener onDateSetListener, DatePickerModel datePickerModel) {

        // Defaults to today's month and day with year 1975. Each model field that is not -1
        // replaces its default. A model with only a year set opens that year on today's month and
        // day.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = 1975;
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
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, year, month, day);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The upper limit is one second before now, so future dates cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
        datePickerDialog.show();
    }
}
