/*
 * Lets a member pick an OPD service at a center and submit a payment amount for it. The factory
 * packs the member (as Gson JSON), center id and center name into arguments, and onCreate restores
 * them from there or from saved state. init defers initView, which starts the service-list
 * request. Both network calls report to this one listener, so the requestType field is set before
 * each call and tells onResponse whether to fill the service picker or open the payment details
 * screen. A service picked through either list callback stores its name and its id from
 * serviceIds, and the pay button checks that choice and the amount before sending the transaction.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnSpinnerRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OpdPaymentServiceListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center.OpdPaymentService;
import com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center.OpdServiceData;
import com.valnodor.healthinsurance.model.helper.app_model.opd.payment_by_center.OpdTransactionData;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdSpinnerRecyclerItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ServerErrorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpdMakePaymentFragment extends BaseFragment implements ResponseListener,
        OnSpinnerRvItemClickListener, OpdPaymentServiceListener {

    /**
     * Names shown by the picker, in the order received. It is created in initView, so it stays
     * null until that deferred runnable has run.
     */
    private ArrayList<String> serviceNames;
    /**
     * Maps each service name to its id. A later service with the same name overwrites the earlier
     * id.
     */
    private HashMap<String, String> serviceIds;
    /**
     * Both stay null until a service is chosen, and go back to null when a skipped service is
     * tapped. isInputValid blocks payment while the id is null.
     */
    private String selectedServiceId, selectedServiceName;

    /**
     * Read by both request builders, so onCreate must have set it before initView sends any
     * request.
     */
    private MemberDetail member;
    private String centerId;
    private String centerName;

    // Tells onResponse which request the current response belongs to
    private RequestType requestType = RequestType.SERVICES;
    private ServerErrorDialog serverErrorDialog;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;

    @BindView(R.id.etEnterAmount)
    AppCompatEditText etEnterAmount;

    @BindView(R.id.rvOpdServices)
    RecyclerView rvOpdServices;

    @BindView(R.id.relativeServices)
    RelativeLayout relativeServices;

    @BindView(R.id.tvSelectedService)
    TextView tvSelectedService;

    /**
     * The defaults keep the center fields non-null when no arguments are given. onCreate replaces
     * them with whatever the bundle holds.
     */
    public OpdMakePaymentFragment() {
        serviceIds = new HashMap<>();
        requestType = RequestType.SERVICES;
        centerId = "";
        centerName = "";
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_opd_make_payment;
    }

    @Override
    protected void init(@Nullable Bundle mSavedInstanceState, View mRootView) {

        MobileCore.trackState("rhi:OPD Service:make payment", getBaseStateContextData("rhi:OPD Service:make payment",
                "OPD Service", "rhi:OPD Service:make payment", "rhi:OPD Service:make payment",
                "rhi:OPD Service:Selected member"));
        // Resizing the window keeps the amount field visible above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Posting the runnable runs initView in a later main-thread message, after init has
        // returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Sets requestType to MAKE_PAYMENT before sending, so that onResponse casts the reply to
     * OpdTransactionData. If getData throws synchronously, the loader is hidden and nothing else
     * happens.
     */
    private void submitPayment() {
        showLoader();
        try {
            requestType = RequestType.MAKE_PAYMENT;
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildTransactionRequest(), OpdTransactionData.class, this);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Same pattern as submitPayment, but with requestType SERVICES, so the reply is handled as an
     * OpdServiceData service list.
     */
    private void fetchServices() {
        showLoader();
        try {
            requestType = RequestType.SERVICES;
            NetworkUtils.getData(getActivity(),
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildServicesRequest(), OpdServiceData.class, this);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * The action fields go at the top level, and the per-request values are nested under INPUT. On
     * a JSONException the partly filled object is still returned and sent.
     */
    private JSONObject buildTransactionRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.OPD_TRANSACTION);
            JSONObject inputObject = new JSONObject();
            PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            inputObject.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            inputObject.put(Constants.CUSTOMER_ID, member.getCustomerID());
            inputObject.put(Constants.SWIPE_VALUE, etEnterAmount.getText());
            inputObject.put(Constants.SERVICE_ID, selectedServiceId);
            inputObject.put("center_id", centerId);
            request.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Sends the member and policy details the server uses to decide which services to offer. The
     * policy data is read fresh from local storage on every call.
     */
    private JSONObject buildServicesRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.OPD_TRANSACTION_SERVICES);
            JSONObject inputObject = new JSONObject();
            PolicyNumber policyNumber = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            inputObject.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum());
            inputObject.put(Constants.CUSTOMER_ID, member.getCustomerID());
            inputObject.put(Constants.CUSTOMER_RELATION, member.getRelationship());
            inputObject.put(Constants.CUSTOMER_GENDER, member.getGender());
            inputObject.put(Constants.CUSTOMER_SUM_INSURED, policyNumber.getSumInsured());
            inputObject.put(Constants.PRODUCT_CODE, policyNumber.getProductCode());
            inputObject.put("package_number", policyNumber.getPackageNumber());
            JSONArray addOnCodes = new JSONArray();
            for (String addOnCode : policyNumber.getAddonCode()) {
                addOnCodes.put(addOnCode);
            }
            inputObject.put(Constants.ADD_ON, addOnCodes);

            // Group policies also send the employee id of the primary member
            if (policyNumber.getPolicyType().equalsIgnoreCase("GP")) {
                List<MemberDetail> memberDetails = LocalStorage.getInstance(getContext()).getPolicyNumberData().getMemberDetails();
                for (MemberDetail member : memberDetails) {
                    if (member.getRelationship().equalsIgnoreCase("SELF") || member.getRelationship().equalsIgnoreCase("MMBR")) {
                        inputObject.put(Constants.EMPLOYEE_ID, member.getEmployeeID());
                        break;
                    }
                }
            }

            inputObject.put("center_id", centerId);
            request.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Dispatches on requestType. A non-success status is ignored without a message, and any
     * exception while handling is caught and printed. The loader is hidden in every case,
     * including a null response.
     */
    @Override
    public void onResponse(Response mResponse) {
        if (mResponse != null) {
            try {
                switch (requestType) {
                    case SERVICES:
                        OpdServiceData serviceResponse = (OpdServiceData) mResponse;
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(serviceResponse.getStatus())) {
                            if (serviceResponse.getItems() != null) {
                                // Services are added only when the status matches the success code
                                // and items is present. A response message, if there is one, is
                                // also shown as a toast.
                                populateServices(serviceResponse.getItems().getServices());
                                if (!TextUtils.isEmpty(serviceResponse.getItems().getResponseMessage())) {
                                    customToast(serviceResponse.getItems().getResponseMessage(), false);
                                }
                            }
                        }
                        break;

                    case MAKE_PAYMENT:
                        OpdTransactionData transactionResponse = (OpdTransactionData) mResponse;
                        if (Constants.SUCCESS_CODE.equalsIgnoreCase(transactionResponse.getStatus())) {
                            // On a success status, a non-empty message is shown as a toast and the
                            // details screen is not opened. Only an empty message leads to the
                            // details screen.
                            if (!TextUtils.isEmpty(transactionResponse.getItems().getResponseMessage())) {
                                customToast(transactionResponse.getItems().getResponseMessage(), false);
                            } else {
                                // Passes the whole transaction response to the next screen,
                                // together with the member, the center and the chosen service
                                // name.
                                addOrReplaceFragment(OpdMakePaymentDetailsFragment.newInstance(member, transactionResponse, centerId, centerName, selectedServiceName), Constants.OPD_MAKE_PAYMENT_DETAILS_FRAGMENT);
                            }
                        }
                        break;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        hideLoader();
    }

    /**
     * Only a NoConnectionError shows a message. Any other Volley error just hides the loader.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();
        if (error instanceof NoConnectionError)
            customToast(getString(R.string.error_internet), false);

    }

    /**
     * value is the service name and the key into serviceIds. If the name is not in the map, the
     * label changes but the previously chosen id is kept.
     */
    @Override
    public void onSpinnerRvItemClick(String value, String position, String name) {
        if (serviceIds.containsKey(value)) {
            selectedServiceId = serviceIds.get(value);
        }
        rvOpdServices.setVisibility(View.GONE);
        selectedServiceName = value;
        tvSelectedService.setText(value);

    }

    /**
     * section is the service name here. A skipped service clears the whole selection and shows its
     * waiting period in a dialog. For example, an availCount of "+30" becomes "Service has waiting
     * period of 30 days."
     */
    @Override
    public void listen(final OpdPaymentService opdPaymentService, final String section, String position, String name) {

        if (opdPaymentService.isSkipped()) {
            rvOpdServices.setVisibility(View.GONE);
            selectedServiceName = null;
            selectedServiceId = null;
            tvSelectedService.setText(getString(R.string.select_service));
            callServerErrorAlert("Service has waiting period of " + opdPaymentService.getAvailCount().replace("+", "") + " days.");
        } else {
            if (serviceIds.containsKey(section)) {
                selectedServiceId = serviceIds.get(section);
            }
            rvOpdServices.setVisibility(View.GONE);
            selectedServiceName = section;
            tvSelectedService.setText(section);
        }

    }

    /**
     * The member is serialized to a JSON string with Gson, so the bundle holds only strings.
     */
    public static OpdMakePaymentFragment newInstance(MemberDetail member, String centerId, String centerName) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MEMBER_DETAILS, new Gson().toJson(member));
        bundle.putString("center_id", centerId);
        bundle.putString(Constants.CENTER_NAME, centerName);
        OpdMakePaymentFragment opdMakePaymentFragment = new OpdMakePaymentFragment();
        opdMakePaymentFragment.setArguments(bundle);
        return opdMakePaymentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are removed after they are read. On recreation, the values therefore come from
        // the saved-state block below, which replaces the argument values whenever it contains
        // member details.
        if (getArguments() != null) {
            member = new Gson().fromJson(getArguments().getString(Constants.MEMBER_DETAILS), new TypeToken<MemberDetail>() {
            }.getType());
            centerId = getArguments().getString("center_id");
            centerName = getArguments().getString(Constants.CENTER_NAME);
            getArguments().remove(Constants.MEMBER_DETAILS);
            getArguments().remove("center_id");
            getArguments().remove(Constants.CENTER_NAME);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(Constants.MEMBER_DETAILS)) {
            member = new Gson().fromJson(savedInstanceState.getString(Constants.MEMBER_DETAILS), MemberDetail.class);
            centerId = savedInstanceState.getString("center_id");
            centerName = savedInstanceState.getString(Constants.CENTER_NAME);
        }
    }

    /**
     * Writes the same three keys that onCreate's saved-state branch reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(Constants.MEMBER_DETAILS, new Gson().toJson(member));
        outState.putString("center_id", centerId);
        outState.putString(Constants.CENTER_NAME, centerName);
    }

    /**
     * Sets the title, creates the name list, starts the service request, and wires the touch area
     * that shows and hides the list.
     */
    private void initView() {
        trackScreen("OPD Make Payment Screen");

        tvToolbarTitle.setText(getString(R.string.opd_payment));
        serviceNames = new ArrayList<>();
        fetchServices();

        // Runs for every touch event delivered to the layout, not only for completed taps.
        // Returning false leaves the event unconsumed.
        relativeServices.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The list stays empty until the services response arrives, so touches made before
                // then only show this toast.
                if (serviceNames.size() == 0) {
                    customToast("No services available", false);
                } else if (rvOpdServices.getVisibility() == View.GONE) {
                    rvOpdServices.setVisibility(View.VISIBLE);
                } else {
                    rvOpdServices.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /**
     * Appends to the existing name list and id map. The adapter gets the names, the full service
     * objects and this fragment for each of its three listener parameters.
     */
    private void populateServices(List<OpdPaymentService> listServices) {
        for (OpdPaymentService serviceName : listServices) {
            serviceNames.add(serviceName.getServiceName());
            serviceIds.put(serviceName.getServiceName(), serviceName.getServiceId());
        }

        OpdSpinnerRecyclerItemAdapter spinnerRecyclerItemAdapter =
                new OpdSpinnerRecyclerItemAdapter(serviceNames, listServices, this, this, this, "OPD");

        rvOpdServices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOpdServices.setAdapter(spinnerRecyclerItemAdapter);
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Runs only when validation passes. It hides the keyboard, sends an analytics action with the
     * service id and the typed amount, then submits the payment.
     */
    @OnClick(R.id.btnMakePayment)
    protected void makePaymentBtnPressed() {
        if (!isInputValid()) {
            return;
        }
        Utils.hideSoftKeyboard(getActivity());

        HashMap<String, String> actionData = getBaseActionContextData("make payment", "rhi:OPD Service:make payment");
        actionData.put("service_id", selectedServiceId);
        actionData.put("pay_amount", etEnterAmount.getText().toString());
        MobileCore.trackAction("rhi:OPD Service:make payment", actionData);
        submitPayment();
    }

    /**
     * The service is checked first, so at most one toast appears. An amount made only of spaces,
     * such as "  ", counts as empty and moves focus to the field.
     */
    private boolean isInputValid() {
        if (selectedServiceId == null) {
            toastMag(getString(R.string.opd_select_service));
            return false;
        }
        if (etEnterAmount.getText().toString().trim().isEmpty()) {
            toastMag(getString(R.string.plz_enter_amount));
            etEnterAmount.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * While a dialog is still visible, new errors are dropped. Otherwise a new dialog is shown
     * that cannot be dismissed by cancelling.
     */
    @Override
    public void callServerErrorAlert(String error) {
        if (serverErrorDialog != null && serverErrorDialog.isVisible()) {
            return;
        }
        serverErrorDialog = new ServerErrorDialog();
        serverErrorDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        serverErrorDialog.setCancelable(false);
        serverErrorDialog.setMessage(error, null);
        serverErrorDialog.show(getChildFragmentManager(), "Server Error");
    }

    /**
     * Records which request is in flight, so onResponse knows which response type to cast to.
     */
    private enum RequestType {
        SERVICES,
        MAKE_PAYMENT,
    }

}
