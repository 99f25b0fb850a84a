/*
 * Runs a destination picker screen: an autocomplete field suggests names from a fixed in-memory
 * list, each pick goes into a set of selected countries, and the chip list in a flexbox
 * RecyclerView is refreshed from that set. init only posts initView to the main thread's queue, so
 * all view setup happens on the next looper pass. The next button pushes a TravelPlanDatesFragment
 * and the back button hands off to the activity. The two response callbacks only hide the loader.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithList;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.TravelCountryChipAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TravelPlanDetailsFragment extends BaseFragment implements ResponseListenerWithDiff {

    /**
     * Suggestion source for the autocomplete field; filled once in initView and not changed
     * afterwards.
     */
    private List<String> countryNames;
    /**
     * A HashSet, so picking the same name twice keeps a single entry, and its iteration order is
     * not the order of picks.
     */
    private Set<String> selectedCountries;
    private TravelCountryChipAdapter countryAdapter;

    @BindView(R.id.tvSelectCountry)
    protected AppCompatAutoCompleteTextView autoTextView;
    @BindView(R.id.rvCountryList)
    protected RecyclerView rvCountryList;
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    private void initView() {
        // Keeps the keyboard hidden when the screen opens, and resizes the window's content
        // instead of panning it when the keyboard does appear.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance));
        selectedCountries = new HashSet<>();
        countryNames = new ArrayList<>();
        // Fixed list; nothing here comes from the network or from the arguments.
        countryNames.add("Africa");
        countryNames.add("Asia");
        countryNames.add("Australia");
        countryNames.add("Aaaa");
        countryNames.add("aaaaa");
        countryNames.add("Austaaaralia");
        countryNames.add("Ausaaaaaatralia");
        countryNames.add("Europe");
        countryNames.add("London");
        countryNames.add("China");
        countryNames.add("Japan");
        countryNames.add("Srilanka");
        countryNames.add("Nepal");
        // A chip's close icon drops its country from the set too, so picking it again adds it back.
        countryAdapter = new TravelCountryChipAdapter(selectedCountries, this, new OnGenericRvItemClickListenerWithList() {
            @Override
            public void onRvItemClick(String country) {
                selectedCountries.remove(country);
            }
        });
        rvCountryList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        rvCountryList.setAdapter(countryAdapter);
        // The stock ArrayAdapter filter narrows the dropdown to entries whose words start with the
        // typed text, ignoring case.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.select_dialog_item, countryNames);
        // AutoCompleteTextView treats a threshold of zero or less as 1, so suggestions appear
        // after the first typed character.
        autoTextView.setThreshold(0);
        autoTextView.setAdapter(adapter);
        autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the filtered dropdown, not countryNames, so the name is
                // read back through the parent. Example: typing "Ja" leaves one row at position 0,
                // which is Japan rather than countryNames' first entry.
                selectedCountries.add(parent.getItemAtPosition(position).toString());
                countryAdapter.update(selectedCountries);
            }
        });
    }

    /**
     * Stores whichAction and initUrl in the arguments under the keys ACTION and URL.
     */
    public static TravelPlanDetailsFragment newInstance(ViewType type, String whichAction, String initUrl) {
        Bundle mBundle = new Bundle();
        mBundle.putString("ACTION", whichAction);
        mBundle.putString("URL", initUrl);
        TravelPlanDetailsFragment fragmentInstance = new TravelPlanDetailsFragment();
        fragmentInstance.setArguments(mBundle);
        return fragmentInstance;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * new Handler() binds to the calling thread's looper, so initView runs only once the current
     * main-thread message, including the rest of the base class's setup, has finished; the bound
     * views must be set by then.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
            initView();
            }
        });
    }

    //to go to TravelPlanDatesFragment
    @OnClick(R.id.btnNext)
    protected void onNextClicked() {
        // A new TravelPlanDatesFragment is created on every tap and handed to the base class under
        // the TRAVEL_PLAN_DATES_FRAGMENT tag.
        addOrReplaceFragment(new TravelPlanDatesFragment(), Constants.TRAVEL_PLAN_DATES_FRAGMENT);
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // Only a non-null response carrying request code 10101023 hides the loader; any other code
        // leaves it visible.
        if (response != null && requestCode == 10101023) {
            hideLoader();
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError, int requestCode) {
        // The base class handles the error first, and the loader is then hidden whatever the
        // request code.
        super.onVolleyError(volleyError, requestCode);
        hideLoader();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_plan_detail;
    }

}
