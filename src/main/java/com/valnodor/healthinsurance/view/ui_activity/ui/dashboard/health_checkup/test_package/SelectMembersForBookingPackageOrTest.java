/*
 * Lets the user choose which policy members a single health-checkup package or test is booked for,
 * stores one cart datum per chosen member in a local cart, and posts the whole cart to the server.
 * A factory method writes either a package plan or a test as JSON into the arguments, and init
 * parses it back according to the page-from value. A posted initView then fills the header, builds
 * the member rows from stored policy data and creates the cart view model. On the add-to-cart
 * click, each held cart datum is passed with selectedId to the view model's delete call, each
 * selected member is pushed to the view model, and a request built from the observed cart data is
 * sent with request code 2109. A success status in the response opens the cart-to-proceed screen;
 * cartViewModel and localStorage exist only after initView has run.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanList;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsDataModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.CartSuccessResponse;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.PlanHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.TestHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_plan.MembersList;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.SelectMembersForPackageBookingAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectMembersForBookingPackageOrTest extends BaseFragment implements OnGenericRvItemClickListener {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvSelectMembers)
    RecyclerView rvSelectMembers;
    @BindView(R.id.tv_selected_package_or_test)
    protected TextView tvSelectedPackageOrTest;
    @BindView(R.id.tv_numOfTests_include)
    TextView tvNumOfTestsInclude;
    @BindView(R.id.tvsm_money_to_pay)
    TextView tvMoneyToPay;
    @BindView(R.id.tvsm_money_discount)
    TextView tvMoneyDiscount;
    /**
     * Rows shown in the list; their selected flags decide who is added to the cart when the button
     * is pressed.
     */
    private List<IOpdMember> memberList;

    private RecyclerView.Adapter membersAdapter;
    /**
     * Parsed package plan, set only when pageFrom is "packageData". A non-null value makes
     * buildMemberList keep only the plan's members.
     */
    protected HckPackagePlanList planList;
    protected HckPackagePlanList selectedPlan;
    /**
     * Parsed test, set only when pageFrom is "testData".
     */
    protected TestsDataModel testDataModelData;
    /**
     * Chooses between "packageData" and "testData"; any other value leaves both item fields null
     * and the header unfilled.
     */
    protected String pageFrom = null;
    /**
     * Plan ID or test category ID, set in setupHeaderForPage and passed with each cart datum to
     * the view model's delete call.
     */
    private String selectedId;
    private HckPackageCartViewModel cartViewModel;
    /**
     * Latest list delivered by the LiveData observer; null until the first delivery, and
     * buildCartRequestJson sends whatever it holds at that moment.
     */
    List<UserCartDatum> cartData;
    List<String> selectedCustomerIds = new ArrayList<>();
    /**
     * Assigned only in initView.
     */
    LocalStorage localStorage;

    /**
     * Builds one cart datum for one customer, with a one-element plan list or test list depending
     * on which item this screen was opened with; the other list stays empty. The customer ID
     * stored is the one from policy data, matched case-insensitively, so its casing follows the
     * stored member details.
     */
    private void addMemberToCart(String selectedCustomer) {
        ArrayList<PlanHckDetail> planHckDetailArrayList = new ArrayList<PlanHckDetail>();
        ArrayList<TestHckDetail> testHckDetailArrayList = new ArrayList<TestHckDetail>();

        if (this.planList != null) {
            planHckDetailArrayList.add(buildPlanDetail(planList));
        }
        if (this.testDataModelData != null){
            testHckDetailArrayList.add(buildTestDetail(testDataModelData));
        }
        MemberDetail selectedMember = findMemberByCustomerId(selectedCustomer);

        UserCartDatum userCartData = new UserCartDatum();
        userCartData.setCustomerId(selectedMember.getCustomerID());
        userCartData.setPlanDetails(planHckDetailArrayList);
        userCartData.setTestDetails(testHckDetailArrayList);
        cartViewModel.updateToCart(userCartData);
    }

    private void sendCartUpdate(ArrayList customerId) {
        try {
            // The body is built at call time from cartData, and 2109 is the request code
            // onResponse matches. Any exception, including the RuntimeException from
            // buildCartRequestJson, is printed and nothing is sent.
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildCartRequestJson(), CartSuccessResponse.class, SelectMembersForBookingPackageOrTest.this, 2109);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A method to get test package details from hck plan and build object out of it
     *
     * @param selectedPlan The object of HckPackagePlanList class
     * @return the object of PlanHckDetail class
     */
    private PlanHckDetail buildPlanDetail(HckPackagePlanList selectedPlan) {

        String planName = selectedPlan.getPlanName();
        // Precondition: the plan name must contain a hyphen, because the plan code is read from
        // index 1 of the split; "Basic Checkup-PK001" gives the code "PK001".
        String[] aPlanName = planName.split("-");
        PlanHckDetail planHckDetails = new PlanHckDetail();
        planHckDetails.setPlanName(selectedPlan.getPlanName());
        planHckDetails.setCost(selectedPlan.getCost());
        planHckDetails.setDiscountprice(selectedPlan.getDiscountPrice());
        planHckDetails.setPackageCount(selectedPlan.getPackageCount());
        planHckDetails.setPlanId(selectedPlan.getPlanId());
        planHckDetails.setPlanCode(aPlanName[1]);
        // Plan type is the same fixed string for every plan built here.
        planHckDetails.setPlanType("COD");

        return planHckDetails;
    }

    /**
     * Copies a test into a cart test detail. A null observation count becomes "0", so counts built
     * here are never null; the other fields are copied as they are.
     */
    private TestHckDetail buildTestDetail(TestsDataModel testDataModelData) {

        TestHckDetail testHckDetail = new TestHckDetail();
        testHckDetail.setCATEGORYID(testDataModelData.getCATEGORYID());
        testHckDetail.setCATEGORYNAME(testDataModelData.getCATEGORYNAME());
        testHckDetail.setDISCOUNTPRICE(testDataModelData.getDISCOUNTPRICE());
        if (testDataModelData.getOBSERVATIONCOUNT() == null){
            testHckDetail.setOBSERVATIONCOUNT("0");
        } else {
            testHckDetail.setOBSERVATIONCOUNT(String.valueOf(testDataModelData.getOBSERVATIONCOUNT()));
        }
        testHckDetail.setPOLICYTYPE(testDataModelData.getPOLICYTYPE());
        testHckDetail.setPRICE(testDataModelData.getPRICE());
        testHckDetail.setTESTCODE(String.valueOf(testDataModelData.getTESTCODE()));

        return testHckDetail;
    }

    /**
     * With a package plan, only stored policy members whose customer ID matches one in the plan's
     * member list (case-insensitively) are included, in the plan's member order; otherwise every
     * stored member is included. Any gender other than "MALE" maps to "F".
     * LocalStorage.getInstance is used here because the localStorage field is not yet assigned
     * when initView calls this.
     */
    private List<IOpdMember> buildMemberList() {
        List<IOpdMember> opdMemberList = new ArrayList<>();
        if (planList != null) {
            for (MembersList memberList : selectedPlan.getMemberList()) {
                for (MemberDetail memberDetail : LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails()) {
                    if (memberDetail.getCustomerID().equalsIgnoreCase(memberList.getCustomerId())) {
                        IOpdMember opdMember = new IOpdMember(
                                memberDetail.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                                RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), getContext()),
                                memberDetail.getName(),
                                memberDetail.getLastFirstName(),
                                String.valueOf(memberDetail.getAge()),
                                memberDetail.getAgeString(),
                                memberDetail.getCustomerID()
                        );
                        opdMemberList.add(opdMember);
                    }
                }
            }
        } else {
            for (MemberDetail memberDetail : LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails()) {
                IOpdMember opdMember = new IOpdMember(
                        memberDetail.getGender().equalsIgnoreCase("MALE") ? "M" : "F",
                        RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), getContext()),
                        memberDetail.getName(),
                        memberDetail.getLastFirstName(),
                        String.valueOf(memberDetail.getAge()),
                        memberDetail.getAgeString(),
                        memberDetail.getCustomerID()
                );
                opdMemberList.add(opdMember);
            }
        }
        // Sorting parses ages as integers, so it must run before the loop below appends "yrs".
        // Ages 34, 6 and 61 come out as 61, 34, 6; any parse failure is printed and the list keeps
        // its build order.
        try {
            // oldest member first
            Collections.sort(opdMemberList, new Comparator<IOpdMember>() {
                @Override
                public int compare(IOpdMember o1, IOpdMember o2) {
                    return Integer.compare(Integer.valueOf(o2.getAge()), Integer.valueOf(o1.getAge()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns the numeric age into display text: 34 becomes "34yrs", while on a corporate policy
        // an age below 1, such as 0, shows the infant string instead.
        for (int i = 0; i < opdMemberList.size(); i++) {
            String age = opdMemberList.get(i).getAge() + "yrs";
            String rawAge = opdMemberList.get(i).getAge();
            if (Utils.isCorporatePolicy(LocalStorage.getInstance(requireContext()).getPolicyNumberData()) && Integer.valueOf(rawAge) < 1) {
                age = getString(R.string.infant);
            }
            opdMemberList.get(i).setAge(age);
        }
        return opdMemberList;
    }


    /**
     * Case-insensitive match on customer ID. The last match wins, and it returns null when none
     * matches. Needs localStorage, which is set only in initView.
     */
    private MemberDetail findMemberDetail(IOpdMember selectedPlanMember) {
        MemberDetail originalMemberObj = null;
        for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
            if (selectedPlanMember.getCustomerId().equalsIgnoreCase(memberDetail.getCustomerID())) {
                originalMemberObj = memberDetail;
            }
        }
        return originalMemberObj;
    }

    /**
     * Same lookup as findMemberDetail but by a raw customer ID. It returns null when nothing
     * matches and needs localStorage from initView.
     */
    private MemberDetail findMemberByCustomerId(String customerId) {
        MemberDetail originalMemberObj = null;
        for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
            if (customerId.equalsIgnoreCase(memberDetail.getCustomerID())) {
                originalMemberObj = memberDetail;
            }
        }
        return originalMemberObj;
    }

    /**
     * Builds the update request from cartData: action fields at the top, and under the input key
     * the policy number, policy type and a data array. That array has one object per cart datum
     * holding customer_id, plan_details and test_details. When cartData is null, neither data nor
     * input is added, so only the action fields remain.
     */
    private JSONObject buildCartRequestJson() {
        List<UserCartDatum> cartItems = cartData;
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            requestObject.put(Constants.ACTION, "update_HCK_cart_details");
            JSONObject testHckInputObject = new JSONObject();
            testHckInputObject.put(Constants.POLICY_NUMBER, localStorage.getPolicyNumber());
            testHckInputObject.put(Constants.POLICY_TYPE, localStorage.getPolicyNumberData().getPolicyType());
            // For "GP" policies the employee ID comes from the first member whose relationship is
            // SELF or MMBR; with no such member an empty string is sent.
            if (localStorage.getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP")) {
                String relationship = "";
                for (MemberDetail memberDetail : localStorage.getPolicyNumberData().getMemberDetails()) {
                    if (memberDetail.getRelationship().equalsIgnoreCase("SELF") || memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                        relationship = memberDetail.getEmployeeID();
                        break;
                    }

                }
                testHckInputObject.put(Constants.EMPLOYEE_ID, relationship);
            }

            JSONArray innerArray = new JSONArray();
            if (cartItems != null) {
                for (UserCartDatum cartDatum : cartItems) {
                    String root11 = String.valueOf(cartItems.size());

                    JSONObject jsonObjects = new JSONObject();
                    JSONArray packageDetailsArray = new JSONArray();

                    jsonObjects.put("customer_id", cartDatum.getCustomerId());

                    if (cartDatum.getPlanDetails() != null) {
                        for (PlanHckDetail detail : cartDatum.getPlanDetails()) {
                            // plan_code is cut again from the name here, not taken from
                            // getPlanCode. A name shorter than five characters throws, and the
                            // catch below then abandons the whole request.
                            JSONObject detailJson = new JSONObject();

                            detailJson.put("discountprice", detail.getDiscountprice());
                            detailJson.put("plan_id", detail.getPlanId());
                            detailJson.put("cost", detail.getCost());
                            // plan code is the last five characters of the plan name
                            detailJson.put("plan_code", detail.getPlanName().substring(detail.getPlanName().length() - 5, detail.getPlanName().length()));
                            detailJson.put("plan_type", detail.getPlanType());
                            detailJson.put("package_count", detail.getPackageCount());
                            detailJson.put("plan_name", detail.getPlanName());
                            packageDetailsArray.put(detailJson);
                        }
                    }
                    jsonObjects.put("plan_details", packageDetailsArray);

                    JSONArray testDetailsArray = new JSONArray();
                    if (cartDatum.getTestDetails() != null) {
                        for (TestHckDetail detail : cartDatum.getTestDetails()) {
                            JSONObject detailJson = new JSONObject();

                            detailJson.put("CATEGORY_ID", detail.getCATEGORYID());
                            detailJson.put("POLICY_TYPE", detail.getPOLICYTYPE());
                            // Android's JSONObject.put with a null value removes the key, so a
                            // null count leaves OBSERVATIONCOUNT out of that test object.
                            if (detail.getOBSERVATIONCOUNT() == null){
                                detailJson.put("OBSERVATIONCOUNT", null);
                            } else {
                                detailJson.put("OBSERVATIONCOUNT", detail.getOBSERVATIONCOUNT());
                            }
                            detailJson.put("CATEGORY_NAME", detail.getCATEGORYNAME());
                            detailJson.put("PRICE", detail.getPRICE());
                            detailJson.put("DISCOUNT_PRICE", detail.getDISCOUNTPRICE());
                            detailJson.put("TESTCODE", detail.getTESTCODE());
                            testDetailsArray.put(detailJson);
                        }
                    }

                    jsonObjects.put("test_details", testDetailsArray);
                    innerArray.put(jsonObjects);
                }
                testHckInputObject.put("data", innerArray);
                requestObject.put(Constants.INPUT, testHckInputObject);
            }


        } catch (Exception e) {
            // Any JSON or string error, such as a plan name shorter than five characters, is
            // rethrown unchecked; sendCartUpdate catches it, so no request goes out.
            throw new RuntimeException(e);
        }
        return requestObject;
    }

    protected void isItemRemoved() {

    }


    /**
     * Writes the plan as JSON under "plan_list". init reads it only when pageFrom is
     * "packageData"; with any other value the plan is ignored.
     */
    public static SelectMembersForBookingPackageOrTest newInstance(HckPackagePlanList hckPackagePlanList, String pageFrom) {
        SelectMembersForBookingPackageOrTest updatedTestsFragment = new SelectMembersForBookingPackageOrTest();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("plan_list", gson.toJson(hckPackagePlanList));
        args.putString(Constants.PAGE_FROM, pageFrom);
        updatedTestsFragment.setArguments(args);
        return updatedTestsFragment;
    }

    /**
     * Writes the test as JSON under "test_data". init reads it only when pageFrom is "testData".
     */
    public static SelectMembersForBookingPackageOrTest newInstance(TestsDataModel hckTestPlan, String pageFrom) {
        SelectMembersForBookingPackageOrTest updatedTestsFragment = new SelectMembersForBookingPackageOrTest();
        Bundle args = new Bundle();
        args.putString("test_data", new Gson().toJson(hckTestPlan));
        args.putString(Constants.PAGE_FROM, pageFrom);
        updatedTestsFragment.setArguments(args);
        return updatedTestsFragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_select_members_for_booking_package_or_test_copy;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @Override
    protected void init(@Nullable Bundle bundle, View view) {
        if (getArguments() != null) {

            pageFrom = getArguments().getString(Constants.PAGE_FROM).toString();
            switch (pageFrom) {
                case "packageData":
                    if (planList == null) {
                        planList = (new Gson()).fromJson(getArguments().getString("plan_list"), new TypeToken<HckPackagePlanList>() {
                        }.getType());
                        // The JSON is removed once parsed, so a later call to init keeps the plan
                        // already parsed.
                        getArguments().remove("plan_list");
                    }
                    // selectedPlan mirrors planList. buildMemberList tests planList but reads
                    // members from selectedPlan, so both must be set together.
                    selectedPlan = planList;
                    break;
                case "testData":

                    if (testDataModelData == null) {
                        testDataModelData = (new Gson()).fromJson(getArguments().getString("test_data"), new TypeToken<TestsDataModel>() {
                        }.getType());
                        getArguments().remove("test_data");
                    }
                    break;
            }

        }

        // initView runs on a later pass of this thread's looper, after init returns; until then
        // cartViewModel and localStorage are null.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    /**
     * The header and list are built before cartViewModel and localStorage are assigned. Anything
     * in those two steps that needs stored policy data must call LocalStorage.getInstance itself.
     */
    private void initView() {
        tvToolbarTitle.setText(getString(R.string.select_member));
        setupHeaderForPage(pageFrom);
        setupRecyclerView();
        // The view model is scoped to this fragment and created by the factory with the context.
        cartViewModel = ViewModelProviders.of(this, new HckPackageCartViewModelFactory(requireContext())).get(HckPackageCartViewModel.class);
        localStorage = LocalStorage.getInstance(requireContext());
    }

    private void setupRecyclerView() {
        memberList = buildMemberList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A list with a single member starts with that member selected, so the button works
        // without a tap.
        if (memberList.size() == 1) {
            memberList.get(0).setSelected(true);
        }
        membersAdapter = new SelectMembersForPackageBookingAdapter(memberList, this);
        ((SimpleItemAnimator) rvSelectMembers.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSelectMembers.setItemAnimator(null);
        rvSelectMembers.setLayoutManager(linearLayoutManager);
        rvSelectMembers.setAdapter(membersAdapter);
    }

    /**
     * Fills the header from whichever item pageFrom names and sets selectedId. Package names are
     * shown up to the first hyphen, so "Basic Checkup-PK001" shows "Basic Checkup". Exceptions
     * such as a null price are printed and leave the header partly filled.
     */
    private void setupHeaderForPage(String pageFrom) {
        try {
            switch (pageFrom) {
                case "packageData":
                    if (selectedPlan != null) {
                        String[] planNameParts = selectedPlan.getPlanName().split("-");
                        tvSelectedPackageOrTest.setText(planNameParts[0]);

                        tvNumOfTestsInclude.setText(selectedPlan.getPackageCount().concat(" Tests"));
                        tvMoneyDiscount.setText(selectedPlan.getDiscountPrice().concat("/-"));
                        tvMoneyToPay.setText(selectedPlan.getCost().concat("/-"));
                        selectedId = selectedPlan.getPlanId();
                    }
                    break;
                case "testData":
                    if (testDataModelData != null) {
                        tvSelectedPackageOrTest.setText(testDataModelData.getCATEGORYNAME());
                        // A null observation count is shown as "0 Tests", matching the "0" stored
                        // by buildTestDetail.
                        if (testDataModelData.getOBSERVATIONCOUNT() == null){
                            tvNumOfTestsInclude.setText("0 Tests");
                        } else {
                            tvNumOfTestsInclude.setText(String.valueOf(testDataModelData.getOBSERVATIONCOUNT()).concat(" Tests"));
                        }
                        tvMoneyToPay.setText(testDataModelData.getPRICE().concat("/-"));
                        tvMoneyDiscount.setText(testDataModelData.getDISCOUNTPRICE().concat("/-"));
                        selectedId = testDataModelData.getCATEGORYID();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Only request code 2109 is handled. On a status matching SUCCESS_CODE the loader is hidden
     * and the cart-to-proceed fragment is shown; other statuses get nothing here beyond the base
     * handling.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 2109:
                CartSuccessResponse cartToTestsResponse = (CartSuccessResponse) response;
                if (cartToTestsResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                    hideLoader();
                    String msg = cartToTestsResponse.getMsg();
                    addOrReplaceFragment(new CartToProceedFragment(), Constants.CART_TO_PROCEED_FRAGMENT);
                }
                break;
        }
    }

    @Override
    public void onRvItemClick(View view) {
        // The position is read from the tapped row view within the list.
        int memberPos = rvSelectMembers.getChildAdapterPosition(view);
        toggleMemberSelection(memberPos);
        String aus = String.valueOf(memberPos);

    }

    /**
     * Flips the row's flag and redraws only that row. The customer ID is then looked up through
     * the stored member details and appended on every toggle, whether the row is being selected or
     * cleared.
     */
    private void toggleMemberSelection(int memberPos) {
        memberList.get(memberPos).setSelected(!memberList.get(memberPos).isSelected());
        membersAdapter.notifyItemChanged(memberPos);
        MemberDetail memberData = findMemberDetail(memberList.get(memberPos));
        String customerId = memberData.getCustomerID();
        selectedCustomerIds.add(customerId);
    }

    /**
     * Runs the cart clearing first, then gathers the rows whose flag is set. With none selected it
     * only shows a toast and sends nothing.
     */
    @OnClick(R.id.btn_add_to_Cart)
    public void proceedToSelectMember() {
        setUpMembersSelection();
        List<IOpdMember> memberListWhoSelected = new ArrayList<>();
        for (IOpdMember member : memberList) {
            if (member.isSelected()) {
                memberListWhoSelected.add(member);
            }
        }
        if (memberListWhoSelected.size() > 0) {
            addMembersToCart(memberListWhoSelected);
        } else {
            toastMag("Please select atleast one member.");
        }
    }

    /**
     * Adds the selected members to the local cart one at a time, subscribes to the cart list if
     * not yet subscribed, and then sends the request built from cartData.
     */
    private void addMembersToCart(List<IOpdMember> memberListWhoSelected) {
        ArrayList customerId = new ArrayList();
        for (IOpdMember member : memberListWhoSelected) {
            customerId.add(member.getCustomerId());
            addMemberToCart(member.getCustomerId());
        }
        observeCartData();

        sendCartUpdate(customerId);
    }

    /**
     * Registers an observer only while cartData is null; once a list has been delivered, the call
     * does nothing. The observer is tied to the view lifecycle, so deliveries stop when the view
     * goes away.
     */
    private void observeCartData() {
        if (cartData == null) {
            Observer<List<UserCartDatum>> cartTestDataObserver = new Observer<List<UserCartDatum>>() {
                @Override
                public void onChanged(@Nullable List<UserCartDatum> userCartData) {
                    cartData = userCartData;
                }
            };
            cartViewModel.getLiveCartPackageOrTestModelList().observe(getViewLifecycleOwner(), cartTestDataObserver);
            return;
        }
    }

    /**
     * Passes every cart datum currently held, with selectedId, to the view model's delete call.
     * With cartData still null, nothing is passed.
     */
    public void setUpMembersSelection() {
        observeCartData();
        List<UserCartDatum> currentCartData = cartData;
        if (currentCartData != null) {
            for (UserCartDatum userCartDatum : currentCartData) {
                cartViewModel.deleteDataFromCart(selectedId, userCartDatum);
            }
        }
        observeCartData();
    }


}
