/*
 * Shows the outcome of a policy renewal payment and, when it succeeded, the renewed policy's
 * details. newInstance turns the policy, the chosen renewal options and the payment result into
 * JSON strings in the arguments, onCreate parses them back into fields, and init, which reads
 * those fields, fills the views. On a failed payment init shows only the failure panel with the
 * transaction number; on success it fills plan, tenure, amounts, address and insured member from
 * the models and from policy data held in LocalStorage, then posts a renewal notification. The
 * download button asks the home screen, when present, to reload login details and opens the policy
 * download screen.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumSelfDownloadType;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalPaymentDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.RenewalsSelectedDetails;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.PolicyDetails;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help.SelfPolicyDownloadFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.dialog.ValnodorAppRater;

import java.util.HashMap;

public class RenewalPaymentSummaryFragment extends BaseFragment {
    /**
     * On a failed payment init hides this panel and shows the failure one; on success it changes
     * neither, so their visibility then comes from the layout.
     */
    @BindView(R.id.ll_payment_failure)
    protected LinearLayout llPaymentFailureMain;
    @BindView(R.id.ll_payment_success)
    protected LinearLayout llPaymentSuccessMain;
    @BindView(R.id.ll_policy_details)
    protected LinearLayout llPolicyDetails;
    /**
     * Filled with the transaction number after both branches of init, while the failure panel's
     * own number view is set only on failure.
     */
    @BindView(R.id.tv_txn_no)
    protected TextView tvTxnNo;
    @BindView(R.id.tv_txn_failure_no)
    protected TextView tvTxnFailureNo;
    @BindView(R.id.tv_thanku_msg)
    protected TextView tvThankuMsg;
    @BindView(R.id.tv_insured_member)
    protected TextView tvInsuredMember;
    @BindView(R.id.tv_policy_number)
    protected TextView tvPolicyNumber;
    @BindView(R.id.tv_total_premium)
    protected TextView tvTotalPremium;
    @BindView(R.id.tv_dob)
    protected TextView tvDOB;
    @BindView(R.id.tv_address)
    protected TextView tvAddress;
    @BindView(R.id.tv_tenure)
    protected TextView tvTenure;
    @BindView(R.id.tv_sum_insured)
    protected TextView tvSumInsured;
    @BindView(R.id.tv_plan_type)
    protected TextView tvPlanType;

    @BindView(R.id.btn_download)
    protected Button btnDownload;

    @BindView(R.id.tvToolbarTitle)
    protected TextView tvToolbarTitle;

    /**
     * These three are parsed from the arguments in onCreate and stay null when there were no
     * arguments; a model passed to newInstance as null also comes back null, since Gson writes it
     * as "null".
     */
    private PolicyDetails policyDetails;
    private RenewalsSelectedDetails renewalsSelectedDetails;
    private RenewalPaymentDetails paymentDetails;
    /**
     * Name of the last member whose relationship is SELF or MMBR, set only on a successful payment
     * and read by the notification text.
     */
    private String memberName;
    /**
     * Created on the first buildNotification call and reused, so each later call on this fragment
     * instance only replaces the content text.
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Builds the tap target: open HomeActivity with extra renewalPaymentDone set to "Yes",
     * clearing the existing task. The builder's fixed settings are applied once, when it is first
     * made; the message passed in always becomes the content text.
     */
    private NotificationCompat.Builder buildNotification(final String msg) {
        Intent notificationIntent = new Intent(getActivity(), HomeActivity.class);
        notificationIntent.putExtra("renewalPaymentDone", "Yes");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_ONE_SHOT, so this PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(getActivity(), "renewal_payment_success_channel")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_notification_status)
                    .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_notification_status))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        notificationBuilder.setContentText(msg);
        return notificationBuilder;
    }

    /**
     * Each model goes into its own string argument as JSON; onCreate reads them back under the
     * same three keys, so a key changed here must change there too.
     */
    public static RenewalPaymentSummaryFragment newInstance(PolicyDetails policyDetails, RenewalsSelectedDetails renewalsSelectedDetails, RenewalPaymentDetails paymentDetails) {
        Bundle args = new Bundle();
        args.putString(Constants.ACTION_POLICY_DETAILS, new Gson().toJson(policyDetails));
        args.putString("renewals_selected_details", new Gson().toJson(renewalsSelectedDetails));
        args.putString("renewals_payment_details", new Gson().toJson(paymentDetails));
        RenewalPaymentSummaryFragment fragment = new RenewalPaymentSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * The reload request is sent only when a fragment is registered under the HOME_FRAGMENT tag,
     * but the download screen of type DP is opened in every case, even without an activity.
     */
    @OnClick(R.id.btn_download)
    public void downloadPolicyPdf() {
        if (getActivity() != null) {
            HomeFragment homeScreenFragment = ((HomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag(Constants.HOME_FRAGMENT));
            if (homeScreenFragment != null)
                homeScreenFragment.apiCallForLoginDetails(LocalStorage.getInstance(getActivity()).getPolicyNumberData());
        }
        addOrReplaceFragment(SelfPolicyDownloadFragment.newInstance(getString(R.string.download_policy),
                EnumSelfDownloadType.DP), Constants.SELF_POLICY_DOWNLOAD_FRAGMENT);
    }

    @Override
    protected void init(@Nullable Bundle inState, View view) {
        tvToolbarTitle.setText(getString(R.string.thank_you_rebranding));
        // Read once and shown in either outcome: in the failure panel and, after the branch, in
        // tvTxnNo.
        String transactionID = paymentDetails.getTransactionNum();
        // Analytics state data; the transaction id is added only when present, so a missing number
        // leaves the key out rather than storing null.
        HashMap<String, String> contextData = getBaseStateContextData("rhi:renewal:Thank You", "renewal", "rhi:renewal:Thank You", "rhi:renewal:Thank You", "rhi:renewal:proposal summary");
        if (paymentDetails.getTransactionNum() != null) {
            contextData.put("transactionId", paymentDetails.getTransactionNum());
        }
        // Reported before branching, so failed and successful payments are tracked under the same
        // state name.
        MobileCore.trackState("rhi:renewal:Thank You", contextData);
        // Failure view: success panel, download button and policy details are hidden, leaving only
        // the failure panel with the transaction number.
        if (!paymentDetails.isPaymentSuccess()) {
            llPaymentSuccessMain.setVisibility(View.GONE);
            llPaymentFailureMain.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.GONE);
            llPolicyDetails.setVisibility(View.GONE);
            tvTxnFailureNo.setText(transactionID);

        } else {
            if (policyDetails != null)
                tvPolicyNumber.setText(String.valueOf(policyDetails.getPolicyNumber()));
            // Tenure and both amounts need the chosen renewal options; without them these views
            // are left unset.
            if (renewalsSelectedDetails != null) {
                contextData.put("premiumAmount", String.valueOf(renewalsSelectedDetails.getSumInsuredAmount()));
                String tenureTxt;
                // Singular only for exactly one: tenure 1 gives "1 Year", 3 gives "3 Years", and 0
                // gives "0 Years".
                if (renewalsSelectedDetails.getTenure() == 1) {
                    tenureTxt = "1 Year";
                } else {
                    tenureTxt = renewalsSelectedDetails.getTenure() + " Years";
                }
                tvTenure.setText(tenureTxt);
                tvSumInsured.setText(Utils.convertToCurrency(renewalsSelectedDetails.getSumInsuredAmount()));
                tvTotalPremium.setText(Utils.convertToCurrency(renewalsSelectedDetails.getTotalPremium()));
            }
            if (paymentDetails != null)
                tvThankuMsg.setText(paymentDetails.getDisplayMsg());
            if (policyDetails != null) {
                tvPlanType.setText(getRenewalProductName(policyDetails.getProductName()));
            }
            // The address parts and member list come from the policy data in LocalStorage, not
            // from the arguments.
            PolicyNumber policyNumberModel = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            // Non-empty parts are joined with ", " in the order address, city, state, pincode;
            // with an empty address, city "C" and pincode "P" the text is "C, P".
            StringBuilder address = new StringBuilder();
            if (!TextUtils.isEmpty(policyNumberModel.getAddress())) {
                address.append(policyNumberModel.getAddress());
            }
            if (!TextUtils.isEmpty(policyNumberModel.getCity())) {
                // The separator is added only when something is already written, so the text never
                // starts with a comma.
                if (address.length() != 0)
                    address.append(", ");
                address.append(policyNumberModel.getCity());
            }
            if (!TextUtils.isEmpty(policyNumberModel.getState())) {
                if (address.length() != 0)
                    address.append(", ");
                address.append(policyNumberModel.getState());
            }
            if (!TextUtils.isEmpty(policyNumberModel.getPincode())) {
                if (address.length() != 0)
                    address.append(", ");
                address.append(policyNumberModel.getPincode());
            }
            tvAddress.setText(address.toString());
            // Every member with relationship SELF or MMBR overwrites the name, so with several
            // matches the last one is shown; the date of birth is taken from LocalStorage's stored
            // self-member date, not from the member entry.
            for (MemberDetail memberDetail : policyNumberModel.getMemberDetails()) {
                if (memberDetail.getRelationship().equals("SELF") || memberDetail.getRelationship().equals("MMBR")) {
                    tvInsuredMember.setText(memberDetail.getName());
                    memberName = memberDetail.getName();
                    tvDOB.setText(Utils.convertDOBDateTimeDDMMMYYYYRenewalPayment(LocalStorage.getInstance(getContext()).getSelfMemberDOB()));
                }
            }
        }
        tvTxnNo.setText(transactionID);
        // The app rater is set up on every init, after either outcome.
        ValnodorAppRater appRater = ValnodorAppRater.with(requireContext(), requireActivity(), new RenewalPaymentSummaryFragment());
        appRater.plantAppRater();
        // Posted only for a paid renewal of a known policy. The fixed id makes a repeat post replace
        // the earlier notification instead of adding another.
        if (paymentDetails.isPaymentSuccess() && policyDetails != null && policyDetails.getPolicyNumber() != null)
            NotificationManagerCompat.from(getActivity()).notify(666, buildNotification("Dear " + memberName + ", \nYour CHI policy " + policyDetails.getPolicyNumber() + " has been renewed on " + getCurrentDate() + ".").build());

    }

    /**
     * The arguments are parsed here and stay in the bundle, so a recreated fragment parses all
     * three again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null.
        if (getArguments() != null) {
            // The TypeToken gives Gson the target type; a missing key yields a null string, which
            // Gson turns into a null model.
            policyDetails = new Gson().fromJson(getArguments().getString(Constants.ACTION_POLICY_DETAILS),
                    new TypeToken<PolicyDetails>() {
                    }.getType());
            renewalsSelectedDetails = new Gson().fromJson(getArguments().getString("renewals_selected_details"),
                    new TypeToken<RenewalsSelectedDetails>() {
                    }.getType());
            paymentDetails = new Gson().fromJson(getArguments().getString("renewals_payment_details"),
                    new TypeToken<RenewalPaymentDetails>() {
                    }.getType());
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_renewal_payment_summery;
    }
}
