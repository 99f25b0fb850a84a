/*
 * Lets the user choose a health checkup center, by state and city or by typing a center name, and
 * then opens a search result screen with the matching centers. onCreate restores the members,
 * plan, slots and reschedule data from arguments or saved state. init records an analytics state
 * and defers initView, which requests the center list. onResponse fills the name suggestions,
 * builds a state to city to centers map and shows the state list. State picks go through
 * onSpinnerRvItemClick, city picks through the city field's item listener, and both selections
 * must be set before the search button opens results.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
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
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.HomeVisitSlot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.BookAppointmentCenterListModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_centers.CentersList;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.InsuredMembersAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SpinnerRecyclerviewItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network callback for the center list request and as the click listener for the state
 * list built in showStateList.
 */
public class AppBookingCenterSearchFragment extends BaseFragment implements ResponseListener, OnSpinnerRvItemClickListener {
    @BindView(R.id.atvSearch)
    AppCompatAutoCompleteTextView atvSearch;
    @BindView(R.id.etYourCity)
    AppCompatAutoCompleteTextView etYourCity;
    @BindView(R.id.fmpl_insured_members_rv)
    protected RecyclerView insuredMembersRv;
    @BindView(R.id.relativeState)
    RelativeLayout relativeState;
    @BindView(R.id.rvState)
    RecyclerView rvState;

    @BindView(R.id.tvSelectedState)
    TextView tvSelectedState;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private LocalStorage localStorage;

    private List<IMember> insuredMembers;
    private List<IOpdMember> opdMembers;
    private String planType;
    private String planId;
    /**
     * Latest text of the center search field, written by its text watcher and by suggestion
     * clicks; performSearch matches against this rather than re-reading the field.
     */
    private String searchText = "";
    /**
     * Backing list of the center name suggestions; it is created in initView, so onResponse and
     * the text watcher rely on initView having run first.
     */
    private List<String> centerNames;
    private List<CentersList> allCenters;
    private List<CentersList> filteredCenters;
    private List<HomeVisitSlot> visitSlots;

    private String appointmentId = null;
    private String latLong = "";
    private ArrayAdapter<String> centerNamesAdapter;
    private ExistingAppointmentList existingAppointment;
    private boolean rescheduling = false;
    /**
     * Built in onResponse; until a response arrives it is null, and the state list has no adapter,
     * so showStatesRv refuses to open it.
     */
    private Map<String, Map<String, List<CentersList>>> centersByStateCity;

    /**
     * Empty or null means no state is chosen; onSearchBtnPressed checks this before reading
     * centersByStateCity.
     */
    private String selectedState;
    /**
     * Set only when a suggestion in the city field is clicked and cleared on any edit, so typed
     * text alone never counts as a chosen city.
     */
    private String selectedCity;

    /**
     * Set by fetchCenters; when true, the next successful response opens the result screen with
     * every returned center at once.
     */
    private boolean openResultsOnLoad = false;
    private boolean homeVisit = false;

    @OnClick(R.id.ivToolbarBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Builds the shared analytics context for this page, then adds the member marked as
        // selected as relation, name and age joined by commas; if several are selected, the last
        // one wins.
        HashMap<String, String> stateData = getBaseStateContextData("rhi:health checkup:book an appointment:appointment search",
                "health checkup",
                "rhi:health checkup:book an appointment:appointment search",
                "rhi:health checkup:book an appointment:appointment search",
                "rhi:health checkup:book an appointment");
        for (IOpdMember member : opdMembers) {
            if (member.isSelected()) {
                stateData.put("appointmentmember", member.getRelation() + "," + member.getName() + "," + member.getAge());
            }
        }
        MobileCore.trackState("rhi:health checkup:book an appointment:appointment search",
                stateData);

        // Empty lists keep the text watcher and performSearch working before the first response
        // replaces allCenters.
        allCenters = new ArrayList<>();
        filteredCenters = new ArrayList<>();
        // initView is posted to the main thread's queue, so it runs after init returns rather than
        // during it, and the center request starts from there.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        setUpInsuredMembersRv();
        etYourCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the city text drops the picked city, so the search button asks for a
                // city again until a suggestion is chosen.
                selectedCity = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etYourCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a suggestion sets the field's text first, which clears selectedCity
                // through the watcher above; this listener then stores the chosen city after that
                // clear.
                selectedCity = etYourCity.getText().toString();
                Utils.hideSoftKeyboard(requireActivity());

            }
        });
        etYourCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Showing the suggestions on focus lets the user see every city of the chosen
                // state without typing.
                if (hasFocus)
                    etYourCity.showDropDown();
            }
        });
    }

    @OnClick(R.id.ivNearMe)
    protected void nearMeBtnPressed() {
        // The cast assumes the host activity is HomeActivity; otherwise it throws
        // ClassCastException.
        String pageName = "rhi:health checkup:book an appointment:appointment search";
        MobileCore.trackAction(pageName,
                getBaseActionContextData("appointment search:NearMe", pageName));
        ((HomeActivity) getActivity()).getCurrentLatLong();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is restored, and localStorage stays null, which
        // buildCenterListRequest then needs.
        if (getArguments() != null) {
            // Saved state is preferred only if it holds the member list key, which
            // onSaveInstanceState always writes; otherwise the arguments from newInstance are
            // read.
            Bundle source = savedInstanceState != null && savedInstanceState.containsKey("selected_memberlist")
                    ? savedInstanceState : getArguments();
            Type type = new TypeToken<ArrayList<IOpdMember>>() {
            }.getType();
            this.opdMembers = new Gson().fromJson(source.getString("selected_memberlist"), type);
            planId = source.getString(Constants.PLAN_ID);
            planType = source.getString(Constants.PLAN_TYPE);
            homeVisit = source.getBoolean(Constants.VISIT_TYPE);

            Type slotType = new TypeToken<ArrayList<HomeVisitSlot>>() {
            }.getType();
            this.visitSlots = new Gson().fromJson(source.getString(Constants.SLOT_LIST), slotType);
            // The appointment id, reschedule flag and existing appointment are always read from
            // the arguments, because those keys are never removed below and never written to saved
            // state.
            appointmentId = getArguments().getString(Constants.APPOINTMENT_ID);
            rescheduling = getArguments().getBoolean("wanna_reschedule", false);
            localStorage = LocalStorage.getInstance(getContext());
            if (getArguments().containsKey("appointment_to_reschedule")) {
                existingAppointment = new Gson().fromJson(getArguments().getString("appointment_to_reschedule"),
                        ExistingAppointmentList.class);
            }
            // The keys also written by onSaveInstanceState are removed from the arguments once
            // read, so after recreation they come only from the saved bundle.
            getArguments().remove("selected_memberlist");
            getArguments().remove(Constants.PLAN_ID);
            getArguments().remove(Constants.PLAN_TYPE);
            getArguments().remove(Constants.VISIT_TYPE);
            getArguments().remove(Constants.SLOT_LIST);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same keys and the same JSON form that onCreate reads back, so a recreated
        // fragment keeps its members, plan, visit type and slots.
        outState.putString("selected_memberlist", new Gson().toJson(opdMembers));
        outState.putString(Constants.PLAN_ID, planId);
        outState.putString(Constants.PLAN_TYPE, planType);
        outState.putBoolean(Constants.VISIT_TYPE, homeVisit);
        outState.putString(Constants.SLOT_LIST, new Gson().toJson(visitSlots));
    }

    @Override
    public void onResponse(Response response) {

        if (response != null) {
            try {
                // The cast expects the response type passed to NetworkUtils.getData in
                // fetchCenters; any other type is caught below and the loader is still hidden.
                BookAppointmentCenterListModel appointmentCenterListModel = (BookAppointmentCenterListModel) response;
                if (appointmentCenterListModel.getItems() != null) {
                    // A false status or missing items changes nothing on screen; an empty or null
                    // center list shows the no centers message instead.
                    if (appointmentCenterListModel.getItems().getResponseStatus()) {
                        if (appointmentCenterListModel.getItems().getCentersList() != null
                                && appointmentCenterListModel.getItems().getCentersList().size() > 0) {
                            centerNames.clear();
                            for (CentersList center : appointmentCenterListModel.getItems().getCentersList()) {
                                centerNames.add(center.getCENTERNAME());
                            }
                            // The adapter wraps centerNames itself, so later clears of either the
                            // adapter or the list empty both.
                            centerNamesAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, centerNames);
                            atvSearch.setAdapter(centerNamesAdapter);
                            allCenters.clear();
                            // allCenters now refers to the response's own list; the old list was
                            // cleared just before being replaced.
                            this.allCenters = appointmentCenterListModel.getItems().getCentersList();
                            this.centersByStateCity = groupCentersByState(appointmentCenterListModel.getItems().getCentersList());
                            // A new center list resets state and city, because earlier choices may
                            // not exist in the new map.
                            selectedState = "";
                            selectedCity = "";
                            tvSelectedState.setText("");
                            etYourCity.setText("");
                            showStateList(centersByStateCity);
                            // Only a fetch started with openOnResult true, as setLatLongForSearch
                            // does, jumps straight to results, passing every center returned for
                            // that location.
                            if (this.openResultsOnLoad) {
                                addOrReplaceFragment(AppBookingSearchResultFragment.newInstance(opdMembers, allCenters, planId, planType,
                                        rescheduling, appointmentId, existingAppointment, visitSlots, homeVisit), Constants.APP_BOOK_SEARCH_RESULT_FRAGMENT);
                            }
                            // Reset after each successful response so a later fetch does not
                            // reopen results unless it asks again.
                            this.openResultsOnLoad = false;

                        } else toastMag(getString(R.string.no_centers));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for null and failed responses too, so the loader shown by fetchCenters is always
        // hidden.
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {

        // Network errors only hide the loader; the previous center data and selections stay as
        // they were.
        hideLoader();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_app_book_center_search;
    }

    public void setLatLongForSearch(String lat) {
        // Stored for buildCenterListRequest, which sends it as the location input of the center
        // request.
        latLong = lat;
        fetchCenters(true);

    }

    @OnClick(R.id.btnSearch)
    protected void onSearchBtnPressed() {

        // Both checks use TextUtils.isEmpty, so a null or empty state or city stops here with a
        // message before the map is read.
        if (TextUtils.isEmpty(selectedState)) {
            customToast(getString(R.string.error_select_state), false);
            return;
        }
        if (TextUtils.isEmpty(selectedCity)) {
            customToast(getString(R.string.error_select_city), false);
            return;
        }

        // Safe lookups here depend on both keys coming from the map itself: the state from the
        // state list and the city from that state's city suggestions.
        Map<String, List<CentersList>> cityToCentersMap = centersByStateCity.get(selectedState);
        List<CentersList> centersList = cityToCentersMap.get(selectedCity);
        if (centersList.size() == 0) {
            customToast(getString(R.string.message_please_search_otherwise), true);
        }
        String pageName = "rhi:health checkup:book an appointment:appointment search";
        HashMap<String, String> data = getBaseActionContextData("appointment search:Search", pageName);
        // The search action records the chosen state and city alongside the shared page context.
        data.put("appointmentstate", selectedState);
        data.put("appointmentcity", selectedCity);
        MobileCore.trackAction(pageName,
                data);
        addOrReplaceFragment(AppBookingSearchResultFragment.newInstance(opdMembers, centersList, planId, planType,
                rescheduling, appointmentId, existingAppointment, visitSlots, homeVisit), Constants.APP_BOOK_SEARCH_RESULT_FRAGMENT);

    }

    private void bindSearchField(AppCompatAutoCompleteTextView textView) {
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the Done key on the center search field runs performSearch; returning false
                // leaves the keyboard's default Done handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (textView.getId() == R.id.atvSearch) {
                        performSearch();
                    }
                }
                return false;
            }
        });
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both focus gain and loss, showing the suggestion list either way.
                textView.showDropDown();
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.showDropDown();
            }
        });
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The suggestion list is rebuilt on every keystroke from allCenters, not from
                    // the previous suggestions, so deleting characters brings matches back.
                    searchText = s.toString();
                    if (centerNamesAdapter != null) {
                        centerNamesAdapter.clear();
                    }
                    if (centerNames != null) {
                        centerNames.clear();
                    }

                    if (!searchText.isEmpty()) {
                        for (int index = 0; index < allCenters.size(); index++) {
                            // A center matches if its name equals the text ignoring case, or its
                            // name or city starts with the text case-sensitively; for "Ma", "Main
                            // Clinic" and any center in a city starting with "Ma" match, but "ma"
                            // matches neither unless it is the whole name.
                            if (allCenters.get(index).getCENTERNAME().equalsIgnoreCase(searchText.trim())
                                    || allCenters.get(index).getCENTERNAME().startsWith(searchText.trim())
                                    || allCenters.get(index).getCITYNAME().startsWith(searchText.trim())) {
                                centerNames.add(allCenters.get(index).getCENTERNAME());
                            }
                        }
                    } else {
                        // Empty text restores every center name as a suggestion.
                        for (CentersList center : allCenters) {
                            centerNames.add(center.getCENTERNAME());
                        }
                    }
                    // The task does no background work; its onPostExecute rebuilds the adapter on
                    // the main thread from the updated centerNames.
                    new CenterNameFilterTask().execute("");
                    atvSearch.showDropDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @Override
    public void onSpinnerRvItemClick(String value, String type, String tag) {
        // Only the "st" tag from showStateList is expected; the value argument is ignored and type
        // carries the state name.
        if ("st".equals(tag)) {
            selectedState = type;
            selectedCity = "";
            // Picking a state closes the list, clears the city and offers the cities of that state
            // as suggestions for the city field.
            rvState.setVisibility(View.GONE);
            etYourCity.setText("");
            tvSelectedState.setText(type);

            Map<String, List<CentersList>> stateData = centersByStateCity.get(type);
            // City order follows HashMap key order, so it is not alphabetical.
            List<String> cities = new ArrayList<>(stateData.keySet());
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, cities);
            etYourCity.setAdapter(cityAdapter);
        } else {
            throw new IllegalStateException("Unknown tag");
        }
    }

    private class CenterNameFilterTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // A fresh adapter is set after each keystroke so the drop-down shows the new
            // centerNames contents.
            centerNamesAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, centerNames);
            atvSearch.setAdapter(centerNamesAdapter);
            centerNamesAdapter.notifyDataSetChanged();
        }
    }

    private void performSearch() {
        Utils.hideSoftKeyboard(getActivity());
        // Matching uses the searchText field, which the text watcher and the suggestion click keep
        // equal to the field's text.
        filteredCenters = new ArrayList<>();
        filteredCenters.clear();
        if (TextUtils.isEmpty(atvSearch.getText())) {
            // An empty field means every center is passed to the result screen.
            filteredCenters = allCenters;
        } else {
            for (int index = 0; index < allCenters.size(); index++) {
                // Names are compared ignoring case, both for an exact match and for a prefix; the
                // loop stops at the first match, so at most one center is passed on when the field
                // has text.
                if (allCenters.get(index).getCENTERNAME().equalsIgnoreCase(searchText.trim())
                        || allCenters.get(index).getCENTERNAME().toLowerCase().startsWith(searchText.trim().toLowerCase())) {
                    filteredCenters.add(allCenters.get(index));
                    break;
                }
            }
        }
        // No match shows a message and stays on this screen; any match is tracked with the
        // searched text and opens the result screen.
        if (filteredCenters.size() == 0) {
            toastMag(getString(R.string.no_centers_matched));
        } else {
            String pageName = "rhi:health checkup:book an appointment:appointment search";

            HashMap<String, String> data = getBaseActionContextData("appointment search:Search", pageName);
            data.put("appointmentcenter", searchText);
            MobileCore.trackAction(pageName,
                    data);
            addOrReplaceFragment(AppBookingSearchResultFragment.newInstance(opdMembers, filteredCenters, planId, planType,
                    rescheduling, appointmentId, existingAppointment, visitSlots, homeVisit), Constants.APP_BOOK_SEARCH_RESULT_FRAGMENT);
        }

    }

    private void initView() {
        trackScreen("Book Appointment Select Center Screen");
        tvToolbarTitle.setText(getString(R.string.appointment_booking));
        // centerNames must exist before fetchCenters, since onResponse clears and refills it.
        centerNames = new ArrayList<>();
        filteredCenters = new ArrayList<>();

        // The first fetch passes false, so loading centers only fills this screen and does not
        // open results.
        fetchCenters(false);

        bindCenterSelection();
        // Only the center search field gets these listeners; the city field's listeners are set in
        // init.
        bindSearchField(atvSearch);
    }

    private void bindCenterSelection() {
        atvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen suggestion's text becomes searchText before performSearch, so the
                // search uses the picked name.
                searchText = atvSearch.getText().toString();
                Utils.hideSoftKeyboard(getActivity());
                performSearch();

            }
        });
    }

    private void fetchCenters(boolean openOnResult) {
        // Stored before the request starts because onResponse reads it when the answer arrives.
        this.openResultsOnLoad = openOnResult;
        showLoader();
        // Failures while starting the request are only printed; the loader stays visible in that
        // case unless a callback hides it.
        try {
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildCenterListRequest(), BookAppointmentCenterListModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists and the existing appointment are passed as JSON strings, which onCreate turns back
     * into objects with Gson.
     */
    public static AppBookingCenterSearchFragment newInstance(List<IOpdMember> selectedMembers, String planId, String planType,
                                                             boolean wannaReschedule, @Nullable String appointmentId,
                                                             @Nullable ExistingAppointmentList existingAppointment,
                                                             List<HomeVisitSlot> visitSlots, boolean isHomeVisit) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.VISIT_TYPE, isHomeVisit);
        args.putString(Constants.SLOT_LIST, new Gson().toJson(visitSlots));
        args.putString("selected_memberlist", new Gson().toJson(selectedMembers));
        args.putString(Constants.PLAN_ID, planId);
        args.putString(Constants.PLAN_TYPE, planType);
        args.putBoolean("wanna_reschedule", wannaReschedule);
        args.putString(Constants.APPOINTMENT_ID, appointmentId);
        // The appointment to reschedule is written only when given, and onCreate reads it only if
        // the key is present.
        if (existingAppointment != null) {
            args.putString("appointment_to_reschedule", new Gson().toJson(existingAppointment));
        }

        AppBookingCenterSearchFragment fragment = new AppBookingCenterSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request body has an action name, an action and an input object with policy type, plan id and
     * location; the location is an empty string until setLatLongForSearch supplies one.
     */
    private JSONObject buildCenterListRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            object.put(Constants.ACTION, Constants.BOOK_APP_CENTERLIST);
            JSONObject input = new JSONObject();
            input.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            input.put(Constants.PLAN_ID, planId);
            input.put(Constants.LAT_LONG, latLong);
            object.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private void setUpInsuredMembersRv() {
        // Each selected member is converted into an IMember for the insured member list adapter; a
        // null member list gives an empty list.
        insuredMembers = buildInsuredMemberList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        InsuredMembersAdapter insuredMembersAdapter = new InsuredMembersAdapter(insuredMembers, "");
        insuredMembersRv.setLayoutManager(linearLayoutManager);
        insuredMembersRv.setAdapter(insuredMembersAdapter);
    }

    private List<IMember> buildInsuredMemberList() {
        List<IMember> members = new ArrayList<>();
        if (opdMembers != null) {
            for (IOpdMember member : opdMembers) {
                // Built with null in the fourth position and the member's customer id last.
                members.add(new IMember(member.getRelation(),
                        member.getName(),
                        member.getLastFirstName(), null, member.getAge(), member.getAgeString(), member.getGender(),
                        member.getCustomerId()));
            }
        }
        return members;
    }

    /**
     * Builds a state -> city -> centers map from the flat list; each state keeps its own city
     * lists, so a city name found in two states lists only that state's centers.
     */
    private Map<String, Map<String, List<CentersList>>> groupCentersByState(List<CentersList> centersList) {
        // For centers A and B in state S1, city C1 and center C in state S2, city C1, the result
        // is S1 to C1 to [A, B] and S2 to C1 to [C].
        Map<String, Map<String, List<CentersList>>> centersByStateCityMap = new HashMap<>();
        for (CentersList center : centersList) {
            // A missing state or city entry is created on demand and put back in the map each
            // time, so the first center of a pair creates its entries.
            Map<String, List<CentersList>> stateCenterCityMap = centersByStateCityMap.get(center.getSTATENAME());
            if (stateCenterCityMap == null) {
                stateCenterCityMap = new HashMap<>();
            }
            List<CentersList> cityCenterList = stateCenterCityMap.get(center.getCITYNAME());
            if (cityCenterList == null) {
                cityCenterList = new ArrayList<>();
            }
            cityCenterList.add(center);
            stateCenterCityMap.put(center.getCITYNAME(), cityCenterList);
            centersByStateCityMap.put(center.getSTATENAME(), stateCenterCityMap);

        }
        return centersByStateCityMap;
    }

    /**
     * Bound by numeric view id; toggles the state list open and closed.
     */
    @OnClick(2131363366)
    protected void showStatesRv() {
        Utils.hideSoftKeyboard(getActivity());
        // No adapter means no center list has loaded yet, so a message is shown and the list stays
        // closed.
        if (rvState.getAdapter() == null) {
            toastMag(getString(R.string.plz_select_ntw_type));
            return;
        }

        if (rvState.getVisibility() != View.VISIBLE) {
            rvState.setVisibility(View.VISIBLE);
        } else {
            rvState.setVisibility(View.GONE);
        }
    }

    private void showStateList(Map<String, Map<String, List<CentersList>>> centersByStateCityMap) {
        // States come from the map's keys in HashMap order, and each item is tagged "st" so
        // onSpinnerRvItemClick handles the click.
        List<String> states = new ArrayList<>(centersByStateCityMap.keySet());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        SpinnerRecyclerviewItemAdapter rvAdapter = new SpinnerRecyclerviewItemAdapter(states, "st", this);
        rvState.setLayoutManager(linearLayoutManager);
        rvState.setAdapter(rvAdapter);
    }
}
