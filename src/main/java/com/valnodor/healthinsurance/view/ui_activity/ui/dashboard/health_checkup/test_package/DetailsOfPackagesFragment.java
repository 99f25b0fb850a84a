/*
 * Lists health check-up packages and opens either booking or the cart from them. The list comes
 * from the PACKAGE_OR_TEST argument, a Gson JSON string written by newInstance and read back in
 * the posted init step. If there is no argument, or parsing fails or yields null, showPackageList
 * falls back to the package list in LocalStorage. Tapping a package's cart action sends it to
 * SelectMembersForBookingPackageOrTest, and the cart icon opens CartToProceedFragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanList;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DetailsOfPackagesAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class DetailsOfPackagesFragment extends BaseFragment implements DetailsOfPackagesAdapter.OnClickOneOfPackagesListener{

    @BindView(R.id.rvPackageDetails)
    RecyclerView rvPackageDetails;
    @BindView(R.id.iv_cart_all)
    ImageView ivCartAll;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbar;

    public static final String PACKAGE_OR_TEST = "PackageOrTest";
    /**
     * Stays null until the posted task parses the arguments, and showPackageList fills it from
     * LocalStorage if it is still null.
     */
    List<HckPackagePlanList> packageList = null;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_details_of_packages;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        // Parsing and initView are posted, so they run after init returns. A parse error is
        // printed and the list stays null. newInstance(null) writes "null", which Gson also reads
        // back as null, so that case uses the LocalStorage copy as well.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getArguments() != null) {
                        packageList = new Gson().fromJson(getArguments().getString(PACKAGE_OR_TEST), new TypeToken<List<HckPackagePlanList>>() {
                        }.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initView();
            }
        });
    }

    private void initView() {
        tvToolbar.setText("Packages");
        showPackageList();
    }

    private void showPackageList(){
        if (packageList == null) {
            packageList = LocalStorage.getInstance(requireContext()).getPackageList();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        DetailsOfPackagesAdapter testPackageAdapter = new DetailsOfPackagesAdapter(packageList, this);
        rvPackageDetails.setVisibility(View.VISIBLE);
        rvPackageDetails.setLayoutManager(linearLayoutManager);
        rvPackageDetails.setAdapter(testPackageAdapter);
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Stores the list as a Gson JSON string under PACKAGE_OR_TEST. init reads it back with a
     * TypeToken for List<HckPackagePlanList>.
     */
    public static DetailsOfPackagesFragment newInstance(List<HckPackagePlanList> packageDiscountResultList) {
        Bundle args = new Bundle();
        args.putString(PACKAGE_OR_TEST, new Gson().toJson(packageDiscountResultList));

        DetailsOfPackagesFragment fragment = new DetailsOfPackagesFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Passes the tapped package, with the "packageData" marker, to the member-selection screen
     * under its fragment tag.
     */
    @Override
    public void onClickIndividualPackageCart(HckPackagePlanList packagedata) {
        addOrReplaceFragment(SelectMembersForBookingPackageOrTest.newInstance(packagedata, "packageData"), Constants.SELECT_MEMBER_FOR_BOOKING_HCKPACKAGE_FRAGMENT);

    }

    @OnClick(R.id.iv_cart_all)
    public void viewCartToPayProceed() {
        addOrReplaceFragment(new CartToProceedFragment(), Constants.CART_TO_PROCEED_FRAGMENT);
    }
}
