/*
 * Attaches SelfDownloadsFragment's toolbar title field, list field and back-button handler to an
 * inflated layout, and detaches all of them in unbind, which may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * Binds the toolbar title, list and back button for SelfDownloadsFragment. The layout must contain
 * every id looked up here, or binding throws.
 */
public class SelfDownloadsFragment_ViewBinding implements Unbinder {
    private SelfDownloadsFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View backButtonView;

    @UiThread
    public SelfDownloadsFragment_ViewBinding(final SelfDownloadsFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        // The field name and the id differ, so the fragment's list is whichever view carries this
        // id.
        target.rvSelfDownloads = Utils.findRequiredViewAsType(source, R.id.fbhc_heath_checkup_rv, "field 'rvSelfDownloads'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        backButtonView = view;
        // Repeat taps that arrive before the first has been handled are dropped, so a quick double
        // tap does not run backBtnPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfDownloadsFragment target = this.target;
        // Nulling target first makes any second call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rvSelfDownloads = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
