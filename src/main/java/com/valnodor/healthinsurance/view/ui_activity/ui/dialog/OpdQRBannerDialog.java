/*
 * Shows a horizontally centered dialog that ignores outside touches and lists banners in a
 * RecyclerView. init posts initView to the current thread's message queue, so the list is attached
 * after the current setup pass. The list data is a fixed list of three null entries given to
 * OpdPaymentQRBannerAdapter, so the adapter decides what each row shows. Closing dismisses the
 * dialog and calls listen on the listener if one was set. setMessage accepts a message and has an
 * empty body.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.OpdPaymentQRBannerAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseDialog;

import java.util.Arrays;
import java.util.List;

public class OpdQRBannerDialog extends BaseDialog {

    @BindView(R.id.relativeBanners)
    RelativeLayout relativeBanners;
    @BindView(R.id.rvBanners)
    RecyclerView rvBanners;

    Listener listener;
    private Dialog dialog;

    @Override
    protected int getContentResource() {
        return R.layout.dialog_opd_qr_bottom_view;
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

    /**
     * initView - this method sets up the banner list with three placeholder items.
     */
    private void initView() {
        // Arrays.asList over new Object[3] gives a fixed-size list of three nulls. Its size sets
        // three rows, and the adapter must accept null items.
        List<Object> data = Arrays.asList(new Object[3]);
        // LinearLayoutManager defaults to a vertical layout, one row below another.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        OpdPaymentQRBannerAdapter opdQrBottomAdapter = new OpdPaymentQRBannerAdapter(data);
        rvBanners.setLayoutManager(layoutManager);
        rvBanners.setAdapter(opdQrBottomAdapter);
    }

    @OnClick(R.id.ivClose)
    public void dialogDismiss() {
        dialog.dismiss();
        // The listener may stay null; closing then only dismisses the dialog.
        if (listener != null) {
            listener.listen();
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored so that dialogDismiss closes this same Dialog instance.
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
        param.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(param);
        return dialog;
    }

    public void setMessage(String message){
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
