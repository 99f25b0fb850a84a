/*
 * Shows the confirmation screen after an OPD appointment is paid for. A caller builds the fragment
 * with newInstance, which packs the appointment model as JSON, plus the cost, copay and
 * transaction id strings, into the arguments. init unpacks these into fields and posts initView,
 * which fills every label from those fields and from LocalStorage. Server replies and errors only
 * hide the loader, and both buttons lead to backToHome.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevik.utils.StringUtils;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.BookAppointmentDetailsModel;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class OpdPaymentFragment extends BaseFragment implements ResponseListenerWithDiff, ResponseListener {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvValnodorShare)
    TextView tvValnodorShare;
    @BindView(R.id.tv_CustomerShare)
    TextView tvCustomerShare;
    @BindView(R.id.tvMemberForOpd)
    TextView tvMemberForOpd;
    @BindView(R.id.tvTransactionID)
    TextView tvTransactionId;
    @BindView(R.id.tvEGenderForOpd)
    TextView tvGender;
    @BindView(R.id.tv_thank_you)
    TextView tvThankyou;
    @BindView(R.id.tvAppointmentId)
    TextView tvAppointmentId;

    /**
     * Read back from the "DATA" JSON in init. initView reads its date, time and appointment ids,
     * so this field must be set before initView runs.
     */
    BookAppointmentDetailsModel appointmentDetails;

    /**
     * The three strings below stay null when there are no arguments or parsing fails. initView
     * then shows "0/-" for each amount and an empty transaction id.
     */
    private String opdCost = null;
    private String copay = null;
    private String transactionId = null;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_opd_payment;
    }


    private void initView() {
        String memberDob = LocalStorage.getInstance(requireContext()).getSelfMemberDOB();
        memberDob = Utils.convertDOBDateTimeDDMMYYYY(memberDob).replace("-", "/");

        Utils.convertDateTimeDDMMMYYYY(memberDob);

        // Date and time are joined with a space between them.
        String selectedDate = appointmentDetails.getSelectedDate() + " " + appointmentDetails.getSelectedTime();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("Thank You! Your appointment has been scheduled for ");
        spannableStringBuilder.append(selectedDate);
        // Both spans cover the last selectedDate.length() characters, which is exactly the
        // appended date. The fixed prefix is 51 characters, so a 20-character date gives a builder
        // of length 71 and a span from 51 to 71: the date is coloured and bold while the prefix
        // stays plain.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), spannableStringBuilder.length() - selectedDate.length(), spannableStringBuilder.length(),
                0);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spannableStringBuilder.length() - selectedDate.length(), spannableStringBuilder.length(),
                0);

        tvThankyou.setText(spannableStringBuilder);
        tvAppointmentId.setText(getString(R.string.your_appointment_id, appointmentDetails.getAppointmentIds()));

        tvToolbarTitle.setText(getString(R.string.opd_payment));
        // Amounts get a "/-" suffix, so "500" shows as "500/-", and a missing value shows "0/-".
        if (opdCost != null) {
            tvValnodorShare.setText(
                    (opdCost.concat("/-"))
            );
        } else
            tvValnodorShare.setText("0/-");

        if (copay != null) {
            tvCustomerShare.setText(
                    (copay.concat("/-"))
            );
        } else {
            tvCustomerShare.setText("0/-");
        }
        tvMemberForOpd.setText(LocalStorage.getInstance(requireContext()).getCustomerName());

        if (transactionId != null) {
            tvTransactionId.setText(transactionId);
        } else {
            tvTransactionId.setText("");
        }

        // Each SELF or MMBR member overwrites the gender label, so the last match wins. With no
        // match, the label keeps its layout text.
        for (MemberDetail memberDetails : LocalStorage.getInstance(requireContext()).getPolicyNumberData().getMemberDetails()) {
            if (memberDetails.getRelationship().equalsIgnoreCase("SELF") || memberDetails.getRelationship().equalsIgnoreCase("MMBR"))
                tvGender.setText(StringUtils.capitalize(memberDetails.getGender()));
        }

        // The loader is hidden before the cart call, and apiCalltoSetCartWithEmptyDetails runs
        // last, after every label has been set.
        hideLoader();
        apiCalltoSetCartWithEmptyDetails();
    }

    /**
     * The keys written here must match those read in init. The model goes through Gson so it can
     * sit in the Bundle as a String.
     */
    public static OpdPaymentFragment newInstance(BookAppointmentDetailsModel data, String opdcost, String copay, String transactionId) {
        OpdPaymentFragment fragment = new OpdPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", new Gson().toJson(data));
        bundle.putString("OPD_COST", opdcost);
        bundle.putString("COPAY", copay);
        bundle.putString("TRANSACTION_ID", transactionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Back and OK both call backToHome rather than popping a single screen.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        backToHome();
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        hideLoader();
        // Any exception while reading the arguments is printed and swallowed, which leaves the
        // fields at their earlier values.
        try {
            if (getArguments() != null) {
                appointmentDetails = new Gson().fromJson(getArguments().getString("DATA"), new TypeToken<BookAppointmentDetailsModel>() {
                }.getType());

                opdCost = getArguments().getString("OPD_COST");
                copay = getArguments().getString("COPAY");
                transactionId = getArguments().getString("TRANSACTION_ID");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        hideLoader();
        // Posting defers initView to a later turn of this thread's message loop, so it runs only
        // after init has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }


    /**
     * Replies only hide the loader, after the base class has handled them first.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        super.onResponse(response, requestCode);

        hideLoader();

    }

    @Override
    public void onVolleyError(VolleyError volleyError, int method) {
        super.onVolleyError(volleyError, method);

        hideLoader();

    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoader();

    }

    @OnClick(R.id.okBTn)
    public void proceedToHome() {
        backToHome();
    }
}
