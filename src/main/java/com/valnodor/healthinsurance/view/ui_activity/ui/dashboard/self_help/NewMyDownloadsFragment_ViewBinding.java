/*
 * Wires a NewMyDownloadsFragment to its inflated layout. The constructor looks up five views by id
 * and stores them in the fragment's fields. It then attaches debounced click listeners to the back
 * button and the policy number section, and these forward to the fragment's handler methods.
 * unbind reverses all of this, and it may run only once per binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class NewMyDownloadsFragment_ViewBinding implements Unbinder {
    private NewMyDownloadsFragment target;

    /**
     * Kept so unbind can detach the listener, because the fragment itself holds no reference to
     * these two views.
     */
    private View backButtonView;
    private View policyNumberSecView;

    @UiThread
    public NewMyDownloadsFragment_ViewBinding(final NewMyDownloadsFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is of another type, so the
        // layout must contain all five ids.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.rvSelfDownloads = Utils.findRequiredViewAsType(source, R.id.fbhc_heath_checkup_rv, "field 'rvSelfDownloads'", RecyclerView.class);
        target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.fmp_policy_number, "field 'tvPolicyNumber'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.fcs_main_layout, "field 'mainLayout'", LinearLayout.class);
        target.moreHelpRV=Utils.findRequiredViewAsType(source,R.id.moreHelpRV,"field 'moreHelpRV'",RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        backButtonView = view;
        // The debouncing listener ignores further taps until the first one has been handled on the
        // main thread, so near-simultaneous taps give a single backBtnPressed call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.fmp_policy_number_sec, "method 'onPolicyNumberSecClick'");
        policyNumberSecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPolicyNumberSecClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMyDownloadsFragment target = this.target;
        // Nulling target before touching the fields makes a second unbind fail fast with this
        // exception instead of working on stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rvSelfDownloads = null;
        target.tvPolicyNumber = null;
        target.mainLayout = null;
        target.moreHelpRV=null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
        policyNumberSecView.setOnClickListener(null);
        policyNumberSecView = null;
    }
}
