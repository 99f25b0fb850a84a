/*
 * Shows the customer service screen: a grid of popular services fetched from the server, and a
 * fixed "more help" grid holding one customer support tile. init posts initView to run later on
 * the main thread. initView sets the toolbar, starts the request and builds the more-help grid
 * without waiting for the reply. onResponse filters and renders the returned items, and a lost
 * connection can restart the request through retryConnection. Taps on either grid come back as
 * landToViewTYPE with an action type, which records an analytics action and opens the matching
 * fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.customer_service.PopularServiceItem;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.customer_service.PopularServiceModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CsForLoggedInUserAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.opd_services.OpdSelectMembersFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile.MyPolicyFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.MyRequestFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfDownloadsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfUpdateDetailsFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.in_app_webview.ShowWebcontent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as item-click, action-type, network-response and no-internet listener at once, so the
 * adapters, NetworkUtils and the connection dialog all call back into this same instance.
 */
public class CustomerServiceFragment extends BaseFragment implements OnGenericRvItemClickListener, ViewType, ResponseListener, NoInternetListener {

    @BindView(R.id.dt_refresh)
    protected ImageButton ibRefresh;
    @BindView(R.id.popularServicesRV)
    RecyclerView popularServicesRV;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.moreHelpRV)
    RecyclerView moreHelpRV;
    @BindView(R.id.fcs_main_layout)
    LinearLayout mainLayout;
    /**
     * Item list from the latest successful response; null until one arrives and replaced by each
     * later success, including refreshes.
     */
    private List<PopularServiceItem> serviceItems;

    /**
     * Called from initView, the refresh button and retryConnection. The loader stays up until
     * onResponse or onVolleyError calls hideLoader, and the reply is parsed into a
     * PopularServiceModel.
     */
    private void loadServices() {
        showLoader();
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildRequest(), PopularServiceModel.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {action name, action "customer_services_tabs", input: {device id}} with keys from
     * Constants. A JSONException is only logged, so the caller still gets whatever fields were put
     * before the failure.
     */
    private JSONObject buildRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, "customer_services_tabs");
            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            request.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Opens the URL in ShowWebcontent with an empty title; both the WV and the BLG actions come
     * through here.
     */
    private void openWebContent(String url) {
        addOrReplaceFragment(ShowWebcontent.newInstance("", url), Constants.SHOW_WEB_CONTENT);
    }



    /**
     * The arguments bundle is empty, and this fragment reads no arguments.
     */
    public static CustomerServiceFragment newInstance() {
        Bundle bundle = new Bundle();
        CustomerServiceFragment fragment = new CustomerServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Records the screen state with MobileCore each time init runs, before the view setup that
        // is posted below.
        MobileCore.trackState("rhi:profile:downloads", getBaseStateContextData("rhi:profile:downloads", "profile", "rhi:profile:downloads", "rhi:profile:downloads", "rhi:home"));

        // A Handler created here posts to the current (main) thread's queue, so initView runs only
        // after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onRvItemClick(View view) {

    }

    /**
     * Each listed case stores its analytics label in map and opens a fragment. WV, BLG and any
     * unlisted type leave map empty, yet trackAction still runs on every call. For example, the
     * more-help tile carries NMHCS and opens CustomerService2Fragment with "profile" as its
     * origin.
     */
    @Override
    public void landToViewTYPE(EnumViewType type, String Url) {
        HashMap<String, String> map = new HashMap<>();
        switch (type) {

            case UD:
                map = getBaseActionContextData("support:Update Details", "rhi:profile:downloads");
                addOrReplaceFragment(SelfUpdateDetailsFragment.newInstance("profile"), Constants.SELF_UPDATE_DETAILS_FRAGMENT);
                break;
            case TYC:
                map = getBaseActionContextData("support:Track your claims", "rhi:profile:downloads");
                addOrReplaceFragment(OpdSelectMembersFragment.newInstance("", "", "tyc", "profile"), Constants.OPD_SELECT_MEMBERS_FRAGMENT);

                break;
            case FORM:
                map = getBaseActionContextData("support:Forms", "rhi:profile:downloads");
                addOrReplaceFragment(SelfDownloadsFragment.newInstance("self_forms"), Constants.SELF_DOWNLOADS_FRAGMENT);
                break;
            case TR:
                map = getBaseActionContextData("support:Track request", "rhi:profile:downloads");
                addOrReplaceFragment(MyRequestFragment.newInstance("profile"), Constants.MY_REQUEST_FRAGMENT);
                break;
            case BL:
                map = getBaseActionContextData("support:Branch Locator", "rhi:profile:downloads");
                addOrReplaceFragment(BranchLocatorFragment.newInstance(), Constants.BRANCH_LOCATOR_FRAGMENT);
                break;

            case NL:
                map = getBaseActionContextData("support:Network Locator", "rhi:profile:downloads");
                addOrReplaceFragment(HospitalLocatorFragment.newInstance("profile"), Constants.HOSPITAL_LOCATOR_FRAGMENT);
                break;

            case WV:
                // open webViewFragment Load url
                openWebContent(Url);
                break;
            case BLG:
                openWebContent(Url);

                break;
            case NMHCS:
                map = getBaseActionContextData("support:customer service", "rhi:profile:downloads");
                addOrReplaceFragment(CustomerService2Fragment.newInstance("profile"), Constants.CUSTOMER_SERVICE_VISITOR_FRAGMENT);
                break;
            default:
                break;
        }
        MobileCore.trackAction("rhi:profile:downloads", map);
    }

    /**
     * Records the action before navigating, so the event is sent even if the policy screen later
     * fails to open.
     */
    @OnClick(R.id.btnManagePolicy)
    protected void managePolicyBtnPressed() {
        MobileCore.trackAction("rhi:profile:downloads", getBaseActionContextData("support:Manage policy", "rhi:profile:downloads"));
        addOrReplaceFragment(MyPolicyFragment.newInstance(), Constants.MY_POLICY_FRAGMENT);
    }

    /**
     * Creates a new two-column adapter on each call, so a refresh replaces the previous grid
     * rather than adding to it. mainLayout becomes visible only here, after a non-empty list
     * arrives; the true flag marks this as the popular grid, while the more-help grid passes
     * false.
     */
    private void showPopularServices(List<PopularServiceItem> popularServices) {
        mainLayout.setVisibility(View.VISIBLE);
        CsForLoggedInUserAdapter popularServicesAdapter = new CsForLoggedInUserAdapter(true, popularServices, this);
        popularServicesRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
        popularServicesRV.setItemAnimator(new DefaultItemAnimator());
        popularServicesRV.setHasFixedSize(true);
        popularServicesRV.setAdapter(popularServicesAdapter);
        popularServicesRV.invalidate();
    }

    /**
     * Built locally with no request. Its single item carries the NMHCS action string, so a tap
     * reaches the NMHCS case in landToViewTYPE.
     */
    private void showMoreHelp() {
        List<PopularServiceItem> moreServices = new ArrayList<>();

        PopularServiceItem customerSupportItem = new PopularServiceItem();
        customerSupportItem.setName(getString(R.string.customer_support));
        customerSupportItem.setAction(EnumViewType.NMHCS.toString());
        moreServices.add(customerSupportItem);

        CsForLoggedInUserAdapter moreHelpAdapter = new CsForLoggedInUserAdapter(false, moreServices, this);
        moreHelpRV.setLayoutManager(new GridLayoutManager(getContext(), 2));
        moreHelpRV.setItemAnimator(new DefaultItemAnimator());
        moreHelpRV.setHasFixedSize(true);
        moreHelpRV.setAdapter(moreHelpAdapter);
        moreHelpRV.invalidate();
    }

    @OnClick(R.id.dt_refresh)
    protected void onRefreshBtnClicked() {
        loadServices();
    }

    /**
     * Renders only when the response is non-null, its status matches SUCCESS_CODE ignoring case,
     * and items are present. Any exception while casting or filtering is logged and leaves the
     * screen as it was, and hideLoader runs at the end in every case.
     */
    @Override
    public void onResponse(Response response) {
        if (response != null) {
            try {
                PopularServiceModel model = (PopularServiceModel) response;
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(model.getStatus())) {
                    if (model.getItems() != null) {
                        serviceItems = model.getItems();

                        // group policies don't offer the update details service
                        if(LocalStorage.getInstance(getContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")){
                            // Removes the first item whose action is UD; breaking right after the
                            // removal keeps the for-each loop from stepping on through the changed
                            // list. Example: items [UD, TR, BL] become [TR, BL].
                            for (PopularServiceItem popularServiceItem : model.getItems()) {
                                if(popularServiceItem.getAction().equalsIgnoreCase("UD")){
                                    model.getItems().remove(popularServiceItem);
                                    break;
                                }
                            }
                        }

                        // Reads the list again after the filter so serviceItems reflects any
                        // removal.
                        serviceItems = model.getItems();



                        // An empty list, for example after UD was the only item and was removed,
                        // shows a toast instead of a grid and leaves mainLayout as it was.
                        if (serviceItems.size() == 0) {
                            customToast("No services available", false);
                        } else {
                            showPopularServices(serviceItems);
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideLoader();
    }

    /**
     * Hides the loader for any error, but only a NoConnectionError opens the retry dialog; other
     * errors just leave the screen as it is.
     */
    @Override
    public void onVolleyError(VolleyError error) {
        hideLoader();

        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    /**
     * Reissues the same request when the no-connection dialog, opened with this as its listener,
     * asks for a retry.
     */
    @Override
    public void retryConnection() {
        loadServices();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_customer_service;
    }

    /**
     * Runs once, from the Handler post in init. It shows the refresh button, sets the title and
     * starts the request, then fills the more-help grid without waiting for the reply.
     */
    private void initView() {
        trackScreen("Customer Services Screen");
        ibRefresh.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(getString(R.string.customer_service));
        loadServices();
        showMoreHelp();

    }
}
