/*
 * Shows a fixed list of tests for one category whose list and name arrive through the fragment
 * arguments instead of a request. newInstance serializes the tests to JSON with Gson and stores
 * them together with the name. init reads both back and posts initView, which sets the titles and
 * attaches a vertical list adapter. A test's cart action opens member selection for that test, and
 * the cart icon opens the cart screen.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsDataModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DetailsOfTestsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class DetailsOfTestsFragmentCopy extends BaseFragment implements DetailsOfTestsAdapter.OnClickTestCartListener {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbar;

    @BindView(R.id.rvIndividualTestDetails)
    RecyclerView rvIndividualTestDetails;

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;

    /**
     * Both are filled from the arguments in init; tests keeps its value across later inits of the
     * same instance.
     */
    private String categoryName = null;
    List<TestsDataModel> tests = null;

    public DetailsOfTestsFragmentCopy() {
    }

    /**
     * To show the tests of the category
     *
     * @param listOfSymptoms
     */
    private void showTestDetails(List<TestsDataModel> listOfSymptoms) {

        rvIndividualTestDetails.setVisibility(View.VISIBLE);
        // The fragment itself is passed as the listener, so cart taps on a row come back to
        // setCartWithTestData.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        DetailsOfTestsAdapter detailsOfTestsAdapter = new DetailsOfTestsAdapter(listOfSymptoms, this);
        rvIndividualTestDetails.setLayoutManager(linearLayoutManager);
        rvIndividualTestDetails.setAdapter(detailsOfTestsAdapter);
    }

    private void initView() {
        tvToolbar.setText(R.string.package_and_tests);
        // categoryName comes from the "STRING" argument; with "Heart" the title reads "Category:
        // Heart".
        tvCategoryTitle.setText("Category: ".concat(categoryName));
        showTestDetails(tests);
    }


    public static DetailsOfTestsFragmentCopy newInstance(List<TestsDataModel> testList, String categoryName) {
        Bundle args = new Bundle();
        DetailsOfTestsFragmentCopy fragment = new DetailsOfTestsFragmentCopy();
        // A JSON string lets a list of model objects travel in a Bundle; init turns the
        // "TEST_LIST" entry back into a list.
        args.putString("TEST_LIST", new Gson().toJson(testList));
        args.putString("STRING", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_details_of_tests;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View fragmentRootView) {

        // Arguments exist only when the fragment was built through newInstance; the no-argument
        // constructor leaves both fields null.
        if (getArguments() != null) {
            if (tests == null) {
                // The TypeToken keeps the generic element type, so Gson builds TestsDataModel
                // items rather than untyped maps.
                tests = new Gson().fromJson(getArguments().getString("TEST_LIST"), new TypeToken<List<TestsDataModel>>() {
                }.getType());
                // The JSON stays in the arguments, so a screen recreated from them reads the tests
                // again; a later init on the same instance keeps the tests already read.
            }
            // Unlike tests, the name is read again on every init.
            categoryName = getArguments().getString("STRING");
        }

        // Deferred to a later turn of the current thread's message loop, so initView runs after
        // init returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void setCartWithTestData(TestsDataModel testListData) {
        // Hands the chosen test, tagged "testData", to the member-selection screen.
        addOrReplaceFragment(SelectMembersForBookingPackageOrTest.newInstance(testListData, "testData"), Constants.SELECT_MEMBER_FOR_BOOKING_HCKPACKAGE_FRAGMENT);
    }

    @OnClick(R.id.iv_cart_all)
    public void viewCartToPayProceed() {
        // A new cart screen is created on each tap and added under the CART_TO_PROCEED_FRAGMENT
        // tag.
        addOrReplaceFragment(new CartToProceedFragment(), Constants.CART_TO_PROCEED_FRAGMENT);
    }

}
