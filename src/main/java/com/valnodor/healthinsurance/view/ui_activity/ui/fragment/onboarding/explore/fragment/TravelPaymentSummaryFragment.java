/*
 * Shows the travel proposal summary before payment, built from a create-policy response that
 * newInstance passes as JSON in the arguments. init parses that response and defers initView.
 * initView fills the toolbar, member list, premium, address, plan and policy period, records an
 * analytics state, and saves payment details and the proposal number in LocalStorage. Proceed to
 * pay sends a journey-leads request, records an analytics action and hands premium, plan type,
 * contact details and transaction id to the hosting PaymentActivity. A listener given to
 * newInstance is told true when the screen closes or detaches, then dropped.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListenerWithBoolean;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelCreatePolicyMemberListModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelLeadsModel;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelResponseForCreatePolicy;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.PaymentActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter.PaymentSummaryMemberListAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ResponseListenerWithDiff so that NetworkUtils.getData, which receives this fragment
 * in submitJourneyLeads, reports the journey-leads reply to onResponse or onVolleyError.
 */
public class TravelPaymentSummaryFragment extends BaseFragment implements ResponseListenerWithDiff {

    @BindView(R.id.tvProposalNumber)
    protected TextView tvProposalNumber;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    @BindView(R.id.navBackBtn)
    ImageView navBackBtn;
    /**
     * Set in initView; buildJourneyLeadsRequest and onResponse read it, so both rely on initView
     * having run first.
     */
    private LocalStorage localStorage;

    @BindView(R.id.btnBack)
    Button btnBack;

    @BindView(R.id.tvPremiumText)
    protected TextView tvPremiumText;

    @BindView(R.id.tvAddress)
    protected TextView tvAddress;

    @BindView(R.id.tvPremium)
    protected TextView tvPremium;

    @BindView(R.id.transparentView)
    View transparentView;

    @BindView(R.id.btnProceedToPay)
    Button btnProceedToPay;

    @BindView(R.id.rvMemberList)
    RecyclerView rvMemberList;

    @BindView(R.id.tv_plan_type)
    protected TextView tvPlanType;
    @BindView(R.id.tv_si_amount)
    protected TextView tvSIAmount;

    @BindView(R.id.tv_policy_period)
    protected TextView tvPolicyPeriod;

    /**
     * Parsed in init from the arguments. initView and the click handlers call getMsg() on it
     * without a null check, so the fragment needs the arguments that newInstance supplies.
     */
    private TravelResponseForCreatePolicy policyResponse;

    /**
     * Static, so it is shared by every instance. Each newInstance call replaces it, and whichever
     * fragment closes or detaches first notifies and clears it.
     */
    private static OnGenericRvItemClickListenerWithBoolean rvItemClickListener;

    /**
     * personalDetailsMap comes from LocalStorage in initView and supplies first_name, email and
     * mobile_no to both paymentDetailsMap and the payment call. paymentDetailsMap is written back
     * to LocalStorage.
     */
    private HashMap<String, String> personalDetailsMap;
    private HashMap<String, String> paymentDetailsMap;


    @Override
    protected int getContentResource() {
        return R.layout.fragment_travel_payment_summary;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Without arguments policyResponse stays null and initView fails on its first getMsg()
        // call.
        if (getArguments() != null) {
            Gson gson = new Gson();
            policyResponse = gson.fromJson(getArguments().getString("travel_create_policy_model"), new TypeToken<TravelResponseForCreatePolicy>() {
            }.getType());
        }

        // Posting to a Handler on this thread defers initView until init has returned and the
        // current message has finished, so view setup runs on a later turn of the looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

    }

    private void initView() {
        localStorage = LocalStorage.getInstance(getContext());
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvToolbarTitle.setText(getString(R.string.your_proposal_summary));
        // Starts from the base page context, then adds plan, premium, login state, proposer and
        // insured members before sending it as an analytics state event.
        HashMap<String, String> data = getBaseStateContextData(
                         "Proceed to Pay Page with proposal summary",
                          "explore",
                          "Proceed to Pay Page with proposal summary",
                          "Proceed to Pay Page with proposal summary",
                         "PED questionnaire Page");
        data.put("premium", policyResponse.getMsg().getPremium());
        data.put("planType", policyResponse.getMsg().getPlanType());
        data.put("sumInsured", policyResponse.getMsg().getSiAmount());
        data.put("policyPeriod", policyResponse.getMsg().getPolicyPeriod());
        if(LocalStorage.getInstance(requireContext()).isLogin()){
            data.put("userType", "signed-In");
        }else {
            data.put("userType", "guest");
        }
        data.put("name", localStorage.getTravelProposerMember());
        data.put("dob", localStorage.getTravelProposerDOB());
        data.put("insuranceName", "explore");
        data.put("insuranceType", "Travel");
        // Members are keyed from 1 in list order. For example, two members give insuredmember1 and
        // insuredmember2, each with the value fullName,dob.
        int i=1;
        for (TravelCreatePolicyMemberListModel memberModel : policyResponse.getMsg().getMemberList()) {
            data.put("insuredmember"+i,memberModel.getFullName()+","+memberModel.getDob());
            i++;
        }
        MobileCore.trackState("Proceed to Pay Page with proposal summary", data);
        personalDetailsMap = new HashMap<>();
        paymentDetailsMap = new HashMap<>();
        personalDetailsMap = localStorage.getPersonalDetailsMap();
        // The toolbar back arrow is hidden, so closing the screen goes through btnBack or
        // transparentView.
        navBackBtn.setVisibility(View.GONE);
        PaymentSummaryMemberListAdapter adapter = new PaymentSummaryMemberListAdapter(policyResponse.getMsg().getMemberList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMemberList.setNestedScrollingEnabled(false);
        rvMemberList.setLayoutManager(layoutManager);
        rvMemberList.setAdapter(adapter);
        tvPremium.setText(getString(R.string.rupee_symbol) + policyResponse.getMsg().getPremium());
        tvPremiumText.setText(policyResponse.getMsg().getPremiumText());
        // Joins address1, address2, pincode and city with a comma and a space, then adds state
        // after a bare comma.
        tvAddress.setText(policyResponse.getMsg().getAddress1() + ", " + policyResponse.getMsg().getAddress2() + ", " + policyResponse.getMsg().getPincode() + ", " + policyResponse.getMsg().getCity() + "," + policyResponse.getMsg().getState());
        tvProposalNumber.setText("APPLICATION NUMBER - " + policyResponse.getMsg().getTransactionId());
        tvPlanType.setText(policyResponse.getMsg().getPlanType());
        tvSIAmount.setText(policyResponse.getMsg().getSiAmount());
        // With no stored student tenure, the period is followed by a day count computed from the
        // stored start and end dates. Otherwise the month count is shown, so "1" gives "(1 Month)"
        // and "6" gives "(6 Months)".
        if(localStorage.getTravelStudentTenureMonths()==null){
            tvPolicyPeriod.setText(policyResponse.getMsg().getPolicyPeriod() + " (" + getNumberOfDaysFromDate(localStorage.getTravelStartDate(),localStorage.getTravelEndDate()) + " Days)");
        }else if(localStorage.getTravelStudentTenureMonths().equals("1")) {
            tvPolicyPeriod.setText(policyResponse.getMsg().getPolicyPeriod() + " (" + localStorage.getTravelStudentTenureMonths() + " Month)");
        }else {
            tvPolicyPeriod.setText(policyResponse.getMsg().getPolicyPeriod() + " (" + localStorage.getTravelStudentTenureMonths() + " Months)");
        }
        // paymentDetailsMap holds the transaction id, the contact fields and the premium, with
        // plan type under the key play_type. It is saved together with the proposal number.
        paymentDetailsMap.put("transaction_id", policyResponse.getMsg().getTransactionId());

        paymentDetailsMap.put("first_name", personalDetailsMap.get("first_name"));
        paymentDetailsMap.put("email", personalDetailsMap.get("email"));
        paymentDetailsMap.put("mobile_no", personalDetailsMap.get("mobile_no"));

        paymentDetailsMap.put("premium", policyResponse.getMsg().getPremium());
        paymentDetailsMap.put("play_type", policyResponse.getMsg().getPlanType());
        localStorage.setPaymentDetailsMap(paymentDetailsMap);
        localStorage.setTravelProposalNumber(policyResponse.getMsg().getTransactionId());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Whenever the fragment detaches, the shared listener is told true unless it was already
        // told, however the screen was closed. It is then cleared.
        notifyClosed();
    }

    /**
     * Checks for null, calls the listener, then clears the static field, so any later call from a
     * click handler or onDetach does nothing.
     */
    private void notifyClosed() {
        if (rvItemClickListener != null) {
            rvItemClickListener.onRvItemClick(true);
            rvItemClickListener = null;
        }
    }

    @OnClick({R.id.navBackBtn, R.id.btnProceedToPay, R.id.btnBack, R.id.transparentView})
    public void onViewClicked(View view) {
        // All four views share this handler and are told apart by id; only btnProceedToPay leaves
        // the screen open.
        switch (view.getId()) {
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
            // btnBack and transparentView call the listener directly as well as closing the
            // screen. Together with onDetach, the listener still receives true only once.
            case R.id.btnBack:
                requireActivity().onBackPressed();
                notifyClosed();
                break;
            // submitJourneyLeads only posts the request, so the request is built and sent after
            // this case returns, after the analytics action and the payment call. The cast
            // requires the host activity to be PaymentActivity, or a ClassCastException is thrown
            // here.
            case R.id.btnProceedToPay:
                submitJourneyLeads();
                HashMap<String, String> data = getBaseActionContextData("Proceed to Pay Page with proposal summary:PROCEED TO PAY", "Proceed to Pay Page with proposal summary");
                data.put("premium", policyResponse.getMsg().getPremium());
                data.put("planType", policyResponse.getMsg().getPlanType());
                data.put("sumInsured", policyResponse.getMsg().getSiAmount());
                data.put("policyPeriod", policyResponse.getMsg().getPolicyPeriod());
                data.put("insuranceName", "explore");
                data.put("insuranceType", "Travel");
                MobileCore.trackAction("Proceed to Pay Page with proposal summary:PROCEED TO PAY", data); // This is for sending analytics fields
                ((PaymentActivity) getActivity()).doPaymentForTravel(policyResponse.getMsg().getPremium(),policyResponse.getMsg().getPlanType(),personalDetailsMap.get("first_name"), personalDetailsMap.get("email"), personalDetailsMap.get("mobile_no"),policyResponse.getMsg().getTransactionId());
                break;
            case R.id.transparentView:
                requireActivity().onBackPressed();
                notifyClosed();
                break;
        }
    }

    /**
     * Serializes the model to JSON under travel_create_policy_model, which init parses back. The
     * listener goes into the static field rather than into the Bundle.
     */
    public static TravelPaymentSummaryFragment newInstance(TravelResponseForCreatePolicy model, OnGenericRvItemClickListenerWithBoolean listener) {
        TravelPaymentSummaryFragment fragment = new TravelPaymentSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("travel_create_policy_model", new Gson().toJson(model));
        rvItemClickListener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onVolleyError(VolleyError error, int requestcode) {
        // After the base error handling the loader is hidden; nothing else changes on failure.
        super.onVolleyError(error, requestcode);
        hideLoader();
    }

    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            // 10101022 is the request code that submitJourneyLeads passes, so only the
            // journey-leads reply reaches this branch.
            if (requestCode == 10101022) {
                if(localStorage.getTravelStudentTenure()==null) {

                }
            }
        }
    }


    private void submitJourneyLeads() {
        // The request is deferred to a later looper message. Any exception from sending it is
        // caught and printed, so it does not interrupt the payment flow.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The string argument is passed to NetworkUtils.getData unchanged. The reply
                    // is parsed as TravelLeadsModel and delivered to this fragment under request
                    // code 10101022.
                    NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyLeadsRequest(), TravelLeadsModel.class, TravelPaymentSummaryFragment.this, 10101022);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private JSONObject buildJourneyLeadsRequest() {
        // The body puts the lead fields in an input object under Constants.INPUT, next to the
        // action name and the journey_leads action.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jsonObject.put(Constants.ACTION, "journey_leads");

            JSONObject input = new JSONObject();
            input.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            input.put("visitor_id", new LocalStorage(getActivity()).getVisitorId());
            input.put("productName", "tr");
            input.put("plan", "explore");
            input.put("email_id", localStorage.getTravelProposerEmail());
            input.put("first_name", localStorage.getTravelProposerMemberFirstName());
            input.put("last_name", localStorage.getTravelProposerMemberLastName());
            input.put("country_code", localStorage.getTravelCountryCode());
            input.put("mobile_no", localStorage.getTravelProposerMobile());
            // With no stored student tenure, the lead is sent as tr10 with destination, trip type,
            // days, dates and PED flag. Otherwise it is sent as tr9 with the student destination,
            // tenure and PED flag.
            if(localStorage.getTravelStudentTenure()==null) {
                input.put("leadStage", "tr10");
            input.put("travelling_to", localStorage.getTravellingTo());
            input.put("trip_type", localStorage.getTravelTripType());
            input.put("max_trip_days", localStorage.getTravelTripDays());
            input.put("start_date", localStorage.getTravelStartDate());
            input.put("end_date", localStorage.getTravelEndDate());
            input.put("is_ped", localStorage.getTravelPed());
                // Only travelling_to values 5 and 6 add plan_type; both paths send si_key and
                // premium. getTravellingTo() must not be null here, or the call throws and the
                // catch below ends the build.
                if(localStorage.getTravellingTo().equals("5")||localStorage.getTravellingTo().equals("6")){
                    input.put("plan_type", localStorage.getTravelPlanType());
                    input.put("si_key", localStorage.getTravelSIKey());
                    input.put("premium", localStorage.getTravelPremium());
                }else {
                    input.put("si_key", localStorage.getTravelSIKey());
                    input.put("premium", localStorage.getTravelPremium());
                }
            } else {
                input.put("leadStage", "tr9");
                input.put("travelling_to", localStorage.getTravelStudentTravellingTo());
                input.put("tenure", localStorage.getTravelStudentTenure());
                input.put("is_ped", localStorage.getTravelStudentPED());
                input.put("plan_type", localStorage.getTravelPlanType());
                input.put("si_key", localStorage.getTravelSIKey());
                input.put("premium", localStorage.getTravelPremium());
            }
            // A null PAN is sent as an empty string, so the pancard key is always present.
            if(localStorage.getTravelPanNumber() != null){
                input.put("pancard", localStorage.getTravelPanNumber());
            }else{
                input.put("pancard", "");
            }
            input.put("proposal_number", policyResponse.getMsg().getTransactionId());
            JSONArray arrayMembers = new JSONArray();
            // An empty member list yields an empty member_list array. Null entries are skipped, so
            // the array can be shorter than the list.
            if (policyResponse.getMsg().getMemberList().size() != 0) {
                for (TravelCreatePolicyMemberListModel model : policyResponse.getMsg().getMemberList()) {
                    JSONObject object = new JSONObject();
                    if (model != null) {
                        object.put("first_name", model.getFirstName());
                        object.put("last_name", model.getLastName());
                        object.put(Constants.DOB, model.getDob());
                        arrayMembers.put(object);

                    }
                }
            }

            input.put("member_list", arrayMembers);
            // is_banner is added only when the banner flag is stored, and its value is 1 whatever
            // the flag holds.
            if (LocalStorage.getInstance(getContext()).getIsFromBanner() != null)
                input.put("is_banner", "1");
            // Writing premium again replaces the value put in either branch. Both values come from
            // getTravelPremium, so the sent value is the same.
            input.put("premium", localStorage.getTravelPremium());


            jsonObject.put(Constants.INPUT, input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
