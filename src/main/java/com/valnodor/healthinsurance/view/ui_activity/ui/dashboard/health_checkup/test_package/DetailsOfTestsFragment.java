/*
 * Shows a two-step health-checkup test picker in one screen: first a grid of symptom categories,
 * then, once a category is tapped, a vertical list of the tests in it. init posts initView, which
 * sets the titles and requests the category list. onResponse routes each reply by request code,
 * stores the symptoms or tests, and swaps which of the two RecyclerViews is visible. A category
 * tap requests that category's tests and keeps its name for the title, and a test's cart action
 * opens member selection for that test.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.SymptomListResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.SymptomModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsDataModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsListResponseModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.DetailsOfTestsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ListOfSymptomsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class DetailsOfTestsFragment extends BaseFragment implements ListOfSymptomsAdapter.OnClickSymptomsListener, DetailsOfTestsAdapter.OnClickTestCartListener {

    @BindView(R.id.rvSymptomList)
    RecyclerView rvSymptomList;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbar;

    @BindView(R.id.rvIndividualTestDetails)
    RecyclerView rvIndividualTestDetails;

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;

    /**
     * Last lists received from the two requests and the name of the tapped category; all start
     * null and are filled only by onResponse and onSymptomItemClick.
     */
    List<SymptomModel> symptoms = null;
    List<TestsDataModel> tests = null;
    String categoryName = null;


    public DetailsOfTestsFragment() {
    }

    /**
     * To show the tests of the selected category
     *
     * @param listOfSymptoms
     */
    private void showTestDetails(List<TestsDataModel> listOfSymptoms) {
        // categoryName is set by onSymptomItemClick before the tests reply is handled; for a
        // category named "Blood" the title reads "Category :Blood", with no space after the colon.
        tvCategoryTitle.setText("Category :".concat(categoryName));
        // Both lists share the same area, so the grid is hidden before the test list is shown,
        // leaving only one visible.
        rvSymptomList.setVisibility(View.GONE);
        rvIndividualTestDetails.setVisibility(View.VISIBLE);
        // A new layout manager and adapter replace the old ones on each call, so a second category
        // tap swaps the whole list rather than adding to it.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        DetailsOfTestsAdapter detailsOfTestsAdapter = new DetailsOfTestsAdapter(listOfSymptoms, this);
        rvIndividualTestDetails.setLayoutManager(linearLayoutManager);
        rvIndividualTestDetails.setAdapter(detailsOfTestsAdapter);
    }

    /**
     * To show the list of symptoms
     *
     * @param listOfSymptoms
     */
    private void showSymptoms(List<SymptomModel> listOfSymptoms) {

        // Reverses showTestDetails: the test list is hidden, the plain "Category" title comes back
        // and the grid is shown.
        rvIndividualTestDetails.setVisibility(View.GONE);
        rvSymptomList.setVisibility(View.VISIBLE);
        tvCategoryTitle.setText("Category");
        // Three columns, so 7 categories are laid out in rows of 3, 3 and 1.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        ListOfSymptomsAdapter symptomsAdapter = new ListOfSymptomsAdapter(listOfSymptoms, this);
        rvSymptomList.setLayoutManager(gridLayoutManager);
        rvSymptomList.setAdapter(symptomsAdapter);
    }

    private void initView() {
        tvToolbar.setText(R.string.package_and_tests);
        tvCategoryTitle.setText("Category");
        // Draws nothing itself; the reply is handled in onResponse under
        // HCK_SYMPTOM_CATEGORY_LIST_DIFF, which fills the grid.
        apiCallForSymptomsCategoryList();
    }


    /**
     * Takes no arguments, because the screen loads all of its data through requests once it is
     * shown.
     */
    public static DetailsOfTestsFragment newInstance() {
        Bundle args = new Bundle();
        return new DetailsOfTestsFragment();
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_details_of_tests_copy;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View fragmentRootView) {

        // Posting defers initView to a later turn of the current thread's message loop, so it runs
        // only after init and the caller's remaining setup have returned.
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

        // A null response is ignored entirely, and the loader is left as it is.
        if (response != null) {
            switch (requestCode) {

                case HCK_TESTS_SYMPTOMWISE_DIFF:

                    try {
                        // The loader is hidden first in both the try and the catch, so it goes
                        // away whether the reply is usable or not.
                        hideLoader();
                        TestsListResponseModel testsListResponseModel = (TestsListResponseModel) response;
                        // Only a status equal to Constants.SUCCESS_CODE, ignoring case, updates
                        // the list; any other status leaves the current view unchanged.
                        if (testsListResponseModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            // Null items leave tests unchanged and the symptom grid still showing.
                            if (testsListResponseModel.getItems() != null) {

                                tests = testsListResponseModel.getItems().getData();
                                showTestDetails(tests);
                            }
                        }

                    } catch (Exception e) {
                        // Reached on a reply of another type, a null status or null data along the
                        // chain; the error is only logged and the screen stays as it was.
                        hideLoader();
                        e.printStackTrace();
                    }

                    break;

                case HCK_SYMPTOM_CATEGORY_LIST_DIFF:

                    try {
                        hideLoader();
                        SymptomListResponseModel symptomListResponseModel = (SymptomListResponseModel) response;
                        if (symptomListResponseModel.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            // getItems() is read without a null check here; if it is null, the
                            // catch below logs the exception and the grid is not drawn.
                            symptoms = symptomListResponseModel.getItems().getData();
                            showSymptoms(symptoms);     //List of symptoms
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
    public void onSymptomItemClick(View view, String categoryId, String name) {
        // The tests reply is shown by the HCK_TESTS_SYMPTOMWISE_DIFF branch of onResponse, which
        // reads categoryName for the title.
        apiCallForTestCategoryListing(categoryId);
        categoryName = name;

    }

    @Override
    public void setCartWithTestData(TestsDataModel testListData) {
        // Hands the chosen test, tagged "testData", to the member-selection screen, which is added
        // under the SELECT_MEMBER_FOR_BOOKING_HCKPACKAGE_FRAGMENT tag.
        addOrReplaceFragment(SelectMembersForBookingPackageOrTest.newInstance(testListData, "testData"), Constants.SELECT_MEMBER_FOR_BOOKING_HCKPACKAGE_FRAGMENT);
    }


}
