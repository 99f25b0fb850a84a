/*
 * Shows up to five popular health check-up packages and up to five tests in two horizontal lists,
 * and routes taps to the booking, listing and cart screens. init requests the package plans and
 * posts initView, which clears any stored cart and then requests the cart data. Replies arrive
 * through onResponse, keyed by request code. A package reply fills packagePlanList, shows it and
 * then requests the test listing, whose reply fills testsList. A cart reply is saved to
 * LocalStorage. Both lists are kept in fields so the view-all buttons can pass them on.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPlanForPackageModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsDataModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.CartDataResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.PopularPackagesAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.PopularTestsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PackagesAndTestsFragment extends BaseFragment implements PopularPackagesAdapter.OnClickOneOfPopularPackagesCartListener, PopularTestsAdapter.OnClickOneOfPopularTests {

    @BindView(R.id.rvpackages_list)
    RecyclerView rvPackagesList;

    @BindView(R.id.rvtests_list)
    RecyclerView rvTestsList;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    /**
     * Both lists stay null until a reply succeeds. A later reply with a non-success status leaves
     * the earlier value in place.
     */
    private List<HckPackagePlanList> packagePlanList = null;
    private List<TestsDataModel> testsList = null;
    /**
     * Set in initView. The view-all handlers use it, so they rely on initView having already run.
     */
    LocalStorage localStorage;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_packages_and_tests_copy;
    }




    private void showPopularPackages(List<HckPackagePlanList> popularPackagePlanList) {
        try {
            // count rises before the check, so items one to five are added and the sixth stops the
            // loop. Eight plans give five items, and three plans give three.
            ArrayList<HckPackagePlanList> fiveItemPopularPlanList = new ArrayList();
            int count = 0;
            for (HckPackagePlanList p : popularPackagePlanList) {
                count++;
                if (count >= 6) {
                    break;
                }
                fiveItemPopularPlanList.add(p);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            PopularPackagesAdapter popularPackagesAdapter = new PopularPackagesAdapter(fiveItemPopularPlanList, this);
            rvPackagesList.setLayoutManager(linearLayoutManager);
            rvPackagesList.setAdapter(popularPackagesAdapter);
            // The test listing is requested only after the packages are shown, which chains the
            // two loads one after the other.
            apiCallForTestCategoryListing("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPopularTests(List<TestsDataModel> tests) {
        try {
            ArrayList<TestsDataModel> fiveItemPopularPlanList = new ArrayList();
            int count = 0;
            for (TestsDataModel p : tests) {
                count++;
                if (count >= 6) {
                    break;
                }
                fiveItemPopularPlanList.add(p);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);

            PopularTestsAdapter popularPackagesAdapter = new PopularTestsAdapter(fiveItemPopularPlanList, this);
            rvTestsList.setLayoutManager(linearLayoutManager);
            rvTestsList.setAdapter(popularPackagesAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        localStorage = LocalStorage.getInstance(requireContext());

        // The stored cart is cleared before the cart request. If the reply has no entry with plan
        // or test details, nothing from an earlier visit remains.
        localStorage.setPackageOrTestCartDetails(null);

        tvToolbarTitle.setText("Packages And Tests");
        apiCallForGetCartData();

    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }


    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        trackScreen("Health Package Buy Screen");
        // The plan request goes out at once, while initView waits for the posted runnable. Replies
        // to this request and the cart request can therefore arrive in either order.
        apiCallForPlanTestWise();


        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }


    @Override
    public void onResponse(Response response, int requestCode) {
        super.onResponse(response, requestCode);
        if (response != null) {
            switch (requestCode) {
                case HCK_TESTS_SYMPTOMWISE_DIFF:
                    try {
                        hideLoader();
                        // The casts assume the request code matches the model type. A mismatch or
                        // a null status throws, and the catch below hides the loader.
                        TestsListResponseModel testsListResponseModel = (TestsListResponseModel) response;
                        if (testsListResponseModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                            testsList = testsListResponseModel.getItems().getData();
                        }
                        // testsList is checked rather than the status, so a failed reply still
                        // redraws any list kept from before.
                        if (testsList != null) {
                            showPopularTests(testsList);
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();

                    }
                    break;
                case HCKPACKAGE_DIFFERENCE:

                    try {
                        if (response != null) {
                            hideLoader();
                            HckPlanForPackageModel planForPackageModel = (HckPlanForPackageModel) response;
                            if (planForPackageModel.getStatus().equals(Constants.SUCCESS_CODE)) {
                                packagePlanList = planForPackageModel.getItems().getPlanList();
                            }

                            if (packagePlanList != null) {
                                showPopularPackages(packagePlanList);

                            }

                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                case GET_CARTDATA:
                    try {
                        CartDataResponseModel cartDataResponseModel = (CartDataResponseModel) response;
                        // Unlike the other branches, this status check ignores case.
                        if (cartDataResponseModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (cartDataResponseModel.getUserCartData() != null) {
                                // The whole cart list is saved as soon as any entry carries plan
                                // or test details. Each further match saves the same list again.
                                for (UserCartDatum userCartData : cartDataResponseModel.getUserCartData()) {
                                    if (userCartData != null && (userCartData.getPlanDetails() != null || userCartData.getTestDetails() != null)) {
                                        LocalStorage.getInstance(requireContext()).setPackageOrTestCartDetails(cartDataResponseModel.getUserCartData());
                                    }

                                }

                            }
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();

                    }

                    break;

            }
        }
    }

    @Override
    public void onVolleyError(VolleyError volleyError, int method) {
        super.onVolleyError(volleyError, method);
        hideLoader();
    }

    @Override
    public void setOnClickPopularPackageCart(HckPackagePlanList planList) {
        // Packages and tests open the same member-selection screen under one tag. The second
        // argument tells that screen which kind of item was passed.
        addOrReplaceFragment(SelectMembersForBookingPackageOrTest.newInstance(planList, "packageData"), Constants.SELECT_MEMBER_FOR_BOOKING_HCKPACKAGE_FRAGMENT);

    }

    @Override
    public void setOnClickPopularTestCart(TestsDataModel tests) {
        addOrReplaceFragment(SelectMembersForBookingPackageOrTest.newInstance(tests, "testData"), Constants.SELECT_MEMBER_FOR_BOOKING_HCKPACKAGE_FRAGMENT);
    }

    @OnClick(R.id.tv_view_all)
    public void viewAllPackageDetails() {
        // The list is both saved to LocalStorage and passed in directly. It is null if no package
        // reply has succeeded yet.
        localStorage.setPackageList(packagePlanList);
        addOrReplaceFragment(DetailsOfPackagesFragment.newInstance(packagePlanList), Constants.DETAILS_OF_PACKAGES_FRAGMENT);
    }

    @OnClick(R.id.tv_view_all_tests)
    public void viewAllTestsDetails() {

        // Tests travel only through LocalStorage, because SymptomsListFragment.newInstance takes
        // no arguments.
        localStorage.setTestsList(testsList);
        addOrReplaceFragment(SymptomsListFragment.newInstance(), Constants.DETAILS_OF_TESTS_FRAGMENT);
    }

    @OnClick(R.id.iv_cart_all)
    public void viewCartToPayProceed() {
        addOrReplaceFragment(new CartToProceedFragment(), Constants.CART_TO_PROCEED_FRAGMENT);
    }


    // Package plan list response; then loads the test category listing
    @Override
    public void onResponse(Response response) {
        // Unlike the request-code branch, this reply only stores the plan list and does not draw
        // it. It requests the test listing whether or not the status is "true".
        super.onResponse(response);

        if (response != null) {
            hideLoader();
            HckPackagePlanModel packagePlanModel = (HckPackagePlanModel) response;
            if (packagePlanModel.getResponseStatus().equals("true")) {
                packagePlanList = packagePlanModel.getPlanList();
            }
            apiCallForTestCategoryListing("1");
        }
    }
}
