/*
 * Shows a list of policies. On creation, refresh and retry it calls apiCallAllPolicyDetails(true,
 * true), and onResponse turns a successful reply into an AllPolicyDetailsListAdapter, caches it
 * and reveals the map-policy button. The fragment is the adapter's selection listener, so tapping
 * a policy opens MyDetailsFragment for it, while the map button opens MapMyPolicyFragment. Network
 * failures hide the loader, and a lost connection opens a dialog whose retry comes back through
 * retryConnection.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.AllPolicySelectionListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.AllPolicyDetailsModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.AllPolicyDetailsListAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class AllPolicyDetailsFragment extends BaseFragment
        implements ResponseListenerWithDiff,NoInternetListener,AllPolicySelectionListener {

    public static final String TAG = "AllPolicyDetailsFragmen";

    @BindView(R.id.navBackBtn) ImageButton navBackBtn;
    @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    @BindView(R.id.rv_policy_list) RecyclerView rvIntimationList;
    @BindView(R.id.btn_map_policy) View mBtnMapMyPolicy;
    @BindView(R.id.dt_refresh)
    ImageButton ibRefresh;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_all_policy_details;
    }

    public static AllPolicyDetailsFragment newInstance() {
        return new AllPolicyDetailsFragment();
    }


    @OnClick(R.id.dt_refresh)
    protected void OnRefreshClick(){
        apiCallAllPolicyDetails(true, true);
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        tvToolbarTitle.setText(getString(R.string.my_policy));
        // Kept hidden until a successful response arrives, so the map action is offered only once
        // policies have loaded.
        mBtnMapMyPolicy.setVisibility(View.GONE);
        apiCallAllPolicyDetails(true, true);
    }

    @OnClick(R.id.btn_map_policy)
    protected void onMapPolicyClick() {
        addOrReplaceFragment(MapMyPolicyFragment.newInstance(), Constants.MAP_MY_POLICY_FRAGMENT);
    }

    @Override
    public void onPolicySelected(AllPolicyDetailsModel.PolicyDetail policyDetail) {
        addOrReplaceFragment(MyDetailsFragment.newInstance(policyDetail), Constants.MY_DETAILS_FRAGMENT);
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // Only replies tagged with request code 142 are parsed; any other code falls through to
        // hideLoader.
        if (requestCode == 142) {
            // A failed cast or a null status throws inside this block. The exception is printed,
            // neither the list nor the toast is shown, and the loader is still hidden below.
            try {
                AllPolicyDetailsModel allPolicyDetailsModel = (AllPolicyDetailsModel) response;
                if (allPolicyDetailsModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                    mBtnMapMyPolicy.setVisibility(View.VISIBLE);
                    rvIntimationList.setAdapter(new AllPolicyDetailsListAdapter(allPolicyDetailsModel.getPolicyDetails(), this));
                    cacheAllPolicyDetails(allPolicyDetailsModel);
                } else {
                    customToast(getString(R.string.something_went_wrong), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // Skips all UI work once the fragment is detached, since the loader and the dialog need an
        // attached activity; other error types only hide the loader.
        if(isAdded() && getActivity() != null) {
            hideLoader();
            if(error instanceof NoConnectionError) {
                openNoConnectionDialog(this);
            }
        }
    }

    @Override
    public void retryConnection() {
        apiCallAllPolicyDetails(true, true);
    }
}
