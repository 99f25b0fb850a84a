/*
 * Shows a message popup whose OK button reports the stored error code back as an action code.
 * setData supplies the message, code and listener, and init reads them to fill the views. For
 * codes 49392 and 49393, init switches to an information icon and an OK label. If the message also
 * contains the phrase "make a request", that phrase becomes a coloured link that reports 49394
 * instead.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class PopupDialog extends BaseDialog {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.ic_icon)
    ImageView icIcon;

    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * The OK button checks this for null, but the link handler calls it directly, so a listener is
     * needed whenever the link can appear.
     */
    private ListenerWithData listener;
    /**
     * Starts empty rather than null, so the first setText in init has text even without setData.
     */
    private String message = "";
    /**
     * Defaults to 0, which keeps the plain icon and button text from the layout.
     */
    private int errorCode;

    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_popup_error;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Plain text is set first for every code. The branch below may replace it with a linked
        // version.
        tvMessage.setText(message);
        if (errorCode == 49392 || errorCode == 49393) {
            btnOk.setText(getString(R.string.ok));
            icIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_information_blue));
            // A null message skips both the link branch and the plain-text branch.
            if (this.message != null)
                if (this.message.contains("make a request")) {

                    SpannableString ss = new SpannableString(this.message);

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            // Reports 49394 rather than errorCode, then closes the dialog.
                            listener.onListen(/*actionCode*/49394);
                            dialog.dismiss();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                        }
                    };

                    // indexOf finds only the first occurrence. For "Please make a request here",
                    // the span covers index 7 to 21, since the phrase is 14 characters long.
                    int startIndex = this.message.indexOf("make a request");
                    int endIndex = startIndex + "make a request".length();
                    // The clickable span and the colour span cover the same range, so the linked
                    // words are both tappable and coloured.
                    ss.setSpan(clickableSpan, startIndex, endIndex, 0);
                    ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue_text_color_rebranding)), startIndex, endIndex, 0);

                    tvMessage.setText(ss);
                    // Without LinkMovementMethod, the TextView would not pass taps on to the
                    // ClickableSpan.
                    tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    tvMessage.setText(this.message);
                }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(wmlp);

        return dialog;
    }

    /**
     * Dismisses first, then reports errorCode unchanged. For example, after setData(msg, 49392,
     * l), a tap calls l.onListen(49392).
     */
    @OnClick(R.id.btn_ok)
    void onRegisterClick() {
        dialog.dismiss();
        if(listener!=null){
            listener.onListen(/*actionCode*/errorCode);
        }
    }

    /**
     * Only stores the values. The views are filled from them in init.
     */
    public void setData(String data, int errorCode, ListenerWithData listener) {
        this.message = data;
        this.errorCode = errorCode;
        this.listener = listener;
    }
}
