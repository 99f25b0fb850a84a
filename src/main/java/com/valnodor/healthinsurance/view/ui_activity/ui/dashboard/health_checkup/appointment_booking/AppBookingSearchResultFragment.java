/*
 * Shows the health-checkup centers found by a search as a vertical list and, when one is tapped,
 * opens AppBookingSelectDateFragment with that center and the rest of the booking state. Its
 * inputs arrive in a Bundle built by newInstance, with lists stored as Gson JSON strings. onCreate
 * decodes them into fields and removes most of the keys. onSaveInstanceState writes the same keys
 * again so that a recreated fragment can restore them before decoding. init sends a MobileCore
 * state-tracking call, sets the title and defers building the list. Row clicks and location taps
 * come back through the two listener interfaces this class implements.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.GoogleMapsInterface;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.HomeVisitSlot;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_centers.CentersList;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ABCentersSearchAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBookingSearchResultFragment extends BaseFragment implements OnGenericRvItemClickListener, GoogleMapsInterface {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.fcsr_search_result_rv)
    RecyclerView searchResultRV;

    /**
     * Decoded in onCreate and later passed unchanged to AppBookingSelectDateFragment. centers also
     * backs the adapter, so a row's adapter position indexes this list.
     */
    private List<CentersList> centers;
    private List<IOpdMember> selectedMembers;
    private String planId;
    private boolean visitType;
    private String planType;
    private List<HomeVisitSlot> slots;
    private String appointmentId = null;
    private boolean wannaReschedule = false;
    /**
     * Stays null unless newInstance received a non-null appointment, because only then is its key
     * written.
     */
    private ExistingAppointmentList existingAppointment;

    private void setupResultsList() {
        // The fragment is passed twice, as row click listener and as maps listener, so row taps
        // reach onRvItemClick and location taps reach onLocationClick.
        ABCentersSearchAdapter abCentersSearchAdapter = new ABCentersSearchAdapter(centers, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultRV.setLayoutManager(linearLayoutManager);
        searchResultRV.setAdapter(abCentersSearchAdapter);

    }

    private void initView() {
        trackScreen("Book Appointment Center Results Screen");
        setupResultsList();
    }

    /**
     * Each list is serialised with Gson, so the bundle holds only strings and booleans; a null
     * list becomes the JSON text null and decodes back to null in onCreate. The key strings here
     * must match those read in onCreate and written in onSaveInstanceState.
     */
    public static AppBookingSearchResultFragment newInstance(List<IOpdMember> selectedMembers, List<CentersList> centers, String planId, String planType, boolean wannaReschedule, String existingAppointmentID, ExistingAppointmentList existingAppointment, List<HomeVisitSlot> slotTimingLists, boolean visitType){
        Bundle bundle = new Bundle();
        bundle.putString("selected_memberlist", new Gson().toJson(selectedMembers));
        bundle.putString(Constants.BOOK_APP_CENTERLIST, new Gson().toJson(centers));
        bundle.putString(Constants.SLOT_LIST, new Gson().toJson(slotTimingLists));
        bundle.putString(Constants.PLAN_ID, planId);
        bundle.putString(Constants.PLAN_TYPE, planType);
        bundle.putBoolean(Constants.VISIT_TYPE, visitType);
        bundle.putBoolean("wanna_reschedule", wannaReschedule);
        bundle.putString(Constants.APPOINTMENT_ID, existingAppointmentID);

        // The reschedule key is added only for a non-null appointment. onCreate checks for the key
        // before decoding.
        if(existingAppointment != null){
            bundle.putString("appointment_to_reschedule", new Gson().toJson(existingAppointment));
        }
        AppBookingSearchResultFragment abpsrf = new AppBookingSearchResultFragment();
        abpsrf.setArguments(bundle);
        return abpsrf;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed(){
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_app_book_search_result;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        HashMap<String, String> trackingMap = getBaseStateContextData("rhi:health checkup:book an appointment:appointment results", "health checkup", "rhi:health checkup:book an appointment:appointment results", "rhi:health checkup:book an appointment:appointment results",
                "rhi:health checkup:book an appointment");

        // Each put replaces the previous value, so the map that is sent holds only the last
        // center's name. For an empty list the key is not added at all.
        for(CentersList model : centers){
            trackingMap.put("appointmentcenter", model.getCENTERNAME());
        }
        MobileCore.trackState("rhi:health checkup:book an appointment:appointment results", trackingMap);


        // Loading centers list to the adapter and starting recycler view to setup view.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        // This runs before initView. The posted runnable waits until the current message on this
        // thread's loop has finished, so the title is set first and the list is built on a later
        // pass.
        tvToolbarTitle.setText(getString(R.string.appointment_booking));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recieve the bundle arguments passed
        if(getArguments() != null){
            // The presence of the center-list key marks state written by onSaveInstanceState. Its
            // six values are copied back into the arguments, so the decoding below reads from one
            // place whether the fragment is new or recreated.
            if(savedInstanceState != null && savedInstanceState.containsKey(Constants.BOOK_APP_CENTERLIST)){
                getArguments().putString("selected_memberlist", savedInstanceState.getString("selected_memberlist"));
                getArguments().putString(Constants.BOOK_APP_CENTERLIST, savedInstanceState.getString(Constants.BOOK_APP_CENTERLIST));
                getArguments().putString(Constants.SLOT_LIST, savedInstanceState.getString(Constants.SLOT_LIST));
                getArguments().putString(Constants.PLAN_ID, savedInstanceState.getString(Constants.PLAN_ID));
                getArguments().putString(Constants.PLAN_TYPE, savedInstanceState.getString(Constants.PLAN_TYPE));
                getArguments().putBoolean(Constants.VISIT_TYPE, savedInstanceState.getBoolean(Constants.VISIT_TYPE));
            }
            String memberString = getArguments().getString("selected_memberlist");
            String centerString = getArguments().getString(Constants.BOOK_APP_CENTERLIST);
            String slotString = getArguments().getString(Constants.SLOT_LIST);
            // Each TypeToken subclass keeps the generic element type, which Gson needs in order to
            // build lists of these classes instead of lists of generic maps.
            Type regionType = new TypeToken<ArrayList<IOpdMember>>(){}.getType();
            Type centerDataType = new TypeToken<ArrayList<CentersList>>(){}.getType();
            Type slotDataType = new TypeToken<ArrayList<HomeVisitSlot>>(){}.getType();
            selectedMembers = new Gson().fromJson(memberString, regionType);
            centers = new Gson().fromJson(centerString, centerDataType);
            slots = new Gson().fromJson(slotString, slotDataType);
            planId = getArguments().getString(Constants.PLAN_ID);
            planType = getArguments().getString(Constants.PLAN_TYPE);
            visitType = getArguments().getBoolean(Constants.VISIT_TYPE);
            appointmentId = getArguments().getString(Constants.APPOINTMENT_ID);
            // A missing flag reads as false, and a missing appointment id reads as null.
            wannaReschedule = getArguments().getBoolean("wanna_reschedule", false);

            if(getArguments().containsKey("appointment_to_reschedule")){
                existingAppointment = new Gson().fromJson(getArguments().getString("appointment_to_reschedule"), ExistingAppointmentList.class);
            }

            // These keys are removed once they are read, so a later onCreate, such as after the
            // fragment is recreated, first puts them back from the saved instance state. The wanna_reschedule flag, the
            // appointment id and the appointment to reschedule are not removed and remain
            // available.
            getArguments().remove("selected_memberlist");
            getArguments().remove(Constants.BOOK_APP_CENTERLIST);
            getArguments().remove(Constants.PLAN_ID);
            getArguments().remove(Constants.PLAN_TYPE);
            getArguments().remove(Constants.SLOT_LIST);
            getArguments().remove(Constants.VISIT_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current field values rather than the arguments, because onCreate has already
        // removed those keys.
        outState.putString("selected_memberlist", new Gson().toJson(selectedMembers));
        outState.putString(Constants.BOOK_APP_CENTERLIST, new Gson().toJson(centers));
        outState.putString(Constants.SLOT_LIST, new Gson().toJson(slots));
        outState.putString(Constants.PLAN_ID, planId);
        outState.putString(Constants.PLAN_TYPE, planType);
        outState.putBoolean(Constants.VISIT_TYPE, visitType);
    }

    /**
     * Both overloads delegate. This one passes the center name with the coordinates to
     * openGoogleMaps; the other passes only coordinates to openGoogleMapsAddress.
     */
    @Override
    public void onLocationClick(String cname, String latitude, String longitude) {
        openGoogleMaps(cname, latitude, longitude, false);
    }

    @Override
    public void onLocationClick(String latitude, String longitude) {
        openGoogleMapsAddress(latitude, longitude);
    }

    @Override
    public void onRvItemClick(View view) {
        // The tapped row view is turned into its adapter position, which indexes centers because
        // the adapter was created from that same list.
        int pos = searchResultRV.getChildAdapterPosition(view);

        HashMap<String, String> trackingMap = getBaseActionContextData("Appointment results:Hospital selected", "rhi:health checkup:book an appointment:appointment results");

        trackingMap.put("appointmentcenter", centers.get(pos).getCENTERNAME());

        MobileCore.trackAction("rhi:health checkup:book an appointment:appointment search", trackingMap);

        // The next screen receives the chosen center plus all carried state, including the
        // reschedule data, slots and visit type, under the tag APP_BOOKING_TIME_DATE_FRAGMENT.
        addOrReplaceFragment(AppBookingSelectDateFragment.newInstance(centers.get(pos), selectedMembers, planId, planType, wannaReschedule, appointmentId, existingAppointment, slots, visitType), Constants.APP_BOOKING_TIME_DATE_FRAGMENT);
    }
}
