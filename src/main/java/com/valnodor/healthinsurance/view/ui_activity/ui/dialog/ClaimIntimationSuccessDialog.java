/*
 * Shows a non-cancelable dialog after a claim intimation, with yes, no and close actions, each
 * forwarded to a ClaimSuccessDialogListener; yes also passes the intimation number. The message
 * and number travel in the fragment arguments and are read back in onCreateDialog. init then shows
 * the message, unless it is empty, in which case the layout's own text stays. A listener must be
 * set before the view is set up, and onDestroy clears it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ClaimSuccessDialogListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class ClaimIntimationSuccessDialog extends BaseDialog {

    /**
     * Public argument key for the message; the intimation number uses the literal
     * "intimation_number".
     */
    public static final String MESSAGE_PARAM = "message_param";
    public static final String TAG = "ClaimIntimationSuccessD";

    @BindView(R.id.claim_success_btn_yes)
    protected TextView mBtnYes;

    @BindView(R.id.claim_success_btn_no)
    protected TextView mBtnNo;

    @BindView(R.id.tv_message)
    protected TextView mTvMessage;


    private ClaimSuccessDialogListener listener;
    private String message;
    private String intimationNumber;
    private Dialog dialog;


    public static ClaimIntimationSuccessDialog newInstance(String message, String intimationNumber){
        Bundle args = new Bundle();
        args.putString(MESSAGE_PARAM, message);
        args.putString("intimation_number", intimationNumber);
        ClaimIntimationSuccessDialog fragment = new ClaimIntimationSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.layout_cliam_intimation_success;
    }

    /**
     * Throws when no listener is set; a null or empty message leaves mTvMessage unchanged.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if(listener == null){
            throw new RuntimeException("Oh! God, there is no one to listen to me. Use setListener() to set a listener");
        }
        if(!TextUtils.isEmpty(message)){
            mTvMessage.setText(message);
        }
    }

    @OnClick({R.id.claim_success_btn_no})
    protected void onNoClicked(){
        listener.onNoClicked();
    }

    /**
     * Passes the number read from the arguments, which is null if the fragment had none.
     */
    @OnClick({R.id.claim_success_btn_yes})
    protected void onYesClicked(){
        listener.onYesClicked(intimationNumber);
    }

    @OnClick(R.id.ivClose)
    protected void onCloseClick(){
        listener.onCloseClick();
    }

    /**
     * The arguments are read here, so message and intimationNumber are set before init uses them.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        if(getArguments() != null){
            message = getArguments().getString(MESSAGE_PARAM);
            intimationNumber = getArguments().getString("intimation_number");
        }
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Clearing the listener means a tap handled after destruction would fail on it.
     */
    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }
    public void setListener(ClaimSuccessDialogListener listener) {
        this.listener = listener;
    }

}
