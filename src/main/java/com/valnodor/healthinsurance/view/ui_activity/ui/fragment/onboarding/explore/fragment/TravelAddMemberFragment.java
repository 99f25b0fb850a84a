/*
 * Lets a user choose the travellers a travel-insurance quote will cover, then requests a premium
 * quote and opens TravelExploreActivity. init reads the trip dates and a JSON-serialised
 * TravelBasicModel from the arguments and posts initView. initView builds the member list from
 * LocalStorage login data and the insurer relations, prepares the add-member dialog and binds both
 * adapters. The dialog's Done button merges per-relation counts into selectedMembers. The proceed
 * button checks the stored members and calls fetchPedResponse; its response, handled in
 * onResponse, saves results, starts the activity and sends the leads request. localStorage,
 * memberList, selectedMembers and dialog are only assigned in initView, so the click handlers and
 * request builders rely on it having run first.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.adobe.marketing.mobile.MobileCore;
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
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPED;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPEDGoldPlatinum;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.TravelExploreActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelMemberListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelRelationListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the network listener for both requests (onResponse, onVolleyError), as the click
 * listener handed to both adapters, and as the date-set listener.
 */
public class TravelAddMemberFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Root group whose alpha initView resets to fully opaque.
     */
    @BindView(R.id.rr_group)
    protected RelativeLayout rrGroup;

    @BindView(R.id.ll_add_member)
    protected LinearLayout llAddMember;

    @BindView(R.id.dummy_outer_layout)
    protected LinearLayout dummyOuterLayout;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    /**
     * List on the fragment's own layout that shows memberList through memberListAdapter. It is
     * separate from dialogMemberRecyclerView, which is looked up by the same id inside the
     * dialog's layout.
     */
    @BindView(R.id.rvMemberList)
            RecyclerView rvMemberListSelf;

    /**
     * Overlay that is made visible and faded in when the add-member dialog opens, and faded back
     * to alpha 0 whenever the dialog is hidden.
     */
    @BindView(R.id.transparentView)
    View translucentView;
    /**
     * Descriptions of every insurer relation, in order, which initView saves to LocalStorage.
     */
    private List<String> relationDescriptions;

    private TravelRelationListAdapter relationListAdapter;
    private TravelMemberListAdapter memberListAdapter;
    private LinearLayoutManager memberLayoutManager;
    private LinearLayoutManager selfLayoutManager;
    private Window dialogWindow;
    private DatePickerModel datePickerModel;
    /**
     * Relation definitions from travelBasicModel. They drive the dialog's relation list and are
     * matched by key against login member relationships.
     */
    private List<InsurerRelationModel> insurerRelations;
    private TravelBasicModel travelBasicModel;
    private RecyclerView dialogMemberRecyclerView;
    private Button doneButton;
    private View dialogTransparentView;
    /**
     * Members built in initView. Duplicates are removed by passing through memberSet first, and
     * the list is saved to LocalStorage as the travel member list.
     */
    private List<TravelMemberListModel> memberList;
    /**
     * Members sent in both request bodies. Done rebuilds it from memberList plus relation copies,
     * and proceed rebuilds it from the stored travel member list.
     */
    private List<TravelMemberListModel> selectedMembers;
    /**
     * Relation selections keyed by string, each holding a model whose count says how many copies
     * of that relation to add. Done replaces it with the relation adapter's memberSelectionCount
     * map.
     */
    HashMap<String, TravelMemberListModel> memberSelections;
    /**
     * Receives every checked member each time proceed is clicked.
     */
    private List<TravelMemberListModel> checkedMembers;
    /**
     * Insertion-ordered set that collects members in initView. Uniqueness follows
     * TravelMemberListModel's equals and hashCode.
     */
    private LinkedHashSet<TravelMemberListModel> memberSet;
    private CheckBox selfCheckBox;
    private Dialog dialog;
    /**
     * Raw start date argument as passed to newInstance. initView derives formattedStartDate from
     * it.
     */
    private String startDateArg;
    private String endDateArg;
    private LocalStorage localStorage;
    /**
     * Start date with every "/" replaced by "-", for example "a/b/c" becomes "a-b-c". It is sent
     * in the premium request and saved to LocalStorage.
     */
    private String formattedStartDate;
    private String formattedEndDate;


    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_self_family_member_selection;
    }

    /**
     * Restores state from the bundle written by newInstance: two date strings, and the
     * TravelBasicModel rebuilt from its Gson JSON. initView dereferences travelBasicModel and both
     * date arguments, so the arguments must be present.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        if (getArguments() != null) {
            startDateArg = getArguments().getString("startDate");
            endDateArg = getArguments().getString("endDate");

            Gson gson = new Gson();
            String jsonTravelBasicModel = getArguments().getString("travel_basic_model");
            Type type = new TypeToken<TravelBasicModel>() {
            }.getType();
            travelBasicModel = gson.fromJson(jsonTravelBasicModel, type);

        }

        // The no-argument Handler binds to the current thread's looper, so initView runs on a
        // later pass of that looper rather than inside init.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Posts the leads request built by buildLeadsRequest, tagged 10101022, with TravelLeadsModel
     * as the response class. onResponse acts only on tag 10101023, so this response triggers
     * nothing further here. Failures while sending are only printed.
     */
    private void sendJourneyLeads() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildLeadsRequest(), TravelLeadsModel.class, TravelAddMemberFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the loader and posts the premium request tagged 10101023. The loader is hidden again
     * in onResponse or in onVolleyError.
     */
    private void fetchPedResponse() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    // A travelling-to value of "5" or "6" selects TravelResponseForPEDGoldPlatinum
                    // as the response class; any other value selects TravelResponseForPED.
                    // onResponse repeats this exact test to choose its cast, so the two checks
                    // must stay in agreement.
                    if (localStorage.getTravellingTo().equals("5") || localStorage.getTravellingTo().equals("6")){
                        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPremiumRequest(), TravelResponseForPEDGoldPlatinum.class, TravelAddMemberFragment.this, 10101023);
                    }else {
                        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPremiumRequest(), TravelResponseForPED.class, TravelAddMemberFragment.this, 10101023);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the "journey_leads" body: a root object with action fields and an input object filled
     * mostly from LocalStorage values. The start and end dates in it are the ones
     * buildPremiumRequest stored earlier. Any exception is printed and the partly filled root is
     * still returned.
     */
    private JSONObject buildLeadsRequest() {

        JSONObject rootJson = new JSONObject();

        try {

            rootJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            rootJson.put(Constants.ACTION, "journey_leads");

            JSONObject inputJson = new JSONObject();

            String deviceId = Utils.getDeviceId(getContext());
            inputJson.put(Constants.DEVICE_ID, deviceId);
            inputJson.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            inputJson.put("productName", "tr");
            inputJson.put("plan", "explore");
            inputJson.put("email_id", localStorage.getTravelProposerEmail());
            inputJson.put("first_name", localStorage.getTravelProposerMemberFirstName());
            inputJson.put("last_name", localStorage.getTravelProposerMemberLastName());
            inputJson.put("leadStage", "tr5");
            inputJson.put("email_id", localStorage.getTravelProposerEmail());
            inputJson.put("first_name", localStorage.getTravelProposerMemberFirstName());
            inputJson.put("last_name", localStorage.getTravelProposerMemberLastName());
            inputJson.put("country_code", localStorage.getTravelCountryCode());
            inputJson.put("mobile_no", localStorage.getTravelProposerMobile());
            inputJson.put("travelling_to", localStorage.getTravellingTo());
            inputJson.put("trip_type", localStorage.getTravelTripType());
            inputJson.put("max_trip_days", localStorage.getTravelTripDays());
            inputJson.put("start_date", localStorage.getTravelStartDate());
            inputJson.put("end_date", localStorage.getTravelEndDate());
            inputJson.put("is_ped", localStorage.getTravelPed());


            // is_banner is added only when the banner flag is non-null; the flag's value is not
            // inspected.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                inputJson.put("is_banner", "1");
            }


            // Members come from selectedMembers when it has entries, otherwise from memberList.
            // Either way, only non-null checked members are included, each as a relation and dob
            // pair. For example, if selectedMembers is empty and memberList holds one checked SELF
            // entry, the array has one object.
            JSONArray memberListJson = new JSONArray();
            if (selectedMembers.size() != 0) {
                for (TravelMemberListModel model : selectedMembers) {
                    JSONObject memberModelJson = new JSONObject();
                    if (model != null && model.isChecked()) {
                        memberModelJson.put(Constants.RELATION, model.getRelation());
                        memberModelJson.put(Constants.DOB, model.getDob());
                        memberListJson.put(memberModelJson);
                    }
                }
            } else {
                if (memberList.size() != 0) {
                    for (TravelMemberListModel model : memberList) {
                        JSONObject memberModelJson = new JSONObject();
                        if (model != null && model.isChecked()) {
                            memberModelJson.put(Constants.RELATION, model.getRelation());
                            memberModelJson.put(Constants.DOB, model.getDob());
                            memberListJson.put(memberModelJson);
                        }
                    }
                }
            }

            inputJson.put("member_list", memberListJson);
            rootJson.put(Constants.INPUT, inputJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootJson;
    }

    /**
     * Builds the "explore_premium" body using the dash-formatted dates and trip settings from
     * LocalStorage. As a side effect it stores those dates back into LocalStorage, where
     * buildLeadsRequest later reads them.
     */
    private JSONObject buildPremiumRequest() {

        JSONObject rootJson = new JSONObject();

        try {

            Context ctx = getContext();
            rootJson.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            rootJson.put(Constants.ACTION, "explore_premium");

            JSONObject inputJson = new JSONObject();

            String deviceId = Utils.getDeviceId(ctx);
            inputJson.put(Constants.DEVICE_ID, deviceId);
            inputJson.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());

            inputJson.put("travelling_to", localStorage.getTravellingTo());
            inputJson.put("start_date", formattedStartDate);
            inputJson.put("end_date", formattedEndDate);
            inputJson.put("trip_type", localStorage.getTravelTripType());
            inputJson.put("max_trip_days", localStorage.getTravelTripDays());
            inputJson.put("is_ped", localStorage.getTravelPed());

            localStorage.setTravelStartDate(formattedStartDate);
            localStorage.setTravelEndDate(formattedEndDate);

            JSONArray relationArray = new JSONArray();
            // selectedMembers was refilled from the stored member list by onProceedToQuoteClicked
            // just before this request, so only checked entries from that list are sent.
            for (TravelMemberListModel memberListModel : selectedMembers) {
                JSONObject memberJson = new JSONObject();
                if (memberListModel != null && memberListModel.isChecked()) {
                    memberJson.put(Constants.RELATION, memberListModel.getRelation());
                    memberJson.put(Constants.DOB, memberListModel.getDob());
                    relationArray.put(memberJson);
                }
            }
            inputJson.put("member_list", relationArray);

            rootJson.put(Constants.INPUT, inputJson);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootJson;
    }


    /**
     * Sets up the whole screen: keyboard mode, analytics state, date formatting, member list
     * construction and the reusable add-member dialog. It must finish before any click handler or
     * request builder runs, because they use the fields assigned here.
     */
    private void initView() {

        // Keeps the soft keyboard hidden on entry and lets the window resize when the keyboard
        // appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvToolbarTitle.setText(getString(R.string.international_travel_insurance_for_self));

        localStorage = LocalStorage.getInstance(getContext());
        // Builds the page-state analytics data, adds the user type and trip dates, and reports it
        // through MobileCore.trackState.
        HashMap<String, String> contextData = getBaseStateContextData("Policy Type Selection Page", "explore", "Policy Type Selection Page", "Policy Type Selection Page", "TRIP START AND END DATE SELECTION PAGE");

        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            contextData.put("userType", "signed-In");
        } else {
            contextData.put("userType", "guest");
        }

        contextData.put("insuranceName", "explore");
        contextData.put("insuranceType", "Travel");
        contextData.put("StartDate",localStorage.getTravelStartDate());
        contextData.put("EndDate",localStorage.getTravelEndDate());

        MobileCore.trackState("Policy Type Selection Page", contextData);

        memberSelections = new HashMap<>();
        insurerRelations = travelBasicModel.getInsurerRelation();
        datePickerModel = new DatePickerModel();

        // Throws if either date argument is missing, since replace is called directly on the
        // argument strings.
        formattedStartDate = startDateArg.replace("/","-");
        formattedEndDate = endDateArg.replace("/","-");

        memberList = new ArrayList<>();
        selectedMembers = new ArrayList<>();
        checkedMembers = new ArrayList<>();
        relationDescriptions = new ArrayList<>();
        memberSet = new LinkedHashSet<>();

        // Clears the stored member list before rebuilding it, so entries from an earlier visit are
        // not kept.
        localStorage.setTravelMemberList(null);
        for (InsurerRelationModel insurerRelation : insurerRelations) {
            relationDescriptions.add(insurerRelation.getDesc());
        }

        localStorage.setInsurerRelationList(relationDescriptions);

        rrGroup.setAlpha(1);

        List<InsurerRelationModel> selectedInsurerRelations = new ArrayList<>();

        // The dialog is created once here and reused. onAddMemberClicked only shows and hides it,
        // and onDestroyView dismisses it.
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(R.layout.fragment_travel_add_member);

        selfCheckBox = dialog.findViewById(R.id.checkboxSelf);
        dialogMemberRecyclerView = dialog.findViewById(R.id.rvMemberList);
        doneButton = dialog.findViewById(R.id.btnDone);
        dialogTransparentView = dialog.findViewById(R.id.transparentView);

        // The fragment is passed twice, once for each listener role the relation adapter takes.
        relationListAdapter = new TravelRelationListAdapter(insurerRelations, this, this);

        memberLayoutManager = new LinearLayoutManager(getContext());
        selfLayoutManager = new LinearLayoutManager(getContext());

        dialogWindow = dialog.getWindow();

        dialogMemberRecyclerView.setLayoutManager(memberLayoutManager);
        dialogMemberRecyclerView.setAdapter(relationListAdapter);

        // A logged-in user whose proposer has been changed gets a checked proposer entry for "Self
        // - Primary Member", built from the stored proposer names with an empty dob and an empty
        // adult flag.
        if (localStorage.isLogin() && localStorage.getIsProposerChanged()) {
            localStorage.setIsProposerChecked(true);
            memberSet.add(new TravelMemberListModel("Self - Primary Member", "SELF", "", "", localStorage.getTravelProposerMember(), localStorage.getTravelProposerMemberFirstName(), localStorage.getTravelProposerMemberLastName(), "", 1, true, true));
        }

        // For a logged-in user, every member of every policy is mapped to a relation. SELF and
        // MMBR members go to the relation keyed "SELF". Any other relationship goes to each
        // relation with the same key. Relationships that match no key are skipped.
        if (localStorage.isLogin()) {
            for (PolicyNumber policyNumber : localStorage.getLoginData().getUserData().getPolicyNumber()) {
                if (policyNumber != null && policyNumber.getMemberDetails() != null) {
                    for (MemberDetail memberDetail : policyNumber.getMemberDetails()) {
                        // An exception while processing one member, such as a null relationship or
                        // dob, hides the loader and moves on to the next member.
                        try {
                            if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                                for (InsurerRelationModel insurerRelation : insurerRelations) {
                                    if (insurerRelation.getKey().equals("SELF")) {
                                        // A member becomes the checked proposer only if three
                                        // things hold: its name equals the stored proposer name,
                                        // the proposer is unchanged, and its converted dob equals
                                        // the stored proposer dob. Otherwise it is added
                                        // unchecked.
                                        if (localStorage.getTravelProposerMember().equals(memberDetail.getName()) && !localStorage.getIsProposerChanged() && localStorage.getTravelProposerDOB().equals(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()))) {
                                            memberSet.add(new TravelMemberListModel(insurerRelation.getDesc(), insurerRelation.getKey(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, true, true));
                                            // Leaves only the inner relation loop; the remaining
                                            // member details are still processed.
                                            break;
                                        } else {
                                            memberSet.add(new TravelMemberListModel(insurerRelation.getDesc(), insurerRelation.getKey(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, false, false));
                                        }
                                    }
                                }
                            } else {
                                for (InsurerRelationModel insurerRelation : insurerRelations) {
                                    if (insurerRelation.getKey().equals(memberDetail.getRelationship())) {
                                        memberSet.add(new TravelMemberListModel(insurerRelation.getDesc(), memberDetail.getRelationship(), Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob()), Utils.isMemberAdult(Utils.convertDOBDateTimeDDMMYYYY(memberDetail.getDob())), memberDetail.getName(), memberDetail.getFirstName(), memberDetail.getLastName(), memberDetail.getGender(), 1, false, false));
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            hideLoader();
                        }
                    }
                }
            }
            // The proposer flag is set to checked after the loops whether or not a matching
            // proposer entry was found.
            localStorage.setIsProposerChecked(true);
        } else {
            // A guest gets a single checked proposer entry with an empty dob, built from the
            // stored proposer names.
            memberSet.add(new TravelMemberListModel("Self - Primary Member", "SELF", "", "", localStorage.getTravelProposerMember(), localStorage.getTravelProposerMemberFirstName(), localStorage.getTravelProposerMemberLastName(), "", 1, true, true));
            localStorage.setIsProposerChecked(true);
        }

        memberList = new ArrayList<>(memberSet);
        // The cast holds because memberList was just created as an ArrayList.
        localStorage.setTravelMemberList((ArrayList<TravelMemberListModel>) memberList);

        memberListAdapter = new TravelMemberListAdapter(memberList, insurerRelations, this);
        rvMemberListSelf.setLayoutManager(selfLayoutManager);
        rvMemberListSelf.setAdapter(memberListAdapter);
    }

    /**
     * Packs the model as Gson JSON plus the two date strings under the keys that init reads back.
     */
    public static TravelAddMemberFragment newInstance(TravelBasicModel model, String startDate, String endDate) {

        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("travel_basic_model", gson.toJson(model));
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);

        TravelAddMemberFragment fragment = new TravelAddMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.backBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Opens the add-member dialog and reports the relationship page state. Each call installs the
     * cancel, checkbox, overlay and Done listeners again, replacing the previous ones.
     */
    @OnClick(R.id.ll_add_member)
    public void onAddMemberClicked() {

        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();
        // Cancelling (back press, or an outside tap since the dialog is cancelable) only hides the
        // dialog so it can be shown again, and fades the overlay out.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialog.hide();
                translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
            }
        });
        HashMap<String, String> contextData = getBaseStateContextData("Members Relationship Selection page", "explore", "Policy Type Selection Page", "Policy Type Selection Page", "TRIP START AND END DATE SELECTION PAGE");

        contextData.put("insuranceName", "explore");
        contextData.put("insuranceType", "Travel");

        MobileCore.trackState("Members Relationship Selection page", contextData);

        // The Self checkbox starts from the stored proposer flag, blue when checked and black when
        // not.
        if (localStorage.getIsProposerChecked()) {
            selfCheckBox.setChecked(true);
            selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_blue));
            CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_blue));
        } else if (!localStorage.getIsProposerChecked()) {
            selfCheckBox.setChecked(false);
            selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
            CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_black));
        }
        // Restyles the checkbox on each change. Calling setChecked with the state it already has
        // does not fire the listener again, so this cannot loop.
        selfCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (selfCheckBox.isChecked()) {
                    selfCheckBox.setChecked(true);
                    selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_blue));
                    CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_blue));
                } else {
                    selfCheckBox.setChecked(false);
                    selfCheckBox.setTextColor(getResources().getColor(R.color.buy_new_journey_black));
                    CompoundButtonCompat.setButtonTintList(selfCheckBox, getResources().getColorStateList(R.color.buy_new_journey_black));
                }
            }
        });
        translucentView.setVisibility(View.VISIBLE);
        translucentView.animate().alpha(2.0f).setDuration(1000).setListener(null);
        // Tapping the dialog's transparent area hides it the same way cancelling does.
        dialogTransparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
                translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
            }
        });


        // Done sums the relation counts from the adapter and adds one when Self is checked.
        // Example: SPSE count 1 and SONM count 2 with Self checked gives 4, which is accepted; if
        // the counts total 6 and Self is checked, the total is 7, a toast is shown and the dialog
        // stays open.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                memberSelections = relationListAdapter.memberSelectionCount;
                int memberListCount = 0;

                for (Map.Entry<String, TravelMemberListModel> entry : memberSelections.entrySet()) {
                    memberListCount += entry.getValue().getCount();
                }

                if (selfCheckBox.isChecked()) {
                    memberListCount += 1;
                }

                if (memberListCount > 6) {
                    customToast("Only 6 Member should be selected", 500);
                } else {

                    // selectedMembers is rebuilt as memberList followed by count copies of each
                    // selected relation. For example, SONM with count 2 appends two identical SONM
                    // models, each with count 1 and an empty adult flag.
                    selectedMembers.clear();
                    selectedMembers.addAll(memberList);

                    for (Map.Entry<String, TravelMemberListModel> entry : memberSelections.entrySet()) {
                        int startIndex = 0;

                            while (startIndex < entry.getValue().getCount()) {
                                selectedMembers.add(new TravelMemberListModel(entry.getValue().getRelationDesc(), entry.getValue().getRelation(), entry.getValue().getDob(), "", entry.getValue().getName(), entry.getValue().getFirstName(), entry.getValue().getLastName(), entry.getValue().getGender(), 1, entry.getValue().isChecked(), entry.getValue().isProposer()));
                                startIndex++;
                            }
                    }

                    // Saves the Self checkbox state as the proposer flag. onProceedToQuoteClicked
                    // reads this flag when deciding whether the adult-proposer rule applies.
                    if (selfCheckBox.isChecked()) {
                        localStorage.setIsProposerChecked(true);
                    } else {
                        localStorage.setIsProposerChecked(false);
                    }

                    // Counts the checked entries and passes that number to the adapter with the
                    // new list, then closes the dialog and fades the overlay.
                    int memberCount = 0;

                    for (TravelMemberListModel memberListModel : selectedMembers) {
                        if (memberListModel.isChecked()) {
                            memberCount += 1;
                        }
                    }

                    memberListAdapter.updateMemberList(selectedMembers, memberCount);
                    dialog.hide();
                    translucentView.animate().alpha(0.0f).setDuration(1000).setListener(null);
                }
            }
        });
    }

    @Override
    public void onRvItemClick(View view) {

    }

    /**
     * Records the picked date in datePickerModel. The month from DatePicker is zero-based, so it
     * is stored as given, and showSimpleCalendar reads it back the same way.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        datePickerModel.setYear(year);
        datePickerModel.setMonth(month);
        datePickerModel.setDay(dayOfMonth);

        String day = Integer.toString(dayOfMonth);
        String monthString = Integer.toString(month + 1);
        String dayFormatted = day;
        String monthFormatted = month + 1 + "";

        if (dayOfMonth < 10) {
            dayFormatted = "0" + dayOfMonth;
        }
        if (month < 10) {
            monthFormatted = "0" + (month + 1);
        }


    }

    /**
     * Validates the stored member list before quoting. Each failure shows a toast, and only the
     * first applicable message is shown, in this order: no member checked, a checked member
     * without a dob, an adult proposer required, a child over the age limit. Example: a single
     * checked SONM with a valid dob and the proposer flag off passes and calls fetchPedResponse.
     */
    @OnClick(R.id.btn_proceed_to_quote)
    public void onProceedToQuoteClicked() {

        selectedMembers.clear();
        // selectedMembers is refilled from the stored list so that buildPremiumRequest sends those
        // members.
        selectedMembers.addAll(localStorage.getTravelMemberList());
        boolean isAnyMemberChecked = false;
        boolean isDobEntered = true;
        boolean isAgeValid = true;
        boolean isProposerAdult = false;

        for (TravelMemberListModel memberListModel : localStorage.getTravelMemberList()) {
            if (memberListModel.isChecked()) {
                isAnyMemberChecked = true;
                checkedMembers.add(memberListModel);
            }
        }
        if (isAnyMemberChecked) {
            for (TravelMemberListModel memberListModel : localStorage.getTravelMemberList()) {
                if (memberListModel.isChecked()) {
                    // "ENTER DOB" and an empty string both count as a missing dob.
                    if (memberListModel.getDob().equals("ENTER DOB") || memberListModel.getDob().equals("")) {
                        isDobEntered = false;
                    }
                    if (memberListModel.getRelation().equals("SELF")) {

                    }
                    if (memberListModel.getRelation().equals("SPSE")) {

                    }
                    if (memberListModel.getRelation().equals("FATH") || memberListModel.getRelation().equals("MOTH")) {

                    }
                    if (memberListModel.getRelation().equals("SONM") || memberListModel.getRelation().equals("UDTR")) {

                    }
                    if (memberListModel.getIsAdult().equals("yes")) {

                    }
                    for (TravelMemberListModel memberListModel1 : localStorage.getTravelMemberList()) {
                    }
                    // Only the SONM, UDTR, GSON and GDAU relations are age-checked through
                    // Utils.isChildAgeValid; a result of "no" marks the whole selection invalid.
                    if (memberListModel.getRelation().equals("SONM") || memberListModel.getRelation().equals("UDTR") || memberListModel.getRelation().equals("GSON") || memberListModel.getRelation().equals("GDAU")) {
                        try {
                            String childAge = Utils.isChildAgeValid(memberListModel.getDob());
                            if (childAge.equals("no")) {
                                isAgeValid = false;
                                customToast("Age of " + memberListModel.getRelationDesc() + " cannot be more then 24", 500);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
                // The proposer match is by name and runs for every stored member, checked or not.
                // A matching member with the adult flag "yes" sets isProposerAdult and stores that
                // member's dob as the proposer dob.
                if (localStorage.getTravelProposerMember().equals(memberListModel.getName())) {
                    if (memberListModel.getIsAdult().equals("yes")) {
                        isProposerAdult = true;
                        localStorage.setTravelProposerDOB(memberListModel.getDob());
                    }

                    if (memberListModel.getDob().equals("ENTER DOB") || memberListModel.getDob().equals("")) {

                    }
                }
            }
            if (!isDobEntered) {
                customToast("Please enter DOB for selected members to proceed further", 500);
            } else {
                // The adult-proposer rule applies only while the stored proposer flag is set; with
                // the flag cleared, the proposer's age is not required.
                if (!isProposerAdult && localStorage.getIsProposerChecked()) {
                    customToast("Age entered for " + localStorage.getTravelProposerMember() + " as Self - Primary Member should be greater than or equal to 18 years.", 500);
                } else {
                    if (isAgeValid) {
                        fetchPedResponse();
                    }
                }
            }
        } else {
            customToast("Please select the insured members", 500);
        }
    }

    /**
     * Acts only on non-null responses tagged 10101023. It repeats the travelling-to test to pick
     * the cast, and stores the passport countries, the member list, the response and the basic
     * model in LocalStorage. It then starts TravelExploreActivity with "explore_from" set to
     * "Gold_Platinum" or "Other", sends the leads request and hides the loader.
     */
    @Override
    public void onResponse(Response responseObj, int type) {

        if (responseObj != null) {
            if (type == 10101023) {
                if (localStorage.getTravellingTo().equals("5") || localStorage.getTravellingTo().equals("6")){

                    TravelResponseForPEDGoldPlatinum responseForPED =  (TravelResponseForPEDGoldPlatinum) responseObj;
                    localStorage.setNationalityList(responseForPED.getMsg().getPassportCountries());

                    localStorage.setTravelMemberList(localStorage.getTravelMemberList());
                    localStorage.setTravelResponseForPEDGoldPlatinum(responseForPED);
                    localStorage.setTravelBasicModel(travelBasicModel);

                    Intent intent = new Intent(getActivity(), TravelExploreActivity.class);
                    intent.putExtra("explore_from", "Gold_Platinum");
                    startActivity(intent);

                    sendJourneyLeads();
                    hideLoader();
                }else {

                    TravelResponseForPED responseForPED = (TravelResponseForPED) responseObj;
                    localStorage.setNationalityList(responseForPED.getMsg().getPassportCountries());

                    // Only this branch also saves the member list as the student member list.
                    localStorage.setTravelStudentMemberList(localStorage.getTravelMemberList());
                    localStorage.setTravelMemberList(localStorage.getTravelMemberList());
                    localStorage.setTravelResponseForPED(responseForPED);
                    localStorage.setTravelBasicModel(travelBasicModel);

                    Intent intent = new Intent(getActivity(), TravelExploreActivity.class);
                    intent.putExtra("explore_from", "Other");
                    startActivity(intent);

                    sendJourneyLeads();
                    hideLoader();
                }
            }
        }

    }

    /**
     * After the base error handling, hides the loader that fetchPedResponse showed.
     */
    @Override
    public void onVolleyError(VolleyError error, int responseSource) {
        super.onVolleyError(error, responseSource);
        hideLoader();
    }

    /**
     * The dialog is only ever hidden, so it is dismissed here to avoid leaking its window when the
     * view goes away.
     */
    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Opens a Holo date picker. The default year is 1975 and the default month and day are
     * today's. Any model field other than -1 overrides its default. Example: year -1, month 4 and
     * day -1 open on 1975, zero-based month 4, today's day.
     */
    @Override
    public void showSimpleCalendar(DatePickerDialog.OnDateSetListener listener, DatePickerModel model) {

        final Calendar c = Calendar.getInstance();
        int year = 1975;
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (model != null) {
            year = model.getYear() == -1 ? year : model.getYear();
            month = model.getMonth() == -1 ? month : model.getMonth();
            day = model.getDay() == -1 ? day : model.getDay();
        }

        // Create new simple date picker dialog
         DatePickerDialog simpleCalendar = null;
        simpleCalendar = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, listener, year, month, day);

        // Set in DatePicker the background as transparent
        simpleCalendar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set the max. date to maximal today-We cannot choose a birthday in the future
        simpleCalendar.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

        // Show the date picker dialog
        simpleCalendar.show();
    }

}
