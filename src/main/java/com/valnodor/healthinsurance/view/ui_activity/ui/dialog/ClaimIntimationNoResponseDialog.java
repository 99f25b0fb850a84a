/*
 * Shows a fixed, non-cancelable dialog whose only bound action, the close icon, is forwarded to a
 * GenericDialogListener. setListener must be called before the view is set up, because init throws
 * without a listener. onDestroy clears the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.GenericDialogListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class ClaimIntimationNoResponseDialog extends BaseDialog {

    public static final String TAG = "ClaimIntimationNoRespon";

    private GenericDialogListener listener;

    public static ClaimIntimationNoResponseDialog newInstance() {
        ClaimIntimationNoResponseDialog fragment = new ClaimIntimationNoResponseDialog();
        fragment.setStyle(STYLE_NORMAL, R.style.dialog_frament_theme);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.dialog_generic_dialog;
    }

    /**
     * Fails fast with a RuntimeException when no listener was set, rather than failing later on
     * the close tap.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        if (listener == null) {
            throw new RuntimeException("Oh! God, there is no one to listen to me. Use setListener() to set a listener");
        }
    }

    @OnClick(R.id.ivClose)
    protected void onCloseClick() {
        listener.onCloseClicked();
    }

    /**
     * Outside taps and the back key are both disabled, so the close icon is the way out that this
     * code binds.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The listener is dropped before the fragment is destroyed, so the dialog does not keep it any
     * longer.
     */
    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }

    public void setListener(GenericDialogListener listener) {
        this.listener = listener;
    }
}
