/*
 * Wires CAContentFragment's annotated view fields and its back-button click through ButterKnife.
 * The constructor looks up each view by id in the inflated root, assigns it to the fragment, then
 * installs a debounced listener that calls backBtnPressed. unbind undoes this by nulling the
 * fields and removing the listener. Each binding can be cleared only once, because target is set
 * to null and a second unbind throws.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;

public class CAContentFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value afterwards marks the binding as cleared.
     */
    private CAContentFragment target;

    /**
     * Kept so unbind can remove the click listener installed on it.
     */
    private View navBackBtnView;

    @UiThread
    public CAContentFragment_ViewBinding(final CAContentFragment fragment, View source) {
        target = fragment;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        fragment.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        fragment.rvHealthCheckups = Utils.findRequiredViewAsType(source, R.id.fmd_downloads_rv, "field 'rvHealthCheckups'", RecyclerView.class);
        fragment.linearTitle = Utils.findRequiredViewAsType(source, R.id.linearTitle, "field 'linearTitle'", LinearLayout.class);
        fragment.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.fmd_title, "field 'tvContentTitle'", TextView.class);
        fragment.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_downloads, "field 'emptyData'", TextView.class);
        fragment.cardEmptyData = Utils.findRequiredViewAsType(source, R.id.card_empty_data, "field 'cardEmptyData'", MaterialCardView.class);
        fragment.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        // The debouncing listener drops taps that arrive before it re-enables, so a quick double
        // tap calls backBtnPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CAContentFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rvHealthCheckups = null;
        target.linearTitle = null;
        target.tvContentTitle = null;
        target.emptyData = null;
        target.cardEmptyData = null;
        target.card = null;

        // Removing the listener drops its reference to the fragment.
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
