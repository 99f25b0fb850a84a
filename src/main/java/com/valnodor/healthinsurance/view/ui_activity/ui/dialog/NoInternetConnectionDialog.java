/*
 * Shows a full-screen, transparent-backed no-connection view with a reload button and a close
 * icon. Reload checks connectivity through Utils.getConnectivityStatusString. Only when that
 * returns 1 does it dismiss the dialog and call retryConnection on the listener set with
 * setListener; any other result leaves the dialog open. The close icon dismisses the dialog
 * without notifying the listener. onCreateDialog keeps the created Dialog, so both handlers can
 * dismiss it.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

public class NoInternetConnectionDialog extends BaseDialog {

    private NoInternetListener listener;
    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_no_internet_connection;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @OnClick(R.id.btnReload)
    protected void retryBtnPressed(){
        // The status comes back as an int, and 1 is the only value that closes the dialog and
        // triggers a retry.
        int connectivityStatus = Utils.getConnectivityStatusString(getContext());
        if (1 == connectivityStatus) {
            dialog.dismiss();
            // A listener is optional; without one, a successful reload only closes the dialog.
            if(listener != null) {
                listener.retryConnection();
            }
        }
    }

    private void initView() {

    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        // A transparent window background lets the layout's own drawing show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT in both directions stretches the window over the whole screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        return dialog;
    }

    public void setListener(NoInternetListener listener) {
        this.listener = listener;
    }
}
