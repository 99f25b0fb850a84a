/*
 * Shows a list of health check-up plans in one of two modes, chosen by the navigate-fragment
 * argument: appointment booking when it is "ba", buying a check-up otherwise. init posts initView,
 * which sets the mode and toolbar, loads LocalStorage and calls apiCall; that builds a JSON
 * request from the stored policy data and sends it through NetworkUtils with this fragment as
 * listener. onResponse switches on the shared mode field to read the reply, filters the plans and
 * fills the RecyclerView. Adapter clicks then index into the same filtered packageListModel,
 * either to open the next booking screen or to download plan details after a storage permission
 * check.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.buyhealthcheckup;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MyDownloadsListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHealthCheckupRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.DownloadFileFromURL;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.appointment_booking.AppointmentBookingPackageListModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.download_details.DownloadDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.PlanList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.HealthCheckupAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.AppBookingSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.appointment_booking.HomeVisitMemberDetailsFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's item click listener, as the network response listener and as the retry
 * target of the no-connection dialog.
 */
public class BuyHealthCheckupFragment extends BaseFragment implements OnHealthCheckupRvItemClickListener, ResponseListener, NoInternetListener {

    @BindView(R.id.fbhc_heath_checkup_rv)
    protected RecyclerView rvHealthCheckups;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;

    @BindView(R.id.card)
    protected MaterialCardView card;

    /**
     * Holds the last plan-list reply; after populatePlanList its plan list is the filtered one, so
     * adapter positions index straight into it.
     */
    private AppointmentBookingPackageListModel packageListModel;
    /**
     * "ba" selects appointment booking, any other value (including null) selects buying; it
     * survives recreation through the saved instance state.
     */
    private String navigateFragment;
    private MyDownloadsListener downloadsListener;
    private LocalStorage localStorage = null;
    /**
     * Position of the last download click, kept so the download can be retried once storage
     * permission is granted.
     */
    private int selectedPosition = -1;
    /**
     * Decides how onResponse reads a reply and which screen onBuyNowClick opens, so it must be set
     * before a request is sent.
     */
    private BookingMode mode = BookingMode.BUY_HCK;


    /**
     * The name is stored under NAVIGATE_FRAGMENT and read back in onCreate.
     */
    public static BuyHealthCheckupFragment newInstance(String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.NAVIGATE_FRAGMENT, fragmentName);
        BuyHealthCheckupFragment fragment =
                new BuyHealthCheckupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            navigateFragment = getArguments().getString(Constants.NAVIGATE_FRAGMENT);
            // The argument is removed once read, so after recreation the value comes from the
            // saved state checked next instead.
            getArguments().remove(Constants.NAVIGATE_FRAGMENT);
        }
        if (navigateFragment == null && savedInstanceState != null) {
            navigateFragment = savedInstanceState.getString(Constants.NAVIGATE_FRAGMENT);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(Constants.NAVIGATE_FRAGMENT, navigateFragment);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_buy_health_checkup;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {

        // Reports the screen view to MobileCore with the shared context data from the base
        // fragment.
        MobileCore.trackState("rhi:health checkup:book an appointment",
                getBaseStateContextData("rhi:health checkup:book an appointment",
                        "health checkup",
                        "rhi:health checkup:book an appointment",
                        "rhi:health checkup:book an appointment",
                        "rhi:home"));


        // Queues initView on the current thread's looper, so it runs only after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });


    }

    /**
     * position indexes the filtered plan list that the adapter shows.
     */
    @Override
    public void onBuyNowClick(int position) {

        HashMap<String, Object> map = new HashMap<>();

        switch (mode) {
            case BUY_HCK:
                MobileCore.trackAction("rhi:health checkup:book an appointment",
                        getBaseActionContextData(packageListModel.getItems().getPlanList().get(position).getPlanName() + ":Book now",
                                "rhi:health checkup:book an appointment"));

                // In buy mode every plan leads to member selection for purchase.
                addOrReplaceFragment(SelectMembersFragment.newInstance(packageListModel.getItems().getPlanList().get(position)),
                        Constants.SELECT_MEMBERS_FRAGMENT);

                break;

            case APP_BOOKING:
                MobileCore.trackAction("rhi:health checkup:book an appointment",
                        getBaseActionContextData(packageListModel.getItems().getPlanList().get(position).getPlanName() + ":Book now",
                                "rhi:health checkup:book an appointment"));

                PlanList selectedPlan = packageListModel.getItems().getPlanList().get(position);

                // The first member decides the flow for the whole plan; populatePlanList drops
                // plans with no members, so index 0 exists. A value of "yes" in any case opens the
                // home-visit form, with the reply's time slots passed along.
                if (selectedPlan.getMemberList().get(0).getIsHomeVisit().equalsIgnoreCase("YES")) {
                    addOrReplaceFragment(HomeVisitMemberDetailsFragment.newInstance(selectedPlan,
                            packageListModel.getItems().getTimeSlotList()),
                            Constants.APP_BOOKING_HOME_VISIT_FRAGMENT);
                } else {
                    addOrReplaceFragment(AppBookingSelectMembersFragment.newInstance(packageListModel.getItems().getPlanList().get(position)),
                            Constants.APP_BOOKING_SELECT_MEMBERS_FRAGMENT);
                }

                break;
        }


    }

    /**
     * Sends the package-list request and leaves the reply to onResponse or onVolleyError, which
     * hide the loader.
     */
    private void loadAppBookingList() {

        showLoader();

        try {

            // Set before sending so onResponse, which switches on mode, reads the reply as an
            // appointment booking list.
            mode = BookingMode.APP_BOOKING;

            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildPackageListRequest(),
                    AppointmentBookingPackageListModel.class,
                    this);

        } catch (Exception e) {
            // A failure here is logged and the loader shown above is hidden.
            e.printStackTrace();
            hideLoader();
        }

    }

    /**
     * Uses the same endpoint and response type as loadAppBookingList, but with the paid check-up
     * request body and buy mode.
     */
    private void loadBuyPlanList() {

        showLoader();

        try {
            mode = BookingMode.BUY_HCK;

            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildPaidCheckupRequest(),
                    AppointmentBookingPackageListModel.class,
                    this);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }

    }

    /**
     * Starts the download only when storage permission is held; otherwise it asks for it, and
     * onRequestPermissionsResult calls this again with selectedPosition.
     */
    private void downloadPlanDetails(int position) {
        try {

            if (checkPermissionForReadStorage()) {

                new DownloadFileFromURL(downloadsListener,
                        getContext(),
                        "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                        buildPlanRequest(position),
                        "HealthCheckupPlan",
                        1).callDownloader();
            } else {
                requestPermissionForReadStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //Paid Health Check-up
    private JSONObject buildPaidCheckupRequest() {

        JSONObject request = new JSONObject();

        try {

            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

            request.put(Constants.ACTION, Constants.ACTION_PAID_CKP);

            JSONObject inputObj = new JSONObject();

            // localStorage is set in initView, so the request builders must not run before it.
            inputObj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());

            JSONArray memberArray = new JSONArray();

            for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
                JSONObject objMember = new JSONObject();

                objMember.put(Constants.CUSTOMER_ID, member.getCustomerID());

                // The name sent falls back to getName when the combined last/first name is absent.
                if (member.getLastFirstName() != null) {
                    objMember.put(Constants.CUSTOMER_NAME, member.getLastFirstName());
                } else {
                    objMember.put(Constants.CUSTOMER_NAME, member.getName());
                }

                objMember.put(Constants.AGE, member.getAgeString());
                // The policy sum insured is repeated on each member and sent as a whole-number
                // string: longValue drops the fraction, so "250000.75" becomes "250000".
                BigDecimal bd = new BigDecimal(localStorage.getPolicyNumberData().getSumInsured());
                objMember.put(Constants.SUM_ASSURED, "" + bd.longValue());
                objMember.put(Constants.RELATION, member.getRelationship());
                // Gender is sent in lower case, so "Male" becomes "male".
                objMember.put(Constants.GENDER, member.getGender().toLowerCase());

                memberArray.put(objMember);
            }

            inputObj.put(Constants.MEMBER_LIST, memberArray);

            request.put(Constants.INPUT, inputObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Builds the plan-details download request for the plan at position in the filtered list.
     */
    private JSONObject buildPlanRequest(int position) {

        JSONObject request = new JSONObject();

        try {

            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

            request.put(Constants.ACTION, Constants.ACTION_BUY_HEALTH_CHECK_LIST);

            JSONObject inputObj = new JSONObject();

            inputObj.put(Constants.PLAN_ID,
                    packageListModel.getItems().getPlanList().get(position).getPlanId());

            String planType = packageListModel.getItems().getPlanList().get(position).getPlanType();
            String plan = "Buy";
            // Only these two plan types, in any case, are sent as "Book"; every other type, such
            // as "Paid", is sent as "Buy".
            if ("Policy Benefit".equalsIgnoreCase(planType) || "Limited".equalsIgnoreCase(planType)) {
                planType = "Book";
                plan = planType;
            }

            inputObj.put(Constants.PLAN_TYPE, plan);
            inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());

            request.put(Constants.INPUT, inputObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Builds the package-list request: policy and product data, add-on codes, the employee id and
     * one entry per covered member.
     */
    private JSONObject buildPackageListRequest() {

        JSONObject packageRequest = new JSONObject();

        try {

            packageRequest.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);

            packageRequest.put(Constants.ACTION, Constants.ACTION_PCKLIST);

            JSONObject inputObj = new JSONObject();
            inputObj.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            inputObj.put(Constants.PRODUCT_CODE, localStorage.getProductCode());
            inputObj.put(Constants.POLICY_TYPE, localStorage.getPolicyType());
            inputObj.put(Constants.PLAN_NUM, localStorage.getPolicyNumberData().getPlanNumber());
            inputObj.put(Constants.POLICY_EXPIRY_DATE, Utils.convertDateTimeDDMMMYYYYNew(localStorage.getPolicyNumberData().getPolicyEndDate()));

            JSONArray array = new JSONArray();
            // Each add-on code must be numeric; Integer.valueOf throws NumberFormatException,
            // which this method does not catch, so the caller's catch hides the loader and no
            // request is sent.
            for (String code : localStorage.getPolicyNumberData().getAddonCode()) {
                array.put(Integer.valueOf(code));
            }
            inputObj.put(Constants.ADD_ON, array);

            JSONArray memberArray = new JSONArray();
            // Stays empty unless a matching member is found; if several match, the last one wins.
            String employeeId = "";
            for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
                JSONObject obj = new JSONObject();
                obj.put(Constants.CUSTOMER_ID, member.getCustomerID());
                // For non-retail policies the id is the employee id of the "MMBR" member; for
                // retail it is "00" plus the "self" member's customer id, so 12345 gives
                // "0012345".
                if (!"RETAIL".equalsIgnoreCase(localStorage.getPolicyType())) {
                    if ("MMBR".equalsIgnoreCase(member.getRelationship())) {
                        employeeId = member.getEmployeeID();
                    }
                } else {
                    if ("self".equalsIgnoreCase(member.getRelationship())) {
                        employeeId = "00" + member.getCustomerID();
                    }
                }

                if (member.getLastFirstName() != null) {
                    obj.put(Constants.CUSTOMER_NAME, member.getLastFirstName());
                } else {
                    obj.put(Constants.CUSTOMER_NAME, member.getName());
                }

                obj.put(Constants.AGE, member.getAgeString());
                BigDecimal bd = new BigDecimal(localStorage.getPolicyNumberData().getSumInsured());
                obj.put(Constants.SUM_ASSURED, "" + bd.longValue());
                obj.put(Constants.RELATION, member.getRelationship());
                obj.put(Constants.GENDER, member.getGender().toLowerCase());

                memberArray.put(obj);
            }

            inputObj.put(Constants.EMPLOYEE_ID, employeeId);
            inputObj.put(Constants.MEMBER_LIST, memberArray);

            packageRequest.put(Constants.INPUT, inputObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return packageRequest;
    }

    /**
     * Keeps only members whose isThyrocare flag is empty or "0" and drops plans left with no
     * members: a plan with flags "", "1" keeps one member, and one with "1", "1" is removed. The
     * plan objects are changed in place.
     */
    private void populatePlanList(AppointmentBookingPackageListModel packageListModel) {

        List<PlanList> planList = new ArrayList<>();

        for (PlanList plan : packageListModel.getItems().getPlanList()) {

            List<MembersList> membersList = new ArrayList<>();

            for (MembersList member : plan.getMemberList()) {
                if (TextUtils.isEmpty(member.getIsThyrocare())) {
                    //Keeps members whose isThyrocare flag is empty or "0".
                    membersList.add(member);
                } else if (!TextUtils.isEmpty(member.getIsThyrocare()) && member.getIsThyrocare().equals("0")) {
                    membersList.add(member);
                }
            }

            if (!membersList.isEmpty()) {
                plan.setMemberList(membersList);
                planList.add(plan);
            }

        }

        // Click positions are looked up in packageListModel, so it keeps the same filtered list
        // as the adapter.
        packageListModel.getItems().setPlanList(planList);

        //Populate list
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        HealthCheckupAdapter adapter = new HealthCheckupAdapter(planList, this, navigateFragment, this);

        rvHealthCheckups.setLayoutManager(manager);
        rvHealthCheckups.setAdapter(adapter);

    }

    /**
     * Also called from onResponse to leave the screen after a failed buy-mode reply.
     */
    @OnClick(R.id.ibNavBack)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant the download is retried for the position stored by the last download click.
        if (requestCode == Constants.READ_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadPlanDetails(selectedPosition);
            return;
        }

        //user denied permission
        if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
            openSettings(getContext());
        } else {
            customToast(getString(R.string.permission_denied), false);
        }
    }

    /**
     * Sets mode as well as the title, so mode matches the screen before the first request goes
     * out.
     */
    private void updateToolbarTitle() {
        if ("ba".equals(navigateFragment)) { //for Appointment Booking
            mode = BookingMode.APP_BOOKING;
            tvToolbarTitle.setText(getString(R.string.appointment_booking));
        } else { //for Buy a health check-up
            mode = BookingMode.BUY_HCK;
            tvToolbarTitle.setText(getString(R.string.buy_health_checkup));
        }
    }

    /**
     * Called from initView, the refresh button and the no-connection retry; the load methods set
     * mode again each time.
     */
    private void apiCall() {
        //for Appointment Booking
        if ("ba".equalsIgnoreCase(navigateFragment)) {
            trackScreen("Book Appointment Package List Screen");
            loadAppBookingList();
        } else { //For buy health checkup
            trackScreen("HCK Buy Plan List Screen");
            List<PlanList> dataList = new ArrayList<>();
            loadBuyPlanList();
        }
    }

    /**
     * localStorage must be assigned before apiCall, because every request builder reads it.
     */
    private void initView() {

        updateToolbarTitle();

        ibRefresh.setVisibility(View.VISIBLE);

        downloadsListener = this;

        localStorage = LocalStorage.getInstance(getContext());

        apiCall();

    }

    /**
     * Both modes send the same download action; the position is stored before the permission check
     * so a later grant can reuse it.
     */
    @Override
    public void onDownloadPlanDetailsClick(int position) {

        HashMap<String, Object> map = new HashMap<>();

        switch (mode) {
            case BUY_HCK:
                MobileCore.trackAction("rhi:health checkup:book an appointment",
                        getBaseActionContextData(packageListModel.getItems().getPlanList().get(position).getPlanName() + ":Download test details",
                                "rhi:health checkup:book an appointment"));

                break;

            case APP_BOOKING:
                MobileCore.trackAction("rhi:health checkup:book an appointment",
                        getBaseActionContextData(packageListModel.getItems().getPlanList().get(position).getPlanName() + ":Download test details",
                                "rhi:health checkup:book an appointment"));

                break;

        }


        selectedPosition = position;
        downloadPlanDetails(position);
    }

    @OnClick(R.id.dt_refresh)
    protected void onRefreshBtnClicked() {
        apiCall();
    }

    //Callback
    @Override
    public void onResponse(Response responseObj) {

        if (responseObj != null) {
            try {
                card.setVisibility(View.VISIBLE);
                switch (mode) {
                    case BUY_HCK:
                        packageListModel = (AppointmentBookingPackageListModel) responseObj;

                        // The status is compared without regard to case.
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(packageListModel.getStatus())) {
                            populatePlanList(packageListModel);
                        } else if (packageListModel.getItems() != null) {

                            if (packageListModel.getItems().getResponseMessage() != null
                                    && !packageListModel.getItems().getResponseMessage().isEmpty()) {
                                toastMag(packageListModel.getItems().getResponseMessage());

                            }

                            backBtnPressed();
                        }

                        break;

                    case APP_BOOKING:
                        packageListModel = (AppointmentBookingPackageListModel) responseObj;

                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(packageListModel.getStatus())) {
                            populatePlanList(packageListModel);
                        }

                        break;

                    case DOWNLOAD_DETAILS:
                        DownloadDetailsModel model = (DownloadDetailsModel) responseObj;
                        if (model.getItems() != null) {
                            if (model.getItems().getResponseMessage() != null
                                    && !model.getItems().getResponseMessage().isEmpty()) {
                                toastMag(model.getItems().getResponseMessage());
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        hideLoader();
    }

    /**
     * Only a missing connection opens the dialog; its retry comes back through retryConnection to
     * apiCall, and other errors only hide the loader.
     */
    @Override
    public void onVolleyError(VolleyError volleyError) {
        hideLoader();

        if (volleyError instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {
        apiCall();
    }


    /**
     * Which request is in progress, and so how its reply is read.
     */
    private enum BookingMode {
        APP_BOOKING,
        BUY_HCK,
        DOWNLOAD_DETAILS
    }
}
