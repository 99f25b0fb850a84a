/*
 * Shows a server error message with a single OK button, using its own layout and reporting through
 * a ServerErrorDialogOkListener instead of an identifier. The message and button text are stored
 * by setters and applied to the bound views in init, so they must be set before the view is built.
 * Clicking OK dismisses the Dialog kept from onCreateDialog and then calls the listener with true.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ServerErrorDialogOkListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class ServerErrorDialogRebranding extends BaseDialog {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.btn_ok)
    Button btnOk;

    private ServerErrorDialogOkListener listener;
    private String message = "";
    private String buttonText = "";
    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_server_error_new;

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Empty or null text keeps the layout's own button label.
        if (!TextUtils.isEmpty(buttonText)){
            btnOk.setText(buttonText);
        }

        tvMessage.setText(message);

    }

    @OnClick(R.id.btn_ok)
    public void onButtonOk(){
        dialog.dismiss();
        // The listener is called without a null check, so setListener must come before the button
        // can be clicked.
        listener.onOkClicked(true);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the window gravity is changed here, centring the dialog horizontally.
        dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setListener(ServerErrorDialogOkListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
