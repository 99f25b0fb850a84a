/*
 * Shows a modal dialog with a close icon and an update-details action. Both dismiss through the
 * Dialog kept by onCreateDialog, but only the update action notifies the optional
 * ListenerWithData, passing 1. Unlike the checkbox dialog, no listener is required.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class PaymentUpdateDetailsDialog extends BaseDialog {
    private Dialog dialog;
    private int backgroundColor = R.color.black;
    /**
     * Optional; onClickUpdateDetails checks it for null before use.
     */
    ListenerWithData listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside the dialog does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @Override
    protected int getContentResource() {
        return R.layout.dialog_payment_update_details;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

    }

    public void setListener(ListenerWithData listener) {
        this.listener = listener;
    }
    /**
     * Closing only dismisses the dialog and does not notify the listener.
     */
    @OnClick(R.id.ivClose)
    public void dialogDismiss(){
        dialog.dismiss();
    }

    /**
     * Dismisses first, then reports 1 when a listener has been set, and otherwise does nothing
     * further.
     */
    @OnClick(R.id.rl_update_details)
    public void onClickUpdateDetails(){
        dialog.dismiss();
        if(listener != null) {
            listener.onListen(1);
        }
    }

}
