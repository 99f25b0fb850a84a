/*
 * Connects PolicyDownloadResponseDialog to its inflated view. The constructor looks up the three
 * annotated views by id and stores them in the dialog's fields. It also wires the close and submit
 * views to dialogDismiss and downloadCoupon through debouncing click listeners. unbind reverses
 * this once by nulling the fields and clearing both listeners, and a second call throws
 * IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class PolicyDownloadResponseDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind reads null here as a sign that it
     * has already run.
     */
    private PolicyDownloadResponseDialog target;

    /**
     * This field and viewSubmit are kept only so that unbind can remove the listeners the
     * constructor attached.
     */
    private View viewClose;
    private View viewSubmit;

    @UiThread
    public PolicyDownloadResponseDialog_ViewBinding(final PolicyDownloadResponseDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted text names the member in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tvResponse, "field 'tvResponse'", TextView.class);
        target.frameTop = Utils.findRequiredViewAsType(source, R.id.drpd_frame_top, "field 'frameTop'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
        viewClose = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the main thread, so a rapid double tap runs dialogDismiss and the listener only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dialogDismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.drpd_btn_submit, "method 'downloadCoupon'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadCoupon();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyDownloadResponseDialog target = this.target;
        // Guards against a second unbind, because target is set to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvResponse = null;
        target.frameTop = null;

        // Removing the listeners drops the references to the dialog that the anonymous click
        // classes captured.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
