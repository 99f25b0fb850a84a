/*
 * Lists the OPD plan packages returned for the current policy and opens the detail screen for a
 * tapped one. init records an analytics state, caches LocalStorage and posts initView, which shows
 * the refresh button, resets packages and starts the fetch. The refresh button and the
 * no-connection retry both repeat that fetch. onResponse sets packages to the reply's plan list,
 * or to an empty list when the reply fails, and showPackages rebuilds the adapter from it. Taps
 * come back through onRvItemClick, which maps the tapped view to an index in that same packages
 * list.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServiceDetail;
import com.valnodor.healthinsurance.model.helper.app_model.opd.services_and_balance.OpdServicesAndBalanceModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdServicePackagesAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OpdServicesAndBalanceListFragment extends BaseFragment implements ResponseListener, NoInternetListener, OnGenericRvItemClickListener {

    @BindView (R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;
    @BindView (R.id.fmd_downloads_rv)
    protected RecyclerView opdServicesRv;
    @BindView (R.id.empty_downloads)
    protected TextView tvEmptyServices;
    @BindView (R.id.card_empty_data)
    protected MaterialCardView cardEmptyData;
    @BindView (R.id.dt_refresh)
    protected ImageButton ibRefresh;
    @BindView(R.id.card)
    protected MaterialCardView card;
    /**
     * This is the list the current adapter was built from, and onRvItemClick indexes it by adapter
     * position. It is replaced only together with a following showPackages call.
     */
    private List<OpdServiceDetail> packages;
    private LocalStorage localStorage;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_my_downloads;
    }

    /**
     * The loader shown here is hidden again in onResponse or onVolleyError.
     */
    private void fetchServicesAndBalanceList() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRequestParams(), OpdServicesAndBalanceModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same request body as the detail screen. For the employee id, the last matching
     * member wins. On a non-RETAIL policy that is the MMBR member's employee id; on a RETAIL
     * policy it is the self member's customer id with 00 in front, e.g. customer 7 gives 007. When
     * no member matches, the id is an empty string.
     */
    private JSONObject buildRequestParams() {
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            mainObject.put(Constants.ACTION, Constants.ACTION_OPD_SERVICES_BALANCE);
            JSONObject params = new JSONObject();
            params.put(Constants.POLICY_NUMBER, LocalStorage.getInstance(getContext()).getPolicyNumber());
            params.put(Constants.POLICY_TYPE, LocalStorage.getInstance(getContext()).getPolicyType());
            String employeeId = "";
            for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                if (!"RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "MMBR".equalsIgnoreCase(memberDetail.getRelationship())) {
                    employeeId = memberDetail.getEmployeeID();
                } else if ("RETAIL".equalsIgnoreCase(localStorage.getPolicyType()) && "self".equalsIgnoreCase(memberDetail.getRelationship())) {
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
     * Creates a new adapter on every reply instead of updating the old one, and passes this
     * fragment in as the item click listener.
     */
    private void showPackages() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        OpdServicePackagesAdapter opdServicePackagesAdapter = new OpdServicePackagesAdapter(packages, this);

        opdServicesRv.setLayoutManager(layoutManager);
        opdServicesRv.setAdapter(opdServicePackagesAdapter);

        // The empty card shows only while the list is empty.
        if (packages.size() == 0) {
            cardEmptyData.setVisibility(View.VISIBLE);
            tvEmptyServices.setText(getString(R.string.no_packages_found));
        } else {
            cardEmptyData.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after init through the posted Runnable, so localStorage is already set when
     * buildRequestParams reads it. packages starts empty, so the click handler has a valid list
     * before the first reply arrives.
     */
    private void initView() {
        trackScreen("OPD Services & Balances Screen");
        ibRefresh.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(getString(R.string.opd_services_balance));
        packages = new ArrayList<>();
        fetchServicesAndBalanceList();
    }

    public static OpdServicesAndBalanceListFragment newInstance() {
        Bundle args = new Bundle();
        OpdServicesAndBalanceListFragment fragment = new OpdServicesAndBalanceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        MobileCore.trackState("rhi:OPD Service:Service and Balance List",
                getBaseStateContextData("rhi:OPD Service:Service and Balance List", "OPD Service", "rhi:OPD Service:Service and Balance List", "rhi:OPD Service:Service and Balance List", "rhi:home"));
        localStorage = LocalStorage.getInstance(getContext());
        // Posting defers initView until the current main-thread task finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    /**
     * Repeats the same request, and the list is rebuilt when the reply arrives.
     */
    @OnClick(R.id.dt_refresh)
    protected void onRefreshBtnClicked() {
        fetchServicesAndBalanceList();
    }

    @Override
    public void onResponse(Response response) {
        if (response != null) {
            try {
                // The card becomes visible on any non-null reply, including a failed one. packages
                // is reset first, so a failure status, missing items or an empty plan list all end
                // with zero packages and the empty card. For example, a status other than
                // SUCCESS_CODE leaves zero packages.
                card.setVisibility(View.VISIBLE);
                OpdServicesAndBalanceModel opdServicesAndBalanceModel = (OpdServicesAndBalanceModel) response;
                packages = new ArrayList<>();
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(opdServicesAndBalanceModel.getStatus())) {
                    if (opdServicesAndBalanceModel.getItems() != null) {
                        if (opdServicesAndBalanceModel.getItems().getOpdServiceDetails() != null && opdServicesAndBalanceModel.getItems().getOpdServiceDetails().size() > 0) {
                            packages = opdServicesAndBalanceModel.getItems().getOpdServiceDetails();
                        }
                    }
                }
                showPackages();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // Also runs for a null reply and after a caught exception.
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        // When the fragment is detached, no views or dialogs are touched.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        hideLoader();
        // Only NoConnectionError opens the retry dialog, which calls back retryConnection. Other
        // errors just hide the loader.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {
        fetchServicesAndBalanceList();
    }

    @Override
    public void onRvItemClick(View view) {
        // Gets the adapter position of the tapped row. It is NO_POSITION when the row has no
        // current adapter position, and such a tap is ignored.
        int childPosition = opdServicesRv.getChildAdapterPosition(view);
        if (childPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Adds the chosen plan's id and name to the analytics action. It then opens
        // OpdServicesAndBalanceFragment with that package, which renders it without another
        // request.
        HashMap<String, String> contextData = getBaseActionContextData("Service and Balance List", "rhi:OPD Service:Service and Balance List");
        contextData.put("selected_plan_id", packages.get(childPosition).getOpdPlanId());
        contextData.put("selected_plan", packages.get(childPosition).getOpdPlanName());
        MobileCore.trackAction("rhi:OPD Service:Service and Balance List", contextData);
        addOrReplaceFragment(OpdServicesAndBalanceFragment.newInstance(packages.get(childPosition)), Constants.OPD_SERVICES_AND_BALANCE_FRAGMENT);
    }
}
