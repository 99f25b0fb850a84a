/*
 * Binds PolicyNumbersDialog's seven view fields to the views with matching ids in the inflated
 * layout. It also makes the map-policy section call dialogDismiss through a debouncing click
 * listener. unbind may run once: it nulls every bound field and removes that single listener, and
 * a second call throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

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

public class PolicyNumbersDialog_ViewBinding implements Unbinder {
    private PolicyNumbersDialog target;

    /**
     * The same view as linearMapPolicy. It is held here so that unbind can still clear its click
     * listener after the dialog's field has been nulled.
     */
    private View viewMapPolicy;

    @UiThread
    public PolicyNumbersDialog_ViewBinding(final PolicyNumbersDialog target, View source) {
        this.target = target;

        View view;
        target.dpn_actions_sec = Utils.findRequiredViewAsType(source, R.id.dpn_actions_sec, "field 'dpn_actions_sec'", LinearLayout.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a LinearLayout and throws if it is not.
        view = Utils.findRequiredView(source, R.id.dpn_map_policy_sec, "field 'linearMapPolicy' and method 'dialogDismiss'");
        target.linearMapPolicy = Utils.castView(view, R.id.dpn_map_policy_sec, "field 'linearMapPolicy'", LinearLayout.class);
        viewMapPolicy = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
        // so a quick double tap dismisses and notifies only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dialogDismiss();
            }
        });
        target.mTvProposerName = Utils.findRequiredViewAsType(source, R.id.fmp_proposer_name, "field 'mTvProposerName'", TextView.class);
        target.tvPolicyNum = Utils.findRequiredViewAsType(source, R.id.fmp_policy_number, "field 'tvPolicyNum'", TextView.class);
        target.policyNumbersRv = Utils.findRequiredViewAsType(source, R.id.dpn_policy_numbers_rv, "field 'policyNumbersRv'", RecyclerView.class);
        // Stored as a plain View, so the lookup only requires the id to exist, with no type check.
        target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.fmp_product_name, "field 'tvProductName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyNumbersDialog target = this.target;
        // Guards against a second unbind, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dpn_actions_sec = null;
        target.linearMapPolicy = null;
        target.mTvProposerName = null;
        target.tvPolicyNum = null;
        target.policyNumbersRv = null;
        target.viewSeparator = null;
        target.tvProductName = null;

        // Clearing the listener releases the dialog reference captured by the anonymous click
        // class.
        viewMapPolicy.setOnClickListener(null);
        viewMapPolicy = null;
    }
}
