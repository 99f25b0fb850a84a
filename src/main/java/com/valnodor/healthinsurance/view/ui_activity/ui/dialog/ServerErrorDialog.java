/*
 * Shows a server error message in a dialog with an OK button, an optional icon and a close icon;
 * the text, icon and close-icon visibility come from fields set beforehand through the public
 * setters. Once the layout is bound through ServerErrorDialog_ViewBinding, init copies those
 * fields onto the views, so setters called after that change nothing on screen. Both the OK button
 * and the close icon dismiss the Dialog kept from onCreateDialog and then pass listenerIdentifier
 * to the listener, if one is set.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class ServerErrorDialog extends BaseDialog {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.ic_icon)
    ImageView ivIcon;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    private ListenerWithData listener;
    private String message = "";
    private String buttonText = "";
    /**
     * Compared case-insensitively with YES in init, so yes or Yes also hide the close icon; any
     * other value, including the empty default, shows it.
     */
    String hideCloseValue = "";
    private int listenerIdentifier;
    @DrawableRes
    private int drawableRes = 0;
    /**
     * Kept from onCreateDialog so both click handlers dismiss the same Dialog instance.
     */
    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_server_error;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

        // Empty or null text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            btnOk.setText(buttonText);
        }

        if (drawableRes != 0) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
        }

        tvMessage.setText(message);

        if (hideCloseValue.equalsIgnoreCase("YES")) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_ok)
    void onButtonOk() {
        // Both buttons report the same identifier, so the listener gets identical calls whichever
        // one was tapped.
        dialog.dismiss();
        if (listener != null){
            listener.onListen(listenerIdentifier);
        }
    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        dialog.dismiss();

        if (listener != null)
            listener.onListen(listenerIdentifier);
    }

    /**
     * Only stores the flag for init to read and returns the same string it was given.
     */
    public String hideCloseBtn(String yes) {
        hideCloseValue = yes;
        return yes;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the window do not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDrawableRes(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * The message and listener are set together; a null listener makes both buttons only dismiss.
     */
    public void setMessage(String message, ListenerWithData listener) {
        this.message = message;
        this.listener = listener;
    }

    public void setListenerIdentifier(int identifier) {
        this.listenerIdentifier = identifier;
    }
}
