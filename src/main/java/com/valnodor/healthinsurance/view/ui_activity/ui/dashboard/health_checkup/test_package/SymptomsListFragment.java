/*
 * Shows health-checkup symptom categories in a grid and opens the tests for a tapped category.
 * init requests the category list, and onResponse routes each reply by its request code. A
 * successful category reply fills the grid. After a tap has requested that category's tests, a
 * successful reply opens the test details screen with those tests and the remembered category
 * name. A cart icon opens the cart screen, and the back button defers to the activity.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ListOfSymptomsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

public class SymptomsListFragment extends BaseFragment
        implements ListOfSymptomsAdapter.OnClickSymptomsListener {
    @BindView(R.id.rvSymptomList)
    RecyclerView rvSymptomList;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbar;

    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;

    /**
     * Hold the data from the latest successful replies and stay null until then.
     */
    List<SymptomModel> symptoms = null;
    List<TestsDataModel> tests = null;
    /**
     * Set on each tap and read when the tests reply arrives, to title the details screen.
     */
    String selectedSymptomName = null;


    /**
     * Uses a three-column grid; each category reply creates a new adapter that replaces the
     * previous one.
     */
    private void showSymptoms(List<SymptomModel> data) {
        rvSymptomList.setVisibility(View.VISIBLE);
        tvCategoryTitle.setText("Category");
        GridLayoutManager linearLayoutManager = new GridLayoutManager(requireContext(),3);
        ListOfSymptomsAdapter mAdapter = new ListOfSymptomsAdapter(data, this);
        rvSymptomList.setLayoutManager(linearLayoutManager);
        rvSymptomList.setAdapter(mAdapter);
    }

    /**
     * Runs from the Handler post in init and sets the same category title text that showSymptoms
     * sets.
     */
    private void initView() {
        tvToolbar.setText(R.string.package_and_tests);
        tvCategoryTitle.setText("Category");
    }

    public static SymptomsListFragment newInstance() {
        return new SymptomsListFragment();
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_symptoms_list;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // The category request starts before the deferred initView runs; its reply is handled in
        // onResponse.
        apiCallForSymptomsCategoryList();

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        // Null responses are ignored, and any other request code passes through the switch
        // untouched.
        super.onResponse(response, requestCode);
        if (response != null) {
            switch (requestCode) {
                // test listing for the chosen category
                case HCK_TESTS_SYMPTOMWISE_DIFF:
                    try {
                        // The loader is hidden before the cast and the status check, and again in
                        // the catch, so a reply of the wrong type or with a null status still
                        // clears it.
                        hideLoader();
                        TestsListResponseModel model = (TestsListResponseModel) response;
                        // Only a success status with non-null items leads to navigation; otherwise
                        // the screen stays as it is.
                        if (model.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (model.getItems() != null) {
                                tests = model.getItems().getData();
                                addOrReplaceFragment(DetailsOfTestsFragmentCopy.newInstance(tests, selectedSymptomName), DetailsOfTestsFragmentCopy.class.getName());
                            }
                        }
                    } catch (Exception e){
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                // symptom category list
                case HCK_SYMPTOM_CATEGORY_LIST_DIFF:
                    try {
                        hideLoader();
                        SymptomListResponseModel model = (SymptomListResponseModel) response;
                        if (model.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            // A null items object throws here and lands in the catch, which leaves
                            // the grid unchanged.
                            symptoms = model.getItems().getData();
                            showSymptoms(symptoms);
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
    public void onSymptomItemClick(View v, String categoryId, String categoryName) {
        apiCallForTestCategoryListing(categoryId);
        selectedSymptomName = categoryName;

    }

    /**
     * Opens a fresh cart fragment on each click, under the cart fragment tag.
     */
    @OnClick({R.id.iv_cart_all})

    public void viewCartToPayProceed()
    {
        addOrReplaceFragment(new CartToProceedFragment(), Constants.CART_TO_PROCEED_FRAGMENT);
    }
}
