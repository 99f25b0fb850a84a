/*
 * Runs the destination step of a travel flow: the model passed in as JSON supplies the country
 * names for the autocomplete field and each country's plan type. Each pick or chip removal changes
 * the selected set. updateTravelPlan then folds the plan types of the selected countries into one
 * travellingTo code, stores it in LocalStorage and tells the selection listener whether anything
 * is selected. Two segmented button groups store the trip type ("single" or "multi") and trip days
 * ("45" or "60") in LocalStorage. init parses the arguments and posts initView, so views and
 * listeners are set up on the next main-thread pass.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.AutoSuggestAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelCountryChipAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements OnGenericRvItemClickListenerWithList itself, so chip close events from the adapter
 * land in onRvItemClick(String).
 */
public class TravelSelfFamilyCountrySelectionFragment extends BaseFragment implements ResponseListenerWithDiff, OnGenericRvItemClickListenerWithList {

    @BindView(R.id.segmentedButtonGroup1)
    protected SegmentedButtonGroup segmentedButtonGroup1;
    @BindView(R.id.segmentedButtonGroup2)
    protected SegmentedButtonGroup segmentedButtonGroup2;
    @BindView(R.id.tvSelectCountry)
    protected AutoCompleteTextView autoTextView;
    @BindView(R.id.rvCountryList)
    protected RecyclerView rvCountryList;
    @BindView(R.id.ll_validity)
    protected LinearLayout llValidity;
    @BindView(R.id.ivInfoIcon)
    protected ImageView ivInfoIcon;


    private TravelCountryChipAdapter chipAdapter;
    private List<String> countryNames;
    private Set<String> selectedCountries;
    /**
     * Code written to LocalStorage by updateTravelPlan: a single plan type, "6", "5", or null when
     * nothing is selected.
     */
    private String travellingTo;
    private LocalStorage localStorage;
    /**
     * Set by newInstance for this instance; when the fragment is recreated by the system it is
     * looked up from the parent fragment or activity instead.
     */
    private OnGenericRvItemClickListenerWithBoolean countrySelectionListener;

    /**
     * Reused between calls to updateTravelPlan; it is cleared instead of reallocated.
     */
    private Set<String> planTypes;

    /**
     * Parsed from the arguments in init; initView and updateTravelPlan read its country list, so
     * they need it non-null.
     */
    private TravelBasicModel basicModel;

    /**
     * The model travels as a JSON string in the arguments, so it survives recreation; the listener
     * is only a field, which resolveCountrySelectionListener covers.
     */
    public static TravelSelfFamilyCountrySelectionFragment newInstance(TravelBasicModel basicModel, OnGenericRvItemClickListenerWithBoolean countrySelectionListener) {
        String data = new Gson().toJson(basicModel);
        Bundle mBundle = new Bundle();
        mBundle.putString("travel_basic_model", data);
        TravelSelfFamilyCountrySelectionFragment fragmentInstance = new TravelSelfFamilyCountrySelectionFragment();
        fragmentInstance.countrySelectionListener = countrySelectionListener;
        fragmentInstance.setArguments(mBundle);
        return fragmentInstance;
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        if (getArguments() != null) {

            Gson gson = new Gson();
            String jsonString = getArguments().getString("travel_basic_model");
            Type type = new TypeToken<TravelBasicModel>() {
            }.getType();
            // Rebuilds the model from the string newInstance wrote; without arguments basicModel
            // stays null.
            basicModel = gson.fromJson(jsonString, type);

        }

        // Handler() uses the calling thread's looper, so initView runs after init and the current
        // main-thread message have finished.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void initView() {

        selectedCountries = new HashSet<>();
        localStorage = LocalStorage.getInstance(getContext());
        // The fragment is passed twice: as the adapter's host and as the listener for chip close
        // taps.
        chipAdapter = new TravelCountryChipAdapter(selectedCountries, this, this);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.COLUMN);
        layoutManager.setJustifyContent(JustifyContent.FLEX_END);
        rvCountryList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        rvCountryList.setAdapter(chipAdapter);

        countryNames = new ArrayList<>();
        // Country names are copied in the model's order; updateTravelPlan walks the same list
        // again to map names to plan types.
        for (int i = 0; i < basicModel.getExplore().getCountriesList().size(); i++) {
            countryNames.add(basicModel.getExplore().getCountriesList().get(i).getCountry());
        }

        final AutoSuggestAdapter adapter = new AutoSuggestAdapter(
                getActivity(), R.layout.country_picker_dropdown_item, countryNames);

        // AutoCompleteTextView treats a threshold of zero as 1, so suggestions start after one
        // character.
        autoTextView.setThreshold(0);
        autoTextView.setAdapter(adapter);
        autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is read through the parent because position indexes the filtered
                // dropdown. A name already in the set is not added twice, but the plan is still
                // recomputed and the listener is told true again.
                selectedCountries.add(parent.getItemAtPosition(position).toString());
                // Clearing the text and keeping focus lets the user type the next country straight
                // away.
                autoTextView.setText("");
                autoTextView.requestFocus();
                chipAdapter.update(selectedCountries);
                updateTravelPlan(selectedCountries);
            }
        });

        // Defaults are written before any button is pressed, so LocalStorage holds a trip type and
        // a day count even if the groups are never touched.
        localStorage.setTravelTripType("single");
        localStorage.setTravelTripDays("60");

        segmentedButtonGroup1.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {

                // Position 0 stores "single", recomputes the plan and hides the validity row. Any
                // other position stores "multi", shows the row, resets days to "60" and moves the
                // second group to position 1.
                if (position == 0) {
                    localStorage.setTravelTripType("single");
                    updateTravelPlan(selectedCountries);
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
                // Days change only while the validity row is visible, which the first group allows
                // only for "multi": position 0 stores "45", and any other position stores "60".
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
                // The info icon shows the multi_trip_text string in the travel tooltip dialog.
                showTravelToolTipDialog(getResources().getString(R.string.multi_trip_text));
            }
        });
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_self_family_country_selection;
    }


    @Override
    public void onResponse(Response response, int requestCode) {
        // Only a non-null response with request code 10101023 hides the loader.
        if (response != null && requestCode == 10101023) {
            hideLoader();
        }
    }

    @Override
    public void onRvItemClick(String country) {
        // Called by the chip adapter when a chip is closed; removing a name that is not in the set
        // changes nothing, but the plan is recomputed anyway.
        selectedCountries.remove(country);
        updateTravelPlan(selectedCountries);
    }


    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        // The base class handles the error first, then the loader is hidden for any request code.
        super.onVolleyError(volleyError, requestCode);
        hideLoader();
    }


    /**
     * Collects the plan type, as a string, of every model country whose name is in countryList,
     * then picks travellingTo. Examples: {"2"} gives "2"; {"1","3"} gives "6"; {"4","5"} or
     * {"1","4"} gives "5"; an empty set first reaches "5" and is then turned into null.
     */
    private void updateTravelPlan(Set<String> countryList) {

        if (planTypes != null) {
            planTypes.clear();
        } else {
            planTypes = new HashSet<>();
        }
        for (int i = 0; i < basicModel.getExplore().getCountriesList().size(); i++) {
            if (countryList.contains(basicModel.getExplore().getCountriesList().get(i).getCountry())) {
                planTypes.add(basicModel.getExplore().getCountriesList().get(i).getPlantype().toString());
            }
        }

        if (planTypes.size() == 1) {
            // With exactly one type, the loop just takes that element.
            for (String planType : planTypes) {
                travellingTo = planType;
            }
        } else if ((planTypes.contains("1") && planTypes.contains("2") && planTypes.contains("3"))
                || (planTypes.contains("1") && planTypes.contains("2"))
                || (planTypes.contains("1") && planTypes.contains("3"))
                || (planTypes.contains("2") && planTypes.contains("3"))) {
            travellingTo = "6";      // more than one plan type
        } else {
            // Reached with an empty set, or with two or more types that include no two of "1", "2"
            // and "3".
            travellingTo = "5";
        }

        OnGenericRvItemClickListenerWithBoolean listener = resolveCountrySelectionListener();
        // An empty set means no country is selected, so the code is cleared and the listener, if
        // any, gets false; otherwise it gets true.
        if(planTypes.size() == 0){
            travellingTo = null;
            if (listener != null) {
                listener.onRvItemClick(false);
            }
        } else if (listener != null) {
            listener.onRvItemClick(true);
        }

        // Written on every call, null included.
        localStorage.setTravellingTo(travellingTo);
    }

    /**
     * Returns the field if it is set; otherwise it looks for the interface on the parent fragment,
     * then on the activity, and caches what it finds. It returns null when neither implements the
     * interface, and updateTravelPlan then skips the notification.
     */
    private OnGenericRvItemClickListenerWithBoolean resolveCountrySelectionListener() {
        if (countrySelectionListener == null) {
            if (getParentFragment() instanceof OnGenericRvItemClickListenerWithBoolean) {
                countrySelectionListener = (OnGenericRvItemClickListenerWithBoolean) getParentFragment();
            } else if (getActivity() instanceof OnGenericRvItemClickListenerWithBoolean) {
                countrySelectionListener = (OnGenericRvItemClickListenerWithBoolean) getActivity();
            }
        }
        return countrySelectionListener;
    }
}
