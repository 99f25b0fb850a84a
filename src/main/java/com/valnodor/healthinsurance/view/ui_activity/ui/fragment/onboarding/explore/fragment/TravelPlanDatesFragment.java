/*
 * Runs the trip-dates step of the travel insurance flow. The user picks a start date, an end date
 * and a PED yes/no choice, and all three are written into the shared LocalStorage instance that
 * the request builders read later. Setup resets the stored PED flag and dates, sends an analytics
 * state and opens the start-date picker. CalendarPickerDialogNormal calls back into
 * setSelectedDate, which fills the start or end field according to selectingStartDate. Next then
 * branches on login: signed-in users send a journey lead and move to the add-member fragment,
 * while guests fetch a premium quote that is stored before TravelExploreActivity opens.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnDateTimeSelectListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPED;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForPEDGoldPlatinum;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.Slot;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.CalendarPickerDialogNormal;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.TravelExploreActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network results arrive through ResponseListenerWithDiff and picked dates through
 * OnDateTimeSelectListener, and both are routed back to this same instance.
 */
public class TravelPlanDatesFragment extends BaseFragment implements ResponseListenerWithDiff, OnDateTimeSelectListener {

    /**
     * The binder class injects the views below by id; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.btnNext) protected Button btnNext;
    @BindView(R.id.ivInfoIcon) protected ImageView ivInfoIcon;
    @BindView(R.id.llEndDate) protected LinearLayout llEndDate;
    @BindView(R.id.llProgressPostLogin) protected LinearLayout llProgressPostLogin;
    @BindView(R.id.llProgressPreLogin) protected LinearLayout llProgressPreLogin;
    @BindView(R.id.llStartDate) protected LinearLayout llStartDate;
    @BindView(R.id.segmentedButtonGroup) protected SegmentedButtonGroup segmentedButtonGroup;
    @BindView(R.id.tvEndDate) protected TextView tvEndDate;
    @BindView(R.id.tvStartDate) protected TextView tvStartDate;
    @BindView(R.id.tvToolbarTitle) protected TextView tvToolbarTitle;
    /**
     * Picked dates are held in day/month/year form with slashes; openDatePickerDialog splits them
     * on "/" and setSelectedDate parses them as dd/MM/yyyy.
     */
    private String endDate;
    /**
     * These are the bounds for the picker being opened, recomputed on every openDatePickerDialog
     * call.
     */
    private String maxDate;
    private String minDate;
    private String selectedDate;
    private String startDate;
    private TravelBasicModel basicModel;
    /**
     * Only the latest picker is kept, so it can be dismissed before another one opens.
     */
    private CalendarPickerDialogNormal datePickerDialog;
    /**
     * Assigned in initView, so every method that reads it depends on initView having run first.
     */
    private LocalStorage localStorage;

    /**
     * Set by openDatePickerDialog and read by setSelectedDate to decide which field a picked date
     * fills.
     */
    private boolean selectingStartDate = false;
    /**
     * Becomes true after the first start-date pick and is never reset here; it gates opening the
     * end-date picker.
     */
    private boolean startDateSelected = false;

    /**
     * Posts the lead request to the current thread's looper instead of sending it inline. The body
     * is built when the message runs, so it reflects the dates and PED flag stored at that moment.
     * The result comes back to onResponse tagged 10101022, which falls to the default case.
     */
    private void sendJourneyLeads() {
        android.os.Handler call = new android.os.Handler();
        call.post(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildLeadsRequest(), TravelLeadsModel.class, TravelPlanDatesFragment.this, 10101022);

                } catch (Exception e) {
                    // A failure is only printed; the caller is never told.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the loader, then asks for a premium quote; onResponse or onVolleyError hides the
     * loader again. The response class depends on the stored travelling-to code: "5" or "6" parse
     * as TravelResponseForPEDGoldPlatinum and any other code as TravelResponseForPED, and
     * onResponse repeats the same test to choose the matching cast.
     */
    private void requestPedQuote() {
        android.os.Handler call = new android.os.Handler();
        call.post(new Runnable() {
            @Override
            public void run() {
                try {
                    showLoader();
                    // A null travelling-to code throws here and is caught below, so no request is
                    // sent.
                    if (localStorage.getTravellingTo().equals("5") || localStorage.getTravellingTo().equals("6")) {
                        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPremiumRequest(), TravelResponseForPEDGoldPlatinum.class, TravelPlanDatesFragment.this, 10101023);
                    } else {
                        NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildPremiumRequest(), TravelResponseForPED.class, TravelPlanDatesFragment.this, 10101023);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the journey_leads body, an action envelope with the input fields under
     * Constants.INPUT. Signed-in users get lead stage "tr4" and no member list; guests get "tr5"
     * plus the relation and date of birth of each checked member. An exception stops the filling,
     * and the partly built object is still returned, possibly without INPUT.
     */
    private JSONObject buildLeadsRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, "journey_leads");
            JSONObject jInput = new JSONObject();
            jInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jInput.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());

            if(localStorage.isLogin()){
                jInput.put("productName", "tr");
                jInput.put("plan", "explore");
                jInput.put("leadStage", "tr4");
            }else{
                jInput.put("productName", "tr");
                jInput.put("plan", "explore");
                jInput.put("leadStage", "tr5");
                // Only checked, non-null members are sent; an empty stored list gives an empty
                // array rather than a missing key.
                JSONArray jArrayInsuredList = new JSONArray();
                if(localStorage.getTravelMemberList().size() != 0){
                    for (TravelMemberListModel model : localStorage.getTravelMemberList()) {
                        JSONObject jInsureDetails = new JSONObject();
                        if (model != null && model.isChecked()) {
                            jInsureDetails.put(Constants.RELATION, model.getRelation());
                            jInsureDetails.put(Constants.DOB, model.getDob());
                            jArrayInsuredList.put(jInsureDetails);

                        }

                    }
                }

                jInput.put("member_list", jArrayInsuredList);

            }

            jInput.put("email_id", localStorage.getTravelProposerEmail());
            jInput.put("first_name", localStorage.getTravelProposerMemberFirstName());
            jInput.put("last_name", localStorage.getTravelProposerMemberLastName());


            jInput.put("email_id", localStorage.getTravelProposerEmail());
            jInput.put("first_name", localStorage.getTravelProposerMemberFirstName());
            jInput.put("last_name", localStorage.getTravelProposerMemberLastName());
            jInput.put("country_code", localStorage.getTravelCountryCode());
            jInput.put("mobile_no", localStorage.getTravelProposerMobile());
            jInput.put("travelling_to", localStorage.getTravellingTo());
            jInput.put("trip_type", localStorage.getTravelTripType());
            jInput.put("max_trip_days", localStorage.getTravelTripDays());
            // Dates are read back from storage, so onNextClicked must store them before this
            // builder runs.
            jInput.put("start_date", localStorage.getTravelStartDate());
            jInput.put("end_date", localStorage.getTravelEndDate());
            jInput.put("is_ped", localStorage.getTravelPed());

            // Any non-null banner value, whatever its content, adds is_banner "1".
            if(LocalStorage.getInstance(getContext()).getIsFromBanner() != null){
                jInput.put("is_banner", "1");
            }

            json.put(Constants.INPUT, jInput);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }



    /**
     * Builds the explore_premium body from the stored trip code, trip type, days, PED flag, dates
     * and checked members. Unlike the lead request, it always includes member_list regardless of
     * login. A null member list throws in the loop and is caught, which leaves the object without
     * INPUT.
     */
    private JSONObject buildPremiumRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            json.put(Constants.ACTION, "explore_premium");
            JSONObject jInput = new JSONObject();
            jInput.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jInput.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());

            jInput.put("travelling_to", localStorage.getTravellingTo());
            jInput.put("trip_type", localStorage.getTravelTripType());
            jInput.put("max_trip_days", localStorage.getTravelTripDays());
            jInput.put("is_ped", localStorage.getTravelPed());
            jInput.put("start_date", localStorage.getTravelStartDate());
            jInput.put("end_date", localStorage.getTravelEndDate());
            JSONArray jArrayInsuredList = new JSONArray();
            for (TravelMemberListModel model : localStorage.getTravelMemberList()) {
                JSONObject jInsureDetails = new JSONObject();
                if (model != null && model.isChecked()) {
                    jInsureDetails.put(Constants.RELATION, model.getRelation());
                    jInsureDetails.put(Constants.DOB, model.getDob());
                    jArrayInsuredList.put(jInsureDetails);
                }
            }
            jInput.put("member_list", jArrayInsuredList);

            json.put(Constants.INPUT, jInput);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Runs after init, posted from there. The order matters: localStorage is assigned before
     * anything reads it. The stored PED flag and both dates are then reset, so each visit starts
     * at "no" with no dates until the user acts.
     */
    private void initView() {
        getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvToolbarTitle.setText(getString(R.string.international_travel_insurance_for_self));

        localStorage = LocalStorage.getInstance(getContext());

        // This is the analytics state map. User type and travellingCity are added below; a null
        // code, or a code outside "1" to "6", adds no travellingCity.
        HashMap<String, String> stateData = getBaseStateContextData("TRIP START AND END DATE SELECTION PAGE", "explore", "TRIP START AND END DATE SELECTION PAGE", "TRIP START AND END DATE SELECTION PAGE", "Travelling Countries Selection Page");
        if(LocalStorage.getInstance(requireContext()).isLogin()){
            stateData.put("userType", "signed-In");
        }else{
            stateData.put("userType", "guest");
        }
        stateData.put("insuranceName", "explore");
        stateData.put("insuranceType", "Travel");
        if (localStorage.getTravellingTo() != null) {
            if (localStorage.getTravellingTo().equals("1")) {
                stateData.put("travellingCity", "Asia");
            } else if (localStorage.getTravellingTo().equals("2")) {
                stateData.put("travellingCity", "Africa");
            } else if (localStorage.getTravellingTo().equals("3")) {
                stateData.put("travellingCity", "Europe");
            } else if (localStorage.getTravellingTo().equals("4")) {
                stateData.put("travellingCity", "Canada");
            } else if (localStorage.getTravellingTo().equals("5")) {
                stateData.put("travellingCity", "Worldwide");
            } else if (localStorage.getTravellingTo().equals("6")) {
                stateData.put("travellingCity", "WW-excl. US/Canada");
            }
        }


        MobileCore.trackState("TRIP START AND END DATE SELECTION PAGE", stateData);
        localStorage.setTravelPed("no");
        localStorage.setTravelStartDate(null);
        localStorage.setTravelEndDate(null);
        llProgressPostLogin.setVisibility(View.GONE);
        llProgressPreLogin.setVisibility(View.GONE);
        // Position 0 stores "no" and any other position stores "yes"; this value is later sent as
        // is_ped.
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                if (position == 0) {
                    localStorage.setTravelPed("no");


                } else {
                    localStorage.setTravelPed("yes");

                }
            }
        });

        ivInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTravelToolTipDialog(getResources().getString(R.string.ped_info_text));

            }
        });
        // Signed-in users start with Next greyed and disabled until a date selection enables it.
        // The guest button is never disabled here, so onNextClicked's null checks are what stop an
        // early tap.
        if (localStorage.isLogin()) {
            llProgressPostLogin.setVisibility(View.VISIBLE);
            llProgressPreLogin.setVisibility(View.GONE);
            btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
            btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
            btnNext.setEnabled(false);
        } else {
            btnNext.setText(R.string.proceed_to_quote);
            btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
            btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
            llProgressPostLogin.setVisibility(View.GONE);
            llProgressPreLogin.setVisibility(View.VISIBLE);
        }

        // The start-date picker opens by itself 300 ms after setup, so the user lands straight in
        // date selection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openDatePickerDialog(true);
            }
        }, 300);

    }

    /**
     * The model travels as JSON in the arguments Bundle under "travel_basic_model". init parses it
     * back, so the model survives fragment recreation from its arguments.
     */
    public static TravelPlanDatesFragment newInstance(TravelBasicModel basicModel) {
        Bundle args = new Bundle();
        args.putString("travel_basic_model",new Gson().toJson(basicModel));
        TravelPlanDatesFragment travelMemberFragment = new TravelPlanDatesFragment();
        travelMemberFragment.setArguments(args);
        return travelMemberFragment;
    }

    @OnClick({R.id.navBackBtn})
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_plan_dates;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View parent) {
        // Without arguments, basicModel stays null and is passed on as null to the next step and
        // to storage.
        if (getArguments() != null) {
            basicModel =new Gson().fromJson(getArguments().getString("travel_basic_model"),
                    new TypeToken<TravelBasicModel>() {
                    }.getType());

        }
        // initView is posted rather than called directly, so it runs after init returns, on a
        // later message of this thread's looper.
        android.os.Handler call = new android.os.Handler();
        call.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * openDatePickerDialog(false) splits startDate, so the end picker opens only once a start date
     * exists; otherwise a toast asks for one.
     */
    @OnClick({R.id.llEndDate})
    protected void onEndDateClicked() {

        if (startDateSelected) {
            openDatePickerDialog(false);
        } else {
            customToast("Please select your travel start date", 500);
        }

    }

    @OnClick({R.id.btnNext})
    protected void onNextClicked() {
        // Both dates are required. They are stored before sendJourneyLeads or requestPedQuote
        // because those builders read the dates from storage when their posted messages run. The
        // stored form swaps slashes for dashes, so d/m/y becomes d-m-y.
        if (startDate != null && endDate != null) {
            if (localStorage.isLogin()) {
                localStorage.setTravelStartDate(startDate.replace("/", "-"));
                localStorage.setTravelEndDate(endDate.replace("/", "-"));
                // Signed-in users send the lead and go to the add-member step; the next fragment
                // receives the slash form of the dates directly.
                sendJourneyLeads();
                addOrReplaceFragment(TravelAddMemberFragment.newInstance(basicModel, startDate, endDate),
                        Constants.TRAVEL_ADD_MEMBER_FRAGMENT);
            } else {
                localStorage.setTravelStartDate(startDate.replace("/", "-"));
                localStorage.setTravelEndDate(endDate.replace("/", "-"));
                // Guests stay on this screen until the quote arrives, and navigation happens in
                // onResponse.
                requestPedQuote();
            }
            Utils.hideSoftKeyboard(getActivity());
        } else {
            customToast("Please select your travel start and end date", 500);
        }
    }

    @Override
    public void onResponse(Response response, int RID) {
        if (response != null) {
            switch (RID) {
                case 10101023:
                    if (localStorage.getTravellingTo().equals("5") || localStorage.getTravellingTo().equals("6")) {
                        final TravelResponseForPEDGoldPlatinum model = (TravelResponseForPEDGoldPlatinum) response;
                        // Passport countries, the quote and basicModel are stored for
                        // TravelExploreActivity. The lead is sent before that activity launches
                        // with explore_from "Gold_Platinum".
                        localStorage.setNationalityList(model.getMsg().getPassportCountries());
                        localStorage.setTravelMemberList(localStorage.getTravelMemberList());
                        localStorage.setTravelResponseForPEDGoldPlatinum(model);
                        localStorage.setTravelBasicModel(basicModel);
                        sendJourneyLeads();
                        Intent intent = new Intent(getActivity(), TravelExploreActivity.class);
                        intent.putExtra("explore_from", "Gold_Platinum");
                        startActivity(intent);
                        hideLoader();

                    } else {
                        // Other codes take the same steps and launch with explore_from "Other".
                        final TravelResponseForPED model = (TravelResponseForPED) response;
                        localStorage.setNationalityList(model.getMsg().getPassportCountries());
                        localStorage.setTravelMemberList(localStorage.getTravelMemberList());
                        localStorage.setTravelResponseForPED(model);
                        localStorage.setTravelBasicModel(basicModel);
                        sendJourneyLeads();
                        Intent intent = new Intent(getActivity(), TravelExploreActivity.class);
                        intent.putExtra("explore_from", "Other");
                        startActivity(intent);
                        hideLoader();
                    }


                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.llStartDate})
    protected void onStartDateClicked() {
        openDatePickerDialog(true);
    }

    /**
     * Hides the loader shown by requestPedQuote once the base class has handled the error.
     */
    @Override
    public void onVolleyError(VolleyError error, int RID) {
        super.onVolleyError(error, RID);
        hideLoader();
    }

    /**
     * Computes the allowed range and opens a fresh picker whose initial date is the minimum. For
     * the start date the range is built from today. For the end date it is built from the parts of
     * startDate, with a larger span for non-single trips than for single ones. The picked value
     * comes back through setSelectedDate.
     */
    public void openDatePickerDialog(boolean isStartDate) {
        selectingStartDate = isStartDate;
        Calendar calendar = Calendar.getInstance(); // creates calendar
        calendar.add(Calendar.YEAR, 0);
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        if (selectingStartDate) {
            // Calendar months run from 0 to 11, so 1 is added; the parts are not zero-padded.
            minDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
            int dayPlus180 = mDay + 180;
            maxDate = dayPlus180 + "/" + (mMonth + 1) + "/" + mYear;
        } else {
            // startDate must be set and hold three numeric parts separated by slashes (day, month,
            // year), or this throws. The guard in onEndDateClicked and the single-trip chaining in
            // setSelectedDate make sure it is set first.
            String startDateSplit[] = startDate.split("/");
            int startDay = Integer.parseInt(startDateSplit[0]);
            int startMonth = Integer.parseInt(startDateSplit[1]);
            int startYear = Integer.parseInt(startDateSplit[2]);
            minDate = (startDay + 1) + "/" + startMonth + "/" + startYear;

            if(localStorage.getTravelTripType().equals("single")){
                int dayPlus180 = startDay + 180;
                maxDate = dayPlus180 + "/" + (startMonth) + "/" + startYear;
            }else{
                int dayPlus365 = startDay + 365;
                maxDate = dayPlus365 + "/" + (startMonth) + "/" + startYear;
            }


        }
        // Dismissing the previous picker keeps at most one on screen, for instance when
        // setSelectedDate chains from the start picker to the end picker.
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
        }

        datePickerDialog = new CalendarPickerDialogNormal();
        datePickerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        datePickerDialog.setListener(TravelPlanDatesFragment.this);
        datePickerDialog.setDate(minDate);
        datePickerDialog.setMinimumDate(minDate);
        datePickerDialog.setMaximumDate(maxDate);
        datePickerDialog.show(getChildFragmentManager(), "Date picker");
    }

    @Override
    public void setSelectedDate(String date) {
        selectedDate = Utils.convertDateTimeBirthDateToNormal(date);
        if (selectingStartDate) {
            tvStartDate.setText(selectedDate);
            startDate = selectedDate;
            startDateSelected = true;
            // Non-single trips get a fixed end date of start plus 364 days, so the cover spans 365
            // calendar days when the start day is counted. The end row is disabled so the date
            // can't be changed, and signed-in users get Next enabled at once.
            if(!localStorage.getTravelTripType().equals("single")){
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar startDateCalendar = Calendar.getInstance();
                try {
                    // If parsing fails, the calendar keeps the current time, so the end date is
                    // counted from today.
                    startDateCalendar.setTime(dateFormat.parse(startDate));
                } catch (Exception e) {
                    e.getMessage();
                }


                startDateCalendar.add(Calendar.DAY_OF_MONTH, 364);
                String tripEndDate = dateFormat.format(startDateCalendar.getTime());

                llEndDate.setEnabled(false);
                tvEndDate.setText(tripEndDate);
                endDate = tripEndDate;

                if (localStorage.isLogin()) {
                    btnNext.setEnabled(true);
                    btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
                }

            }else{
                // Single trips go straight on to picking the end date; an earlier end date is cleared.
                endDate = null;
                tvEndDate.setText(null);
                openDatePickerDialog(false);
            }
        } else {
            // For signed-in users, picking an end date enables Next only when a start date exists.
            if (localStorage.isLogin()) {
                if(startDate!=null){
                    btnNext.setEnabled(true);
                    btnNext.setTextColor(getResources().getColorStateList(R.color.buy_new_journey_black));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.travel_bottom_yellow_button_bg));
                }else{
                    btnNext.setTextColor(getResources().getColorStateList(R.color.disable_btn_text_rebranding));
                    btnNext.setBackground(getResources().getDrawable(R.drawable.disable_btn_bg_buy_new));
                    btnNext.setEnabled(false);
                }

            }
            tvEndDate.setText(selectedDate);
            endDate = selectedDate;



        }
    }

    /**
     * This screen does not use time slots.
     */
    @Override
    public void setSelectedTimeSlot(Slot slot) {

    }
}
