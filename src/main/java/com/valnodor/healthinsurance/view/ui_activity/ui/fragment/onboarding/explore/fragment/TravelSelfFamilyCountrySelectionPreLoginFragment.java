/*
 * Lets a traveller pick destination countries and a trip type, turns those picks into a
 * destination code stored in LocalStorage, and moves on to the trip dates screen. newInstance
 * packs a TravelBasicModel as JSON into the arguments. init unpacks it and defers initView, which
 * wires the country dropdown, the chip list and the two segmented groups. Picking a country from
 * the dropdown and removing a chip both go through refreshTravelDestination, which recomputes the
 * code and enables Next only when a code exists. onNextClicked may rewrite the code for
 * multi-trip, posts a lead request built from LocalStorage, and opens TravelPlanDatesFragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.AutoSuggestAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelCountryChipAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelSelfFamilyCountrySelectionPreLoginFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListenerWithList {
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView(R.id.tvSelectCountry)
    protected AutoCompleteTextView autoTextView;
    @BindView(R.id.btnNext)
    protected Button btnNext;
    @BindView(R.id.ll_validity)
    protected LinearLayout llValidity;
    @BindView(R.id.rvCountryList)
    protected RecyclerView rvCountryList;
    @BindView(R.id.linearBottom)
    protected LinearLayout linearBottom;
    @BindView(R.id.ivInfoIcon)
    protected ImageView ivInfoIcon;
    @BindView(R.id.segmentedButtonGroup1)
    protected SegmentedButtonGroup segmentedButtonGroup1;
    @BindView(R.id.segmentedButtonGroup2)
    protected SegmentedButtonGroup segmentedButtonGroup2;
    private LocalStorage localStorage;
    /**
     * Chosen country names; the same set is handed to the chip adapter in initView and is created
     * there, so it is null until initView runs.
     */
    private Set<String> selectedCountries;
    private TravelCountryChipAdapter chipAdapter;
    /**
     * Distinct plan types of the chosen countries, rebuilt on every refreshTravelDestination call.
     */
    private Set<String> PlanTypes;
    private String travellingTo;
    private List<String> countryNames;
    /**
     * Deserialized from the fragment arguments in init; initView and refreshTravelDestination read
     * its country list without a null check.
     */
    private TravelBasicModel travelBasicModel;


    /**
     * The chip adapter calls back with the removed country; recomputing afterwards disables Next
     * when the last chip goes.
     */
    @Override
    public void onRvItemClick(String countryName) {
        selectedCountries.remove(countryName);
        refreshTravelDestination(selectedCountries);
    }


    /**
     * Sends the lead request on a later turn of the current thread's message queue, passing this
     * fragment as the listener together with the request code; any exception is only printed.
     */
    private void fetchTravelLeads() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildTravelLeadsRequest(), TravelLeadsModel.class,
                            TravelSelfFamilyCountrySelectionPreLoginFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads LocalStorage at call time, so onNextClicked must store the final travelling_to before
     * calling. Any exception is printed, and the partly built request is still returned.
     */
    private JSONObject buildTravelLeadsRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, "journey_leads");
            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            input.put("productName", "tr");
            input.put("plan",  "explore");
            input.put("leadStage", "tr4");
            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            input.put("travelling_to", localStorage.getTravellingTo());
            input.put("trip_type", localStorage.getTravelTripType());
            input.put("max_trip_days", localStorage.getTravelTripDays());
            JSONArray jsonArray = new JSONArray();
            // Only non-null, checked members go into member_list, each as relation and DOB, so the
            // array may be empty.
            if (localStorage.getTravelMemberList().size() != 0) {
                for (TravelMemberListModel temp : localStorage.getTravelMemberList()) {
                    JSONObject json = new JSONObject();
                    if (temp != null && temp.isChecked()) {
                        json.put(Constants.RELATION, temp.getRelation());
                        json.put(Constants.DOB, temp.getDob());
                        jsonArray.put(json);
                    }
                }
            }
            input.put("member_list", jsonArray);
            // is_banner is sent only when a banner flag is stored; otherwise the key is left out.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null) {
                input.put("is_banner", "1");
            }
            request.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Maps the plan types of the chosen countries to one destination code and enables or disables
     * Next to match.
     */
    private void refreshTravelDestination(Set<String> countries) {

        if (PlanTypes != null) {
            PlanTypes.clear();
        } else {
            PlanTypes = new HashSet<>();
        }
        // Scans every configured country and keeps the plan type of each selected one; duplicates
        // collapse, so three countries all of type "2" give {"2"}.
        for (int i = 0; i < travelBasicModel.getExplore().getCountriesList().size(); i++) {
            if (countries.contains(travelBasicModel.getExplore().getCountriesList().get(i).getCountry())) {
                PlanTypes.add(travelBasicModel.getExplore().getCountriesList().get(i).getPlantype().toString());
            }
        }

        // One distinct type becomes the code itself, and the loop only reads that single element.
        // Any two or more of "1", "2", "3" give "6". Any other mix, such as {"1","4"}, gives "5".
        if (PlanTypes.size() == 1) {
            Iterator itr = PlanTypes.iterator();
            while (itr.hasNext()) {
                travellingTo = (String) itr.next();
            }
        } else if (PlanTypes.contains("1") && PlanTypes.contains("2") && PlanTypes.contains("3")) {
            travellingTo = "6";
        } else if (PlanTypes.contains("1") && PlanTypes.contains("2"))
            travellingTo = "6";
        else if (PlanTypes.contains("1") && PlanTypes.contains("3"))
            travellingTo = "6";
        else if (PlanTypes.contains("2") && PlanTypes.contains("3"))
            travellingTo = "6";
        else
            travellingTo = "5";

        // With no country chosen the empty set would fall through to "5", so null is set instead
        // to mark that nothing is selected.
        if (PlanTypes.size() == 0) {
            travellingTo = null;
        }

        // Stored so onNextClicked and the lead request read the same value.
        localStorage.setTravellingTo(travellingTo);

        if (travellingTo != null) {
            btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
            btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
            btnNext.setEnabled(true);
        } else {
            btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
            btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
            btnNext.setEnabled(false);
        }
    }

    /**
     * Runs one message after init. It creates selectedCountries and localStorage, so the handlers
     * below, and onNextClicked's null check, depend on it having run.
     */
    private void initView() {
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance));
        selectedCountries = new HashSet<>();
        localStorage = LocalStorage.getInstance(getContext());
        //analytics state tracking
        HashMap data = getBaseStateContextData("Travelling Countries Selection Page", "explore", "Travelling Countries Selection Page",
                "Travelling Countries Selection Page", "Policy Type Selection Page");
        if (LocalStorage.getInstance(requireContext()).isLogin())
            data.put("userType", "signed-In");
        else
            data.put("userType", "guest");

        data.put("insuranceName", "explore");
        data.put("insuranceType", "Travel");
        // Keys are numbered from 1 over checked members only. Each uses the name when non-empty,
        // otherwise the relation description; for example, the second checked member becomes
        // insuredmember2.
        int count = 1;
        for (TravelMemberListModel temp : localStorage.getTravelMemberList()) {
            if (temp != null && temp.isChecked() && temp.getName() != null) {
                if (!temp.getName().equals("")) {
                    data.put("insuredmember" + count, temp.getName() + "," + temp.getDob());
                } else {
                    data.put("insuredmember" + count, temp.getRelationDesc() + "," + temp.getDob());
                }
                count++;
            }
        }
        MobileCore.trackState("Travelling Countries Selection Page", data);

        // Clears the type, days and destination left from an earlier visit so a stale value cannot
        // enable Next; type and days are reset to single and 60 further down.
        localStorage.setTravelTripType(null);
        localStorage.setTravelTripDays(null);
        localStorage.setTravellingTo(null);

        //countries chip recyclerview
        chipAdapter = new TravelCountryChipAdapter(selectedCountries, this, this);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_END);
        rvCountryList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        rvCountryList.setAdapter(chipAdapter);


        //Autofill countries
        countryNames = new ArrayList<>();
        // Country names go to the dropdown in the model's order.
        for (int i = 0; i < travelBasicModel.getExplore().getCountriesList().size(); i++) {
            countryNames.add(travelBasicModel.getExplore().getCountriesList().get(i).getCountry());
        }
        AutoSuggestAdapter autoSuggestAdapter = new AutoSuggestAdapter(getActivity(), R.layout.country_picker_dropdown_item, countryNames);
        autoTextView.setThreshold(0);
        autoTextView.setAdapter(autoSuggestAdapter);
        autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A country that is already chosen is not added again by the set, so it keeps one
                // chip; the text is cleared for the next search.
                selectedCountries.add(parent.getItemAtPosition(position).toString());
                autoTextView.setText("");
                autoTextView.requestFocus();
                chipAdapter.update(selectedCountries);
                refreshTravelDestination(selectedCountries);
            }
        });

        //On Trip Type Selected
        localStorage.setTravelTripType("single");
        // Defaults match the single-trip segment, with days at 60.
        localStorage.setTravelTripDays("60");
        segmentedButtonGroup1.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                // Single trip hides the validity row and recomputes the code. Multi-trip shows the
                // row, resets days to 60 and moves the second group to position 1 so the display
                // matches the stored days.
                if (position == 0) {
                    localStorage.setTravelTripType("single");
                    refreshTravelDestination(selectedCountries);
                    llValidity.setVisibility(View.GONE);
                } else {
                    localStorage.setTravelTripType("multi");
                    llValidity.setVisibility(View.VISIBLE);
                    localStorage.setTravelTripDays("60");
                    segmentedButtonGroup2.setPosition(1);
                }
            }
        });
        segmentedButtonGroup2.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                // Days change only while the validity row is visible, that is for multi-trip:
                // position 0 stores 45, any other position 60.
                if (llValidity.getVisibility() == View.VISIBLE) {
                    if (position == 0) {
                        localStorage.setTravelTripDays("45");
                    } else {
                        localStorage.setTravelTripDays("60");
                    }
                }
            }
        });

        ivInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTravelToolTipDialog(getResources().getString(R.string.multi_trip_text));
            }
        });

        // Next starts disabled until a country gives a destination code.
        btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
        btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
        btnNext.setEnabled(false);
    }

    /**
     * The model travels as JSON under "travel_basic_model"; init must read the same key.
     */
    public static TravelSelfFamilyCountrySelectionPreLoginFragment newInstance(TravelBasicModel travelBasicModel) {
        Bundle arguments = new Bundle();
        Gson gson = new Gson();
        arguments.putString("travel_basic_model", gson.toJson(travelBasicModel));
        TravelSelfFamilyCountrySelectionPreLoginFragment fragment = new TravelSelfFamilyCountrySelectionPreLoginFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_self_family_country_selection_pre_login;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (getArguments() != null) {
            // Without arguments travelBasicModel stays null.
            travelBasicModel = (new Gson()).fromJson(getArguments().getString("travel_basic_model"), new TypeToken<TravelBasicModel>() {
            }.getType());
        }
        // Posting defers initView to a later message on this thread's looper instead of running it
        // inside init.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onResponse(Response response, int requestCode) {
    }

    /**
     * Lets the base class handle the error first, then hides the loader.
     */
    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        super.onVolleyError(volleyError, requestCode);
        hideLoader();
    }

    @OnClick(R.id.btnNext)
    protected void onNextClicked() {
        // A click before initView has run finds localStorage null and does nothing.
        if (localStorage!= null) {
            if (localStorage.getTravellingTo() != null) {
                // For multi-trip, codes up to 3 become "6" and higher codes become "5"; for
                // example, "2" becomes "6" and "6" becomes "5". parseInt expects a numeric code
                // here.
                if (localStorage.getTravelTripType().equals("multi")) {
                    if (Integer.parseInt(localStorage.getTravellingTo()) <= 3)
                        localStorage.setTravellingTo("6");
                    else
                        localStorage.setTravellingTo("5");
                }
                // The lead request is posted and the next screen opened without waiting for a
                // response.
                fetchTravelLeads();
                addOrReplaceFragment(TravelPlanDatesFragment.newInstance(travelBasicModel), Constants.TRAVEL_PLAN_DATES_FRAGMENT);
                Utils.hideSoftKeyboard(getActivity());
            } else {
                // Reached when no destination code is stored, that is when no country is chosen.
                customToast("Please choose atleast one Country", 500);
            }
        }
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

}
