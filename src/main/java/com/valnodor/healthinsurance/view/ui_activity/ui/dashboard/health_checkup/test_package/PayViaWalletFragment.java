/*
 * Shows the wallet payment summary for a home-visit health checkup booking and sends the booking.
 * The appointment arrives as JSON under the "DATA" argument built by newInstance. init restores
 * it, reads the address from the activity-scoped AmexViewModel and the policy from LocalStorage,
 * then posts initView through a Handler. initView loads the cart, sums costs and discount prices
 * per cart entry and sets amountPayable, which callBookAppointmentApi later sends in the request
 * built by getBookAppoRequestJsonForHckAppo. onResponse for request code 3208 passes the returned
 * appointment ids and OPD figures to OpdPaymentFragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.BookAppointmentDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.book_appointment_hck.BookAppointmentHckPackResponseModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.PlanHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.TestHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.amex.AmexViewModel;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayViaWalletFragment extends BaseFragment {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.slot_detail_time)
    TextView slotDetails;
    @BindView(R.id.tv_collection_charges)
    TextView tvCollectionCharges;
    @BindView(R.id.tvOrderAmountRed)
    TextView tvOrderAmountRed;
    @BindView(R.id.tvOrderAmountBlack)
    TextView tvOrderAmountBlack;
    @BindView(R.id.tvAMountPayable)
    TextView tvAmountPayable;
    /**
     * Booking being paid for; restored from arguments in init, read by initView and the request
     * builder, and given the appointment ids before being passed on.
     */
    private BookAppointmentDetailsModel appointmentDetails;
    /**
     * Cart entries, one per member; set by the LiveData observer or from LocalStorage in
     * loadCartItems, and read by both initView and the request builder.
     */
    List<UserCartDatum> cartItems;
    private AmexViewModel amexViewModel;
    /**
     * Address parts copied from AmexViewModel in init and joined into customer_address in the
     * request.
     */
    String addressLine,state,city,pinCode;
    /**
     * Sum of discount prices plus collection charges, computed in initView and sent as the request
     * amount; it holds 0 until initView runs.
     */
    private int amountPayable;
    private PolicyNumber policyNumber;
    /**
     * Activity-scoped cart view model, assigned only once the runnable posted in init has run.
     */
    HckPackageCartViewModel cartViewModel;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_pay_via_vallet;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Parse failures are only printed, so in that case appointmentDetails stays null.
        try {

            if (getArguments() != null) {
                appointmentDetails = new Gson().fromJson(getArguments().getString("DATA"),
                        new TypeToken<BookAppointmentDetailsModel>() {
                        }.getType());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        hideLoader();
        // Activity scope shares this instance with other fragments of the same activity, and the
        // address values are read from it.
        amexViewModel = ViewModelProviders.of(requireActivity()).get(AmexViewModel.class);
        policyNumber = LocalStorage.getInstance(requireContext()).getPolicyNumberData();
        tvToolbarTitle.setText("PAY VIA WALLET");
        addressLine = amexViewModel.getAddressFieldOne();
        state = amexViewModel.getState();
        city = amexViewModel.getCity();
        pinCode = amexViewModel.getPinCode();
        // Posting defers the cart view model lookup and the filling of the totals until after init
        // returns, rather than running them during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                cartViewModel = ViewModelProviders.of(requireActivity(),
                                new HckPackageCartViewModelFactory(requireContext()))
                        .get(HckPackageCartViewModel.class);

                initView();
            }
        });


    }


    /**
     * Adds plan and test discount prices over every non-null cart entry; initView uses this sum as
     * the base of amountPayable. Example: entries with discount prices 400 and 600 give 1000.
     */
    private int calculateTotalDiscount(List<UserCartDatum> userCartData) {
        int totalActualPrice = 0;
        for (UserCartDatum userCartDatum : userCartData) {
            if (userCartDatum != null) {
                totalActualPrice += (calculatePlanDiscount(userCartDatum) + calculateTestDiscount(userCartDatum));
            }
        }
        return totalActualPrice;
    }

    /**
     * Sums the cost strings of every plan in the entry, parsing each with Integer.parseInt, so a
     * non-numeric cost throws NumberFormatException; unlike the discount variant it has no null
     * checks.
     */
    private int calculatePlanCost(UserCartDatum userCartDatum) {
        int sum = 0;
        List<PlanHckDetail> planHckDetails = userCartDatum.getPlanDetails();
        for (PlanHckDetail planHckDetail : planHckDetails) {
            sum = sum + Integer.parseInt(planHckDetail.getCost());
        }
        return sum;
    }

    /**
     * Sums the discount prices of the entry's plans, skipping null plans and returning 0 for a
     * null entry or an empty plan list.
     */
    private int calculatePlanDiscount(UserCartDatum userCartDatum) {
        int sum = 0;
        if (userCartDatum != null && userCartDatum.getPlanDetails().size() != 0) {
            List<PlanHckDetail> planHckDetails = userCartDatum.getPlanDetails();
            for (PlanHckDetail planHckDetail : planHckDetails) {
                if (planHckDetail != null) {
                    sum = sum + Integer.parseInt(planHckDetail.getDiscountprice());
                }
            }
        }

        return sum;
    }

    /**
     * Sums test prices the same way calculatePlanCost sums plan costs; together they give the
     * total shown in tvOrderAmountRed.
     */
    private int calculateTestCost(UserCartDatum userCartDatum) {
        int sum = 0;
        List<TestHckDetail> testHckDetails = userCartDatum.getTestDetails();
        for (TestHckDetail testHckDetail : testHckDetails) {
            sum = sum + Integer.parseInt(testHckDetail.getPRICE());

        }
        return sum;
    }

    /**
     * Sums the discount prices of the entry's tests, skipping null tests and returning 0 for a
     * null entry or an empty test list.
     */
    private int calculateTestDiscount(UserCartDatum userCartDatum) {
        int sum = 0;
        if (userCartDatum != null && userCartDatum.getTestDetails().size() != 0) {
            List<TestHckDetail> testHckDetails = userCartDatum.getTestDetails();
            for (TestHckDetail testHckDetail : testHckDetails) {
                if (testHckDetail != null) {
                    sum = sum + Integer.parseInt(testHckDetail.getDISCOUNTPRICE());
                }
            }
        }
        return sum;
    }

    /**
     * Serializes the model to JSON under the "DATA" key, which init parses back, so the fragment
     * keeps its own copy instead of the caller's object.
     */
    public static PayViaWalletFragment newInstance(BookAppointmentDetailsModel model) {
        PayViaWalletFragment payViaWalletFragment = new PayViaWalletFragment();
        Bundle args = new Bundle();
        args.putString("DATA", new Gson().toJson(model));
        payViaWalletFragment.setArguments(args);
        return payViaWalletFragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnPaynow)
    public void moveToThank() {
        // Sends the booking; the result arrives in onResponse or onVolleyError.
        callBookAppointmentApi();
    }
    /**
     * Scans every member of the stored policy and returns the last one whose customer ID matches
     * ignoring case, or null when none does; the loop does not stop at the first match.
     */
    private MemberDetail findMemberById(String customerId) {
        List<MemberDetail> memberDetails = LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails();
        MemberDetail returnMember = null;
        for (MemberDetail memberDetail : memberDetails) {
            if (memberDetail.getCustomerID().equalsIgnoreCase(customerId)) {
                returnMember = memberDetail;
            }
        }
        return returnMember;
    }
    /**
     * Shows the loader, builds the request and queues it with request code 3208, which onResponse
     * checks. An exception while building, such as the NullPointerException for missing policy
     * data, hides the loader and shows its message, or a generic one when it has none.
     */
    public void callBookAppointmentApi() {
        try {
            showLoader();
            String uid =
                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76";

            NetworkUtils.getData(requireActivity(), uid, getBookAppoRequestJsonForHckAppo(),
                    BookAppointmentHckPackResponseModel.class, this,
                    3208);
        } catch (Exception e) {
            hideLoader();
            if (!TextUtils.isEmpty(e.getMessage())) {
                customToast(e.getMessage(), true);
            } else {
                customToast(getString(R.string.something_went_wrong), true);
            }
        }
    }

    /**
     * Builds the booking request: an outer object with the action names and an input object
     * holding policy, contact, slot, amount and one member_list entry per cart item.
     */
    public JSONObject getBookAppoRequestJsonForHckAppo() throws JSONException, NullPointerException {
        // Thrown with a readable message so callBookAppointmentApi can show it as a toast.
        if (policyNumber == null) {
            throw new NullPointerException("Policy number data not found");
        }
        MemberDetail primaryMember = null;
        List<MemberDetail> familyDetails = policyNumber.getMemberDetails();
        // The first member with relationship SELF or MMBR becomes the primary member; with none,
        // primaryMember stays null.
        for (MemberDetail memberDetail : familyDetails) {
            if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                primaryMember = memberDetail;
                break;
            }
        }
        JSONObject parentObject = new JSONObject();
        JSONObject childObject = new JSONObject();
        JSONArray memberList = new JSONArray();
        parentObject.put(Constants.ACTION, "book_Hck_appointment_testWise");
        parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
        childObject.put(Constants.POLICY_TYPE, Utils.getPolicyTypeFromAbbreviationCode(policyNumber.getPolicyType()));
        // A null product code is sent as an empty string so the key is always present.
        if (policyNumber.getProductCode() != null) {
            childObject.put(Constants.PRODUCT_CODE, policyNumber.getProductCode());
        } else {
            childObject.put(Constants.PRODUCT_CODE, "");
        }
        childObject.put(Constants.POLICY_NUMBER, policyNumber.getPolicyNum().toString());
        // For CORPORATE or GP policies the employee ID comes from primaryMember. Without one it is
        // left out, as the block just below leaves out the names.
        if (primaryMember != null && (policyNumber.getPolicyType().equalsIgnoreCase("CORPORATE") || policyNumber.getPolicyType().equalsIgnoreCase("GP"))) {
            childObject.put(Constants.EMPLOYEE_ID, primaryMember.getEmployeeID());
        }
        childObject.put("plan_type", "COD");
        if (primaryMember != null) {
            childObject.put("employee_name", primaryMember.getName());
            childObject.put("pm_customer_id", primaryMember.getCustomerID());
            childObject.put("order_by", primaryMember.getName());
        }
        childObject.put("customer_address", addressLine + ", " + city + ", " + state + ", " + pinCode);
        childObject.put("pin_code", pinCode);
        // GP and CORPORATE policies take the mobile number from the appointment details; other
        // types use the phone on the stored policy. The policy type here is read from LocalStorage
        // again rather than from policyNumber.
        if (LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("GP") || LocalStorage.getInstance(requireContext()).getPolicyNumberData().getPolicyType().equalsIgnoreCase("CORPORATE")) {
            childObject.put("mobile_number", appointmentDetails.getMobilenumber());
        } else {
            childObject.put("mobile_number", policyNumber.getPhone());
        }
        childObject.put(Constants.EMAIL_ID_NEW, policyNumber.getEmail_id());
        childObject.put("appointment_date", appointmentDetails.getSelectedDate());
        childObject.put("slot_id", appointmentDetails.getSlotId());
        childObject.put("appointment_time", appointmentDetails.getSelectedTime());
        childObject.put("type_of_visit", "HOMEVISIT");
        // Flags the booking as paid from the OPD wallet, with the amount computed in initView.
        childObject.put("is_opd_wallet", true);
        // The beneficiary fields are sent empty; per-member details travel in member_list instead.
        childObject.put("beneficiary_name", "");
        childObject.put("amount", amountPayable);
        childObject.put("beneficiary_age", "");
        childObject.put("beneficiary_gender", "");
        childObject.put("beneficiary_relation", "");


        // One JSON object per cart entry, with the member's name, age and relation looked up from
        // the stored policy by customer ID.
        for (UserCartDatum userCartDatum : cartItems) {
            JSONObject object = new JSONObject();
            MemberDetail memberDetail = findMemberById(userCartDatum.getCustomerId());
            object.put("customer_id", userCartDatum.getCustomerId());
            object.put("customer_name", memberDetail.getName());
            object.put("age", memberDetail.getAge());
            object.put("si", policyNumber.getSumInsured());
            object.put("relation", memberDetail.getRelationship());

            // Gender is sent as lowercase male or female; any other value leaves it null, and
            // JSONObject.put with a null value removes the key.
            String gender = null;
            if (memberDetail.getGender().equalsIgnoreCase("male")) {
                gender = "male";
            } else if (memberDetail.getGender().equalsIgnoreCase("female")) {
                gender = "female";
            }
            JSONArray planIdArray = new JSONArray();
            // Each plan becomes a string planId:planCode:discountPrice, for example "12:P01:500".
            for (int j = 0; j < userCartDatum.getPlanDetails().size(); j++) {
                planIdArray.put((userCartDatum.getPlanDetails().get(j).getPlanId() + ":" + userCartDatum.getPlanDetails().get(j).getPlanCode() + ":" + userCartDatum.getPlanDetails().get(j).getDiscountprice()));
            }
            JSONArray testIds = new JSONArray();
            JSONArray testCodes = new JSONArray();

            for (int j = 0; j < userCartDatum.getTestDetails().size(); j++) {
                // Lookup failures are printed and leave a null id and code at that index, keeping
                // testIds and testCodes as long as the test list.
                String testId = null, testCode = null;
                try {
                    testId = userCartDatum.getTestDetails().get(j).getCATEGORYID();
                    testCode = userCartDatum.getTestDetails().get(j).getTESTCODE();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                testIds.put(testId);
                testCodes.put(testCode);
            }

            JSONArray planNameArray = new JSONArray();
            // Plan names keep only the part before the first hyphen, so "Basic-Package" becomes
            // "Basic"; an entry with no plans uses the category name of its first test, so it
            // needs at least one test.
            if (userCartDatum.getPlanDetails().size() != 0) {
                for (int j = 0; j < userCartDatum.getPlanDetails().size(); j++) {
                    planNameArray.put(userCartDatum.getPlanDetails().get(j).getPlanName().split("-")[0]);
                }
            } else {
                planNameArray.put(userCartDatum.getTestDetails().get(0).getCATEGORYNAME());
            }

            object.put("plan_name", planNameArray);
            object.put("gender", gender);
            object.put("plan_id", planIdArray);
            object.put("plan_cost", "");
            object.put("test_ids", testIds);
            object.put("test_code", testCodes);
            memberList.put(object);
        }

        childObject.put("member_list", memberList);
        childObject.put(Constants.DEVICE_ID, Utils.getDeviceId(requireContext()));
        parentObject.put(Constants.INPUT, childObject);
        return parentObject;
    }
    /**
     * Registers an observer that replaces cartItems on each LiveData update, then falls back to
     * the stored cart only if cartItems is still null. initView reads cartItems right after this
     * call, so it uses whatever value is present at that moment.
     */
    private void loadCartItems(){
        Observer<List<UserCartDatum>> cartObserver=new Observer<List<UserCartDatum>>() {
            @Override
            public void onChanged(@Nullable List<UserCartDatum> userCartData) {
                cartItems=userCartData;
            }
        };
        cartViewModel.getLiveCartPackageOrTestModelList().observe(
                getViewLifecycleOwner(),cartObserver
        );
        if(cartItems==null)
            cartItems= LocalStorage.getInstance(requireContext()).getPackageOrTestCartDetails();
    }
    /**
     * Fills the summary views: the red total is the summed plan and test costs, the black total
     * and amountPayable use the summed discount prices, and the collection charge is added on top.
     */
    private void initView() {
        loadCartItems();
        int totalDiscount = 0;
        int totalCost = 0;
        for (UserCartDatum cartItem : cartItems) {

            totalDiscount += (calculatePlanDiscount(cartItem) + calculateTestDiscount(cartItem));
            totalCost += (calculatePlanCost(cartItem) + calculateTestCost(cartItem));
        }
        String formattedDate = null;
        try {
            formattedDate = Utils.convertDateToCalendarHeader(Utils.convertDateTimeBirthDateToNormal(appointmentDetails.getSelectedDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same sum as totalDiscount above, computed again over the cart.
        int actualPrice = calculateTotalDiscount(cartItems);
        // fixed collection charge of 300 per cart entry
        int collection_changes = 300 * cartItems.size();
        // Example: two cart entries whose discount prices total 1500 give 1500 + 600 = 2100.
        amountPayable = actualPrice + collection_changes;
        String date = appointmentDetails.getSelectedDate();
        // The day label is built from fixed positions of the stored date, characters 3 to 5 then 0
        // to 1 joined by a space, so it depends on the format appointmentDetails holds.
        String day = date.substring(3, 6);
        day = day.concat(" ").concat(date.substring(0, 2));
        tvToolbarTitle.setText("PAY VIA WALLET");
        tvAmountPayable.setText(String.valueOf(amountPayable).concat("/-"));
        tvCollectionCharges.setText(String.valueOf(collection_changes).concat("/-"));
        tvOrderAmountBlack.setText(String.valueOf(totalDiscount).concat("/-"));
        // The slot text is the day label, the first three characters of the formatted date, and
        // the selected time; formattedDate stays null if the conversion above failed.
        slotDetails.setText(day.concat(", ").concat(formattedDate.substring(0, 3)).concat(" ").concat(appointmentDetails.getSelectedTime()));
        tvOrderAmountRed.setText(String.valueOf(totalCost).concat("/-"));

    }
    /**
     * Handles only request code 3208. A success status with an error code shows the message and
     * returns home on OK; a success whose items report a true response status collects the
     * appointment ids and opens OpdPaymentFragment. Other statuses only hide the loader.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        super.onResponse(response, requestCode);
        if (requestCode == 3208) {
            try {
                BookAppointmentHckPackResponseModel responseModel = (BookAppointmentHckPackResponseModel) response;
                hideLoader();
                if (Constants.SUCCESS_CODE.equalsIgnoreCase(responseModel.getStatus())) {

                    if (responseModel.getError_code() != null) {
                        showAlertWithData("", responseModel.getMsg(), getString(R.string.ok), 0,
                                new ListenerWithData() {
                                    @Override
                                    public void onListen(int index) {
                                        backToHome();
                                    }
                                });
                    } else {
                        if (responseModel.getItems() != null && responseModel.getItems().getResponseStatus()) {
                            ValnodorAppRater.with(requireContext(), requireActivity(), new PayViaWalletFragment())
                                    .plantAppRater();

                            StringBuilder testIds = new StringBuilder();
                            // Joins all appointment ids with commas, so ids 101 and 102 give
                            // "101,102".
                            for (int i = 0; i < responseModel.getItems().getAppointmentId().getDetails().size(); i++) {
                                testIds.append(responseModel.getItems().getAppointmentId().getDetails().get(i).getAppointmentId());
                                if (i < (responseModel.getItems().getAppointmentId().getDetails().size() - 1)) {
                                    testIds.append(",");
                                }
                            }
                            // OPD amount, copay and transaction id are taken from the first detail
                            // only.
                            String opdAmount = String.valueOf(responseModel.getItems().getAppointmentId().getDetails().get(0).getOpdAmount());
                            String opdCopay = String.valueOf(responseModel.getItems().getAppointmentId().getDetails().get(0).getOpdCopay());
                            String transactionId = String.valueOf(responseModel.getItems().getAppointmentId().getDetails().get(0).getTransactionId());
                            appointmentDetails.setAppointmentIds(testIds.toString());
                            addOrReplaceFragment(OpdPaymentFragment.newInstance(appointmentDetails, opdAmount, opdCopay, transactionId), Constants.OPD_PAYMENT_FOR_HEALTH_PACKAGE);
                        }
                    }
                }

            } catch (Exception e) {
                // Cast or parsing failures end in a generic error toast.
                e.printStackTrace();
                hideLoader();
                customToast(getString(R.string.something_went_wrong), true);
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        hideLoader();
        // A network error hides the loader and tells the user the booking did not go through.
        if (error instanceof NoConnectionError) {
            customToast(getString(R.string.something_went_wrong), true);
        } else {
            customToast(getString(R.string.something_went_wrong), true);
        }
    }
}
