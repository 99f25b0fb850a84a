/*
 * Shows a modal choice between a yes box and a no box, which act as a mutually exclusive pair, and
 * reports the result to a CheckBoxDialogOkListener. The OK button sends true only when the yes box
 * is checked, and the close icon sends onCloseClick. Both handlers dismiss through the Dialog kept
 * by onCreateDialog and call the listener without a null check, so setListener must be called
 * before init runs.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.CheckBoxDialogOkListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

/**
 * A simple {@link BaseDialog} subclass.
 */
public class CouponDownloadCheckBoxDialog extends BaseDialog {

    /**
     * These fields are filled by the companion binding class when the content view is bound.
     */
    @BindView(R.id.cb_yes)
    AppCompatCheckBox cbYes;
    @BindView(R.id.cb_no)
    AppCompatCheckBox cbNo;
    @BindView(R.id.coupon_download_ok_btn)
    RelativeLayout couponDownloadOkBtn;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.drm_content_sec)
    LinearLayout drmContentSec;
    @BindView(R.id.drm_content_sec1)
    RelativeLayout drmContentSec1;
    @BindView(R.id.ok_btn_text)
    TextView tvOkBtnText;
    /**
     * Set in onCreateDialog. The click handlers dismiss through it, so they depend on that method
     * having run.
     */
    private Dialog dialog;
    private CheckBoxDialogOkListener listener;

    public CouponDownloadCheckBoxDialog() {
        // Required empty public constructor
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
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
        return R.layout.layout_checkbox_dialog;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Fails fast here because onOkButtonClicked and onCloseClicked dereference the listener
        // directly.
        if (listener == null)
            throw new RuntimeException("You've forgot to set the listener.Use setListener() method to set a listener");
    }

    public void setListener(CheckBoxDialogOkListener listener) {
        this.listener = listener;
    }

    /**
     * The no box takes precedence, and neither box checked also reports false. For example, with
     * only cbYes checked the listener receives true. The dialog is dismissed before the listener
     * is called.
     */
    @OnClick(R.id.coupon_download_ok_btn)
    public void onOkButtonClicked() {
        dialog.dismiss();
        if (cbNo.isChecked()) {
            listener.onOkClicked(false);
        } else if (cbYes.isChecked()) {
            listener.onOkClicked(true);
        } else {
            listener.onOkClicked(false);
        }

    }

    @OnClick(R.id.ivClose)
    public void onCloseClicked() {
        dialog.dismiss();
        listener.onCloseClick();
    }

    /**
     * A tapped checkbox toggles itself first, and then this handler forces it back to checked and
     * clears the other box. A box can never be unchecked by tapping it, so at most one stays
     * checked. The OK label follows the choice: ok for no, download_coupon for yes.
     */
    @OnClick({R.id.cb_yes, R.id.cb_no})
    public void onCheckClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_no:

                cbNo.setChecked(true);
                cbYes.setChecked(false);
                tvOkBtnText.setText(getString(R.string.ok));
                break;
            case R.id.cb_yes:
                cbNo.setChecked(false);
                cbYes.setChecked(true);
                tvOkBtnText.setText(getString(R.string.download_coupon));
                break;
        }
    }
}
