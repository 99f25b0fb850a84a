/*
 * Shows a confirmation dialog after documents are submitted, with an optional title, a message
 * with its thank-you phrase removed, and optional extra text whose tail opens an email composer.
 * newInstance puts the values in the fragment arguments. onCreateDialog copies them into fields
 * and locks the dialog, and init then fills the bound views from those fields. The close icon
 * dismisses the dialog and then notifies an optional listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.OnDismissClickListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class DocumentSubmittedDialog extends BaseDialog {

    /**
     * newInstance writes these argument keys and onCreateDialog reads them back, so changing one
     * side alone loses that value.
     */
    public static final String TITLE = "title";
    public static final String MESSAGE_PARAM = "message_param";
    public static final String PARAM_SHOW_LONG_STRING = "show_l_s";

    public static final String TAG = "DocumentSubmittedDialog";

    @BindView(R.id.tv_message)
    protected TextView mTvMessage;

    @BindView(R.id.tvTitle)
    protected TextView mTvTitle;

    @BindView(R.id.ivClose)
    protected ImageView mImgCloseButton;

    private OnDismissClickListener dismissListener;

    @BindView(R.id.tv_long_text_two)
    TextView tvLongTextTwo;

    @BindView(R.id.tv_long_text_one)
    TextView tvLongTextOne;

    /**
     * The defaults (empty message, long text shown) apply only when the dialog has no arguments.
     */
    private String message = "";
    private String title;
    private Dialog dialog;
    private boolean showLongText = true;


    /**
     * The values go into the arguments bundle, so the fragment keeps them when it is recreated
     * instead of holding them only in fields.
     */
    public static DocumentSubmittedDialog newInstance(String title, String message, boolean showLongString) {
        Bundle args = new Bundle();
        args.putString(MESSAGE_PARAM, message);
        args.putString(TITLE, title);
        args.putBoolean(PARAM_SHOW_LONG_STRING, showLongString);
        DocumentSubmittedDialog fragment = new DocumentSubmittedDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentResource() {
        return R.layout.dialog_document_submitted;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Only one capitalisation of the phrase is stripped, with the lowercase form checked
        // first, and every occurrence of it is removed. For example "Documents received. Thank
        // you." becomes "Documents received. ", and a message that is only the phrase becomes
        // empty and is hidden below.
        if (message.contains("Thank you.")){
            message = message.replace("Thank you.","");
        }else if (message.contains("Thank You.")){
            message = message.replace("Thank You.","");
        }
        mTvMessage.setText(message);
        mTvTitle.setText(title);

        if (TextUtils.isEmpty(message)) {
            mTvMessage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        }

        if (showLongText) {

            tvLongTextOne.setVisibility(View.VISIBLE);
            tvLongTextTwo.setVisibility(View.VISIBLE);
            // The clickable part starts at the first occurrence of the claim_care_insurance string
            // in this text and runs to its end.
            final String text = getString(R.string.doc_submission_long_text2);
            final SpannableString ss = new SpannableString(text);

            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                    // ACTION_SENDTO with a Uri built from the mail_to scheme and the address
                    // string offers only apps that handle that scheme, and the subject is
                    // prefilled.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.fromParts(getString(R.string.mail_to), getString(R.string.claim_care_insurance), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Care Health Insurance");
                    getContext().startActivity(Intent.createChooser(intent, null));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_text_color_rebranding));
                }
            };

            ss.setSpan(clickableSpan, text.indexOf(getString(R.string.claim_care_insurance)), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLongTextTwo.setText(ss);
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
            tvLongTextTwo.setMovementMethod(LinkMovementMethod.getInstance());
        } else {

            tvLongTextOne.setVisibility(View.GONE);
            tvLongTextTwo.setVisibility(View.GONE);

        }


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // init depends on the fields read here. Values given to setMessage or setTitle earlier are
        // replaced whenever arguments exist, as they do after newInstance.
        dialog = super.onCreateDialog(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString(MESSAGE_PARAM);
            title = getArguments().getString(TITLE);
            showLongText = getArguments().getBoolean(PARAM_SHOW_LONG_STRING);
        }

        // Together these block outside taps and the back key, so the close icon is left as the
        // user's way to close it.
        dialog.setCanceledOnTouchOutside(false);
        final WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        // The gravity is assigned outright, so any earlier vertical gravity in the window
        // attributes is dropped.
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(wlmp);
        dialog.setCancelable(false);
        return dialog;

    }

    @OnClick(R.id.ivClose)
    public void onDismissClick() {

        dialog.dismiss();
        if (dismissListener != null)
            dismissListener.onDismissClick();
    }

    public void setListener(OnDismissClickListener listener) {
        dismissListener = listener;
    }

    /**
     * These setters only change the fields, so they show only if called before init runs.
     */
    public void setMessage(String value) {
        message = value;
    }

    public void setTitle(String value) {
        title = value;
    }

}
