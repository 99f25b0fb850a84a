/*
 * Shows the health check-up cart, grouped by member: it fetches cart data, lists each member's
 * packages and tests, and totals their discount prices. onResponse sends the GET_CARTDATA reply to
 * showCartItems, which fills the list, the member count and the net and grand totals, and then
 * caches the cart in LocalStorage. Cancelling an item removes it through cartViewModel, copies the
 * view model's cart list into userCartData, and sends an update built from that list. A successful
 * update starts a fresh cart fetch, whose reply redraws the screen through the same onResponse
 * path.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.CartDataResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.CartSuccessResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.PlanHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.TestHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CartToProceedAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.IndividualCartItemsAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is passed as the third argument to CartToProceedAdapter, so cancels reported
 * through IndividualCartItemsAdapter's listener interface arrive in setCancelOnPackOrTest.
 */
public class CartToProceedFragment extends BaseFragment
        implements IndividualCartItemsAdapter.OnClickPackageOrTestCancelListener {
    @BindView(R.id.tv_netTestingCharges)
    TextView tvNetTestingCharges;
    @BindView(R.id.tvnoofMembers)
    TextView tvNumOfMembers;
    @BindView(R.id.btnAddMore)
    Button btnAddMore;
    @BindView(R.id.rv_cart_items)
    RecyclerView rvCartItems;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.grand_total)
    TextView grandTotal;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    LocalStorage localStorage;
    /**
     * Holds the cart list last delivered by the view model's LiveData observer. It is null until
     * the first delivery, and while it is null buildUpdateCartRequest leaves out the input block.
     */
    List<UserCartDatum> userCartData;
    /**
     * Created in initView, so it is null until the posted initView has run.
     */
    private HckPackageCartViewModel cartViewModel;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_cart_to_proceed;
    }

    /**
     * Sends the request from buildUpdateCartRequest with request code 9301, which onResponse
     * matches to read a CartSuccessResponse. Any exception, including the unchecked one the
     * builder rethrows, is printed and swallowed, so nothing is sent and the screen stays as it
     * was.
     */
    private void apiCallForUpdateCartData() {
        try {
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76"
                    , buildUpdateCartRequest(), CartSuccessResponse.class, this, 9301);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the package and test discount totals of every non-null member entry. Example: one
     * member with a package at 1000 and a test at 200, plus another with one test at 300, gives
     * 1200 + 300 = 1500. A price that is not a plain integer throws NumberFormatException up
     * through showCartItems into onResponse's catch.
     */
    private int getTotalPrice(List<UserCartDatum> userCartData) {
        int totalPrice = 0;
        for (UserCartDatum cartData : userCartData) {
            if (cartData != null) {
                //check null of packages
                totalPrice = totalPrice
                        + getPackagesDiscountTotal(cartData)
                        + getTestsDiscountTotal(cartData);
            }
        }
        return totalPrice;
    }

    /**
     * Parses each non-null plan's discountprice as an int and adds it up. A null entry or an empty
     * plan list returns 0.
     */
    private int getPackagesDiscountTotal(UserCartDatum cartData) {
        int packageDiscountTotal = 0;
        if (cartData == null || cartData.getPlanDetails().size() == 0) {
            return packageDiscountTotal;
        }

        for (PlanHckDetail planDetail : cartData.getPlanDetails()) {
            if (planDetail != null) {
                packageDiscountTotal = packageDiscountTotal + Integer.parseInt(planDetail.getDiscountprice());
            }
        }
        return packageDiscountTotal;
    }

    /**
     * Same summing as the package total, but over the test list's DISCOUNTPRICE strings. An empty
     * list gives 0.
     */
    private int getTestsDiscountTotal(UserCartDatum cartData) {
        int testsDiscountTotal = 0;
        if (cartData == null || cartData.getTestDetails().size() == 0) {
            return testsDiscountTotal;
        }
        for (TestHckDetail testHckDetail : cartData.getTestDetails()) {
            if (testHckDetail != null) {
                testsDiscountTotal = testsDiscountTotal + Integer.parseInt(testHckDetail.getDISCOUNTPRICE());
            }
        }
        return testsDiscountTotal;
    }


    /**
     * The cart fetch starts before initView has run. initView is posted to the handler, so it runs
     * only after init returns. localStorage and cartViewModel stay null until then.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View rootView) {
        apiCallForGetCartData();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }


    /**
     * Builds the update request from the member list in userCartData. The input object, including
     * the policy fields, is attached only when that list is non-null. Otherwise just the action
     * fields are sent. A JSON or data error is rethrown unchecked, so no partly built object is
     * returned.
     */
    private JSONObject buildUpdateCartRequest() {
        // The field is read once, so the whole build works from one list reference even if the
        // observer replaces the field meanwhile.
        List<UserCartDatum> userCartList = userCartData;
        JSONObject updateCartRequest = new JSONObject();
        try {
            updateCartRequest.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            updateCartRequest.put(Constants.ACTION, "update_HCK_cart_details");

            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            inputJsonObject.put(Constants.POLICY_TYPE, localStorage.getPolicyNumberData().getPolicyType());
            // Corporate policies also carry the employee ID of the first member whose relationship
            // is SELF or MMBR. If no member matches, the key is left out.
            if ("CORPORATE".equals(localStorage.getPolicyType())) {
                for (MemberDetail member : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (member.getRelationship().equals("SELF") || member.getRelationship().equals("MMBR")) {
                        inputJsonObject.put(Constants.EMPLOYEE_ID, member.getEmployeeID());
                        break;
                    }
                }
            }
            JSONArray jsonArray = new JSONArray();
            if (userCartList != null) {
                for (UserCartDatum cartItemData : userCartList) {
                    String cartItem = String.valueOf(userCartList.size());
                    // Each member becomes one object with customer_id plus plan_details and
                    // test_details arrays. A null plan or test list still yields an empty array,
                    // so both keys are always present for each member.
                    JSONObject jsonObject = new JSONObject();
                    JSONArray planArray = new JSONArray();
                    jsonObject.put("customer_id", cartItemData.getCustomerId());
                    if (cartItemData.getPlanDetails() != null) {
                        for (PlanHckDetail planDetail : cartItemData.getPlanDetails()) {
                            JSONObject planObject = new JSONObject();
                            planObject.put("discountprice", planDetail.getDiscountprice());
                            planObject.put("plan_id", planDetail.getPlanId());
                            // A plan name shorter than five characters makes the plan_code
                            // substring throw, which drops into the catch and abandons the whole
                            // request.
                            planObject.put("cost", planDetail.getCost());
                            // the plan code is the last five characters of the plan name
                            planObject.put("plan_code", planDetail.getPlanName().substring(planDetail.getPlanName().length() - 5, planDetail.getPlanName().length()));
                            planObject.put("plan_type", planDetail.getPlanType());
                            planObject.put("package_count", planDetail.getPackageCount());
                            planObject.put("plan_name", planDetail.getPlanName());
                            planArray.put(planObject);
                        }
                    }
                    jsonObject.put("plan_details", planArray);
                    JSONArray testArray = new JSONArray();
                    if (cartItemData.getTestDetails() != null) {
                        for (TestHckDetail testDetail : cartItemData.getTestDetails()) {
                            JSONObject testObject = new JSONObject();
                            testObject.put("CATEGORY_ID", testDetail.getCATEGORYID());
                            testObject.put("POLICY_TYPE", testDetail.getPOLICYTYPE());
                            testObject.put("OBSERVATIONCOUNT", testDetail.getOBSERVATIONCOUNT());
                            testObject.put("CATEGORY_NAME", testDetail.getCATEGORYNAME());
                            testObject.put("PRICE", testDetail.getPRICE());
                            testObject.put("DISCOUNT_PRICE", testDetail.getDISCOUNTPRICE());
                            testObject.put("TESTCODE", testDetail.getTESTCODE());
                            testArray.put(testObject);
                        }
                    }
                    jsonObject.put("test_details", testArray);
                    jsonArray.put(jsonObject);
                }
                inputJsonObject.put("data", jsonArray);
                updateCartRequest.put(Constants.INPUT, inputJsonObject);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return updateCartRequest;
    }

    /**
     * The observer is attached only while userCartData is null, so repeated cancels don't stack
     * observers unless a delivered null resets the field. LiveData hands an already-set value to a
     * new observer once the view lifecycle is started, so userCartData can hold the post-removal
     * list before apiCallForUpdateCartData builds its request.
     */
    private void observeCartData() {
        if (userCartData == null) {
            Observer<List<UserCartDatum>> cartObserver = new Observer<List<UserCartDatum>>() {
                @Override
                public void onChanged(@Nullable List<UserCartDatum> cartData) {
                    userCartData = cartData;
                }
            };
            cartViewModel.getLiveCartPackageOrTestModelList().observe(getViewLifecycleOwner(), cartObserver);
        }
    }

    /**
     * Both request codes are handled inside one try. hideLoader runs after either branch, but an
     * exception thrown in a branch skips it, because the catch only prints.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        super.onResponse(response, requestCode);
        try {
            if (requestCode == GET_CARTDATA) {
                CartDataResponseModel model = (CartDataResponseModel) response;
                // The cart is shown and cached only when the status equals SUCCESS_CODE ignoring
                // case and the list is non-null. Any other reply leaves the screen unchanged.
                if (model.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE) && model.getUserCartData() != null) {
                    showCartItems(model.getUserCartData());
                    LocalStorage.getInstance(requireContext()).setPackageOrTestCartDetails(model.getUserCartData());
                }
            }
            if (requestCode == 9301) {
                CartSuccessResponse model = (CartSuccessResponse) response;
                if (model.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                    String msg = model.getMsg();
                    // A successful update refetches the cart, and that reply returns here under
                    // GET_CARTDATA to redraw the list and totals.
                    apiCallForGetCartData();
                }
            }
            hideLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list hides the whole frameLayout instead of drawing an empty list. Otherwise each
     * call attaches a fresh adapter and recomputes the totals.
     */
    private void showCartItems(List<UserCartDatum> userCartData) {
        if (userCartData.size() != 0) {
            frameLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            CartToProceedAdapter testPackageAdapter = new CartToProceedAdapter(requireContext(), userCartData, this);
            rvCartItems.setLayoutManager(linearLayoutManager);
            rvCartItems.setAdapter(testPackageAdapter);
            int totalAmount = getTotalPrice(userCartData);
            tvNetTestingCharges.setText(String.valueOf(totalAmount).concat("/-"));
            tvNumOfMembers.setText(String.valueOf(userCartData.size()));


            // The grand total adds 300 per member to the net total. Example: a net of 1500 with 2
            // members gives 1500 + 600 = 2100, shown as "2100/-".
            int grandAmount = totalAmount + (userCartData.size() * 300);
            grandTotal.setText(String.valueOf(grandAmount).concat("/-"));
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before any cancel callback, because setCancelOnPackOrTest and
     * buildUpdateCartRequest use cartViewModel and localStorage.
     */
    private void initView() {
        tvToolbarTitle.setText(getContext().getResources().getString(R.string.cart_header));
        localStorage=LocalStorage.getInstance(requireContext());
        // The view model is scoped to this fragment and built through
        // HckPackageCartViewModelFactory with the fragment's context.
        cartViewModel = ViewModelProviders.of(this, new HckPackageCartViewModelFactory(requireContext())).get(HckPackageCartViewModel.class);
    }


    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * Moves on to HckPackagePinCodeFragment under the HCK_PACKAGE_PIN_CODE tag.
     */
    @OnClick(R.id.btn_proceed_to_pay)
    public void proceedToSelectMembers() {
        addOrReplaceFragment(new HckPackagePinCodeFragment(), Constants.HCK_PACKAGE_PIN_CODE);
    }

    @OnClick(R.id.btnAddMore)
    public void gotoParentFragment() {
        addOrReplaceFragment(new PackagesAndTestsFragment(), Constants.PACKAGES_AND_TESTS_FRAGMENT);
    }

    /**
     * The order matters. The item is removed through the view model first, then the observer is
     * attached so that userCartData reflects the removal, and then the update is sent from that
     * list.
     */
    @Override
    public void setCancelOnPackOrTest(UserCartDatum userCartDatum, String packageTypes) {
        String customerId = userCartDatum.getCustomerId();
        cartViewModel.deleteDataFromCart(packageTypes, userCartDatum);
        observeCartData();
        apiCallForUpdateCartData();
    }
}
