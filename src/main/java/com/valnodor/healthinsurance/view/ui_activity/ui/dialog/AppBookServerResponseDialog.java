/*
 * Shows the outcome dialog after a health checkup appointment is booked or rescheduled, records
 * Adobe MobileCore analytics for it and hands control back through AppBookResponseListener. The
 * caller fills it through setters (appointment id, centre, rescheduled and niramaya flags, coupon
 * flag) before it runs. init posts initView as a later message on the current looper, and initView
 * uses those flags to choose the tracked state name and the response text. The close and OK
 * buttons both dismiss the dialog and then notify the listener. OK also tracks a success action
 * when a centre has been set.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_centers.CentersList;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

import java.util.HashMap;

public class AppBookServerResponseDialog extends BaseDialog {

    @BindView(R.id.drm_content_sec)
    LinearLayout contentSec;
    /**
     * Set in onCreateDialog so both click handlers can dismiss it; it is null until that call
     * runs.
     */
    private Dialog dialog;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvResponse)
    TextView tvResponse;

    @BindView(R.id.tvResponse2)
    TextView tvResponse2;
    @BindView(R.id.tvResponse3)
    TextView tvResponse3;
    @BindView(R.id.tv_generic_text)
    TextView tvGenericTextOne;
    @BindView(R.id.tv_generic_text_2)
    TextView tvGenericTextTwo;

    @BindView(R.id.linearDownloadBtn)
    LinearLayout llDownloadCoupon;

    @BindView(R.id.tv_appointment_id)
    TextView tvAppointmentId;

    /**
     * Optional; both click handlers check it for null before calling it.
     */
    AppBookResponseListener listener;
    /**
     * couponAvailable is read only by setVisibilityOfCoupon; niramaya switches the generic and
     * response texts in initView.
     */
    private boolean couponAvailable, niramaya;

    /**
     * Starts empty, so initView skips the appointment-id branch until setBookAppointmentId
     * supplies a value; TextUtils.isEmpty treats a null id the same way.
     */
    private String bookAppointmentId = "";

    /**
     * When this is null, the OK button skips success tracking but still dismisses and notifies.
     */
    private CentersList selectedCenter;
    private boolean rescheduled = false;

    public void setListener(AppBookResponseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // initView runs later as a queued message on this thread's looper rather than inline in
        // init.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });

        String text = getString(R.string.select_ok);
        SpannableString spannableString = new SpannableString(text);
        // Colours characters 7 to 9 of the select_ok text black (end index 10 is exclusive), and
        // the next line makes them bold; the string must be at least 10 characters long or setSpan
        // throws.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.black)), 7, 10, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 7, 10, 0);
        tvResponse3.setText(spannableString);
        // LinkMovementMethod lets clickable spans in this text react to taps; the transparent
        // highlight keeps a pressed span from being tinted.
        tvResponse3.setMovementMethod(LinkMovementMethod.getInstance());
        tvResponse3.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps are ignored, which leaves the close and OK buttons, and both of them notify
        // the listener.
        dialog.setCanceledOnTouchOutside(false);

        // Replaces the window gravity with horizontal centring only.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    protected int getContentResource() {
        return R.layout.dialog_app_book_response_msg;
    }

    /**
     * Dismisses first and then calls listen(), the same callback the OK button does not use.
     */
    @OnClick(R.id.ivClose)
    public void dialogDismiss() {

        dialog.dismiss();

        if (listener != null) {
            listener.listen();
        }
    }

    /**
     * Bound to the OK button. It tracks a success action for the reschedule or booking flow with
     * the centre name attached, then dismisses and calls downloadCouponListen.
     */
    @OnClick(R.id.apbrm_ok_btn)
    public void downloadCoupon() {
        if (selectedCenter != null) {
            if (rescheduled) {
                HashMap<String, String> map = getBaseActionContextData("Success:Ok", "rhi:health checkup:reschedule an appointment:success");
                map.put("appointmentcenter", selectedCenter.getCENTERNAME());
                MobileCore.trackAction("rhi:health checkup:reschedule an appointment:success", map);
            } else {
                HashMap<String, String> map = getBaseActionContextData("Success:Ok", "rhi:health checkup:book an appointment:success");
                map.put("appointmentcenter", selectedCenter.getCENTERNAME());
                MobileCore.trackAction("rhi:health checkup:book an appointment:success", map);

            }
        }
        dialog.dismiss();

        if (listener != null) {
            listener.downloadCouponListen();
        }
    }

    /**
     * Tracks the success state with the appointment id, then sets the texts. Example: rescheduled
     * true, niramaya false, id "A1" tracks the reschedule state with appointmentid A1, sets the
     * rescheduled response text and shows the id row.
     */
    private void initView() {
        if (rescheduled) {
            HashMap<String, String> map = getBaseStateContextData("rhi:health checkup:reschedule an appointment:success",
                    "health checkup", "rhi:health checkup:reschedule an appointment:success", "rhi:health checkup:reschedule an appointment:success", "rhi:health checkup:book an appointment:appointment date");
            map.put("appointmentid", bookAppointmentId);
            MobileCore.trackState("rhi:health checkup:reschedule an appointment:success", map);
        } else {
            HashMap<String, String> map = getBaseStateContextData("rhi:health checkup:book an appointment:success",
                    "health checkup", "rhi:health checkup:book an appointment:success", "rhi:health checkup:book an appointment:success", "rhi:health checkup:book an appointment:appointment date");
            map.put("appointmentid", bookAppointmentId);
            MobileCore.trackState("rhi:health checkup:book an appointment:success", map);
        }


        // Applied whether or not an appointment id is present.
        if (niramaya) {
            tvGenericTextOne.setText(getString(R.string.appointment_booked_dialog_text_2_thyrocare));
            tvGenericTextTwo.setText(getString(R.string.appointment_booked_dialog_text_3_thyrocare));
        }

        // With an empty id, tvResponse keeps its layout text and the id row keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(bookAppointmentId)) {
            if (niramaya) {
                tvResponse.setText(getString(R.string.niramaya_appo_booked_dialog_txt));

            } else {
                if (rescheduled) {
                    tvResponse.setText(getString(R.string.health_checkup_appointment_rescheduled));

                } else {
                    // getText keeps any styling in the resource, unlike getString on the other
                    // branches.
                    tvResponse.setText(getText(R.string.health_checkup_txt));
                }
            }
            tvAppointmentId.setVisibility(View.VISIBLE);
            tvAppointmentId.setText(getString(R.string.appointment_id_w_placeholder, bookAppointmentId));
        }
    }

    public void setMessage(String message) {
    }

    public void setIsAmex(boolean isAmex) {
    }

    public void setIsNiramaya(boolean isNiramaya) {
        this.niramaya = isNiramaya;
    }

    public void setIsThyrocare(boolean isThyrocare) {
    }

    public void setTitle(String title) {
    }

    public void isCouponAvailable(boolean couponAvailable) {
        this.couponAvailable = couponAvailable;
    }

    public void setBookAppointmentId(String id) {
        this.bookAppointmentId = id;
    }

    public void setSelectedCenter(CentersList selectedCenter) {
        this.selectedCenter = selectedCenter;
    }

    /**
     * Posted so it runs after the current message. It can only make the coupon row visible; a
     * false flag leaves the layout's visibility as it is.
     */
    public void setVisibilityOfCoupon() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (couponAvailable) {
                    llDownloadCoupon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void isRescheduled(boolean isRescheduled) {
        this.rescheduled = isRescheduled;
    }
}
