/*
 * Shows a success message with a close icon and an OK button. setMessage stores the text, which
 * initView applies after being posted from init; initView also widens the top frame to the display
 * width. The close icon dismisses the dialog and then calls listen. The OK button calls
 * downloadCouponListen and leaves the dialog open.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.AppBookResponseListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class UpdateRequestSuccessDialog extends BaseDialog {
    @BindView(R.id.durs_relative_top)
    protected FrameLayout durs_relative_top;
    @BindView(R.id.durs_response_line_1)
    protected TextView tvMessage;
    /**
     * Optional. Both click handlers check it for null.
     */
    AppBookResponseListener listener;
    private Dialog dialog;

    /**
     * Defaults to empty, so the message view shows nothing if setMessage is never called.
     */
    private String message = "";

    private void initView() {
        // Uses the display's width in pixels. For example, 1080 px gives a 1080 px wide frame
        // whose height wraps its content.
        int displayW = getResources().getDisplayMetrics().widthPixels;
        durs_relative_top.setLayoutParams(new FrameLayout.LayoutParams(displayW, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMessage.setText(message);
    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        // The dialog closes before listen is called.
        dialog.dismiss();
        if (listener != null) {
            listener.listen();
        }

    }

    @Override
    protected int getContentResource() {
        return R.layout.dialog_update_request_success;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches do not close it, so the close icon or the listener's own handling ends
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(wmlp);

        return dialog;
    }

    public void setListener(AppBookResponseListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @OnClick(R.id.apbrm_ok_btn)
    public void downloadCoupon() {
        // Does not dismiss the dialog; any closing after the OK tap is up to the listener.
        if (listener != null) {
            listener.downloadCouponListen();
        }
    }
}
