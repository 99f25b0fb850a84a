/*
 * Shows a yes/no dialog that is centered horizontally and ignores touches outside it, and passes
 * the user's answer to a CheckBoxDialogOkListener. The caller must call setListener before the
 * view is set up, because init throws if no listener is set. onCreateDialog keeps the created
 * Dialog in a field, so each click handler can dismiss it before it notifies the listener. Yes
 * reports true and No reports false. The close icon calls onCloseClick instead.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.CheckBoxDialogOkListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class CouponDownloadDialog extends BaseDialog {

    public static final String MESSAGE_PARAM = "message_param";
    public static final String TAG = "ClaimIntimationSuccessD";
    @BindView(R.id.claim_success_btn_yes)
    protected Button mBtnYes;
    @BindView(R.id.claim_success_btn_no)
    protected Button mBtnNo;

    private CheckBoxDialogOkListener listener;
    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.layout_checkbox_dialog_new;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Fails at setup time, rather than with a NullPointerException on the first button click.
        if(listener == null){
            throw new RuntimeException("You've forgot to set the listener." +
                    "Use setListener() method to set a listener");
        }
    }

    @OnClick(R.id.claim_success_btn_no)
    protected void onNoClicked(){
        dialog.dismiss();
        listener.onOkClicked(false);
    }

    @OnClick(R.id.claim_success_btn_yes)
    protected void onYesClicked(){
        dialog.dismiss();
        listener.onOkClicked(true);
    }

    public void setListener(CheckBoxDialogOkListener listener){
        this.listener = listener;
    }


    @OnClick(R.id.ivClose)
    public void onCloseClicked() {
        dialog.dismiss();
        listener.onCloseClick();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base class builds the Dialog; it is kept here so the click handlers can dismiss that
        // same instance.
        dialog = super.onCreateDialog(savedInstanceState);

        // An outside touch does not close it, so closing goes through the buttons and the close
        // icon, which notify the listener.
        dialog.setCanceledOnTouchOutside(false);

        // Reads the window's current attributes, changes only gravity, and writes them back, so
        // the other attributes are kept.
        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(param);
        return dialog;
    }
}
