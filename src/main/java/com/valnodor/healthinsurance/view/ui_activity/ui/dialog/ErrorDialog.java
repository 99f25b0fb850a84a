/*
 * Shows an error message with one action button and a close icon, in a horizontally centered
 * dialog that ignores outside touches. setData must supply the message, an integer code and a
 * ListenerWithData before the view is set up, because init reads them. For codes 49392 and 49393
 * the button is relabelled to the login string. If the message also contains "make a request",
 * that phrase becomes a green link that reports 49394. The button and the close icon both dismiss
 * the dialog and pass the stored code to the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class ErrorDialog extends BaseDialog {

    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Stays 0 until setData runs. It is sent back to the listener on every close path except the
     * link.
     */
    private int errorCode;
    /**
     * Starts empty, so tvMessage gets text even if setData is never called; setData may still set
     * it to null.
     */
    private String message = "";
    private ListenerWithData listener;
    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_login_error;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Plain text is set for every code, and the branch below may replace it with a styled
        // version.
        tvMessage.setText(message);
        // these error codes turn the button into a login button
        if (errorCode == 49392 || 49393 == errorCode) {
            btnRegister.setText(getString(R.string.login));
            if(message != null){
                // The span is built only when the phrase is present; otherwise indexOf would
                // return -1 and the span range would be invalid.
                if(message.contains("make a request")){
                    SpannableString spannableString = new SpannableString(message);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Reports 49394 rather than errorCode, so a tap on the link reaches
                            // the listener with a different value than the button and close paths.
                            listener.onListen(49394);
                            dialog.dismiss();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                        }
                    };

                    // Example: for "Please make a request here", startIndex is 7 and endIndex is 7
                    // + 14 = 21, which covers exactly the phrase.
                    int startIndex = message.indexOf("make a request");
                    int endIndex = startIndex + "make a request".length();
                    spannableString.setSpan(clickableSpan, startIndex, endIndex, 0);
                    ForegroundColorSpan greenForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.green));
                    spannableString.setSpan(greenForegroundColorSpan, startIndex, endIndex, 0);
                    tvMessage.setText(spannableString);
                    // LinkMovementMethod sends taps on the text to the ClickableSpan; without it
                    // the span is drawn but does not respond.
                    tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }
                else {
                    tvMessage.setText(message);
                }
            }
        }
    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        dialog.dismiss();
        if (listener != null) {
            listener.onListen(errorCode);
        }
    }

    @OnClick(R.id.btn_register)
    void onRegisterClick() {
        dialog.dismiss();
        if (listener != null) {
            listener.onListen(errorCode);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(param);
        return dialog;
    }

    /**
     * Stores everything that init and the click handlers read, so it must run before the dialog is
     * shown.
     */
    public void setData(String message, int response, ListenerWithData listener) {
        this.message = message;
        errorCode = response;
        this.listener = listener;
    }
}
