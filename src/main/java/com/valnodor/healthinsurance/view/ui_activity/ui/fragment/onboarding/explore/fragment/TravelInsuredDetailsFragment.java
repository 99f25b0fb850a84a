/*
 * Collects each traveller's details for a travel insurance proposal, checks them, then moves to
 * the health-details step and posts a lead record to the backend. newInstance serializes a member
 * list, the basic model and a non-resident proof map into JSON arguments. init parses them back
 * and posts initView, which reads the stored member list from LocalStorage and orders the checked
 * members proposer first into finalMemberList. That list is saved, handed to
 * TravelMemberInsuredAdapter, and a page-view analytics event is tracked. When Next is pressed,
 * onViewClicked checks the adapter's checked entries and the relation counts, and only if every
 * check passes does it open TravelHealthDetailsFragment and call sendJourneyLeads, which builds
 * its JSON request from LocalStorage and finalMemberList.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.InsurerRelationModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListFinalModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelMemberInsuredAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelInsuredDetailsFragment extends BaseFragment implements ResponseListenerWithDiff, AdapterView.OnItemSelectedListener{

    /**
     * Bottom bar that the keyboard listener in initView hides while the soft keyboard is open.
     */
    @BindView(R.id.linearBottom)
    LinearLayout linearBottom;
    @BindView(R.id.rvMemberList)
    RecyclerView rvMemberListSelf;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    /**
     * Created in initView. onViewClicked reads its travelMemberListModelChecked list, so it must
     * exist before Next is handled.
     */
    private TravelMemberInsuredAdapter memberAdapter;
    /**
     * Checked members with the proposer first. The same list goes to LocalStorage, the adapter,
     * the leads request and the next fragment.
     */
    private List<TravelMemberListFinalModel> finalMemberList;
    private TravelBasicModel basicModel;
    /**
     * Assigned in initView. buildJourneyLeadsRequest reads it on every call, so it must be set
     * before leads are sent.
     */
    private LocalStorage localStorage32;
    /**
     * Parsed from the arguments in init and passed to the adapter unchanged.
     */
    private Map<String, String> nonResidentProof;
    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_insured_self_family_details;
    }

    /**
     * A Handler made on the main thread posts to that thread's queue, so the request starts after
     * the current click handling, including the fragment change, has finished.
     */
    private void sendJourneyLeads() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Request id 10101022 tags this call for the listener callbacks, and
                    // onResponse takes no action on it. Exceptions are only printed, so a failed
                    // send leaves the screen flow as it was.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildJourneyLeadsRequest(), TravelLeadsModel.class,
                            TravelInsuredDetailsFragment.this, 10101022);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds an object holding the action name, the action "journey_leads" and an INPUT object
     * with device, visitor, trip, proposer and member data.
     */
    private JSONObject buildJourneyLeadsRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, "journey_leads");
            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            LocalStorage localStorage = new LocalStorage(getActivity());
            input.put("visitor_id", localStorage.getVisitorId());
            input.put("productName", "tr");
            input.put("plan", "explore");
            input.put("email_id", localStorage32.getTravelProposerEmail());
            input.put("first_name", localStorage32.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage32.getTravelProposerMemberLastName());
            input.put("leadStage","tr8");

            input.put("email_id", localStorage32.getTravelProposerEmail());
            input.put("first_name", localStorage32.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage32.getTravelProposerMemberLastName());
            input.put("country_code", localStorage32.getTravelCountryCode());
            input.put("mobile_no", localStorage32.getTravelProposerMobile());
            input.put("travelling_to", localStorage32.getTravellingTo());
            input.put("trip_type", localStorage32.getTravelTripType());
            input.put("max_trip_days", localStorage32.getTravelTripDays());
            input.put("start_date", localStorage32.getTravelStartDate());
            input.put("end_date", localStorage32.getTravelEndDate());
            input.put("is_ped", localStorage32.getTravelPed());
            // is_banner is added only when the banner flag is non-null; otherwise the key is left
            // out entirely.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                input.put("is_banner", "1");
            }

            // Each personal-details entry becomes its own key in input, so an entry such as
            // "first_name" replaces the value put above.
            for(Map.Entry<String, String> entry : localStorage32.getPersonalDetailsMap().entrySet()) {
                if (entry != null){
                    input.put(entry.getKey(), entry.getValue());
                }
            }
            JSONArray memberList = new JSONArray();
            // Null entries are skipped, so member_list can hold fewer items than finalMemberList.
            for(TravelMemberListFinalModel listModel : finalMemberList) {
                JSONObject memberObj = new JSONObject();
                if (listModel != null) {
                    memberObj.put(Constants.RELATION, listModel.getRelation());
                    memberObj.put(Constants.FIRST_NAME, listModel.getFirstName());
                    memberObj.put(Constants.LAST_NAME, listModel.getLastName());
                    memberObj.put(Constants.DOB, listModel.getDob());
                    memberObj.put(Constants.PASSPORT_NATIONALITY, listModel.getPassportNationalityKey());
                    memberObj.put(Constants.PASSPORT, listModel.getPassport());
                    memberObj.put(Constants.RESIDENT_PROOF, listModel.getResidentProof());
                    memberObj.put(Constants.PROOF_DETAILS, listModel.getProofDetails());
                    memberList.put(memberObj);
                }
            }

            input.put("member_list", memberList);

            // Travelling-to codes "5" and "6", which initView labels as the worldwide plans, also
            // send plan_type; every other code sends only si_key and premium.
            if(localStorage32.getTravellingTo().equals("5") || localStorage32.getTravellingTo().equals("6")){
                input.put("plan_type", localStorage32.getTravelPlanType());
                input.put("si_key", localStorage32.getTravelSIKey());
                input.put("premium", localStorage32.getTravelPremium());
            } else{
                input.put("si_key", localStorage32.getTravelSIKey());
                input.put("premium", localStorage32.getTravelPremium());
            }

            object.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void onResponse(Response response, int requestId) {

    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // After the base class handles the error, the loader is hidden so the screen does not stay
        // blocked.
        super.onVolleyError(error, requestCode);
        hideLoader();
    }

    /**
     * Runs from the Runnable posted in init, after the arguments have been parsed.
     */
    private void initView() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and STATE_HIDDEN keeps the
        // keyboard closed when the screen first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        localStorage32 = LocalStorage.getInstance(getContext());
        // The title is the pay label, a space, then the rupee-symbol string and the premium with
        // no space between them.
        tvToolbarTitle.setText(getString(R.string.standard_pay) + " " + getString(R.string.rupee_symbol) +
                localStorage32.getTravelPremium());
        Set<String> passportList;
        passportList = new LinkedHashSet<String>();

        finalMemberList = new ArrayList<>();

        // Analytics properties: page names from the base helper, plus user type and proposer
        // details read from the personal-details map. A key missing from that map is stored as
        // null.
        Map<String,String> clickProperties = getBaseStateContextData("Enter Insured details Page",
                "explore",
                "Enter Insured details Page",
                "Enter Insured details Page",
                "Complete Proposer Details requirement Page");
        if (LocalStorage.getInstance(requireContext()).isLogin()) {
            clickProperties.put("userType", "signed-In");
        } else {
            clickProperties.put("userType", "guest");
        }
        clickProperties.put("insuranceName", "explore");
        clickProperties.put("insuranceType", "Travel");
        clickProperties.put("fName", localStorage32.getPersonalDetailsMap().get("first_name"));
        clickProperties.put("lName", localStorage32.getPersonalDetailsMap().get("last_name"));
        clickProperties.put("dob", localStorage32.getPersonalDetailsMap().get("dob"));
        clickProperties.put("mobileno", localStorage32.getPersonalDetailsMap().get("mobile_no"));
        clickProperties.put("gender", localStorage32.getPersonalDetailsMap().get("gender"));
        clickProperties.put("relation", "Self - Primary Member");
        clickProperties.put("nomineeName", localStorage32.getPersonalDetailsMap().get("nominee_name"));
        clickProperties.put("nomineeRelation", localStorage32.getPersonalDetailsMap().get("nominee_relation"));
        clickProperties.put("premium", localStorage32.getTravelPremium());
        // Travelling-to codes "1" to "6" map to plan names; any other value leaves "plan" unset.
        if(localStorage32.getTravellingTo().equals("1")){
            clickProperties.put("plan", "Explore Asia");
        } else if(localStorage32.getTravellingTo().equals("2")){
            clickProperties.put("plan", "Explore Africa");
        }else if(localStorage32.getTravellingTo().equals("3")){
            clickProperties.put("plan", "Explore Europe");
        } else if(localStorage32.getTravellingTo().equals("4")){
            clickProperties.put("plan", "Explore Canada");

        } else if(localStorage32.getTravellingTo().equals("5")){
            clickProperties.put("plan", "Explore Worldwide");

        } else if(localStorage32.getTravellingTo().equals("6")){
            clickProperties.put("plan", "Explore WW-excl. US/Canada");
        }
        // Reports the page view and its properties through the Adobe Mobile SDK.
        MobileCore.trackState("Enter Insured details Page", clickProperties);

        // Relation descriptions, in the order the basic model gives them, for the adapter's
        // choices.
        List<String> insurerRelation = new ArrayList<>();

        for(InsurerRelationModel iModel : basicModel.getInsurerRelation())
        {
            insurerRelation.add(iModel.getDesc());
        }


        // The proposer is placed first, followed by the other selected members
        for(TravelMemberListModel model : localStorage32.getTravelMemberList()) {
            // Only the checked proposer is added on this pass. The remaining fields of each final
            // model start as empty strings.
            if (model!= null && model.isChecked() && model.isProposer()){
                finalMemberList.add(new TravelMemberListFinalModel(model.getRelation(),
                        model.getRelationDesc(), model.getFirstName(), model.getLastName(), model.getDob(), model.getIsAdult(), "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
            }
        }
        // Second pass adds the other checked members in their stored order. For example, stored
        // [Spouse, Self as proposer, Son] becomes [Self, Spouse, Son].
        for(TravelMemberListModel model : localStorage32.getTravelMemberList()){
            if (model!= null && model.isChecked() && !model.isProposer()){
                finalMemberList.add(new TravelMemberListFinalModel(model.getRelation(),
                        model.getRelationDesc(), model.getFirstName(), model.getLastName(), model.getDob(), model.getIsAdult(), "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
            }
        }
        // Saved before the adapter is built, so LocalStorage holds the same proposer-first order
        // the list shows.
        localStorage32.setTravelMemberFinalList(finalMemberList);
        memberAdapter = new TravelMemberInsuredAdapter(basicModel.getInsurerRelation(),
                finalMemberList,
                nonResidentProof, insurerRelation,
                this,
                this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // With nested scrolling off, the list scrolls together with its parent and not on its own.
        rvMemberListSelf.setNestedScrollingEnabled(false);
        rvMemberListSelf.setLayoutManager(linearLayoutManager);

        rvMemberListSelf.setAdapter(memberAdapter);



        // Bound to the view's lifecycle owner, so the listener is removed with the view. The null
        // check covers a callback that arrives after unbinding.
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

    }

    /**
     * Values are stored as JSON strings so the fragment can be rebuilt from its argument Bundle.
     */
    public static TravelInsuredDetailsFragment newInstance(Map<String, String> nonResidentProof,
                                                           List<TravelMemberListModel> memberList,
                                                           TravelBasicModel travelBasicModel) {
        Bundle args = new Bundle();
        args.putString(Constants.MEMBER_LIST, new Gson().toJson(memberList));
        args.putString("travel_basic_model", new Gson().toJson(travelBasicModel));
        args.putString("non_resident_proof", new Gson().toJson(nonResidentProof));
        TravelInsuredDetailsFragment fragment = new TravelInsuredDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Without arguments, basicModel stays null and initView cannot build the relation list, so
        // this fragment must be created through newInstance.
        if (this.getArguments() != null) {
            List<TravelMemberListModel> travelMemberListModels = new Gson()
                    .fromJson(getArguments().getString(Constants.MEMBER_LIST), new TypeToken<ArrayList<TravelMemberListModel>>() {
                    }.getType());
            basicModel = new Gson()
                    .fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
                    }.getType());
            nonResidentProof = new Gson()
                    .fromJson(getArguments().getString("non_resident_proof"), new TypeToken<Map<String, String>>() {
                    }.getType());
        }
        // Posting defers initView until the current main-thread message is done, so init returns
        // before the views are filled.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Required by OnItemSelectedListener; selecting an item has no effect here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * ButterKnife sends both the Next and back buttons here; the id chooses the branch.
     */
    @OnClick({R.id.btnNext, R.id.navBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:

                Utils.hideSoftKeyboard(getActivity());
                // Four flags gate navigation; any one set to false blocks the move to the next
                // step.
                boolean countCheck = true;
                boolean passportValid = true;
                boolean isAgeValid = true;
                boolean isResidentProofValid = true;
                // Each insurer relation description starts at 0. Members whose description is not
                // in this map are never counted.
                Map<String, Integer> relationCounts = new HashMap<>();
                for (InsurerRelationModel model : basicModel.getInsurerRelation()){
                    relationCounts.put(model.getDesc(),0);
                }
                Set<String> passportSet = new HashSet<>();
                // Checks the adapter's checked list, not finalMemberList. The first failing check
                // shows a toast and breaks, so only one field message appears.
                for (TravelMemberListFinalModel travelMemberListModel : memberAdapter.travelMemberListModelChecked) {
                    if (travelMemberListModel == null) {
                        continue;
                    }

                    // A null name and an empty name get the same message.
                    if (travelMemberListModel.getFirstName() == null) {
                        customToast("Please fill in the first name for " + travelMemberListModel.getRelationDesc(),500);
                        isResidentProofValid = false;
                        break;
                    } else if (travelMemberListModel.getFirstName().equals("")) {
                        customToast("Please fill in the first name for " + travelMemberListModel.getRelationDesc(),500);
                        isResidentProofValid = false;
                        break;
                    }

                    if (travelMemberListModel.getLastName() == null) {
                        customToast("Please fill in the last name for " + travelMemberListModel.getRelationDesc(),500);
                        isResidentProofValid = false;
                        break;
                    } else if (travelMemberListModel.getLastName().equals("")) {
                        customToast("Please fill in the last name for " + travelMemberListModel.getRelationDesc(),500);
                        isResidentProofValid = false;
                        break;
                    }

                    // DOB checks and relation counting run only for a non-null DOB, so a member
                    // with a null DOB skips both.
                    if (travelMemberListModel.getDob() != null) {
                        if (travelMemberListModel.getDob().equals("")) {
                            customToast("Please fill in the DOB for " + travelMemberListModel.getRelationDesc(),500);
                            isResidentProofValid = false;
                            break;
                        } else if(travelMemberListModel.getRelation().equals("SONM") || travelMemberListModel.getRelation().equals("UDTR") || travelMemberListModel.getRelation().equals("GSON") || travelMemberListModel.getRelation().equals("GDAU")) {
                            try {
                                // For these relation codes, a "no" result shows a toast and sets
                                // isAgeValid false without breaking the loop. An exception is
                                // swallowed and the age counts as valid.
                                String validResult = Utils.isChildAgeValid(travelMemberListModel.getDob());
                                if(validResult.equals("no")) {
                                    customToast("Age of " + travelMemberListModel.getRelationDesc() + " cannot be more then 24",500);
                                    isAgeValid = false;
                                }

                            } catch (Exception e){
                                e.getMessage();
                            }
                        }else if(travelMemberListModel.getRelation().equals("SONM")){

                        }
                        // Count members per relation to detect duplicates of single-member relations
                        for (Map.Entry<String, Integer> relationCount : relationCounts.entrySet()) {
                            // Adds one to the matching description's count, so two members with
                            // the same description leave that key at 2.
                            if(travelMemberListModel.getRelationDesc().equals(relationCount.getKey())){
                                int countAdults = relationCount.getValue();
                                countAdults = countAdults + 1;
                                relationCounts.put(relationCount.getKey(), countAdults);
                            }
                        }
                    }

                    if (travelMemberListModel.getPassportNationalityKey() != null) {
                        if (travelMemberListModel.getPassportNationalityKey().equals("")) {
                            customToast("Please fill in the mandatory details",500);
                            isResidentProofValid = false;
                            break;
                        }else if (!travelMemberListModel.getPassportNationalityKey().equals("IND")){
                            if(travelMemberListModel.getProofDetails().equals("")){
                                customToast("Please fill in the mandatory details",500);
                                isResidentProofValid = false;
                                break;
                            }
                        }
                    }
                    if (travelMemberListModel.getPassportNationalityValue() != null) {
                        if (travelMemberListModel.getPassportNationalityValue().equals("")) {
                            customToast("Please fill in the mandatory details",500);
                            isResidentProofValid = false;
                            break;
                        }
                    }

                    if (travelMemberListModel.getPassport() != null) {
                        if (travelMemberListModel.getPassport().equals("")) {
                            customToast("Please enter valid Passport Number for " + travelMemberListModel.getRelationDesc(),500);
                            isResidentProofValid = false;
                            break;
                        } else if (!Pattern.matches("[A-Z]{1}[0-9]{7}", travelMemberListModel.getPassport())) {
                            customToast("Please enter valid Passport Number for " + travelMemberListModel.getRelationDesc(),500);
                            isResidentProofValid = false;
                            break;
                        } else if (passportSet.contains(travelMemberListModel.getPassport())) {
                            passportValid = false;
                            customToast("Passport No. cannot be same for more than one member.",500);
                            break;
                        } else {
                            passportSet.add(travelMemberListModel.getPassport());
                        }

                    }
                    if (travelMemberListModel.getRelationDesc() != null) {
                        if (travelMemberListModel.getRelationDesc().equals("")) {
                            customToast("Relation Desc is empty",500);
                            isResidentProofValid = false;
                            break;
                        }
                    }
                    if (travelMemberListModel.getRelation() != null) {
                        if (travelMemberListModel.getRelation().equals("")) {
                            customToast("Relation is empty",500);
                            isResidentProofValid = false;
                            break;
                        }
                    }
                    if (travelMemberListModel.getRelation().equals("SELF")) {
                    }
                    if (travelMemberListModel.getIsAdult().equals("yes")) {
                    }

                }

                // After the loop, any relation counted more than once fails unless its description
                // is Son, Daughter, Grand Son, Grand Daughter, Brother or Sister, compared without
                // case. The first such relation shows a toast.
                for(Map.Entry<String, Integer> relationCount : relationCounts.entrySet()) {
                    int value = relationCount.getValue();
                    if (value > 1) {
                        if (!relationCount.getKey().equalsIgnoreCase("Son") && !relationCount.getKey().equalsIgnoreCase("Daughter")
                                && !relationCount.getKey().equalsIgnoreCase("Grand Son") && !relationCount.getKey().equalsIgnoreCase("Grand Daughter")
                                && !relationCount.getKey().equalsIgnoreCase("Brother") && !relationCount.getKey().equalsIgnoreCase("Sister")) {
                            customToast("You can only have 1 " + relationCount.getKey(),500);
                            countCheck = false;
                            break;
                        } else{

                        }
                    }
                }


                // Navigation and the lead request happen only when all four flags are still true.
                if (countCheck) {
                    if (isResidentProofValid) {
                        Utils.hideSoftKeyboard(getActivity());
                        if (passportValid) {
                            if (isAgeValid) {
                                // The next fragment gets finalMemberList, the list built in
                                // initView, not the adapter's checked list.
                                TravelHealthDetailsFragment fragment = TravelHealthDetailsFragment
                                        .newInstance(basicModel, finalMemberList);
                                addOrReplaceFragment(fragment, Constants.TRAVEL_HEALTH_DETAILS_FRAGMENT);
                                // Called after the fragment change is requested; the post inside
                                // sendJourneyLeads runs the network call afterwards.
                                sendJourneyLeads();
                            }
                        }
                    }
                }
                break;
            case R.id.navBackBtn:
                // Back defers to the activity's own back handling.
                requireActivity().onBackPressed();
                break;
        }
    }
}
