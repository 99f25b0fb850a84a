/*
 * Shows the services and remaining balance of one OPD plan. newInstance stores the chosen
 * OpdServiceDetail as JSON in the arguments, and onCreate restores it. init then records an
 * analytics state, caches LocalStorage and posts initView, which fills the toolbar, the plan title
 * and the service list from that stored detail. A network fetch of the same data starts only from
 * retryConnection, and its reply replaces the title and list with the first plan it returns. If
 * that fetch fails, the loader is hidden, and a lost connection reopens the retry dialog.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServiceDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServicesAndBalanceModel;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.Service;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdServicesAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

import org.json.JSONObject;

public class OpdServicesAndBalanceFragment extends BaseFragment implements ResponseListener, NoInternetListener {

    @BindView (R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView (R.id.tvServiceTitle)
    TextView tvServiceTitle;
    @BindView (R.id.tvServiceName)
    TextView tvServiceName;
    @BindView (R.id.fosb_no_services_found)
    TextView tvNoServicesFound;
    @BindView (R.id.rvOpdServices)
    RecyclerView rvOpdServices;
    @BindView (R.id.card_empty_data)
    MaterialCardView cardEmptyData;
    @BindView(R.id.card)
    MaterialCardView card;
    private OpdServiceDetail serviceDetail;
    private LocalStorage localStorage;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_opd_services_and_balance;
    }

    /**
     * The loader shown here is hidden again in onResponse or onVolleyError, which are both reached
     * through this fragment acting as the ResponseListener.
     */
    private void fetchServicesAndBalance() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRequestParams(), OpdServicesAndBalanceModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body: the fixed action name and action at the top level, and under INPUT
     * the policy number, the policy type and an employee id. It reads localStorage, so init must
     * have run first.
     */
    private JSONObject buildRequestParams() {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            mainObject.put(Constants.ACTION, Constants.ACTION_OPD_SERVICES_BALANCE);
            JSONObject params = new JSONObject();
            params.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
            params.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
            // Starts empty and is sent empty when no member matches. The loop keeps the last
            // match, and the comparisons ignore case. On a non-RETAIL policy, a member with
            // relationship MMBR gives its employee id, e.g. E12. On a RETAIL policy, the self
            // member gives its customer id with two zeros in front, e.g. 345 becomes 00345.
            String employeeId = "";
            for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                if (!"RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    employeeId = memberDetail.getEmployeeID();
                } else if ( "RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "self".equalsIgnoreCase(memberDetail.getRelationship())) {
                    employeeId = "00" + memberDetail.getCustomerID();
                }
            }

            params.put(Constants.EMPLOYEE_ID, employeeId);

            mainObject.put(Constants.INPUT, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mainObject;
    }

    /**
     * With an empty list, the empty card is shown and one placeholder Service is appended to the
     * caller's list in place. That placeholder holds the plan-wide total visits, total amount,
     * available visits and balance, so the list still shows one row of plan totals.
     */
    private void showServices(List<Service> services) {
        if (services.size() == 0) {
            cardEmptyData.setVisibility(View.VISIBLE);
            tvNoServicesFound.setText(getString(R.string.no_services_found));
            Service emptyService = new Service();
            emptyService.setServiceTotalVisit(serviceDetail.getPlanTotalVisit());
            emptyService.setServiceTotalAmount(serviceDetail.getPlanTotalAmount());
            emptyService.setAvailableVisitCount(serviceDetail.getAvailableVisitCount());
            emptyService.setServiceBalanceAmount(serviceDetail.getBalanceAmount());
            services.add(emptyService);
        }
        // A fresh layout manager and adapter are built on every call. The default item animator is
        // cast to SimpleItemAnimator to turn off change animations.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        OpdServicesAdapter servicesAdapter = new OpdServicesAdapter(services);
        ((SimpleItemAnimator) rvOpdServices.getItemAnimator()).setSupportsChangeAnimations(false);
        rvOpdServices.setLayoutManager(layoutManager);
        rvOpdServices.setAdapter(servicesAdapter);
    }

    /**
     * Runs from the posted Runnable after init, and needs serviceDetail to have been restored by
     * onCreate. It hides the service name line and takes the list straight from the stored detail,
     * with no network call.
     */
    private void initView() {
        tvToolbarTitle.setText(getString(R.string.opd_services_balance));
        tvServiceTitle.setText(serviceDetail.getOpdPlanName());
        tvServiceName.setVisibility(View.GONE);
        showServices(serviceDetail.getServices());
    }
    /**
     * The detail travels as a Gson JSON string under SELECTED_SERVICE, and onCreate rebuilds it
     * from the arguments with the same key.
     */
    public static OpdServicesAndBalanceFragment newInstance(OpdServiceDetail serviceDetail) {
        Bundle args = new Bundle();
        args.putString(Constants.SELECTED_SERVICE, new Gson().toJson(serviceDetail));
        OpdServicesAndBalanceFragment fragment = new OpdServicesAndBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        MobileCore.trackState("rhi:OPD Service:Service and Balance Plans",
                getBaseStateContextData("rhi:OPD Service:Service and Balance Plans", "OPD Service", "rhi:OPD Service:Service and Balance Plans", "rhi:OPD Service:Service and Balance Plans", "rhi:home"));
        localStorage = LocalStorage.getInstance(getContext());
        // Posting defers initView until the current main-thread task finishes, after init has
        // returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // serviceDetail is set only when arguments are present, and initView relies on it.
        if (getArguments() != null){
            serviceDetail = new Gson().fromJson(getArguments().getString(Constants.SELECTED_SERVICE), new TypeToken<OpdServiceDetail>(){}.getType());
        }
    }

    @Override
    public void onResponse(Response response) {
        // A null response goes straight to hideLoader. Only the first plan in the reply is shown,
        // and only when the status matches SUCCESS_CODE ignoring case and the plan list is
        // non-empty; otherwise the screen stays as it was. A reply of another type fails the cast,
        // and that error is caught and printed.
        if (response != null) {
            try {
                OpdServicesAndBalanceModel opdServicesAndBalanceModel = (OpdServicesAndBalanceModel) response;
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(opdServicesAndBalanceModel.getStatus())) {
                    if (opdServicesAndBalanceModel.getItems() != null) {
                        if (opdServicesAndBalanceModel.getItems().getOpdServiceDetails() != null && opdServicesAndBalanceModel.getItems().getOpdServiceDetails().size() > 0) {
                            tvServiceTitle.setText(opdServicesAndBalanceModel.getItems().getOpdServiceDetails().get(0).getOpdPlanName());
                            tvServiceName.setVisibility(View.GONE);
                            if (opdServicesAndBalanceModel.getItems().getOpdServiceDetails().get(0).getServices() != null) {
                                showServices(opdServicesAndBalanceModel.getItems().getOpdServiceDetails().get(0).getServices());
                            }
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        // When the fragment is detached, no views or dialogs are touched.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        hideLoader();
        // Only a lost connection opens the retry dialog, whose retry calls retryConnection on this
        // fragment. Any other error just hides the loader.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {
        fetchServicesAndBalance();
    }
}
